package com.zentelor.stylist.ui.home;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.beam.UserInfo;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.PicassoUtil;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.client.Response;

import ru.noties.debug.Debug;

/**
 * Callback for getUserInfo. It updates the drawer's name and avatar once the call succeeds.
 */
class NavigationDrawerFragment$1 extends RetrofitAuthCallback {
  final NavigationDrawerFragment fragment;

  NavigationDrawerFragment$1(NavigationDrawerFragment fragment, BaseViewI view, String tag,
      ArrayList array) {
    super(view, tag, array);
    this.fragment = fragment;
  }

  @Override
  public void success(Object o, Response response) {
    // Unchecked cast: the payload is taken to be a RetrofitBeam of UserInfo.
    onUserInfoLoaded((RetrofitBeam) o, response);
  }

  public void onUserInfoLoaded(RetrofitBeam<UserInfo> data, Response response) {
    // The superclass handling runs first, and only then is isSuccess checked.
    super.success(data, response);
    if (isSuccess) {
      Debug.d("name = " + data.data.name + " avatar = " + data.data.avatar);
      // The text is set only when the name differs from what is already shown.
      if (!fragment.mUserNameTv.getText().toString().equals(data.data.name)) {
        fragment.mUserNameTv.setText(data.data.name);
      }
      PicassoUtil.loadUserAvatar(fragment.getActivity(), data.data.avatar, fragment.mAvatarIv);
    }
  }
}
