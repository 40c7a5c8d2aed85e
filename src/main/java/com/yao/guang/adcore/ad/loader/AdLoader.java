/*
 * Ties a loader to its ad source, fixed at construction and only readable afterwards.
 */
package com.yao.guang.adcore.ad.loader;

import unnamed.AdSourceBase;

/**
 * 广告加载器，属于一个广告源。
 */
public class AdLoader {

    private final AdSourceBase source;

    public AdLoader(AdSourceBase source) {
        this.source = source;
    }

    public AdSourceBase getSource() {
        return source;
    }
}
