/*
 * Backs a single-choice list of logistics options. Each row shows the carrier's photo, its title,
 * and a checkbox that mirrors the bean's checked flag. Tapping a row flips that option, clears
 * every other option's flag, then redraws, so at most one option is checked after any tap. getPost
 * scans the list and returns the first checked option, or null when none is checked or the list is
 * null.
 */
package com.tortelin.bodong.adapter.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class PostAdapter extends BaseAdapter {

    private Context context;

    List<ConfirmOrderEntity.LogisticsListBean> logisticsList;

    /**
     * If the data arrives with several checked flags, the earliest one in list order is returned
     * until a tap clears the rest.
     */
    public ConfirmOrderEntity.LogisticsListBean getPost() {
        if (logisticsList != null) {
            for (ConfirmOrderEntity.LogisticsListBean post : logisticsList) {
                if (post.isChecked()) {
                    return post;
                }
            }
        }
        return null;
    }


    public PostAdapter(Context context, List<ConfirmOrderEntity.LogisticsListBean> logisticsList) {
        this.context = context;
        this.logisticsList = logisticsList;
    }

    /**
     * Replacing the list keeps whatever checked flags the new beans carry.
     */
    public void setData(List<ConfirmOrderEntity.LogisticsListBean> list) {
        logisticsList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (logisticsList == null) ? 0 : logisticsList.size();
    }

    @Override
    public ConfirmOrderEntity.LogisticsListBean getItem(int position) {
        return logisticsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ConfirmOrderEntity.LogisticsListBean bean = logisticsList.get(position);
        ViewHolder holder;
        // The holder is inflated and tagged once per new view; a reused convertView returns its
        // tagged holder instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_post, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(bean.getPhoto())
                .error(R.mipmap.zw_banner)
                .into(holder.ivSf);

        holder.tvPostName.setText(bean.getTitle());

        // This keeps the checkbox from taking focus away from the row.
        holder.cbRight.setFocusable(false);
        // The checkbox state is reset from the bean on every call, so a reused view never shows
        // another row's selection.
        holder.cbRight.setChecked(bean.isChecked());

        final ViewHolder finalHolder = holder;
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already checked row unchecks it, which leaves no option chosen and
                // makes getPost return null.
                finalHolder.cbRight.setChecked(!finalHolder.cbRight.isChecked());
                logisticsList.get(position).setChecked(finalHolder.cbRight.isChecked());
                // This loop clears every index except the tapped one; for example, tapping index 2
                // of four clears 0, 1 and 3.
                for (int i = 0; i < logisticsList.size(); i++) {
                    if (i != position)
                        logisticsList.get(i).setChecked(false);
                }
                // The redraw makes every visible checkbox match the updated flags.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    class ViewHolder {

        ImageView ivSf;
        TextView tvPostName;
        CheckBox cbRight;
        RelativeLayout rl;


        public ViewHolder(View convertView) {
            ivSf = convertView.findViewById(R.id.iv_sf);
            tvPostName = convertView.findViewById(R.id.tv_post_name);
            cbRight = convertView.findViewById(R.id.cb_sf_right);
            rl = convertView.findViewById(R.id.rl_sf);
        }
    }


}
