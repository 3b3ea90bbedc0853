/*
 * Application subclass that, at startup, builds the dependency graph from the modules returned by
 * modules() and injects itself from it. It then fills a table that maps activity class names to
 * display titles. Screens read a title with getActivityTitle or build a child graph with
 * extendGraph. Both read fields that are only assigned in onCreate, so neither may be called
 * before onCreate has run.
 */
package com.zentelor.stylist;

import android.app.Application;

import com.zentelor.stylist.ui.about.AboutActivity;
import com.zentelor.stylist.ui.collect.CollectActivity;
import com.zentelor.stylist.ui.color.ColorActivity;
import com.zentelor.stylist.ui.color.ColorRecommendActivity;
import com.zentelor.stylist.ui.color.ColorWaitActivity;
import com.zentelor.stylist.ui.data.DataActivity;
import com.zentelor.stylist.ui.history.HistoryActivity;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.ui.login.LoginActivity;
import com.zentelor.stylist.ui.login.agreement.UserAgreementActivity;
import com.zentelor.stylist.ui.login.forget.ForgetActivity;
import com.zentelor.stylist.ui.login.phone.PhoneLoginActivity;
import com.zentelor.stylist.ui.login.register.RegisterActivity;
import com.zentelor.stylist.ui.setting.SettingActivity;
import com.zentelor.stylist.ui.user.ModifyUserNameActivity;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class App extends Application {
    /**
     * Root graph, assigned once in onCreate and used as the parent of every graph that extendGraph
     * returns.
     */
    private ObjectGraph objectGraph;

    /**
     * Keyed by the fully qualified name from Class.getName(), so callers must pass that same form
     * to getActivityTitle.
     */
    private HashMap<String, String> activityTitles;

    @Override public void onCreate() {
        super.onCreate();

        objectGraph = ObjectGraph.create(modules().toArray());

        objectGraph.inject(this);

        activityTitles = new HashMap<>();
        activityTitles.put(LoginActivity.class.getName(), "登录");
        activityTitles.put(PhoneLoginActivity.class.getName(), "手机登录");
        activityTitles.put(UserAgreementActivity.class.getName(), "用户协议");
        activityTitles.put(RegisterActivity.class.getName(), "手机注册");
        activityTitles.put(ForgetActivity.class.getName(), "忘记密码");
        activityTitles.put(HomeActivity.class.getName(), "首页");
        activityTitles.put(CollectActivity.class.getName(), "收藏");
        activityTitles.put(SettingActivity.class.getName(), "设置");
        activityTitles.put(ModifyUserNameActivity.class.getName(), "修改用户名");
        activityTitles.put(AboutActivity.class.getName(), "关于");
        activityTitles.put(HistoryActivity.class.getName(), "历史记录");

        activityTitles.put(ColorRecommendActivity.class.getName(), "测评推荐");
        activityTitles.put(ColorWaitActivity.class.getName(), "测评等待");
        activityTitles.put(ColorActivity.class.getName(), "测评取色");
        activityTitles.put(DataActivity.class.getName(), "信息卡");

    }

    public List<Object> modules() {
        // The Object cast makes Arrays.asList infer List<Object> rather than List<AppModule>,
        // which this return type would reject. The resulting list is fixed-size.
        return Arrays.asList((Object) new AppModule(this));
    }

    public ObjectGraph extendGraph(Object... modules) {
        // plus returns a new graph that keeps every root binding and adds the given modules. The
        // root graph itself is left unchanged.
        return objectGraph.plus(modules);
    }

    public String getActivityTitle(String key){
        // Returns null for any class name that onCreate did not put into the table.
        return activityTitles.get(key);
    }
}
