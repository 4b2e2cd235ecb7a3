package com.weltatro.system.mapper;

import com.weltatro.system.domain.TopicRelation;

import java.util.List;

/** 专题与课件关联Mapper接口 */
public interface TopicRelationMapper
{
    /** 查询专题与课件关联列表 */
    public List<TopicRelation> selectTopicRelationList(TopicRelation topicRelation);
}
