package me.galriZo.feature.dexbrowser.ui;

import gesture.ComposableLambdaHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import defaults.ComposeLayoutDefaults;

import androidx.compose.ui.platform.ComposeView;

import browser.DexBrowserContent;

import me.galrizo.normal.R;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.config.io.LocaleUtil;

/**
 * Shows the dex browser as Compose content, with no XML layout.
 */
public final class DexBrowserActivity extends ComponentActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is wrapped through LocaleUtil before the activity uses it, so its
        // resources follow that wrapping.
        super.attachBaseContext(LocaleUtil.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        DexBrowserContent browserContent = new DexBrowserContent(this, 0);
        ComposableLambdaHolder composable = new ComposableLambdaHolder(-1771967854, browserContent, true);
        ViewGroup.LayoutParams params = ComposeLayoutDefaults.DEFAULT_LAYOUT_PARAMS;
        // Reuse a compose host that is already the content view
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        // This reuse path returns early. The decor view owner tags below are only checked when a
        // new host is created.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // Register this activity as the decor view's tree owners where none is set
        View decorView = getWindow().getDecorView();
        // Each owner tag is set only when none is found, so an owner that is already registered is
        // kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // The content view is set last, after the owners have been tagged on the decor view.
        setContentView(composeView, params);
    }
}
