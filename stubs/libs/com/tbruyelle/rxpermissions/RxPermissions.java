/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions, RxJava 1 flavour), written
 * for this project from the app's calls: request(permissions...) gives an Observable<Boolean>
 * that emits true when every permission is granted, false otherwise, and completes.
 * Permissions already granted answer at once. Otherwise a headless fragment is added to the
 * activity (a FragmentActivity) on the main thread and asks for the missing permissions with
 * Fragment.requestPermissions; the answer comes to its onRequestPermissionsResult, which the
 * activity passes on (FragmentActivity.onRequestPermissionsResult with the request code the
 * activity was given).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Can be called from any thread; the request itself is made on the main thread. The result
     * is kept, so a late subscriber still gets it.
     */
    public Observable<Boolean> request(String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        final AsyncSubject<Boolean> result = AsyncSubject.create();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getFragment().request(missing.toArray(new String[0]), result);
            }
        });
        return result;
    }

    private PermissionsFragment getFragment() {
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * The headless fragment that makes the requests and receives their results.
     */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<String[]> mPermissions = new SparseArray<>();
        private final SparseArray<AsyncSubject<Boolean>> mResults = new SparseArray<>();
        private int mNextRequestCode = 1;

        void request(String[] permissions, AsyncSubject<Boolean> result) {
            int requestCode = mNextRequestCode++;
            mPermissions.put(requestCode, permissions);
            mResults.put(requestCode, result);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            AsyncSubject<Boolean> result = mResults.get(requestCode);
            if (result == null) {
                return;
            }
            String[] requested = mPermissions.get(requestCode);
            mPermissions.remove(requestCode);
            mResults.remove(requestCode);

            // A permission missing from the answer (an interrupted request answers with empty
            // arrays) counts as what the system now says about it.
            List<String> answered = Arrays.asList(permissions);
            boolean granted = true;
            for (String permission : requested) {
                int index = answered.indexOf(permission);
                int grant = index >= 0 ? grantResults[index]
                        : ContextCompat.checkSelfPermission(getActivity(), permission);
                granted = granted && grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
