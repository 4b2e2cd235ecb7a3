package com.weltatro.system.domain;

import lombok.Data;

/** 课件 course_ware */
@Data
public class CourseWare {

    private Long id;

    /** 标题 */
    private String title;

    /** 课件地址 */
    private String url;
}
