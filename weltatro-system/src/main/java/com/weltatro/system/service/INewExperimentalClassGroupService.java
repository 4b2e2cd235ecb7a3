package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.NewExperimentalClassGroup;

import java.util.List;

/** 实验班二级分类Service接口 */
public interface INewExperimentalClassGroupService
{
    /** 查询实验班二级分类 */
    public NewExperimentalClassGroup selectNewExperimentalClassGroupById(Long id);

    /** 查询实验班二级分类列表 */
    public List<NewExperimentalClassGroup> selectNewExperimentalClassGroupList(NewExperimentalClassGroup newExperimentalClassGroup);

    /** 新增实验班二级分类 */
    public int insertNewExperimentalClassGroup(NewExperimentalClassGroup newExperimentalClassGroup);

    /** 修改实验班二级分类 */
    public int updateNewExperimentalClassGroup(NewExperimentalClassGroup newExperimentalClassGroup);

    /** 批量删除实验班二级分类 */
    public int deleteNewExperimentalClassGroupByIds(Long[] ids);

    /** 删除实验班二级分类信息 */
    public int deleteNewExperimentalClassGroupById(Long id);

    /** 实验班下启用的二级分类，带拆开的适用年级 */
    AjaxResult list(Long experimentalClassId);
}
