/*
 * Holds one recommended-course entry from new_curriculum_recommend: title, cover, link, sort
 * order, and a status where 0 is active and 1 disabled. Times are written as yyyy-MM-dd HH:mm:ss
 * in JSON.
 */
package com.weltatro.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/** 课程推荐配置 new_curriculum_recommend */
@Data
public class NewCurriculumRecommend {

    private Long id;

    /** 标题 */
    private String title;

    /** 封面图片 */
    private String img;

    /** 跳转地址 */
    private String url;

    /** 排序 */
    private Integer sort;

    /** 状态（0正常 1停用） */
    private Integer status;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
