/*
 * Composable lambda whose behaviour depends on which constructor built it. Kind 1 lays out an
 * indented column for a card and fills it with enabled or disabled content, according to the
 * card's expanded state. Kind 0 finds the interval that holds a logical item index and renders
 * that interval's item lambda with the index counted from the interval's start. Both kinds skip to
 * the end of the group when the composer says the body need not run.
 */
package app.list;

import gesture.ComposableLambdaHolder;
import gesture.StateHolder;
import c0.ColumnMeasurePolicy;
import c0.ColumnModifiers;
import c0.ModifierBuilder;
import c0.VerticalArrangement;
import app.animation.lazy.LazyIntervals;
import e2.Palette;
import e2.PaletteKeys;
import e2.ThemeHolder;
import app.animation.lazy.ComposableSlotEntry;
import g1.Edge;
import g1.EmptyModifier;
import ui.Modifier;
import kotlin.jvm.functions.Function2;
import je.Items;
import dex.ClassInfo;
import s0.Composer;
import s0.ComposerOps;
import kotlin.Unit;

public final class FrameDrawer implements Function2 {

    /**
     * Set to 0 or 1 by the constructors. When it is 0, payload holds a RenderContext; when it is
     * 1, payload holds a ClassInfo. The switch in invoke casts payload to match.
     */
    public final int kind;
    public final int index;
    public final Object payload;

    public FrameDrawer(RenderContext renderContext, int drawIndex) {
        this.kind = 0;
        this.payload = renderContext;
        this.index = drawIndex;
    }

    public FrameDrawer(int itemIndex, ClassInfo card) {
        this.kind = 1;
        this.index = itemIndex;
        this.payload = card;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 1 -> {
                ClassInfo card = (ClassInfo) this.payload;
                Composer comp = (Composer) composer;
                int bits1 = ((Integer) changed).intValue();
                // The low bit of the changed flags, and whether bits 0–1 differ from 2, decide
                // whether the body runs; otherwise the group is skipped.
                if (comp.shouldExecute(bits1 & 1, (bits1 & 3) != 2)) {
                    // Indentation grows by 16 for each index step, so index 2 gives 32.
                    float spacing = (float) (this.index * 16);
                    Modifier padded = ModifierBuilder.size(
                            EmptyModifier.INSTANCE,
                            spacing,
                            0.0f,
                            0.0f,
                            14
                    );
                    ColumnMeasurePolicy policy = ColumnModifiers.align(VerticalArrangement.INSTANCE, Edge.START, comp, 0);
                    int keyHash = Long.hashCode(comp.key);
                    StateHolder locals = comp.stateHolder();
                    Modifier materialized = g1.ComposedModifiers.materializeModifier(
                            padded,
                            comp
                    );
                    ThemeHolder.INSTANCE.getClass();
                    Palette factory = PaletteKeys.CURRENT;
                    // Emit the node, then store its policy, locals, key hash and modifier.
                    comp.beginRestart();
                    // On first composition the node is created from the palette factory. On
                    // recomposition the existing node is skipped and the values below are set
                    // again.
                    if (comp.inserting) {
                        comp.insert(factory);
                    } else {
                        comp.skipCurrent();
                    }
                    ComposerOps.set(PaletteKeys.KEY_ALIGN, policy, comp);
                    ComposerOps.set(PaletteKeys.KEY_STATE, locals, comp);
                    ComposerOps.setHash(comp, keyHash, PaletteKeys.KEY_HASH);
                    ComposerOps.push(comp, PaletteKeys.KEY_GROUP);
                    ComposerOps.set(PaletteKeys.KEY_MODIFIER, materialized, comp);
                    // The expanded flag is read through getValue, so the branch taken follows the
                    // state's current value. Each branch opens its own distinct group key.
                    if ((Boolean) card.expanded.getValue()) {
                        comp.startGroup(706236801);
                        Items.enabledContent(0, comp);
                        comp.endGroup(false);
                    } else {
                        comp.startGroup(706313061);
                        Items.disabledContent(0, comp);
                        comp.endGroup(false);
                    }
                    // Closes the outer group after the chosen content branch has closed its own
                    // group.
                    comp.endGroup(true);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                RenderContext ctx = (RenderContext) this.payload;
                Composer comp = (Composer) composer;
                int bits2 = ((Integer) changed).intValue();
                if (comp.shouldExecute(bits2 & 1, (bits2 & 3) != 2)) {
                    LazyIntervals items =
                            ctx.layout.items;
                    final int logicalIndex = this.index;
                    ComposableSlotEntry slot = items.itemAt(
                            logicalIndex);
                    // Converts the global index into one relative to the interval's start: a
                    // startIndex of 10 and a logical index of 13 give local index 3, which the
                    // interval's lambda receives.
                    int localIndex = logicalIndex - slot.startIndex;
                    ComposableLambdaHolder block = (ComposableLambdaHolder) slot.slot.lambda;
                    block.render(ctx.content, localIndex, comp, 0);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
