package com.ironsource.adapters.custom.yandex

import android.app.Activity
import com.ironsource.adapters.custom.yandex.base.AdRequestConfigurationFactory
import com.ironsource.adapters.custom.yandex.base.AdRequestErrorMapper
import com.ironsource.adapters.custom.yandex.interstitial.InterstitialAdLoaderFactory
import com.ironsource.adapters.custom.yandex.interstitial.InterstitialEventListenerAdapter
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.lang.ref.WeakReference

/**
 * Implementation of BaseInterstitial for Yandex Mobile Ads.
 * Handles the full lifecycle of interstitial ad loading, displaying, and destruction.
 *
 * @property adDataMapper Converts IronSource `AdData` into a Yandex-compatible `AdRequestConfiguration`
 * @property adRequestErrorConverter Maps Yandex-specific error codes to IronSource error types and codes
 * @property loaderFactory Factory for creating `InterstitialAdLoader` instances
 */
class YandexCustomInterstitial @JvmOverloads constructor(
    networkSettings: NetworkSettings?,
    private val adDataMapper: AdRequestConfigurationFactory = AdRequestConfigurationFactory(),
    private val adRequestErrorConverter: AdRequestErrorMapper = AdRequestErrorMapper,
    private val loaderFactory: InterstitialAdLoaderFactory = InterstitialAdLoaderFactory
) : BaseInterstitial(networkSettings), InterstitialAdLoadListener {

    /** IronSource SDK interstitial ad listener for reporting load and display events */
    private var adListener: InterstitialAdListener? = null

    /** Current activity for ad display, stored as WeakReference to prevent leaks */
    private var currentContextRef: WeakReference<Activity>? = null

    /** Yandex SDK ad loader instance for loading interstitial ads */
    private var adLoader: InterstitialAdLoader? = null

    /** Successfully loaded interstitial ad instance, null when not available */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Loads an interstitial ad with the provided parameters.
     * Creates ad request configuration from AdData, initializes Yandex ad loader and begins loading process.
     * Reports configuration errors immediately if ad data is invalid.
     *
     * @param adData Configuration data containing ad unit ID and request parameters
     * @param activity Activity required for ad loading and display lifecycle
     * @param interstitialAdListener IronSource listener for receiving ad load and display events
     */
    override fun loadAd(adData: AdData, activity: Activity, interstitialAdListener: InterstitialAdListener) {
        // Throwable is caught, not only Exception, so errors from the Yandex SDK also reach the
        // listener instead of crashing the caller.
        try {
            val adRequestConfiguration = adDataMapper.buildAdRequestConfiguration(adData)

            // A null configuration is reported as 1002 before any state is stored, so a previous
            // load's listener and activity stay in place.
            if (adRequestConfiguration == null) {
                interstitialAdListener.onAdLoadFailed(
                    AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    1002,
                    "Invalid ad configuration"
                )
                return
            }

            // These are stored before the request is sent, because onAdLoaded and onAdFailedToLoad
            // read them when Yandex answers.
            adListener = interstitialAdListener
            // A weak reference lets the activity be collected while an ad waits to be shown;
            // showAd then fails with 1001.
            currentContextRef = WeakReference(activity)

            // Initialize and configure the interstitial ad loader
            if (adLoader == null) {
                // Initialize Yandex interstitial ad loader with provided activity
                adLoader = loaderFactory.createInterstitialAdLoader(activity)
            }

            // Send ad request with configured parameters
            adLoader?.let { loader ->
                // Set this class as the load listener to receive Yandex callbacks
                loader.setAdLoadListener(this)
                // The loader is created once and reused on later loads, and this instance is set
                // again as its listener each time.
                loader.loadAd(adRequestConfiguration)
            }

        } catch (unexpectedException: Throwable) {
            interstitialAdListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1000,
                unexpectedException.message
            )
        }
    }

    /**
     * Displays the loaded interstitial ad to the user.
     * Checks ad availability and activity validity before showing.
     * Reports display failure if ad is not loaded or activity is unavailable.
     *
     * @param adData Configuration data for the ad being shown (unused but kept for interface consistency)
     * @param interstitialAdListener IronSource listener for receiving display and interaction events
     */
    override fun showAd(adData: AdData, interstitialAdListener: InterstitialAdListener) {
        // Both values are copied into locals so the null checks and the show call see the same
        // objects.
        val ad = interstitialAd
        val activity = currentContextRef?.get()
        // A loaded ad is kept even when its activity is gone, so isAdAvailable can return true
        // while showAd still fails.
        if (ad == null || activity == null) {
            interstitialAdListener.onAdShowFailed(
                1001,
                "There is no available ad to show"
            )
            return
        }

        // The event listener is attached at show time so display events go to the listener given
        // to this call, not to the one from load.
        ad.setAdEventListener(InterstitialEventListenerAdapter(interstitialAdListener))
        ad.show(activity)
        // A shown ad is used up, so it is no longer available.
        interstitialAd = null
    }

    /**
     * Checks if an interstitial ad is ready for display.
     *
     * @param adData Configuration data (unused but kept for interface consistency)
     * @return True if an ad is successfully loaded and available to show, false otherwise
     */
    override fun isAdAvailable(adData: AdData): Boolean {
        // This only checks that an ad was loaded; it does not check whether the activity is still
        // alive.
        return interstitialAd != null
    }

    // InterstitialAdLoadListener implementation

    /**
     * Called when Yandex SDK successfully loads an interstitial ad.
     * Stores the loaded ad instance and reports success to IronSource listener.
     *
     * @param interstitialAd Successfully loaded Yandex interstitial ad instance
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // A new load replaces any earlier ad; it stays available until it is shown or
        // releaseMemory.
        this.interstitialAd = interstitialAd
        adListener?.onAdLoadSuccess()
    }

    /**
     * Called when Yandex SDK fails to load an interstitial ad.
     * Converts Yandex error to IronSource error format and reports to listener.
     *
     * @param error AdRequestError containing failure details from Yandex SDK
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        // The Yandex error becomes an IronSource type and a code separately; the description is
        // passed through unchanged.
        val ironSourceErrorType =
            adRequestErrorConverter.toAdapterErrorType(error)
        val ironSourceErrorCode =
            adRequestErrorConverter.toIronSourceErrorCode(error)
        // After releaseMemory the listener is null, so a callback that arrives late is dropped.
        adListener?.onAdLoadFailed(ironSourceErrorType, ironSourceErrorCode, error.description)
    }

    /**
     * Cleans up resources and clears references to prevent memory leaks.
     * Releases ad references, cancels loading operations, and clears weak references.
     */
    override fun releaseMemory() {
        // Loading is cancelled and the listener detached before the IronSource listener is
        // cleared, which stops further callbacks into this instance.
        super.releaseMemory()
        interstitialAd = null
        currentContextRef?.clear()
        currentContextRef = null
        adLoader?.cancelLoading()
        adLoader?.setAdLoadListener(null)
        adListener = null
    }
}
