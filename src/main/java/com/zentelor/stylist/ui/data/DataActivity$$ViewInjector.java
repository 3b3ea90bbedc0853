/*
 * Binds the data screen's layout to DataActivity. inject finds each required view in source and
 * stores it in the activity's fields. It attaches one click listener to each image, face color,
 * face shape, body and style view, and gathers the same views into ordered lists. DataActivity's
 * handlers use the list order to turn a clicked view into an option index, and in every list shown
 * position 0 is the _1 id. Each listener class casts the view and forwards doClick to one activity
 * handler. reset clears the fields but leaves the listeners on the views.
 */
package com.zentelor.stylist.ui.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

// Injector for com.zentelor.stylist.ui.data.DataActivity
public class DataActivity$$ViewInjector {
  /**
   * If any id is missing from source, findRequiredView throws with the given description in its
   * message. The statements after it then never run, so one absent view stops all later binding.
   */
  public static void inject(ButterKnife.Finder finder, final com.zentelor.stylist.ui.data.DataActivity target, Object source) {
    // These casts throw ClassCastException unless the layout declares these custom view types for
    // the ids.
    target.age = (AgeSpinner) finder.findRequiredView(source, R.id.age, "field 'age'");
    target.province = (ProvinceSpinner) finder.findRequiredView(source, R.id.province, "field 'province'");
    target.job = (JobSpinner) finder.findRequiredView(source, R.id.job, "field 'job'");
    target.colorProgress = (ImageView) finder.findRequiredView(source, R.id.color_progress, "field 'colorProgress'");
    target.numberProgress = (TextView) finder.findRequiredView(source, R.id.number_progress, "field 'numberProgress'");
    // One local is reused for all 30 click targets (3 images, 4 face colors, 6 face shapes, 5
    // bodies, 12 styles). Each target gets a new listener instance holding the activity.
    View view;
    view = finder.findRequiredView(source, R.id.image_1, "method 'onImage'");
    view.setOnClickListener(new Image1Click(target));
    view = finder.findRequiredView(source, R.id.image_2, "method 'onImage'");
    view.setOnClickListener(new Image2Click(target));
    view = finder.findRequiredView(source, R.id.image_3, "method 'onImage'");
    view.setOnClickListener(new Image3Click(target));
    view = finder.findRequiredView(source, R.id.face_color_1, "method 'onFaceColor'");
    view.setOnClickListener(new FaceColor1Click(target));
    view = finder.findRequiredView(source, R.id.face_color_2, "method 'onFaceColor'");
    view.setOnClickListener(new FaceColor2Click(target));
    view = finder.findRequiredView(source, R.id.face_color_3, "method 'onFaceColor'");
    view.setOnClickListener(new FaceColor3Click(target));
    view = finder.findRequiredView(source, R.id.face_color_4, "method 'onFaceColor'");
    view.setOnClickListener(new FaceColor4Click(target));
    view = finder.findRequiredView(source, R.id.face_shape_1, "method 'onFaceShape'");
    view.setOnClickListener(new FaceShape1Click(target));
    view = finder.findRequiredView(source, R.id.face_shape_2, "method 'onFaceShape'");
    view.setOnClickListener(new FaceShape2Click(target));
    view = finder.findRequiredView(source, R.id.face_shape_3, "method 'onFaceShape'");
    view.setOnClickListener(new FaceShape3Click(target));
    view = finder.findRequiredView(source, R.id.face_shape_4, "method 'onFaceShape'");
    view.setOnClickListener(new FaceShape4Click(target));
    view = finder.findRequiredView(source, R.id.face_shape_5, "method 'onFaceShape'");
    view.setOnClickListener(new FaceShape5Click(target));
    view = finder.findRequiredView(source, R.id.face_shape_6, "method 'onFaceShape'");
    view.setOnClickListener(new FaceShape6Click(target));
    view = finder.findRequiredView(source, R.id.body_1, "method 'onBody'");
    view.setOnClickListener(new Body1Click(target));
    view = finder.findRequiredView(source, R.id.body_2, "method 'onBody'");
    view.setOnClickListener(new Body2Click(target));
    view = finder.findRequiredView(source, R.id.body_3, "method 'onBody'");
    view.setOnClickListener(new Body3Click(target));
    view = finder.findRequiredView(source, R.id.body_4, "method 'onBody'");
    view.setOnClickListener(new Body4Click(target));
    view = finder.findRequiredView(source, R.id.body_5, "method 'onBody'");
    view.setOnClickListener(new Body5Click(target));
    view = finder.findRequiredView(source, R.id.style_1, "method 'onStyle'");
    view.setOnClickListener(new Style1Click(target));
    view = finder.findRequiredView(source, R.id.style_2, "method 'onStyle'");
    view.setOnClickListener(new Style2Click(target));
    view = finder.findRequiredView(source, R.id.style_3, "method 'onStyle'");
    view.setOnClickListener(new Style3Click(target));
    view = finder.findRequiredView(source, R.id.style_4, "method 'onStyle'");
    view.setOnClickListener(new Style4Click(target));
    view = finder.findRequiredView(source, R.id.style_5, "method 'onStyle'");
    view.setOnClickListener(new Style5Click(target));
    view = finder.findRequiredView(source, R.id.style_6, "method 'onStyle'");
    view.setOnClickListener(new Style6Click(target));
    view = finder.findRequiredView(source, R.id.style_7, "method 'onStyle'");
    view.setOnClickListener(new Style7Click(target));
    view = finder.findRequiredView(source, R.id.style_8, "method 'onStyle'");
    view.setOnClickListener(new Style8Click(target));
    view = finder.findRequiredView(source, R.id.style_9, "method 'onStyle'");
    view.setOnClickListener(new Style9Click(target));
    view = finder.findRequiredView(source, R.id.style_10, "method 'onStyle'");
    view.setOnClickListener(new Style10Click(target));
    view = finder.findRequiredView(source, R.id.style_11, "method 'onStyle'");
    view.setOnClickListener(new Style11Click(target));
    view = finder.findRequiredView(source, R.id.style_12, "method 'onStyle'");
    view.setOnClickListener(new Style12Click(target));
    // These lookups return the same views that just got listeners, and the list keeps id order. So
    // faceColorLayouts.indexOf on a clicked layout in DataActivity yields 0 to 3.
    target.faceColorLayouts = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_color_1, "faceColorLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_color_2, "faceColorLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_color_3, "faceColorLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_color_4, "faceColorLayouts")
    );
    // The marks are separate views from the layouts. DataActivity shows entry i when the stored
    // skin equals faceColorNames entry i.
    target.faceColorMarks = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_color_mark_1, "faceColorViews"), 
        (View) finder.findRequiredView(source, R.id.face_color_mark_2, "faceColorViews"), 
        (View) finder.findRequiredView(source, R.id.face_color_mark_3, "faceColorViews"), 
        (View) finder.findRequiredView(source, R.id.face_color_mark_4, "faceColorViews")
    );
    // Six layouts, index 0 to 5, matched to the face shape names by position.
    target.faceShapeLayouts = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_shape_1, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_2, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_3, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_4, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_5, "faceShapeLayouts"), 
        (View) finder.findRequiredView(source, R.id.face_shape_6, "faceShapeLayouts")
    );
    target.faceShapeMarks = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.face_shape_mark_1, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_2, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_3, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_4, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_5, "faceShapeViews"), 
        (View) finder.findRequiredView(source, R.id.face_shape_mark_6, "faceShapeViews")
    );
    // Twelve style TextViews; showDataCard highlights entry i when entry i of the style array is
    // on the card.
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
    // Five body layouts here and five marks below, aligned by position so body_n pairs with
    // body_mark_n.
    target.bodyLayouts = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.body_1, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_2, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_3, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_4, "bodyLayouts"), 
        (View) finder.findRequiredView(source, R.id.body_5, "bodyLayouts")
    );
    target.bodyMarks = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.body_mark_1, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_2, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_3, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_4, "bodyViews"), 
        (View) finder.findRequiredView(source, R.id.body_mark_5, "bodyViews")
    );
    // These are the same three views as the image click targets, and their order fixes photo slot
    // indexes 0, 1 and 2.
    target.avatarImages = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.image_1, "imageViews"), 
        (ImageView) finder.findRequiredView(source, R.id.image_2, "imageViews"), 
        (ImageView) finder.findRequiredView(source, R.id.image_3, "imageViews")
    );
  }

  /**
   * Nulls each bound field so the activity no longer points at the views. The click listeners stay
   * set on the views and still reference the activity.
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

  // Click listener for DataActivity
  static final class Image1Click extends DebouncingOnClickListener {
    /**
     * Held for as long as image_1 keeps this listener; reset does not remove it.
     */
    final DataActivity activity;

    Image1Click(DataActivity activity) {
      this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick from its onClick and drops other debounced clicks
     * until its posted re-enable runs. A quick double tap therefore opens one sheet.
     */
    @Override
    public void doClick(View view) {
      // image_1 is first in avatarImages, so onImageClick records pickedImageIndex 0 and a later
      // crop result fills photo slot 0.
      activity.onImageClick((ImageView) view);
    }
  }

  // Click listener for DataActivity
  static final class Image2Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Image2Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // image_2 is second in avatarImages, so the handler stores index 1. The cast throws if the
      // layout's image_2 is not an ImageView.
      activity.onImageClick((ImageView) view);
    }
  }

  // Click listener for DataActivity
  static final class Image3Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Image3Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // image_3 gives index 2, the last of the three photo slots that showDataCard pads the card
      // to.
      activity.onImageClick((ImageView) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceColor1Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceColor1Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // onFaceColorClick takes child 1 of this layout as its mark. face_color_1 is first in
      // faceColorLayouts, so it sets faceColorNames entry 0 as the skin.
      activity.onFaceColorClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceColor2Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceColor2Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Second in faceColorLayouts, so a click sets the skin to faceColorNames entry 1. Clicking
      // it again while its mark is shown only redraws completeness.
      activity.onFaceColorClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceColor3Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceColor3Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 2 in faceColorLayouts. Selecting it hides whichever face color mark was shown
      // before, so one mark is visible at a time.
      activity.onFaceColorClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceColor4Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceColor4Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Last of four face color layouts, mapped to faceColorNames entry 3. List.get throws if the
      // names array holds fewer than four items.
      activity.onFaceColorClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceShape1Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceShape1Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // onFaceShapeClick uses child 2 of this layout as the mark, unlike child 1 for face colors,
      // and sets faceShapeNames entry 0.
      activity.onFaceShapeClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceShape2Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceShape2Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 1 in faceShapeLayouts, so the face shape becomes faceShapeNames entry 1.
      activity.onFaceShapeClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceShape3Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceShape3Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 2; selecting it hides the face shape mark shown before.
      activity.onFaceShapeClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceShape4Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceShape4Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 3, mapped to faceShapeNames entry 3.
      activity.onFaceShapeClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceShape5Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceShape5Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 4, mapped to faceShapeNames entry 4.
      activity.onFaceShapeClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class FaceShape6Click extends DebouncingOnClickListener {
    final DataActivity activity;

    FaceShape6Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Last of six face shape layouts, index 5. It needs a sixth item in the face shape array.
      activity.onFaceShapeClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class Body1Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Body1Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // onBodyClick also reads child 2 as the mark, and body_1 sets bodyNames entry 0 as the body
      // shape.
      activity.onBodyClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class Body2Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Body2Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 1 in bodyLayouts, so bodyNames entry 1.
      activity.onBodyClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class Body3Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Body3Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 2, so bodyNames entry 2; the previous body mark is hidden.
      activity.onBodyClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class Body4Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Body4Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Index 3 in bodyLayouts.
      activity.onBodyClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class Body5Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Body5Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Last of five body layouts, index 4.
      activity.onBodyClick((RelativeLayout) view);
    }
  }

  // Click listener for DataActivity
  static final class Style1Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style1Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // onStyleClick toggles by this view's text, so that text must equal styleNames entry 0 for
      // showDataCard to highlight this same view after a reload.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style2Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style2Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The cast needs a TextView because the label text becomes the stored style value.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style3Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style3Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // A first click adds the text to the card's styles and sets the selected background; a
      // second click removes both.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style4Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style4Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Unlike the single-choice groups, any number of style views may be selected at once.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style5Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style5Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Removing the last selected style redraws completeness; other removals leave the bar as it
      // is.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style6Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style6Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Sixth of twelve. Its position 5 in styleViews matters only when a saved card is reloaded.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style7Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style7Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The click path never looks up this view's position; only the label text reaches the card.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style8Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style8Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The background switches between data_style_selector and data_style_selected_selector to
      // show the state.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style9Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style9Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Position 8 in styleViews and in the style array lookup.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style10Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style10Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Position 9 in styleViews and in the style array lookup.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style11Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style11Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Position 10; on reload the highlight uses the same selected drawable that a click sets.
      activity.onStyleClick((TextView) view);
    }
  }

  // Click listener for DataActivity
  static final class Style12Click extends DebouncingOnClickListener {
    final DataActivity activity;

    Style12Click(DataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Position 11, the last. A stored style not found in the style array highlights nothing.
      activity.onStyleClick((TextView) view);
    }
  }
}
