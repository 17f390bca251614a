/*
 * Stand-in for LRecyclerView's LuRecyclerViewAdapter (com.github.jdsjlzx, a local fork; not served
 * by any registry): wraps the app's adapter with header views before its rows, footer views after
 * them and, when LuRecyclerView enables it, the load-more footer last. The wrapped adapter's
 * notifications are forwarded with the headers' offset, and row clicks are reported with the
 * wrapped adapter's position.
 */
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LuRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types far below the wrapped adapter's own (which are small and not negative).
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE + 100001;

    private final RecyclerView.Adapter mInnerAdapter;
    final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mLoadMoreView;
    private boolean mShowLoadMore;
    private OnItemClickListener mOnItemClickListener;

    public LuRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int headers = getHeaderViewsCount();
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyItemInserted(getHeaderViewsCount() + mInnerAdapter.getItemCount() + mFooterViews.size() - 1);
    }

    int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * LuRecyclerView hands its footer over here; it is shown after every other row while shown is
     * true.
     */
    void setLoadMoreView(View loadMoreView, boolean shown) {
        mLoadMoreView = loadMoreView;
        mShowLoadMore = shown;
        notifyDataSetChanged();
    }

    void showLoadMoreView(boolean shown) {
        if (mShowLoadMore == shown || mLoadMoreView == null) {
            mShowLoadMore = shown;
            return;
        }
        mShowLoadMore = shown;
        int position = getHeaderViewsCount() + mInnerAdapter.getItemCount() + mFooterViews.size();
        if (shown) {
            notifyItemInserted(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    private boolean isLoadMoreShown() {
        return mShowLoadMore && mLoadMoreView != null;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mInnerAdapter.getItemCount() + mFooterViews.size()
                + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        if (position < headers) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headers;
        if (inner < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(inner);
        }
        int footer = inner - mInnerAdapter.getItemCount();
        if (footer < mFooterViews.size()) {
            return TYPE_FOOTER_BASE + footer;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public long getItemId(int position) {
        int inner = position - getHeaderViewsCount();
        if (inner >= 0 && inner < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemId(inner);
        }
        return RecyclerView.NO_ID;
    }

    private boolean isOwnType(int viewType) {
        return viewType == TYPE_LOAD_MORE
                || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size());
    }

    private View viewOfType(int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return mLoadMoreView;
        }
        if (viewType >= TYPE_FOOTER_BASE) {
            return mFooterViews.get(viewType - TYPE_FOOTER_BASE);
        }
        return mHeaderViews.get(viewType - TYPE_HEADER_BASE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isOwnType(viewType)) {
            // Headers and footers sit in a full-width holder of their own, so a view that is gone
            // takes no room and a view moves over when its holder is made again.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(container) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int viewType = getItemViewType(position);
        if (isOwnType(viewType)) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View view = viewOfType(viewType);
            if (container.getChildCount() == 0 || container.getChildAt(0) != view) {
                container.removeAllViews();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                container.addView(view, lp);
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewsCount(), payloads);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int inner = holder.getLayoutPosition() - getHeaderViewsCount();
                    if (mOnItemClickListener != null && inner >= 0 && inner < mInnerAdapter.getItemCount()) {
                        mOnItemClickListener.onItemClick(v, inner);
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup innerLookup = gridManager.getSpanSizeLookup();
            // Headers and footers take the whole row of a grid.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isOwnType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return innerLookup.getSpanSize(position - getHeaderViewsCount());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
