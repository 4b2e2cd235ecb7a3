package com.weltatro.system.domain;

import lombok.Data;

/** 新课标图片 new_curriculum_img */
@Data
public class NewCurriculumImg {

    /**
     * Primary key of a new_curriculum_img row. As in the other tables here, status 0 means normal
     * and 1 means disabled.
     */
    private Long id;

    /** 标题 */
    private String title;

    /** 图片地址 */
    private String imgUrl;

    /** 排序 */
    private Integer sort;

    /** 状态（0正常 1停用） */
    private Integer status;
}
