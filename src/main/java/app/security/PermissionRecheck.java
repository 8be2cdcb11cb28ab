package app.security;

import android.app.Activity;

import floatwindow.FloatPermission;
import floatwindow.PermissionResultListener;

/**
 * Work posted to the main looper; kind 5 (the only one built) is SecurityFragment's follow-up after
 * the permission screen: the permission is checked again, the waiting listener told once, and the
 * fragment removed.
 */
public final class PermissionRecheck implements Runnable {
    public final int kind;
    public final Object target;

    public PermissionRecheck(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SecurityFragment fragment = (SecurityFragment) target;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        PermissionResultListener listener = SecurityFragment.settings;
        SecurityFragment.settings = null;
        if (listener != null) {
            listener.onPermissionResult(FloatPermission.check(activity));
        }
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
