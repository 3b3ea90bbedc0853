package com.telnenor.mobile.csdk.umupdate.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateResponseTest {

	@Test
	public void readsStatusAndKeepsJson() throws Exception {
		JSONObject json = new JSONObject("{\"status\":3,\"version\":\"2.3.0\"}");
		f response = new f(json);
		assertEquals(3, response.a);
		assertSame(json, response.b);
	}

	@Test
	public void missingStatusOrNullResponseLeavesZero() throws Exception {
		assertEquals(0, new f(new JSONObject("{\"version\":\"2.3.0\"}")).a);
		f none = new f(null);
		assertEquals(0, none.a);
		assertNull(none.b);
	}
}
