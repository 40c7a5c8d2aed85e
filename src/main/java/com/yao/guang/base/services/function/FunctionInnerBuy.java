/*
 * isPaid answers synchronously, while buy reports through BuyCallback; TorreRixInnerBuyUtil wraps
 * both.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

/**
 * 内购服务
 */
public interface FunctionInnerBuy {

    boolean isPaid(String productId);

    void buy(Activity activity, String productId, BuyCallback callback);

    interface BuyCallback {
        void onResult(boolean paid);
    }
}
