/*
 * Pairs a user id with that user's list of AuthVo entitlement entries.
 */
package com.weltatro.system.domain.vo;

import lombok.Data;

import java.util.List;

/** 用户的全部权益 */
@Data
public class AuthAggregateVo {

    private String uid;

    private List<AuthVo> authList;
}
