package app.coroutine;

import androidx.profileinstaller.ProfileInstaller;

/** ProfileInstaller's DiagnosticsCallback: onEvent gets each install result (codes 6 to 8 carry a Throwable). */
public interface EventCallback extends ProfileInstaller.DiagnosticsCallback {
    void onEvent(int message, Object args);

    @Override
    default void onResultReceived(int code, Object data) {
        onEvent(code, data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
    }
}
