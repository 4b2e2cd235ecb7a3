package com.weltatro.system.domain;

import lombok.Data;

/** 专题与课件的关联 topic_relation */
@Data
public class TopicRelation {

    /**
     * Primary key. courseWare is not a column; it holds the courseware that wareId names.
     */
    private Long id;

    /** 专题id */
    private Long topicId;

    /** 课件id */
    private Long wareId;

    /** 排序 */
    private Integer sort;

    /** 状态（0正常 1停用） */
    private Integer status;

    /** 课件（非表字段） */
    private CourseWare courseWare;
}
