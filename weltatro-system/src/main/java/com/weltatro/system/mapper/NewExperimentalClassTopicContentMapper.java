package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewExperimentalClassTopicContent;

import java.util.List;

/** 实验班主题内容包Mapper接口 */
public interface NewExperimentalClassTopicContentMapper
{
    /** 查询实验班主题内容包 */
    public NewExperimentalClassTopicContent selectNewExperimentalClassTopicContentById(Long id);

    /** 查询实验班主题内容包列表 */
    public List<NewExperimentalClassTopicContent> selectNewExperimentalClassTopicContentList(NewExperimentalClassTopicContent newExperimentalClassTopicContent);

    /** 新增实验班主题内容包 */
    public int insertNewExperimentalClassTopicContent(NewExperimentalClassTopicContent newExperimentalClassTopicContent);

    /** 修改实验班主题内容包 */
    public int updateNewExperimentalClassTopicContent(NewExperimentalClassTopicContent newExperimentalClassTopicContent);

    /** 批量删除实验班主题内容包 */
    public int deleteNewExperimentalClassTopicContentByIds(Long[] ids);
}
