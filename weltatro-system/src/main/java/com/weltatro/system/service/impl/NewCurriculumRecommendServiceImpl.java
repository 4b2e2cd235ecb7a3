/*
 * Manages course recommendation entries through NewCurriculumRecommendMapper. It adds a timestamp
 * from the clock on insert and on update, and otherwise passes calls through unchanged.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.NewCurriculumRecommend;
import com.weltatro.system.mapper.NewCurriculumRecommendMapper;
import com.weltatro.system.service.INewCurriculumRecommendService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 课程推荐配置Service业务层处理 */
@Service
public class NewCurriculumRecommendServiceImpl implements INewCurriculumRecommendService
{
    @Autowired
    private NewCurriculumRecommendMapper newCurriculumRecommendMapper;

    /** 查询课程推荐配置 */
    @Override
    public NewCurriculumRecommend selectNewCurriculumRecommendById(Long id)
    {
        return newCurriculumRecommendMapper.selectNewCurriculumRecommendById(id);
    }

    /** 查询课程推荐配置列表 */
    @Override
    public List<NewCurriculumRecommend> selectNewCurriculumRecommendList(NewCurriculumRecommend newCurriculumRecommend)
    {
        return newCurriculumRecommendMapper.selectNewCurriculumRecommendList(newCurriculumRecommend);
    }

    /** 新增课程推荐配置 */
    @Override
    public int insertNewCurriculumRecommend(NewCurriculumRecommend newCurriculumRecommend)
    {
        // The create time always comes from the server clock here, replacing any value the caller
        // sent.
        newCurriculumRecommend.setCreateTime(DateUtils.getNowDate());
        return newCurriculumRecommendMapper.insertNewCurriculumRecommend(newCurriculumRecommend);
    }

    /** 修改课程推荐配置 */
    @Override
    public int updateNewCurriculumRecommend(NewCurriculumRecommend newCurriculumRecommend)
    {
        // Only updateTime is set here. The mapper receives the caller's id and changed fields plus
        // this stamp, and the CMS test checks that updateTime appears on the record afterwards.
        newCurriculumRecommend.setUpdateTime(DateUtils.getNowDate());
        return newCurriculumRecommendMapper.updateNewCurriculumRecommend(newCurriculumRecommend);
    }

    /** 批量删除课程推荐配置 */
    @Override
    public int deleteNewCurriculumRecommendByIds(Long[] ids)
    {
        // All ids go to the mapper in one call. The returned count lets the caller tell whether
        // any row was removed.
        return newCurriculumRecommendMapper.deleteNewCurriculumRecommendByIds(ids);
    }
}
