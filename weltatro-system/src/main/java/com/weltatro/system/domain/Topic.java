/*
 * Holds a pre-class guide topic from the topic table; topicRelationList is not a column and
 * carries the linked courseware relations when they are loaded.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;
import java.util.List;

/** 专题（课前导学） topic */
@Data
public class Topic {

    private Long id;

    /** 标题 */
    private String title;

    /** 关联的课件（非表字段） */
    private List<TopicRelation> topicRelationList;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
