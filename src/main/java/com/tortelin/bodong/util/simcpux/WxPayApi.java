package com.tortelin.bodong.util.simcpux;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortelin.bodong.entity.PayWxEntity;

/**
 * Hands a server-signed WeChat pay request to WeChat. WeChat answers by starting
 * wxapi.WXPayEntryActivity, which announces a payment that went through as MessageEvent "wxpay".
 */
public class WxPayApi {

    /**
     * The app id WeChat knows this app by, as the server signed it into the last request. The
     * entry activity needs it to read WeChat's answer.
     */
    private static String sAppId;

    private Context mContext;
    private PayWxEntity mEntity;

    public WxPayApi(Context context, PayWxEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    public static String getAppId() {
        return sAppId;
    }

    public void wxPayMethod() {
        PayWxEntity.SignBean sign = mEntity.getSign();
        sAppId = sign.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, sign.getAppid());
        api.registerApp(sign.getAppid());
        PayReq req = new PayReq();
        req.appId = sign.getAppid();
        req.partnerId = sign.getPartnerid();
        req.prepayId = sign.getPrepayid();
        req.packageValue = sign.getPackageX();
        req.nonceStr = sign.getNoncestr();
        req.timeStamp = sign.getTimestamp();
        req.sign = sign.getSign();
        api.sendReq(req);
    }
}
