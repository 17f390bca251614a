/*
 * Stand-in for JPush's JPushInterface (push service, not served by any registry and not rebuilt):
 * no push can arrive here, so removing the device's alias only logs the request.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    /**
     * Asks to drop the alias that ties this device to the logged-in user; sequence only tells the
     * answers apart.
     */
    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias, sequence " + sequence);
    }
}
