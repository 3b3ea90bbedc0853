/*
 * Callbacks for the color training screen; the presenter here calls only showTrain.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.beam.Train;

public interface ColorTrainViewI
{
	public void showColor(int type);

	public void showLoading();

	public void hideLoading();

	public void showTrain(Train train);
}
