package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.vo.AppCardVo;

/** 兑换码Service接口 */
public interface IAppCardService
{
    /** 兑换：开通兑换码的权益并标记为已使用 */
    public AjaxResult exchange(String uid, String channelCode, String cardNo);

    /** 批量生成兑换码 */
    public AjaxResult batchSave(AppCardVo appCardVo);
}
