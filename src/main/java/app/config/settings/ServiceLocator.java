/*
 * Hands out two AppSettings objects, each taken from its own Lazy holder built around a
 * ServiceFactory with a different argument, and casts the held value on every call.
 */
package app.config.settings;

import app.dispatch.ServiceFactory;

import app.config.io.AppSettings;

import app.lazy.Lazy;

public abstract class ServiceLocator {

    public static final Lazy settingsLazy = new Lazy(new ServiceFactory(7));
    public static final Lazy appSettingsLazy = new Lazy(new ServiceFactory(8));

    public static AppSettings getAppSettings() {
        return (AppSettings) appSettingsLazy.getValue();
    }

    /**
     * The settings the WebDAV backup reads, from factory 7.
     */
    public static AppSettings getInstance() {
        return (AppSettings) settingsLazy.getValue();
    }
}
