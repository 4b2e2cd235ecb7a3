/*
 * Maps a row of app_block_topic_template, a display template's id, name and code; Lombok generates
 * the accessors.
 */
package com.weltatro.system.domain;

import lombok.Data;

/** 主题展示模板 app_block_topic_template */
@Data
public class AppBlockTopicTemplate {

    private Long id;

    /** 模板名称 */
    private String name;

    /** 模板标识，前端按它选择展示方式 */
    private String code;
}
