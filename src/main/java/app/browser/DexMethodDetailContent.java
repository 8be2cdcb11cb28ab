package app.browser;

import gesture.u6e6u6d6u6d9;

import c0.Arrangements;
import c0.ColumnLayout;
import c0.FillModifier;
import c0.LayoutPolicy;
import c0.RowLayout;
import c0.RowPolicy;

import dex.MethodInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import me.galrizo.normal.R;

import androidx.compose.ui.res.StringResources_androidKt;

import o0.ButtonComposables;
import o0.SurfaceComposables;
import o0.TextComposables;
import o0.ThemeColors;
import o0.TitleStyles;

import ops.TextAppearance;

import s0.u6e6u6d6u6d6;
import s0.u6e6u6d6u6dc;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Each id selects one body of invoke. Id 0 draws the detail column with its title, rows and two
 * buttons. Id 1 wraps an id-0 instance in a padded container. Any other id calls
 * BrowserScreenKt.MethodDetailCard.
 */
public final class DexMethodDetailContent implements Function2 {
    // Selects which composable body invoke runs
    public final int id;
    public final String className;
    public final MethodInfo method;
    public final Function0 firstSupplier;
    public final Function0 secondSupplier;

    /**
     * The int argument is never stored and id is always 2, so instances built here always run the
     * default branch. Use the six-argument constructor to pick another body.
     */
    public DexMethodDetailContent(String str, MethodInfo methodInfo, Function0 supplier,
            Function0 supplier2, int i) {
        this.id = 2;
        this.className = str;
        this.method = methodInfo;
        this.firstSupplier = supplier;
        this.secondSupplier = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                u6e6u6d6u6dc composer = (u6e6u6d6u6dc) obj;
                int intValue = ((Integer) obj2).intValue();
                // Gets intValue & 1 and whether the low two bits differ from 2. For example,
                // intValue 2 makes the second argument false. When the call returns false, nothing
                // is emitted and the else branch calls ۦۘۨ instead.
                if (composer.ۦۘۤ(intValue & 1, (intValue & 3) != 2)) {
                    // The same 24 is used for the outer padding and for the gap before the button
                    // row, so changing it moves both.
                    float padding = 24;
                    g1.BaseModifier modifierCompanion = g1.BaseModifier.INSTANCE;
                    g1.u6e6u6d6u6db paddedModifier = c0.u6e6u6d6u6e7.ۦۖۚ(modifierCompanion, padding);
                    c0.HorizontalArrangement alignment = Arrangements.START;
                    LayoutPolicy measurePolicy = ColumnLayout.columnPolicy(0, composer);
                    int iHashCode = Long.hashCode(composer.ۦۘۧ);
                    a1.u6e6u6d6u6db localMap = composer.ۦۖۚ();
                    g1.u6e6u6d6u6db materializedModifier = com.bumptech.glide.u6e6u6d6u6ec.ۦۗ۟(paddedModifier,
                            composer);
                    e2.NodeFactory nodeFactory = e2.u6e6u6d6u6e0.ۦۖۨ;
                    // Emit the layout node, then set its measure policy, locals, key hash and modifier
                    composer.ۦۘ۟();
                    // When ۦۘۦ is set the node comes from nodeFactory, otherwise ۦۙۧ is called.
                    // Either way this must happen after ۦۘ۟ and before the setters below.
                    if (composer.ۦۘۦ) {
                        composer.ۦۖۥ(nodeFactory);
                    } else {
                        composer.ۦۙۧ();
                    }
                    e2.u6e5u6e1u6ecu6e5 setMeasurePolicy = e2.u6e6u6d6u6e0.ۦۖ۠;
                    u6e6u6d6u6d6.ۦۗۢ(setMeasurePolicy, measurePolicy, composer);
                    e2.u6e5u6e1u6ecu6e5 setLocalMap = e2.u6e6u6d6u6e0.ۦۖۢ;
                    u6e6u6d6u6d6.ۦۗۢ(setLocalMap, localMap, composer);
                    Integer compositeKeyHash = iHashCode;
                    e2.u6e5u6e1u6ecu6e5 setCompositeKeyHash = e2.u6e6u6d6u6e0.ۦۖۡ;
                    u6e6u6d6u6d6.ۦۖ۟(composer, compositeKeyHash, setCompositeKeyHash);
                    e2.NodeCallback applyKeyHash = e2.u6e6u6d6u6e0.ۦۖۦ;
                    u6e6u6d6u6d6.ۦۗ۫(composer, applyKeyHash);
                    e2.u6e5u6e1u6ecu6e5 setModifier = e2.u6e6u6d6u6e0.ۥۡ۬ۥ;
                    u6e6u6d6u6d6.ۦۗۢ(setModifier, materializedModifier, composer);
                    String title = StringResources_androidKt.stringResource(R.string.dex_browser_method_detail, composer.real, 0);
                    TextAppearance titleStyle = ((TitleStyles) composer.ۦۖۤ(TitleStyles.LOCAL)).titleStyle;
                    long titleColor = ((ThemeColors) composer.ۦۖۤ(ThemeColors.LOCAL)).primary;
                    TextComposables.text(title, c0.u6e6u6d6u6e7.ۦۖ۟(modifierCompanion, 0.0F, 0.0F, 16, 7), titleColor,
                            0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
                    BrowserScreenKt.DetailRow(StringResources_androidKt.stringResource(R.string.dex_browser_class_name, composer.real, 0),
                            this.className, composer, 0);
                    String methodNameLabel = StringResources_androidKt.stringResource(R.string.dex_browser_method_name, composer.real, 0);
                    MethodInfo methodInfo = this.method;
                    BrowserScreenKt.DetailRow(methodNameLabel, methodInfo.name, composer, 0);
                    BrowserScreenKt.DetailRow(StringResources_androidKt.stringResource(R.string.dex_browser_param_type, composer.real, 0),
                            CollectionsKt.joinToString(methodInfo.params, ", ", "", "", -1, "...", null), composer, 0);
                    BrowserScreenKt.DetailRow(StringResources_androidKt.stringResource(R.string.dex_browser_return_type, composer.real, 0),
                            methodInfo.returnType, composer, 0);
                    String strStringResource = StringResources_androidKt.stringResource(R.string.dex_browser_type, composer.real, 0);
                    // Each branch wraps its string lookup between ۦۘۛ with its own constant and
                    // ۦۖ۟(false). The two constants differ, and each branch keeps its own open and
                    // close paired.
                    if (methodInfo.isStatic) {
                        composer.ۦۘۛ(-1014908650);
                        str = StringResources_androidKt.stringResource(R.string.dex_browser_static_method, composer.real, 0);
                        composer.ۦۖ۟(false);
                    } else {
                        composer.ۦۘۛ(-1014905678);
                        str = StringResources_androidKt.stringResource(R.string.dex_browser_instance_method, composer.real, 0);
                        composer.ۦۖ۟(false);
                    }
                    BrowserScreenKt.DetailRow(strStringResource, str, composer, 0);
                    // Reuses padding (24) between the last detail row and the button row.
                    c0.u6e6u6d6u6e7.ۦۖۨ(c0.u6e6u6d6u6e7.ۦۖۡ(padding), composer);
                    FillModifier rowModifier = c0.u6e6u6d6u6e7.ۦۖ۫;
                    RowPolicy rowMeasurePolicy = RowLayout.rowPolicy(Arrangements.END, g1.Alignments.TOP,
                            composer, 6);
                    int iHashCode2 = Long.hashCode(composer.ۦۘۧ);
                    a1.u6e6u6d6u6db localMap2 = composer.ۦۖۚ();
                    g1.u6e6u6d6u6db materializedModifier2 = com.bumptech.glide.u6e6u6d6u6ec.ۦۗ۟(rowModifier,
                            composer);
                    // The second node repeats the same open, emit and setter order as the first,
                    // reusing nodeFactory and the same setters.
                    composer.ۦۘ۟();
                    if (composer.ۦۘۦ) {
                        composer.ۦۖۥ(nodeFactory);
                    } else {
                        composer.ۦۙۧ();
                    }
                    u6e6u6d6u6d6.ۦۗۢ(setMeasurePolicy, rowMeasurePolicy, composer);
                    u6e6u6d6u6d6.ۦۗۢ(setLocalMap, localMap2, composer);
                    u6e6u6d6u6d6.ۦۖ۟(composer, iHashCode2, setCompositeKeyHash);
                    u6e6u6d6u6d6.ۦۗ۫(composer, applyKeyHash);
                    u6e6u6d6u6d6.ۦۗۢ(setModifier, materializedModifier2, composer);
                    gesture.ComposableLambdaHolder firstContent = BrowserScreenKt.firstButtonContent;
                    ButtonComposables.textButton(this.firstSupplier, null, false, null, null, null, null, firstContent,
                            composer, 805306368);
                    gesture.ComposableLambdaHolder secondContent = BrowserScreenKt.secondButtonContent;
                    ButtonComposables.textButton(this.secondSupplier, null, false, null, null, null, null, secondContent,
                            composer, 805306368);
                    // ۦۘ۟ was called twice, so two ۦۖ۟(true) calls are needed. The first closes
                    // the inner row and the second closes the outer column.
                    composer.ۦۖ۟(true);
                    composer.ۦۖ۟(true);
                } else {
                    composer.ۦۘۨ();
                }
                return unit;
            }
            case 1: {
                u6e6u6d6u6dc composer2 = (u6e6u6d6u6dc) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.ۦۘۤ(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Builds the inner content with the six-argument constructor and id 0, because
                    // the five-argument constructor would force id 2 and run the default branch
                    // instead.
                    SurfaceComposables.surface(c0.u6e6u6d6u6e7.ۦۖۚ(c0.u6e6u6d6u6e7.ۦۖ۫, 16), s0.ComposeBridgeKt.roundedCorner(12),
                            ((ThemeColors) composer2.ۦۖۤ(ThemeColors.LOCAL)).surface, 0L, 0.0F, 0.0F,
                            u6e6u6d6u6d9.ۦۖ۬(452353000, new DexMethodDetailContent(this.className, this.method,
                                    this.firstSupplier, this.secondSupplier, 0, (byte) 0), composer2),
                            composer2, 12582918, 120);
                } else {
                    composer2.ۦۘۨ();
                }
                return unit;
            }
            default: {
                u6e6u6d6u6dc composer3 = (u6e6u6d6u6dc) obj;
                ((Integer) obj2).intValue();
                // obj2 is only cast here, so a non-Integer argument throws ClassCastException and
                // a null one throws NullPointerException. The value itself is not used; ۦۗۥ(1)
                // supplies the flags.
                int changedFlags = u6e6u6d6u6d6.ۦۗۥ(1);
                BrowserScreenKt.MethodDetailCard(this.className, this.method, this.firstSupplier,
                        this.secondSupplier, composer3, changedFlags);
                return unit;
            }
        }
    }

    /**
     * Stores i as id. b only keeps this signature apart from the five-argument constructor.
     */
    public DexMethodDetailContent(String str, MethodInfo methodInfo, Function0 supplier,
            Function0 supplier2, int i, byte b) {
        this.id = i;
        this.className = str;
        this.method = methodInfo;
        this.firstSupplier = supplier;
        this.secondSupplier = supplier2;
    }
}
