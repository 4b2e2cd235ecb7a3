package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewCurriculumImg;

import java.util.List;

/** 新课标图片Mapper接口 */
public interface NewCurriculumImgMapper
{
    /** 查询新课标图片列表 */
    public List<NewCurriculumImg> selectNewCurriculumImgList(NewCurriculumImg newCurriculumImg);
}
