/*
 * Settings screen. On creation it binds its views, shows the current size of the app cache
 * directory and registers an update listener. Row clicks clear the cache on a background thread,
 * start an update, open feedback or the about screen, or log out by clearing the login flag and
 * restarting at the login screen. The update listener is set statically on the agent, so onDestroy
 * removes it.
 */
package com.zentelor.stylist.ui.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.about.AboutActivity;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.ui.login.LoginActivity;
import com.zentelor.stylist.utils.FileUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import static com.zentelor.stylist.utils.KeyStore.IS_LOGIN;

public class SettingActivity extends AnalyticsOnlyActivity {
    @InjectView(R.id.cache_size) TextView cacheSize;

    @Override
    protected List<Object> getModules() {
        return Arrays.asList((Object) new SettingModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        ButterKnife.inject(this);
        setTitle("设置");

        // Shows the size measured at this moment. checkUpdate only registers the listener and does
        // not itself start a check.
        refreshCacheSize();
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The agent holds the listener statically and the listener refers to this activity, so
        // clearing it here stops callbacks once the screen is gone.
        UmengUpdateAgent.setUpdateListener(null);
    }

    private void refreshCacheSize() {
        cacheSize.setText(formatCacheSize());
    }

    private void checkUpdate() {
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Status 1 and status 3 each show a toast; every other status is ignored.
                switch (updateStatus) {
                    case 1:
                        showToast("目前已是最新版本");
                        break;
                    case 3:
                        showToast("连接超时");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String formatCacheSize() {
        DecimalFormat format = new DecimalFormat("#0.00");
        double cacheSizeBytes = FileUtils.getDirSize(getCacheDir());
        // Dividing the bytes twice by 1024 gives megabytes. For example, 1572864 bytes becomes 1.5
        // and prints as "1.50M", and a size of 0 prints as "0.00M".
        return format.format(cacheSizeBytes / 1024 / 1024) + "M";
    }

    @OnClick(R.id.cache)
    void clearCache() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Deletion runs off the main thread. onPostExecute then runs on the main thread,
                // where cacheSize may be updated.
                FileUtils.deleteDir(getCacheDir().getAbsolutePath(), true);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Writes the zero value directly instead of measuring the directory again.
                cacheSize.setText("0.00M");
                showToast("缓存清除完毕");
            }
        }.execute();
    }

    @OnClick(R.id.update)
    void updateApp() {
        UmengUpdateAgent.b(this);
    }

    @OnClick(R.id.feedback)
    void openFeedback() {
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.f();
    }

    @OnClick(R.id.about)
    void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.logout)
    void logout() {
        putBoolean(IS_LOGIN, false);
        Intent intent = new Intent(this, LoginActivity.class);
        // IS_LOGIN is cleared first. NEW_TASK combined with CLEAR_TASK then removes every activity
        // already in the task, so pressing Back on the login screen cannot return to settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
