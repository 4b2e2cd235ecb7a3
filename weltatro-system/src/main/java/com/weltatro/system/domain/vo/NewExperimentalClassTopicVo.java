/*
 * Carries one experimental-class topic together with its display template and content entries.
 * Lombok @Data generates the accessors, and only title and sort carry @Excel, so those are the two
 * exported columns.
 */
package com.weltatro.system.domain.vo;

import com.weltatro.common.annotation.Excel;
import com.weltatro.system.domain.AppBlockTopicTemplate;
import com.weltatro.system.domain.NewExperimentalClassTopicContent;
import lombok.Data;

import java.util.List;

@Data
public class NewExperimentalClassTopicVo {

    private Long id;
    /**
     * 标题
     */
    @Excel(name = "标题")
    private String title;

    /**
     * 排序
     */
    @Excel(name = "顺序")
    private Integer sort;

    /**
     * 实验课id
     */
    private Long experimentalClassId;

    /**
     * 探究小组id
     */
    private Long experimentalClassGroupId;

    /**
     * 背景图片
     */
    private String bgImg;

    /**
     * 展示模板
     */
    private AppBlockTopicTemplate blockTopicTemplate;

    /**
     * Content entries of this topic, carried alongside blockTopicTemplate.
     */
    private List<NewExperimentalClassTopicContent> appBlockTopicContentList;
}
