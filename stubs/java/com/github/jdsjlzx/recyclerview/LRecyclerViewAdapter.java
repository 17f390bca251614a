/*
 * Stand-in for LRecyclerView's LRecyclerViewAdapter (com.github.jdsjlzx, a local fork; not served
 * by any registry): the LuRecyclerViewAdapter wrapping with, first of all, the pull-to-refresh
 * header of the LRecyclerView it is set on.
 */
package com.github.jdsjlzx.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.view.ArrowRefreshHeader;

public class LRecyclerViewAdapter extends LuRecyclerViewAdapter {

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }

    /**
     * isCallback false: the position in this adapter of the wrapped adapter's position (after the
     * refresh header and the header views); true: the other way round.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        return isCallback ? position - getHeaderViewsCount() : position + getHeaderViewsCount();
    }

    void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        if (!mHeaderViews.contains(refreshHeader)) {
            mHeaderViews.add(0, refreshHeader);
            notifyItemInserted(0);
        }
    }
}
