/*
 * Stand-in for RxPermissions' ShadowActivity (com.tbruyelle.rxpermissions; not served by any
 * registry): a see-through screen that asks for the permissions RxPermissions names, hands the
 * answer back to it and finishes.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.os.Bundle;

public class ShadowActivity extends Activity {

    private int mRequest;
    private boolean mAnswered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequest = getIntent().getIntExtra(RxPermissions.EXTRA_REQUEST, -1);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(RxPermissions.EXTRA_PERMISSIONS), 42);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mAnswered = true;
        RxPermissions.getInstance(this).onRequestPermissionsResult(mRequest, grantResults);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closed without an answer: the request is refused.
        if (!mAnswered && isFinishing()) {
            RxPermissions.getInstance(this).onRequestPermissionsResult(mRequest, new int[0]);
        }
        super.onDestroy();
    }
}
