package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.NewExperimentalClassUserGrade;

import java.util.List;

/**
 * 各用户各班级的成绩Service接口
 * 
 */
public interface INewExperimentalClassUserGradeService 
{
    /**
     * 查询各用户各班级的成绩
     * 
     * @param id 各用户各班级的成绩主键
     * @return 各用户各班级的成绩
     */
    public NewExperimentalClassUserGrade selectNewExperimentalClassUserGradeById(Long id);

    /**
     * 查询各用户各班级的成绩列表
     * 
     * @param newExperimentalClassUserGrade 各用户各班级的成绩
     * @return 各用户各班级的成绩集合
     */
    public List<NewExperimentalClassUserGrade> selectNewExperimentalClassUserGradeList(NewExperimentalClassUserGrade newExperimentalClassUserGrade);

    /**
     * 新增各用户各班级的成绩
     * 
     * @param newExperimentalClassUserGrade 各用户各班级的成绩
     * @return 结果
     */
    public AjaxResult insertNewExperimentalClassUserGrade(NewExperimentalClassUserGrade newExperimentalClassUserGrade);

    /**
     * 修改各用户各班级的成绩
     * 
     * @param newExperimentalClassUserGrade 各用户各班级的成绩
     * @return 结果
     */
    public int updateNewExperimentalClassUserGrade(NewExperimentalClassUserGrade newExperimentalClassUserGrade);

    /**
     * 批量删除各用户各班级的成绩
     * 
     * @param ids 需要删除的各用户各班级的成绩主键集合
     * @return 结果
     */
    public int deleteNewExperimentalClassUserGradeByIds(Long[] ids);

    /**
     * 删除各用户各班级的成绩信息
     * 
     * @param id 各用户各班级的成绩主键
     * @return 结果
     */
    public int deleteNewExperimentalClassUserGradeById(Long id);

    /**
     * @param uid
     * @return
     */
    NewExperimentalClassUserGrade selectByUid(String uid);
}
