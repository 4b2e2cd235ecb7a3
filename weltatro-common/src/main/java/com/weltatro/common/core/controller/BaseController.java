/*
 * Gives web controllers shared helpers for paging and replies. startPage reads pageNum and
 * pageSize from the current request and starts PageHelper paging. The list from the query that
 * follows is passed to getDataTable, which wraps it with its total. toAjax and success wrap
 * results in AjaxResult. startPage must run just before that query, because PageHelper pages the
 * next query on the thread, and PageInfo reads the total from the paged list it returns.
 */
package com.weltatro.common.core.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * web层通用数据处理
 */
public class BaseController
{
    /**
     * 设置请求分页数据
     */
    protected void startPage()
    {
        // The request comes from the thread-bound context, so this works only on a request thread;
        // elsewhere currentRequestAttributes throws.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String pageNum = request.getParameter("pageNum");
        String pageSize = request.getParameter("pageSize");
        // Paging starts only when both parameters are present; otherwise the next query returns
        // all rows.
        if (pageNum != null && pageSize != null)
        {
            // Values that are not numbers fall back to defaults, so pageNum "abc" with pageSize
            // "20" gives page 1 of 20 rows.
            PageHelper.startPage(NumberUtils.toInt(pageNum, 1), NumberUtils.toInt(pageSize, 10));
        }
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list)
    {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }

    /**
     * 响应返回结果
     */
    protected AjaxResult toAjax(int rows)
    {
        // Any count above zero is success; 0 gives code 500 with "操作失败".
        return rows > 0 ? AjaxResult.success() : AjaxResult.error();
    }

    /**
     * 返回成功数据
     */
    public AjaxResult success(Object data)
    {
        return AjaxResult.success(data);
    }
}
