package compat2;

import features.FeatureGate;

import android.os.Build;

/**
 * Registers feature extension levels when running on API 30 or newer.
 */
public abstract class SdkFeatures {

    public static final int BASE;

    static {
        BASE = 0;
        int sdk = Build.VERSION.SDK_INT;
        // All four registrations use the same API 30 check, so below 30 nothing is registered.
        if (sdk >= 30) FeatureGate.register(30);
        if (sdk >= 30) FeatureGate.register(31);
        if (sdk >= 30) FeatureGate.register(33);
        if (sdk >= 30) FeatureGate.register(1000000);
    }
}
