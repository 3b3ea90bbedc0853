/*
 * Screen shown while an outfit photo is scored, or while a stored result is replayed. onCreate
 * reads the intent and takes one of two paths. A history result already carries its Train and
 * shows it at once. A fresh result uploads the photo through the presenter and animates the pieces
 * while it waits. The presenter answers through showTrain, showLoading and hideLoading.
 * hideLoading reveals the occasion and mood text, then saves a snapshot of the container as a
 * shareable JPEG. showColor opens the recommendation screen for a clicked piece.
 */
package com.zentelor.stylist.ui.color;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.diy.ColorShareImageView;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ColorWaitActivity extends AnalyticsOnlyActivity
	implements ColorTrainViewI {

	@InjectView (R.id.circle_wave_layout)
	CircleWaveLayout circleWaveLayout;

	@InjectView (R.id.circle_orbit_layout)
	RelativeLayout circleOrbitLayout;

	@InjectView (R.id.circle_orbit_view)
	CircleOrbitView circleOrbitView;

	@InjectView (R.id.progress_circle)
	ProgressCircle progressCircle;

	@InjectView (R.id.score_text_view)
	ScoreTextView scoreTextView;

	@InjectView (R.id.train_info)
	RelativeLayout trainInfo;

	@InjectView (R.id.mood_text)
	TextView moodText;

	@InjectView (R.id.occasion_text)
	TextView occasionText;

	@InjectView (R.id.container)
	LinearLayout container;

	@InjectView (R.id.color_up_layout)
	RelativeLayout colorUpLayout;

	@InjectView (R.id.share)
	ColorShareImageView share;

	@InjectView(R.id.skill)
	TextView skill;

	/**
	 * Set by the Dagger adapter using the module returned from getModules.
	 */
	@Inject
	ColorTrainPresenter colorTrainPresenter;

	/**
	 * Null when the intent carries no such piece, and in the history path, where these are never
	 * read.
	 */
	Integer jacketType;
	Integer bottomsType;
	Integer packType;
	Integer shoesType;
	Integer coatType;
	/**
	 * Output file for the share snapshot; the picture that is uploaded comes from the intent
	 * instead.
	 */
	File imageFile;
	boolean fromHistory;
	/**
	 * Serves as a two-signal latch for showScoreWhenReady.
	 */
	boolean resultReady;
	/**
	 * Comes from the intent for history results, or from showTrain for fresh ones; the score,
	 * occasion and mood all read from it.
	 */
	Train train;
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_wait_activity);
		ButterKnife.inject(this);
		getSupportActionBar().hide();
		// show a random skill tip
		String[] lable=getResources().getStringArray(R.array.color_skill);
		// Math.random() is in [0,1), so the truncated index runs from 0 to length-1; for four
		// tips, 0.99*4=3.96 becomes 3. An empty array would throw when indexed.
		double skillDouble=Math.random()*(lable.length-0)+0;
		int skillInt=(int)skillDouble;
		String skillLable=lable[skillInt];
		skill.setText(skillLable);
		progressCircle.setColorTrainViewI(this);
		imageFile = new File(getExternalCacheDir(), "/image.jpeg");
		share.setupShare(this, imageFile);

		// The choice decides which branch below runs and whether hideLoading releases the piece
		// views.
		fromHistory = getIntent().getBooleanExtra("COLOR_FROM_HISTORY", false);

		// The wave animation starts after one second in both branches.
		circleWaveLayout.postDelayed(new Runnable() {
			@Override public void run() {
				circleWaveLayout.startAnimations();
			}
		}, 1000);
		if (fromHistory) {
			train = getIntent().getParcelableExtra("COLOR_TRAIN");
			circleWaveLayout.postDelayed(new Runnable() {
				@Override public void run() {
					// The flag is set before the call, so the score animates at once instead of
					// waiting for a second signal.
					resultReady = true;
					showScoreWhenReady();
				}
			}, 500);
			// Each piece present is placed at a fixed angle (0, 80, 150, 230 and 300) and appears
			// 300 to 400 ms after the previous one, so the pieces enter one by one.
			if (train.jacketColor != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						circleWaveLayout.startAnimations();
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 0, train.jacketColor, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.playEntrance();
						cl.setDegree(0);
						cl.setClickable(true);
					}
				}, 500);
			}
			if (train.bottomsColor != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 2,
							train.bottomsColor, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.playEntrance();
						cl.setDegree(80);
						cl.setClickable(true);
					}
				}, 800);
			}
			if (train.packColor != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 4,
							train.packColor, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.playEntrance();
						cl.setDegree(150);
						cl.setClickable(true);
					}
				}, 1100);
			}
			if (train.shoesColor != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 3,
							train.shoesColor, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.playEntrance();
						cl.setDegree(230);
						cl.setClickable(true);
					}
				}, 1400);
			}
			if (train.coatColor != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 1,
							train.coatColor, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.playEntrance();
						cl.setDegree(300);
						cl.setClickable(true);
					}
				}, 1800);
			}
		} else {
			// Missing extras give null, and a null type skips that piece below.
			jacketType = (Integer) getIntent().getSerializableExtra("COLOR_TYPE_JACKET");
			bottomsType = (Integer) getIntent().getSerializableExtra("COLOR_TYPE_BOTTOMS");
			packType = (Integer) getIntent().getSerializableExtra("COLOR_TYPE_PACK");
			shoesType = (Integer) getIntent().getSerializableExtra("COLOR_TYPE_SHOES");
			coatType = (Integer) getIntent().getSerializableExtra("COLOR_TYPE_COAT");
			// This local copy shadows the field and is only the photo passed to the upload.
			File imageFile = (File) getIntent().getSerializableExtra("COLOR_IMAGE");
			// The upload starts before any animation is scheduled, so the request runs while the
			// pieces appear.
			colorTrainPresenter.uploadImage(jacketType, bottomsType, packType, shoesType, coatType, imageFile);
			circleWaveLayout.postDelayed(new Runnable() {
				@Override public void run() {
					progressCircle.playLoadingAnimation();
				}
			}, 1000);
			// Pieces join at one-second steps from 1 s to 5 s, each with its own pair of values
			// passed to startRotation.
			if (jacketType != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 0,
							jacketType, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.startRotation(0, 10);
					}
				}, 1000);
			}
			if (bottomsType != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 2,
							bottomsType, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.startRotation(330, 340);
					}
				}, 2000);
			}
			if (packType != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 4,
							packType, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.startRotation(140, 150);
					}
				}, 3000);
			}
			if (shoesType != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 3,
							shoesType, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.startRotation(330, 340);
					}
				}, 4000);
			}
			if (coatType != null) {
				circleWaveLayout.postDelayed(new Runnable() {
					@Override public void run() {
						ClothImageView cl = new ClothImageView(ColorWaitActivity.this, circleOrbitView, 1,
							coatType, ColorWaitActivity.this);
						circleOrbitLayout.addView(cl);
						cl.startRotation(290, 300);
					}
				}, 5000);
			}
		}

	}
	@OnClick (R.id.close) void onClose() {
		Intent intent = new Intent(this, HomeActivity.class);
		// If a HomeActivity is already in the task, the activities above it, this one included,
		// are finished rather than stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	@Override protected List<Object> getModules() {
		// The activity acts as both callbacks the module hands to the presenter.
		return Arrays.<Object>asList(new ColorWaitModule(this, this));
	}
	@Override public void showTrain(Train train) {
		this.train = train;
		showScoreWhenReady();
	}

	/**
	 * Counts as one of the two signals that showScoreWhenReady waits for.
	 */
	@Override public void showLoading() {
		showScoreWhenReady();
	}

	// the score is shown on the second call, once both the train and the wait are done
	final void showScoreWhenReady() {
		// The first call only sets the flag; the call after that animates to train.match, so train
		// must be set by then. For fresh results, showLoading then showTrain (in either order)
		// gives exactly one animation.
		if (resultReady) {
			progressCircle.animateToFinalScore(scoreTextView, train.match);
		} else {
			resultReady = true;
		}
	}

	@Override public void hideLoading() {
		if (!fromHistory) {
			// Child 0 is skipped; every later child is cast to ClothImageView, so only those may
			// be added after it.
			for (int i = 1; i < circleOrbitLayout.getChildCount(); i++) {
				((ClothImageView) circleOrbitLayout.getChildAt(i)).release();
			}
		}
		// Both arrays need at least two entries, or the indexing throws.
		occasionText.setText("  适合场合： "+train.occasion[0]+" "+train.occasion[1]);
		moodText.setText("  适合情绪： "+train.mood[0]+" "+train.mood[1]);
		trainInfo.setVisibility(View.VISIBLE);
		// The snapshot is taken only once the info panel has finished bouncing in, so the panel is
		// part of the image.
		YoYo.with(Techniques.BounceInUp)
			.duration(1500)
			.withListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationEnd(Animator animation) {
					new AsyncTask<Void, Void, Void>() {
						Bitmap bitmap;
						// The view tree is drawn on the UI thread; only the file is written in
						// the background.
						@Override protected void onPreExecute() {
							// The drawing cache is built on the UI thread, because views must not
							// be drawn from the background task.
							container.buildDrawingCache();
							bitmap = container.getDrawingCache();
						}
						@Override protected Void doInBackground(Void... params) {
							// An image that was not written is not offered: the share stays hidden.
							if (saveBitmap(bitmap,imageFile) == null) {
								// Cancelling means AsyncTask calls onCancelled instead of
								// onPostExecute, so the share button stays hidden when nothing was
								// written.
								cancel(false);
							}
							return null;
						}
						@Override protected void onPostExecute(Void result) {
							share.setVisibility(View.VISIBLE);
							YoYo.with(Techniques.BounceIn)
								.duration(500)
								.playOn(share);
						}
					}.execute();
				}
			})
			.playOn(trainInfo);
		//color up tip
		if(!SharePreUtils.getBoolean(this, "COLOR_FIRST_WAIT_FINISH")) {
			// Index 1 is the first piece added to the orbit layout, so the tip points at that
			// piece.
			View clothView=circleOrbitLayout.getChildAt(1);
			ViewGroup popView = (ViewGroup) this.getLayoutInflater().inflate(R.layout.color_pop, null, false);

			DisplayMetrics dm = this.getResources().getDisplayMetrics();
			// convert dp to px
			int offsetX_dp = 20;
			// Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 37 dp is
			// 55.5 + 0.5, giving 56 px.
			int offsetX_px = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetX_dp, dm) + 0.5);
			int offsetY_dp = 37;
			int offsetY_px = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetY_dp, dm) + 0.5);

			popView.setX(clothView.getX() - offsetX_px);
			popView.setY(clothView.getY() - offsetY_px);

			colorUpLayout.addView(popView);

			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(popView, "alpha",0.3f,1f);
			objectAnimator.setDuration(1000);//设置动画时间
			objectAnimator.start();
			// Stored after the pop-up is added, so the tip is not shown again on later results.
			SharePreUtils.putBoolean(this, "COLOR_FIRST_WAIT_FINISH", true);
		}
	}
	/**
	 * Returns null for a null file, and on IOException after printing the trace.
	 * Existing content is overwritten at JPEG quality 60.
	 */
	public File saveBitmap(Bitmap bitmap,File file){
		if (file == null) {
			return null;
		}else {
			try{
				if(!file.exists()){
					file.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(file);
				// Quality is 60 on the 0 to 100 JPEG scale.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
				fos.close();
			}catch(IOException e){
				e.printStackTrace();
				return null;
			}
		}
		return file;
	}
	@Override public void showColor(int type) {
		// The recommendation screen receives both the clicked type and the whole Train, so it
		// needs no further lookup.
		Intent intent = new Intent(this, ColorRecommendActivity.class);
		intent.putExtra("COLOR_TYPE_SELECTED", type);
		intent.putExtra("COLOR_TRAIN", train);
		startActivity(intent);
	}
}
