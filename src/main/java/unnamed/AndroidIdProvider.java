package unnamed;

import com.torrerix.education.R;

/**
 * 设备标识与服务地址
 */
public final class AndroidIdProvider {

    private AndroidIdProvider() {}

    /** 服务地址：唯一的设置 R.string.server_host */
    public static String getHost() {
        return AppSdkFacade.getAppContext().getString(R.string.server_host);
    }
}
