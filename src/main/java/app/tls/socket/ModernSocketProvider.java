package app.tls.socket;

import okhttp3.internal.platform.android.Android10SocketAdapter;

/** okhttp's Android10SocketAdapter: ALPN through the platform's SSLSockets (API 29+). */
public final class ModernSocketProvider extends SocketProvider {
    public ModernSocketProvider() {
        super(new Android10SocketAdapter());
    }
}
