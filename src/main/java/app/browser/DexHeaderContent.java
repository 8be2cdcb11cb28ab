package app.browser;

import c0.Arrangements;
import c0.RowLayout;
import c0.RowPolicy;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.ImageVector;

import o0.IconComposables;
import o0.ListItemComposables;

import s0.u6e6u6d6u6d6;
import s0.u6e6u6d6u6dc;

import kotlin.Unit;

/**
 * For id 0, firstSupplier holds the icon and is drawn in a padded row. For id 1, it holds content
 * passed on to ListItemComposables.slotStyle together with thirdSupplier and secondSupplier.
 */
public final class DexHeaderContent implements Function2 {
    // Selects which composable body invoke runs
    public final int id;
    public final int secondSupplier;
    public final Object firstSupplier;
    public final long thirdSupplier;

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
                u6e6u6d6u6dc composer = (u6e6u6d6u6dc) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.ۦۘۤ(intValue & 1, (intValue & 3) != 2)) {
                    // The start padding grows by 16 per unit of secondSupplier. A value of 0 gives
                    // no indent and 2 gives 32.
                    float startPadding = this.secondSupplier * 16;
                    g1.u6e6u6d6u6db paddedModifier = c0.u6e6u6d6u6e7.ۦۖ۟(g1.BaseModifier.INSTANCE, startPadding, 0.0F,
                            0.0F, 14);
                    RowPolicy rowMeasurePolicy = RowLayout.rowPolicy(Arrangements.START, g1.Alignments.TOP,
                            composer, 0);
                    int iHashCode = Long.hashCode(composer.ۦۘۧ);
                    a1.u6e6u6d6u6db localMap = composer.ۦۖۚ();
                    g1.u6e6u6d6u6db materializedModifier = com.bumptech.glide.u6e6u6d6u6ec.ۦۗ۟(paddedModifier,
                            composer);
                    e2.NodeFactory nodeFactory = e2.u6e6u6d6u6e0.ۦۖۨ;
                    // Emit the layout node, then set its measure policy, locals, key hash and modifier
                    composer.ۦۘ۟();
                    if (composer.ۦۘۦ) {
                        composer.ۦۖۥ(nodeFactory);
                    } else {
                        composer.ۦۙۧ();
                    }
                    u6e6u6d6u6d6.ۦۗۢ(e2.u6e6u6d6u6e0.ۦۖ۠, rowMeasurePolicy, composer);
                    u6e6u6d6u6d6.ۦۗۢ(e2.u6e6u6d6u6e0.ۦۖۢ, localMap, composer);
                    u6e6u6d6u6d6.ۦۖ۟(composer, iHashCode, e2.u6e6u6d6u6e0.ۦۖۡ);
                    u6e6u6d6u6d6.ۦۗ۫(composer, e2.u6e6u6d6u6e0.ۦۖۦ);
                    u6e6u6d6u6d6.ۦۗۢ(e2.u6e6u6d6u6e0.ۥۡ۬ۥ, materializedModifier, composer);
                    // thirdSupplier is passed as the fourth argument, alongside the icon.
                    IconComposables.icon(icon, null, null, this.thirdSupplier, composer, 48, 4);
                    composer.ۦۖ۟(true);
                } else {
                    composer.ۦۘۨ();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 content = (Function2) this.firstSupplier;
                u6e6u6d6u6dc composer2 = (u6e6u6d6u6dc) obj;
                ((Integer) obj2).intValue();
                // The flags come from the fixed value 49, not from the incoming obj2, which is
                // only cast.
                int changedFlags = u6e6u6d6u6d6.ۦۗۥ(49);
                ListItemComposables.slotStyle(this.thirdSupplier, this.secondSupplier, content, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * i1 is never stored and id is always 1, so invoke takes the default branch.
     */
    public DexHeaderContent(long j, int i, Function2 content, int i1) {
        this.id = 1;
        this.thirdSupplier = j;
        this.secondSupplier = i;
        this.firstSupplier = content;
    }
}
