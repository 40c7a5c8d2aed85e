/*
 * Public mutable fields; TorreRixLoginResultData carries the same four values.
 */
package com.yao.guang.pack.bean;

/**
 * 防沉迷账号登录应答
 */
public class GameAccountLoginResponse {

    public String deviceId;
    public int juvenilesPlayGameMaxHour;
    public String token;
    public boolean isAdult;
}
