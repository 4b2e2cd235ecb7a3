/*
 * One grouped row per channel; count holds either views or distinct users.
 */
package com.weltatro.system.domain.vo;

import lombok.Data;

/** 日报统计：某天某渠道的数量（vv 或 uv） */
@Data
public class AppUserEventVo {

    private String channel;

    private Integer count;
}
