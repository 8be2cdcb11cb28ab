/*
 * One listener object for three callbacks: bottom-navigation selection, editor scroll events and
 * window insets. The first two cast target to the type they expect, so an instance only works for
 * the callback it was built for; the insets callback uses the view it is given.
 */
package app.dispatch;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigation.NavigationBarView;

import app.editor.popup.EditorPopup;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.ScrollEvent;
import io.github.rosemoe.sora.event.Unsubscribe;

import me.galriZo.databinding.ActivityMainBinding;
import me.galriZo.feature.main.ui.MainActivity;

/**
 * kind 21: the main screen's bottom navigation; a tab moves the pager to the page at the tab's
 * position. kind 14: an editor popup follows the editor's scrolling. kind 8: a bottom sheet's view
 * keeps its content above the navigation bar.
 */
public final class PopupRefreshListener implements NavigationBarView.OnItemSelectedListener, EventReceiver<ScrollEvent>,
        OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public PopupRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * On each scroll event, the popup is repositioned.
     */
    @Override
    public void onReceive(@NonNull ScrollEvent event, @NonNull Unsubscribe unsubscribe) {
        ((EditorPopup) target).updatePosition(false);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ActivityMainBinding binding = (ActivityMainBinding) target;
        Menu menu = binding.bottomNavigationView.getMenu();
        // Finds the selected item's index by identity, and that index becomes the pager page: the
        // third tab gives i = 2. An item not in the menu moves nothing.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                MainActivity.Companion.animatePager(binding, i);
                break;
            }
        }
        // True tells NavigationBarView to show the item as selected.
        return true;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // Bottom padding becomes the navigation bar's inset, replacing any earlier bottom padding:
        // a 48px bar gives 48px. The other sides are kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
