/*
 * Stateless navigation helpers that open pages through AppSdkFacade or PageNavigator.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import android.content.Context
import org.json.JSONObject
import unnamed.AppSdkFacade
import unnamed.PageNavigator

object TorreRixLaunch {

    /**
     * The JSON is passed to openUrl in its string form.
     */
    fun launch(context: Context, json: JSONObject) {
        AppSdkFacade.openUrl(context, json.toString())
    }

    fun launchAgreementPage(context: Context) {
        PageNavigator.showAgreement(context)
    }

    fun launchPolicyPage(context: Context) {
        PageNavigator.showPolicy(context)
    }

    fun launchSettingActivity(context: Context) {
        PageNavigator.showSettings(context)
    }

    fun launchUserFeedBackActivity(context: Context) {
        PageNavigator.showFeedback(context)
    }

    fun openDebugPage(activity: Activity) {
        AppSdkFacade.startGuide(activity)
    }


    /**
     * Opens the page through AppSdkFacade.openLoginPage; like openDebugPage, it needs an Activity
     * rather than a plain Context.
     */
    fun openLogoutPage(activity: Activity) {
        AppSdkFacade.openLoginPage(activity)
    }


}
