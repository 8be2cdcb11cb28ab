/*
 * Installs AndroidX's splash screen on the held activity when install is called; the library
 * expects that before setContentView in onCreate.
 */
package app.splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * Installs the splash screen on Android 12 and later.
 */
public final class SplashScreenHolder implements SplashInstaller {
    public final Activity activity;

    public SplashScreenHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SplashScreen install() {
        return SplashScreen.installSplashScreen(activity);
    }
}
