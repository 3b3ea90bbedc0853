/*
 * Drop-down province picker built from the province_array string resource that reads and writes a
 * data card's province as text. Constructors create and fill the list, so it exists before bind.
 * bind drops the first entry when a province is already set, attaches the adapter and listener,
 * and selects the card's province by matching text. After the first selection event, each user
 * pick stores the chosen name on the card and asks the view to show the completeness score again.
 */
package com.zentelor.stylist.ui.data;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.DataCard;

import java.util.ArrayList;
import java.util.List;

import ru.noties.debug.Debug;

public class ProvinceSpinner extends Spinner {
    /**
     * Province names in resource order, used directly by the adapter; the first entry remains only
     * while the card has no province.
     */
    private List<String> provinces;
    DataCard dataCard;
    /**
     * Receives completeness updates; bind sets it, so bind must run before any selection event.
     */
    DataViewI dataView;

    public ProvinceSpinner(Context context) {
        super(context);
        provinces = new ArrayList<String>();
        populateProvinces();
    }

    public ProvinceSpinner(Context context, int mode) {
        super(context, mode);
        provinces = new ArrayList<String>();
        populateProvinces();
    }

    public ProvinceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        provinces = new ArrayList<String>();
        populateProvinces();
    }

    public ProvinceSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        provinces = new ArrayList<String>();
        populateProvinces();
    }

    public ProvinceSpinner(Context context, AttributeSet attrs, int defStyle,
                           int mode) {
        super(context, attrs, defStyle, mode);
        provinces = new ArrayList<String>();
        populateProvinces();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProvinceSpinner(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes, int mode) {
        super(context, attrs, defStyleAttr, defStyleRes, mode);
        provinces = new ArrayList<String>();
        populateProvinces();
    }

    public void bind(DataViewI view, DataCard card) {
        this.dataView = view;
        this.dataCard = card;

        if (card.province!=null) {
            // With a province set, the first entry is removed and cannot be picked again; a second
            // bind with a non-null province removes one more.
            provinces.remove(0);
        }
        setupProvinceAdapter();
        // indexOf compares by text, giving -1 if the card's province is missing from the list.
        setSelection(provinces.indexOf(card.province));
    }

    private void setupProvinceAdapter() {
        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.simple_spinner_item, provinces);
        provinceAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        this.setAdapter(provinceAdapter);
        this.setOnItemSelectedListener(new OnItemSelectedListener() {
            // the first callback comes from setting the initial selection, not from the user
            private boolean firstSelection = true;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(!firstSelection) {
                    Debug.d("onItemSelected --- " + dataCard.getProvince());
                    dataCard.setProvince(ProvinceSpinner.this.getSelectedItem().toString());
                    // The card recomputes completeness after the province changes, and the view
                    // shows the new value.
                    dataView.showCompleteness(dataCard.getCompleteness());
                } else {
                    firstSelection = false;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void populateProvinces() {
        String[] strings = this.getResources().getStringArray(R.array.province_array);

        for (String province : strings) {
            provinces.add(province);
        }
    }
}
