package com.telnenor.mobile.csdk.umupdate.b;

import com.telnenor.mobile.csdk.umupdate.a.g;

import org.json.JSONException;
import org.json.JSONObject;

import u.upd.i;

public class f extends i {
	public int a;
	public JSONObject b;
	public f(JSONObject res) {
		super(res);
		this.b=res;
		a(res);
	}
	
	/**
	 * With null input or no integer status, a stays 0.
	 */
	private void a(JSONObject res){
		if(res==null){
			g.d("failed requesting");
			return;
		}
		try {
			a=res.getInt("status");
		
		} catch (JSONException e) {
			g.d("Parse json error",e);
		}
	}
	

}
