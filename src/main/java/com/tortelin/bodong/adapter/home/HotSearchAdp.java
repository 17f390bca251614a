/*
 * RecyclerView adapter that shows the content text of each entry in a list passed in by the
 * caller, one cell per entry. When a holder is created, its TextView width is set to a quarter of
 * the screen width left after taking 62 dp off, so four cells fit across one row. Binding only
 * sets the text, and item ids are just positions.
 */
package com.tortelin.bodong.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.home.SearchKeyEntity;
import com.tortelin.bodong.util.DpSpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门的适配器
 */
public class HotSearchAdp extends RecyclerView.Adapter<HotSearchAdp.ViewHolder> {
    private Context mContext;
    List<SearchKeyEntity.ListBean> list = new ArrayList<>();

    public HotSearchAdp(Context context, List<SearchKeyEntity.ListBean> list) {
        mContext = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The context must be an Activity, because the next line casts it to reach the window
        // manager; any other Context type throws ClassCastException here.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;  // 屏幕高度（像素）
        ViewGroup.LayoutParams layoutParams = viewHolder.mTv.getLayoutParams();
        // Integer division drops the remainder: if dip2px returns 186 px for 62 dp on a 1080 px
        // screen, each cell is (1080 - 186) / 4 = 223 px wide.
        layoutParams.width = (width - DpSpUtil.dip2px(mContext, 62)) / 4;
        viewHolder.mTv.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTv.setText(list.get(position).getContent());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;

        public ViewHolder(View view) {
            super(view);
            mTv = view.findViewById(R.id.tv);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they describe a slot rather than an entry and change meaning
        // when the list changes.
        return i;
    }


}
