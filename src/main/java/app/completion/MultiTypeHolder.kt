/*
 * One class plays many unrelated roles, chosen by the integer type fixed at construction, and
 * keeps the object for that role in value. Constructors either build value from the type code or
 * take it from their arguments. Most methods cast value straight to the class their role needs, so
 * calling a method on a holder built for another role fails with a ClassCastException. The roles
 * cover window insets for toolbars, flinging a NestedScrollView, swipe dismissal, copying a stream
 * to a file through a pooled buffer, creating decode tasks or load jobs, merging paging hints
 * under a lock, and scheduling lazy-list prefetches.
 */
package app.completion

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import accessibility.ViewCommand
import actions.IndexedAction
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.u6e6u6d7u6df
import androidx.fragment.app.u6e6u6d9u6e4
import app.ui.MainThreadWork
import arrays.ArrayCopies
import checks.IndexErrors
import collection.GrowableLongArray
import com.bumptech.glide.u6e6u6d6u6e5
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import contextual.ContextHelper
import encode.DataEncoder
import encode.EncodeOptions
import engine.CacheProvider
import engine.DecodeTask
import engine.DecodeTaskFactory
import engine.JobListener
import engine.LoadJob
import engine.MapSource
import errors.PreconditionErrors
import events.ContentEvent
import events.EventBus
import events.StateEvent
import executor.TaskExecutor
import factory.ObjectFactory
import floatwindow.FloatBuilder
import floatwindow.PermissionResultListener
import handlers.EventHandler
import handlers.SuspendTask
import holders.MultiValue
import inputcontent.ContentInfoApi25
import io.github.rosemoe.sora.widget.CodeEditor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.WeakHashMap
import jobs.JobParts
import lazylayout.LazyState
import lazylayout.MeasureInfo
import markers.SetMarker
import me.galriZo.core.base.BaseActivity
import me.galrizo.normal.R
import modelloading.Loader
import modelloading.LoaderCache
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modelloading.ModelSource
import modelloading.TypedModelLoader
import node.NodeDepthComparator
import node.SortedNodeSet
import node.UiNode
import paging.AccessHint
import paging.CollectAbortedException
import paging.FetcherSnapshot
import paging.HintFlow
import paging.HintRules
import paging.LoadDirection
import paging.ViewportHint
import pool.BufferPool
import prefetch.EmptyPrefetchHandle
import prefetch.HandlerPrefetchScheduler
import prefetch.PrefetchHandle
import prefetch.PrefetchRequest
import prefetch.PrefetchScheduler
import prefetch.PrioritizedRequest
import retain.ManagedStore
import retain.StoreOwner
import runtime.RuntimeErrors
import scopes.ScopeRunner
import snapshots.Snapshots
import sync.MonitorObject
import app.config.io.ToastUtil as Toasts
import unit.PackedConstraints
import unit.PackedVelocity
import util.Helpers
import velocity.PointerVelocityTracker
import viewcompat.FlingTarget
import viewcompat.InsetsListener
import viewcompat.InsetsWrapper
import viewcompat.ViewRegistry

open class MultiTypeHolder : MultiTypeContract, ObjectFactory, PermissionResultListener, InsetsListener, FlingTarget, StoreOwner, LoaderFactory, DataEncoder, ViewCommand {
    // Selects the role of this instance; value holds the object that role works on.
    @JvmField
    val type: Int

    @JvmField
    var value: Any? = null

    /**
     * Builds value from the type code alone. 2 picks a node provider by SDK level, 6 a 16-slot
     * array, 14 a depth-sorted node set, 16 a state object with two u6e6u6d7u6df parts built with
     * 12 and a MonitorObject, 24 a managed store, 26 a ModelSource and 27 a LoaderCache. Every
     * other code, including types later cast to something else, gets a PointerVelocityTracker.
     */
    constructor(type: Int) {
        this.type = type
        value = when (type) {
            // Both providers receive this holder, so the accessibility callbacks below
            // (createNodeInfo, findFocus, performAction, addExtraData) are the ones subclasses
            // override.
            2 -> if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderLegacy(this)
            }
            6 -> arrayOfNulls<Any>(16)
            14 -> SortedNodeSet(NodeDepthComparator.INSTANCE)
            16 -> u6e6u6d9u6e4().apply {
                `ۦۖۤ` = u6e6u6d7u6df(12)
                `ۦۖۥ` = u6e6u6d7u6df(12)
                `ۦۖۛ` = MonitorObject(26)
            }

            // isEntered is checked before enter() and set after it, so a store already marked
            // entered throws instead of entering twice; a finalized store is left untouched.
            24 -> ManagedStore().apply {
                if (!isFinalized) {
                    if (isEntered) {
                        RuntimeErrors.throwIllegalState(
                            "ManagedValuesStore tried to enter composition twice. " +
                                "Did you attempt to install the same store multiple times or " +
                                "into two compositions?",
                        )
                    }
                    enter()
                    isEntered = true
                }
            }

            26 -> ModelSource(7)
            27 -> LoaderCache(500L)
            else -> PointerVelocityTracker()
        }
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * The map is copied into a new HashMap before being wrapped read-only, so later changes to
     * source.map do not show through value.
     */
    constructor(source: MapSource) {
        type = 10
        value = Collections.unmodifiableMap(HashMap(source.map))
    }

    constructor(context: Context) {
        type = 19
        val helper = ContextHelper(context, 1)
        value = helper
    }

    /**
     * The set is kept by reference, not copied, so the caller's later changes to it are visible
     * through value.
     */
    constructor(set: HashSet<*>, marker: SetMarker) {
        type = 7
        value = set
    }

    constructor(flag: Boolean) {
        type = 18
        value = u6e6u6d6u6e5(this, flag)
    }

    /**
     * Type 25 keeps only a WeakReference so this holder does not keep the editor alive, and it
     * listens for ContentEvent. Any other type keeps the editor strongly and subscribes to
     * StateEvent through subscribeAlways. postUpdate depends on the type-25 form, because it casts
     * value to WeakReference.
     */
    constructor(editor: CodeEditor, type: Int) {
        this.type = type
        when (type) {
            25 -> {
                value = WeakReference(editor)
                val handler = EventHandler(13, this)
                editor.createSubEventManager().subscribe(ContentEvent::class.java, handler)
            }

            else -> {
                value = editor
                EventBus(editor.createSubEventManager()).subscribeAlways(StateEvent::class.java, EventHandler(15, this))
            }
        }
    }

    /**
     * Roles that no other constructor sets up, such as the app bar, scroll view, buffer pool,
     * paging snapshot or lazy state, need value supplied here or assigned to the field directly.
     */
    constructor(type: Int, value: Any?) {
        this.type = type
        this.value = value
    }

    /**
     * value becomes a GrowableLongArray holding a copy of values, so later writes to the caller's
     * array are not seen. Null gives an empty list with capacity 16. The filling steps follow a
     * general insert-at-position pattern, with the position taken as the list's current size.
     */
    constructor(values: LongArray?) {
        type = 13
        val list: GrowableLongArray
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            list = GrowableLongArray(copy.size)
            val start = list.size
            // A negative insert position is rejected before any array is touched.
            if (start < 0) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val required = copy.size + start
                val content = list.content
                // Capacity grows to the larger of the needed size and 1.5 times the current size.
                // With a capacity of 4, needing 5 grows it to 6, while needing 10 grows it to 10.
                if (content.size < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val end = list.size
                // When the insert position already equals the size, nothing follows it, so the
                // shift is skipped.
                if (start != end) {
                    // Move the existing tail out of the way of the inserted values.
                    ArrayCopies.copyInto(target, target, copy.size + start, start, end)
                }
                // The new values go in at the insert position, and the size then grows by their
                // count.
                System.arraycopy(copy, 0, target, start, copy.size)
                list.size += copy.size
            }
        } else {
            list = GrowableLongArray(16)
        }
        value = list
    }

    /**
     * API 25 and newer wrap the content in ContentInfoApi25. Older levels store the same three
     * values in a MultiValue tagged 2.
     */
    constructor(uri: Uri, description: ClipDescription, uri1: Uri?) {
        type = 4
        if (Build.VERSION.SDK_INT >= 25) {
            value = ContentInfoApi25(uri, description, uri1)
        } else {
            value = MultiValue(uri, description, uri1, 2)
        }
    }

    /**
     * Type 21 handles an AppBarLayout and every other type a CollapsingToolbarLayout. Insets are
     * kept only when the view fits system windows, otherwise null. The equality check skips the
     * relayout when nothing changed.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: InsetsWrapper): InsetsWrapper {
        when (type) {
            21 -> {
                val appBarLayout = value as AppBarLayout
                val newInsets = if (appBarLayout.fitsSystemWindows) windowInsetsCompat else null
                if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets
                    // Drawing is enabled only when statusBarForeground is non-null and topInset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
                    appBarLayout.requestLayout()
                }
                // The app bar returns the insets untouched, so they still reach views further
                // down.
                return windowInsetsCompat
            }

            else -> {
                val collapsingToolbarLayout = value as CollapsingToolbarLayout
                val newInsets = if (collapsingToolbarLayout.fitsSystemWindows) windowInsetsCompat else null
                if (!Objects.equals(collapsingToolbarLayout.lastInsets, newInsets)) {
                    collapsingToolbarLayout.lastInsets = newInsets
                    collapsingToolbarLayout.requestLayout()
                }
                // The collapsing toolbar consumes the system insets instead, so nothing below it
                // receives them.
                return windowInsetsCompat.impl.consumeSystemInsets()
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            // Only type 14 prints the node set. Every other role uses Object's default text.
            14 -> (value as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    // Runs the update directly on the main thread, otherwise hands it to the editor.
    fun postUpdate() {
        // The action is created before the editor check. If the editor has been collected, the
        // method returns and nothing runs. The thread test compares the main looper's thread with
        // the caller's thread.
        val action = MainThreadWork(9, this)
        val editor = (value as WeakReference<*>).get() as CodeEditor?
        if (editor == null) {
            return
        }
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            action.run()
            return
        }
        editor.post(action)
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Each call creates a new TypedModelLoader over the same ModelSource held in value.
        return TypedModelLoader(1, value as ModelSource)
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

    /**
     * A null value throws UninitializedPropertyAccessException in the style of an unset lateinit.
     * A non-null value of another class fails with ClassCastException instead.
     */
    fun builder(): FloatBuilder {
        return value as FloatBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property builder has not been initialized")
    }

    /**
     * maxSpeed packs the x and y limits into one Long. Both must be strictly greater than zero, so
     * zero, negative or NaN limits fail, since NaN > 0f is false. Each axis tracker computes its
     * velocity capped by its own limit, and the results are packed back with x first.
     */
    fun maxVelocity(maxSpeed: Long): Long {
        val tracker = value as PointerVelocityTracker
        if (!(PackedVelocity.getX(maxSpeed) > 0f) || !(PackedVelocity.getY(maxSpeed) > 0f)) {
            PreconditionErrors.fail(
                "maximumVelocity should be a positive value. You specified=" + PackedVelocity.format(maxSpeed),
            )
        }
        return Helpers.packFloats(
            tracker.xTracker.calculateVelocity(PackedVelocity.getX(maxSpeed)),
            tracker.yTracker.calculateVelocity(PackedVelocity.getY(maxSpeed)),
        )
    }

    open fun findFocus(focus: Int): NodeInfo? = null

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    override fun getScrollFactor(): Float {
        // The value returned is the negated vertical scroll factor of the view.
        return -(value as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun stopFling() {
        (value as NestedScrollView).scroller.abortAnimation()
    }

    /**
     * A zero velocity returns false and leaves any running fling alone. Otherwise the running
     * scroller animation is aborted first, and the velocity is truncated to an Int. A velocity of
     * 0.7f therefore calls fling(0) yet still returns true.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0f) return false
        stopFling()
        (value as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * A dismissable view slides one full width out, becomes fully transparent, and then the
     * listener is told. The offset is negative when swipeDirection is 0 in a right-to-left layout
     * or 1 in a left-to-right one. For example, a 300-pixel view with direction 1 in left-to-right
     * layout moves by -300. A view that cannot be dismissed is left unchanged and false is
     * returned.
     */
    override fun perform(v: View): Boolean {
        val swipeDismissBehavior = value as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(v)) {
            val isLayoutRTL = v.layoutDirection == 1
            val swipeDirection = swipeDismissBehavior.swipeDirection
            val width = if ((swipeDirection == 0 && isLayoutRTL) || (swipeDirection == 1 && !isLayoutRTL)) {
                -v.width
            } else {
                v.width
            }
            val map: WeakHashMap<*, *> = ViewRegistry.viewMap
            v.offsetLeftAndRight(width)
            v.alpha = 0f
            swipeDismissBehavior.listener?.onDismiss(v)
            return true
        } else {
            return false
        }
    }

    override fun onPermissionResult(granted: Boolean) {
        // When permission is granted the floating window is shown. Otherwise the user only sees a
        // toast and nothing else happens.
        val activity = value as BaseActivity
        if (granted) {
            activity.showPrintFloat()
            return
        }
        Toasts.show(activity, activity.getString(R.string.float_window_require_permission_failed))
    }

    /**
     * Both add and remove reject unattached nodes through PreconditionErrors.fail before touching
     * the set. remove returns the set's own result.
     */
    fun addNode(node: UiNode) {
        if (!node.isAttached()) {
            PreconditionErrors.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedNodeSet).add(node)
    }

    fun removeNode(node: UiNode): Boolean {
        if (!node.isAttached()) {
            PreconditionErrors.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedNodeSet).remove(node)
    }

    open fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    /**
     * All reads and writes happen while holding the MonitorObject stored in the shared state, so
     * hints from different threads are applied one at a time. An AccessHint is also recorded as
     * the latest access. Each hint is checked separately against the current prepend and append
     * hints, so it may replace both, one or neither.
     */
    fun processHint(hint: ViewportHint) {
        val prependValues = (value as FetcherSnapshot).hintHandler.state as u6e6u6d9u6e4
        val accessHint = hint as? AccessHint
        synchronized(prependValues.`ۦۖۛ` as MonitorObject) {
            if (accessHint != null) {
                prependValues.`ۦۖۚ` = accessHint
            }
            val prependPostsList = prependValues.`ۦۖۤ` as u6e6u6d7u6df
            val appendPostsList = prependValues.`ۦۖۥ` as u6e6u6d7u6df
            if (HintRules.shouldPrioritize(
                    hint,
                    prependPostsList.`ۦۖۥ` as ViewportHint,
                    LoadDirection.PREPEND,
                )
            ) {
                prependPostsList.`ۦۘۨ`(hint)
            }
            if (HintRules.shouldPrioritize(
                    hint,
                    appendPostsList.`ۦۖۥ` as ViewportHint,
                    LoadDirection.APPEND,
                )
            ) {
                appendPostsList.`ۦۘۨ`(hint)
            }
        }
    }

    // An abort raised by this collector ends collection quietly; any other is rethrown.
    suspend fun collectHints(hints: HintFlow) {
        // Only an abort whose owner is this exact holder, compared by identity, is swallowed.
        // Aborts from other collectors and all other exceptions propagate unchanged.
        try {
            ScopeRunner.runInScope(SuspendTask(this, hints, null, 8))
        } catch (e: CollectAbortedException) {
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * The stream is copied to the file through a 65536-byte array borrowed from the pool. The
     * result is true only when the whole stream was written and the file closed, and any
     * IOException yields false. The finally block always returns the array to the pool, and its
     * second close is guarded. The input stream is not closed here.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        var outputStream: OutputStream? = null
        val inputStream = data as InputStream
        val bytePool = value as BufferPool
        val bytes = bytePool.get(
            ByteArray::class.java,
            65536,
        ) as ByteArray
        return try {
            outputStream = FileOutputStream(file)
            var b = inputStream.read(bytes)
            // read returns -1 at the end of the stream. Each pass writes only the b bytes actually
            // read, so a final short read of 100 bytes writes 100 bytes, not 65536.
            while (b != -1) {
                outputStream.write(bytes, 0, b)
                b = inputStream.read(bytes)
            }
            outputStream.close()
            true
        } catch (ignore: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
            false
        } finally {
            try {
                outputStream?.close()
            } catch (ignore: IOException) {
            }
            bytePool.put(bytes)
        }
    }

    override fun create(): Any {
        // Type 8 builds a DecodeTask from the factory's cache provider and pool. Every other type
        // builds a LoadJob from the four executors, two listeners and pool held in JobParts. Each
        // call returns a new object.
        return when (type) {
            8 -> {
                val factory = value as DecodeTaskFactory
                DecodeTask(
                    factory.cacheProvider as CacheProvider,
                    factory.pool as MultiValue,
                )
            }

            else -> {
                val parts = value as JobParts
                LoadJob(
                    parts.firstExecutor as TaskExecutor,
                    parts.secondExecutor as TaskExecutor,
                    parts.thirdExecutor as TaskExecutor,
                    parts.fourthExecutor as TaskExecutor,
                    parts.firstListener as JobListener,
                    parts.secondListener as JobListener,
                    parts.pool as MultiValue,
                )
            }
        }
    }

    companion object {
        // Schedules prefetching of the item at index; the measure info is read without snapshot read observation.
        @JvmStatic
        fun schedulePrefetch(holder: MultiTypeHolder, index: Int): PrefetchHandle {
            // The measure info is read with read observation suspended. The finally block restores
            // the snapshot's previous state even if that read throws.
            val lazyState = holder.value as LazyState
            val snapshot = Snapshots.currentThreadSnapshot()
            val readObserver = if (snapshot != null) snapshot.readObserver() else null
            val nonObservable = Snapshots.makeCurrentNonObservable(snapshot)
            val measureInfo = try {
                lazyState.measureInfoState.value as MeasureInfo
            } finally {
                Snapshots.restoreNonObservable(snapshot, nonObservable, readObserver)
            }
            val prefetchState = lazyState.prefetchState
            val constraints = measureInfo.constraints
            val urgent = lazyState.prefetchUrgent
            val callback = IndexedAction(index, measureInfo)
            val executor = prefetchState.prefetchExecutor
            // With no prefetch executor, nothing is scheduled or traced, and the shared empty
            // handle is returned.
            if (executor != null) {
                val metrics = prefetchState.prefetchMetrics
                val scheduler = executor.`ۦۖۛ` as PrefetchScheduler
                val handlerBased = scheduler is HandlerPrefetchScheduler
                val request = PrefetchRequest(executor, index, metrics, callback)
                request.constraints = PackedConstraints(constraints)
                // For a handler-based scheduler, urgent requests are queued with priority 1 and
                // others with priority 0. The scheduler is posted to its host only when it is not
                // already pending, so several requests share one post. Any other scheduler
                // receives the request through schedule().
                if (handlerBased) {
                    if (urgent) {
                        val handlerScheduler = scheduler as HandlerPrefetchScheduler
                        handlerScheduler.requests.add(PrioritizedRequest(1, request))
                        if (!handlerScheduler.isScheduled) {
                            handlerScheduler.isScheduled = true
                            handlerScheduler.host.post(handlerScheduler)
                        }
                    } else {
                        val handlerScheduler = scheduler as HandlerPrefetchScheduler
                        handlerScheduler.requests.add(PrioritizedRequest(0, request))
                        if (!handlerScheduler.isScheduled) {
                            handlerScheduler.isScheduled = true
                            handlerScheduler.host.post(handlerScheduler)
                        }
                    }
                } else {
                    scheduler.schedule(request)
                }
                Helpers.traceValue("compose:lazy:schedule_prefetch:index", index)
                return request
            }
            return EmptyPrefetchHandle.INSTANCE
        }
    }
}
