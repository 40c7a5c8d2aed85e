/*
 * Points AppSdkFacade's default store at a space named after the application's package.
 */
package unnamed;

import android.app.Application;

/**
 * 启动准备：默认存储空间为本应用包名
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init(Application application) {
        AppSdkFacade.getDefaultStore().selectSpace(application.getPackageName());
    }
}
