/*
 * Implements one Action whose behaviour is chosen by id. Each branch casts the captured target and
 * argument, and the invoked value, to the types that branch expects. The branches emit an
 * interaction, draw a shape over the content, set navigation options, re-navigate a back stack
 * entry, scroll, or flush an accumulated delta. Any id above 9 falls into the last branch. A
 * mismatch between id and the captured types surfaces as a ClassCastException.
 */
package app.dispatch2

import a0.CancelInteraction
import a0.ExitInteraction
import a0.InteractionSource
import c0.Continuation
import com.bumptech.glide.u6e6u6d6u6ec
import e2.Target
import app.animation.lazy.SourceOwner
import gc.Action
import m1.Units
import n1.PathOutline
import n1.ShapeBrush
import n1.ShapePath
import app.views.Sequences
import p1.Transitions
import s0.Scope
import y4.BackStackEntry
import y4.ControllerHolder
import y4.Destination
import y4.DestinationGraph
import y4.NavigationLambda
import y4.NavigationOptions
import y4.Navigator
import y4.OptionsBuilder
import app.flow2.DeltaAccumulator
import app.flow2.InteractionEvent
import app.flow2.ScrollConfig
import app.flow2.ScrollDelta
import app.flow2.ScrollScope
import java.util.UUID

/**
 * Shared lambda body for several call sites; [id] selects the behaviour, [target] and [argument]
 * are the captured values.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val id: Int,
    @JvmField val argument: Any?
) : Action {

    /**
     * Most branches return Unit. Ids 0 and 1 return a Continuation, and id 7 returns a
     * BackStackEntry or null. Casts such as value as Scope? only check the type, and the value is
     * then ignored.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                val node = target as Node
                val child = argument as Node
                // The child is appended before the Continuation is built, so it is already in
                // node.children when the Continuation sees it.
                value as Scope?
                node.children.add(child)
                Continuation(node, 5, child)
            }
            1 -> {
                val node = target as Node?
                val entry = argument as NodeEntry?
                value as Scope?
                Continuation(node, 6, entry)
            }
            2 -> {
                val source = target as InteractionSource
                val interaction = argument as CancelInteraction
                // Ids 2, 5 and 8 share one shape: the Throwable is only type-checked, and the
                // tryEmit result is discarded, so a rejected emission goes unnoticed.
                value as Throwable?
                source.tryEmit(interaction)
                Unit
            }
            3 -> {
                val path = target as ShapePath
                val brush = argument as ShapeBrush
                val scope = value as Target
                // The content is drawn first so that the path is painted on top of it.
                scope.drawContent()
                Transitions.draw(scope, path, brush, 0.0f, null, 60)
                Unit
            }
            4 -> {
                val outline = target as PathOutline
                val brush = argument as ShapeBrush
                val scope = value as Target
                scope.drawContent()
                // Same as id 3, except that the path is taken from the outline.
                Transitions.draw(scope, outline.path, brush, 0.0f, null, 60)
                Unit
            }
            5 -> {
                val source = target as InteractionSource
                val interaction = argument as ExitInteraction
                value as Throwable?
                source.tryEmit(interaction)
                Unit
            }
            6 -> {
                val destination = target as Destination?
                val controller = (argument as ControllerHolder).controller
                val builder = value as OptionsBuilder
                val anim = builder.anim
                // Enter and exit are both set to 0 on every call, whether or not destination is a
                // graph.
                anim.enter = 0
                anim.exit = 0
                if (destination is DestinationGraph) {
                    // Pop up to the start destination unless the current destination's parent lies in this graph's hierarchy.
                    val iterator = Sequences.generate(destination, NavigationLambda(4)).iterator()
                    var candidate: Destination
                    var current: Destination?
                    do {
                        if (!iterator.hasNext()) {
                            // The iterator ran out without any candidate matching the current
                            // destination's parent. The pop target is then the start of the
                            // controller's whole graph, not of destination. Inclusive removes that
                            // entry as well, and returning here leaves invoke early.
                            builder.popUpToId = u6e6u6d6u6ec.`ۦۖۗ`(controller.graph()).core.id
                            builder.inclusive = true
                            return Unit
                        }
                        candidate = iterator.next() as Destination
                        current = controller.currentDestination()
                    } while (candidate != current?.parent)
                }
                Unit
            }
            7 -> {
                val navigator = target as Navigator
                val navOptions = argument as NavigationOptions?
                val entry = value as BackStackEntry
                val impl = entry.impl
                var destination: Destination? = entry.destination
                if (destination == null) {
                    destination = null
                }
                var result: BackStackEntry? = null
                if (destination != null) {
                    // The navigator's answer selects the result. Null gives null. The same
                    // destination reuses the existing entry unchanged. A different destination
                    // builds a fresh entry.
                    val newDestination = navigator.navigate(destination, impl.arguments(), navOptions)
                    if (newDestination != null) {
                        if (newDestination == destination) {
                            result = entry
                        } else {
                            val state = navigator.state()
                            // The new entry's bundle is the old arguments merged with the new
                            // destination's defaults, taken through withDefaultArguments.
                            val bundle = newDestination.withDefaultArguments(impl.arguments())
                            val controller = state.owner.controller
                            val context = controller.impl.context
                            val hostState = controller.hostLifecycleState()
                            val storeProvider = controller.viewModelStoreProvider
                            // A random UUID gives the new entry an id distinct from the entry it
                            // replaces.
                            val entryId = UUID.randomUUID().toString()
                            result = BackStackEntry(context, newDestination, bundle, hostState, storeProvider, entryId, null)
                        }
                    }
                }
                result
            }
            8 -> {
                val owner = target as SourceOwner
                val interaction = argument as InteractionEvent
                value as Throwable?
                owner.source.tryEmit(interaction)
                Unit
            }
            9 -> {
                val scrollScope = target as ScrollScope
                val config = argument as ScrollConfig
                val delta = value as ScrollDelta
                // When reverse is true, the sign is -1. For example, a projected delta of 12 then
                // becomes a scroll of -12.
                val sign = if (delta.reverse) -1.0f else 1.0f
                val offset = delta.offset
                scrollScope.scrollBy(
                    1,
                    Units.scale(
                        if (config.orientation == 2) Units.project(1, offset) else Units.project(2, offset),
                        sign
                    )
                )
                Unit
            }
            else -> {
                val accumulator = target as DeltaAccumulator
                val callback = argument as Action
                // This cast throws on null, because Long here is non-nullable.
                value as Long
                val pending = accumulator.pendingDelta
                // The delta is reset before the callback runs, so anything added during the
                // callback stays pending for the next flush. For example, a pending 3.5 is passed
                // as 3.5 and the accumulator is left at 0.
                accumulator.pendingDelta = 0.0f
                callback.invoke(pending)
                Unit
            }
        }
    }
}
