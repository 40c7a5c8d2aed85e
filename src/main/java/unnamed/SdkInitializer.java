/*
 * Initializes the SDK facade, then posts the device header JSON to the activation endpoint. A
 * reply is decoded into ParamsBean with Gson, handed to LogManager by its code, and reported as
 * success with its status and raw JSON; a request failure reports false, status 0 and the error
 * text.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Request;
import com.google.gson.Gson;

/**
 * SDK 初始化：初始化完成后激活设备，把设备状态交给回调，激活结果按其结果码交给日志处理器
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initWithCallback(Application application, AppConfig config, DeviceStateCallback callback) {
        AppSdkFacade.initialize(application, config);
        RequestBuilder.create(application).withHeaders().path("/account/activate").method(Request.Method.POST)
                .body(AndroidIdProvider.buildPheadJson(application))
                .onResponse(json -> {
                    ParamsBean result = new Gson().fromJson(json.toString(), ParamsBean.class);
                    LogManager.getInstance().dispatch(result.code, result);
                    callback.onDeviceStateResult(true, result.status, json.toString());
                })
                .onError(error -> callback.onDeviceStateResult(false, 0, String.valueOf(error)))
                .build().send();
    }
}
