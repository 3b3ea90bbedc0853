package com.zentelor.stylist.ui.color;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zentelor.picker.BottomColorView;
import com.zentelor.picker.ColorPickerLayout;
import com.zentelor.stylist.R;

/**
 * Binds ColorActivity's view fields and click handlers from source. findRequiredView throws if an
 * id is absent, so every view here must exist in the layout.
 */
public class ColorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ColorActivity target, Object source) {
    View view;
    target.colorPickerLayout = (ColorPickerLayout) finder.findRequiredView(source, R.id.color_picker_layout, "field 'colorPickerLayout'");
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.jacketColorView = (BottomColorView) finder.findRequiredView(source, R.id.jacket_color_view, "field 'jacketColorView'");
    target.coatColorView = (BottomColorView) finder.findRequiredView(source, R.id.coat_color_view, "field 'coatColorView'");
    target.bottomsColorView = (BottomColorView) finder.findRequiredView(source, R.id.bottoms_color_view, "field 'bottomsColorView'");
    target.shoeColorView = (BottomColorView) finder.findRequiredView(source, R.id.shoes_color_view, "field 'shoeColorView'");
    target.packColorView = (BottomColorView) finder.findRequiredView(source, R.id.pack_color_view, "field 'packColorView'");
    // The quoted name appears only in the error for a missing view. The listener itself calls
    // selectJacket, and the same holds for the other buttons.
    view = finder.findRequiredView(source, R.id.jacket, "method 'onJacket'");
    view.setOnClickListener(new ColorActivity.JacketClick(target));
    view = finder.findRequiredView(source, R.id.coat, "method 'onCoat'");
    view.setOnClickListener(new ColorActivity.CoatClick(target));
    view = finder.findRequiredView(source, R.id.bottoms, "method 'onPant'");
    view.setOnClickListener(new ColorActivity.BottomsClick(target));
    view = finder.findRequiredView(source, R.id.shoes, "method 'onShoes'");
    view.setOnClickListener(new ColorActivity.ShoesClick(target));
    view = finder.findRequiredView(source, R.id.pack, "method 'onPack'");
    view.setOnClickListener(new ColorActivity.PackClick(target));
  }

  /**
   * Only clears the field references; click listeners stay attached to the views.
   */
  public static void reset(ColorActivity target) {
    target.colorPickerLayout = null;
    target.image = null;
    target.jacketColorView = null;
    target.coatColorView = null;
    target.bottomsColorView = null;
    target.shoeColorView = null;
    target.packColorView = null;
  }
}
