/*
 * Shares a link to one chosen platform through the UMeng SDK, as a web card titled with the app
 * name and carrying an invitation description, then reports the outcome in a short toast. The
 * constructor's context supplies the title and the toasts, and it is cast to Activity to start the
 * share, so it must be an Activity.
 */
package com.tortelin.bodong.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tortelin.bodong.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares the partner's invite link to one platform through UMeng and tells the user how it
 * ended.
 */
public class UMengShareUtil {

    private Context mContext;

    public UMengShareUtil(Context context) {
        this.mContext = context;
    }

    public void share(SHARE_MEDIA platform, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(mContext.getString(R.string.app_name));
        web.setDescription("邀请您成为合伙人");
        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * One listener serves every share from this instance; it only shows toasts and passes no
     * result back to the caller.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
        }
    };
}
