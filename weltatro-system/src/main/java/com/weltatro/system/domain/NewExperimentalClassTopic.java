/*
 * Holds a topic from new_experimental_class_topic with title, sort order and background image;
 * blockTopicTemplateId points to the AppBlockTopicTemplate whose code picks how the topic is
 * shown.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 新课标实验班主题 new_experimental_class_topic */
@Data
public class NewExperimentalClassTopic {

    private Long id;

    /** 标题 */
    private String title;

    /** 排序 */
    private Integer sort;

    /** 背景图片 */
    private String bgImg;

    /** 展示模板id */
    private Long blockTopicTemplateId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
