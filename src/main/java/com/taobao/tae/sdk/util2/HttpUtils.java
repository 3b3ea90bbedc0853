/*
 * Sends HTTP GET and POST requests whose parameters are URL-encoded form fields, and returns the
 * response body as a string. Both paths get their connection from openConnection, and
 * checkResponseCode turns any status other than 200 into a TaeException. I/O errors are wrapped in
 * RuntimeException. GET appends the buildQuery result to the URL and reads the body with
 * readStream, which decodes it as UTF-8. POST writes the same query as the request body and reads
 * the reply with readAll.
 */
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
	 * Returns the open response stream, and the caller must close it. On a non-200 status the
	 * connection is disconnected first, and then checkResponseCode throws.
	 */
	public static InputStream openStream(String url)
	{
		try
		{
			HttpURLConnection connection = openConnection(url);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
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
	public static String httpGet(String url, Map<String, String> params)
	{
		// The "?" is always added, so an empty map produces the bare url followed by "?".
		return readStream(openStream(url + "?" + buildQuery(params)));
	}
	private static String readStream(InputStream in)
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count = 0;
			while ((count = in.read(buffer, 0, 1024)) != -1)
			{
				out.write(buffer, 0, count);
			}
			return new String(out.toByteArray(), "UTF-8");
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			// Closing happens on both the success and the failure path, so the stream is never
			// left open by this method.
			if (in != null) {
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
	}

	public static String buildQuery(Map<String, String> params)
	{
		StringBuilder query = new StringBuilder();
		int index = 0;
		for (Map.Entry<String, String> entry : params.entrySet())
		{
			try
			{
				// Only values are URL-encoded, and keys are appended as given. For example,
				// {a:"1", b:"x y"} gives a=1&b=x+y, in the map's iteration order.
				query.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				// The counter detects the last entry, so no trailing "&" is written.
				if (index != params.size() - 1) {
					query.append("&");
				}
			}
			catch (UnsupportedEncodingException e)
			{
				SdkLog.logException(e);
				throw new RuntimeException(e);
			}

			index++;
		}
		return query.toString();
	}

	public static String httpPost(Map<String, String> params, String url)
	{
		// The query string is turned into bytes using the platform default charset.
		byte[] body = buildQuery(params).getBytes();

		HttpURLConnection connection = openConnection(url);

		try
		{
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.flush();
			out.close();

			int code = connection.getResponseCode();
			checkResponseCode(code);

			return readAll(connection.getInputStream());
		}
		catch (TaeException e)
		{
			throw e;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
		finally
		{
			// Runs on every path, including after the body has been read into memory.
			connection.disconnect();
		}
	}

	private static void checkResponseCode(int code)
	{
		if (code != HttpURLConnection.HTTP_OK)
			throw new TaeException(ResultCode.HTTP_REQUEST_EXCEPTION.code, "http request exception, response code: " + code);
	}

	private static String readAll(InputStream in)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try
		{
			int count;
			while ((count = in.read(buffer)) != -1)
				out.write(buffer, 0, count);
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
		// Decodes with the platform default charset, whereas readStream always uses UTF-8.
		return new String(out.toByteArray());
	}

	private static HttpURLConnection openConnection(String url)
	{
		try {
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			// Only the connect phase is limited here, to 16000 ms.
			connection.setConnectTimeout(16000);

			return connection;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
