/*
 * Reads the manifest meta-data entry channel as a string; no meta-data, no entry, a non-string
 * value such as a bare number, or a failed package lookup all give null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 未配置渠道时，从清单 meta-data "channel" 解析渠道；没有时为 null
 */
public final class ProcessNameResolver {

    private ProcessNameResolver() {
    }

    public static String resolve(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
