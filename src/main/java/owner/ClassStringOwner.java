package owner;

import model.StringOwner;
import oat.OatDexFile;

/** A class definition whose interface list is read lazily. */
public class ClassStringOwner implements StringOwner {
    public final OatDexFile dexFile;

    public ClassStringOwner(OatDexFile dexFile) {
        this.dexFile = dexFile;
    }
}
