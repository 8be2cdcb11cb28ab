package section;

import org.jf.dexlib2.dexbacked.OatFile;

/** dexlib2's vdex provider: from oat version 87 the dex files may live in a separate vdex file. */
public interface OatSectionData extends OatFile.VdexProvider {
    default byte[] getBytes() {
        return getVdex();
    }
}
