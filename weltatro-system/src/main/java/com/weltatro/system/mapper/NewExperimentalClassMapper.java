package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewExperimentalClass;

import java.util.List;

/** 实验班分类Mapper接口 */
public interface NewExperimentalClassMapper
{
    /** 查询实验班分类 */
    public NewExperimentalClass selectNewExperimentalClassById(Long id);

    /** 查询实验班分类列表 */
    public List<NewExperimentalClass> selectNewExperimentalClassList(NewExperimentalClass newExperimentalClass);

    /** 新增实验班分类 */
    public int insertNewExperimentalClass(NewExperimentalClass newExperimentalClass);

    /** 修改实验班分类 */
    public int updateNewExperimentalClass(NewExperimentalClass newExperimentalClass);

    /** 批量删除实验班分类 */
    public int deleteNewExperimentalClassByIds(Long[] ids);
}
