/*
 * Abstract code-request page base whose countdown value, code button and main-thread handler are
 * reachable through static accessors that take the fragment, so code outside a subclass can read
 * and change them.
 */
package com.valtaza.usersysui.lib.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Asks for a verification code by SMS. Sign-in is a service that is not rebuilt here: the page
 * is left to a subclass. The statics let app.task.TaskRunner (task 10) count down the resend
 * button.
 */
public abstract class BasePhoneCodeFragment extends Fragment {
    protected int mCountDown;
    protected TextView mTvGetCode;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread and may touch
     * mTvGetCode.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void setCountDown(BasePhoneCodeFragment fragment, int countDown) {
        fragment.mCountDown = countDown;
    }

    public static int getCountDown(BasePhoneCodeFragment fragment) {
        return fragment.mCountDown;
    }

    public static TextView getTvGetCode(BasePhoneCodeFragment fragment) {
        return fragment.mTvGetCode;
    }

    public static Handler getHandler(BasePhoneCodeFragment fragment) {
        return fragment.mHandler;
    }
}
