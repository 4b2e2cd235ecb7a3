/*
 * Stores experimental-class categories through NewExperimentalClassMapper. It stamps creation and
 * update times from the server clock and passes reads and batch deletes straight through.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.NewExperimentalClass;
import com.weltatro.system.mapper.NewExperimentalClassMapper;
import com.weltatro.system.service.INewExperimentalClassService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 实验班分类Service业务层处理 */
@Service
public class NewExperimentalClassServiceImpl implements INewExperimentalClassService
{
    @Autowired
    private NewExperimentalClassMapper newExperimentalClassMapper;

    /** 查询实验班分类 */
    @Override
    public NewExperimentalClass selectNewExperimentalClassById(Long id)
    {
        return newExperimentalClassMapper.selectNewExperimentalClassById(id);
    }

    /** 查询实验班分类列表 */
    @Override
    public List<NewExperimentalClass> selectNewExperimentalClassList(NewExperimentalClass newExperimentalClass)
    {
        // The probe's set fields are handed to the mapper as they are, and this method adds no
        // filtering of its own.
        return newExperimentalClassMapper.selectNewExperimentalClassList(newExperimentalClass);
    }

    /** 新增实验班分类 */
    @Override
    public int insertNewExperimentalClass(NewExperimentalClass newExperimentalClass)
    {
        // insert sets createTime from the clock, so callers need not send it, and any value they
        // send is replaced.
        newExperimentalClass.setCreateTime(DateUtils.getNowDate());
        return newExperimentalClassMapper.insertNewExperimentalClass(newExperimentalClass);
    }

    /** 修改实验班分类 */
    @Override
    public int updateNewExperimentalClass(NewExperimentalClass newExperimentalClass)
    {
        // update stamps only updateTime; createTime is left as the object carries it.
        newExperimentalClass.setUpdateTime(DateUtils.getNowDate());
        return newExperimentalClassMapper.updateNewExperimentalClass(newExperimentalClass);
    }

    /** 批量删除实验班分类 */
    @Override
    public int deleteNewExperimentalClassByIds(Long[] ids)
    {
        // Batch delete hands the whole id array to the mapper in a single call and returns its
        // count.
        return newExperimentalClassMapper.deleteNewExperimentalClassByIds(ids);
    }
}
