/*
 * Shows a pull-to-refresh list of Train records that asks for more entries when its end is
 * reached. onCreate binds the views, sets up refresh and the list, then posts a delayed task that
 * starts the first load through the injected RefreshPresenter. showData, stopRefreshing and
 * loadMore form the RefreshViewI side that HistoryModule hands to that presenter. MyAdapter owns
 * the list: Train entries followed by a plain Object that it renders as a footer. Binding the
 * footer requests the next page, and tapping a row opens ColorWaitActivity with that Train.
 */
package com.zentelor.stylist.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.BaseBeam;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter;
import com.zentelor.stylist.function.refresh.RefreshViewI;
import com.zentelor.stylist.ui.color.ColorWaitActivity;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.PicassoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class HistoryActivity extends AnalyticsOnlyActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshViewI {
    private MyAdapter adapter;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    RefreshPresenter refreshPresenter;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    public void bindTime(TextView text, String timeStr) {
        text.setText(this.formatRelativeTime(timeStr));
    }

    /**
     * Parses timeStr with the pattern yyyy-MM-dd HH:mm:ss:SSS as UTC+8 time and returns the
     * elapsed time in the largest unit that fits, truncated. For example, 90,000 ms gives 1 with
     * the minute suffix and 7,200,000 ms gives 2 with the hour suffix. A parse failure returns an
     * empty string. A timestamp in the future gives zero or a negative number of seconds.
     */
    public String formatRelativeTime(String timeStr) {
        String result;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            long time = format.parse(timeStr).getTime();
            // getTimeInMillis does not depend on the calendar's time zone, so this is simply the
            // current instant.
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            long millis = c.getTimeInMillis() - time;
            // The thresholds are one minute, one hour and one day in milliseconds.
            if (millis < 60000L) {
                result = (millis / 1000L) + "秒前";
            } else if (millis < 3600000L) {
                result = (millis / 1000L / 60L) + "分钟前";
            } else if (millis < 86400000L) {
                result = (millis / 60L / 60L / 1000L) + "小时前";
            } else {
                result = (millis / 1000L / 60L / 60L / 24L) + "天前";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.history_activity);
        ButterKnife.inject(this);
        this.setTitle("测评记录");
        this.setupSwipeRefresh();
        this.setupRecyclerView();
        // After one second the spinner is shown and the first full load starts. The null check
        // skips this if the field has been cleared by then.
        this.swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        }, 1000L);
    }

    @Override
    public void onRefresh() {
        // The first argument, true, selects a full reload. The adapter's current list is passed
        // along and is null before the first result arrives.
        refreshPresenter.load(true, this.adapter.getTrains());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new MyAdapter();
        this.recyclerView.setAdapter(this.adapter);
    }

    private void setupSwipeRefresh() {
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected List<Object> getModules() {
        // The same activity is given to HistoryModule as both its BaseViewI and its RefreshViewI,
        // so the presenter the module builds holds this screen in both roles.
        return Arrays.<Object>asList(new HistoryModule(this, this));
    }

    @Override
    public void showData(List data, boolean reset) {
        // reset true replaces the adapter's list. reset false takes the adapter path that drops
        // the last entry, and then shows the same toast as loadMore(false).
        this.adapter.updateData(data, reset);
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }

        if (!reset) {
            this.showToast("木有了");
        }

    }

    /**
     * This screen binds its rows through bindHistory, so this method leaves suit holders
     * untouched.
     */
    @Override
    public void bindSuit(RefreshRecyclerViewAdapter.SuitViewHolder holder, RecommendWrapper item, int position, int itemViewType) {

    }

    @Override
    public void bindHistory(HistoryViewHolder holder, final Train train, int position, int itemViewType) {
        // mood and occasion must each hold at least two entries, or indexing them throws.
        PicassoUtil.loadImage(this, train.img, holder.image);
        holder.moodText.setText("表现情绪：" + train.mood[0] + " " + train.mood[1]);
        holder.occasionText.setText("适合场合：" + train.occasion[0] + " " + train.occasion[1]);
        holder.scoreText.setText("测评分数：" + train.match);
        this.bindTime(holder.time, train.createAt);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras pass the chosen Train to ColorWaitActivity along with a flag saying
                // it was opened from this list.
                Intent intent = new Intent(HistoryActivity.this, ColorWaitActivity.class);
                intent.putExtra("COLOR_TRAIN", train);
                intent.putExtra("COLOR_FROM_HISTORY", true);
                HistoryActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void stopRefreshing() {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void loadMore(boolean loadNew) {
        if (loadNew) {
            this.refreshPresenter.load(false, this.adapter.getTrains());
        } else {
            this.showToast("木有了");
        }

    }

    /**
     * Holds the views of one row inflated from history_item_layout; ButterKnife fills them in the
     * constructor.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.score_text)
        TextView scoreText;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.occasion_text)
        TextView occasionText;
        @InjectView(R.id.mood_text)
        TextView moodText;
        @InjectView(R.id.container)
        FrameLayout container;

        public HistoryViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Renders the trains list as history rows, with a footer at the last position when that entry
     * is not a BaseBeam. Binding the footer is what triggers paging.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        protected static final int TYPE_HEADER = 0;
        protected static final int TYPE_ITEM = 1;
        protected static final int TYPE_FOOTER = 2;
        private List<Train> trains;


        /**
         * On reload the adapter keeps data itself, not a copy, and appends a plain Object as the
         * footer marker when data is non-empty. For example, 10 trains become 11 entries with the
         * footer at index 10, while an empty list gets no footer. Otherwise the last element of
         * data is removed and that position is reported as removed.
         */
        public void updateData(List data, boolean reload) {
            if (reload) {
                this.trains = data;
                if (this.trains != null && data.size() > 0) {
                    data.add(new Object());
                }

                this.notifyDataSetChanged();
            } else {
                int last = data.size() - 1;
                data.remove(last);
                this.notifyItemRemoved(last);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            RecyclerView.ViewHolder holder;
            if (itemType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);
                holder = new HistoryViewHolder(view);

            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_layout, parent, false);
                holder = new RefreshRecyclerViewAdapter.FootViewHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only footer positions are created as FootViewHolder, so the cast in the else branch
            // matches what onCreateViewHolder built for the same type.
            if (this.getItemViewType(position) == TYPE_FOOTER) {
                loadMore(hasFooter());
            } else {
                bindHistory((HistoryViewHolder) holder, this.getTrain(position), position, this.getItemViewType(position));
            }
        }

        private boolean hasFooter() {
            // True when the last entry is not a Train, which is the case for the appended footer
            // marker. This expects a non-empty list.
            return !(trains.get(trains.size() - 1) instanceof Train);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position can be a footer; it is TYPE_FOOTER when its entry is not a
            // BaseBeam, such as the plain Object from updateData. TYPE_HEADER is never returned.
            return position == this.getItemCount() - 1 ? (trains.get(this.getItemCount() - 1) instanceof BaseBeam ? TYPE_ITEM : TYPE_FOOTER) : TYPE_ITEM;
        }

        public Train getTrain(int position) {
            return this.trains.get(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, which is the state before the first updateData.
            return this.trains == null ? 0 : this.trains.size();
        }

        public List<Train> getTrains() {
            return this.trains;
        }

        public void setTrains(List<Train> trains) {
            this.trains = trains;
        }
    }
}
