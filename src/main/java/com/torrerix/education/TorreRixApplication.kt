package com.torrerix.education

import android.app.Application
import com.ju.lang.ad.TorreRixAdSdk

/** The app: sets the ad SDK going at start. */
class TorreRixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val params = TorreRixAdSdk.instance.buildParams {
            isDebug = true
            prdid = "10001"
            channel = "1001" // numeric: the SDK checks it in debug mode
            appName = getString(R.string.app_name)
        }
        TorreRixAdSdk.instance.preInit(this, params)
        TorreRixAdSdk.instance.init(this, params)
    }
}
