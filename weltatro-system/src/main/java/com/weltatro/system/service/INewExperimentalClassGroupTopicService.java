package com.weltatro.system.service;

import com.weltatro.system.domain.NewExperimentalClassGroupTopic;

import java.util.List;

/** 实验班二级分类与主题关系Service接口 */
public interface INewExperimentalClassGroupTopicService
{
    /** 查询实验班二级分类与主题关系 */
    public NewExperimentalClassGroupTopic selectNewExperimentalClassGroupTopicById(Long id);

    /** 查询实验班二级分类与主题关系列表 */
    public List<NewExperimentalClassGroupTopic> selectNewExperimentalClassGroupTopicList(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic);

    /** 新增实验班二级分类与主题关系 */
    public int insertNewExperimentalClassGroupTopic(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic);

    /** 修改实验班二级分类与主题关系 */
    public int updateNewExperimentalClassGroupTopic(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic);

    /** 批量删除实验班二级分类与主题关系 */
    public int deleteNewExperimentalClassGroupTopicByIds(Long[] ids);
}
