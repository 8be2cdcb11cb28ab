/*
 * Implements a two-argument composable function whose body is chosen by id, and id is fixed by
 * which constructor runs. Given a Composer and an Integer of change flags, id 0 emits a
 * start-aligned row indented by a level count and puts an icon inside it. When the composer
 * reports nothing to redo, id 0 skips the group instead. id 1 forwards its long, int and content
 * lambda to ListItemComposables.slotStyle with constant flags. Both bodies return Unit.
 */
package app.browser;

import c0.Arrangements;
import c0.LayoutModifiers;
import c0.RowLayout;
import c0.RowPolicy;

import e2.UiNodeOps;

import g1.ComposedModifiers;
import g1.UiModifier;

import gesture.LocalMap;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.ImageVector;

import o0.IconComposables;
import o0.ListItemComposables;

import s0.ComposerOps;
import s0.Composer;

import kotlin.Unit;

/**
 * For id 0, firstSupplier holds the icon and is drawn in a padded row. For id 1, it holds content
 * passed on to ListItemComposables.slotStyle together with thirdSupplier and secondSupplier.
 */
public final class DexHeaderContent implements Function2 {
    // Selects which composable body invoke runs
    public final int id;
    /**
     * For id 0 this is an indent level that is multiplied by 16 into the row's start padding; for
     * id 1 it is slotStyle's second argument.
     */
    public final int secondSupplier;
    /**
     * invoke casts this without checking, so the instance must come from the constructor that
     * matches its id.
     */
    public final Object firstSupplier;
    public final long thirdSupplier;

    /**
     * Builds the id 0 instance; i becomes the indent level used for the padding.
     */
    public DexHeaderContent(int i, ImageVector icon, long j) {
        this.id = 0;
        this.secondSupplier = i;
        this.firstSupplier = icon;
        this.thirdSupplier = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                ImageVector icon = (ImageVector) this.firstSupplier;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Emits only when shouldExecute allows it; for example, a flags value of 2 makes
                // the second argument false. Otherwise skipToGroupEnd keeps the composer's
                // position in step.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Indent is 16 per level: secondSupplier 0 gives no padding and 2 gives 32.
                    float startPadding = this.secondSupplier * 16;
                    UiModifier paddedModifier = LayoutModifiers.paddingDefault(g1.BaseModifier.INSTANCE, startPadding, 0.0F,
                            0.0F, 14);
                    RowPolicy rowMeasurePolicy = RowLayout.rowPolicy(Arrangements.START, g1.Alignments.TOP,
                            composer, 0);
                    // The key hash, locals and materialized modifier are read here and applied to
                    // the node by the setters after it is opened.
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materializedModifier = ComposedModifiers.materializeModifier(paddedModifier,
                            composer);
                    e2.NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
                    // Emit the layout node, then set its measure policy, locals, key hash and modifier
                    composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused through useNode.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(UiNodeOps.SET_MEASURE_POLICY, rowMeasurePolicy, composer);
                    ComposerOps.set(UiNodeOps.SET_LOCAL_MAP, localMap, composer);
                    ComposerOps.setCompositeKeyHash(composer, iHashCode, UiNodeOps.SET_COMPOSITE_KEY_HASH);
                    ComposerOps.runCallback(composer, UiNodeOps.ON_ATTACH);
                    ComposerOps.set(UiNodeOps.SET_MODIFIER, materializedModifier, composer);
                    // The icon is emitted inside the row node, so it must come before the endGroup
                    // that closes the row; its long argument is thirdSupplier.
                    IconComposables.icon(icon, null, null, this.thirdSupplier, composer, 48, 4);
                    // Closes the node opened by startReusableNode; without it the group nesting
                    // would be unbalanced.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 content = (Function2) this.firstSupplier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are cast but ignored, and fixed flags of 49 are passed
                // instead, so a non-Integer obj2 still throws.
                int changedFlags = ComposerOps.updateChangedFlags(49);
                ListItemComposables.slotStyle(this.thirdSupplier, this.secondSupplier, content, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the id 1 instance; i1 is accepted but not stored.
     */
    public DexHeaderContent(long j, int i, Function2 content, int i1) {
        this.id = 1;
        this.thirdSupplier = j;
        this.secondSupplier = i;
        this.firstSupplier = content;
    }
}
