/*
 * Stand-in for LRecyclerView's (com.github.jdsjlzx, a local fork; not served by any registry)
 * load-more callback: LuRecyclerView calls it when the list is scrolled to its end.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
