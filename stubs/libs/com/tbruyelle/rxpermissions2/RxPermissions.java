/*
 * Stand-in for RxPermissions 2, com.tbruyelle.rxpermissions2 (not served by a registry): asks for
 * Android runtime permissions and tells the answer through an io.reactivex Observable. When all
 * are already granted it emits true at once; otherwise a headless fragment added to the activity
 * requests them and the Observable emits whether all were granted, then completes.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted, false otherwise, then completes. */
    public Observable<Boolean> request(String... permissions) {
        // Checks and asks at call time, where the real library waits until the Observable is
        // subscribed.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        // The answer comes later through the activity, so the caller has subscribed by then.
        PublishSubject<Boolean> result = PublishSubject.create();
        fragment.request(permissions, result);
        return result;
    }
}
