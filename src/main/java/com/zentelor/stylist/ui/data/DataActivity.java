/*
 * Edits a card of photos and appearance choices on one screen: three photo slots, age, province
 * and job spinners, single-choice face color, face shape and body pickers, and multi-choice
 * styles, with an animated completeness bar. The presenter loads the card and calls showDataCard,
 * which fills the views and keeps a snapshot for change detection. Each click changes the
 * in-memory card and redraws completeness. A photo goes from camera or album through the crop
 * intent into cropFile, then to upload, and its slot holds a marker until updateImage writes the
 * URL. Saving drops empty and marker slots and hands the card to the presenter.
 */
package com.zentelor.stylist.ui.data;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.DataCard;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.FileUpload;
import com.zentelor.stylist.utils.FileUtils;
import com.zentelor.stylist.utils.PicassoUtil;
import com.zentelor.stylist.utils.net.Retrofit;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import ru.noties.debug.Debug;

public class DataActivity extends AnalyticsOnlyActivity implements DataModifyImageViewI, DataViewI {

    private static final String IMAGE_MIME_TYPE = "image/*";

    /**
     * Request codes let onActivityResult tell which of the three started activities answered.
     */
    private static final int REQUEST_PICK = 7;

    private static final int REQUEST_CAMERA = 8;

    private static final int REQUEST_CROP = 9;

    /** Stands in a cropped slot until its upload answers with the URL. */
    private static final String PHOTO_MARKER = "替换了";

    /**
     * The slot view and index the user last tapped. A crop result loads into this view and
     * replaces this photo index, and the index survives process death through onSaveInstanceState.
     */
    private ImageView pickedImage;

    private int pickedImageIndex;

    @InjectView(R.id.age) AgeSpinner age;

    @InjectView(R.id.province) ProvinceSpinner province;

    @InjectView(R.id.job) JobSpinner job;

    @InjectView(R.id.color_progress) ImageView colorProgress;

    @InjectView(R.id.number_progress) TextView numberProgress;

    @InjectViews({R.id.face_color_1, R.id.face_color_2, R.id.face_color_3, R.id.face_color_4}) List<View> faceColorLayouts;

    @InjectViews({R.id.face_color_mark_1, R.id.face_color_mark_2, R.id.face_color_mark_3, R.id.face_color_mark_4}) List<View> faceColorMarks;

    @InjectViews({R.id.face_shape_1, R.id.face_shape_2, R.id.face_shape_3, R.id.face_shape_4, R.id.face_shape_5, R.id.face_shape_6}) List<View> faceShapeLayouts;

    @InjectViews({
            R.id.face_shape_mark_1, R.id.face_shape_mark_2, R.id.face_shape_mark_3, R.id.face_shape_mark_4, R.id.face_shape_mark_5, R.id.face_shape_mark_6
    }) List<View> faceShapeMarks;

    @InjectViews({
            R.id.style_1, R.id.style_2, R.id.style_3, R.id.style_4, R.id.style_5, R.id.style_6, R.id.style_7, R.id
            .style_8, R.id.style_9, R.id.style_10, R.id.style_11, R.id.style_12
    }) List<View> styleViews;

    @InjectViews({R.id.body_1, R.id.body_2, R.id.body_3, R.id.body_4, R.id.body_5}) List<View> bodyLayouts;

    @InjectViews({R.id.body_mark_1, R.id.body_mark_2, R.id.body_mark_3, R.id.body_mark_4, R.id.body_mark_5}) List<View> bodyMarks;

    @InjectViews({R.id.image_1, R.id.image_2, R.id.image_3}) List<ImageView> avatarImages;

    @Inject DataPresenter dataPresenter;

    @Inject Retrofit.Api api;

    /**
     * The x position colorProgress was last animated to; the next animation starts here.
     */
    int progressWidth;

    /**
     * The last percentage drawn, used as the next animation's start value and to size its
     * duration.
     */
    int progressValue;

    /**
     * Replaced wholesale by showDataCard; until then, clicks edit this empty card.
     */
    DataCard card = new DataCard();

    /**
     * Snapshot taken after the photos are padded, compared by isNeedSave when leaving with the
     * home button.
     */
    private DataCard originalCard;

    /**
     * Each name list is index-aligned with its view list, so position i in faceColorLayouts names
     * faceColorNames entry i.
     */
    private List<String> styleNames = new ArrayList<>();

    private List<String> faceColorNames = new ArrayList<>();

    private List<String> faceShapeNames = new ArrayList<>();

    private List<String> bodyNames = new ArrayList<>();

    /**
     * The marks currently shown, one per single-choice group; each is null until a choice is
     * loaded or clicked.
     */
    private View selectedFaceColorMark;

    private View selectedFaceShapeMark;

    private View selectedBodyMark;

    /**
     * Output file for the next crop. A fresh random name is made at start and after each crop
     * result.
     */
    private File cropFile;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_layout);
        // Views are bound here, before the restore branch reads avatarImages.
        ButterKnife.inject(this);
        setTitle("信息卡");

        // Camera shots always go to the same cache file, which startCrop then reads as input.
        cameraUri = Uri.fromFile(new File(getExternalCacheDir(), "/" + "image" + ".jpeg"));
        cropFile = new File(getExternalCacheDir(), "/" + UUID.randomUUID() + ".jpeg");
        if (savedInstanceState != null) {
            // The camera or crop app may outlive this process: the tapped slot and the crop file
            // come back, and the slots wait for the card to load.
            pickedImageIndex = savedInstanceState.getInt("pickedImageIndex");
            pickedImage = avatarImages.get(pickedImageIndex);
            cropFile = new File(savedInstanceState.getString("cropFile"));
            card.photo.addAll(Arrays.asList("", "", ""));
        }

        loadOptionArrays();

        // Runs after the name lists are filled, so they exist when showDataCard looks up
        // selections in them.
        loadCard();
    }

    /**
     * 读取选项列表 用于存储数据
     */
    private void loadOptionArrays() {
        String[] strings = getResources().getStringArray(R.array.style_array);

        for (String s : strings) {
            styleNames.add(s);
        }

        strings = getResources().getStringArray(R.array.face_color_array);

        for (String s : strings) {
            faceColorNames.add(s);
        }

        strings = getResources().getStringArray(R.array.face_shape_array);

        for (String s : strings) {
            faceShapeNames.add(s);
        }

        strings = getResources().getStringArray(R.array.body_array);

        for (String s : strings) {
            bodyNames.add(s);
        }
    }

    /**
     * Drops empty photo slots, and those whose upload has not answered, before saving. Example:
     * ["a", "", "b"] is saved as ["a", "b"].
     */
    final void saveCard() {
        // Removing shifts later items left, so i steps back and the bound shrinks by removeTimes.
        // size is read once, before the loop.
        final int size = card.photo.size();
        int removeTimes = 0;
        for (int i = 0; i < size - removeTimes; i++) {
            String path = card.photo.get(i);

            if (TextUtils.isEmpty(path) || PHOTO_MARKER.equals(path)) {
                card.removePhoto(path);
                removeTimes++;
                i--;
            }
        }

        dataPresenter.saveDataCard(card);
    }

    private void loadCard() {
        dataPresenter.loadDataCard();
    }

    @Override
    public void showDataCard(final DataCard dataCard) {
        Debug.e();

        card = dataCard;

        //照片列表补足三个位置
        int photoSize = card.photo.size();
        // Pads to three slots so each avatarImages index can be replaced; a card with one photo
        // gets two empty strings.
        for (int i = photoSize; i < 3; i++) {
            card.addPhoto("");
        }

        // Copied after padding, so the snapshot and the card start with the same photo list.
        originalCard = new DataCard(dataCard);

        age.bind(this, dataCard);
        province.bind(this, dataCard);
        job.bind(this, dataCard);

        for (int i = 0; i < dataCard.photo.size(); i++) {
            PicassoUtil.loadImageIfNotEmpty(this, dataCard.photo.get(i), avatarImages.get(i));
        }

        int index;

        // A stored value not in the options array gives -1 and leaves every mark in that group
        // hidden.
        index = faceColorNames.indexOf(dataCard.skin);
        if (index != -1) {
            View view = faceColorMarks.get(index);
            view.setVisibility(View.VISIBLE);
            selectedFaceColorMark = view;
        }

        index = faceShapeNames.indexOf(dataCard.faceShape);
        if (index != -1) {
            View view = faceShapeMarks.get(index);
            view.setVisibility(View.VISIBLE);
            selectedFaceShapeMark = view;
        }

        index = bodyNames.indexOf(dataCard.bodyShape);
        if (index != -1) {
            View view = bodyMarks.get(index);
            view.setVisibility(View.VISIBLE);
            selectedBodyMark = view;
        }

        // Styles are highlighted by their position in the style array, while onStyleClick toggles
        // them by the view's text.
        for (String s : dataCard.style) {
            index = styleNames.indexOf(s);
            if (index != -1) {
                styleViews.get(index).setBackgroundResource(R.drawable.data_style_selected_selector);
            }
        }

        //加载动画
        colorProgress.postDelayed(new Runnable() {
            @Override public void run() {
                showCompleteness(dataCard.completeness);
            }
        }, 800);
    }

    @OnClick({R.id.image_1, R.id.image_2, R.id.image_3})
    void onImageClick(ImageView imageView) {
        pickedImage = imageView;
        // Position in avatarImages, 0 to 2, names the photo slot that a crop result replaces.
        pickedImageIndex = avatarImages.indexOf(imageView);

        BottomSheet.Builder builder = new BottomSheet.Builder(this, R.style.MyBottomSheetDialog)
                .sheet(R.menu.modify_avatar)
                .listener(new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, final int which) {
                        // which is the id of the chosen sheet menu item; any other item does
                        // nothing.
                        switch (which) {
                            case R.id.camera:
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full image to cameraUri instead of
                                // returning it in the result.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                startActivityForResult(intent, REQUEST_CAMERA);
                                break;
                            case R.id.album:
                                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
                                startActivityForResult(intent1, REQUEST_PICK);
                                break;
                        }
                    }
                });

        BottomSheet bottomSheet = builder.build();
        bottomSheet.setCanceledOnTouchOutside(true);
        bottomSheet.show();
    }

    Uri cameraUri;

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.d("");
        // Cancelled or failed results are ignored, so the slot and the card stay as they were.
        if (resultCode == RESULT_OK) {
            Uri uri;

            switch (requestCode) {
                case REQUEST_CAMERA:

                    // The picture is already at cameraUri, so the returned intent is not read.
                    startCrop(cameraUri);
                    break;

                case REQUEST_PICK:

                    // An album result without an intent or a URI starts no crop.
                    if (data == null) {
                        break;
                    }

                    uri = data.getData();

                    if (uri == null) {
                        break;
                    }

                    startCrop(uri);
                    break;
                case REQUEST_CROP:

                    // If the crop app wrote no file, nothing is shown, uploaded or marked.
                    if (cropFile.exists()) {
                        // RGB_565 takes two bytes per pixel, so a 600 by 900 crop needs about 1.1
                        // MB instead of 2.2 MB.
                        Picasso.with(this)
                                .load(cropFile)
                                .config(Bitmap.Config.RGB_565)
                                .into(pickedImage);

                        // The slot index goes with the upload so the URL can be written back to
                        // the same slot.
                        FileUpload.upload(this, this, api, cropFile, FileUpload.Type.DATA_CARD.toString(), pickedImageIndex);

                        // A non-empty marker counts in completeness until the upload's URL
                        // replaces it.
                        card.replacePhoto(PHOTO_MARKER, pickedImageIndex);
                    }
                    // Runs even when no crop file exists, redrawing the bar from the card as it
                    // stands.
                    pickedImage.postDelayed(new Runnable() {
                        @Override public void run() {
                            showCompleteness(card.getCompleteness());
                        }
                    }, 500);

                    // A new name for the next crop, so it does not write over the file just loaded
                    // and uploaded.
                    cropFile = new File(getExternalCacheDir(), "/" + UUID.randomUUID() + ".jpeg");

                    break;
            }
        }
    }

    public void startCrop(Uri uri) {
        Debug.d(cropFile.getAbsolutePath());
        FileUtils.prepareFile(cropFile);

        Uri imageUri = Uri.fromFile(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_MIME_TYPE);
        intent.putExtra("crop", "true");
        // Requests a 2:3 crop scaled to 600 by 900, which keeps that ratio.
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 900);
        // With return-data off, the crop app is asked to write to cropFile through EXTRA_OUTPUT
        // instead of putting a bitmap in the result.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @OnClick({R.id.face_color_1, R.id.face_color_2, R.id.face_color_3, R.id.face_color_4})
    void onFaceColorClick(RelativeLayout layout) {
        // Child 1 is the check mark. The comparison works only while this child is the same view
        // faceColorMarks holds, which showDataCard stores as selected.
        View view = layout.getChildAt(1);

        if (view != selectedFaceColorMark) {
            view.setVisibility(View.VISIBLE);
            if (selectedFaceColorMark != null) {
                selectedFaceColorMark.setVisibility(View.GONE);
            }

            selectedFaceColorMark = view;

            card.setSkin(faceColorNames.get(faceColorLayouts.indexOf(layout)));
        }

        // Runs on every click, even when the tapped choice was already selected.
        showCompleteness(card.getCompleteness());
    }

    @OnClick({R.id.face_shape_1, R.id.face_shape_2, R.id.face_shape_3, R.id.face_shape_4, R.id.face_shape_5, R.id.face_shape_6})
    void onFaceShapeClick(RelativeLayout layout) {
        // Face shape and body layouts keep their mark at child 2.
        View view = layout.getChildAt(2);

        if (view != selectedFaceShapeMark) {
            view.setVisibility(View.VISIBLE);

            if (selectedFaceShapeMark != null) {
                selectedFaceShapeMark.setVisibility(View.GONE);
            }

            selectedFaceShapeMark = view;

            card.setFaceShape(faceShapeNames.get(faceShapeLayouts.indexOf(layout)));
        }

        showCompleteness(card.getCompleteness());
    }

    @OnClick({R.id.body_1, R.id.body_2, R.id.body_3, R.id.body_4, R.id.body_5})
    void onBodyClick(RelativeLayout layout) {
        View view = layout.getChildAt(2);

        if (view != selectedBodyMark) {
            view.setVisibility(View.VISIBLE);
            if (selectedBodyMark != null) {
                selectedBodyMark.setVisibility(View.GONE);
            }

            selectedBodyMark = view;

            // For example, body_3 is index 2 in bodyLayouts and sets bodyNames entry 2.
            card.setBodyShape(bodyNames.get(bodyLayouts.indexOf(layout)));
        }

        showCompleteness(card.getCompleteness());
    }

    @OnClick({
            R.id.style_1, R.id.style_2, R.id.style_3, R.id.style_4, R.id.style_5, R.id.style_6,
            R.id.style_7, R.id.style_8, R.id.style_9, R.id.style_10, R.id.style_11, R.id.style_12
    })
    void onStyleClick(TextView view) {
        String style = view.getText().toString();

        // Toggles by text: a style already on the card is removed; otherwise it is added.
        if (card.getStyle().contains(style)) {
            //删除某个选项
            card.removeStyle(style);
            view.setBackgroundResource(R.drawable.data_style_selector);

            // After a removal, the bar is redrawn only when no style remains.
            if (card.getStyle().size() == 0) {
                showCompleteness(card.getCompleteness());
            }
        } else {
            card.addStyle(style);
            view.setBackgroundResource(R.drawable.data_style_selected_selector);

            if (card.getStyle().size() > 0) {
                showCompleteness(card.getCompleteness());
            }
        }
    }

    @Override public void showCompleteness(int total) {
        int previousWidth = progressWidth;

        // 100 takes the full width directly, so truncation cannot leave the bar a pixel short.
        // Otherwise a width of 300 px and a total of 40 give 300 / 100 * 40 = 120.
        if (total == 100) {
            progressWidth = colorProgress.getWidth();
        } else {
            progressWidth = (int) (colorProgress.getWidth() / 100D * total);
        }

        // 15 ms per point of change: going from 40 to 70 takes 450 ms, and no change gives a
        // zero-length animation.
        int time = Math.abs(total - progressValue) * 15;

        // The bar is moved along x from the old width to the new one rather than resized.
        ObjectAnimator.ofFloat(colorProgress, "x", previousWidth, progressWidth)
                .setDuration(time)
                .start();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(progressValue, total);
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                numberProgress.setText(value + "%");
            }
        });
        valueAnimator.start();

        // Stored at once, so a call during a running animation starts from this target, not from
        // the number on screen.
        progressValue = total;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Saves, closes the screen and shows a toast, as the leave prompt's 保存 does.
            case R.id.save:
                saveCard();
                finish();
                showToast("信息卡保存成功");
                return true;

            case android.R.id.home:
                // Asks before leaving only when the card differs from the loaded snapshot. The
                // negative button leaves without saving.
                if (card.isNeedSave(originalCard)) {
                    new MaterialDialog.Builder(DataActivity.this)
                            .content("保存信息卡，一切为了完美")
                            .positiveText("保存")
                            .negativeText("退出")
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override public void onPositive(final MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    saveCard();
                                    finish();
                                    showToast("信息卡保存成功");
                                }

                                @Override public void onNegative(final MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    finish();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pickedImageIndex", pickedImageIndex);
        // Read back in onCreate, so a crop result after process death still finds its file.
        outState.putString("cropFile", cropFile.getPath());
    }

    @Override public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.data_card, menu);
        return true;
    }

    @Override protected List<Object> getModules() {
        // The activity is passed as both DataModule constructor arguments.
        return Arrays.<Object>asList(new DataModule(this, this));
    }

    @Override public void updateImage(final String url, final int index) {
        Debug.e();
        // Writes the uploaded URL over the marker in that slot, so saveCard keeps it.
        card.replacePhoto(url, index);
    }
}
