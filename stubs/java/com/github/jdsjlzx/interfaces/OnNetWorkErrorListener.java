/*
 * Stand-in for LRecyclerView's (com.github.jdsjlzx, a local fork; not served by any registry)
 * retry callback: LuRecyclerView calls it when the footer's retry button is tapped.
 */
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
