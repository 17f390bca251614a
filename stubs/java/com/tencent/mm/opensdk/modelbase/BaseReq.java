// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
