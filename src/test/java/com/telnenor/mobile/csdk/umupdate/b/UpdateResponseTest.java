/*
 * Checks that UpdateResponse reads "status" from the JSON it is given and keeps that very object.
 * A missing key or a null JSON leaves status at 0.
 */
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
		UpdateResponse response = new UpdateResponse(json);
		assertEquals(3, response.status);
		// assertSame: the object itself is kept, not a copy.
		assertSame(json, response.json);
	}

	@Test
	public void missingStatusOrNullResponseLeavesZero() throws Exception {
		assertEquals(0, new UpdateResponse(new JSONObject("{\"version\":\"2.3.0\"}")).status);
		// A null JSON doesn't throw; status stays 0 and json stays null.
		UpdateResponse none = new UpdateResponse(null);
		assertEquals(0, none.status);
		assertNull(none.json);
	}
}
