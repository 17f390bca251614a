/*
 * Lists team members in a RecyclerView, one row per MyTeamEntity.ListBean, showing the member's
 * amount, name, phone and avatar. The constructor stores the Context and the caller's list, and
 * every bind and getItemCount read that same list. The caller therefore has to notify the adapter
 * after changing it. The avatar is loaded through Glide using the Context passed in.
 */
package com.tortelin.bodong.adapter.my_partner;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.myparterner.MyTeamEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyGroupRvAdp extends RecyclerView.Adapter<MyGroupRvAdp.ViewHolder> {

    private Context mContext;
    List<MyTeamEntity.ListBean> list;

    public MyGroupRvAdp(Context mContext, List<MyTeamEntity.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Same coloring as the commission rows. For money "8" the text "+8元" is colored from 0 to
        // 2, covering "+8" and leaving 元 plain. A null getMoney() would fail at length().
        SpannableStringBuilder builder = new SpannableStringBuilder("+" + list.get(position).getMoney() + "元");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red));
        builder.setSpan(foregroundColorSpan, 0, list.get(position).getMoney().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvPrice.setText(builder);

        holder.mTvName.setText(list.get(position).getUname());
        holder.mTvPhone.setText(list.get(position).getPhone());

        // Glide loads the photo into the avatar view, replacing whatever a recycled holder showed
        // before. If the load fails, it puts R.mipmap.me_avatar there instead.
        Glide.with(mContext)
                .load(list.get(position).getPhoto())
                .error(R.mipmap.me_avatar)
                .into(holder.mIvAvatar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPrice, mTvName, mTvPhone;
        ImageView mIvAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mIvAvatar = itemView.findViewById(R.id.iv_head);
        }
    }
}
