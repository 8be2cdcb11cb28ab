/*
 * Routes one two-argument call to one of twenty-two behaviours, picked by the integer id given at
 * construction and applied to the single captured state object. Callers build an instance with an
 * id and a state of the type that branch expects, then invoke it with the two arguments that
 * branch casts to; a wrong pairing fails with a ClassCastException. The branches cover selection
 * and check-state updates, composable rendering, saved-state validation, listener registration
 * with a compare-and-set loop, snapshot change routing, substring search, coroutine context checks
 * and launching a float flow. Most branches return Unit; the search, validation, context-fold and
 * launch branches return a value the caller uses.
 */
package app.dispatch

import app.config.listeners.ConfigHolder
import errors.NothingValueErrors
import animation.LazyAnimations
import backup.BackupCollector
import channel.BufferedCollector
import channel.Collector
import checks.Checks
import collection.ObjectSet
import collection.ObjectSets
import collector.ContextHolder
import gesture.ComposableLambdaHolder
import composition.DispatchLambdaArg
import config.ConfigUpdater
import context.ContextElement
import rc.CoroutineBuilders as Builders
import coroutines.CoroutineJob
import coroutines.JobEntry
import coroutines.JobKey
import coroutines.ParentMap
import coroutines.PendingContinuation
import app.data.ExtensionConfig
import app.extension.config.ExtensionModelFragment
import factory.ComposableBlockFactory
import flow.ChildCoroutine
import app.config.ui.DialogActionHandler
import handler.ScheduledAction
import lambdas.ContentWrapper
import layout.Dispatcher
import material.DialogHost
import material.Icons
import material.LabelStyles
import material.LocalStyles
import material.TextStyles
import me.galriZo.feature.extension.ui.GuiseSignVBFragment
import me.galriZo.feature.settings.ui.A33PermissionActivity
import me.galrizo.normal.R
import model.CheckableItem
import dex.ClassInfo
import od.ConfigStorage
import dex.PackageNode
import ranges.Progression
import render.ConfigRender
import runtime.ChangedFlags
import runtime.Composer
import runtime.Logger
import runtime.MutableState
import runtime.RecomposeScope
import runtime.RecomposeState
import runtime.RegistryHolder
import runtime.RememberListener
import runtime.UninitializedMarker
import runtime.ValueHolder
import app.state.Scope
import scroll.FloatFlowLambda
import scroll.FlowHost
import snapshot.Listeners
import snapshot.Notification
import snapshot.Trackable
import text.StringUtils
import text.TextChecks
import app.ui.util.DialogUtils
import util.ListUtils
import app.widget.OutlinedTextField
import wrappers.WrappedSet
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps id and state as plain fields with no synchronization, so one instance holds exactly one
 * behaviour for its whole life.
 */
class DispatchLambda2(
    @JvmField val id: Int,
    @JvmField val state: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes a leading Int that is ignored and forwards only id and state, so both constructors
     * build the same object.
     */
    constructor(unused: Int, id: Int, state: Any?) : this(id, state)

    /**
     * Every branch casts state, p1 and p2 to the types it needs without checking them first, so
     * the id alone decides which casts run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                // Keeps the host's selectedPackages in step with a toggle: p1 is the package name
                // and p2 says whether it is now selected.
                return (state as A33PermissionActivity).let { host ->
                    val name = p1 as String
                    val registry = p2 as Boolean
                    // A true flag adds the name and a false flag removes it, so repeating the same
                    // call twice leaves the set unchanged.
                    if (registry) {
                        host.selectedPackages.add(name)
                    } else {
                        host.selectedPackages.remove(name)
                    }
                    Unit
                }
            }
            1 -> {
                val host = state as ConfigUpdater
                val composer = p1 as Composer
                p2 as Int // changed
                // The incoming change mask in p2 is read only for its cast and is replaced by a
                // fresh value from ChangedFlags.update(1).
                ConfigRender.render(host, composer, ChangedFlags.update(1))
                Unit
            }
            2 -> {
                val provider = state as ComposableBlockFactory
                val scope = p1 as Scope
                // Asks the factory for the values to save for this scope and expects a List back;
                // any other result type fails the cast.
                val items = provider.invoke(scope, p2) as List<*>

                // Every non-null item has to be accepted by the scope's registry
                val size = items.size
                // Checks each non-null entry against the scope's registry, if there is one, and
                // stops at the first entry it rejects, naming that index in the error.
                for (i in 0 until size) {
                    val item = items[i]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }

                // An empty list becomes null rather than an empty copy, and a non-empty list is
                // copied into a new ArrayList before it is returned.
                if (items.isNotEmpty()) {
                    ArrayList(items)
                } else {
                    null
                }
            }
            3 -> {
                // Stores the p1/p2 pair in the captured map, so a later call with the same key
                // overwrites the earlier value.
                val map = state as HashMap<String, String>
                val key = p1 as String
                val value = p2 as String
                map[key] = value
                Unit
            }
            4 -> {
                val host = state as ConfigHolder
                val newValue = p1 as Boolean
                val position = p2 as Int
                (host.items[position] as ConfigStorage).enabled = newValue
                Unit
            }
            5 -> {
                val host = state as Listeners
                val newListeners = p1 as Set<*>
                p2 as Notification

                // Holds the pending listener sets, which can be null, a single Set or a List of
                // sets, and changes them only through compare-and-set.
                val listenersRef = host.listenersRef as AtomicReference<Any?>
                retry@ while (true) {
                    val prior = listenersRef.get()
                    // Builds the next value from what it found: null becomes the new set itself,
                    // one set becomes a two-element list, and a list gets the new set appended.
                    val update: Collection<*> = if (prior == null) {
                        newListeners
                    } else if (prior is Set<*>) {
                        listOf(prior, newListeners)
                    } else {
                        // Any other stored type is reported through Logger and NothingValueErrors,
                        // and the method returns null without storing anything.
                        if (prior !is List<*>) {
                            Logger.error("Unexpected notification")
                            NothingValueErrors.fail()
                            return null
                        }
                        ListUtils.plus(prior, Collections.singletonList(newListeners))
                    }

                    // Start over when another thread replaced the pending value meanwhile
                    while (!listenersRef.compareAndSet(prior, update)) {
                        // A failed compare-and-set with the value unchanged is simply tried again,
                        // while a changed value sends control back to rebuild the update from the
                        // fresh value.
                        if (listenersRef.get() !== prior) {
                            continue@retry
                        }
                    }

                    // Only after the update is stored, and only when the host reports subscribers,
                    // is a ScheduledAction with code 12 handed to the host's callback.
                    if (host.hasSubscribers()) {
                        (host.callback as Function1<Any?, Any?>).invoke(
                            ScheduledAction(12, host)
                        )
                    }
                    return Unit
                }
            }
            6 -> {
                val lambda = state as ComposableLambdaHolder
                val composer = p1 as Composer
                p2 as Int // changed
                // Works like branch 1: the change mask in p2 is ignored and ChangedFlags.update(7)
                // is passed to LazyAnimations instead.
                LazyAnimations.animate(lambda, composer, ChangedFlags.update(7))
                Unit
            }
            7 -> {
                val lambda = state as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bit 0 and the low two bits of changed decide whether the body runs; when it does
                // not, the composer skips to the end of the group.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.changed(lambda)
                    var content = composer.rememberedValue()
                    // The remembered ContentWrapper is rebuilt when the composer reports the
                    // lambda as changed or nothing has been remembered yet, so an unchanged lambda
                    // reuses the same wrapper across recompositions.
                    if (invalid || content === UninitializedMarker.EMPTY) {
                        content = ContentWrapper(0, lambda)
                        composer.updateRememberedValue(content)
                    }
                    DialogHost.show(
                        1572864, null, content as Function3<Any?, Any?, Any?, Any?>, null, null, composer, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val packageNode = state as PackageNode
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Renders packageNode.value as text in the bodyStyle read from LocalStyles,
                    // under the same run-or-skip test as branch 7.
                    TextStyles.apply(
                        packageNode.value, null, 0L, 0L, null, 0L, 0L, 2, false, 2, 0,
                        (composer.consume(LocalStyles.KEY) as LabelStyles).bodyStyle, composer, 0,
                        24960, 110590
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val expandedState = state as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reads expandedState.value twice, once for the icon and once for its label,
                    // so true shows the collapse pair and false shows the expand pair.
                    Icons.show(
                        if (expandedState.value as Boolean) BackupCollector.collapseIcon() else DialogUtils.expandIcon(),
                        if (expandedState.value as Boolean) "collapse" else "expand",
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val classInfo = state as ClassInfo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 8, but renders classInfo.value with labelStyle instead of
                    // bodyStyle.
                    TextStyles.apply(
                        classInfo.value, null, 0L, 0L, null, 0L, 0L, 2, false, 2, 0,
                        (composer.consume(LocalStyles.KEY) as LabelStyles).labelStyle, composer, 0,
                        24960, 110590
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val host = state as GuiseSignVBFragment
                val index = p1 as Int
                val isChecked = p2 as Boolean
                (host.items[index] as CheckableItem).checked = isChecked
                Unit
            }
            12 -> {
                val host = state as ExtensionModelFragment
                val index = p1 as Int
                val action = p2 as Int
                // p1 indexes host.templates and p2 picks the action; action values other than 0
                // and 1 fall through and do nothing.
                val list = host.templates

                when (action) {
                    0 -> {
                        // EDIT action
                        val model = list[index] as ExtensionConfig
                        // Editing happens only while host.mode equals "edit"; in any other mode
                        // action 0 leaves everything unchanged.
                        if (host.mode == "edit") {
                            val textField = OutlinedTextField(host.requireContext())

                            textField.textInputLayout.hint = textField.context
                                .getString(R.string.extension_template_edit_name_hint)
                            // Limits the name field's counter to 15 characters and pre-fills it
                            // with the model's current appName.
                            textField.textInputLayout.counterMaxLength = 15
                            textField.textInputLayout.isCounterEnabled = true
                            textField.editText.setText(model.appName)

                            val context = host.requireContext()
                            val title = host.getString(R.string.extension_template_modify_model)
                            val confirmText = host.getString(R.string.extension_template_go_modify)
                            val dismissText = host.getString(R.string.dialog_cancel)
                            // The confirm button is wired to a DialogActionHandler that holds the
                            // text field, the model and the host, so the edited name is handled
                            // there and not in this branch.
                            DialogUtils.show(
                                context, title, null, confirmText,
                                DialogActionHandler(textField, model, host, 12), dismissText, null, null,
                                null, textField, 1476
                            ).show()
                        }
                    }
                    1 -> {
                        // DELETE action
                        host.viewModel.syncExtensions(list[index] as ExtensionConfig)
                        // refreshMode is called straight after syncExtensions, so the host redraws
                        // with whatever state that call has left behind.
                        host.refreshMode()
                    }
                }

                Unit
            }
            13 -> {
                // Finds the earliest match of any listed string in p1, starting at index p2, and
                // returns the match position together with the matched string's length, or null
                // when nothing matches.
                val items = state as List<*>
                val sequence = p1 as CharSequence
                var index = p2 as Int

                // First item found at or after index, as (position, item)
                var found: Pair<Int, String>? = null
                // A one-element list is searched with a single StringUtils.indexOf call from index
                // instead of the per-position scan below.
                if (items.size == 1) {
                    val size = items.size
                    if (size == 0) {
                        Checks.fail("List is empty.")
                        return null
                    }
                    if (size != 1) {
                        TextChecks.fail("List has more than one element.")
                        return null
                    }
                    val item = items[0] as String
                    val position = StringUtils.indexOf(sequence, item, index, false, 4)
                    if (position >= 0) {
                        found = Pair(position, item)
                    }
                } else {
                    // A negative start index is raised to 0 before scanning; the scan then runs
                    // from index up to last and stops there.
                    index = if (index < 0) 0 else index
                    val last = Progression(index, sequence.length, 1).last

                    // At each position the items are tried in list order and the first one that
                    // matches wins. For example, items ["ab","a"] on "xab" from 0 find nothing at
                    // 0 and match "ab" at 1, giving (1, 2).
                    if (sequence is String) {
                        if (index <= last) {
                            while (true) {
                                var element: String? = null
                                for (candidate in items) {
                                    val item = candidate as String
                                    if (item.regionMatches(0, sequence, index, item.length)) {
                                        element = item
                                        break
                                    }
                                }
                                if (element != null) {
                                    found = Pair(index, element)
                                    break
                                }
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                    } else if (index <= last) {
                        // Sequences that are not a String take the same scan, but compare through
                        // StringUtils.regionMatches with case sensitivity kept.
                        while (true) {
                            var element: String? = null
                            for (candidate in items) {
                                val item = candidate as String
                                if (StringUtils.regionMatches(item, 0, sequence, index, item.length, false)) {
                                    element = item
                                    break
                                }
                            }
                            if (element != null) {
                                found = Pair(index, element)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                }

                if (found != null) {
                    // Turns the (position, item) pair into (position, length), so the caller can
                    // read the matched span without getting the string itself.
                    Pair(found.first, found.second.length)
                } else {
                    null
                }
            }
            14 -> {
                val charArray = state as CharArray
                // Searches p1 from index p2 for any char in the captured array, with case kept.
                val position = StringUtils.indexOfAny(p1 as CharSequence, charArray, p2 as Int, false)

                if (position >= 0) {
                    // The match length is always 1 because a single char was matched; a negative
                    // position means no match and gives null.
                    Pair(position, 1)
                } else null
            }
            15 -> {
                val args = state as DispatchLambdaArg
                // p1 is only cast, never used; all the work depends on what kind of object p2 is.
                p1 as Int
                val valueToSet = p2

                // The type checks are independent, so a value that is several of these kinds at
                // once is handled by each matching block in turn.
                if (valueToSet is RememberListener) {
                    var observers = args.observers
                    // The observer set is created on first use and stored back into args, so later
                    // calls add to the same set.
                    if (observers == null) {
                        val emptyObservers = ObjectSets.EMPTY
                        observers = ObjectSet()
                        args.observers = observers
                    }
                    observers.add(valueToSet)
                    args.tracker.track(valueToSet)
                }

                if (valueToSet is ValueHolder) {
                    args.addValue(valueToSet)
                }

                if (valueToSet is RecomposeScope) {
                    // Invalidating a RecomposeScope asks for that scope to be recomposed; this
                    // runs after any observer or value registration above.
                    valueToSet.invalidate()
                }

                Unit
            }
            16 -> {
                val scope = state as RegistryHolder
                val changedObjects = p1 as Set<*>
                p2 as Notification

                var continuation: Any? = null
                // All changes to the invalidation set, and the read of the continuation, happen
                // while scope.lock is held.
                synchronized(scope.lock) {
                    // Changed objects are recorded only when the state flow's RecomposeState
                    // compares at or above Idle; otherwise the notification is dropped.
                    if ((scope.stateFlow.value as RecomposeState).compareTo(RecomposeState.Idle) >= 0) {
                        val invalidations = scope.set

                        // For the hash-backed WrappedSet the table is walked directly: each
                        // metadata word covers eight slots, and slot s of word i maps to
                        // elements[i * 8 + s].
                        if (changedObjects is WrappedSet) {
                            val table = changedObjects.table
                            val elements = table.elements
                            val metadata = table.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var word = metadata[index]
                                    // Each metadata byte below 0x80 marks an occupied slot
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // Gives 8 for every word before lastIndex. At index ==
                                        // lastIndex the expression yields 7 and the loop then
                                        // breaks, so the scan stops after that word.
                                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(index shl 3) + slot]
                                                // Elements that are not Trackable are always
                                                // recorded, while a Trackable is recorded only if
                                                // isActive(1) returns true.
                                                if (element !is Trackable || element.isActive(1)) {
                                                    invalidations.insert(element)
                                                }
                                            }
                                            // Shifts the next slot's metadata byte into the low
                                            // eight bits so the next pass tests that slot.
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            for (element in changedObjects) {
                                if (element is Trackable && !element.isActive(1)) {
                                    continue
                                }
                                invalidations.insert(element)
                            }
                        }

                        // The continuation is read while the lock is still held, so it matches the
                        // invalidations just added.
                        continuation = scope.continuation()
                    }
                }

                // The continuation is resumed only after the synchronized block ends, so the lock
                // is not held while resumed code runs.
                if (continuation != null) {
                    (continuation as PendingContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            17 -> {
                // Calls onChanged at most once per notification, passing the whole changed set and
                // not just the element that matched.
                val flow: Collector = state as BufferedCollector
                val changedObjects = p1 as Set<*>
                p2 as Notification

                if (changedObjects is WrappedSet) {
                    val table = changedObjects.table
                    val elements = table.elements
                    val metadata = table.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // Each metadata byte below 0x80 marks an occupied slot
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + slot]
                                        // Mirrors branch 16's table walk, but filters with
                                        // isActive(4) and returns as soon as one element qualifies
                                        // instead of collecting them all.
                                        if (element !is Trackable || element.isActive(4)) {
                                            flow.onChanged(changedObjects)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // When the table walk finds no qualifying element, the call returns without
                    // notifying the collector.
                    return Unit
                }

                val iterable: Iterable<*> = changedObjects
                // An empty collection returns at once; other iterables are scanned until the first
                // element that is not an inactive Trackable.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (element in iterable) {
                    if (element is Trackable && !element.isActive(4)) {
                        continue
                    }
                    flow.onChanged(changedObjects)
                    return Unit
                }
                Unit
            }
            18 -> {
                val action = state as Function1<Any?, Any?>
                p2 as Unit
                // Forwards p1 to the captured action and returns Unit whatever the action gave
                // back; p2 must be Unit.
                action.invoke(p1)
                Unit
            }
            19 -> {
                val host = state as ContextHolder
                // Acts as one step of a fold over a context: p1 is the running count and p2 is the
                // next element, compared with the element stored under the same key in
                // host.context.
                var intValue = p1 as Int
                val otherElement = p2 as ContextElement
                val mapKey = otherElement.key
                val mapElement = host.context.get(mapKey)

                // For the job key, the emitting job is traced upward through ParentMap, skipping
                // ChildCoroutine links, until it reaches the host's job or a job that is not a
                // ChildCoroutine.
                if (mapKey === JobKey.value) {
                    val childA = mapElement as CoroutineJob?

                    // Walk up from the emitting job, skipping scope coroutines, to its actual parent
                    var childB = otherElement as CoroutineJob?
                    var actual: CoroutineJob? = null
                    while (childB != null) {
                        if (childB === childA || childB !is ChildCoroutine) {
                            actual = childB
                            break
                        }
                        // A ChildCoroutine with no ParentMap entry ends the walk with null, which
                        // passes the check below only when the host has no job either.
                        val entry = ParentMap.map.get(childB) as JobEntry?
                        if (entry != null) {
                            childB = entry.parent
                            continue
                        }
                        childB = null
                    }

                    // Emission from any job other than the host's own throws
                    // IllegalStateException.
                    if (actual !== childA) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actual, expected child of $childA.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                .toString()
                        )
                    }

                    // A matching job adds one to the count only when the host actually has a job;
                    // a null match leaves the count as it was.
                    if (childA != null) {
                        intValue++
                    }
                } else if (otherElement !== mapElement) {
                    // Any non-job element that is not the same instance as the host's element
                    // forces Int.MIN_VALUE, which keeps the count negative for any realistic
                    // number of further increments.
                    intValue = Int.MIN_VALUE
                } else {
                    intValue++
                }
                intValue
            }
            20 -> {
                val dispatcher = state as Dispatcher
                val composer = p1 as Composer
                p2 as Int // changed
                // Like branches 1 and 6, this discards the incoming mask and dispatches with
                // ChangedFlags.update(1).
                dispatcher.dispatch(ChangedFlags.update(1), composer)
                Unit
            }
            else -> {
                // Every id outside 0..20 ends up here, so an unknown id is treated as a FlowHost
                // request and fails the cast if state is anything else.
                val host = state as FlowHost
                val first = p1 as Float
                val second = p2 as Float
                // Starts a FloatFlowLambda carrying both floats in host.scope and returns without
                // waiting for it.
                Builders.launch(
                    host.scope,
                    null,
                    0,
                    FloatFlowLambda(host, first, second, null),
                    3
                )
                // Returns true right away to the caller, whatever the launched coroutine later
                // does.
                true
            }
        }
    }
}
