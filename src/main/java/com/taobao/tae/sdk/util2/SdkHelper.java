package com.taobao.tae.sdk.util2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.tae.sdk.MainThreadExecutor;
import com.taobao.tae.sdk.callback.FailureCallback;
import com.taobao.tae.sdk.constant.ResultCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

import javax.crypto.Cipher;

public final class SdkHelper {
	private static String unicodePrefix = "\\u";

	// Escapes every character above 0xFF as a \\uXXXX sequence
	public static String escapeUnicode(String paramString)
	{
		char[] arrayOfChar = paramString.toCharArray();
		StringBuilder localStringBuilder = new StringBuilder();
		for (int i = 0; i < arrayOfChar.length; i++)
		{
			char c = arrayOfChar[i];
			if (c > 255) {
				StringBuilder localStringBuilder2 = new StringBuilder();
				localStringBuilder2.append(unicodePrefix);
				// A char is 16 bits, so c >> 8 never exceeds 0xFF and always fits in two hex
				// digits.
				String str1 = Integer.toHexString(c >> 8);
				if (str1.length() == 1) {
					localStringBuilder2.append("0");
				}
				localStringBuilder2.append(str1);
				String str2 = Integer.toHexString(c & 0xFF);
				if (str2.length() == 1) {
					localStringBuilder2.append("0");
				}
				localStringBuilder2.append(str2);
				localStringBuilder.append(localStringBuilder2.toString());
			} else {
				localStringBuilder.append(Character.toString(c));
			}
		}
		return localStringBuilder.toString();
	}

	private static PublicKey parsePublicKey(byte[] publickey)
	{
		X509EncodedKeySpec spec = new X509EncodedKeySpec(publickey);
		KeyFactory factory;
		try {
			factory = KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException paramValue) {
			throw new RuntimeException(paramValue);
		}
		PublicKey localPublicKey = null;
		try {
			localPublicKey = factory.generatePublic(spec);
		} catch (InvalidKeySpecException paramValue) {
			throw new RuntimeException(paramValue);
		}
		return localPublicKey;
	}
	public static void postFailure(final FailureCallback callback, final ResultCode code) {
		MainThreadExecutor.execute(new FailureCallbackTask(callback, code));
	}
	public static boolean isDebuggable() {
		try {
			// Throws if MainThreadExecutor.context is unset. A missing own package surfaces as a
			// RuntimeException.
			ApplicationInfo localApplicationInfo = MainThreadExecutor.context.getPackageManager().getApplicationInfo(MainThreadExecutor.context.getPackageName(), 16384);
			return (localApplicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	public static boolean canResolveIntent(Intent intent) {
		List resolveInfo = MainThreadExecutor.context.getPackageManager().queryIntentActivities(intent, 0);
		// True when at least one activity can handle the intent.
		return resolveInfo.size() > 0;
	}

	// Encrypts the content block by block with the given X.509 RSA public key
	public static byte[] rsaEncrypt(byte[] content, byte[] publicKey) {
		ByteArrayOutputStream bout = null;
		byte[] localByteArray;
		try {
			PublicKey pubKey = parsePublicKey(publicKey);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			int blockSize = cipher.getBlockSize();

			bout = new ByteArrayOutputStream();

			// Each chunk of at most blockSize bytes is encrypted by its own doFinal, and the
			// ciphertexts are concatenated. Empty content yields an empty array.
			for (int j = 0; j < content.length; j += blockSize) {
				// The last chunk may be shorter. For example, 250 bytes with a block size of 117
				// gives chunks of 117, 117 and 16.
				int i = content.length - j < blockSize ? content.length - j : blockSize;
				byte[] cache = cipher.doFinal(content, j, i);

				bout.write(cache, 0, cache.length);
			}
			localByteArray = bout.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (bout != null)
				try {
					bout.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
		}
		return localByteArray;
	}
	public static void postSystemException() {
		postError("com_taobao_tae_sdk_system_exception");
	}
	public static void postError(final String message) {
		MainThreadExecutor.execute(new MessageTask(message));
	}
	public static Intent createMessageIntent(String message) {
		Intent intent = new Intent();
		intent.putExtra("message", message);
		return intent;
	}
	public static boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager)MainThreadExecutor.context.getSystemService("connectivity");
		NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
		boolean connected = false;
		if (networkInfos != null)
			for (NetworkInfo networkInfo : networkInfos) {
				// A network still CONNECTING counts as connected. A null array or null entries
				// give false.
				if ((networkInfo != null) && ((networkInfo.getState() == NetworkInfo.State.CONNECTED) || (networkInfo.getState() == NetworkInfo.State.CONNECTING))) {
					connected = true;
					break;
				}
			}
		return connected;
	}

	public static Intent createDataIntent(String data) {
		Intent intent = new Intent();
		intent.putExtra("data", data);
		return intent;
	}
	public static String stripFragment(String url) {
		// Everything from the first '#' is dropped, so "a#b#c" becomes "a".
		int index = url.indexOf("#");
		if (index != -1) {
			return url.substring(0, index);
		}
		return url;
	}
}
