package app.splash;

import androidx.core.splashscreen.SplashScreen;

/**
 * Installs the launch screen's splash, in the way the running Android version needs.
 */
public interface SplashInstaller {
    SplashScreen install();
}
