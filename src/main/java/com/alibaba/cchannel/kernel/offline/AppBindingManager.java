/*
 * Keeps a process-wide table of app bindings and mirrors it to the AttachStore held by the
 * OfflineTaskManager. The table is keyed by a numeric index written as a string, and each value
 * maps "appID", "packageName" and, when known, "account". bind first reloads every stored
 * attachment and drops those whose package is no longer installed, then writes the new binding to
 * both the table and the store. unbind and unbindByPackage remove an entry from both, and
 * unbindByPackage also detaches the app on the channel client.
 */
package com.alibaba.cchannel.kernel.offline;

import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.cchannel.kernel.ChannelService;
import com.alibaba.cchannel.kernel.persistence.AttachStore;
import com.alibaba.cpush.client.ChannelException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppBindingManager {

	/**
	 * Static, so every instance shares one table; the concurrent map lets one thread iterate while
	 * another binds or unbinds without a ConcurrentModificationException.
	 */
	private static Map<String, Map<String, String>> bindings = new ConcurrentHashMap<String, Map<String, String>>();

	private OfflineTaskManager taskManager;

	private ChannelService channelService;

	public AppBindingManager(ChannelService service, OfflineTaskManager taskManager) {
		this.taskManager = taskManager;
		this.channelService = service;
	}

	public static Map<String, Map<String, String>> getBindings() {
		return bindings;
	}

	/**
	 * Returns true when no binding has this appid, or when an account is given and differs from
	 * the bound one; if several entries match, the last one seen in iteration order decides.
	 * Example: with a binding of appID "7" and account "a", the call gives false for (7, "a"),
	 * true for (7, "b") and false for (7, null).
	 */
	public static boolean isBindingMismatch(int appid, String account) {
		Map<String, String> binding = null;
		for (Map<String, String> candidate : bindings.values()) {
			if (String.valueOf(appid).equals(candidate.get("appID"))) {
				binding = candidate;
			}
		}
		if (account == null) {
			return binding == null;
		} else {
			return binding == null || !account.equals(binding.get("account"));
		}
	}

	/**
	 * A null or empty name counts as not installed without asking the PackageManager, and a
	 * NameNotFoundException leaves the answer false.
	 */
	private boolean isPackageInstalled(String pkg) {
		boolean answer = false;
		try {
			if (pkg != null && (!"".equals(pkg))) {
				this.channelService.getContext().getApplicationContext().getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
				answer = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return answer;
	}

	public final void unbind(int index) {
		Map<String, String> info = bindings.get(String.valueOf(index));
		bindings.remove(String.valueOf(index));
		if (info != null) {
			// The stored appID string is parsed back to an int so the persisted attachment is
			// deleted as well.
			this.taskManager.getAttachStore().removeByAppId(Integer.parseInt(info.get("appID")));
		}
	}

	public final void bind(int index, int appid, String pkg, String account) {

		AttachStore store = this.taskManager.getAttachStore();
		List<AttachInfo> attach = store.getAttachList();
		{
			// Rebuilds the table from persistence, keyed by each attachment's uid, so bindings
			// saved earlier reappear here; attachments of uninstalled packages are deleted from
			// the store instead.
			if ((attach != null) && (attach.size() > 0)) {
				for (AttachInfo info : attach) {

					Map<String, String> appInfo = new HashMap<String, String>();
					appInfo.put("appID", "" + info.getAppId());
					appInfo.put("packageName", info.getPackageName());
					appInfo.put("account", info.getAccount());

					if (isPackageInstalled(info.getPackageName())) {
						bindings.put(info.getUid() + "", appInfo);
					} else {
						store.removeByAppId(info.getAppId());
					}
				}
			}
		}

		// An existing entry for this index is updated in place, so a null account keeps whatever
		// account was already stored there.
		Map<String, String> info = bindings.get(String.valueOf(index));
		{
			if (info == null) {
				info = new HashMap<String, String>();
			}
			info.put("appID", String.valueOf(appid));
			info.put("packageName", pkg);
			if (account != null) {
				info.put("account", account);
			}
		}
		bindings.put(String.valueOf(index), info);

		AttachInfo attachInfo = new AttachInfo();
		attachInfo.setUid(index);
		attachInfo.setAppId(appid);
		attachInfo.setPackageName(pkg);
		attachInfo.setCreateTime();
		if (account != null) {
			attachInfo.setAccount(account);
		}
		store.saveAttach(attachInfo);
	}

	public final void unbindByPackage(String packageName) {
		try {
			int id = -1;
			int appId = 0;

			// Only the first entry whose package matches is taken, and its key is parsed back into
			// the index.
			for (Map.Entry<String, Map<String, String>> entry : bindings.entrySet()) {

				Map<String, String> info = entry.getValue();
				if ((info != null) && (packageName.equals(info.get("packageName")))) {
					appId = Integer.parseInt(info.get("appID"));
					id = Integer.parseInt(entry.getKey());
					break;
				}
			}

			// An id of -1 means nothing matched, which leaves the table, the store and the channel
			// untouched.
			if (id >= 0) {
				bindings.remove(String.valueOf(id));

				this.taskManager.getAttachStore().removeByAppId(appId);
				try {
					this.channelService.getChannelClient().detach(appId);
				} catch (ChannelException e) {
					Log.e("AliPush", "detach error = ", e);
				}
			}
		} catch (Throwable e) {
			Log.e("AliPush", "detach error = ", e);
		}
	}
}
