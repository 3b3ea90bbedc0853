/*
 * Static helpers for the SDK: text escaping, RSA encryption with an X.509 public key, network and
 * package checks, intents that carry a message or data, and posting failures or error messages
 * through MainThreadExecutor. isDebuggable, canResolveIntent and isNetworkConnected read the
 * Context held in MainThreadExecutor.context, so that field must be set before they are called.
 * rsaEncrypt relies on parsePublicKey to build the key, and both turn any checked failure into a
 * RuntimeException.
 */
package com.taobao.tae.sdk.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
	public static String escapeUnicode(String text)
	{
		char[] chars = text.toCharArray();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chars.length; i++)
		{
			char c = chars[i];
			if (c > 255) {
				StringBuilder escaped = new StringBuilder();
				escaped.append(unicodePrefix);
				String high = Integer.toHexString(c >> 8);
				if (high.length() == 1) {
					escaped.append("0");
				}
				escaped.append(high);
				String low = Integer.toHexString(c & 0xFF);
				if (low.length() == 1) {
					escaped.append("0");
				}
				escaped.append(low);
				sb.append(escaped.toString());
			} else {
				sb.append(Character.toString(c));
			}
		}
		return sb.toString();
	}

	/**
	 * Expects the DER bytes of an X.509 SubjectPublicKeyInfo. A missing RSA algorithm or a
	 * malformed key becomes a RuntimeException.
	 */
	private static PublicKey parsePublicKey(byte[] publickey)
	{
		X509EncodedKeySpec spec = new X509EncodedKeySpec(publickey);
		KeyFactory factory;
		try {
			factory = KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
		try {
			return factory.generatePublic(spec);
		} catch (InvalidKeySpecException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * The callback is not run directly. A FailureCallbackTask holding the callback and the code is
	 * handed to MainThreadExecutor.
	 */
	public static void postFailure(final FailureCallback callback, final ResultCode code) {
		MainThreadExecutor.execute(new FailureCallbackTask(callback, code));
	}
	public static boolean isDebuggable() {
		try {
			// Throws RuntimeException if the package manager cannot find this app's own package
			// name.
			ApplicationInfo appInfo = MainThreadExecutor.context.getPackageManager().getApplicationInfo(MainThreadExecutor.context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	public static boolean canResolveIntent(Intent intent) {
		List<ResolveInfo> resolveInfo = MainThreadExecutor.context.getPackageManager().queryIntentActivities(intent, 0);
		// True when at least one activity matches the intent, with no query flags.
		return resolveInfo.size() > 0;
	}

	// Encrypts the content block by block with the given X.509 RSA public key
	public static byte[] rsaEncrypt(byte[] content, byte[] publicKey) {
		ByteArrayOutputStream bout = null;
		byte[] encrypted;
		try {
			PublicKey pubKey = parsePublicKey(publicKey);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			int blockSize = cipher.getBlockSize();

			bout = new ByteArrayOutputStream();

			// Each chunk of up to blockSize bytes is encrypted by its own doFinal call, and the
			// ciphertexts are concatenated. For example, 250 bytes with a block size of 117 give
			// chunks of 117, 117 and 16 bytes. Empty content skips the loop and yields an empty
			// array.
			for (int offset = 0; offset < content.length; offset += blockSize) {
				int length = content.length - offset < blockSize ? content.length - offset : blockSize;
				byte[] cache = cipher.doFinal(content, offset, length);

				bout.write(cache, 0, cache.length);
			}
			encrypted = bout.toByteArray();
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
		return encrypted;
	}
	public static void postSystemException() {
		// Posts a fixed message key rather than free text.
		postError("com_taobao_tae_sdk_system_exception");
	}
	public static void postError(final String message) {
		// The message is wrapped in a MessageTask and run through MainThreadExecutor.
		MainThreadExecutor.execute(new MessageTask(message));
	}
	public static Intent createMessageIntent(String message) {
		Intent intent = new Intent();
		intent.putExtra("message", message);
		return intent;
	}
	public static boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager)MainThreadExecutor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports true when any network is connected or still connecting. It is false when the
		// array is null or has no such entry.
		NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
		boolean connected = false;
		if (networkInfos != null)
			for (NetworkInfo networkInfo : networkInfos) {
				if ((networkInfo != null) && ((networkInfo.getState() == NetworkInfo.State.CONNECTED) || (networkInfo.getState() == NetworkInfo.State.CONNECTING))) {
					connected = true;
					break;
				}
			}
		return connected;
	}

	/**
	 * The extra key is "data", while createMessageIntent uses "message".
	 */
	public static Intent createDataIntent(String data) {
		Intent intent = new Intent();
		intent.putExtra("data", data);
		return intent;
	}
	public static String stripFragment(String url) {
		int index = url.indexOf("#");
		if (index != -1) {
			return url.substring(0, index);
		}
		return url;
	}
}
