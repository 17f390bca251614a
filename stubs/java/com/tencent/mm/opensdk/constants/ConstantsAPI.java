// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), served by no reachable registry: the
// command type constant the app compares with.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
