/*
 * Hosts the home screen: it shows the injected RecommendFragment in the container, sends
 * navigation-drawer picks to other screens, and runs the photo flow behind the color menu item.
 * That flow starts with a bottom-sheet choice of album or camera, passes through onActivityResult
 * and cropImage into CropImageActivity, and after a successful crop opens ColorActivity with the
 * cropped file. photoFile ties these steps together: the sheet listener sets it, cropImage passes
 * it as the crop target, and the crop result checks that it exists. The back key closes an open
 * drawer first and otherwise needs two presses to exit.
 */
package com.zentelor.stylist.ui.home;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.collect.CollectActivity;
import com.zentelor.stylist.ui.color.ColorActivity;
import com.zentelor.stylist.ui.common.AnalyticsFragmentActivity;
import com.zentelor.stylist.ui.common.CropImageActivity;
import com.zentelor.stylist.ui.data.DataActivity;
import com.zentelor.stylist.ui.history.HistoryActivity;
import com.zentelor.stylist.ui.recommend.RecommendFragment;
import com.zentelor.stylist.ui.setting.SettingActivity;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.model.TradeResult;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import ru.noties.debug.Debug;

public class HomeActivity extends AnalyticsFragmentActivity implements HomeViewI, NavigationDrawerCallbacks {

    private Toolbar toolbar;
    private NavigationDrawerFragment navigationDrawerFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero means none yet,
     * so the first press only shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Package-visible rather than private so the injection adapter in this package can assign it;
     * onCreate and drawer position 0 both place this same instance in the container.
     */
    @Inject
    RecommendFragment mRecommendFragment;

    private final static String IMAGE_MIME_TYPE = "image/*";
    /**
     * Request codes that tell apart the three results handled in onActivityResult.
     */
    private final static int REQUEST_PICK_IMAGE = 7;
    private final static int REQUEST_CAPTURE_IMAGE = 8;
    private final static int REQUEST_CROP_IMAGE = 9;

    /**
     * Target file for the cropped image, given a new random UUID name each time a sheet option is
     * chosen; it stays null until the first choice.
     */
    File photoFile;
    /**
     * Fixed output location handed to the camera app; it is set once in onCreate and reused for
     * every capture, so each capture overwrites the same image.jpeg.
     */
    Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        initToolbarAndDrawer();
        // Shows the recommendation list as the starting content.
        replaceFragment(mRecommendFragment);
        //拍摄照片路径
        photoUri = Uri.fromFile(new File(getExternalCacheDir(), "/image.jpeg"));
        //开启自动更新
        UmengUpdateAgent.c(this);
    }

    private void initToolbarAndDrawer() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.toolbar_elevation));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        navigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        // The toolbar must be found and installed before this call because it is passed to the
        // drawer.
        navigationDrawerFragment.setUpDrawer(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), toolbar);
    }

    @Override
    protected List<Object> getModules() {
        // Supplies a HomeModule built with this activity as its HomeViewI, so the presenters it
        // provides report back to this screen.
        return Arrays.<Object>asList(new HomeModule(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The color item opens a bottom sheet that offers album or camera as the image source.
            case R.id.color:
                BottomSheet.Builder builder = new BottomSheet.Builder(this, R.style.MyBottomSheetDialog);
                builder.sheet(R.menu.modify_avatar).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface bottomSheet, int which) {
                        final HomeActivity activity = HomeActivity.this;
                        // A fresh UUID name for each choice keeps every crop result in its own
                        // file; a second choice gets a new name instead of reusing the first.
                        photoFile = new File(activity.getExternalCacheDir(), "/" + UUID.randomUUID() + ".jpeg");
                        Intent intent = null;
                        int requestCode = -1;
                        String hintMessage = "";
                        switch (which) {
                            case R.id.album:
                                intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
                                hintMessage = "未安装相册应用";
                                requestCode = REQUEST_PICK_IMAGE;
                                break;
                            case R.id.camera:
                                intent = new Intent();
                                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // The camera writes its photo to photoUri, which onActivityResult
                                // later hands to cropImage.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                hintMessage = "未安装拍照应用";
                                requestCode = REQUEST_CAPTURE_IMAGE;
                                break;
                        }
                        // When no installed app can handle the request, the hint toast is shown
                        // instead of starting an activity.
                        if (!canResolveIntent(intent)) {
                            Toast.makeText(activity.getApplicationContext(), hintMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            // A chooser lets the user pick among several matching apps.
                            Intent chooser = Intent.createChooser(intent, null);
                            activity.startActivityForResult(chooser, requestCode);
                        }
                    }
                });
                BottomSheet sheet = builder.build();
                sheet.setCanceledOnTouchOutside(true);
                sheet.show();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private boolean canResolveIntent(Intent intent) {
        // Flag 0 adds no extra filtering; an empty list means nothing can handle the intent.
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
        return resolveInfo.size() > 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the TaeSDK callback context, and only then are the local
        // request codes checked; results other than RESULT_OK skip the local handling.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        Debug.d("");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // Pick results carry the chosen image URI in the returned intent; a null
                    // intent or a null URI is ignored.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            cropImage(uri);
                        }
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // Capture results need no data from the returned intent because the photo was
                    // written to photoUri.
                    cropImage(photoUri);
                    break;
                case REQUEST_CROP_IMAGE:
                    // The crop result goes on only if CropImageActivity actually wrote photoFile;
                    // ColorActivity receives the file, not a URI.
                    if (photoFile.exists()) {
                        Intent intent = new Intent(this, ColorActivity.class);
                        intent.putExtra("COLOR_IMAGE",photoFile);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    public void cropImage(Uri uri) {
        Intent intent = new Intent(this, CropImageActivity.class);
        // Passes the source image and the file to write the crop into; requesting
        // REQUEST_CROP_IMAGE brings control back to onActivityResult.
        intent.putExtra("CLIP_IMAGE_FILE", uri);
        intent.putExtra("CLIP_IMAGE_FINISH_FILE", photoFile);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Positions 1 to 5 open other screens. Position 2 shows the TaeSDK cart and leaves intent
        // null, as does any position above 5, so no activity starts for them. Position 0 restores
        // the recommendation fragment, and negative positions do nothing.
        if (position >= 1) {
            Intent intent = null;
            switch (position) {
                case 1:
                    intent = new Intent(this, CollectActivity.class);
                    break;
                case 2:
                    TaeSDK.showCart(this, new TradeProcessCallback() {
                        @Override
                        public void onPaySuccess(TradeResult tradeResult) {

                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
                    break;
                case 3:
                    intent = new Intent(this, DataActivity.class);
                    break;
                case 4:
                    intent = new Intent(this, HistoryActivity.class);
                    break;
                case 5:
                    intent = new Intent(this, SettingActivity.class);
                    break;
            }
            if (intent != null)
                startActivity(intent);
        } else {
            switch (position) {
                case 0:
                    replaceFragment(mRecommendFragment);
                    break;
            }
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Replaces whatever fragment is in the container with the given one and commits the
        // transaction at once.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open drawer takes the back key and closes; the key counts as handled in both
            // branches, so the default back behaviour never runs.
            if (navigationDrawerFragment.isDrawerOpen()) {
                navigationDrawerFragment.closeDrawer();
            } else {
                handleBackPress();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    public void handleBackPress() {
        // Exiting needs two presses within 2000 ms. For example, presses at 10000 and 11500 ms
        // differ by 1500, so the second one finishes the activity. A press at 12500 after one at
        // 10000 differs by 2500, so it only shows the hint again and resets the timestamp.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
