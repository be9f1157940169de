// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions): answers on the main
// thread's next turn, as the library does once the user has replied, whether the system grants
// the permissions by then; asking the user is a device's part, so no dialog.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Never asks the user, unlike RxPermissions; an ungranted permission gives false.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            return granted;
        }).subscribeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }
}
