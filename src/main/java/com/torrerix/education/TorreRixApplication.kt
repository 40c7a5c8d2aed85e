package com.torrerix.education

import android.app.Application
import com.ju.lang.ad.TorreRixAdSdk
import unnamed.AndroidIdProvider

/** The app: sets the ad SDK going at start. */
open class TorreRixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val params = TorreRixAdSdk.instance.buildParams {
            isDebug = true
            prdid = "10001"
            channel = "1001" // numeric: the SDK checks it in debug mode
            appName = getString(R.string.app_name)
            policyPageUrl = AndroidIdProvider.getHost() + "/policy"
            agreementPageUrl = AndroidIdProvider.getHost() + "/agreement"
        }
        TorreRixAdSdk.instance.preInit(this, params)
        TorreRixAdSdk.instance.init(this, params)
    }
}
