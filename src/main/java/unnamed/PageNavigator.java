/*
 * Opens the SDK's screens: the agreement and policy web pages, with URLs taken from AppConfig, and
 * the settings and feedback activities. Every page is started through start().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * SDK 页面：协议与政策（网页，地址取自 AppConfig）、设置、意见反馈
 */
public final class PageNavigator {

    private PageNavigator() {
    }

    public static void showAgreement(Context context) {
        AppConfig config = AppSdkFacade.getConfig();
        // With no config, open receives a null URL, and WebPageActivity decides what to show.
        WebPageActivity.open(context, config == null ? null : config.getAgreementPageUrl());
    }

    public static void showPolicy(Context context) {
        AppConfig config = AppSdkFacade.getConfig();
        WebPageActivity.open(context, config == null ? null : config.getPolicyPageUrl());
    }

    public static void showSettings(Context context) {
        start(context, new Intent(context, SettingsActivity.class));
    }

    public static void showFeedback(Context context) {
        start(context, new Intent(context, FeedbackActivity.class));
    }

    static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
