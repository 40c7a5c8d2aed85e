/*
 * One shared instance whose getBalance always returns BigDecimal.ZERO, so callers never get null.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 钱包：本构建没有钱包服务，余额为 0
 */
public final class WalletManager {

    private static final WalletManager INSTANCE = new WalletManager();

    private WalletManager() {
    }

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    public BigDecimal getBalance() {
        return BigDecimal.ZERO;
    }
}
