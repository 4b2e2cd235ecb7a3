package com.weltatro.system.mapper;

import com.weltatro.system.domain.Topic;

import java.util.List;

/** 专题Mapper接口 */
public interface TopicMapper
{
    /** 查询专题 */
    public Topic selectTopicById(Long id);

    /** 查询专题列表 */
    public List<Topic> selectTopicList(Topic topic);

    /** 新增专题 */
    public int insertTopic(Topic topic);

    /** 修改专题 */
    public int updateTopic(Topic topic);

    /** 批量删除专题 */
    public int deleteTopicByIds(Long[] ids);

    /** 删除专题 */
    public int deleteTopicById(Long id);
}
