package com.zentelor.stylist.diy;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class ScoreLayout$$ViewInjector
{
	/** Inject annotated members in the given target, using the provided view finder. */
	public static void inject(ButterKnife.Finder finder, final ScoreLayout target, Object source)
	{
		target.scoreView = (ScoreView) finder.findRequiredView(source, R.id.score_view, "field 'scoreView'");
		target.scoreText = (TextView) finder.findRequiredView(source, R.id.score_text, "field 'scoreText'");
	}
	
	/** Reset all injected views in the given target. */
	public static void reset(ScoreLayout target)
	{
		// After reset, calling either ScoreLayout method would dereference null.
		target.scoreView = null;
		target.scoreText = null;
	}
	
}
