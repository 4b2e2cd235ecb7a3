package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewExperimentalClassUserGrade;

import java.util.List;

/** 用户年级Mapper接口 */
public interface NewExperimentalClassUserGradeMapper
{
    /** 查询用户年级 */
    public NewExperimentalClassUserGrade selectNewExperimentalClassUserGradeById(Long id);

    /** 查询用户年级列表 */
    public List<NewExperimentalClassUserGrade> selectNewExperimentalClassUserGradeList(NewExperimentalClassUserGrade newExperimentalClassUserGrade);

    /** 新增用户年级 */
    public int insertNewExperimentalClassUserGrade(NewExperimentalClassUserGrade newExperimentalClassUserGrade);

    /** 修改用户年级 */
    public int updateNewExperimentalClassUserGrade(NewExperimentalClassUserGrade newExperimentalClassUserGrade);

    /** 批量删除用户年级 */
    public int deleteNewExperimentalClassUserGradeByIds(Long[] ids);

    /** 删除用户年级 */
    public int deleteNewExperimentalClassUserGradeById(Long id);

    /** 查询用户的年级 */
    public NewExperimentalClassUserGrade selectNewExperimentalClassUserGradeByUid(String uid);
}
