// Stand-in for the GDT (Tencent) ad SDK's GDTAdSdk, not served by Maven Central: only the members the app calls.
package com.qq.e.comm.managers;

import org.json.JSONException;
import org.json.JSONObject;

public final class GDTAdSdk {

    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static final class GDTAdManager {

        /** The SDK's information for a bid on the position: here the stand-in's name and the position id. */
        public String getSDKInfo(String posId) {
            try {
                return new JSONObject().put("sdk", "gdt-stand-in").put("posId", posId == null ? "" : posId).toString();
            } catch (JSONException e) {
                return "";
            }
        }
    }
}
