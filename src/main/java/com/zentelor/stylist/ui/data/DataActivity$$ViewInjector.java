package com.zentelor.stylist.ui.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

// Injector for com.zentelor.stylist.ui.data.DataActivity
public class DataActivity$$ViewInjector {
  /**
   * Fills every injected field of DataActivity and attaches one listener object to each of the 30
   * clickable views. It runs inside ButterKnife.inject, so DataActivity calls it right after
   * setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final com.zentelor.stylist.ui.data.DataActivity target, Object source) {
    // These casts run when inject is called. A layout view of another type makes inject throw
    // ClassCastException, not a later click.
    target.age = (AgeSpinner) finder.findRequiredView(source, R.id.age, "field 'age'");
    target.province = (ProvinceSpinner) finder.findRequiredView(source, R.id.province, "field 'province'");
    target.job = (JobSpinner) finder.findRequiredView(source, R.id.job, "field 'job'");
    target.colorProgress = (ImageView) finder.findRequiredView(source, R.id.color_progress, "field 'colorProgress'");
    target.numberProgress = (TextView) finder.findRequiredView(source, R.id.number_progress, "field 'numberProgress'");
    // This local is reused for each clickable view. Each view keeps its own listener, which holds
    // the activity.
    View view;
    view = finder.findRequiredView(source, R.id.image_1, "method 'onImage'");
    view.setOnClickListener(new DataActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.image_2, "method 'onImage'");
    view.setOnClickListener(new DataActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.image_3, "method 'onImage'");
    view.setOnClickListener(new DataActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.face_color_1, "method 'onFaceColor'");
    view.setOnClickListener(new DataActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.face_color_2, "method 'onFaceColor'");
    view.setOnClickListener(new DataActivity$$ViewInjector$5(target));
    view = finder.findRequiredView(source, R.id.face_color_3, "method 'onFaceColor'");
    view.setOnClickListener(new DataActivity$$ViewInjector$6(target));
    view = finder.findRequiredView(source, R.id.face_color_4, "method 'onFaceColor'");
    view.setOnClickListener(new DataActivity$$ViewInjector$7(target));
    view = finder.findRequiredView(source, R.id.face_shape_1, "method 'onFaceShape'");
    view.setOnClickListener(new DataActivity$$ViewInjector$8(target));
    view = finder.findRequiredView(source, R.id.face_shape_2, "method 'onFaceShape'");
    view.setOnClickListener(new DataActivity$$ViewInjector$9(target));
    view = finder.findRequiredView(source, R.id.face_shape_3, "method 'onFaceShape'");
    view.setOnClickListener(new DataActivity$$ViewInjector$10(target));
    view = finder.findRequiredView(source, R.id.face_shape_4, "method 'onFaceShape'");
    view.setOnClickListener(new DataActivity$$ViewInjector$11(target));
    view = finder.findRequiredView(source, R.id.face_shape_5, "method 'onFaceShape'");
    view.setOnClickListener(new DataActivity$$ViewInjector$12(target));
    view = finder.findRequiredView(source, R.id.face_shape_6, "method 'onFaceShape'");
    view.setOnClickListener(new DataActivity$$ViewInjector$13(target));
    view = finder.findRequiredView(source, R.id.body_1, "method 'onBody'");
    view.setOnClickListener(new DataActivity$$ViewInjector$14(target));
    view = finder.findRequiredView(source, R.id.body_2, "method 'onBody'");
    view.setOnClickListener(new DataActivity$$ViewInjector$15(target));
    view = finder.findRequiredView(source, R.id.body_3, "method 'onBody'");
    view.setOnClickListener(new DataActivity$$ViewInjector$16(target));
    view = finder.findRequiredView(source, R.id.body_4, "method 'onBody'");
    view.setOnClickListener(new DataActivity$$ViewInjector$17(target));
    view = finder.findRequiredView(source, R.id.body_5, "method 'onBody'");
    view.setOnClickListener(new DataActivity$$ViewInjector$18(target));
    view = finder.findRequiredView(source, R.id.style_1, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$19(target));
    view = finder.findRequiredView(source, R.id.style_2, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$20(target));
    view = finder.findRequiredView(source, R.id.style_3, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$21(target));
    view = finder.findRequiredView(source, R.id.style_4, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$22(target));
    view = finder.findRequiredView(source, R.id.style_5, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$23(target));
    view = finder.findRequiredView(source, R.id.style_6, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$24(target));
    view = finder.findRequiredView(source, R.id.style_7, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$25(target));
    view = finder.findRequiredView(source, R.id.style_8, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$26(target));
    view = finder.findRequiredView(source, R.id.style_9, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$27(target));
    view = finder.findRequiredView(source, R.id.style_10, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$28(target));
    view = finder.findRequiredView(source, R.id.style_11, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$29(target));
    view = finder.findRequiredView(source, R.id.style_12, "method 'onStyle'");
    view.setOnClickListener(new DataActivity$$ViewInjector$30(target));
    // The order of this list fixes the index that onFaceColorClick gets from indexOf. It must
    // follow the order of face_color_array.
    target.faceColorLayouts = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_color_1, "faceColorLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_color_2, "faceColorLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_color_3, "faceColorLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_color_4, "faceColorLayouts")
    );
    // Mark i must sit inside layout i and match faceColorNames position i, or showDataCard lights
    // the wrong mark.
    target.faceColorMarks = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_color_mark_1, "faceColorViews"), 
        (View) finder.findRequiredView(source, R.id.face_color_mark_2, "faceColorViews"), 
        (View) finder.findRequiredView(source, R.id.face_color_mark_3, "faceColorViews"), 
        (View) finder.findRequiredView(source, R.id.face_color_mark_4, "faceColorViews")
    );
    // The order must follow face_shape_array. onFaceShapeClick uses indexOf on this list to choose
    // the name.
    target.faceShapeLayouts = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_shape_1, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_2, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_3, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_4, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_5, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_6, "faceShapeLayouts")
    );
    // Same positions as faceShapeLayouts. showDataCard shows the mark at the index of the stored
    // face shape.
    target.faceShapeMarks = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_shape_mark_1, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_2, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_3, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_4, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_5, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_6, "faceShapeViews")
    );
    // Twelve entries in face_style order. showDataCard highlights styleViews.get(index) for each
    // stored style, so style_array needs at least twelve matching entries.
    target.styleViews = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.style_1, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_2, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_3, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_4, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_5, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_6, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_7, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_8, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_9, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_10, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_11, "styleViews"), 
        (View) finder.findRequiredView(source, R.id.style_12, "styleViews")
    );
    // The order must follow body_array. onBodyClick uses indexOf on this list to choose the name.
    target.bodyLayouts = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.body_1, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_2, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_3, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_4, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_5, "bodyLayouts")
    );
    // Same positions as bodyLayouts. showDataCard shows the mark at the index of the stored body
    // shape.
    target.bodyMarks = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.body_mark_1, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_2, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_3, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_4, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_5, "bodyViews")
    );
    // The position here is the photo slot. image_1 is index 0 in card.photo, and so on up to index
    // 2.
    target.avatarImages = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.image_1, "imageViews"), 
        (ImageView) finder.findRequiredView(source, R.id.image_2, "imageViews"), 
        (ImageView) finder.findRequiredView(source, R.id.image_3, "imageViews")
    );
  }

  /**
   * Clears only the field references. Click listeners already attached to the views stay in place.
   */
  public static void reset(DataActivity target) {
    target.age = null;
    target.province = null;
    target.job = null;
    target.colorProgress = null;
    target.numberProgress = null;
    target.faceColorLayouts = null;
    target.faceColorMarks = null;
    target.faceShapeLayouts = null;
    target.faceShapeMarks = null;
    target.styleViews = null;
    target.bodyLayouts = null;
    target.bodyMarks = null;
    target.avatarImages = null;
  }
}
