/*
 * Falls back to the package name only when HashUtils.getProcessName returns null; an empty name
 * passes through.
 */
package unnamed;

import android.content.Context;

/**
 * 当前进程名；取不到时为包名
 */
public final class ProcessNameProvider {

    private ProcessNameProvider() {
    }

    public static String currentProcessName(Context context) {
        String name = HashUtils.getProcessName(context);
        return name != null ? name : context.getPackageName();
    }
}
