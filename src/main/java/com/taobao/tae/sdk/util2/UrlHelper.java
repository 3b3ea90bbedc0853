/*
 * Decodes URLs and rewrites the value of one named query parameter. replaceQueryParam uses
 * urlDecode to compare keys and urlEncode to write the new value. Both helpers return their input
 * unchanged when the input or the encoding is null, or when the encoding is unsupported.
 */
package com.taobao.tae.sdk.util2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlHelper
{
	protected static final String className = UrlHelper.class.getName();

	public static String urlDecode(String urlString, String encode)
	{
		String decodedString;
		if ((urlString == null) || (encode == null)) {
			decodedString = urlString;
		}
		else
			try {
				decodedString = URLDecoder.decode(urlString, encode);
			} catch (UnsupportedEncodingException e) {
				SdkLog.logException(e);
				decodedString = urlString;
			}
		return decodedString;
	}

	public static String replaceQueryParam(String urlString, String queryKey, String queryValue, String encode)
	{
		String newUrl = urlString;
		// With a null key, value or encoding, or a URL without a query, the input URL is returned
		// unchanged.
		if ((queryKey != null) && (queryValue != null) && (encode != null))
		{
			try
			{
				URL oURL = new URL(urlString);
				String strQuery = oURL.getQuery();
				if (strQuery != null)
				{
					String[] arrQueryParams = strQuery.split("&");
					if (arrQueryParams != null)
					{
						StringBuilder sb = new StringBuilder();
						for (String strQueryParam : arrQueryParams)
						{
							if (strQueryParam != null)
							{
								// Pieces without an "=" value, such as "flag" or "b=", split into
								// fewer than two parts and are dropped from the rebuilt query.
								// "a=b=c" is kept whole unless its key matches.
								String[] arrQueryParam = strQueryParam.split("=");
								if ((arrQueryParam != null) && (arrQueryParam.length >= 2))
								{
									String strKey = urlDecode(arrQueryParam[0], encode);
									// Keys are compared after decoding, and every matching pair is
									// replaced. For example, ?a=1&b=2 with key "b" and value "x y"
									// becomes ?a=1&b=x+y.
									if (queryKey.equals(strKey))
									{
										String strValue = urlEncode(queryValue, encode);
										sb.append(arrQueryParam[0]).append("=").append(strValue);
									}
									else
									{
										sb.append(strQueryParam);
									}
									sb.append("&");
								}
							}
						}
						String strNewQuery = sb.toString();
						// Removes the "&" appended after the last kept pair.
						if (strNewQuery.length() > 0) {
							strNewQuery = strNewQuery.substring(0, strNewQuery.length() - 1);
						}

						// This URI constructor quotes characters that are not legal in each
						// component, and always quotes '%' as "%25"; the parts are already encoded,
						// so their escapes are put back.
						URI oURI = new URI(oURL.getProtocol(), oURL.getUserInfo(), oURL.getHost(), oURL.getPort(), oURL.getPath(), strNewQuery, oURL.getRef());

						newUrl = oURI.toURL().toString().replace("%25", "%");
					}

				}

			}
			catch (MalformedURLException|URISyntaxException e)
			{
				// the original url is returned unchanged
			}

		}

		return newUrl;
	}

	private static String urlEncode(String source, String encode)
	{
		String encodedString;
		if ((source == null) || (encode == null))
			encodedString = source;
		else
			try {
				encodedString = URLEncoder.encode(source, encode);
			} catch (UnsupportedEncodingException e) {
				SdkLog.logException(e);
				encodedString = source;
			}
		return encodedString;
	}
}
