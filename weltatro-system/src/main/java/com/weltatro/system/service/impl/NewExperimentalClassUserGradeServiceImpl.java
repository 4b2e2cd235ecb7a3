/*
 * Stores one grade record per user uid. insertNewExperimentalClassUserGrade acts as an upsert: it
 * looks up the uid first, then either changes the grade on the found row or inserts the given
 * object. Either way it returns the saved entity inside an AjaxResult. selectByUid offers the same
 * lookup to callers. The other methods are pass-through CRUD, with update stamping the update
 * time.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.NewExperimentalClassUserGrade;
import com.weltatro.system.mapper.NewExperimentalClassUserGradeMapper;
import com.weltatro.system.service.INewExperimentalClassUserGradeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * app—课前测-用户年纪Service业务层处理
 *
 */
@Service
public class NewExperimentalClassUserGradeServiceImpl implements INewExperimentalClassUserGradeService
{
    @Autowired
    private NewExperimentalClassUserGradeMapper newExperimentalClassUserGradeMapper;

    /**
     * 查询app—课前测-用户年纪
     *
     * @param id app—课前测-用户年纪主键
     * @return app—课前测-用户年纪
     */
    @Override
    public NewExperimentalClassUserGrade selectNewExperimentalClassUserGradeById(Long id)
    {
        return newExperimentalClassUserGradeMapper.selectNewExperimentalClassUserGradeById(id);
    }

    /**
     * 查询app—课前测-用户年纪列表
     *
     * @param newExperimentalClassUserGrade app—课前测-用户年纪
     * @return app—课前测-用户年纪
     */
    @Override
    public List<NewExperimentalClassUserGrade> selectNewExperimentalClassUserGradeList(NewExperimentalClassUserGrade newExperimentalClassUserGrade)
    {
        return newExperimentalClassUserGradeMapper.selectNewExperimentalClassUserGradeList(newExperimentalClassUserGrade);
    }

    /**
     * 新增app—课前测-用户年纪
     *
     * @param newExperimentalClassUserGrade app—课前测-用户年纪
     * @return 结果
     */
    @Override
    public AjaxResult insertNewExperimentalClassUserGrade(NewExperimentalClassUserGrade newExperimentalClassUserGrade)
    {
        // The existing row is found by uid, not by the id on the argument, so a second call for
        // the same uid updates the row instead of adding one.
        NewExperimentalClassUserGrade classUserGrade = newExperimentalClassUserGradeMapper.selectNewExperimentalClassUserGradeByUid(newExperimentalClassUserGrade.getUid());
        if (classUserGrade != null) {
            // Only the grade is copied onto the stored row; other fields of the argument are
            // ignored. The row is written back directly through the mapper, so
            // updateNewExperimentalClassUserGrade and its time stamp are not used here.
            classUserGrade.setGrade(newExperimentalClassUserGrade.getGrade());
            newExperimentalClassUserGradeMapper.updateNewExperimentalClassUserGrade(classUserGrade);
            return AjaxResult.success(classUserGrade);
        } else {
            // Create time is set only on the insert path.
            newExperimentalClassUserGrade.setCreateTime(DateUtils.getNowDate());
            newExperimentalClassUserGradeMapper.insertNewExperimentalClassUserGrade(newExperimentalClassUserGrade);
            // The returned object is the argument itself, unlike the update branch, which returns
            // the row read from the mapper.
            return AjaxResult.success(newExperimentalClassUserGrade);
        }
    }

    /**
     * 修改app—课前测-用户年纪
     *
     * @param newExperimentalClassUserGrade app—课前测-用户年纪
     * @return 结果
     */
    @Override
    public int updateNewExperimentalClassUserGrade(NewExperimentalClassUserGrade newExperimentalClassUserGrade)
    {
        newExperimentalClassUserGrade.setUpdateTime(DateUtils.getNowDate());
        return newExperimentalClassUserGradeMapper.updateNewExperimentalClassUserGrade(newExperimentalClassUserGrade);
    }

    /**
     * 批量删除app—课前测-用户年纪
     *
     * @param ids 需要删除的app—课前测-用户年纪主键
     * @return 结果
     */
    @Override
    public int deleteNewExperimentalClassUserGradeByIds(Long[] ids)
    {
        return newExperimentalClassUserGradeMapper.deleteNewExperimentalClassUserGradeByIds(ids);
    }

    /**
     * 删除app—课前测-用户年纪信息
     *
     * @param id app—课前测-用户年纪主键
     * @return 结果
     */
    @Override
    public int deleteNewExperimentalClassUserGradeById(Long id)
    {
        return newExperimentalClassUserGradeMapper.deleteNewExperimentalClassUserGradeById(id);
    }

    /**
     * Shares the uid lookup used by the upsert above and returns the mapper's result as is.
     */
    @Override
    public NewExperimentalClassUserGrade selectByUid(String uid) {
        return newExperimentalClassUserGradeMapper.selectNewExperimentalClassUserGradeByUid(uid);
    }
}
