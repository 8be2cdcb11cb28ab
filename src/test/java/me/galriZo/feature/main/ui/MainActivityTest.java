package me.galriZo.feature.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.config.io.AppSettings;
import app.live.LiveServiceHolder;
import app.registry.CacheManager;
import io.github.libxposed.service.FrameworkServiceStub;
import app.config.io.ToastUtil;
import me.galrizo.normal.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithToolbarNavigationAndPager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        assertEquals(3, navigation.getMenu().size());
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.viewPager));
    }

    @Test
    public void android13TipIsShownUntilNotRemindIsChosen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new AppSettings(activity).getShowAndroid13Tip());

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void toastCardShowsAndTapDismissesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToastUtil.show(activity, "saved");
        assertTrue(ToastUtil.popupWindow.isShowing());
        ToastUtil.popupWindow.getContentView().performClick();
        assertNull(ToastUtil.popupWindow);
    }

    private static String moduleStateShownWithScope(String... scope) {
        LiveServiceHolder.current = null;
        CacheManager.pool = null;
        CacheManager.caches.clear();
        Bundle extras = new Bundle();
        extras.putBinder("binder", new FrameworkServiceStub(Arrays.asList(scope)));
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .call(Uri.parse("content://me.galrizo.normal.XposedService"), "SendBinder", null, extras);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return String.valueOf(activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void moduleStateComesFromTheFrameworkServiceScope() {
        assertEquals("Module active", moduleStateShownWithScope("com.example.target"));
        assertEquals("Module not active", moduleStateShownWithScope());
    }
}
