package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppBlockTopicTemplate;

/** 主题展示模板Mapper接口 */
public interface AppBlockTopicTemplateMapper
{
    /** 查询主题展示模板 */
    public AppBlockTopicTemplate selectAppBlockTopicTemplateById(Long id);
}
