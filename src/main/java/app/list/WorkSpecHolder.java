/*
 * Holds the fixed set of collaborators the app list uses. Each one is passed once to the
 * constructor and kept in a final field, and the class adds no behaviour of its own.
 */
package app.list;

import app.animation.lazy.LazyTracker;

import core.CoreUtils;

import core.PreferenceStore;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import time.TimeInfo;

import tracking.SystemTracker;

public final class WorkSpecHolder {

    public final CoreUtils utils;

    public final LazyTracker androidTracker;

    public final ListContext mainThreadScope;

    public final PreferenceStore sharedPreferenceUtils;

    public final CoroutineScope localExecutor;

    public final TimeInfo systemTimeInfo;

    /**
     * Declared as Function0, so the CompatCallback passed to the constructor is stored and used as
     * a plain no-argument function.
     */
    public final Function0 compatUtils;

    public WorkSpecHolder(ListContext mainThreadScope, CoreUtils utils, CompatCallback compatUtils, PreferenceStore sharedPreferenceUtils, CoroutineScope localExecutor, SystemTracker systemTracker, LazyTracker androidTracker, TimeInfo systemTimeInfo) {
        this.mainThreadScope = mainThreadScope;
        this.utils = utils;
        this.compatUtils = compatUtils;
        this.sharedPreferenceUtils = sharedPreferenceUtils;
        this.localExecutor = localExecutor;
        this.androidTracker = androidTracker;
        this.systemTimeInfo = systemTimeInfo;
    }
}
