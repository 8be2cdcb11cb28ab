package owner;

import model.StringOwner;
import oat.OatDexFile;

/** A method prototype whose parameter list is read lazily. */
public class MethodStringOwner implements StringOwner {
    public final OatDexFile dexFile;

    public MethodStringOwner(OatDexFile dexFile) {
        this.dexFile = dexFile;
    }
}
