/*
 * Stand-in for the receiving side of the libxposed service library (io.github.libxposed:service,
 * not served here), written from the app's callers. The Xposed framework hands the module app its
 * service binder by calling this provider with method "SendBinder" and the binder in the extras
 * under "binder". The library's service cache and listener are the app's CacheManager.caches and
 * CacheManager.listener: a binder that arrives before the main screen set the listener waits in the
 * cache.
 */
package io.github.libxposed.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import app.live.LiveService;
import app.registry.CacheManager;
import app.registry.RegistryBinder;

public final class XposedProvider extends ContentProvider {
    public static final String SEND_BINDER = "SendBinder";

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (SEND_BINDER.equals(method) && extras != null) {
            IBinder binder = extras.getBinder("binder");
            if (binder != null) {
                onBinderReceived(binder);
            }
        }
        return null;
    }

    static void onBinderReceived(IBinder binder) {
        LiveService service = new LiveService(new RegistryBinder(binder));
        synchronized (CacheManager.caches) {
            if (CacheManager.listener == null) {
                CacheManager.caches.add(service);
            } else {
                CacheManager.listener.onServiceBind(service);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
