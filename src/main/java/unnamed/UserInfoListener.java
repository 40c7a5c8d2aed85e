/*
 * UserInfoService calls it after each fetch, before the success callback.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * 拿到用户信息时回调
 */
public interface UserInfoListener {

    void onUserInfo(UserInfo userInfo);
}
