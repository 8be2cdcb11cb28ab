package app.tls;

/** okhttp's Platform: TLS set-up and trust decisions as on a plain JVM. */
public class DefaultTrustDelegate extends okhttp3.internal.platform.Platform {
}
