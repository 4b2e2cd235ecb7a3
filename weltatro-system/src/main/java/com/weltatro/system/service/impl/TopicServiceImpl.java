/*
 * Serves the pre-class guide topics. selectTopicById loads a topic, its relations with status 0
 * and the courseware each relation points to. It returns them nested in an AjaxResult, or an error
 * when the topic is missing. The other methods pass through to the mapper, stamping the create or
 * update time on writes.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.CourseWare;
import com.weltatro.system.domain.Topic;
import com.weltatro.system.domain.TopicRelation;
import com.weltatro.system.mapper.CourseWareMapper;
import com.weltatro.system.mapper.TopicMapper;
import com.weltatro.system.mapper.TopicRelationMapper;
import com.weltatro.system.service.ITopicService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课前导学Service业务层处理
 *
 */
@Service
public class TopicServiceImpl implements ITopicService
{
    @Autowired
    private TopicMapper topicMapper;

    @Autowired
    private TopicRelationMapper topicRelationMapper;

    @Autowired
    private CourseWareMapper courseWareMapper;


    /**
     * 查询课前导学
     *
     * @param id 课前导学主键
     * @return 课前导学
     */
    @Override
    public AjaxResult selectTopicById(Long id)
    {
        Topic topic = topicMapper.selectTopicById(id);
        // A missing topic becomes an error result rather than a null payload, so callers get a
        // message instead of empty data.
        if (Objects.isNull(topic)) {
            return AjaxResult.error("暂无数据");
        }
        // 查询关联内容
        TopicRelation topicRelation = new TopicRelation();
        topicRelation.setTopicId(topic.getId());
        topicRelation.setStatus(0);
        // Relations are fetched with a probe holding the topic id and status 0.
        List<TopicRelation> topicRelations = topicRelationMapper.selectTopicRelationList(topicRelation);
        List<Long> wareIds = new ArrayList<>();
        for (TopicRelation relation : topicRelations) {
            wareIds.add(relation.getWareId());
        }
        // Skips the courseware query when no relations exist, leaving the topic with an empty
        // relation list.
        if (wareIds.size() > 0) {
            List<CourseWare> courseWares = courseWareMapper.selectCourseWareByIds(wareIds);
            // 使用java8 stream API 根据课件id组装关联
            Map<Long, CourseWare> courseWareMap = courseWares.stream().collect(Collectors.toMap(CourseWare::getId, obj -> obj));
            topicRelations.forEach( obj -> {
                // A relation whose ware id has no returned courseware gets null here rather than
                // being dropped.
                CourseWare courseWare = courseWareMap.get(obj.getWareId());
                obj.setCourseWare(courseWare);
            });
        }
        // Relations are attached whether or not any courseware was found.
        topic.setTopicRelationList(topicRelations);
        return AjaxResult.success(topic);
    }


    /**
     * 查询课前导学列表
     *
     * @param topic 课前导学
     * @return 课前导学
     */
    @Override
    public List<Topic> selectTopicList(Topic topic)
    {
        return topicMapper.selectTopicList(topic);
    }

    /**
     * 新增课前导学
     *
     * @param topic 课前导学
     * @return 结果
     */
    @Override
    public int insertTopic(Topic topic)
    {
        topic.setCreateTime(DateUtils.getNowDate());
        return topicMapper.insertTopic(topic);
    }

    /**
     * 修改课前导学
     *
     * @param topic 课前导学
     * @return 结果
     */
    @Override
    public int updateTopic(Topic topic)
    {
        topic.setUpdateTime(DateUtils.getNowDate());
        return topicMapper.updateTopic(topic);
    }

    /**
     * 批量删除课前导学
     *
     * @param ids 需要删除的课前导学主键
     * @return 结果
     */
    @Override
    public int deleteTopicByIds(Long[] ids)
    {
        return topicMapper.deleteTopicByIds(ids);
    }

    /**
     * 删除课前导学信息
     *
     * @param id 课前导学主键
     * @return 结果
     */
    @Override
    public int deleteTopicById(Long id)
    {
        return topicMapper.deleteTopicById(id);
    }
}
