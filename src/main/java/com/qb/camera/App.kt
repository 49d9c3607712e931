package com.qb.camera

import android.app.Application
import app.util.AbTestHelper
import app.util.KvHolder
import com.tencent.mmkv.MMKV

/**
 * The Application: opens the KV store and restores whether the user agreed to the privacy
 * policy; nothing here touches the network (every network call waits for that agreement).
 */
class App : Application() {

    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so App.instance is ready for code such as NetworkUtils and TrackingManager.
        instance = this
        // MMKV must be initialized before defaultMMKV() can be called.
        MMKV.initialize(this)
        KvHolder.mmkv = MMKV.defaultMMKV()
        // Read after mmkv is set. Before that, getBoolean would always return false.
        AbTestHelper.privacyAgreed = KvHolder.getBoolean(KvHolder.PRIVACY_AGREED_KEY)
    }
}
