/*
 * Packs many unrelated callbacks into one class: each constructor stores a single helper object in
 * value and a number in kind, and every interface method casts value to the type it needs, so an
 * instance only works with the methods that match what its constructor stored. Kind is consulted
 * only by currentTime (26 selects the timer path) and onApply (10 selects the bottom-sheet path).
 * The EditText constructor shares one editable factory across all instances through a lock-guarded
 * static. onRequest and onDeselect cooperate through the menu node's handler: the first posts a
 * delayed hover task tokened by the menu, and the second cancels it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui3

import android.graphics.Region
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver

import appbar.ActionBarListener
import app.completion.MultiTypeHolder
import compat.Callback
import compat.InsetsCompat
import compat.InsetsListener
import coordinator.Params
import drawing.Rect
import emoji.EditTextWatcher
import emoji.ViewTextWatcher
import emoji.WatcherEditableFactory
import executor.Failures
import executor.PoolThreadFactory
import flow.Collector
import graphics.Checks
import graphics.Clock
import handlers.Handlers
import layout.LayoutItem
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loaders.Wrapper
import logging.Logger
import app.concurrent.Marker
import menu.HoverTask
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.Node
import menu.NodeEntry
import menu.PresenterCallback
import menu.SubMenu
import node.NodeLocals
import reader.ByteReader
import reader.EndOfStreamException
import sheet.InsetsCallback
import sheet.Owner
import state.SharedSource
import state.SharedSources
import style.Cache
import style.CacheKeys
import style.ClockKeys
import style.Source
import style.Timer
import support.BaseAdapter
import support.EditTextHelper
import support.UpdateCallback
import widget.HoverListener
import widget.Holder
import widget.MenuListener
import widget.ResultListener

import java.io.InputStream
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds one helper object in [value]; [kind] tells which constructor made it, and each
 * interface method works on the type of [value] it expects.
 */
open class MultiViewHandler : LayoutItem, LoaderFactory, UpdateCallback, ByteReader, InsetsListener,
    HoverListener, PresenterCallback, MenuCallback, ResultListener {
    /**
     * Set exactly once by every constructor; the helper-creating constructors fix it at 13, 20, 21
     * or 29, while the others take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Null after the (Int, Char) constructor or when null is passed in explicitly; a method
     * reached with a different type stored here fails at its cast.
     */
    @JvmField
    var value: Any? = null

    /**
     * Wires a text watcher into the field and swaps its editable factory for the shared one,
     * keeping both in an EditTextHelper as value.
     */
    constructor(text: EditText) {
        kind = 20
        val helper = EditTextHelper()
        helper.editText = text
        val watcher = EditTextWatcher(text)
        helper.watcher = watcher
        text.addTextChangedListener(watcher)
        // Create the shared editable factory once.
        if (WatcherEditableFactory.instance == null) {
            // Double-checked locking: the outer null test skips the lock on later calls, and the
            // inner one stops two threads that both saw null from creating two factories.
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Looks the class up without initializing it (false); if loading throws,
                        // the error is dropped and the factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every EditText built through this constructor gets the same factory instance.
        text.setEditableFactory(WatcherEditableFactory.instance)
        value = helper
    }

    /**
     * The byte argument is never read; kinds 15, 17 and 22 get a Region, a Marker or a main-looper
     * handler, and any other kind falls through to a MultiTypeHolder built with 27.
     */
    constructor(kind: Int, b: Byte) {
        this.kind = kind
        when (this.kind) {

            15 -> {
                val region = Region()
                this.value = region
            }

            17 -> {
                val marker = Marker(
                    Logger.DEFAULT
                )
                this.value = marker
            }

            22 -> {
                val mainHandler = Handlers.create(
                    Looper.getMainLooper()
                )
                this.value = mainHandler
            }

            else -> {
                val multiTypePool = MultiTypeHolder(27)
                this.value = multiTypePool
            }
        }
    }

    constructor(view: TextView) {
        kind = 21
        value = ViewTextWatcher(view)
    }

    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean each task is handed
     * straight to an idle thread or a new one; threads idle for 60 seconds are ended, so the pool
     * holds no threads while unused.
     */
    constructor(threadFactory: PoolThreadFactory) {
        kind = 29
        value = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue(), threadFactory
        )
    }

    constructor(size: Int) {
        kind = 13
        value = SharedSources.create(IntArray(size))
    }

    /**
     * Leaves value null; the Char argument is never read.
     */
    constructor(i: Int, c: Char) {
        kind = i
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }


    /**
     * Returns how many bytes were actually skipped, which is less than total only if the stream
     * ends first; a negative total skips nothing and returns 0.
     */
    override fun skip(total: Long): Long {
        val `as` = value as InputStream
        if (total < 0) return 0
        var remaining = total
        while (remaining > 0) {
            var skipped: Long = `as`.skip(remaining)
            if (skipped <= 0) {
                // Nothing was skipped: read one byte to find out whether the stream has ended.
                if (`as`.read() == -1) break else skipped = 1
            }
            // Example: with total 10, skip returns 0 and read finds a byte, so remaining becomes 9
            // and the loop tries again.
            remaining -= skipped
        }
        return total - remaining
    }

    /**
     * Reads a single byte, so the result is always 0 to 255; end of stream throws
     * EndOfStreamException instead of returning -1.
     */
    override fun readShort(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * Big-endian: the first byte is the high half, so bytes 0x12 then 0x34 give 0x1234 (4660).
     */
    override fun readUnsignedShort(): Int {
        val high = readShort()
        val low = readShort()
        return (high.toInt() shl 8) or low.toInt()
    }

    /**
     * Returns false without touching state when a is already the current item. Otherwise a must be
     * a SubMenu, its id is recorded as the open item, and the holder's listener decides the
     * result, which is false if no listener is set.
     */
    override fun onSelect(a: MenuModel?): Boolean {
        val `as` = value as Holder

        if (a !== `as`.current) {
            `as`.openItemId = (a as SubMenu).data.id
            val listener = `as`.listener
            return if (listener != null) {
                listener.onSelect(a)
            } else {
                false
            }
        } else {
            return false
        }
    }

    override fun onStart(n: Int) {}

    /**
     * j packs the pivot as two float bit patterns, x in the high 32 bits and y in the low 32.
     * Translating to the pivot, scaling, then translating back scales about that point rather than
     * about the origin.
     */
    fun onScale(f: Float, f1: Float, j: Long) {
        val transform = (value as Rect).scaleFactor()
        val x = (j shr 32).toInt()
        val y = (j and 0xffffffffL).toInt()
        transform.translate(Float.fromBits(x), Float.fromBits(y))
        transform.scale(f, f1)
        transform.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    /**
     * Cancels only callbacks and messages posted with a as their token, such as the hover task
     * onRequest schedules for the same menu.
     */
    override fun onDeselect(a: MenuModel?, menuItem: MenuItem?) {
        val handler = (value as Node).handler

        handler.removeCallbacksAndMessages(a)
    }

    /**
     * Forwards the move to the adapter's holder; onChange, onRemove and onInsert forward to it the
     * same way.
     */
    override fun onUpdate(n: Int, n2: Int) {
        (value as BaseAdapter).holder.notifyMoved(n, n2)
    }

    override fun onError(i: Int, a: Any?) {
        if (i == 6 || i == 7 || i == 8) {
            val error = a as Throwable?
        }

        (value as ProfileInstallReceiver).setResultCode(i)
    }

    override fun onProgress(i: Int, f: Float) {
    }

    /**
     * Kind 26 reads a Timer whose time may fall back to node-local values; every other kind reads
     * the time straight from a Source.
     */
    fun currentTime(): Long {
        when (kind) {

            26 -> {
                val timer = value as Timer
                var currentTimeMillis: Long = timer.state.time()
                // 16L marks an unset value; fall back to the node's locals.
                if (currentTimeMillis == 16L) {
                    val cache = NodeLocals.get(
                        timer, CacheKeys.TIME
                    ) as Cache?
                    if (cache != null) {
                        currentTimeMillis = cache.time
                        if (currentTimeMillis != 16L) {
                            return currentTimeMillis
                        }
                    }

                    // Reached when the state, and the cache if present, both gave 16; the Clock
                    // under ClockKeys.DEFAULT is cast as non-null, so it must be present.
                    currentTimeMillis = (NodeLocals.get(
                        timer, ClockKeys.DEFAULT
                    ) as Clock).time
                }
                return currentTimeMillis
            }

            else -> {
                return (value as Source).time
            }
        }
    }

    override fun onEvent(i: Int) {
    }

    /**
     * Each call wraps the stored MultiTypeHolder in a new Wrapper; the registry argument is not
     * used.
     */
    override fun onCreateSession(registry: LoaderRegistry?): Loader {
        return Wrapper(value as MultiTypeHolder)
    }

    /**
     * Shrinks the packed size and shifts the transform by (f, f2): f and f3 come off the width,
     * and f2 and f4 come off the height. For example, width 100 with f 10 and f3 20 becomes 70.
     */
    fun onResize(f: Float, f2: Float, f3: Float, f4: Float) {
        val rect = value as Rect
        val transform = rect.scaleFactor()
        val width = Float.fromBits((rect.size() shr 32).toInt()) - (f3 + f)
        val height = Float.fromBits((rect.size() and 0xffffffffL).toInt()) - (f4 + f2)
        // Repacks width into the high 32 bits and height into the low 32, matching how size() is
        // read above.
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // Written as !(>= 0) so that a NaN dimension fails the check too, not only a negative one.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) ||
            !(Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            Checks.illegalArgument("Width and height must be greater than or equal to zero")
        }
        rect.setSize(size)
        transform.translate(f, f2)
    }

    /**
     * Clears every pending task on the node's handler first, because a null token matches all of
     * them, then schedules hover handling 200 ms later.
     */
    override fun onRequest(a: MenuModel?, a2: MenuEntry?) {
        val listener = value as Node

        val handler = listener.handler

        handler.removeCallbacksAndMessages(null)
        val entries = listener.entries

        // Linear search for the entry whose key is a; if none matches, nothing is scheduled,
        // although the handler has already been cleared.
        var layoutLevel = -1
        var i = 0
        val size = entries.size
        while (true) {
            if (i < size) {
                if (a === (entries[i] as NodeEntry).key) {
                    layoutLevel = i
                    break
                }
                i++
            } else {
                break
            }
        }
        if (layoutLevel == -1) {
            return
        }
        // The following entry is passed on, or null when a is the last one; for example, a at
        // index 2 of 3 entries gives null.
        val i2 = layoutLevel + 1
        var entry: NodeEntry? = null
        if (entries.size > i2) {
            entry = entries[i2] as NodeEntry
        }

        // Posting with a as the token lets onDeselect cancel exactly this task; uptimeMillis is
        // the time base postAtTime expects.
        handler.postAtTime(
            HoverTask(
                this, entry,
                a2, a
            ), a,

            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun onChange(n: Int, n2: Int, a: Any?) {
        (value as BaseAdapter).holder.notifyChanged(n, n2, a)
    }

    /**
     * Fills bArr from index 0 until byteCount bytes are read or the stream ends, so asking for 8
     * with 5 left returns 5. EndOfStreamException is thrown only when nothing was read and the
     * stream has ended; a byteCount of 0 returns 0 without reading.
     */
    override fun read(byteCount: Int, bArr: ByteArray): Int {
        var c = 0
        var r = 0
        while (c < byteCount) {
            r = (value as InputStream).read(bArr, c, byteCount - c)
            if (r == -1) {
                break
            }
            c += r
        }
        if (c == 0 && r == -1) {
            throw EndOfStreamException()
        }
        return c
    }

    override fun onRemove(n: Int, n2: Int) {
        (value as BaseAdapter).holder.notifyRemoved(n, n2)
    }

    override fun onInsert(n: Int, n2: Int) {
        (value as BaseAdapter).holder.notifyInserted(n, n2)
    }

    /**
     * Returns false when the ActionMenuView has no click listener. Otherwise menu providers are
     * asked in order, and the first that handles the item stops the search; only if none does is
     * the toolbar's own listener tried, through its owner's callback with 0.
     */
    override fun onMenuItem(a: MenuModel?, menuItem: MenuItem?): Boolean {
        val listener = (value as ActionMenuView).onMenuItemClickListener
        return if (listener != null) {
            val toolbar = (listener as MenuListener).toolbar
            var menuItem2 = false
            val iterator = toolbar.menuHostHelper.menuProviders.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as Callback).onMenuItem(menuItem)) {
                    menuItem2 = true
                    break
                }
            }
            if (!menuItem2) {
                val listener2 = toolbar.onMenuItemClickListener
                menuItem2 = listener2 != null &&
                        (listener2 as ActionBarListener).owner.callback.onMenuItemSelected(0, menuItem)
            }
            menuItem2
        } else {
            false
        }
    }

    override fun onDismiss(a: MenuModel?) {
        val listener = (value as ActionMenuView).menuBuilderCallback

        // Nothing happens when no menu builder callback is set.
        listener?.onDismiss(a)
    }

    /**
     * For a submenu, the root of its parent menu gets setExpanded(false) before the holder's
     * listener, if any, is told about the open.
     */
    override fun onOpen(a: MenuModel?, z: Boolean) {
        if (a is SubMenu) {
            a.parentMenu.rootMenu().setExpanded(false)
        }
        val listener = (value as Holder).listener
        listener?.onOpen(a, z)
    }

    /**
     * Both branches return the insets they received unchanged, whatever the children consume.
     */
    override fun onApply(view: View?, windowInsets: InsetsCompat): InsetsCompat {
        when (kind) {

            10 -> {

                val `as` = value as Owner

                // Unregisters the previous callback before replacing it, so at most one
                // InsetsCallback from this owner stays in the behavior's list; the contains check
                // below keeps it from being added twice.
                var listener = `as`.listener
                if (listener != null) {
                    `as`.behavior.bottomSheetCallbacks.remove(listener)
                }
                listener = InsetsCallback(`as`.sheetView, windowInsets)
                `as`.listener = listener
                listener.attach(`as`.window)

                val callbacks = `as`.behavior.bottomSheetCallbacks
                if (!callbacks.contains(listener)) {
                    callbacks.add(listener)
                }

                return windowInsets
            }

            else -> {
                // For any kind other than 10, value must be a CoordinatorLayout.
                var insets = windowInsets.insets

                val layout = value as CoordinatorLayout

                // Insets equal to the last ones skip all work, including requestLayout.
                if (!Objects.equals(layout.lastInsets, windowInsets)) {
                    layout.lastInsets = windowInsets
                    // The status bar background is drawn only for a positive top inset, and the
                    // layout skips drawing when it has neither that nor a background.
                    val drawStatusBar = windowInsets.top > 0
                    layout.drawStatusBarBackground = drawStatusBar
                    layout.setWillNotDraw(
                        !drawStatusBar &&
                                layout.background == null
                    )


                    if (!insets.isConsumed) {

                        var i = 0

                        val childCount = layout.childCount
                        while (i < childCount) {
                            val childAt = layout.getChildAt(i)

                            // A behavior takes the insets first; once one consumes them the loop stops.
                            if (childAt.fitsSystemWindows &&
                                (childAt.layoutParams as Params).behavior != null &&
                                (childAt.layoutParams as Params).behavior!!.onApplyWindowInsets(layout, childAt, insets).also { insets = it }.isConsumed
                            ) {
                                break
                            }

                            i++
                        }
                    }

                    // Runs after every change of insets, even when the insets were already
                    // consumed and no child saw them.
                    layout.requestLayout()
                }


                return windowInsets
            }
        }
    }

    fun onTranslate(f: Float, f2: Float) {
        (value as Rect).scaleFactor().translate(f, f2)
    }

    fun notifyVisibility(view: View?, i: Int, z: Boolean) {

        // The autofill manager is told only on API 27 and above; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            (value as AutofillManager).notifyViewVisibilityChanged(
                view,
                i, z
            )
        }
    }


    /**
     * The Nothing return type means this never returns normally and ends only by throwing,
     * cancellation included; value must be a SharedSource.
     */
    suspend fun collect(collector: Collector): Nothing {
        (value as SharedSource).collect(collector)
    }

    companion object {
        @JvmStatic
        fun checkEmpty(list: List<*>) {
            // Throws the exception that Failures.fromNext builds from the iterator as soon as the
            // list has any element; an empty list returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw Failures.fromNext(iterator)
            }
        }
    }
}
