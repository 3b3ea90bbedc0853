/*
 * Runs TDMessageStore against a MastiffContentProvider subclass under Robolectric. The provider is
 * registered for the com.taobao.dp.test authority, and the store writes and reads through the
 * application's ContentResolver at that authority's device path. Each test registers the provider
 * itself before using it.
 */
package com.taobao.dp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taobao.dp.bean.TDMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TDMessageStoreTest {

	/** The caller's part: a concrete provider registered for an authority. */
	public static class DeviceProvider extends MastiffContentProvider {
	}

	/**
	 * Builds the attribute map that insertMessages takes, holding only the deviceId and token
	 * keys.
	 */
	private static Map<String, String> message(String deviceId, String token) {
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("deviceId", deviceId);
		attrs.put("token", token);
		return attrs;
	}

	@Test
	public void keepsTheLastStoredMessageAndReadsItBack() {
		Robolectric.setupContentProvider(DeviceProvider.class, "com.taobao.dp.test");
		Context ctx = RuntimeEnvironment.getApplication();
		Uri uri = Uri.parse("content://com.taobao.dp.test/device");

		// An empty map stores nothing and gives false, while each non-empty map gives true.
		assertFalse(TDMessageStore.insertMessages(ctx, uri, new HashMap<String, String>()));
		assertTrue(TDMessageStore.insertMessages(ctx, uri, message("device-1", "token-1")));
		assertTrue(TDMessageStore.insertMessages(ctx, uri, message("device-2", "token-2")));

		// Two stores leave a single row holding the second pair, so an insert replaces the earlier
		// message instead of adding a row. The third argument is DbConfig's first table column.
		List<TDMessage> stored = TDMessageStore.queryMessages(ctx, uri, DbConfig.getTableColumns()[0]);
		assertEquals(1, stored.size());
		assertEquals("device-2", stored.get(0).deviceId);
		assertEquals("token-2", stored.get(0).token);
	}

	@Test
	public void querySelectsByItsArguments() {
		Robolectric.setupContentProvider(DeviceProvider.class, "com.taobao.dp.test");
		Context ctx = RuntimeEnvironment.getApplication();
		Uri uri = Uri.parse("content://com.taobao.dp.test/device");
		TDMessageStore.insertMessages(ctx, uri, message("device-1", "token-1"));

		// This bypasses TDMessageStore and queries the resolver directly, so the provider itself
		// must honour the selection and its argument: one row matches device-1.
		Cursor cursor = ctx.getContentResolver().query(uri, null, "deviceId = ?", new String[] { "device-1" }, null);
		assertEquals(1, cursor.getCount());
		cursor.close();
	}
}
