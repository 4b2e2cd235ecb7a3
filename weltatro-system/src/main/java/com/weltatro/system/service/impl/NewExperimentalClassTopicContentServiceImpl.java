/*
 * Keeps the content packs attached to experimental-class topics through
 * NewExperimentalClassTopicContentMapper. Apart from server-side timestamps on insert and update,
 * each call is forwarded unchanged.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.NewExperimentalClassTopicContent;
import com.weltatro.system.mapper.NewExperimentalClassTopicContentMapper;
import com.weltatro.system.service.INewExperimentalClassTopicContentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 实验班主题内容包Service业务层处理 */
@Service
public class NewExperimentalClassTopicContentServiceImpl implements INewExperimentalClassTopicContentService
{
    @Autowired
    private NewExperimentalClassTopicContentMapper newExperimentalClassTopicContentMapper;

    /** 查询实验班主题内容包 */
    @Override
    public NewExperimentalClassTopicContent selectNewExperimentalClassTopicContentById(Long id)
    {
        return newExperimentalClassTopicContentMapper.selectNewExperimentalClassTopicContentById(id);
    }

    /** 查询实验班主题内容包列表 */
    @Override
    public List<NewExperimentalClassTopicContent> selectNewExperimentalClassTopicContentList(NewExperimentalClassTopicContent newExperimentalClassTopicContent)
    {
        // Which fields of the probe filter the list is decided by the mapper's query; this method
        // adds nothing.
        return newExperimentalClassTopicContentMapper.selectNewExperimentalClassTopicContentList(newExperimentalClassTopicContent);
    }

    /** 新增实验班主题内容包 */
    @Override
    public int insertNewExperimentalClassTopicContent(NewExperimentalClassTopicContent newExperimentalClassTopicContent)
    {
        // Every new content pack gets its createTime from the clock here. Status and del are
        // stored as sent, and the curriculum test expects the app to show only packs with both at
        // 0.
        newExperimentalClassTopicContent.setCreateTime(DateUtils.getNowDate());
        return newExperimentalClassTopicContentMapper.insertNewExperimentalClassTopicContent(newExperimentalClassTopicContent);
    }

    /** 修改实验班主题内容包 */
    @Override
    public int updateNewExperimentalClassTopicContent(NewExperimentalClassTopicContent newExperimentalClassTopicContent)
    {
        // updateTime is refreshed on each update, whatever the caller sent.
        newExperimentalClassTopicContent.setUpdateTime(DateUtils.getNowDate());
        return newExperimentalClassTopicContentMapper.updateNewExperimentalClassTopicContent(newExperimentalClassTopicContent);
    }

    /** 批量删除实验班主题内容包 */
    @Override
    public int deleteNewExperimentalClassTopicContentByIds(Long[] ids)
    {
        // The ids go to the mapper in one call, and the returned count is the caller's only sign
        // of how many packs were removed.
        return newExperimentalClassTopicContentMapper.deleteNewExperimentalClassTopicContentByIds(ids);
    }
}
