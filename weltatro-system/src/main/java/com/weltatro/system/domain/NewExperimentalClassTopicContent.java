/*
 * Holds a content package for a topic, from new_experimental_class_topic_content, linked through
 * ecperimentalClassTopicId. It carries both status, 0 active and 1 disabled, and del, 0 present
 * and 1 deleted, so a row can be disabled without being deleted.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 实验班主题内容包 new_experimental_class_topic_content */
@Data
public class NewExperimentalClassTopicContent {

    private Long id;

    /** 主题id */
    private Long ecperimentalClassTopicId;

    /** 标题 */
    private String title;

    /** 内容 */
    private String content;

    /** 排序 */
    private Integer sort;

    /** 状态（0正常 1停用） */
    private Integer status;

    /** 删除标志（0存在 1删除） */
    private Integer del;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
