// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of WeChat's answer. errCode
// 0 is success, -2 the user cancelling.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}
