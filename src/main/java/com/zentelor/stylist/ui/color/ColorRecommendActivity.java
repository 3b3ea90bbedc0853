/*
 * Shows outfit recommendations grouped by clothing slot for the colors carried in the intent's
 * Train. onCreate binds views, paints each slot's color or hides its layout, builds two parallel
 * five-entry lists of color names and slot views, picks the starting slot and fills the list with
 * that slot's recommendations. Tapping another slot restores the previous slot's color, marks the
 * new one and swaps the adapter's data in place. The adapter uses the activity's reminder view,
 * injected presenter and API, so it must be built after injection and view binding.
 */
package com.zentelor.stylist.ui.color;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentelor.picker.RecommendColorView;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.Recommend;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.Constants;
import com.zentelor.stylist.utils.net.Retrofit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ColorRecommendActivity extends AnalyticsOnlyActivity {

    @Inject
    CollectPresenter collectPresenter;
    @Inject
    Retrofit.Api api;

    @InjectView(R.id.jacket_color_view)
    RecommendColorView mJacketColorView;
    @InjectView(R.id.jacket_color_layout)
    RelativeLayout mJacketColorLayout;
    @InjectView(R.id.coat_color_view)
    RecommendColorView mCoatColorView;
    @InjectView(R.id.coat_color_layout)
    RelativeLayout mCoatColorLayout;
    @InjectView(R.id.bottoms_color_view)
    RecommendColorView mBottomsColorView;
    @InjectView(R.id.bottoms_color_layout)
    RelativeLayout mBottomsColorLayout;
    @InjectView(R.id.shoes_color_view)
    RecommendColorView mShoesColorView;
    @InjectView(R.id.shoes_color_layout)
    RelativeLayout mShoesColorLayout;
    @InjectView(R.id.pack_color_view)
    RecommendColorView mPackColorView;
    @InjectView(R.id.pack_color_layout)
    RelativeLayout mPackColorLayout;
    @InjectView(R.id.reminder)
    TextView reminder;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Colors by slot index in the order jacket, coat, bottoms, shoes, pack. A missing color is
     * stored as an empty string so indices stay aligned with colorViews.
     */
    private List<String> colorNames = new ArrayList<String>();
    /**
     * Slot views in the same order as colorNames, so indexOf on a tapped view gives the index into
     * both lists and into the switch cases.
     */
    private List<RecommendColorView> colorViews = new ArrayList<RecommendColorView>();


    /**
     * The highlighted slot view and its index change together. The index picks both the color to
     * restore and the recommendation list.
     */
    private RecommendColorView selectedView;
    private int selectedIndex;
    /**
     * Parcelable from the intent holding each slot's color and recommendation list, read once in
     * onCreate.
     */
    private Train train;

    /**
     * Selecting a slot gives the previous view its own color back from colorNames, marks the
     * tapped view with setColor(0), and swaps the list to that slot's recommendations.
     */
    @OnClick({R.id.jacket_color_view, R.id.coat_color_view, R.id.bottoms_color_view, R.id.shoes_color_view, R.id.pack_color_view})
    void onClick(RecommendColorView colorView) {
        // Tapping the slot already selected does nothing, leaving the list and its scroll position
        // as they are.
        if (selectedIndex == colorViews.indexOf(colorView))
            return;

        // Example: with the coat slot selected (index 1) and shoes tapped, the coat view gets
        // colorNames[1] back and the new index becomes 3, loading shoesList.
        String oldColor = colorNames.get(selectedIndex);
        selectedView.setColor(oldColor);
        colorView.setColor(0);
        selectedView = colorView;
        selectedIndex = colorViews.indexOf(colorView);
        switch (selectedIndex) {
            case 0:
                adapter.setRecommends(train.jacketList);
                break;
            case 1:
                adapter.setRecommends(train.coatList);
                break;
            case 2:
                adapter.setRecommends(train.bottomsList);
                break;
            case 3:
                adapter.setRecommends(train.shoesList);
                break;
            case 4:
                adapter.setRecommends(train.packList);
                break;
        }
        // The adapter object stays the same and only its list changes, so a full refresh is
        // needed. Scrolling to the top starts the new list at its first item.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_recommend_activity);
        // Views must be bound before the adapter is built below, since setRecommends writes to
        // reminder.
        ButterKnife.inject(this);

        // The caller must supply COLOR_TRAIN; every later step reads its fields.
        train = getIntent().getParcelableExtra("COLOR_TRAIN");

        // A slot with no color hides its whole layout, so it cannot be tapped. Each slot is
        // independent, so the order of these checks does not matter.
        if (train.jacketColor != null)
            mJacketColorView.setColor(train.jacketColor);
        else
            mJacketColorLayout.setVisibility(View.GONE);

        if (train.bottomsColor != null)
            mBottomsColorView.setColor(train.bottomsColor);
        else
            mBottomsColorLayout.setVisibility(View.GONE);

        if (train.packColor != null)
            mPackColorView.setColor(train.packColor);
        else
            mPackColorLayout.setVisibility(View.GONE);

        if (train.shoesColor != null)
            mShoesColorView.setColor(train.shoesColor);
        else
            mShoesColorLayout.setVisibility(View.GONE);

        if (train.coatColor != null)
            mCoatColorView.setColor(train.coatColor);
        else
            mCoatColorLayout.setVisibility(View.GONE);

        colorNames.add(train.jacketColor != null ? train.jacketColor : "");
        colorNames.add(train.coatColor != null ? train.coatColor : "");
        colorNames.add(train.bottomsColor != null ? train.bottomsColor : "");
        colorNames.add(train.shoesColor != null ? train.shoesColor : "");
        colorNames.add(train.packColor != null ? train.packColor : "");

        colorViews.add(mJacketColorView);
        colorViews.add(mCoatColorView);
        colorViews.add(mBottomsColorView);
        colorViews.add(mShoesColorView);
        colorViews.add(mPackColorView);

        // Without an explicit selection, the first available color is selected
        int selected = getIntent().getIntExtra("COLOR_TYPE_SELECTED", -1);
        // Example: with no extra, a null jacket color and a coat color set, colorNames starts with
        // an empty string, so the loop picks 1 and the coat slot opens first. If every color is
        // missing, selected stays -1 and no case below runs.
        if (selected == -1)
            for (int i = 0; i < colorNames.size(); i++)
                if (!TextUtils.isEmpty(colorNames.get(i))) {
                    selected = i;
                    break;
                }

        // Each case mirrors onClick for the starting slot but constructs the adapter, whose
        // constructor also sets the reminder's visibility.
        switch (selected) {
            case 0:
                mJacketColorView.setColor(0);
                selectedView = mJacketColorView;
                selectedIndex = 0;
                adapter = new MyAdapter(train.jacketList);
                break;
            case 1:
                mCoatColorView.setColor(0);
                selectedView = mCoatColorView;
                selectedIndex = 1;
                adapter = new MyAdapter(train.coatList);
                break;
            case 2:
                mBottomsColorView.setColor(0);
                selectedView = mBottomsColorView;
                selectedIndex = 2;
                adapter = new MyAdapter(train.bottomsList);
                break;
            case 3:
                mShoesColorView.setColor(0);
                selectedView = mShoesColorView;
                selectedIndex = 3;
                adapter = new MyAdapter(train.shoesList);
                break;
            case 4:
                mPackColorView.setColor(0);
                selectedView = mPackColorView;
                selectedIndex = 4;
                adapter = new MyAdapter(train.packList);
                break;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView its own size does not depend on the adapter's contents, so the data
        // swaps in onClick do not relayout the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        getSupportActionBar().hide();
    }

    @Override
    protected List<Object> getModules() {
        // Passes this activity as the view for CollectPresenter through ColorRecommendModule.
        return Arrays.<Object>asList(new ColorRecommendModule(this));
    }

    @OnClick(R.id.close)
    void onClose() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes the activities stacked above an existing HomeActivity instead of
        // adding a new screen on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    void onBack() {
        finish();
    }

    /**
     * Created in onCreate's selection switch and reused for every slot change.
     */
    private MyAdapter adapter;

    public class MyAdapter extends RecyclerView.Adapter {
        private List<Recommend> recommends;

        public MyAdapter(List<Recommend> recommends) {
            setRecommends(recommends);
        }

        /**
         * Stores the list by reference and shows the reminder text when the list is null or empty.
         * The caller must still notify the adapter.
         */
        public void setRecommends(List<Recommend> recommends) {
            this.recommends = recommends;
            if (recommends == null || recommends.size() == 0)
                reminder.setVisibility(View.VISIBLE);
            else
                reminder.setVisibility(View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSuitViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindSuitViewHolder((RefreshRecyclerViewAdapter.SuitViewHolder) holder, position);
        }

        public RefreshRecyclerViewAdapter.SuitViewHolder createSuitViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_layout, parent, false);
            // Inflating with the parent but not attaching gives the view layout params, which is
            // why the height can be set here. Each item is Constants.maxImageWidth tall.
            view.getLayoutParams().height = Constants.maxImageWidth;
            return new RefreshRecyclerViewAdapter.SuitViewHolder(view);
        }

        public void bindSuitViewHolder(RefreshRecyclerViewAdapter.SuitViewHolder viewHolder, int position) {
            Recommend recommend = getItem(position);
            viewHolder.image.loadImage(recommend.mainImg, viewHolder.info);
            viewHolder.describe.setText(recommend.descText);
            viewHolder.evaluation.setData(recommend.mood, recommend.occasion, recommend.popular, recommend.color, recommend.match);
            viewHolder.goods.setGoods(ColorRecommendActivity.this, recommend.clothes);
            // The item's position and id go to the collect control along with the injected
            // presenter.
            viewHolder.collect.bindCollect(recommend.isPraise, position, recommend._id, collectPresenter);
            viewHolder.share.setupShare(ColorRecommendActivity.this, api, recommend._id, recommend.mainImg, recommend.descText);
        }

        public Recommend getItem(int position) {
            // Only called from binding, where the position is within getItemCount, so a null list
            // is never indexed.
            return recommends.get(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, matching the reminder rule in setRecommends.
            return recommends == null ? 0 : recommends.size();
        }
    }
}
