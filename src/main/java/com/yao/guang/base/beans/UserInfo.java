/*
 * Read-only bean: fields have getters but no setters or constructor arguments, so a freshly made
 * instance holds null ids and 0, which toString prints as "null" and 0.
 */
package com.yao.guang.base.beans;

/**
 * 后台返回的用户信息
 */
public class UserInfo {

    private String userId;
    private String aliUserId;
    private int mustangUserNum;

    public String getUserId() {
        return userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", aliUserId=" + aliUserId + ", mustangUserNum=" + mustangUserNum + "}";
    }
}
