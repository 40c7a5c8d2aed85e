package com.yao.guang.base.log;

/**
 * 日志去向：UPLOAD 上报后台，CONSOLE 调试时输出到 logcat
 */
public enum LogConfigE {
    UPLOAD,
    CONSOLE
}
