package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * SDK 的内购服务
 */
public interface FunctionBuyService extends FunctionInnerBuy {
}
