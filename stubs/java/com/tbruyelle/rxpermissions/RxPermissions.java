/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the RxJava 1 line; not served by any
 * registry): request(...) answers true when every permission is granted. When one is missing it
 * starts ShadowActivity, which asks the user and hands the answer back here.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

public class RxPermissions {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST = "request";

    /** Requests waiting for ShadowActivity's answer, by number. */
    private static final Map<Integer, PublishSubject<Boolean>> sPending = new HashMap<>();
    private static int sNextRequest;

    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context.getApplicationContext();
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits once: true only if all permissions are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (isGranted(permissions)) {
                    return Observable.just(true);
                }
                PublishSubject<Boolean> subject = PublishSubject.create();
                int request = sNextRequest++;
                sPending.put(request, subject);
                Intent intent = new Intent(mContext, ShadowActivity.class)
                        .putExtra(EXTRA_PERMISSIONS, permissions)
                        .putExtra(EXTRA_REQUEST, request)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return subject;
            }
        });
    }

    private boolean isGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * ShadowActivity's answer for request; grantResults is empty when the request was dropped.
     */
    void onRequestPermissionsResult(int request, int[] grantResults) {
        PublishSubject<Boolean> subject = sPending.remove(request);
        if (subject == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onCompleted();
    }
}
