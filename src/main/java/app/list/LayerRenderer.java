/*
 * Composable lambda that captures list configuration when it is constructed. When invoked, it
 * forwards all of that configuration, the composer and a fixed changed key to HookUtils.render. It
 * holds no mutable state, so every call passes the same captured values.
 */
package app.list;

import c0.ModifierSet;
import c0.SpacingFactory;
import g1.Factory;
import ui.Modifier;
import gc.Action;
import kotlin.jvm.functions.Function2;
import app.hook.util.HookUtils;
import s0.Composer;
import s0.ComposerOps;
import kotlin.Unit;
import app.flow2.FlowSource;

public final class LayerRenderer implements Function2 {

    public final Modifier modifier;
    public final ListSpec spec;
    public final ModifierSet modifierSet;
    public final SpacingFactory spacing;
    public final Factory slot;
    public final FlowSource renderLock;
    public final boolean renderContext;
    public final Overscroll list;
    public final Action sync;

    public LayerRenderer(Modifier modifier, ListSpec spec, ModifierSet modifierSet, SpacingFactory spacing,
            Factory slot, FlowSource renderLock, boolean renderContext, Overscroll list, Action sync, int flags) {
        this.modifier = modifier;
        this.spec = spec;
        this.modifierSet = modifierSet;
        this.spacing = spacing;
        this.slot = slot;
        this.renderLock = renderLock;
        this.renderContext = renderContext;
        this.list = list;
        this.sync = sync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from ComposerOps.keyOf(391), not from the caller's argument, so
        // every call passes the same value.
        int changed = ComposerOps.keyOf(391);
        ModifierSet modifiers = this.modifierSet;
        SpacingFactory arrangement = this.spacing;
        Factory alignment = this.slot;
        // Arguments are passed in the order the constructor stored them, with the composer and the
        // flags last.
        HookUtils.render(
                this.modifier,
                this.spec,
                modifiers,
                arrangement,
                alignment,
                this.renderLock,
                this.renderContext,
                this.list,
                this.sync,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
