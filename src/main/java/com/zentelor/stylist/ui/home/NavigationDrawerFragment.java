/*
 * Runs the side navigation drawer. It shows the current user's name and avatar, lets the user
 * change either, and reports the picked menu entry to the hosting activity. The host must
 * implement NavigationDrawerCallbacks, checked in onAttach. It must also call setUpDrawer before
 * the drawer is opened, closed or clicked, because drawerLayout and drawerContainerView are set
 * there. An avatar change runs as a chain of activity results: the bottom sheet choice creates
 * tempImageFile, the capture or pick result goes to a crop activity writing into that file, and
 * the crop result uploads it. Whether the drawer was ever opened is kept in shared preferences;
 * the selected position is kept in the saved instance state.
 */
package com.zentelor.stylist.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.beam.UserInfo;
import com.zentelor.stylist.ui.common.BaseActivity;
import com.zentelor.stylist.ui.common.BaseFragment;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.user.ModifyAvatarViewI;
import com.zentelor.stylist.ui.user.ModifyUserNameActivity;
import com.zentelor.stylist.utils.FileUpload;
import com.zentelor.stylist.utils.FileUtils;
import com.zentelor.stylist.utils.PicassoUtil;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;
import com.makeramen.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import retrofit.client.Response;
import ru.noties.debug.Debug;

import static com.zentelor.stylist.utils.KeyStore.UID;

public class NavigationDrawerFragment extends BaseFragment implements ModifyAvatarViewI {

    /**
     * Key in the my_app_settings preferences; it holds the string "true" once the drawer has been
     * opened.
     */
    private static final String PREF_DRAWER_LEARNED = "navigation_drawer_learned";
    /**
     * Bundle key under which currentPosition survives recreation.
     */
    private static final String PREF_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Request codes must stay distinct, because onActivityResult routes on them alone.
     */
    private static final int REQUEST_MODIFY_USER_NAME = 1;
    /**
     * Item selection is posted this many milliseconds after closeDrawer, so the close starts
     * before the host is told.
     */
    private static final int DRAWER_CLOSE_DELAY_MS = 250;
    private static final int REQUEST_PICK_IMAGE = 7;
    private static final int REQUEST_CAPTURE_IMAGE = 8;
    private static final int REQUEST_CROP_IMAGE = 9;
    /**
     * Set in onAttach and cleared in onDetach; DelayedItemSelection reads it when it runs, 250 ms
     * after a click.
     */
    NavigationDrawerCallbacks callbacks;
    ActionBarDrawerToggle drawerToggle;
    boolean userLearnedDrawer;
    @InjectViews({R.id.home, R.id.collect, R.id.shopping, R.id.data_card, R.id.history, R.id.setting})
    List<LinearLayout> menuItems;
    /**
     * Replaced on each bottom-sheet choice with a file of random name in the external cache. Crop
     * writes into it, upload reads it, and refreshAvatar displays it.
     */
    File tempImageFile;
    @Inject
    Retrofit.Api api;
    /**
     * Fixed path image.jpeg in the external cache; each camera capture overwrites it and it then
     * serves as the crop input.
     */
    Uri cameraImageUri;
    @InjectView(R.id.avatar)
    RoundedImageView mAvatarIv;
    @InjectView(R.id.user_name)
    TextView mUserNameTv;
    private View drawerContainerView;
    private DrawerLayout drawerLayout;
    /**
     * Restored from the bundle in onCreate and written back in onSaveInstanceState.
     */
    private int currentPosition = 0;
    /**
     * True after recreation from saved state; it stops setUpDrawer from opening the drawer by
     * itself.
     */
    private boolean fromSavedState;
    /**
     * Created in onCreateView on the main thread, so posted item selections run on that thread.
     */
    private Handler handler;

    /**
     * Both helpers use the same private preferences file; apply writes in the background without
     * blocking the caller.
     */
    public static void saveSetting(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_app_settings", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String loadSetting(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("my_app_settings", Context.MODE_PRIVATE);
        // Returns defaultValue when the key has never been saved.
        return settings.getString(key, defaultValue);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation_drawer_fragment, container, false);
        // Runs the view injector, which fills the view fields and click listeners; nothing may
        // touch those views before this call.
        ButterKnife.inject(this, view);
        handler = new Handler();
        cameraImageUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), "/image.jpeg"));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so the callback can write into mUserNameTv and mAvatarIv.
        loadUserInfo();
    }

    /**
     * Reads the user id through the host, which must be a BaseActivity and a BaseViewI. With a
     * null or empty id no request is sent and the views keep their layout values. The id also
     * goes, with the tag getUserInfo, to the callback's base class.
     */
    private void loadUserInfo() {
        String uid = ((BaseActivity) getActivity()).loadString(UID);
        if (!TextUtils.isEmpty(uid)) {
            ArrayList<String> objects = new ArrayList<>();
            objects.add(uid);
            UserInfoCallback callback = new UserInfoCallback(this, (BaseViewI) getActivity(),
                    "getUserInfo", objects);
            api.getUserInfo(uid, callback);
        }
    }

    @OnClick(R.id.avatar)
    void onAvatarClick() {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.MyBottomSheetDialog);
        // Item ids from the modify_avatar menu reach AvatarSourceClick as itemId.
        builder.sheet(R.menu.modify_avatar).listener(new AvatarSourceClick(this));
        final BottomSheet sheet = builder.build();
        // Touching outside cancels the sheet with no choice, so no temp file is made.
        sheet.setCanceledOnTouchOutside(true);
        sheet.show();
    }


    @OnClick(R.id.modify_user_name)
    void onModifyUserNameClick() {
        Intent intent = new Intent(getActivity(), ModifyUserNameActivity.class);
        startActivityForResult(intent, REQUEST_MODIFY_USER_NAME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.d("");
        // Any other result code, such as a cancel, changes nothing, so crop and upload happen only
        // after a successful step.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE_IMAGE:
                    // The photo is read from cameraImageUri, where the capture intent was told to
                    // write, not from data.
                    cropImage(cameraImageUri);
                    break;
                case REQUEST_PICK_IMAGE:
                    // The album returns the picked content URI in data; a null intent or URI ends
                    // the chain here.
                    if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            cropImage(imageUri);
                        }
                    }
                    break;
                case REQUEST_CROP_IMAGE:
                    // Uploads only if the crop wrote the file; the fragment itself is passed as
                    // the ModifyAvatarViewI for the upload.
                    if (tempImageFile.exists()) {
                        ((BaseActivity) getActivity()).showWaiting();
                        FileUpload.upload(this, (BaseViewI) getActivity(), api, tempImageFile, FileUpload.Type.AVATAR.toString());
                    }
                    break;
                case REQUEST_MODIFY_USER_NAME:
                    // The new name comes back in the user_name extra; it is shown and followed by
                    // a toast and hideWaiting.
                    String userName = data.getStringExtra("user_name");
                    mUserNameTv.setText(userName);
                    ((BaseActivity) getActivity()).showToast("昵称修改成功");
                    ((BaseActivity) getActivity()).hideWaiting();
                    break;
            }
        }
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 600 by 600 from uri. With return-data
     * false the image is written to tempImageFile instead of coming back in the intent, and it is
     * read under REQUEST_CROP_IMAGE. tempImageFile must already be set by AvatarSourceClick.
     */
    public void cropImage(Uri uri) {
        Debug.d(tempImageFile.getAbsolutePath());
        // The file is created before its URI is handed to the crop activity as the output target.
        FileUtils.createFile(tempImageFile);
        final Uri outputUri = Uri.fromFile(tempImageFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    @OnClick(R.id.container)
    void onContainerClick() {

    }

    @OnClick({R.id.home, R.id.collect, R.id.shopping, R.id.data_card, R.id.history, R.id.setting})
    void onDrawerItemClick(View v) {
        // indexOf matches against the menuItems order, so tapping data_card gives 3; a view not in
        // the list would give -1.
        final int position = menuItems.indexOf(v);
        // Posted before the close starts and delivered 250 ms later on the main thread.
        handler.postDelayed(new DelayedItemSelection(this, position), DRAWER_CLOSE_DELAY_MS);
        drawerLayout.closeDrawer(drawerContainerView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is stored as a string; Boolean.valueOf gives true only for "true", ignoring
        // case, and false for "false", a missing key or any other text.
        userLearnedDrawer = Boolean.valueOf(loadSetting(getActivity(), PREF_DRAWER_LEARNED, "false"));
        if (savedInstanceState != null) {
            // getInt yields 0 if the key is absent.
            currentPosition = savedInstanceState.getInt(PREF_SELECTED_POSITION);
            fromSavedState = true;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast fails on attach rather than at the first click, and the exception is
            // rethrown with a message naming the required interface.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * fragmentId names the drawer's container in the activity layout. The drawer opens by itself
     * only on a first run: never opened before and not restored from saved state.
     */
    public void setUpDrawer(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerToggle = new MenuRefreshingToggle(this, getActivity(),
                this.drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close);

        if (!userLearnedDrawer && !fromSavedState) {
            this.drawerLayout.openDrawer(drawerContainerView);
        }


        // Posted to the drawer's queue, so syncState runs after the current message and sees the
        // state set by openDrawer above.
        this.drawerLayout.post(new ToggleStateSync(this));

        // setDrawerListener holds one listener, so the toggle replaces any listener set earlier.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(drawerContainerView);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(drawerContainerView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    public boolean isDrawerOpen() {
        // Returns false before setUpDrawer, while drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerContainerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Needs setUpDrawer to have run, because drawerToggle is created there.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PREF_SELECTED_POSITION, currentPosition);
    }

    @Override
    public void refreshAvatar() {
        Debug.d("onModifySuccess");
        // Shows the cropped file from tempImageFile, and does so only when that file exists.
        if (tempImageFile.exists()) {
            ((BaseActivity) getActivity()).showToast("头像修改成功");
            PicassoUtil.loadAvatarFile(getActivity(), tempImageFile, mAvatarIv);
        }
    }

    /**
     * Static nested callback holding the fragment explicitly. Its base class handles the response
     * in super.success and sets isSuccess; the views change only when that flag is true.
     */
    static class UserInfoCallback extends RetrofitAuthCallback {
        final NavigationDrawerFragment fragment;

        UserInfoCallback(NavigationDrawerFragment fragment, BaseViewI view, String tag,
                ArrayList array) {
            super(view, tag, array);
            this.fragment = fragment;
        }

        @Override
        public void success(Object o, Response response) {
            // The raw response object is cast to RetrofitBeam; its UserInfo type is unchecked.
            onUserInfoLoaded((RetrofitBeam) o, response);
        }

        public void onUserInfoLoaded(RetrofitBeam<UserInfo> data, Response response) {
            super.success(data, response);
            if (isSuccess) {
                Debug.d("name = " + data.data.name + " avatar = " + data.data.avatar);
                // The name is set only when it differs from the text already shown.
                if (!fragment.mUserNameTv.getText().toString().equals(data.data.name)) {
                    fragment.mUserNameTv.setText(data.data.name);
                }
                PicassoUtil.loadUserAvatar(fragment.getActivity(), data.data.avatar, fragment.mAvatarIv);
            }
        }
    }

    /**
     * Each choice creates a new temp file before the switch, even when itemId matches neither
     * camera nor album.
     */
    static class AvatarSourceClick implements DialogInterface.OnClickListener {
        final NavigationDrawerFragment fragment;

        AvatarSourceClick(NavigationDrawerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int itemId) {
            File cacheDir = fragment.getActivity().getExternalCacheDir();
            // The random UUID name gives each choice a distinct file in the external cache.
            fragment.tempImageFile = new File(cacheDir, "/" + UUID.randomUUID() + ".jpeg");
            switch (itemId) {
                case R.id.camera:
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to the fixed cameraImageUri and not to tempImageFile; the
                    // crop step later writes into tempImageFile.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraImageUri);
                    fragment.startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
                    break;
                case R.id.album:
                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK, null);
                    pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    fragment.startActivityForResult(pickImageIntent, REQUEST_PICK_IMAGE);
                    break;
            }
        }
    }

    static class DelayedItemSelection implements Runnable {
        final NavigationDrawerFragment outerFragment;
        final int position;

        DelayedItemSelection(NavigationDrawerFragment fragment, int position) {
            outerFragment = fragment;
            this.position = position;
        }

        @Override
        public void run() {
            // callbacks is read when the runnable runs, not when the click happened.
            outerFragment.callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    /**
     * After each open or close it invalidates the options menu so the host rebuilds its toolbar
     * items; isAdded skips this when the fragment has no activity.
     */
    static class MenuRefreshingToggle extends ActionBarDrawerToggle {
        final NavigationDrawerFragment fragment;

        MenuRefreshingToggle(NavigationDrawerFragment fragment, Activity activity,
                DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
                int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
            this.fragment = fragment;
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            if (fragment.isAdded()) {
                fragment.getActivity().invalidateOptionsMenu();
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            if (fragment.isAdded()) {
                // Only the first call saves the flag.
                if (!fragment.userLearnedDrawer) {

                    // The in-memory flag is set too, so later opens skip the preference write.
                    fragment.userLearnedDrawer = true;
                    saveSetting(fragment.getActivity(), PREF_DRAWER_LEARNED, "true");
                }
                fragment.getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * syncState aligns the toolbar's drawer icon with the drawer's current open or closed state.
     */
    static class ToggleStateSync implements Runnable {
        final NavigationDrawerFragment fragment;

        ToggleStateSync(NavigationDrawerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.drawerToggle.syncState();
        }
    }
}
