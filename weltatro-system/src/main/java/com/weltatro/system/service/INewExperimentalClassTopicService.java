package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.NewExperimentalClassTopic;

import java.util.List;

/**
 * 实验课题目Service接口
 * 
 */
public interface INewExperimentalClassTopicService 
{
    /**
     * 查询实验课题目
     * 
     * @param id 实验课题目主键
     * @return 实验课题目
     */
    public NewExperimentalClassTopic selectNewExperimentalClassTopicById(Long id);

    /**
     * 查询实验课题目列表
     * 
     * @param newExperimentalClassTopic 实验课题目
     * @return 实验课题目集合
     */
    public List<NewExperimentalClassTopic> selectNewExperimentalClassTopicList(NewExperimentalClassTopic newExperimentalClassTopic);

    /**
     * 新增实验课题目
     * 
     * @param newExperimentalClassTopic 实验课题目
     * @return 结果
     */
    public int insertNewExperimentalClassTopic(NewExperimentalClassTopic newExperimentalClassTopic);

    /**
     * 修改实验课题目
     * 
     * @param newExperimentalClassTopic 实验课题目
     * @return 结果
     */
    public int updateNewExperimentalClassTopic(NewExperimentalClassTopic newExperimentalClassTopic);

    /**
     * 批量删除实验课题目
     * 
     * @param ids 需要删除的实验课题目主键集合
     * @return 结果
     */
    public int deleteNewExperimentalClassTopicByIds(Long[] ids);

    /**
     * 删除实验课题目信息
     * 
     * @param id 实验课题目主键
     * @return 结果
     */
    public int deleteNewExperimentalClassTopicById(Long id);

    /**
     * 实验课结果
     * @param id
     * @return
     */
    AjaxResult info(Long id);


    /**
     * 实验总结
     * @param uid
     * @return
     */
    AjaxResult homeInfo(String uid);
}
