/*
 * Binds ColorActivity's views and click handlers from its inflated layout. inject looks up each
 * required view by id, assigns the picker layout, the image and the five color slot views to the
 * activity's fields, and attaches one debounced listener to each of the five garment buttons. Each
 * listener holds the activity and forwards a click to its matching select method, which then tells
 * the picker which slot to fill. reset clears the view fields so the activity no longer points at
 * those views, but it leaves the listeners attached to the buttons.
 */
package com.zentelor.stylist.ui.color;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.picker.BottomColorView;
import com.zentelor.picker.ColorPickerLayout;
import com.zentelor.stylist.R;

public class ColorActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so the layout must
   * contain all twelve ids used here.
   */
  public static void inject(ButterKnife.Finder finder, final ColorActivity target, Object source) {
    View view;
    target.colorPickerLayout = (ColorPickerLayout) finder.findRequiredView(source, R.id.color_picker_layout, "field 'colorPickerLayout'");
    target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.jacketColorView = (BottomColorView) finder.findRequiredView(source, R.id.jacket_color_view, "field 'jacketColorView'");
    target.coatColorView = (BottomColorView) finder.findRequiredView(source, R.id.coat_color_view, "field 'coatColorView'");
    target.bottomsColorView = (BottomColorView) finder.findRequiredView(source, R.id.bottoms_color_view, "field 'bottomsColorView'");
    target.shoeColorView = (BottomColorView) finder.findRequiredView(source, R.id.shoes_color_view, "field 'shoeColorView'");
    target.packColorView = (BottomColorView) finder.findRequiredView(source, R.id.pack_color_view, "field 'packColorView'");
    // The button views are needed only to attach listeners, so one local variable is reused for
    // all five.
    view = finder.findRequiredView(source, R.id.jacket, "method 'onJacket'");
    view.setOnClickListener(new JacketClick(target));
    view = finder.findRequiredView(source, R.id.coat, "method 'onCoat'");
    view.setOnClickListener(new CoatClick(target));
    view = finder.findRequiredView(source, R.id.bottoms, "method 'onPant'");
    view.setOnClickListener(new BottomsClick(target));
    view = finder.findRequiredView(source, R.id.shoes, "method 'onShoes'");
    view.setOnClickListener(new ShoesClick(target));
    view = finder.findRequiredView(source, R.id.pack, "method 'onPack'");
    view.setOnClickListener(new PackClick(target));
  }

  public static void reset(ColorActivity target) {
    target.colorPickerLayout = null;
    target.image = null;
    target.jacketColorView = null;
    target.coatColorView = null;
    target.bottomsColorView = null;
    target.shoeColorView = null;
    target.packColorView = null;
  }

  /**
   * Debounced so that a rapid double tap on the jacket button runs selectJacket once; the other
   * four listener classes follow the same pattern for their own buttons.
   */
  static final class JacketClick extends DebouncingOnClickListener {
    final ColorActivity target;

    JacketClick(ColorActivity activity) {
      target = activity;
    }

    @Override 
    public void doClick(
      View view
    ) {
      target.selectJacket();
    }
  }

  static final class CoatClick extends DebouncingOnClickListener {
    final ColorActivity target;

    CoatClick(ColorActivity activity) {
      target = activity;
    }

    @Override 
    public void doClick(
      View view
    ) {
      target.selectCoat();
    }
  }

  static final class BottomsClick extends DebouncingOnClickListener {
    final ColorActivity target;

    BottomsClick(ColorActivity activity) {
      target = activity;
    }

    @Override 
    public void doClick(
      View view
    ) {
      target.selectPants();
    }
  }

  static final class ShoesClick extends DebouncingOnClickListener {
    final ColorActivity target;

    ShoesClick(ColorActivity activity) {
      target = activity;
    }

    @Override 
    public void doClick(
      View view
    ) {
      target.selectShoes();
    }
  }

  static final class PackClick extends DebouncingOnClickListener {
    final ColorActivity target;

    PackClick(ColorActivity activity) {
      target = activity;
    }

    @Override 
    public void doClick(
      View view
    ) {
      target.selectPack();
    }
  }
}
