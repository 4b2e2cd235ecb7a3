/*
 * Records the grade a user chose for the experimental class, one row of
 * new_experimental_class_user_grade, with times written as yyyy-MM-dd HH:mm:ss in JSON.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 用户在实验班选的年级 new_experimental_class_user_grade */
@Data
public class NewExperimentalClassUserGrade {

    private Long id;

    /** 用户id */
    private String uid;

    /** 年级 */
    private Integer grade;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
