/*
 * Renders a method's detail card through one Function2 whose body depends on id, and all three
 * bodies share the same four fields. id 2, set by the five-argument constructor, hands the class
 * name, method and both callbacks to BrowserScreenKt.MethodDetailCard. id 1 draws a full-width
 * rounded surface, and its content is a remembered id 0 instance built from the same values. id 0
 * lays out a padded column with a title, five label/value rows, a spacer and an end-aligned row
 * with two text buttons. Those buttons receive firstSupplier and secondSupplier.
 */
package app.browser;

import gesture.ComposableLambdas;
import gesture.LocalMap;

import c0.Arrangements;
import c0.ColumnLayout;
import c0.FillModifier;
import c0.LayoutModifiers;
import c0.LayoutPolicy;
import c0.RowLayout;
import c0.RowPolicy;

import dex.MethodInfo;

import e2.NodeSetter;
import e2.UiNodeOps;

import g1.ComposedModifiers;
import g1.UiModifier;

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

import s0.ComposerOps;
import s0.Composer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DexMethodDetailContent implements Function2 {
    // Selects which composable body invoke runs
    public final int id;
    /**
     * Used as the value of the class name row and copied unchanged into the nested id 0 instance.
     */
    public final String className;
    /**
     * Supplies name, params, returnType and isStatic for the detail rows in the id 0 body.
     */
    public final MethodInfo method;
    /**
     * Passed as the first argument of the first text button in the id 0 body.
     */
    public final Function0 firstSupplier;
    /**
     * Passed as the first argument of the second text button.
     */
    public final Function0 secondSupplier;

    /**
     * The int parameter is ignored and id is always 2 here, so this constructor builds the entry
     * point that calls MethodDetailCard.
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
        // One Unit value is returned by all three branches.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Gets intValue & 1 and whether the low two bits differ from 2. For example,
                // intValue 2 makes the second argument false. When the call returns false, nothing
                // is emitted and the else branch calls skipToGroupEnd instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // 24 is used twice: as the column padding on every side and as the height of
                    // the spacer before the buttons.
                    float padding = 24;
                    g1.BaseModifier modifierCompanion = g1.BaseModifier.INSTANCE;
                    UiModifier paddedModifier = LayoutModifiers.padding(modifierCompanion, padding);
                    c0.HorizontalArrangement alignment = Arrangements.START;
                    LayoutPolicy measurePolicy = ColumnLayout.columnPolicy(0, composer);
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materializedModifier = ComposedModifiers.materializeModifier(paddedModifier,
                            composer);
                    // This factory is reused for the button row node emitted further down.
                    e2.NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
                    // Emit the layout node, then set its measure policy, locals, key hash and modifier
                    composer.startReusableNode();
                    // When inserting is set the node comes from nodeFactory, otherwise useNode is
                    // called. Either way this must happen after startReusableNode and before the
                    // setters below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setter objects are held in locals so the button row node below can apply
                    // the same setters in the same order.
                    NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                    ComposerOps.set(setMeasurePolicy, measurePolicy, composer);
                    NodeSetter setLocalMap = UiNodeOps.SET_LOCAL_MAP;
                    ComposerOps.set(setLocalMap, localMap, composer);
                    Integer compositeKeyHash = iHashCode;
                    NodeSetter setCompositeKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                    ComposerOps.setCompositeKeyHash(composer, compositeKeyHash, setCompositeKeyHash);
                    e2.NodeCallback applyKeyHash = UiNodeOps.ON_ATTACH;
                    ComposerOps.runCallback(composer, applyKeyHash);
                    NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                    ComposerOps.set(setModifier, materializedModifier, composer);
                    String title = StringResources_androidKt.stringResource(R.string.dex_browser_method_detail, composer.real, 0);
                    // The title style and primary color are read from composition locals through
                    // consume.
                    TextAppearance titleStyle = ((TitleStyles) composer.consume(TitleStyles.LOCAL)).titleStyle;
                    long titleColor = ((ThemeColors) composer.consume(ThemeColors.LOCAL)).primary;
                    TextComposables.text(title, LayoutModifiers.paddingDefault(modifierCompanion, 0.0F, 0.0F, 16, 7), titleColor,
                            0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
                    BrowserScreenKt.DetailRow(StringResources_androidKt.stringResource(R.string.dex_browser_class_name, composer.real, 0),
                            this.className, composer, 0);
                    String methodNameLabel = StringResources_androidKt.stringResource(R.string.dex_browser_method_name, composer.real, 0);
                    MethodInfo methodInfo = this.method;
                    BrowserScreenKt.DetailRow(methodNameLabel, methodInfo.name, composer, 0);
                    // The parameters are joined with a comma and space, with no prefix or suffix;
                    // a limit of -1 means no truncation, so "..." never appears. For params [int,
                    // String] the value is "int, String", and an empty list gives an empty string.
                    BrowserScreenKt.DetailRow(StringResources_androidKt.stringResource(R.string.dex_browser_param_type, composer.real, 0),
                            CollectionsKt.joinToString(methodInfo.params, ", ", "", "", -1, "...", null), composer, 0);
                    BrowserScreenKt.DetailRow(StringResources_androidKt.stringResource(R.string.dex_browser_return_type, composer.real, 0),
                            methodInfo.returnType, composer, 0);
                    // This is only the label of the method kind row; the branch below picks its
                    // value from isStatic.
                    String strStringResource = StringResources_androidKt.stringResource(R.string.dex_browser_type, composer.real, 0);
                    // Each branch wraps its string lookup in startReplaceGroup with its own key and
                    // endGroup(false). The two keys differ, and each branch keeps its own open and
                    // close paired.
                    if (methodInfo.isStatic) {
                        composer.startReplaceGroup(-1014908650);
                        str = StringResources_androidKt.stringResource(R.string.dex_browser_static_method, composer.real, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1014905678);
                        str = StringResources_androidKt.stringResource(R.string.dex_browser_instance_method, composer.real, 0);
                        composer.endGroup(false);
                    }
                    BrowserScreenKt.DetailRow(strStringResource, str, composer, 0);
                    // Separates the detail rows from the button row by the same 24 used for
                    // padding.
                    LayoutModifiers.spacer(LayoutModifiers.height(padding), composer);
                    FillModifier rowModifier = LayoutModifiers.FILL_MAX_WIDTH;
                    // The end arrangement pushes both buttons toward the end edge of the
                    // full-width row.
                    RowPolicy rowMeasurePolicy = RowLayout.rowPolicy(Arrangements.END, g1.Alignments.TOP,
                            composer, 6);
                    // The key hash and locals are read again because the row is a separate node
                    // nested inside the column.
                    int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap2 = composer.currentLocalMap();
                    UiModifier materializedModifier2 = ComposedModifiers.materializeModifier(rowModifier,
                            composer);
                    composer.startReusableNode();
                    // Same insert-or-reuse choice as for the column, again placed between
                    // startReusableNode and the setters.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(setMeasurePolicy, rowMeasurePolicy, composer);
                    ComposerOps.set(setLocalMap, localMap2, composer);
                    ComposerOps.setCompositeKeyHash(composer, iHashCode2, setCompositeKeyHash);
                    ComposerOps.runCallback(composer, applyKeyHash);
                    ComposerOps.set(setModifier, materializedModifier2, composer);
                    // The button contents come from shared holders on BrowserScreenKt rather than
                    // from this instance; only the first arguments differ between the two buttons.
                    gesture.ComposableLambdaHolder firstContent = BrowserScreenKt.firstButtonContent;
                    ButtonComposables.textButton(this.firstSupplier, null, false, null, null, null, null, firstContent,
                            composer, 805306368);
                    gesture.ComposableLambdaHolder secondContent = BrowserScreenKt.secondButtonContent;
                    ButtonComposables.textButton(this.secondSupplier, null, false, null, null, null, null, secondContent,
                            composer, 805306368);
                    // startReusableNode ran twice, so two endGroup(true) calls are needed. The first closes
                    // the inner row and the second closes the outer column.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same flag test as in the id 0 body: when it is false, nothing is drawn and the
                // group is skipped.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The surface fills the width with 16 padding and 12-unit rounded corners in
                    // the theme's surface color. Its content lambda is remembered under a fixed
                    // key, and the nested instance is built with id 0 by passing 0 to the byte
                    // constructor.
                    SurfaceComposables.surface(LayoutModifiers.padding(LayoutModifiers.FILL_MAX_WIDTH, 16), s0.ComposeBridgeKt.roundedCorner(12),
                            ((ThemeColors) composer2.consume(ThemeColors.LOCAL)).surface, 0L, 0.0F, 0.0F,
                            ComposableLambdas.rememberComposableLambda(452353000, new DexMethodDetailContent(this.className, this.method,
                                    this.firstSupplier, this.secondSupplier, 0, (byte) 0), composer2),
                            composer2, 12582918, 120);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // obj2 is only cast here, so a non-Integer argument throws ClassCastException and
                // a null one throws NullPointerException. The value is not used; updateChangedFlags(1)
                // supplies the flags.
                int changedFlags = ComposerOps.updateChangedFlags(1);
                // All four fields go to MethodDetailCard unchanged, together with the fixed flags.
                BrowserScreenKt.MethodDetailCard(this.className, this.method, this.firstSupplier,
                        this.secondSupplier, composer3, changedFlags);
                return unit;
            }
        }
    }

    /**
     * Sets id directly from i, so callers choose the body; the unused trailing byte keeps this
     * signature distinct from the constructor that fixes id to 2.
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
