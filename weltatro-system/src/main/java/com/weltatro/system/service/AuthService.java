/*
 * Declares authorization lookups keyed by user id plus a type or category, or by device code.
 */
package com.weltatro.system.service;

import com.weltatro.system.domain.vo.AuthAggregateVo;
import com.weltatro.system.domain.vo.AuthVo;

public interface AuthService {
    AuthVo getAuth(String uid, String type);

    AuthAggregateVo getAuthList(String deviceCode);

    String getAuthPid(String uid, String category);
}
