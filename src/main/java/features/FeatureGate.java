package features;

import android.os.ext.SdkExtensions;

/** The platform's SDK extension levels (API 30+): register reads the level of one extension. */
public final class FeatureGate {
    private FeatureGate() {
    }

    public static int register(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
