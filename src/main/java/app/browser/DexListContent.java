package app.browser;

import gesture.ComposableLambdas;

import c0.LayoutModifiers;

import dex.PackageNode;

import g1.UiModifier;

import kotlin.jvm.functions.Function2;

import o0.IconComposables;
import o0.ListItemComposables;

import s0.ComposerOps;
import s0.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.dispatch.DispatchLambda2;

/**
 * The fields hold different types per id. For id 0, firstSupplier is the PackageNode,
 * iconOrDescription the icon and stateOrModifier the mutable state. For id 1, they are the label,
 * the String and the modifier. The casts in invoke depend on which constructor built the instance.
 */
public final class DexListContent implements Function2 {
    // Selects which composable body invoke runs
    public final int id;
    public final Object firstSupplier;
    public final int thirdSupplier;
    public final Object iconOrDescription;
    public final long tint;
    public final Object stateOrModifier;

    public DexListContent(PackageNode packageNode, int i, ImageVector icon, long j, MutableState mutableState) {
        this.id = 0;
        this.firstSupplier = packageNode;
        this.thirdSupplier = i;
        this.iconOrDescription = icon;
        this.tint = j;
        this.stateOrModifier = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                PackageNode packageNode = (PackageNode) this.firstSupplier;
                ImageVector icon = (ImageVector) this.iconOrDescription;
                MutableState mutableState = (MutableState) this.stateOrModifier;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same low-bit test as elsewhere: a false result skips the listItem call and calls
                // skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    UiModifier modifierScaffold = LayoutModifiers.paddingSymmetricDefault(g1.BaseModifier.INSTANCE, 0.0F, 2, 1);
                    // DispatchLambda2 selectors 8 and 9 choose the bodies for the PackageNode and
                    // the mutable state. The three keys passed to rememberComposableLambda differ per
                    // slot.
                    ListItemComposables.listItem(ComposableLambdas.rememberComposableLambda(-949048426, new DispatchLambda2(8, packageNode), composer),
                            modifierScaffold, null,
                            ComposableLambdas.rememberComposableLambda(1366016154, new DexHeaderContent(this.thirdSupplier, icon,
                                    this.tint), composer),
                            ComposableLambdas.rememberComposableLambda(1944782299, new DispatchLambda2(9, mutableState), composer),
                            null, 0.0F, 0.0F, composer, 221238, 460);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Painter label = (Painter) this.firstSupplier;
                String str = (String) this.iconOrDescription;
                UiModifier modifier = (UiModifier) this.stateOrModifier;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit on the stored flags before forwarding, so 4 becomes 5 and 5
                // stays 5.
                int changedFlags = ComposerOps.updateChangedFlags(this.thirdSupplier | 1);
                IconComposables.icon(label, str, modifier, this.tint, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets id to 1, so invoke forwards these values unchanged to IconComposables.icon.
     */
    public DexListContent(Painter label, String str, UiModifier modifier, long j, int i) {
        this.id = 1;
        this.firstSupplier = label;
        this.iconOrDescription = str;
        this.stateOrModifier = modifier;
        this.tint = j;
        this.thirdSupplier = i;
    }
}
