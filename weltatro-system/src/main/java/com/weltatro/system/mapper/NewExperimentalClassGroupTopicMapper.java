package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewExperimentalClassGroupTopic;

import java.util.List;

/**
 * 用户实验课题目Mapper接口
 * 
 */
public interface NewExperimentalClassGroupTopicMapper 
{
    /**
     * 查询用户实验课题目
     * 
     * @param id 用户实验课题目主键
     * @return 用户实验课题目
     */
    public NewExperimentalClassGroupTopic selectNewExperimentalClassGroupTopicById(Long id);

    /**
     * 查询用户实验课题目列表
     * 
     * @param newExperimentalClassGroupTopic 用户实验课题目
     * @return 用户实验课题目集合
     */
    public List<NewExperimentalClassGroupTopic> selectNewExperimentalClassGroupTopicList(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic);

    /**
     * 新增用户实验课题目
     * 
     * @param newExperimentalClassGroupTopic 用户实验课题目
     * @return 结果
     */
    public int insertNewExperimentalClassGroupTopic(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic);

    /**
     * 修改用户实验课题目
     * 
     * @param newExperimentalClassGroupTopic 用户实验课题目
     * @return 结果
     */
    public int updateNewExperimentalClassGroupTopic(NewExperimentalClassGroupTopic newExperimentalClassGroupTopic);

    /**
     * 删除用户实验课题目
     * 
     * @param id 用户实验课题目主键
     * @return 结果
     */
    public int deleteNewExperimentalClassGroupTopicById(Long id);

    /**
     * 批量删除用户实验课题目
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewExperimentalClassGroupTopicByIds(Long[] ids);

    /**
     * Returns the links of one group for the home page view. It takes the same argument as
     * listForGroup but is a separate statement, so changing one query leaves the other as it is. A
     * group with no links gives an empty list.
     */
    List<NewExperimentalClassGroupTopic> listForHome(Long groupId);

    /**
     * Returns the links of one group for the group's own view. A group with no links gives an
     * empty list, never null.
     */
    List<NewExperimentalClassGroupTopic> listForGroup(Long groupId);
}
