package com.taobao.tae.sdk.util2;

import com.taobao.tae.sdk.TaeException;
import com.taobao.tae.sdk.constant.ResultCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class HttpUtils
{
	/**
	 * A non-200 status throws TaeException. The caller owns the returned stream and must read or
	 * close it.
	 */
	public static InputStream openStream(String paramString)
	{
		try
		{
			HttpURLConnection connection = openConnection(paramString);
			int code = connection.getResponseCode();
			if (code != 200) {
				connection.disconnect();
			}
			checkResponseCode(code);
			return connection.getInputStream();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	public static String httpGet(String paramString, Map<String, String> paramMap)
	{
		// "?" is always appended, so an empty map gives a URL ending in "?".
		return readStream(openStream(paramString + "?" + buildQuery(paramMap)));
	}
	private static String readStream(InputStream paramInputStream)
	{
		try
		{
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
			byte[] arrayOfByte = new byte[1024];
			int i = 0;
			while ((i = paramInputStream.read(arrayOfByte, 0, 1024)) != -1)
			{
				localByteArrayOutputStream.write(arrayOfByte, 0, i);
			}
			// The body is decoded as UTF-8, and the stream is closed in finally.
			return new String(localByteArrayOutputStream.toByteArray(), "UTF-8");
		}
		catch (IOException localIOException)
		{
			throw new RuntimeException(localIOException);
		}
		finally
		{
			if (paramInputStream != null) {
				try
				{
					paramInputStream.close();
				}
				catch (IOException localIOException2)
				{
					throw new RuntimeException(localIOException2);
				}
			}
		}
	}

	/**
	 * Keys are appended raw while values are URL-encoded as UTF-8. Entries follow the map's
	 * iteration order, and the counter places '&' between entries only.
	 */
	public static String buildQuery(Map<String, String> paramMap)
	{
		StringBuilder localStringBuilder = new StringBuilder();
		int i = 0;
		for (Map.Entry localEntry : paramMap.entrySet())
		{
			try
			{
				localStringBuilder.append((String)localEntry.getKey()).append("=").append(URLEncoder.encode((String)localEntry.getValue(), "UTF-8"));
				if (i != paramMap.size() - 1) {
					localStringBuilder.append("&");
				}
			}
			catch (UnsupportedEncodingException localUnsupportedEncodingException)
			{
				SdkLog.logException(localUnsupportedEncodingException);
				throw new RuntimeException(localUnsupportedEncodingException);
			}

			i++;
		}
		return localStringBuilder.toString();
	}

	public static String httpPost(Map<String, String> paramMap, String paramString)
	{
		// getBytes uses the platform default charset.
		byte[] arrayOfByte = buildQuery(paramMap).getBytes();

		HttpURLConnection localHttpURLConnection = openConnection(paramString);
		int i = 0;

		OutputStream localOutputStream = null;
		try
		{
			localHttpURLConnection.setDoInput(true);
			localHttpURLConnection.setDoOutput(true);
			localHttpURLConnection.setRequestMethod("POST");
			localHttpURLConnection.setUseCaches(false);
			localHttpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			localOutputStream = localHttpURLConnection.getOutputStream();
			localOutputStream.write(arrayOfByte);
			localOutputStream.flush();
			// The body must be written and closed before getResponseCode, which completes the
			// request.
			localOutputStream.close();

			i = localHttpURLConnection.getResponseCode();
			checkResponseCode(i);

			return readAll(localHttpURLConnection.getInputStream());
		}
		catch (TaeException localTaeException)
		{
			throw localTaeException;
		}
		catch (IOException localIOException)
		{
			throw new RuntimeException(localIOException);
		} catch (Exception localException) {
			throw new RuntimeException(localException);
		} catch (Throwable localThrowable) {
			throw new RuntimeException(localThrowable);
		}
		finally
		{
			// Runs only after readAll has consumed the whole response, or after a failure.
			localHttpURLConnection.disconnect();
		}
	}

	private static void checkResponseCode(int paramInt)
	{
		if (paramInt != 200)
			throw new TaeException(ResultCode.HTTP_REQUEST_EXCEPTION.code, "http request exception, response code: " + paramInt);
	}

	private static String readAll(InputStream paramInputStream)
	{
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		byte[] arrayOfByte = new byte[1024];
		try
		{
			int i;
			while ((i = paramInputStream.read(arrayOfByte)) != -1)
				localByteArrayOutputStream.write(arrayOfByte, 0, i);
		}
		catch (IOException localIOException) {
			throw new RuntimeException(localIOException);
		}
		// Unlike readStream, this decodes with the platform default charset and does not close the
		// stream; disconnect releases it.
		return new String(localByteArrayOutputStream.toByteArray());
	}

	private static HttpURLConnection openConnection(String paramString)
	{
		try {
			URL localURL = new URL(paramString);
			HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
			// Connection attempts give up after 16 seconds. No read timeout is set.
			localHttpURLConnection.setConnectTimeout(16000);

			return localHttpURLConnection;
		} catch (Exception localException) {
			throw new RuntimeException(localException);
		}
	}
}
