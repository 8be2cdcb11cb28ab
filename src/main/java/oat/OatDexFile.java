package oat;

import binary.BaseDialogBuilder;

import org.jf.dexlib2.dexbacked.DexBackedDexFile;

/**
 * The parts of a dexlib2 DexBackedDexFile the method reader uses: its buffers, the method and
 * prototype sections (by offset), and the type and string sections.
 */
public final class OatDexFile {
    public final DexBackedDexFile dexFile;
    public final BaseDialogBuilder buffer;
    public final BaseDialogBuilder reader;
    public final DexBackedDexFile.IndexedSection<?> classDefs;
    public final DexBackedDexFile.IndexedSection<?> typeTable;
    public final StringPool strings;
    public final StringPool typeNames;

    public OatDexFile(DexBackedDexFile dexFile) {
        this.dexFile = dexFile;
        this.buffer = new BaseDialogBuilder(dexFile.getBuffer(), 0);
        this.reader = new BaseDialogBuilder(dexFile.getDataBuffer(), 0);
        this.classDefs = dexFile.getMethodSection();
        this.typeTable = dexFile.getProtoSection();
        this.strings = new StringPool(dexFile.getTypeSection());
        this.typeNames = new StringPool(dexFile.getStringSection());
    }
}
