/*
 * Draws the member list of one class as a content function: an outer padded column holding a
 * headed section for the class's fields and then one for its methods, each shown only when its
 * list is non-empty. Each section sorts its list and emits one clickable row per member: an icon,
 * a gap and the member name. Each row's click runs a MemberClickAction that carries the view
 * model, the title and the member. Every node opened with startReusableNode is closed with
 * endGroup(true), and every replace group with endGroup(false), in strict nesting order; a missing
 * or reordered call would misalign the composer's group tree.
 */
package app.browser;

import gesture.LocalMap;
import gesture.MemberClickAction;

import app.backup.ui.SortComparator;

import c0.Arrangements;
import c0.ColumnLayout;
import c0.ColumnPolicy;
import c0.FillModifier;
import c0.HorizontalArrangement;
import c0.LayoutModifiers;
import c0.RowLayout;
import c0.RowPolicy;

import e2.NodeCallback;
import e2.NodeConstructor;
import e2.NodeSetter;
import e2.UiNodeCompanion;
import e2.UiNodeOps;

import g1.Alignments;
import g1.BaseModifier;
import g1.ComposedModifiers;
import g1.UiModifier;
import g1.VerticalAlignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import je.MemberIcons;

import java.util.ArrayList;
import java.util.List;

import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel;
import me.galrizo.normal.R;

import app.flow.RecordFetcher;

import o0.LabelStyles;
import o0.TextComposables;
import o0.TextStyles;

import ops.TextAppearance;

import dex.ClassInfo;
import dex.ClassNode;
import dex.MethodInfo;

import r2.TextWeight;

import s0.Composer;
import s0.ComposerDefaults;
import s0.ComposerOps;
import s0.EmptyMarker;

import kotlin.Unit;

import tb.ListUtils;

import v.LayoutScope;

import app.sync.Clickables;

/**
 * Holds the values captured for one rendering; the caller runs it through Function3.invoke with a
 * layout scope, a composer and a flags value.
 */
public final class DexBrowserFieldsContent implements Function3 {
    /**
     * Only used as one of the four padding amounts of the outer column; the other three are fixed
     * at 4, 16 and 8.
     */
    public final float size;
    /**
     * Source of both member lists read in invoke, the fields list and the methods list.
     */
    public final ClassInfo classInfo;
    /**
     * Passed into every click action; when the composer sees a different instance, each row builds
     * a new action.
     */
    public final PackageTreeViewModel viewModel;
    /**
     * Also passed into every click action and compared with composer.changed, so a new title
     * rebuilds the actions.
     */
    public final String title;

    public DexBrowserFieldsContent(float size, ClassInfo classInfo, PackageTreeViewModel viewModel, String title) {
        this.size = size;
        this.classInfo = classInfo;
        this.viewModel = viewModel;
        this.title = title;
    }

    // Lists the sorted fields and methods of the class, each as a clickable row.
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        ClassInfo info = classInfo;
        ArrayList fields = info.fields;
        LayoutScope layoutScope = (LayoutScope) scope;
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        FillModifier fillMaxWidth = LayoutModifiers.FILL_MAX_WIDTH;
        float smallSpacing = 4;
        float spacing = 8;
        // The outer column fills the width, padded by size and the fixed amounts 4, 16 and 8.
        UiModifier columnModifier = LayoutModifiers.padding(fillMaxWidth, size, smallSpacing, 16, spacing);
        HorizontalArrangement startArrangement = Arrangements.START;
        ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(0, composer);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materialized = ComposedModifiers.materializeModifier(columnModifier, composer);
        UiNodeCompanion.INSTANCE.getClass();
        NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
        // Reuses the existing node on recomposition and creates one only while the composer is
        // inserting; the setters below must run after either branch, in this order.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
        ComposerOps.set(setMeasurePolicy, columnPolicy, composer);
        NodeSetter setLocalMap = UiNodeOps.SET_LOCAL_MAP;
        ComposerOps.set(setLocalMap, localMap, composer);
        Integer keyHashValue = keyHash;
        NodeSetter setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
        ComposerOps.setCompositeKeyHash(composer, keyHashValue, setKeyHash);
        NodeCallback onAttach = UiNodeOps.ON_ATTACH;
        // The attach callback runs before the modifier is set, and the materialized modifier is
        // applied last.
        ComposerOps.runCallback(composer, onAttach);
        NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
        ComposerOps.set(setModifier, materialized, composer);
        ArrayList methods = info.methods;
        boolean empty = fields.isEmpty();
        PackageTreeViewModel viewModel = this.viewModel;
        String title = this.title;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        BaseModifier modifier = BaseModifier.INSTANCE;
        // The fields section lives in its own replace group, so its slots are inserted or dropped
        // as a unit when the list turns non-empty or empty.
        if (!empty) {
            composer.startReplaceGroup(683757448);
            String header = RecordFetcher.getString(R.string.dex_browser_fields, composer);
            TextAppearance headerStyle = ((LabelStyles) composer.consume(TextStyles.LOCAL)).labelStyle;
            TextWeight headerWeight = TextWeight.HEADER;
            // Section header text from the dex_browser_fields string, in the label style read from
            // the composition locals, padded below by 4.
            TextComposables.text(header, LayoutModifiers.paddingDefault(modifier, 0.0F, 0.0F, smallSpacing, 7), 0L, 0L,
                    headerWeight, 0L, 0L, 0, false, 0, 0, headerStyle, composer, 1572912, 0, 131004);
            // Inner column that indents the member rows by 8 under the header.
            UiModifier listModifier = LayoutModifiers.paddingDefault(modifier, spacing, 0.0F, 0.0F, 14);
            ColumnPolicy listPolicy = ColumnLayout.columnPolicy(0, composer);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap listLocalMap = composer.currentLocalMap();
            UiModifier listMaterialized = ComposedModifiers.materializeModifier(listModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerOps.set(setMeasurePolicy, listPolicy, composer);
            ComposerOps.set(setLocalMap, listLocalMap, composer);
            ComposerOps.setCompositeKeyHash(composer, listKeyHash, setKeyHash);
            ComposerOps.runCallback(composer, onAttach);
            ComposerOps.set(setModifier, listMaterialized, composer);
            // Groups all field rows so the loop's slots stay inside this section.
            composer.startReplaceGroup(-46175554);
            // SortComparator(6) decides the order of the fields; the loop walks the list that
            // sortedWith returns.
            for (ClassNode field : (List<ClassNode>) ListUtils.sortedWith(fields, new SortComparator(6))) {
                // Uses the non-short-circuit | so all three comparisons run on every pass, keeping
                // the composer's sequence of recorded values the same whichever input changed.
                boolean compChanged = composer.changedInstance(viewModel) | composer.changed(title)
                        | composer.changedInstance(field);
                Object onClick = composer.rememberedValue();
                // On the first pass rememberedValue gives the empty marker, so an action is built
                // and stored; afterwards it is rebuilt only when an input changes. For example, if
                // only the title changes, every row stores a new action carrying the new title.
                if (compChanged || onClick == emptyMarker) {
                    onClick = new MemberClickAction(viewModel, title, field, 3);
                    composer.updateRememberedValue(onClick);
                }
                // The clickable area is padded 4 vertically and then stretched to full width, so
                // the whole row responds to clicks.
                UiModifier rowModifier = LayoutModifiers.paddingSymmetricDefault(Clickables.clickable(modifier,
                        (Function0) onClick), 0.0F, smallSpacing, 1).then(fillMaxWidth);
                RowPolicy rowPolicy = RowLayout.rowPolicy(Arrangements.START, centerVertically, composer,
                        48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowMaterialized = ComposedModifiers.materializeModifier(rowModifier, composer);
                UiNodeCompanion.INSTANCE.getClass();
                NodeConstructor rowConstructor = UiNodeOps.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(UiNodeOps.SET_MEASURE_POLICY, rowPolicy, composer);
                ComposerOps.set(UiNodeOps.SET_LOCAL_MAP, rowLocalMap, composer);
                ComposerOps.setCompositeKeyHash(composer, rowKeyHash, UiNodeOps.SET_COMPOSITE_KEY_HASH);
                ComposerOps.runCallback(composer, UiNodeOps.ON_ATTACH);
                ComposerOps.set(UiNodeOps.SET_MODIFIER, rowMaterialized, composer);
                // Row content in order: field icon, an 8-wide spacer, then the field name.
                MemberIcons.fieldIcon(0, composer);
                LayoutModifiers.spacer(LayoutModifiers.width(spacing), composer);
                TextComposables.text(field.name, null, 0L, 0L, null, 0L, 0L, 0, false, 2, 0, null, composer,
                        0, 24576, 245758);
                // Closes this row's node; without it the next row would nest inside this one.
                composer.endGroup(true);
            }
            // Closes the loop group, then the inner column node, adds an 8-high gap before any
            // methods section, and closes the fields replace group.
            composer.endGroup(false);
            composer.endGroup(true);
            LayoutModifiers.spacer(LayoutModifiers.height(spacing), composer);
            composer.endGroup(false);
        } else {
            // With no fields an empty group is still emitted under its own key, so the composition
            // keeps one group in this position whichever branch runs.
            composer.startReplaceGroup(665901386);
            composer.endGroup(false);
        }
        // The methods section mirrors the fields section, with its own header string and group
        // keys.
        if (!methods.isEmpty()) {
            composer.startReplaceGroup(684977391);
            String header = RecordFetcher.getString(R.string.dex_browser_methods, composer);
            TextAppearance headerStyle = ((LabelStyles) composer.consume(TextStyles.LOCAL)).labelStyle;
            TextWeight headerWeight = TextWeight.HEADER;
            TextComposables.text(header, LayoutModifiers.paddingDefault(modifier, 0.0F, 0.0F, smallSpacing, 7), 0L, 0L,
                    headerWeight, 0L, 0L, 0, false, 0, 0, headerStyle, composer, 1572912, 0, 131004);
            UiModifier listModifier = LayoutModifiers.paddingDefault(modifier, spacing, 0.0F, 0.0F, 14);
            HorizontalArrangement listStartArrangement = Arrangements.START;
            ColumnPolicy listPolicy = ColumnLayout.columnPolicy(0, composer);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap listLocalMap = composer.currentLocalMap();
            UiModifier listMaterialized = ComposedModifiers.materializeModifier(listModifier, composer);
            UiNodeCompanion.INSTANCE.getClass();
            NodeConstructor listConstructor = UiNodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(listConstructor);
            } else {
                composer.useNode();
            }
            ComposerOps.set(UiNodeOps.SET_MEASURE_POLICY, listPolicy, composer);
            ComposerOps.set(UiNodeOps.SET_LOCAL_MAP, listLocalMap, composer);
            ComposerOps.setCompositeKeyHash(composer, listKeyHash, UiNodeOps.SET_COMPOSITE_KEY_HASH);
            ComposerOps.runCallback(composer, UiNodeOps.ON_ATTACH);
            ComposerOps.set(UiNodeOps.SET_MODIFIER, listMaterialized, composer);
            composer.startReplaceGroup(-1464009460);
            // SortComparator(7) orders the methods, and each action is built with 5 where field
            // actions use 3.
            for (MethodInfo method : (List<MethodInfo>) ListUtils.sortedWith(methods, new SortComparator(7))) {
                boolean compChanged = composer.changedInstance(viewModel) | composer.changed(title)
                        | composer.changedInstance(method);
                Object onClick = composer.rememberedValue();
                if (compChanged || onClick == emptyMarker) {
                    onClick = new MemberClickAction(viewModel, title, method, 5);
                    composer.updateRememberedValue(onClick);
                }
                UiModifier rowModifier = LayoutModifiers.paddingSymmetricDefault(Clickables.clickable(modifier,
                        (Function0) onClick), 0.0F, smallSpacing, 1).then(fillMaxWidth);
                RowPolicy rowPolicy = RowLayout.rowPolicy(Arrangements.START, centerVertically, composer,
                        48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowMaterialized = ComposedModifiers.materializeModifier(rowModifier, composer);
                UiNodeCompanion.INSTANCE.getClass();
                NodeConstructor rowConstructor = UiNodeOps.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(UiNodeOps.SET_MEASURE_POLICY, rowPolicy, composer);
                ComposerOps.set(UiNodeOps.SET_LOCAL_MAP, rowLocalMap, composer);
                ComposerOps.setCompositeKeyHash(composer, rowKeyHash, UiNodeOps.SET_COMPOSITE_KEY_HASH);
                ComposerOps.runCallback(composer, UiNodeOps.ON_ATTACH);
                ComposerOps.set(UiNodeOps.SET_MODIFIER, rowMaterialized, composer);
                MemberIcons.methodIcon(0, composer);
                LayoutModifiers.spacer(LayoutModifiers.width(spacing), composer);
                // Shows the method name beside the method icon and the 8-wide spacer.
                TextComposables.text(method.name, null, 0L, 0L, null, 0L, 0L, 0, false, 2, 0, null,
                        composer, 0, 24576, 245758);
                composer.endGroup(true);
            }
            // Closes the methods loop group and the inner column node; unlike the fields section,
            // no gap follows.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            // Opens the same empty-branch key used for fields but leaves it open, because the
            // shared endGroup below closes whichever group this if/else opened.
            composer.startReplaceGroup(665901386);
        }
        // Closes either the methods replace group or the empty group from the else branch.
        composer.endGroup(false);
        // Closes the outer column node opened at the top of invoke, balancing the first
        // startReusableNode.
        composer.endGroup(true);
        // The content function yields Unit; all output goes through the composer.
        return Unit.INSTANCE;
    }
}
