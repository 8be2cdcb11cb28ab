/*
 * Holds a table, filled once when the class loads, that turns a ConfigType ordinal into a switch
 * label. Ordinals 0 to 4 map to labels 1 to 5, so ordinal 2 gives 3. The table length follows the
 * number of ConfigType constants.
 */
package app.dispatch;

import app.config.model.ConfigType;

public abstract class EnumSwitchMapHolder {
    // Maps ConfigType ordinals to switch case labels.
    public static final int[] $SwitchMap$app$config$model$ConfigType;

    static {
        // Slots that no statement below fills keep the default value 0.
        int[] map = new int[ConfigType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$config$model$ConfigType = map;
    }
}
