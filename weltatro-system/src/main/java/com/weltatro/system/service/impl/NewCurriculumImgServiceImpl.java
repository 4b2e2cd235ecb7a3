/*
 * Lists curriculum images by handing the filled-in probe object to NewCurriculumImgMapper
 * unchanged. Which fields filter the result is decided entirely by the mapper's query.
 */
package com.weltatro.system.service.impl;

import com.weltatro.system.domain.NewCurriculumImg;
import com.weltatro.system.mapper.NewCurriculumImgMapper;
import com.weltatro.system.service.INewCurriculumImgService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 新课标图片Service业务层处理 */
@Service
public class NewCurriculumImgServiceImpl implements INewCurriculumImgService
{
    @Autowired
    private NewCurriculumImgMapper newCurriculumImgMapper;

    /** 查询新课标图片列表 */
    @Override
    public List<NewCurriculumImg> selectNewCurriculumImgList(NewCurriculumImg newCurriculumImg)
    {
        return newCurriculumImgMapper.selectNewCurriculumImgList(newCurriculumImg);
    }
}
