/*
 * Renders the detail view of one class field and the related member count. It builds the
 * composable bodies as one Function2 whose invoke branches on switchId, so each constructor
 * chooses a body by the switchId it stores. Body 0 draws a padded surface and nests a second
 * instance built with switchId 2, passing along the same class name, ClassNode and both suppliers.
 * That nested body lays out a column of labelled rows followed by a row of two surfaces wired to
 * the two suppliers. Body 1 delegates to BrowserScreenKt.fieldDetail, and the default body
 * delegates to BrowserScreenKt.memberCount.
 */
package app.browser;

import layout.AlignmentFactory;
import layout.AlignmentType;
import layout.BoxModifiers;
import layout.ColumnFactory;
import layout.ColumnModifiers;
import layout.ModifierBuilder;
import layout.VerticalArrangement;
import layout.WidthModifier;

import functions.Function2;
import functions.Supplier;

import g1.ComposedModifiers;

import gesture.ComposableLambdaHolder;
import gesture.StateHolder;
import gesture.WorkSpec;

import me.galrizo.normal.R;

import app.flow.RecordFetcher;

import node.NodeOps;

import widgets.BodyStyles;
import widgets.DialogHost;
import widgets.DimensionTokens;
import widgets.DimensionValues;
import widgets.LabelStyles;
import widgets.SurfaceHost;
import widgets.TextStyles;

import ops.KeyedObject;

import dex.ClassNode;

import runtime.Composer;
import runtime.ComposerOps;

import base.Unit;

import ui.ContentScale;
import ui.Modifier;
import ui.ModifierScope;

public final class FieldDetailContent implements Function2 {
    // Selects which composable body invoke renders
    public final int switchId;
    /**
     * payload, extra and fallback are typed Object because their contents depend on the
     * constructor: String, ClassNode and Supplier from the String constructors, or Modifier,
     * Function2 and Function2 from the Modifier constructor, and invoke casts them back per
     * branch.
     */
    public final Object payload;
    /**
     * Holds the first supplier, which body 2 hands to the first surface of the button row; the
     * second supplier travels in fallback.
     */
    public final Supplier supplier;
    public final Object extra;
    public final Object fallback;

    /**
     * Fixes switchId at 3, which no case label matches, so invoke always takes the default branch
     * for instances built here.
     */
    public FieldDetailContent(Modifier modifier, Supplier supplier, Function2 function2, Function2 function22, int i) {
        this.switchId = 3;
        this.payload = modifier;
        this.supplier = supplier;
        this.extra = function2;
        this.fallback = function22;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = switchId;
        Unit unit = Unit.INSTANCE;
        Object backupStateSwitchMap = fallback;
        Object o3 = extra;
        Object o4 = payload;
        switch (i) {
            case 0:
                {
                    String className = (String) o4;
                    ClassNode classNode = (ClassNode) o3;
                    Supplier supplier = (Supplier) backupStateSwitchMap;
                    Composer r1 = (Composer) arg0;
                    int i2 = (Integer) arg1;
                    // The two arguments come from the low bits of the flags: with i2 = 2, (2 & 1)
                    // is 0 and (2 & 3) != 2 is false, while i2 = 3 gives 1 and true; when
                    // shouldRebuild returns false, skipCurrentGroup runs instead of emitting the
                    // surface.
                    if (r1.shouldRebuild(i2 & 1, (i2 & 3) != 2)) {
                        // The nested instance is built with switchId 2, and its fields receive the
                        // same values in the same slots, so body 2 reads className, classNode and
                        // both suppliers exactly as this body holds them.
                        BodyStyles.show(ModifierBuilder.padding(ModifierBuilder.INSTANCE, 16), shapes.Dimens.of(12), ((DimensionValues) r1.consume(DimensionTokens.INSTANCE)).containerValue, 0L, 0.0F, 0.0F, WorkSpec.composableLambda(1900904558, new FieldDetailContent(className, classNode, this.supplier, supplier, 2, (byte) 0), r1), r1, 12582918, 120);
                    } else {
                        r1.skipCurrentGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    String className = (String) o4;
                    ClassNode classNode = (ClassNode) o3;
                    Supplier supplier = (Supplier) backupStateSwitchMap;
                    Composer r1 = (Composer) arg0;
                    // arg1 is not read here; the int passed on comes from ComposerOps.nextInt(1)
                    // instead.
                    int nextInt = ComposerOps.nextInt(1);
                    BrowserScreenKt.fieldDetail(className, classNode, this.supplier, supplier, r1, nextInt);
                    return unit;
                }
            case 2:
                {
                    String className = (String) o4;
                    ClassNode classNode = (ClassNode) o3;
                    Supplier supplier = (Supplier) backupStateSwitchMap;
                    Composer r1 = (Composer) arg0;
                    int i3 = (Integer) arg1;
                    if (r1.shouldRebuild(i3 & 1, (i3 & 3) != 2)) {
                        // The same 24 value sets both the column padding and the spacer height
                        // before the button row.
                        float gap = 24;
                        Modifier paddedModifier = ModifierBuilder.padding(ModifierScope.INSTANCE, gap);
                        VerticalArrangement verticalArrangement = AlignmentFactory.VERTICAL;
                        AlignmentType rememberLayoutPolicy = ColumnFactory.rememberLayoutPolicy(0, r1);
                        int compositeKeyHash = Long.hashCode(r1.compositeKeyHash);
                        StateHolder currentState = r1.currentState();
                        Modifier rememberLayoutPolicy2 = ComposedModifiers.materializeModifier(paddedModifier, r1);
                        // Column node holding the detail rows
                        r1.startBlock();
                        // A new layout node is created only while inserting; otherwise the
                        // existing node is reused, and the setters that follow run in both cases.
                        if (r1.inserting) {
                            r1.createNode(NodeOps.Constructor);
                        } else {
                            r1.useNode();
                        }
                        // Measure policy, density, composite key hash and modifier are applied to
                        // the node just opened, before any child content is emitted into it.
                        ComposerOps.apply(NodeOps.SetMeasurePolicy, rememberLayoutPolicy, r1);
                        ComposerOps.apply(NodeOps.SetDensity, currentState, r1);
                        ComposerOps.setInt(r1, Integer.valueOf(compositeKeyHash), NodeOps.SetCompositeKeyHash);
                        ComposerOps.setValue(r1, NodeOps.SetModifier);
                        ComposerOps.apply(NodeOps.SetModifierNode, rememberLayoutPolicy2, r1);
                        String string = RecordFetcher.getString(R.string.dex_browser_field_detail, r1);
                        KeyedObject keyedObject = ((LabelStyles) r1.consume(TextStyles.INSTANCE)).fieldType;
                        long j = ((DimensionValues) r1.consume(DimensionTokens.INSTANCE)).value;
                        DialogHost.showText(string, ModifierBuilder.paddingWith(ModifierScope.INSTANCE, 0.0F, 0.0F, 16, 7), j, 0L, null, 0L, 0L, 0, false, 0, 0, keyedObject, r1, 48, 0, 131064);
                        // Each labelRow pairs a localized label with a value: the class name
                        // string, then the ClassNode's name and type.
                        BrowserScreenKt.labelRow(RecordFetcher.getString(R.string.dex_browser_class_name, r1), className, r1, 0);
                        BrowserScreenKt.labelRow(RecordFetcher.getString(R.string.dex_browser_field_name, r1), classNode.name, r1, 0);
                        BrowserScreenKt.labelRow(RecordFetcher.getString(R.string.dex_browser_field_type, r1), classNode.type, r1, 0);
                        String string2 = RecordFetcher.getString(R.string.dex_browser_type, r1);
                        String str;
                        // The two branches open replace groups with different keys, so switching a
                        // field between static and instance yields distinct groups, each closed by
                        // setRestarting(false).
                        if (classNode.isStatic) {
                            r1.startReplaceGroup(753674715);
                            str = RecordFetcher.getString(R.string.dex_browser_static_field, r1);
                            r1.setRestarting(false);
                        } else {
                            r1.startReplaceGroup(753677655);
                            str = RecordFetcher.getString(R.string.dex_browser_instance_field, r1);
                            r1.setRestarting(false);
                        }
                        BrowserScreenKt.labelRow(string2, str, r1, 0);
                        ModifierBuilder.spacer(ModifierBuilder.spacing(gap), r1);
                        WidthModifier widthModifier = ModifierBuilder.INSTANCE;
                        // The second node uses a box-style policy with horizontal alignment and
                        // the full-width modifier, and it holds both buttons.
                        BoxModifiers rememberBox = ColumnModifiers.rememberBox(AlignmentFactory.HORIZONTAL, ContentScale.INSTANCE, r1, 6);
                        int compositeKeyHash2 = Long.hashCode(r1.compositeKeyHash);
                        StateHolder currentState2 = r1.currentState();
                        Modifier rememberLayoutPolicy3 = ComposedModifiers.materializeModifier(widthModifier, r1);
                        // Row node holding the two buttons
                        r1.startBlock();
                        if (r1.inserting) {
                            r1.createNode(NodeOps.Constructor);
                        } else {
                            r1.useNode();
                        }
                        ComposerOps.apply(NodeOps.SetMeasurePolicy, rememberBox, r1);
                        ComposerOps.apply(NodeOps.SetDensity, currentState2, r1);
                        ComposerOps.setInt(r1, Integer.valueOf(compositeKeyHash2), NodeOps.SetCompositeKeyHash);
                        ComposerOps.setValue(r1, NodeOps.SetModifier);
                        ComposerOps.apply(NodeOps.SetModifierNode, rememberLayoutPolicy3, r1);
                        ComposableLambdaHolder composableLambdaHolder = BrowserScreenKt.headerLambda;
                        // The first surface receives the supplier stored in the field and shows
                        // headerLambda; the second receives the supplier from fallback and shows
                        // footerLambda.
                        SurfaceHost.show(this.supplier, null, false, null, null, null, null, composableLambdaHolder, r1, 805306368);
                        SurfaceHost.show(supplier, null, false, null, null, null, null, BrowserScreenKt.footerLambda, r1, 805306368);
                        // These two calls match the two startBlock calls above, closing the row
                        // and then the column, so dropping either would leave a block open.
                        r1.setRestarting(true);
                        r1.setRestarting(true);
                    } else {
                        r1.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Only the Modifier constructor reaches this branch, so these casts match what
                    // it stored; arg1 is not read.
                    Modifier modifier = (Modifier) o4;
                    Function2 function2 = (Function2) o3;
                    Function2 function22 = (Function2) backupStateSwitchMap;
                    Composer r1 = (Composer) arg0;
                    BrowserScreenKt.memberCount(modifier, supplier, function2, function22, r1, ComposerOps.nextInt(1));
                    return unit;
                }
        }
    }

    /**
     * Stores switchId 1, so invoke delegates straight to BrowserScreenKt.fieldDetail with these
     * four values.
     */
    public FieldDetailContent(String className, ClassNode classNode, Supplier supplier, Supplier supplier2, int i) {
        this.switchId = 1;
        this.payload = className;
        this.extra = classNode;
        this.supplier = supplier;
        this.fallback = supplier2;
    }

    /**
     * Takes the body id from i, which lets body 0 create the nested switchId 2 instance with the
     * same field layout.
     */
    public FieldDetailContent(String className, ClassNode classNode, Supplier supplier, Supplier supplier2, int i, byte b) {
        this.switchId = i;
        this.payload = className;
        this.extra = classNode;
        this.supplier = supplier;
        this.fallback = supplier2;
    }
}
