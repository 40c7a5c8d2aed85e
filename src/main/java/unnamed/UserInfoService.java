/*
 * Posts an empty body to the user info endpoint and decodes the reply with Gson into the cached
 * UserInfo; the listener, if set, hears it before success does.
 */
package unnamed;

import com.google.gson.Gson;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户信息：向后台拉取并缓存
 */
public class UserInfoService {

    private UserInfo userInfo;
    private UserInfoListener listener;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setListener(UserInfoListener listener) {
        this.listener = listener;
    }

    public void requestUserInfo(Callbacks.Success success, Callbacks.Failure failure) {
        AccountApi.post("/account/userinfo", new JSONObject(), json -> {
            // On failure the cached value stays as it was; it is null until the first success.
            userInfo = new Gson().fromJson(json.toString(), UserInfo.class);
            if (listener != null) {
                listener.onUserInfo(userInfo);
            }
            success.onResponse(userInfo);
        }, failure);
    }
}
