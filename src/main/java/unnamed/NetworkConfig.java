/*
 * Sets up the shared request queue through RequestBuilder.queue, using the given context.
 */
package unnamed;

import android.content.Context;

/**
 * 网络初始化：准备请求队列；各网络环境都使用同一服务地址（AndroidIdProvider.getHost()）
 */
public final class NetworkConfig {

    private NetworkConfig() {
    }

    public static void init(Context context, int netMode) {
        RequestBuilder.queue(context);
    }
}
