package defs;

import org.jf.dexlib2.base.reference.BaseFieldReference;

/**
 * dexlib2's BaseFieldReference: getId is the defining class and getDescription the field type.
 */
public abstract class BaseSimpleItem extends BaseFieldReference {
    public abstract String getDescription();

    public abstract String getId();

    @Override
    public String getDefiningClass() {
        return getId();
    }

    @Override
    public String getType() {
        return getDescription();
    }
}
