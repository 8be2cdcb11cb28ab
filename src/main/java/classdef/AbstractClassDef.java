package classdef;

import java.util.List;

import model.StringOwner;

/**
 * A method read from a dex file: parameter types, return type, method name and defining class.
 */
public abstract class AbstractClassDef implements StringOwner {
    public abstract List<?> getItems();

    public abstract String getDescriptor();

    public abstract String getTypeName();

    public abstract String getName();
}
