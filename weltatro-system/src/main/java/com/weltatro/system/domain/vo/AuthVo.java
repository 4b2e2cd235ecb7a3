/*
 * Describes one entitlement: group, pid, an expiry written as yyyy-MM-dd HH:mm:ss in JSON, and a
 * flag for whether it is still valid.
 */
package com.weltatro.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/**
 * 用户的一项权益
 */
@Data
public class AuthVo {

    /** 权益组 */
    private String gid;

    private String pid;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date expireTime;

    /** 是否在有效期内 */
    private Boolean valid;
}
