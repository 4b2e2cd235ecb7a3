/*
 * Holds a second-level category under an experimental class, from new_experimental_class_group.
 * Its grades are stored as one comma-separated string such as "1,2,3". levelSplit and the topic
 * list are not columns and are filled separately; levelSplit then holds the split grades, such as
 * ["1","2","3"].
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.weltatro.system.domain.vo.NewExperimentalClassTopicVo;
import lombok.Data;

import java.util.Date;
import java.util.List;

/** 实验班二级分类（课程分类） new_experimental_class_group */
@Data
public class NewExperimentalClassGroup {

    private Long id;

    /** 实验班id */
    private Long experimentalClassId;

    /** 名称 */
    private String name;

    /** 适用年级，逗号分隔，如 1,2,3 */
    private String levelGradeStr;

    /** 状态（0正常 1停用） */
    private Integer status;

    /** 拆开的适用年级（非表字段） */
    private String[] levelSplit;

    /** 组下的主题（非表字段） */
    private List<NewExperimentalClassTopicVo> newExperimentalClassTopicList;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
