package com.tortelin.bodong.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tortelin.bodong.R;
import com.bumptech.glide.Glide;

/**
 * One banner page showing a network image: the page data is the image URL. zw_banner stands in
 * while it loads or when it fails.
 */
public class BannerNetAdapter implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).placeholder(R.mipmap.zw_banner).error(R.mipmap.zw_banner).into(imageView);
    }
}
