/*
 * Stand-in for the billing behind com.yao.guang.base.services.function.FunctionInnerBuy (not a real payment
 * service): nothing is ever paid, and every purchase answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import unnamed.FunctionBuyService;

public class PayStandIn implements FunctionBuyService {

    @Override
    public boolean isPaid(String productId) {
        return false;
    }

    @Override
    public void buy(Activity activity, String productId, BuyCallback callback) {
        callback.onResult(false);
    }
}
