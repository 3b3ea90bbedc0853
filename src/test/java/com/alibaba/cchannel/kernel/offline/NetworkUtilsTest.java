/*
 * Checks that NetworkUtils reads the carrier and the network state from Android's TelephonyManager
 * and ConnectivityManager, using Robolectric shadows to set what the device reports. Availability
 * comes from the active network, while the type falls back to the telephony network type when no
 * network is active.
 */
package com.alibaba.cchannel.kernel.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.telephony.TelephonyManager;

import com.alibaba.cpush.codec.support.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest {

	@Test
	public void carrierAvailabilityAndNetworkTypeComeFromTheDevice() {
		Application app = RuntimeEnvironment.getApplication();
		// Reading the subscriber id needs READ_PHONE_STATE, so the permission is granted before
		// the shadow is used.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

		shadowOf(telephony).setSubscriberId("460011234567890");
		// The subscriber id set above must map to CHINA_UNICOM.
		assertEquals(NetworkInfo.NetworkSP.CHINA_UNICOM, NetworkUtils.getNetworkSP(app));

		// A connected Wi-Fi network is active, which makes the network both available and typed
		// WIFI.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
		assertTrue(NetworkUtils.isNetworkAvailable(app));
		assertEquals(NetworkInfo.NetworkType.WIFI, NetworkUtils.getNetworkType(app));

		// With no active network, availability becomes false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertFalse(NetworkUtils.isNetworkAvailable(app));
		// Even with no active network, the type still comes from telephony, where LTE is reported
		// as G4.
		assertEquals(NetworkInfo.NetworkType.G4, NetworkUtils.getNetworkType(app));
	}
}
