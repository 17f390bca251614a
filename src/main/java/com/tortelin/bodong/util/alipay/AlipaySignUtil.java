package com.tortelin.bodong.util.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tortelin.bodong.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays a server-signed Alipay order string through the Alipay SDK. The SDK blocks while the user
 * pays, so it runs on its own thread; its answer comes back on the main thread. A payment that
 * went through is announced as MessageEvent "pay"; any other answer is only told to the user, and
 * the pay popup stays open for another try.
 */
public class AlipaySignUtil {

    private static final int SDK_PAY_FLAG = 1;
    private Context mContext;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            Map<String, String> result = (Map<String, String>) msg.obj;
            String resultStatus = result.get("resultStatus");
            // 9000 paid, 8000 still being confirmed, 6001 cancelled by the user, 6002 network
            // error, anything else failed.
            if (TextUtils.equals(resultStatus, "9000")) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.PAY));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                Toast.makeText(mContext, "支付已取消", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(resultStatus, "6002")) {
                Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public AlipaySignUtil(Context context) {
        this.mContext = context;
    }

    /**
     * orderInfo is PayEntity.getSign(), the complete signed order string from the server.
     */
    public void aliPay(final String orderInfo, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
