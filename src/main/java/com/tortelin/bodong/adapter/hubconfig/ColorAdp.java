/*
 * RecyclerView adapter of body-colour swatches for the entity passed to setData, showing nothing
 * until then. Each swatch is a MyCicle filled with its rgb value. Tapping one updates views owned
 * by the caller: the colour name text, the large colour circle, and the car-body image. The
 * car-body image is resized against the screen width and loaded with that colour's photo.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.util.ScreenUtils;
import com.tortelin.bodong.widget.MyCicle;
import com.bumptech.glide.Glide;

public class ColorAdp extends RecyclerView.Adapter<ColorAdp.ViewHolder> {
    private Context mContext;
    private ImageView ivCarBody;
    private MyCicle ivColor;
    private TextView tvColor;
    private ImitateDetailsEntity imitateDetailsEntity;
    private double width = 1;
    private double scale;

    public void setData(ImitateDetailsEntity imitateDetailsEntity) {
        this.imitateDetailsEntity = imitateDetailsEntity;
        notifyDataSetChanged();
    }

    public ColorAdp(Context context, ImageView ivCarBody, TextView tvColor, MyCicle ivColor) {
        mContext = context;
        this.ivCarBody = ivCarBody;
        this.tvColor = tvColor;
        this.ivColor = ivColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_color, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImitateDetailsEntity.BodyListBean bodyListBean = imitateDetailsEntity.getBody_list().get(position);
        holder.ivIcon.setColor(bodyListBean.getRgb());
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvColor.setText(bodyListBean.getRgb_title());
                ivColor.setColor(bodyListBean.getRgb());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCarBody.getLayoutParams();
                // Car images wider than two thirds of the screen keep their pixel size, while
                // narrower ones are scaled so their width becomes two thirds of the screen.
                // Example on a 1080 px screen: a 400x200 car gets scale 1080 / 400 * 2 / 3 = 1.8
                // and becomes 720x360, but an 800 px wide car stays 800.
                if (imitateDetailsEntity.getCar_info().getWidth() > (ScreenUtils.getScreenWidth(mContext) * 2) / 3.0) {
                    // width holds the space left on each side, e.g. (1080 - 800) / 2 = 140.
                    width = ((ScreenUtils.getScreenWidth(mContext) - (double) imitateDetailsEntity.getCar_info().getWidth()) / 2);
                    layoutParams.width = imitateDetailsEntity.getCar_info().getWidth();
                    layoutParams.height = imitateDetailsEntity.getCar_info().getHeight();
                } else {
                    // Multiplying by 1.0 makes the division floating point; with integers 1080 /
                    // 400 would be 2 instead of 2.7.
                    scale = (ScreenUtils.getScreenWidth(mContext) * 1.0 / imitateDetailsEntity.getCar_info().getWidth()) * 2 / 3;
                    width = ((ScreenUtils.getScreenWidth(mContext) - imitateDetailsEntity.getCar_info().getWidth() * scale) / 2);
                    layoutParams.width = (int) (imitateDetailsEntity.getCar_info().getWidth() * scale);
                    layoutParams.height = (int) (imitateDetailsEntity.getCar_info().getHeight() * scale);
                }

                // down is parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException on the tap.
                layoutParams.bottomMargin = Integer.valueOf(imitateDetailsEntity.getCar_info().getDown());
                ivCarBody.setLayoutParams(layoutParams);
                Glide.with(mContext).load(bodyListBean.getPhoto()).error(R.mipmap.zw_banner).into(ivCarBody);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The null check lets the list be attached before setData is called.
        return imitateDetailsEntity == null ? 0 : imitateDetailsEntity.getBody_list().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MyCicle ivIcon;

        public ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
        }
    }
}
