/*
 * Serves ManagerVBFragment as both its window insets listener and its activity result callback.
 * When insets arrive, it applies them to the root view and leaves room below the extension list
 * for the navigation bar. When a result arrives, it takes a persistable read and write grant on
 * the returned Uri through the host context.
 */
package app.extension.config;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.hook.util.HookUtils;
import androidx.viewbinding.ViewBinding;
import insets.InsetsCompat;
import insets.InsetsListener;
import insets.InsetsUtils;
import me.galriZo.databinding.FragmentExtensionManagerBinding;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import androidx.activity.result.ActivityResultCallback;

public final class ManagerInsetsListener implements ActivityResultCallback, InsetsListener {
    public final ManagerVBFragment fragment;

    public ManagerInsetsListener(ManagerVBFragment managerVBFragment) {
        this.fragment = managerVBFragment;
    }

    @Override // insets.InsetsListener
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        // inset type 2: navigation bars
        int i = insetsCompat.impl.getInsets(2).bottom;
        ManagerVBFragment managerVBFragment = this.fragment;
        if (i <= 20 * managerVBFragment.requireContext().getResources().getDisplayMetrics().density) {
        }
        ViewBinding rootBinding = managerVBFragment.binding;
        rootBinding.getClass();
        InsetsUtils.applyInsets(((FragmentExtensionManagerBinding) rootBinding).rootView, insetsCompat);
        // With no navigation bar inset an extra dp(10) is added, and the setPadding call adds
        // another dp(10). Calling dp(10) D: a zero inset gives 2D of bottom padding, while a 96 px
        // inset gives 96 + D.
        int bottomPadding = (i == 0 ? (int) HookUtils.dp(10) : 0) + i;
        ViewBinding viewBinding = managerVBFragment.binding;
        viewBinding.getClass();
        ((FragmentExtensionManagerBinding) viewBinding).extensionList.setPadding(0, 0, 0, bottomPadding + ((int) HookUtils.dp(10)));
        return insetsCompat;
    }

    @Override // result.ResultCallback
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        Context hostContext = fragment.getHostContext();
        // An empty Uri leads to no grant request. A failure to take the grant is swallowed, so
        // this callback never throws from that call.
        if (uri.equals(Uri.EMPTY)) {
            return;
        }
        try {
            // 3 = read and write access
            hostContext.getContentResolver().takePersistableUriPermission(uri, 3);
        } catch (Throwable unused) {
        }
    }
}
