package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppCard;

import java.util.List;

/** 兑换码Mapper接口 */
public interface AppCardMapper
{
    /** 按兑换码查询 */
    public AppCard selectAppCardByCardNo(String cardNo);

    /** 批量新增兑换码 */
    public int batchInsertAppCard(List<AppCard> list);

    /** 使用兑换码，仅当它还未使用 */
    public int useAppCard(AppCard appCard);
}
