/*
 * Wraps the update server's JSON answer, keeping the raw object in json and reading its integer
 * "status" field during construction.
 */
package com.telnenor.mobile.csdk.umupdate.b;

import com.telnenor.mobile.csdk.umupdate.a.UpdateLog;

import org.json.JSONException;
import org.json.JSONObject;

import u.upd.BaseResponse;

public class UpdateResponse extends BaseResponse {
	public int status;
	public JSONObject json;
	public UpdateResponse(JSONObject res) {
		super(res);
		this.json=res;
		// Runs after both super(res) and the json assignment; a null or unparsable answer is only
		// logged here, so this step never throws out of the constructor.
		readStatus(res);
	}
	
	/**
	 * With null input or no integer status, status stays 0.
	 */
	private void readStatus(JSONObject res){
		if(res==null){
			UpdateLog.d("failed requesting");
			return;
		}
		try {
			status=res.getInt("status");
		
		} catch (JSONException e) {
			UpdateLog.d("Parse json error",e);
		}
	}
	

}
