/*
 * Runs ViewCompatHelper's calls against Robolectric's framework and reads the results back through
 * the platform getters. The MenuItem must report what the setters stored, and the scroll factors
 * must equal ViewConfiguration's own values. The intent passed to startForegroundService must come
 * out of the application's shadow as the next started service.
 */
package view.compat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ViewCompatHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void menuItemShortcutsTintAndTexts() {
        MenuItem item = new PopupMenu(app, new View(app)).getMenu().add("x");
        ViewCompatHelper.setAlphabeticShortcut(item, 'a', KeyEvent.META_CTRL_ON);
        ViewCompatHelper.setNumericShortcut(item, '1', KeyEvent.META_ALT_ON);
        ViewCompatHelper.setIconTintList(item, ColorStateList.valueOf(5));
        ViewCompatHelper.setTooltipText(item, "tip");
        ViewCompatHelper.setContentDescription(item, "desc");
        // Only the 'a' character and the Alt modifier given with '1' are read back; the Ctrl
        // modifier and the '1' itself go unchecked.
        assertEquals('a', item.getAlphabeticShortcut());
        assertEquals(KeyEvent.META_ALT_ON, item.getNumericModifiers());
        // ColorStateList.valueOf(5) holds the single color 5 for every state, so its default color
        // reads back as 5.
        assertEquals(5, item.getIconTintList().getDefaultColor());
        assertEquals("tip", item.getTooltipText());
        assertEquals("desc", item.getContentDescription());
    }

    @Test
    public void scrollFactorsAndForegroundService() {
        ViewConfiguration config = ViewConfiguration.get(app);
        // A delta of 0f means the helper must return exactly the platform's scaled factor.
        assertEquals(config.getScaledVerticalScrollFactor(), ViewCompatHelper.getVerticalScrollFactor(config), 0f);
        assertEquals(config.getScaledHorizontalScrollFactor(), ViewCompatHelper.getScaledHorizontalScrollFactor(config), 0f);
        Intent intent = new Intent("x").setPackage(app.getPackageName());
        ViewCompatHelper.startForegroundService(app, intent);
        // Robolectric records started services instead of running them, so the shadow's next
        // started service must be this intent.
        assertEquals(intent, Shadows.shadowOf(app).getNextStartedService());
    }
}
