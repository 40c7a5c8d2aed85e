// Stand-in for Tencent MMKV (its AAR holds only Android native libraries, which can't load on the JVM):
// initialize and setLogLevel, the members the SDK calls; nothing is stored through it.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {

    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }
}
