/*
 * Receives push-service broadcasts, logs every intent with its extras, and acts on two actions: a
 * new registration id is saved to shared preferences under REG_ID, and opening a notification
 * starts the app's launch activity. All other actions are only logged.
 */
package com.zentelor.stylist.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zentelor.stylist.utils.SharePreUtils;

import ru.noties.debug.Debug;

import static com.zentelor.stylist.utils.KeyStore.REG_ID;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Dispatches on the intent action, and each branch reads the extra that belongs to that
	 * action. Actions that match no branch fall through to the last one and are only logged.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Debug.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Debug.d("[MyReceiver] 接收Registration Id : " + regId);
			// Saving the id under REG_ID lets other code read it back by the same key.
			SharePreUtils.putString(context,REG_ID,regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Debug.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Debug.d("[MyReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Debug.d("[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Debug.d("[MyReceiver] 用户点击打开了通知");
			// Asks the package manager for the launch intent of "com.zentelor.stylist" instead of
			// naming an activity, so the activity the manifest marks as launcher is started.
			context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.zentelor.stylist"));

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Debug.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		}  else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Read from the intent with false as the default, so a missing extra is logged as
			// disconnected.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE,false);
			Debug.a("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Debug.d("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 将所有的 intent extra 数据拼接成字符串
	private static String printBundle(Bundle bundle) {
		// Each extra is read with the getter for its expected type: the notification id as int,
		// the connection flag as boolean, and every other key as a string. Each entry becomes one
		// "key:..., value:..." line that starts with a newline.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)){
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else{
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
