/*
 * Screen callbacks for showing a loaded data card and its completeness.
 */
package com.zentelor.stylist.ui.data;

import com.zentelor.stylist.beam.DataCard;

public interface DataViewI {
    void showDataCard(DataCard beam);
    void showCompleteness(int completeness);
}
