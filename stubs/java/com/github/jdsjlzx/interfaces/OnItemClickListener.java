/*
 * Stand-in for LRecyclerView's (com.github.jdsjlzx, a local fork; not served by any registry)
 * row click callback: the position is the row's position in the wrapped adapter.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
