// Stand-in for the Alipay App-Pay SDK's PayTask (com.alipay.sdk.app), which is served by no
// reachable registry and cannot pay here. It answers as if the user had closed the Alipay page
// without paying: resultStatus "6001". It never tells the app's server anything.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The answer every payV2 call gives: the user cancelling.
     */
    private static final String CANCELLED = "6001";

    /**
     * The SDK shows its pages over the given activity; there are none here.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Takes the signed order string and answers with resultStatus, result and memo, as the SDK
     * does once the user leaves the Alipay page without paying. Like the SDK it must not run on
     * the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", CANCELLED);
        answer.put("result", "");
        answer.put("memo", "用户取消");
        return answer;
    }
}
