/*
 * Wraps the system PackageManager in static helpers that list, check, label, show and launch
 * installed packages. A static initializer wraps a ServiceFactory in a Lazy, and each helper reads
 * the PackageManager through its getValue() and casts it. The lookup helpers return a fallback
 * value instead of throwing: false, "NULL" or the default icon. openAppSettings and launchApp
 * start activities on the Context they are given.
 */
package app.config.io;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

import app.dispatch.ServiceFactory;

import me.galrizo.normal.R;

import kotlin.Result.Failure;
import app.lazy.Lazy;

public abstract class PackageUtils {
    /**
     * Shared holder read by the helpers here and directly by MenuClickListener; its value must be
     * a PackageManager or every cast below throws ClassCastException.
     */
    public static final Lazy packageManager;
    static {
        ServiceFactory factory = new ServiceFactory(6);
        packageManager = new Lazy(factory);
    }

    // Packages without application info or with flag 1 (system app) set.
    public static ArrayList<PackageInfo> installedApps() {
        // Flags 0 asks for no extra package details, because only applicationInfo and its flags
        // are read.
        Iterable installedPackages = ((PackageManager) packageManager.getValue()).getInstalledPackages(0);
        ArrayList result = new ArrayList();
        for(Object element : installedPackages) {
            PackageInfo it = (PackageInfo) element;
            ApplicationInfo applicationInfo = it.applicationInfo;
            // Flag 1 is ApplicationInfo.FLAG_SYSTEM. A null applicationInfo is counted here and
            // never in installedPackages, so the two lists together cover each installed package
            // exactly once.
            if(applicationInfo != null && (1 & applicationInfo.flags) == 0) {
                continue;
            }
            result.add(element);
        }
        return result;
    }

    public static PackageManager packageManager() {
        return (PackageManager) packageManager.getValue();
    }

    public static boolean isInstalled(String packageName) {
        Object outcome;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch turns that, or any other Throwable, into a Failure so the method returns false
            // instead of throwing.
            outcome = ((PackageManager) packageManager.getValue()).getPackageInfo(packageName, 0) != null;
        } catch(Throwable e) {
            outcome = new Failure(e);
        }
        // A non-failure outcome is the boxed result of the null check, so a package that is found
        // yields true.
        Object result = outcome instanceof Failure ? Boolean.FALSE : outcome;
        return (Boolean) result;
    }

    // Packages with application info and without flag 1 (system app).
    public static ArrayList<PackageInfo> installedPackages() {
        Iterable installedPackages = ((PackageManager) packageManager.getValue()).getInstalledPackages(0);
        ArrayList result = new ArrayList();
        for(Object element : installedPackages) {
            PackageInfo it = (PackageInfo) element;
            ApplicationInfo applicationInfo = it.applicationInfo;
            // Worked example: flags 4 gives 1 & 4 = 0, so the package is kept; flags 5 gives 1, so
            // it is skipped, as is any package whose applicationInfo is null.
            if(applicationInfo != null && (1 & applicationInfo.flags) == 0) {
                result.add(element);
            }
        }
        return result;
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // For a name like com.example.app the data URI becomes package:com.example.app, which
        // tells the details-settings action which app to show.
        intent.setData(Uri.parse("package:".concat(packageName)));
        context.startActivity(intent);
    }
    /**
     * A NameNotFoundException only prints a stack trace and leaves packageInfo null, so nothing
     * starts and no toast shows; any other Exception from the lookup or from startActivity shows
     * the launch-failed toast instead.
     */
    public static void launchApp(Context context, String packageName) {
        try {
            PackageInfo packageInfo = null;
            try {
                PackageInfo info = ((PackageManager) packageManager.getValue()).getPackageInfo(packageName, 0);
                packageInfo = info;
            } catch(PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(packageInfo != null) {
                context.startActivity(((PackageManager) packageManager.getValue()).getLaunchIntentForPackage(packageName));
            }
        } catch(Exception e) {
            Toast.makeText(context, context.getString(R.string.app_launch_failed_tip), Toast.LENGTH_SHORT).show();
        }
    }
    public static String getVersionName(String packageName) {
        Object outcome;
        try {
            String versionName = ((PackageManager) packageManager.getValue()).getPackageInfo(packageName, 0).versionName;
            // A package without a versionName yields "not define", while a failed lookup yields
            // "NULL", so callers can tell the two cases apart.
            if(versionName == null) {
                versionName = "not define";
            }
            outcome = versionName;
        } catch(Throwable e) {
            outcome = new Failure(e);
        }
        return (String) (outcome instanceof Failure ? "NULL" : outcome);
    }
    public static String getAppLabel(String packageName) {
        Object outcome;
        try {
            ApplicationInfo applicationInfo = ((PackageManager) packageManager.getValue()).getPackageInfo(packageName, 0).applicationInfo;
            // With a null applicationInfo the ternary hands null to String.valueOf, which returns
            // the text "null" in lowercase, distinct from the "NULL" returned when the lookup
            // throws.
            outcome = String.valueOf(applicationInfo != null ? applicationInfo.loadLabel((PackageManager) packageManager.getValue()) : null);
        } catch(Throwable e) {
            outcome = new Failure(e);
        }
        return (String) (outcome instanceof Failure ? "NULL" : outcome);
    }
    public static Drawable getAppIcon(String packageName) {
        Drawable icon;
        try {
            Drawable applicationIcon = ((PackageManager) packageManager.getValue()).getApplicationIcon(packageName);
            icon = applicationIcon;
        } catch(PackageManager.NameNotFoundException e) {
            // An unknown package name falls back to the system default activity icon, so that case
            // still returns an icon.
            icon = ((PackageManager) packageManager.getValue()).getDefaultActivityIcon();
        }
        return icon;
    }
}
