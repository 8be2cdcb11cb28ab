package o0;

import androidx.compose.material3.ColorScheme;

/** The colours the compiled parts read from the theme: ۦۖ۫ title (primary), ۦۖ۟ container (surface). */
public final class u6e6u6d6u6da {
    public final long ۦۖ۫;
    public final long ۦۖ۟;

    public u6e6u6d6u6da(ColorScheme scheme) {
        this.ۦۖ۫ = s0.ComposeBridgeKt.primary(scheme);
        this.ۦۖ۟ = s0.ComposeBridgeKt.surface(scheme);
    }
}
