/*
 * Drop-down age picker that maps a data card's numeric age to a list position and writes the
 * user's choice back to the card. Every constructor fills the item list, so bind can be called on
 * any instance. bind then drops the placeholder item if an age exists, installs the adapter and
 * listener, and selects the card's current age. After the first selection event, each user pick
 * sets the card's age to the item's id and asks the view to refresh the completeness score.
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
import com.zentelor.stylist.beam.SpinnerItem;

import java.util.ArrayList;

import ru.noties.debug.Debug;

public class AgeSpinner extends Spinner {
    /**
     * Items in id order from 14 to 36, so before any removal an item's index equals its id minus
     * 14.
     */
    private ArrayList<SpinnerItem> ageItems;
    /**
     * Card edited by user selections; bind sets it and the listener reads it, so bind must run
     * before any selection event.
     */
    DataCard dataCard;
    DataViewI dataView;

    public AgeSpinner(Context context) {
        super(context);
        populateAgeItems();
    }

    public AgeSpinner(Context context, int mode) {
        super(context, mode);
        populateAgeItems();
    }

    public AgeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        populateAgeItems();
    }

    public AgeSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        populateAgeItems();
    }

    public AgeSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        populateAgeItems();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AgeSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                      int mode) {
        super(context, attrs, defStyleAttr, defStyleRes, mode);
        populateAgeItems();
    }

    public void bind(DataViewI view, DataCard card) {
        this.dataView = view;
        this.dataCard = card;

        // Converts an age id to a list index. With no age, the placeholder id 14 stays at index 0,
        // so age 20 maps to 20 - 14 = 6. With an age, the placeholder is removed and every item
        // shifts down one, so age 20 maps to 20 - 15 = 5.
        int offset;
        if (card.age==null) {
            offset = 14;
        } else {
            offset = 15;
            // Each call with a non-null age drops the current first item, so the offset math holds
            // only while the list still starts at id 14.
            ageItems.remove(0);
        }
        setupAgeAdapter();
        // Id 36 is the last item, so size - 1 selects it: index 22 with the placeholder and 21
        // without, the same as 36 minus the offset.
        if(card.getAge()==36) {
            setSelection(ageItems.size()-1);
        } else {
            setSelection(card.getAge() - offset);
        }
    }

    private void setupAgeAdapter() {
        ArrayAdapter<SpinnerItem> ageAdapter = new ArrayAdapter<SpinnerItem>(getContext(),
                R.layout.simple_spinner_item, ageItems);
        ageAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        this.setAdapter(ageAdapter);
        Debug.d("setSpinner");
        this.setOnItemSelectedListener(new OnItemSelectedListener() {
            // the first callback comes from setting the initial selection, not from the user
            private boolean firstSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if(!firstSelection) {
                    Debug.d("onItemSelected --- " + dataCard.age);
                    // Stores the selected item's id rather than its position, so the saved value
                    // matches the ids built in populateAgeItems whether or not the placeholder was
                    // removed.
                    dataCard.setAge(((SpinnerItem) AgeSpinner.this.getSelectedItem()).getId());
                    dataView.showCompleteness(dataCard.getCompleteness());
                } else {
                    firstSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Debug.d("onItemSelected --- " + dataCard.age);
            }
        });
    }

    /**
     * Builds 23 items: id 14 as the placeholder, ids 16 to 35 labelled with their own numbers, and
     * ids 15 and 36 at the two ends with text labels.
     */
    private void populateAgeItems() {
        ageItems = new ArrayList<SpinnerItem>();
        SpinnerItem undefined = new SpinnerItem(14, "未填写");
        ageItems.add(undefined);
        SpinnerItem younger = new SpinnerItem(15, "16岁以下");
        ageItems.add(younger);
        SpinnerItem you16 = new SpinnerItem(16, "16");
        ageItems.add(you16);
        SpinnerItem you17 = new SpinnerItem(17, "17");
        ageItems.add(you17);
        SpinnerItem you18 = new SpinnerItem(18, "18");
        ageItems.add(you18);
        SpinnerItem you19 = new SpinnerItem(19, "19");
        ageItems.add(you19);
        SpinnerItem you20 = new SpinnerItem(20, "20");
        ageItems.add(you20);
        SpinnerItem you21 = new SpinnerItem(21, "21");
        ageItems.add(you21);
        SpinnerItem you22 = new SpinnerItem(22, "22");
        ageItems.add(you22);
        SpinnerItem you23 = new SpinnerItem(23, "23");
        ageItems.add(you23);
        SpinnerItem you24 = new SpinnerItem(24, "24");
        ageItems.add(you24);
        SpinnerItem you25 = new SpinnerItem(25, "25");
        ageItems.add(you25);
        SpinnerItem you26 = new SpinnerItem(26, "26");
        ageItems.add(you26);
        SpinnerItem you27 = new SpinnerItem(27, "27");
        ageItems.add(you27);
        SpinnerItem you28 = new SpinnerItem(28, "28");
        ageItems.add(you28);
        SpinnerItem you29 = new SpinnerItem(29, "29");
        ageItems.add(you29);
        SpinnerItem you30 = new SpinnerItem(30, "30");
        ageItems.add(you30);
        SpinnerItem you31 = new SpinnerItem(31, "31");
        ageItems.add(you31);
        SpinnerItem you32 = new SpinnerItem(32, "32");
        ageItems.add(you32);
        SpinnerItem you33 = new SpinnerItem(33, "33");
        ageItems.add(you33);
        SpinnerItem you34 = new SpinnerItem(34, "34");
        ageItems.add(you34);
        SpinnerItem you35 = new SpinnerItem(35, "35");
        ageItems.add(you35);
        SpinnerItem older = new SpinnerItem(36, "35岁以上");
        ageItems.add(older);
    }
}
