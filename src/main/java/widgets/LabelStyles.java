package widgets;

import androidx.compose.material3.Typography;

import ops.KeyedObject;

/** The text styles the compiled parts read from the theme: fieldType (a title), labelStyle, bodyStyle. */
public final class LabelStyles {
    public final KeyedObject fieldType;
    public final KeyedObject labelStyle;
    public final KeyedObject bodyStyle;

    public LabelStyles(Typography typography) {
        this.fieldType = new KeyedObject(typography.getTitleLarge());
        this.labelStyle = new KeyedObject(typography.getLabelMedium());
        this.bodyStyle = new KeyedObject(typography.getBodyLarge());
    }
}
