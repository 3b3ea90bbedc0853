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
	ColorTrainViewI view2;

	public ColorTrainPresenter(Retrofit.Api api, BaseViewI view, ColorTrainViewI view2)
	{
		super(api, view);
		this.view2 = view2;
	}

	public void uploadImage(Integer background, Integer left, Integer dress, Integer right, Integer face, File image)
	{
		FileUpload.upload(this, view, api, image, FileUpload.Type.TRAIN.toString(), background, left, dress, right, face);
	}

	@Override
	public void onImageUploaded(String url, Integer background, Integer left, Integer dress, Integer right, Integer face)
	{
		String bg = toHex(background);
		String lt = toHex(left);
		String dr = toHex(dress);
		String rt = toHex(right);
		String fc = toHex(face);
		// Keeps the same order as the api.train arguments, with the image url last.
		ArrayList<String> colors = new ArrayList<>();
		colors.add(bg);
		colors.add(lt);
		colors.add(dr);
		colors.add(rt);
		colors.add(fc);
		colors.add(url);

		api.train(bg, lt, dr, rt, fc, url, new RetrofitAuthCallback(view, "train", colors)
		{
			@Override
			public void success(Object o, Response response)
			{
				handleSuccess((RetrofitBeam<Train>) o, response);
			}

			public void handleSuccess(RetrofitBeam<Train> t, Response response)
			{
				// isSuccess is read only after super.success has handled the response.
				super.success(t, response);
				if (isSuccess)
				{
					view2.showTrain(t.data);
				}
			}
		});
	}

	/**
	 * A null color gives null, so an unset part is passed to api.train as null.
	 */
	private String toHex(Integer color)
	{
		String hex = null;
		if (color != null)
		{
			int red = Color.red(color);
			int blue = Color.blue(color);
			int green = Color.green(color);
			// The alpha channel is dropped and digits are lowercase, so 0xFF336699 gives
			// "#336699".
			hex = String.format("#%02x%02x%02x", red, green, blue);
		}
		return hex;
	}
}
