package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewCurriculumRecommend;

import java.util.List;

/** 课程推荐配置Mapper接口 */
public interface NewCurriculumRecommendMapper
{
    /** 查询课程推荐配置 */
    public NewCurriculumRecommend selectNewCurriculumRecommendById(Long id);

    /** 查询课程推荐配置列表 */
    public List<NewCurriculumRecommend> selectNewCurriculumRecommendList(NewCurriculumRecommend newCurriculumRecommend);

    /** 新增课程推荐配置 */
    public int insertNewCurriculumRecommend(NewCurriculumRecommend newCurriculumRecommend);

    /** 修改课程推荐配置 */
    public int updateNewCurriculumRecommend(NewCurriculumRecommend newCurriculumRecommend);

    /** 批量删除课程推荐配置 */
    public int deleteNewCurriculumRecommendByIds(Long[] ids);
}
