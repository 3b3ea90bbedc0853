/*
 * Uploads a training photo and then sends five optional garment colors plus the uploaded image URL
 * to the train endpoint. uploadImage gives FileUpload this presenter as the listener, forwarding
 * the colors unchanged. onImageUploaded then receives the URL, turns each color into a hex string
 * and calls api.train. On success the Train data is handed to trainView.
 */
package com.zentelor.stylist.ui.color;

import android.graphics.Color;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.ui.common.BasePresenter;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.FileUpload;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.io.File;
import java.util.ArrayList;

import retrofit.client.Response;

public class ColorTrainPresenter extends BasePresenter implements UploadColorTrainImageListener
{
	ColorTrainViewI trainView;

	public ColorTrainPresenter(Retrofit.Api api, BaseViewI view, ColorTrainViewI trainView)
	{
		super(api, view);
		this.trainView = trainView;
	}

	public void uploadImage(Integer jacket, Integer bottoms, Integer pack, Integer shoes, Integer coat, File image)
	{
		FileUpload.upload(this, view, api, image, FileUpload.Type.TRAIN.toString(), jacket, bottoms, pack, shoes, coat);
	}

	@Override
	public void onImageUploaded(String url, Integer jacket, Integer bottoms, Integer pack, Integer shoes, Integer coat)
	{
		String jacketColor = toHex(jacket);
		String bottomsColor = toHex(bottoms);
		String packColor = toHex(pack);
		String shoesColor = toHex(shoes);
		String coatColor = toHex(coat);
		ArrayList<String> colors = new ArrayList<>();
		colors.add(jacketColor);
		colors.add(bottomsColor);
		colors.add(packColor);
		colors.add(shoesColor);
		colors.add(coatColor);
		colors.add(url);

		// The list holds the five hex strings in argument order with the URL last, and goes to the
		// callback with the "train" tag.
		api.train(jacketColor, bottomsColor, packColor, shoesColor, coatColor, url, new RetrofitAuthCallback(view, "train", colors)
		{
			@Override
			public void success(Object beam, Response response)
			{
				handleSuccess((RetrofitBeam<Train>) beam, response);
			}

			public void handleSuccess(RetrofitBeam<Train> beam, Response response)
			{
				// The parent success runs first, and isSuccess is read only after it.
				super.success(beam, response);
				if (isSuccess)
				{
					trainView.showTrain(beam.data);
				}
			}
		});
	}

	/**
	 * A null color gives null, so api.train gets null for that garment. 0xFF336699 gives
	 * "#336699", with alpha dropped.
	 */
	private String toHex(Integer color)
	{
		String hex = null;
		if (color != null)
		{
			int red = Color.red(color);
			int blue = Color.blue(color);
			int green = Color.green(color);
			// Red, green and blue are written in that order, whatever order they were read in.
			hex = String.format("#%02x%02x%02x", red, green, blue);
		}
		return hex;
	}
}
