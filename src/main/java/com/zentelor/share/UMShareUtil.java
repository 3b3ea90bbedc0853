/*
 * Shares a title, a message and an image to WeChat, WeChat Circle, QQ and Sina Weibo through the
 * Umeng social SDK. One instance, built by getInstance from the first activity, registers the
 * WeChat and QQ handlers and holds the UMSocialService. Each share call builds a platform-specific
 * content object from the current shareTitle and shareContent and hands it to that service. It
 * then passes the service a SHARE_MEDIA constant and a listener. The title and message are shared
 * mutable fields, so a setter affects every later share on any platform.
 */
package com.zentelor.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UMShareUtil {
	// 微信
	private static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
	private static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APP_SECRET";
	// QQ
	private static final String QQ_ID = "YOUR_QQ_APP_ID";
	private static final String QQ_KEY = "YOUR_QQ_APP_KEY";

	/**
	 * Application context of the activity that built the instance; the WeChat handlers and the
	 * WeChat, Circle and QQ share calls use it.
	 */
	private Context context;
	private UMSocialService socialService;

	private String shareTitle = "U搭专属你的优搭~最懂你的时尚智能搭配软件~";
	private String shareContent = "我在U搭里面看中了这件，你帮我看看呗~";
	/**
	 * Replaced on each getInstance call; after construction, only shareToSina reads it.
	 */
	private Activity activity;

	public UMShareUtil(Activity activity) {
		context = activity.getApplicationContext();
		this.activity = activity;
		defaultListener = new SimpleSnsPostListener(this.activity);
		socialService = UMServiceFactory.a("com.umeng.share");

		// Two WeChat handlers are built from the same credentials; the second differs only by the
		// extra d(true) call before i().
		UMWXHandler wxHandler = new UMWXHandler(context, WEIXIN_APPID, WEIXIN_APPSECRET);
		wxHandler.i();
		wxHandler = new UMWXHandler(context, WEIXIN_APPID, WEIXIN_APPSECRET);
		wxHandler.d(true);
		wxHandler.i();

		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, QQ_ID, QQ_KEY);
		qqSsoHandler.i();

		socialService.c().o();
	}

	private static UMShareUtil instance;

	/**
	 * The first call fixes the context, service, handlers and default listener; later calls only
	 * swap the stored activity.
	 */
	public static UMShareUtil getInstance(Activity activity) {
		if (instance == null) {
			instance = new UMShareUtil(activity);
		} else {
			instance.activity = activity;
		}

		return instance;
	}

	public UMSocialService getSocialService() {
		return socialService;
	}

	private SimpleSnsPostListener defaultListener;

	public void shareToWeixin(UMImage image, String subTitle) {
		shareToWeixin(image, subTitle, defaultListener);
	}

	/**
	 * subTitle is applied only when it is non-empty; the title and message come from the shared
	 * fields.
	 */
	public void shareToWeixin(UMImage image, String subTitle, SimpleSnsPostListener listener) {
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.d(shareTitle);
		weiXinShareContent.a(shareContent);
		if (! TextUtils.isEmpty(subTitle)) {
			weiXinShareContent.b(subTitle);
		}
		weiXinShareContent.a(image);

		socialService.a(weiXinShareContent);

		socialService.a(context, SHARE_MEDIA.i, listener);
	}

	public void shareToCircle(UMImage image, String subTitle) {
		shareToCircle(image, subTitle, defaultListener);
	}

	public void shareToCircle(UMImage image, String subTitle, SimpleSnsPostListener listener) {
		CircleShareContent circleShareContent = new CircleShareContent();
		circleShareContent.d(shareTitle);
		circleShareContent.a(shareContent);
		circleShareContent.a(image);
		if (!TextUtils.isEmpty(subTitle)) {
			circleShareContent.b(subTitle);
		}

		socialService.a(circleShareContent);

		socialService.a(context, SHARE_MEDIA.j, listener);
	}

	/**
	 * Unlike the other short overloads, this one passes a null listener instead of
	 * defaultListener, so defaultListener's toasts are not attached.
	 */
	public void shareToQQ(UMImage image, String link) {
		shareToQQ(image, link, null);
	}

	public void shareToQQ(UMImage image, String link, SimpleSnsPostListener listener) {
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.d(shareTitle);
		qqShareContent.a(shareContent);
		qqShareContent.a(image);
		if(!TextUtils.isEmpty(link)){
			qqShareContent.b(link);
		}

		socialService.a(qqShareContent);

		socialService.a(context, SHARE_MEDIA.g, listener);
	}

	public void shareToSina(UMImage image, String link) {
		shareToSina(image, link, defaultListener);
	}

	public void shareToSina(UMImage image, String link, SimpleSnsPostListener listener) {
		SinaShareContent sinaShareContent = new SinaShareContent();
		// The Sina title is the message with the link appended and no separator: message "abc" and
		// link "xyz" give "abcxyz". A null link appends nothing; an empty link is appended as
		// empty and then skipped below.
		sinaShareContent.d(shareContent + (link == null ? "" : link));
		sinaShareContent.a(shareContent);
		sinaShareContent.a(image);
		if(! TextUtils.isEmpty(link)){
			sinaShareContent.b(link);
		}

		socialService.a(sinaShareContent);

		// Passes the stored activity instead of the application context, and calls b rather than a
		// on the service.
		socialService.b(activity, SHARE_MEDIA.e, listener);
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * Listener that only shows toasts: one when a share starts and one when the result code is
	 * 200.
	 */
	public static class SimpleSnsPostListener implements SocializeListeners.SnsPostListener {
		private final Context context;

		public SimpleSnsPostListener(Context context) {
			// Keeps only the application context, so a listener that outlives its activity does
			// not hold on to it.
			this.context = context.getApplicationContext();
		}

		@Override
		public void a() {
			Toast.makeText(context, "开始分享...", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void a(SHARE_MEDIA media, int code, SocializeEntity entity) {
			// Only 200 counts as success; any other code shows no toast.
			if (code == 200) {
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
