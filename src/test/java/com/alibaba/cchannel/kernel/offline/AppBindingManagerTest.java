/*
 * Drives AppBindingManager against a local push server to check three things: binding records
 * accounts, bindings are rebuilt from the persisted attach list, and unbinding a package removes
 * its app both from the server subscription and from the store. The bindings map is static, so the
 * test clears it first and again midway to force a reload.
 */
package com.alibaba.cchannel.kernel.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.cchannel.kernel.ChannelService;
import com.alibaba.cchannel.kernel.persistence.AttachStore;
import com.alibaba.cchannel.security.encryption.TestKeys;
import com.alibaba.cpush.client.channel.CloudChannelClient;
import com.alibaba.cpush.client.channel.RecordingListener;
import com.alibaba.cpush.codec.UnsubscribeMessage;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.push.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBindingManagerTest {

	@Test
	public void bindingsReloadFromTheStoreAndUnbindingAPackageDetachesItsApp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String pkg = app.getPackageName();
		PushServer server = new PushServer(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		RecordingListener listener = new RecordingListener();
		// Returns a client that has already logged in to the local server, so bind can send
		// subscriptions over it.
		CloudChannelClient client = listener.loggedIn(server.getPort());
		OfflineTaskManager tasks = new OfflineTaskManager(app);
		AppBindingManager manager = new AppBindingManager(new ChannelService(app, client), tasks);
		Map<String, Map<String, String>> bindings = AppBindingManager.getBindings();
		// The map is static and outlives other tests in the same run, so it is emptied for a known
		// start.
		bindings.clear();

		manager.bind(1, 42, pkg, "alice");
		// The account that was bound matches, and any other account for app 42 counts as a
		// mismatch.
		assertFalse(AppBindingManager.isBindingMismatch(42, "alice"));
		assertTrue(AppBindingManager.isBindingMismatch(42, "bob"));

		// Clearing only the in-memory map while the store keeps its attaches makes the next bind
		// rebuild the map from the store.
		bindings.clear();
		AttachInfo gone = new AttachInfo();
		gone.setUid(3);
		gone.setAppId(44);
		gone.setPackageName("com.example.uninstalled");
		// An attach whose package is not installed. After the reload the map holds only the keys
		// "1" and "2", so this attach is left out.
		tasks.getAttachStore().saveAttach(gone);
		manager.bind(2, 43, pkg, null);
		assertEquals("alice", bindings.get("1").get("account"));
		assertEquals(2, bindings.size());

		manager.unbindByPackage(pkg);
		// Unbinding must reach the server as an UnsubscribeMessage, and its appId is kept for the
		// check below.
		int detached = listener.next(UnsubscribeMessage.class).appId;
		assertEquals(1, bindings.size());
		AttachStore store = tasks.getAttachStore();
		assertEquals(1, store.getAttachList().size());
		// The attach left in the store belongs to a different app than the one unsubscribed.
		assertTrue(detached != store.getAttachList().get(0).getAppId());
		client.disconnect();
		server.close();
	}
}
