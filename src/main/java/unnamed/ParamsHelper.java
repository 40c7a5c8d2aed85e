/*
 * Adds the product id (only when a config exists) and the channel to a request's JSON parameters,
 * replacing any values already under those keys.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数补充：产品 id 与渠道（不参与签名）
 */
public final class ParamsHelper {

    private ParamsHelper() {
    }

    public static void process(JSONObject params) throws JSONException {
        AppConfig config = AppSdkFacade.getConfig();
        if (config != null) {
            params.put("prdid", config.getProductId());
        }
        params.put("channel", AppSdkFacade.getChannel());
    }
}
