/*
 * Links a second-level category to a topic, with a sort order and a status, from
 * new_experimental_class_group_topic. Only the four fields marked with Excel become ExcelUtil
 * export columns, each headed by its name, so id and the two times are left out.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.weltatro.common.annotation.Excel;
import lombok.Data;

import java.util.Date;

/** 实验班二级分类与主题关系 new_experimental_class_group_topic */
@Data
public class NewExperimentalClassGroupTopic {

    private Long id;

    /** 实验班二级分类id */
    @Excel(name = "二级分类id")
    private Long experimentalClassGroupId;

    /** 主题id */
    @Excel(name = "主题id")
    private Long experimentalClassTopicId;

    /** 排序 */
    @Excel(name = "排序")
    private Integer sort;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态")
    private Integer status;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
