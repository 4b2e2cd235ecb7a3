/*
 * Holds an experimental-class category from new_experimental_class. bigGrade picks the audience, 0
 * for users without a grade and 1 for users with one, and status 0 means active.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 实验班分类 new_experimental_class */
@Data
public class NewExperimentalClass {

    private Long id;

    /** 名称 */
    private String name;

    /** 适用年级（0未设置年级的用户 1已设置年级的用户） */
    private Integer bigGrade;

    /** 状态（0正常 1停用） */
    private Integer status;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
