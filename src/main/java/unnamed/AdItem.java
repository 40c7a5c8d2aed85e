/*
 * Ad contract; onActivity hands the implementation an Activity to work with.
 */
package unnamed;

import android.app.Activity;

/**
 * 一条广告：id、描述，以及当前 Activity 的通知。
 */
public interface AdItem {

    String getId();

    String getDescription();

    void onActivity(Activity activity);
}
