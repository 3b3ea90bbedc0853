/*
 * Binds RegisterActivity's layout views to its fields and connects the two buttons' clicks to its
 * handler methods. inject must run after the content view is set, because each lookup requires the
 * view to exist and fails with the quoted description otherwise. reset sets the field references
 * back to null.
 */
package com.zentelor.stylist.ui.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

public class RegisterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
        target.mPhoneEt = (EditText) finder.findRequiredView(source, R.id.phone, "field 'mPhoneEt'");
        target.mPasswordEt = (EditText) finder.findRequiredView(source, R.id.password, "field 'mPasswordEt'");
        target.mVerifyCodeEt = (EditText) finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCodeEt'");
        View view = finder.findRequiredView(source, R.id.obtain_verify_code, "field 'mObtainVerifyCodeBtn' and method 'onObtainVerifyCode'");
        target.mObtainVerifyCodeBtn = (Button) view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not fire two
        // code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onObtainVerifyCode();
            }
        });
        // The next button is looked up only to attach its listener and no field keeps it, so reset
        // has nothing to clear for it.
        finder.findRequiredView(source, R.id.next, "method 'onNext'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
    }

    public static void reset(RegisterActivity target) {
        target.mPhoneEt = null;
        target.mPasswordEt = null;
        target.mVerifyCodeEt = null;
        target.mObtainVerifyCodeBtn = null;
    }
}
