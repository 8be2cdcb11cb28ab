package defs;

import java.util.List;

import org.jf.dexlib2.base.reference.BaseMethodReference;

/**
 * dexlib2's BaseMethodReference: getId is the defining class, getItems the parameter types and
 * getDescription the return type.
 */
public abstract class AbstractClassDef extends BaseMethodReference {
    public abstract List getItems();

    public abstract String getDescription();

    public abstract String getId();

    @Override
    public String getDefiningClass() {
        return getId();
    }

    @Override
    public List<? extends CharSequence> getParameterTypes() {
        return getItems();
    }

    @Override
    public String getReturnType() {
        return getDescription();
    }
}
