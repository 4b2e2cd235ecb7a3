package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.Topic;

import java.util.List;

/**
 * 题目Service接口
 * 
 */
public interface ITopicService 
{
    /**
     * 查询题目
     * 
     * @param id 题目主键
     * @return 题目
     */
    public AjaxResult selectTopicById(Long id);

    /**
     * 查询题目列表
     * 
     * @param topic 题目
     * @return 题目集合
     */
    public List<Topic> selectTopicList(Topic topic);

    /**
     * 新增题目
     * 
     * @param topic 题目
     * @return 结果
     */
    public int insertTopic(Topic topic);

    /**
     * 修改题目
     * 
     * @param topic 题目
     * @return 结果
     */
    public int updateTopic(Topic topic);

    /**
     * 批量删除题目
     * 
     * @param ids 需要删除的题目主键集合
     * @return 结果
     */
    public int deleteTopicByIds(Long[] ids);

    /**
     * 删除题目信息
     * 
     * @param id 题目主键
     * @return 结果
     */
    public int deleteTopicById(Long id);
}
