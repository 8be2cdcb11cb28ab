/*
 * Builds one shared Typography constant in a static initializer; the sp and em sizes computed
 * there are passed only to a throwaway KeyedObject.
 */
package app.style;

import androidx.compose.material3.Typography;

import ops.KeyedObject;

import r0.TaskWrapper;

import r2.Easing;
import r2.Tone;

import z2.TextUnits;

public abstract class TextFieldDefaults {

    public static final Typography LABEL_STYLE;

    static {
        Tone tone = Tone.DEFAULT;
        long textSize = TextUnits.getSp(16);
        long lineHeight = TextUnits.getSp(24);
        long spacing = TextUnits.getEm(0.5);
        // Built and discarded; only its construction has an effect.
        new KeyedObject(0L, textSize, tone, Easing.DEFAULT, spacing, lineHeight, 16645977);
        KeyedObject defaultObject = TaskWrapper.DEFAULT;
        LABEL_STYLE = new Typography();
    }

}
