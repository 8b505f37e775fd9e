/*
 * Stand-in for RxPermissions 2, com.tbruyelle.rxpermissions2 (not served by a registry): the
 * fragment without a view that RxPermissions adds to the activity to request permissions and
 * receive the answer.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /** Told the answer of the request in progress; a newer request replaces it. */
    private PublishSubject<Boolean> pending;

    void request(String[] permissions, PublishSubject<Boolean> result) {
        // An earlier unanswered subject is dropped and never completes; the real fragment keeps
        // one per permission.
        pending = result;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // An interrupted request has no results and counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PublishSubject<Boolean> result = pending;
        pending = null;
        result.onNext(granted);
        result.onComplete();
    }
}
