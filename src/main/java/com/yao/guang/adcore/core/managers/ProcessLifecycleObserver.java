/*
 * register adds one instance to the app-wide process lifecycle, guarded by a static flag so later
 * calls add nothing; onStop then flushes LogManager each time the whole app goes to the
 * background, shortly after its last activity stops.
 */
package com.yao.guang.adcore.core.managers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.LogManager;

/**
 * 进程生命周期：应用退到后台时发出排队的日志
 */
public final class ProcessLifecycleObserver implements DefaultLifecycleObserver {

    private static boolean registered;

    private ProcessLifecycleObserver() {
    }

    public static void register() {
        if (!registered) {
            registered = true;
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver());
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        LogManager.getInstance().flush();
    }
}
