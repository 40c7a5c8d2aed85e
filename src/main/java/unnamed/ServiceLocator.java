/*
 * Maps each service type to one instance in a concurrent map. init fills it with new objects on
 * every call, replacing earlier ones; get casts the stored object to the requested type and
 * returns null before init or for a type that was never registered.
 */
package unnamed;

import android.app.Application;

import com.alipay.sdk.app.AliAuthStandIn;
import com.alipay.sdk.app.PayStandIn;
import com.tencent.mm.opensdk.WxAuthStandIn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 服务表：按接口类型取服务，未初始化时为 null
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static void init(Application application) {
        SERVICES.put(UserService.class, new UserService());
        SERVICES.put(UserInfoService.class, new UserInfoService());
        SERVICES.put(WxService.class, new WxAuthStandIn());
        SERVICES.put(AliAuthService.class, new AliAuthStandIn());
        SERVICES.put(FunctionBuyService.class, new PayStandIn());
        SERVICES.put(DefaultFunctionProvider.class, new DefaultFunctionProvider());
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
