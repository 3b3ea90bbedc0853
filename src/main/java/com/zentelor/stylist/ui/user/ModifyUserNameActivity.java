/*
 * Screen for changing the user name. Its menu action reads the text field, rejects an empty value
 * with a toast and otherwise sends the stored uid and the new name to the server. On a successful
 * reply it returns the name to the caller as the "user_name" extra with RESULT_OK and closes.
 * Otherwise it stays open.
 */
package com.zentelor.stylist.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit.client.Response;

import static com.zentelor.stylist.utils.KeyStore.UID;

public class ModifyUserNameActivity extends AnalyticsOnlyActivity {

    @InjectView(R.id.user_name) EditText userNameEt;
    /**
     * Set by injection through the module that getModules returns; modifyUserName sends its
     * request through it.
     */
    @Inject Retrofit.Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_user_name_activity);
        ButterKnife.inject(this);

        getSupportActionBar().setTitle("修改用户名");
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.asList((Object) new ModifyUserNameModule());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.modify_user_name:
                String userName = userNameEt.getText().toString();
                // Only a zero-length name is rejected; a name made of spaces passes and is sent
                // unchanged.
                if (TextUtils.isEmpty(userName)) {
                    showToast("请输入用户名");
                } else {
                    modifyUserName(userName);
                }
                // The click counts as handled whether or not a request was sent.
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.modify_user_name, menu);
        return true;
    }

    public void modifyUserName(final String userName) {
        showWaiting();

        String uid = loadString(UID);

        // Holds uid and then userName, in the order of the API call, and is handed to the callback
        // together with the call name "modifyUserInfo".
        ArrayList<String> params = new ArrayList<String>();
        params.add(uid);
        params.add(userName);

        RetrofitAuthCallback<RetrofitBeam> callback = new RetrofitAuthCallback<RetrofitBeam>(this, "modifyUserInfo", params) {
            @Override
            public void success(RetrofitBeam retrofitBeam, Response response) {
                onModifySuccess(retrofitBeam, response);
            }

            public void onModifySuccess(RetrofitBeam retrofitBeam, Response response) {
                super.success(retrofitBeam, response);

                // When the base callback marks the reply unsuccessful, no result is set and the
                // screen stays open.
                if (!isSuccess) {
                    return;
                }

                // The caller reads the new name from the "user_name" extra of this result.
                Intent data = new Intent();
                data.putExtra("user_name", userName);
                setResult(RESULT_OK, data);
                finish();
            }
        };
        // The third argument is passed as null, so nothing is sent for that field with this
        // request.
        api.modifyUserInfo(uid, userName, null, callback);
    }
}
