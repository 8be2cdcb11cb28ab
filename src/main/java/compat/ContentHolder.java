package compat;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

import app.splash.SplashInstaller;

/**
 * Kind 17 installs the splash screen before Android 12.
 */
public final class ContentHolder implements SplashInstaller {
    public final int kind;
    public final Object target;

    public ContentHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public SplashScreen install() {
        return SplashScreen.installSplashScreen((Activity) target);
    }
}
