package com.weltatro.system.domain.vo;

import lombok.Data;

/** 一批兑换码 */
@Data
public class AppCardVo {

    /** 生成的张数 */
    private Integer number;

    /** 每张的权益天数 */
    private Integer addDays;

    /** 权益组 */
    private String gid;
}
