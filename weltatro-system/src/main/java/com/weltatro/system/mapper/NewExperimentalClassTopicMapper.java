package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewExperimentalClassTopic;

import java.util.List;

/** 实验班主题Mapper接口 */
public interface NewExperimentalClassTopicMapper
{
    /** 查询实验班主题 */
    public NewExperimentalClassTopic selectNewExperimentalClassTopicById(Long id);

    /** 查询实验班主题列表 */
    public List<NewExperimentalClassTopic> selectNewExperimentalClassTopicList(NewExperimentalClassTopic newExperimentalClassTopic);

    /** 新增实验班主题 */
    public int insertNewExperimentalClassTopic(NewExperimentalClassTopic newExperimentalClassTopic);

    /** 修改实验班主题 */
    public int updateNewExperimentalClassTopic(NewExperimentalClassTopic newExperimentalClassTopic);

    /** 批量删除实验班主题 */
    public int deleteNewExperimentalClassTopicByIds(Long[] ids);

    /** 删除实验班主题 */
    public int deleteNewExperimentalClassTopicById(Long id);

    /** 按主键批量查询实验班主题 */
    public List<NewExperimentalClassTopic> selectByIds(List<Long> ids);
}
