/*
 * Assembles topic views for the experimental-class screens. info loads one group and fills it with
 * its topics. homeInfo picks the classes matching a user's grade band, keeps their groups whose
 * grade list contains the user's grade, and collects topics from all of them into one flat list.
 * Both routes share getNewExperimentalClassTopicList, which reads group-topic links and
 * batch-loads the linked topics. For each topic it adds a view carrying its block template and
 * content rows, appending into the list the caller passes in. The remaining methods are
 * pass-through CRUD that stamp the create or update time.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppBlockTopicTemplate;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.NewExperimentalClass;
import com.weltatro.system.domain.NewExperimentalClassGroup;
import com.weltatro.system.domain.NewExperimentalClassGroupTopic;
import com.weltatro.system.domain.NewExperimentalClassTopic;
import com.weltatro.system.domain.NewExperimentalClassTopicContent;
import com.weltatro.system.domain.vo.NewExperimentalClassTopicVo;
import com.weltatro.system.mapper.AppBlockTopicTemplateMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.NewExperimentalClassGroupMapper;
import com.weltatro.system.mapper.NewExperimentalClassGroupTopicMapper;
import com.weltatro.system.mapper.NewExperimentalClassMapper;
import com.weltatro.system.mapper.NewExperimentalClassTopicContentMapper;
import com.weltatro.system.mapper.NewExperimentalClassTopicMapper;
import com.weltatro.system.service.INewExperimentalClassTopicService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * app—课前测-HomeworkService业务层处理
 *
 */
@Service
public class NewExperimentalClassTopicServiceImpl implements INewExperimentalClassTopicService
{
    @Autowired
    private NewExperimentalClassTopicMapper newExperimentalClassTopicMapper;

    @Autowired
    private NewExperimentalClassGroupMapper newExperimentalClassGroupMapper;


    @Autowired
    private NewExperimentalClassGroupTopicMapper newExperimentalClassGroupTopicMapper;

    @Autowired
    private AppBlockTopicTemplateMapper appBlockTopicTemplateMapper;

    @Autowired
    private NewExperimentalClassTopicContentMapper newExperimentalClassTopicContentMapper;

    @Autowired
    private AppUserMapper appUserMapper;

    @Autowired
    private NewExperimentalClassMapper newExperimentalClassMapper;





    /**
     * 查询app—课前测-Homework
     *
     * @param id app—课前测-Homework主键
     * @return app—课前测-Homework
     */
    @Override
    public NewExperimentalClassTopic selectNewExperimentalClassTopicById(Long id)
    {
        return newExperimentalClassTopicMapper.selectNewExperimentalClassTopicById(id);
    }

    /**
     * 查询app—课前测-Homework列表
     *
     * @param newExperimentalClassTopic app—课前测-Homework
     * @return app—课前测-Homework
     */
    @Override
    public List<NewExperimentalClassTopic> selectNewExperimentalClassTopicList(NewExperimentalClassTopic newExperimentalClassTopic)
    {
        return newExperimentalClassTopicMapper.selectNewExperimentalClassTopicList(newExperimentalClassTopic);
    }

    /**
     * 新增app—课前测-Homework
     *
     * @param newExperimentalClassTopic app—课前测-Homework
     * @return 结果
     */
    @Override
    public int insertNewExperimentalClassTopic(NewExperimentalClassTopic newExperimentalClassTopic)
    {
        // As in the other insert methods, the create time is overwritten on the caller's object
        // before the mapper runs.
        newExperimentalClassTopic.setCreateTime(DateUtils.getNowDate());
        return newExperimentalClassTopicMapper.insertNewExperimentalClassTopic(newExperimentalClassTopic);
    }

    /**
     * 修改app—课前测-Homework
     *
     * @param newExperimentalClassTopic app—课前测-Homework
     * @return 结果
     */
    @Override
    public int updateNewExperimentalClassTopic(NewExperimentalClassTopic newExperimentalClassTopic)
    {
        newExperimentalClassTopic.setUpdateTime(DateUtils.getNowDate());
        return newExperimentalClassTopicMapper.updateNewExperimentalClassTopic(newExperimentalClassTopic);
    }

    /**
     * 批量删除app—课前测-Homework
     *
     * @param ids 需要删除的app—课前测-Homework主键
     * @return 结果
     */
    @Override
    public int deleteNewExperimentalClassTopicByIds(Long[] ids)
    {
        return newExperimentalClassTopicMapper.deleteNewExperimentalClassTopicByIds(ids);
    }

    /**
     * 删除app—课前测-Homework信息
     *
     * @param id app—课前测-Homework主键
     * @return 结果
     */
    @Override
    public int deleteNewExperimentalClassTopicById(Long id)
    {
        return newExperimentalClassTopicMapper.deleteNewExperimentalClassTopicById(id);
    }

    @Override
    public AjaxResult info(Long experimentalClassGroupId) {
        // The group is loaded first because its experimental class id is copied into every view
        // the helper builds.
        NewExperimentalClassGroup group = newExperimentalClassGroupMapper.selectNewExperimentalClassGroupById(experimentalClassGroupId);
        List<NewExperimentalClassTopicVo> newExperimentalClassTopicVos = new ArrayList<>();
        // Type 1 makes the helper read links with listForGroup; homeInfo passes 2 to use
        // listForHome instead.
        this.getNewExperimentalClassTopicList(newExperimentalClassTopicVos, group.getId(), group.getExperimentalClassId(), 1);
        group.setNewExperimentalClassTopicList(newExperimentalClassTopicVos);
        return AjaxResult.success(group);
    }

    @Override
    public AjaxResult homeInfo(String uid) {
        // Users not found by uid fall back to grade 0, which selects the same classes as a user
        // whose stored grade is 0.
        AppUser appUser = appUserMapper.selectAppUserByUid(uid);
        Integer grade = 0;
        if (appUser != null) {
           grade = appUser.getGrade();
        }
        // 查询需要返回的实验班
        NewExperimentalClass experimentalClass = new NewExperimentalClass();
        // Collapses the grade into a two-value band: 0 stays 0 and any other grade, such as 3,
        // becomes 1. This band is the class filter.
        if (grade == 0) {
            experimentalClass.setBigGrade(0);
        } else {
            experimentalClass.setBigGrade(1);
        }
        experimentalClass.setStatus(0);
        List<NewExperimentalClass> experimentalClasses = newExperimentalClassMapper.selectNewExperimentalClassList(experimentalClass);
        // 查询对应的组
        NewExperimentalClassGroup experimentalClassGroup = new NewExperimentalClassGroup();
        experimentalClassGroup.setStatus(0);
        // All groups with status 0 are loaded in one query regardless of class, then matched to
        // the selected classes in memory below.
        List<NewExperimentalClassGroup> newExperimentalClassGroups = newExperimentalClassGroupMapper.selectNewExperimentalClassGroupList(experimentalClassGroup);
        List<NewExperimentalClassTopicVo> newExperimentalClassTopicVos = new ArrayList<>();
        List<NewExperimentalClassGroup> classGroups = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(newExperimentalClassGroups)) {
            // The nested loop keeps the class order: groups of the first returned class come
            // first, then those of the next. A group is added once for each class whose id equals
            // its experimentalClassId.
            for (NewExperimentalClass newExperimentalClass : experimentalClasses) {
                for (NewExperimentalClassGroup newExperimentalClassGroup : newExperimentalClassGroups) {
                    if (newExperimentalClassGroup.getExperimentalClassId().equals(newExperimentalClass.getId())) {
                        classGroups.add(newExperimentalClassGroup);
                    }
                }
            }

            for (NewExperimentalClassGroup classGroup : classGroups) {
                String levelGradeStr = classGroup.getLevelGradeStr();
                if (StringUtils.isNotEmpty(levelGradeStr)  ) {
                    // Wrapping both sides in commas makes this an exact item match. With
                    // levelGradeStr "3,10" and grade 3, ",3,10," contains ",3,". Grade 1 does not
                    // match, since ",1," is not in it.
                    if (("," + levelGradeStr + ",").contains("," + grade + ",")) {
                        // Every matching group appends to the same list, so the result is a flat
                        // list of topics across groups, each view tagged with its group and class
                        // ids.
                        this.getNewExperimentalClassTopicList(newExperimentalClassTopicVos, classGroup.getId(), classGroup.getExperimentalClassId(), 2);
                    }
                }
            }


        }



        // An empty list is returned as success when the user has no matching groups, no groups
        // have status 0, or the matched groups have no linked topics.
        return AjaxResult.success(newExperimentalClassTopicVos);
    }


    /**
     * Appends to the caller's list rather than returning one, which lets homeInfo gather several
     * groups into a single result.
     */
    private void getNewExperimentalClassTopicList(List<NewExperimentalClassTopicVo> newExperimentalClassTopicVos, Long id, Long experimentalClassId, Integer type) {
        List<NewExperimentalClassGroupTopic> list = null;
        if (type == 1) {
            list = newExperimentalClassGroupTopicMapper.listForGroup(id);
        } else{
             list = newExperimentalClassGroupTopicMapper.listForHome(id);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            // Topic ids are gathered first so the topics are fetched in one selectByIds call
            // instead of one query per link.
            List<Long> experimentalClassTopicIdList = list.stream().map(NewExperimentalClassGroupTopic::getExperimentalClassTopicId).collect(Collectors.toList());
            List<NewExperimentalClassTopic> newExperimentalClassTopics = newExperimentalClassTopicMapper.selectByIds(experimentalClassTopicIdList);
            // Indexes topics by id for the loop below; Collectors.toMap throws
            // IllegalStateException if two returned topics share an id.
            Map<Long, NewExperimentalClassTopic> newExperimentalClassTopicMap = newExperimentalClassTopics.stream().collect(Collectors.toMap(NewExperimentalClassTopic::getId, obj -> obj));
            for (NewExperimentalClassGroupTopic newExperimentalClassGroupTopic : list) {
                // Iteration follows the link list order, not the topic query order. Links whose
                // topic was not returned are skipped without a view.
                NewExperimentalClassTopic newExperimentalClassTopic = newExperimentalClassTopicMap.get(newExperimentalClassGroupTopic.getExperimentalClassTopicId());
                if (newExperimentalClassTopic != null) {
                    NewExperimentalClassTopicVo newExperimentalClassTopicVo = new NewExperimentalClassTopicVo();
                    newExperimentalClassTopicVo.setId(newExperimentalClassTopic.getId());
                    newExperimentalClassTopicVo.setSort(newExperimentalClassTopic.getSort());
                    newExperimentalClassTopicVo.setTitle(newExperimentalClassTopic.getTitle());
                    newExperimentalClassTopicVo.setExperimentalClassId(experimentalClassId);
                    newExperimentalClassTopicVo.setExperimentalClassGroupId(id);
                    newExperimentalClassTopicVo.setBgImg(newExperimentalClassTopic.getBgImg());
                    // The template and the content list are still queried per topic, so each
                    // included topic costs two more mapper calls.
                    AppBlockTopicTemplate appBlockTopicTemplate = appBlockTopicTemplateMapper.selectAppBlockTopicTemplateById(newExperimentalClassTopic.getBlockTopicTemplateId());
                    newExperimentalClassTopicVo.setBlockTopicTemplate(appBlockTopicTemplate);
                    // 查询对应的内容
                    NewExperimentalClassTopicContent newExperimentalClassTopicContent = new NewExperimentalClassTopicContent();
                    // Content rows are filtered by the link's topic id, status 0 and del 0, and
                    // attached as they come back from the mapper.
                    newExperimentalClassTopicContent.setEcperimentalClassTopicId(newExperimentalClassGroupTopic.getExperimentalClassTopicId());
                    newExperimentalClassTopicContent.setStatus(0);
                    newExperimentalClassTopicContent.setDel(0);
                    List<NewExperimentalClassTopicContent> newExperimentalClassTopicContents = newExperimentalClassTopicContentMapper.selectNewExperimentalClassTopicContentList(newExperimentalClassTopicContent);
                    newExperimentalClassTopicVo.setAppBlockTopicContentList(newExperimentalClassTopicContents);
                    newExperimentalClassTopicVos.add(newExperimentalClassTopicVo);
                }
            }
        }
    }
}
