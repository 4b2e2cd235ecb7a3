/*
 * Wraps a single mapper for the group records. The CRUD methods pass straight through, stamping
 * the create or update time before writes. The list method builds a filtered query for one
 * experimental class, expands each group's comma-separated grade string into an array, and wraps
 * the result for the client.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.NewExperimentalClassGroup;
import com.weltatro.system.mapper.NewExperimentalClassGroupMapper;
import com.weltatro.system.service.INewExperimentalClassGroupService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * app—课前测-课前资源Service业务层处理
 *
 */
@Service
public class NewExperimentalClassGroupServiceImpl implements INewExperimentalClassGroupService
{
    @Autowired
    private NewExperimentalClassGroupMapper newExperimentalClassGroupMapper;

    /**
     * 查询app—课前测-课前资源
     *
     * @param id app—课前测-课前资源主键
     * @return app—课前测-课前资源
     */
    @Override
    public NewExperimentalClassGroup selectNewExperimentalClassGroupById(Long id)
    {
        return newExperimentalClassGroupMapper.selectNewExperimentalClassGroupById(id);
    }

    /**
     * 查询app—课前测-课前资源列表
     *
     * @param newExperimentalClassGroup app—课前测-课前资源
     * @return app—课前测-课前资源
     */
    @Override
    public List<NewExperimentalClassGroup> selectNewExperimentalClassGroupList(NewExperimentalClassGroup newExperimentalClassGroup)
    {
        return newExperimentalClassGroupMapper.selectNewExperimentalClassGroupList(newExperimentalClassGroup);
    }

    /**
     * 新增app—课前测-课前资源
     *
     * @param newExperimentalClassGroup app—课前测-课前资源
     * @return 结果
     */
    @Override
    public int insertNewExperimentalClassGroup(NewExperimentalClassGroup newExperimentalClassGroup)
    {
        // Create time is set here on the caller's object, so any value the caller supplied is
        // overwritten before the insert.
        newExperimentalClassGroup.setCreateTime(DateUtils.getNowDate());
        return newExperimentalClassGroupMapper.insertNewExperimentalClassGroup(newExperimentalClassGroup);
    }

    /**
     * 修改app—课前测-课前资源
     *
     * @param newExperimentalClassGroup app—课前测-课前资源
     * @return 结果
     */
    @Override
    public int updateNewExperimentalClassGroup(NewExperimentalClassGroup newExperimentalClassGroup)
    {
        // Only the update time is stamped; every other field goes to the mapper as given.
        newExperimentalClassGroup.setUpdateTime(DateUtils.getNowDate());
        return newExperimentalClassGroupMapper.updateNewExperimentalClassGroup(newExperimentalClassGroup);
    }

    /**
     * 批量删除app—课前测-课前资源
     *
     * @param ids 需要删除的app—课前测-课前资源主键
     * @return 结果
     */
    @Override
    public int deleteNewExperimentalClassGroupByIds(Long[] ids)
    {
        return newExperimentalClassGroupMapper.deleteNewExperimentalClassGroupByIds(ids);
    }

    /**
     * 删除app—课前测-课前资源信息
     *
     * @param id app—课前测-课前资源主键
     * @return 结果
     */
    @Override
    public int deleteNewExperimentalClassGroupById(Long id)
    {
        return newExperimentalClassGroupMapper.deleteNewExperimentalClassGroupById(id);
    }

    @Override
    public AjaxResult list(Long experimentalClassId) {
        // Builds a probe object instead of passing the id directly, so the list query receives
        // both the class id and status 0 as its filter values.
        NewExperimentalClassGroup group =new NewExperimentalClassGroup();
        group.setExperimentalClassId(experimentalClassId);
        group.setStatus(0);
        List<NewExperimentalClassGroup> groups = newExperimentalClassGroupMapper.selectNewExperimentalClassGroupList(group);
        for (NewExperimentalClassGroup newExperimentalClassGroup : groups) {
            String levelGradeStr = newExperimentalClassGroup.getLevelGradeStr();
            // Groups with a null or empty grade string are skipped, so levelSplit is not set for
            // them.
            if (levelGradeStr == null || "".equals(levelGradeStr)) {
                continue;
            }
            // For example "1,3,5" becomes ["1","3","5"]. String.split drops trailing empty parts,
            // so "1,3," gives ["1","3"], while spaces stay inside the parts.
            String[] split = levelGradeStr.split(",");
            newExperimentalClassGroup.setLevelSplit(split);
        }
        // The loaded entities are changed in place and returned as the success payload, even when
        // the list is empty.
        return AjaxResult.success(groups);
    }
}
