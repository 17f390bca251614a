/*
 * Stand-in for LRecyclerView's (com.github.jdsjlzx, a local fork; not served by any registry)
 * row long-click callback, used by the app's own adapters.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
