/*
 * The constructor takes the JSON reply but keeps nothing from it.
 */
package u.upd;

import org.json.JSONObject;

/**
 * Base of the update-check responses: built from the server's JSON reply.
 */
public class BaseResponse {
	public BaseResponse(JSONObject res) {
	}
}
