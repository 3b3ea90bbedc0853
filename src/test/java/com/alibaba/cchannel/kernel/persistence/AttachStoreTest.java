/*
 * Checks AttachStore's list and the broadcasts it sends. Saving an attach with an appId already
 * present replaces that entry in place, and every save or remove sends one APP_INFO_SYNC
 * broadcast. The broadcasts are limited to this app's package. Robolectric records the broadcasts
 * so their order and extras can be asserted.
 */
package com.alibaba.cchannel.kernel.persistence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.cchannel.kernel.offline.AttachInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttachStoreTest {

	@Test
	public void attachesMergeByAppIdAndEachChangeIsBroadcast() {
		Application app = RuntimeEnvironment.getApplication();
		AttachStore store = new AttachStore(app);
		store.saveAttach(attach(3, 42, "alice"));
		store.saveAttach(attach(4, 43, null));
		// Same appId 42 as the first save, so this replaces that attach rather than adding a
		// third.
		store.saveAttach(attach(3, 42, "bob"));

		List<AttachInfo> list = store.getAttachList();
		assertEquals(2, list.size());
		// The replacement keeps the first position and takes the new account, bob.
		assertEquals("bob", list.get(0).getAccount());
		assertEquals(3, list.get(0).getUid());
		assertEquals(app.getPackageName(), list.get(1).getPackageName());

		store.removeByAppId(42);
		assertEquals(43, store.getAttachList().get(0).getAppId());
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Three saves and one remove give four broadcasts, one for each change.
		assertEquals(4, sent.size());
		assertEquals("com.alibaba.cchannel.action.APP_INFO_SYNC", sent.get(0).getAction());
		// The third save only replaced an attach, yet it is still reported with syncType "add".
		assertEquals("add", sent.get(2).getStringExtra("syncType"));
		// The remove broadcast carries the removed appID along with syncType "remove".
		assertEquals(42, sent.get(3).getIntExtra("appID", 0));
		assertEquals("remove", sent.get(3).getStringExtra("syncType"));
	}

	@Test
	public void syncBroadcastsGoOnlyToThisApp() {
		Application app = RuntimeEnvironment.getApplication();
		AttachStore store = new AttachStore(app);
		store.saveAttach(attach(3, 42, "alice"));
		store.removeByAppId(42);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Each broadcast names this app's package, so no other app receives it.
		assertEquals(app.getPackageName(), sent.get(0).getPackage());
		assertEquals(app.getPackageName(), sent.get(1).getPackage());
	}

	/**
	 * Builds an attach for this app's own package, with the given uid, appId and account; account
	 * may be null.
	 */
	private static AttachInfo attach(int uid, int appId, String account) {
		AttachInfo info = new AttachInfo();
		info.setUid(uid);
		info.setAppId(appId);
		info.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
		info.setAccount(account);
		return info;
	}
}
