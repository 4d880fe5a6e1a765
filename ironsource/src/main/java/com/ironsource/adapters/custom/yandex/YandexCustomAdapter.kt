package com.ironsource.adapters.custom.yandex

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ironsource.adapters.custom.yandex.base.AdapterSdkInfo
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.yandex.mobile.ads.common.MobileAds

/**
 * Main adapter class for Yandex Mobile Ads integration with IronSource
 */
class YandexCustomAdapter(
    private val versionInfoProvider: AdapterSdkInfo = AdapterSdkInfo(),
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
) : BaseAdapter() {

    /**
     * Initializes the Yandex Mobile Ads SDK
     *
     * @param adData Additional data for initialization
     * @param context Context used for SDK initialization
     * @param networkInitializationListener Listener for initialization callbacks
     */
    override fun init(
        adData: AdData,
        context: Context,
        networkInitializationListener: NetworkInitializationListener?
    ) {
        // Initialization is posted to the main looper, so it runs on the main thread and only
        // after init returns, whatever thread calls init.
        mainThreadHandler.post {
            initializeSdk(context, this, networkInitializationListener)
        }
    }


    /**
     * Returns the version of the Yandex Network SDK
     *
     * @return SDK version string
     */
    override fun getNetworkSDKVersion(): String? {
        // The value comes from AdapterSdkInfo, the same source as the adapter version, so both
        // versions are reported consistently.
        return versionInfoProvider.sdkVersion
    }

    /**
     * Returns the version of this adapter
     *
     * @return Adapter version string
     */
    override fun getAdapterVersion(): String {
        return versionInfoProvider.adapterVersion
    }

    /**
     * Consent is forwarded straight to the Yandex SDK; it is not stored here, so each call
     * replaces the previous value.
     */
    override fun setConsent(userConsent: Boolean) {
        MobileAds.setUserConsent(userConsent)
    }

    /**
     * The adapter is passed in explicitly so the Yandex completion callback can reach
     * logInitSuccess without depending on the lambda's receiver.
     */
    private fun initializeSdk(
        context: Context,
        adapter: YandexCustomAdapter,
        initListener: NetworkInitializationListener?
    ) {
        // The completion block carries no error, so this path only ever reports success.
        MobileAds.initialize(context) {
            adapter.logInitSuccess(initListener)
        }
    }

    private fun logInitSuccess(initListener: NetworkInitializationListener?) {
        Log.i(
            "YandexAds",
            "Yandex Mobile Ads Adapter ${versionInfoProvider.adapterVersion} for IronSource Mediation initialized successfully"
        )
        // The listener is optional; with null the init still completes and only the log line is
        // written.
        initListener?.onInitSuccess()
    }
}
