/*
 * Maintains the links between experimental-class groups and topics through
 * NewExperimentalClassGroupTopicMapper. Each link carries its own sort and status, so a topic can
 * be reordered or switched off within one group by editing the link row. This service only adds
 * timestamps and delegates to the mapper.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.NewExperimentalClassGroupTopic;
import com.weltatro.system.mapper.NewExperimentalClassGroupTopicMapper;
import com.weltatro.system.service.INewExperimentalClassGroupTopicService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 实验班二级分类与主题关系Service业务层处理 */
@Service
public class NewExperimentalClassGroupTopicServiceImpl implements INewExperimentalClassGroupTopicService
{
    @Autowired
    private NewExperimentalClassGroupTopicMapper newExperimentalClassGroupTopicMapper;

    /** 查询实验班二级分类与主题关系 */
    @Override
    public NewExperimentalClassGroupTopic selectNewExperimentalClassGroupTopicById(Long id)
    {
        // Looks up a single link row by its own id, not by group or topic id.
        return newExperimentalClassGroupTopicMapper.selectNewExperimentalClassGroupTopicById(id);
    }

    /** 查询实验班二级分类与主题关系列表 */
    @Override
    public List<NewExperimentalClassGroupTopic> selectNewExperimentalClassGroupTopicList(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic)
    {
        return newExperimentalClassGroupTopicMapper.selectNewExperimentalClassGroupTopicList(newExperimentalClassGroupTopic);
    }

    /** 新增实验班二级分类与主题关系 */
    @Override
    public int insertNewExperimentalClassGroupTopic(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic)
    {
        // Creation time comes from the server clock, overriding anything the caller sent.
        newExperimentalClassGroupTopic.setCreateTime(DateUtils.getNowDate());
        return newExperimentalClassGroupTopicMapper.insertNewExperimentalClassGroupTopic(newExperimentalClassGroupTopic);
    }

    /** 修改实验班二级分类与主题关系 */
    @Override
    public int updateNewExperimentalClassGroupTopic(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic)
    {
        // Status changes, such as switching a link off with status 1, arrive here as ordinary
        // updates and get a fresh updateTime.
        newExperimentalClassGroupTopic.setUpdateTime(DateUtils.getNowDate());
        return newExperimentalClassGroupTopicMapper.updateNewExperimentalClassGroupTopic(newExperimentalClassGroupTopic);
    }

    /** 批量删除实验班二级分类与主题关系 */
    @Override
    public int deleteNewExperimentalClassGroupTopicByIds(Long[] ids)
    {
        // The ids array is passed whole to the mapper, and the result is the mapper's row count.
        return newExperimentalClassGroupTopicMapper.deleteNewExperimentalClassGroupTopicByIds(ids);
    }
}
