/*
 * Keeps one static list of listeners; each notifyCache updates the shared AdCacheState and then
 * calls every listener with the count, the fill ratio and the capacity. The list is copy-on-write,
 * so listeners can be added or removed while a notification is iterating, without affecting that
 * pass.
 */
package com.yao.guang.adcore.ad.cacheNoty;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheInfo;
import unnamed.AdCacheListener;
import unnamed.AdCacheState;

/**
 * 广告缓存变化通知：更新全局缓存后告知每个监听者当前数量、占用比例与容量
 */
public final class AdCacheMonitor {

    private static final List<AdCacheListener> LISTENERS = new CopyOnWriteArrayList<>();

    private AdCacheMonitor() {
    }

    public static void addListener(AdCacheListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice per change.
        LISTENERS.add(listener);
    }

    /** 监听到 owner 销毁为止；owner 为 null 时一直监听 */
    public static void bind(@Nullable LifecycleOwner owner, AdCacheListener listener) {
        addListener(listener);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // CopyOnWriteArrayList.remove drops only the first matching entry, so a
                    // listener bound twice keeps one copy until the second observer fires.
                    LISTENERS.remove(listener);
                }
            });
        }
    }

    public static void notifyCache(int cacheStatus, AdCacheInfo info) {
        AdCacheState state = AdCacheState.get();
        state.update(cacheStatus, info);
        int count = state.count();
        long capacity = AdCacheState.CAPACITY;
        for (AdCacheListener listener : LISTENERS) {
            // The cast to double keeps the fraction: count 3 with capacity 10 gives 0.3, where
            // integer division would give 0.
            listener.onCacheChanged(count, count / (double) capacity, capacity);
        }
    }
}
