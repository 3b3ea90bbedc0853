/*
 * Lets the user mark colors on an outfit photo and sends them on for evaluation. onCreate first
 * opens the guide screen once, then binds the views, shows the image file passed in the intent,
 * and hands the image and the five slot views to the picker layout. Each garment button asks the
 * picker to add a marker for one slot index. The Next menu item reads the five slot colors back by
 * the same indices and starts the waiting screen if at least one color was picked.
 */
package com.zentelor.stylist.ui.color;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentelor.picker.BottomColorView;
import com.zentelor.picker.ColorPickerLayout;
import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ColorActivity extends AnalyticsOnlyActivity {
    @InjectView(R.id.color_picker_layout)
    ColorPickerLayout colorPickerLayout;
    @InjectView(R.id.image)
    ImageView image;

    @InjectView(R.id.jacket_color_view)
    BottomColorView jacketColorView;
    @InjectView(R.id.coat_color_view)
    BottomColorView coatColorView;
    @InjectView(R.id.bottoms_color_view)
    BottomColorView bottomsColorView;
    @InjectView(R.id.shoes_color_view)
    BottomColorView shoeColorView;
    @InjectView(R.id.pack_color_view)
    BottomColorView packColorView;

    /**
     * Kept from the launching intent so that the same file can be forwarded to ColorWaitActivity.
     */
    private File imageFile;

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ColorModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the guide once, the first time this screen is opened
        if (!SharePreUtils.getBoolean(this, "COLOR_FIRST_TRAIN_FINISH")) {
            startActivity(new Intent(this, ColorGuideActivity.class));
            // The flag is set as soon as the guide is launched rather than when it is dismissed,
            // so leaving the guide by any route still counts as seen.
            SharePreUtils.putBoolean(this, "COLOR_FIRST_TRAIN_FINISH", true);
        }

        setContentView(R.layout.color_activity);
        ButterKnife.inject(this);
        setTitle("小U测评");

        imageFile = (File) getIntent().getSerializableExtra("COLOR_IMAGE");
        image.setImageURI(Uri.fromFile(imageFile));
        colorPickerLayout.setImageView(image);
        // The slot order here defines the indices used below: 0 jacket, 1 coat, 2 bottoms, 3
        // shoes, 4 pack.
        colorPickerLayout.setColorViews(jacketColorView, coatColorView, bottomsColorView, shoeColorView, packColorView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.next:
                Integer jacketColor = colorPickerLayout.getColorAt(0);
                Integer bottomsColor = colorPickerLayout.getColorAt(2);
                Integer packColor = colorPickerLayout.getColorAt(4);
                Integer shoesColor = colorPickerLayout.getColorAt(3);
                Integer coatColor = colorPickerLayout.getColorAt(1);

                // A null color means that slot was not picked; for example, marking only the shoes
                // gives a non-null value at index 3, which is enough to continue.
                if (jacketColor != null || bottomsColor != null || packColor != null || shoesColor != null || coatColor != null) {
                    Intent colorIntent = new Intent(this, ColorWaitActivity.class);
                    // Integer arguments resolve to the Serializable overload of putExtra, so an
                    // unpicked slot is stored as null instead of being unboxed.
                    colorIntent.putExtra("COLOR_TYPE_JACKET", jacketColor);
                    colorIntent.putExtra("COLOR_TYPE_BOTTOMS", bottomsColor);
                    colorIntent.putExtra("COLOR_TYPE_PACK", packColor);
                    colorIntent.putExtra("COLOR_TYPE_SHOES", shoesColor);
                    colorIntent.putExtra("COLOR_TYPE_COAT", coatColor);
                    colorIntent.putExtra("COLOR_IMAGE", imageFile);
                    startActivity(colorIntent);
                } else {
                    showToast("至少选择一项");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.color, menu);
        return true;
    }

    @OnClick(R.id.jacket)
    void selectJacket() {
        colorPickerLayout.addColorView(0);
    }

    @OnClick(R.id.coat)
    void selectCoat() {
        colorPickerLayout.addColorView(1);
    }

    @OnClick(R.id.bottoms)
    void selectPants() {
        colorPickerLayout.addColorView(2);
    }

    @OnClick(R.id.shoes)
    void selectShoes() {
        colorPickerLayout.addColorView(3);
    }

    @OnClick(R.id.pack)
    void selectPack() {
        colorPickerLayout.addColorView(4);
    }
}
