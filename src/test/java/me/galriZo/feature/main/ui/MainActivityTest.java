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

import android.app.Application;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import app.config.io.AppSettings;
import app.config.io.MessageFrame;
import app.config.settings.ServiceLocator;
import app.template.EditorViewModel;
import app.live.LiveServiceHolder;
import app.registry.CacheManager;
import io.github.libxposed.service.FrameworkServiceStub;
import app.config.io.ToastUtil;
import me.galrizo.normal.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @org.junit.After
    public void closeDatabase() {
        // The home page opens the app database; the next test's application gets its own.
        if (me.galriZo.data.local.db.AppDatabase.instance != null) {
            me.galriZo.data.local.db.AppDatabase.instance.close();
            me.galriZo.data.local.db.AppDatabase.instance = null;
        }
    }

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
        CacheManager.listener = null;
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

    @Test
    public void failedAutomaticBackupIsToldInTheToastCard() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build()));
        try {
            // Nothing listens on the discard port, so the cloud backup fails.
            ServiceLocator.getInstance().setBaseUrl("http://localhost:9/dav/");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ToastUtil.popupWindow = null;
            new ViewModelProvider(activity).get(EditorViewModel.class).onFinished();
            for (int i = 0; i < 300 && ToastUtil.popupWindow == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            TextView label = ((MessageFrame) ToastUtil.popupWindow.getContentView()).card.label;
            assertEquals(activity.getString(R.string.backup_tip_cloud_auto_backup_failed), label.getText().toString());
        } finally {
            ServiceLocator.getInstance().setBaseUrl("");
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void tabTapMovesThePagerToItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager);
        navigation.setSelectedItemId(R.id.navigation_record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.navigation_extension);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void android13TipOpensTheDataAccessScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(me.galriZo.feature.settings.ui.A33PermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
