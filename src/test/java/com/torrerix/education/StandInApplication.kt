package com.torrerix.education

import standin.StandInServer

/** The tests' Application (robolectric.properties): the stand-in server listens before the app's own start-up runs. */
class StandInApplication : TorreRixApplication() {

    override fun onCreate() {
        StandInServer.start(this)
        super.onCreate()
    }
}
