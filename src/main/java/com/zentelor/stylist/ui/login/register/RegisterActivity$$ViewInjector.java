package com.zentelor.stylist.ui.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

public class RegisterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RegisterActivity registeractivity, Object obj) {
        registeractivity.mPhoneEt = (EditText) finder.findRequiredView(obj, R.id.phone, "field 'mPhoneEt'");
        registeractivity.mPasswordEt = (EditText) finder.findRequiredView(obj, R.id.password, "field 'mPasswordEt'");
        registeractivity.mVerifyCodeEt = (EditText) finder.findRequiredView(obj, R.id.verify_code, "field 'mVerifyCodeEt'");
        View view = finder.findRequiredView(obj, R.id.obtain_verify_code, "field 'mObtainVerifyCodeBtn' and method 'onObtainVerifyCode'");
        registeractivity.mObtainVerifyCodeBtn = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                registeractivity.onObtainVerifyCode();
            }
        });
        finder.findRequiredView(obj, R.id.next, "method 'onNext'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                registeractivity.onNext();
            }
        });
    }

    public static void reset(RegisterActivity registeractivity) {
        registeractivity.mPhoneEt = null;
        registeractivity.mPasswordEt = null;
        registeractivity.mVerifyCodeEt = null;
        registeractivity.mObtainVerifyCodeBtn = null;
    }
}
