package oat;

import binary.BaseDialogBuilder;

import org.jf.dexlib2.dexbacked.DexBuffer;

import section.OatSectionData;

/**
 * The oatdata of an oat file: the bytes, the header at headerOffset, and where present the vdex
 * that holds the dex files from version 87.
 */
public final class OatDexReader {
    public final byte[] data;
    public final OatHeader header;
    public final OatSectionData sectionData;

    public OatDexReader(byte[] data, int headerOffset, OatSectionData sectionData) {
        this.data = data;
        this.header = new OatHeader(new BaseDialogBuilder(new DexBuffer(data), 0), headerOffset);
        this.sectionData = sectionData;
    }

    public int readInt(int offset) {
        return header.reader.readInt(offset);
    }
}
