/*
 * Builds a reply as a map with code, msg and, when given, data keys. success uses code 200 and
 * error uses 500 unless a code is passed.
 */
package com.weltatro.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒
 */
public class AjaxResult extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    public static final String CODE_TAG = "code";

    public static final String MSG_TAG = "msg";

    public static final String DATA_TAG = "data";

    public AjaxResult(int code, String msg)
    {
        super.put(CODE_TAG, code);
        super.put(MSG_TAG, msg);
    }

    public AjaxResult(int code, String msg, Object data)
    {
        this(code, msg);
        // A null data leaves the data key out rather than mapping it to null.
        if (data != null)
        {
            super.put(DATA_TAG, data);
        }
    }

    public static AjaxResult success()
    {
        return success(null);
    }

    public static AjaxResult success(Object data)
    {
        return new AjaxResult(200, "操作成功", data);
    }

    public static AjaxResult error()
    {
        return error("操作失败");
    }

    public static AjaxResult error(String msg)
    {
        return error(500, msg);
    }

    public static AjaxResult error(int code, String msg)
    {
        return new AjaxResult(code, msg);
    }

    public static AjaxResult error(String code, String msg)
    {
        // The code text must parse as an int or NumberFormatException is thrown; "404" gives code
        // 404.
        return error(Integer.parseInt(code), msg);
    }
}
