/*
 * Base list adapter whose rows are a header at position 0, then items, then a trailing footer held
 * as a plain Object placeholder at the end of items.
 */
package com.zentelor.stylist.function.refresh;

import android.support.v7.widget.RecyclerView;

import com.zentelor.stylist.beam.BaseBeam;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int TYPE_HEAD = 0;
    protected static final int TYPE_ITEM = 1;
    protected static final int TYPE_FOOT = 2;

    /**
     * Holds the same list object passed to updateData, so later changes to that list show up here.
     */
    protected List items;

    public abstract Object getItem(int position);

    /**
     * On reload an empty list gets no footer. Otherwise the last entry is removed, so the list
     * must be non-empty.
     */
    public void updateData(List list, boolean reload) {
        if (reload) {
            items = list;
            if (items != null && list.size() > 0) {
                // placeholder entry for the footer row
                list.add(new Object());
            }
            notifyDataSetChanged();
        } else {
            // drop the footer placeholder
            int index = list.size() - 1;
            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List getItems() {
        return items;
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            Object last = items.get(getItemCount() - 1);
            // Example: 10 beams plus the placeholder give 11 entries, so position 10 is TYPE_FOOT.
            return last instanceof BaseBeam ? TYPE_ITEM : TYPE_FOOT;
        } else {
            return TYPE_ITEM;
        }
    }
}
