/*
 * Reads stored device identifiers from a preferences file chosen by space and group. Each read
 * builds the file name as "kv_" + space, plus "_" + group when a group is set; with space "a" and
 * group "b" it reads "kv_a_b". Missing keys give "". The class only reads these files and never
 * writes them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 设备标识存储：按空间与分组选用的 SharedPreferences，存放 oaid、vaid、aaid、udid、imei、gaid 与唯一 id；未存时为空串
 */
public final class KeyValueStore {

    /**
     * Instance state, not shared between instances, and not synchronized; two instances can read
     * different files.
     */
    private String space = "default";
    private String group = "";

    public void selectSpace(String space) {
        this.space = space;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /** 使用指定名称的存储（不分组） */
    public void useStore(String name) {
        space = name;
        // Clearing the group makes the file name just "kv_" + name.
        group = "";
    }

    private String get(String key) {
        String name = "kv_" + space + (TextUtils.isEmpty(group) ? "" : "_" + group);
        SharedPreferences prefs = AppSdkFacade.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public String getOaid() {
        return get("oaid");
    }

    public String getVaid() {
        return get("vaid");
    }

    public String getAaid() {
        return get("aaid");
    }

    public String getUdid() {
        return get("udid");
    }

    public String getImei() {
        return get("imei");
    }

    public String getGaid() {
        return get("gaid");
    }

    public String getUniqueId() {
        return get("uniqueId");
    }

    public String getSummary() {
        // Each getter looks up the preferences again, so the summary performs seven lookups.
        return "oaid=" + getOaid() + ", vaid=" + getVaid() + ", aaid=" + getAaid() + ", udid=" + getUdid()
                + ", imei=" + getImei() + ", gaid=" + getGaid() + ", uniqueId=" + getUniqueId();
    }
}
