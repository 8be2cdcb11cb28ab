/*
 * Supplies the content of a dialog button as a composable lambda: each call either draws one
 * localized text label, chosen by the stored variant, or skips its group. Variant 0 shows the
 * select-file string, 1 and 3 show the cancel string, and 2 and every other value show the confirm
 * string. The row scope argument is cast but not otherwise used.
 */
package app.browser;

import kotlin.jvm.functions.Function3;

import me.galrizo.normal.R;

import androidx.compose.ui.res.StringResources_androidKt;

import o0.TextComposables;

import kotlin.Unit;

public final class DialogButtonAction implements Function3 {
    public final int variant;

    public DialogButtonAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c0.RowScopeHolder rowScope = (c0.RowScopeHolder) obj;
        s0.Composer $composer = (s0.Composer) obj2;
        int i = (Integer) obj3;
        // The label is drawn only when shouldExecute agrees, given the low bit of i and whether i
        // masked with 17 is anything other than 16; for example, i = 16 passes false as the second
        // argument, while i = 0 or i = 17 passes true.
        if ($composer.shouldExecute(i & 1, (i & 17) != 16)) {
            switch (this.variant) {
                case 0:
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.dex_browser_select_file, $composer.real, 0), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                    break;
                case 1:
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.dex_browser_button_cancel, $composer.real, 0), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                    break;
                case 2:
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.dex_browser_button_confirm, $composer.real, 0), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                    break;
                case 3:
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.dex_browser_button_cancel, $composer.real, 0), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                    break;
                default:
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.dex_browser_button_confirm, $composer.real, 0), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                    break;
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
