/*
 * Immutable: the id is fixed in the constructor and has no setter.
 */
package com.yao.guang.adcore.ad.data;

/**
 * 一个广告位的配置：所用策略 id。
 */
public class PositionConfigBean {

    private final String stgId;

    public PositionConfigBean(String stgId) {
        this.stgId = stgId;
    }

    public String getStgId() {
        return stgId;
    }
}
