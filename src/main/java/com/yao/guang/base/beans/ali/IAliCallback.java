/*
 * Reports one result; AliLoginAuthorizationCallback turns a null authCode into an empty string.
 */
package com.yao.guang.base.beans.ali;

/**
 * 支付宝授权结果
 */
public interface IAliCallback {

    void onResult(boolean success, String authCode);
}
