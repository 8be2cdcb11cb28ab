/*
 * Builds two small composable pieces of a class header that depend on a shared expanded flag.
 * Instances with switchId 0 show a text giving the class's field and method counts, and only while
 * the flag is true. Every other switchId shows an expand or collapse icon chosen by the same flag.
 * Both bodies read the flag on each run and never write it, so another piece of code must toggle
 * it.
 */
package app.browser;

import android.content.res.Resources;

import platform.LocalContextKey;

import functions.Function2;

import icons.Icons;

import java.util.Arrays;

import me.galrizo.normal.R;

import widgets.DialogHost;
import widgets.IconHost;
import widgets.LabelStyles;
import widgets.TextStyles;

import runtime.Composer;
import runtime.MutableState;
import runtime.ReadableState;

import base.Unit;

import app.ui.util.DialogUtils;

public final class MemberCountHeader implements Function2 {
    public final int switchId;
    public final dex.ClassInfo payload;
    /**
     * State read by both bodies and cast to Boolean, so it must hold a Boolean value.
     */
    public final MutableState expanded;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = switchId;
        Unit unit = Unit.INSTANCE;
        ReadableState expandedState = expanded;
        dex.ClassInfo classInfo = payload;
        switch (i) {
            case 0:
                {
                    Composer r1 = (Composer) arg0;
                    int i2 = (Integer) arg1;
                    // When shouldRebuild returns false, skipCurrentGroup runs and neither branch
                    // below is entered.
                    if (r1.shouldRebuild(1 & i2, (i2 & 3) != 2)) {
                        if (((Boolean) expandedState.getValue()).booleanValue()) {
                            r1.startReplaceGroup(-128499581);
                            // With 3 fields and 5 methods the array is {3, 5}, and both values are
                            // passed as the format arguments of the count string resource.
                            Object[] objArr = {classInfo.fields.size(), classInfo.methods.size()};
                            DialogHost.showText(((Resources) r1.consume(LocalContextKey.INSTANCE)).getString(R.string.dex_browser_field_method_count, Arrays.copyOf(objArr, 2)), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((LabelStyles) r1.consume(TextStyles.INSTANCE)).labelStyle, r1, 0, 0, 131070);
                        } else {
                            // The collapsed case still opens a replace group with its own key, so
                            // the single setRestarting(false) below closes a group on both paths.
                            r1.startReplaceGroup(-144530611);
                        }
                        r1.setRestarting(false);
                    } else {
                        r1.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    Composer r1 = (Composer) arg0;
                    int i3 = (Integer) arg1;
                    if (r1.shouldRebuild(i3 & 1, (i3 & 3) != 2)) {
                        // No toggle icon when the class has neither fields nor methods
                        if (classInfo.fields.isEmpty() && classInfo.methods.isEmpty()) {
                            r1.startReplaceGroup(-1493426037);
                        } else {
                            r1.startReplaceGroup(-1476591332);
                            // The flag is read twice, once for the icon and once for its
                            // description, pairing collapseIcon with "collapse" and expandIcon
                            // with "expand".
                            IconHost.show(((Boolean) expandedState.getValue()).booleanValue() ? Icons.collapseIcon() : DialogUtils.expandIcon(), ((Boolean) expandedState.getValue()).booleanValue() ? "collapse" : "expand", null, 0L, r1, 0, 12);
                        }
                        r1.setRestarting(false);
                    } else {
                        r1.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }

    /**
     * Any i other than 0 selects the icon body.
     */
    public MemberCountHeader(dex.ClassInfo classInfo, MutableState mutableState, int i) {
        this.switchId = i;
        this.payload = classInfo;
        this.expanded = mutableState;
    }
}
