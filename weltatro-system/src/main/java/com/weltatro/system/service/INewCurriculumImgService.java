package com.weltatro.system.service;

import com.weltatro.system.domain.NewCurriculumImg;

import java.util.List;

/** 新课标图片Service接口 */
public interface INewCurriculumImgService
{
    /** 查询新课标图片列表 */
    public List<NewCurriculumImg> selectNewCurriculumImgList(NewCurriculumImg newCurriculumImg);
}
