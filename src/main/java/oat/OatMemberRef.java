package oat;

import org.jf.dexlib2.dexbacked.DexBackedClassDef;

/** The dexlib2 class definition a method belongs to; getName is its type descriptor. */
public final class OatMemberRef {
    public final DexBackedClassDef classDef;

    public OatMemberRef(DexBackedClassDef classDef) {
        this.classDef = classDef;
    }

    public String getName() {
        return classDef.getType();
    }
}
