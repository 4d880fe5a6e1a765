/*
 * Checks the adapter entry point: that init reports success and logs the versions, the version
 * getters, consent forwarding, and the integrity-check provider's log line when Android creates
 * it.
 */
package com.ironsource.adapters.custom.yandex;

import android.app.Application;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.StandIn;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class YandexCustomAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the latest YandexAds log message, or null if none was logged.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YandexAds");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void initReportsSuccessVersionsAndForwardsConsent() {
        // Starts from StandIn's reset state so earlier tests leave nothing behind.
        StandIn.reset();
        Calls calls = new Calls();
        YandexCustomAdapter adapter = new YandexCustomAdapter();
        adapter.init(new AdData(Collections.emptyMap()), app, calls.of(NetworkInitializationListener.class));
        // Runs posted work so the listener call, if it was posted, is recorded before the check.
        Calls.idle();

        assertEquals(List.of("onInitSuccess"), calls.list);
        assertEquals("Yandex Mobile Ads Adapter 6.3.0.0 for IronSource Mediation initialized successfully", lastLog());
        assertEquals("6.3.0.0", adapter.getAdapterVersion());
        assertEquals(MobileAds.getLibraryVersion(), adapter.getNetworkSDKVersion());
        // Each setConsent value reaches the ad network, so both true and false are checked.
        adapter.setConsent(true);
        assertEquals(Boolean.TRUE, StandIn.getUserConsent());
        adapter.setConsent(false);
        assertEquals(Boolean.FALSE, StandIn.getUserConsent());
    }

    @Test
    public void integrityProviderLogsWhenAndroidCreatesItFromTheManifest() {
        // Acquiring the client by authority makes Robolectric create the provider from the merged
        // manifest, and creating it logs the integrated message.
        assertNotNull(app.getContentResolver()
                .acquireContentProviderClient("com.ironsource.adapters.custom.yandex.IronsourceIntegrityCheckProvider"));
        assertEquals("Yandex Mobile Ads Adapter 6.3.0.0 for IronSource Mediation integrated successfully", lastLog());
    }
}
