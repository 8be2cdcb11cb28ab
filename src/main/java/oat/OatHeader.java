package oat;

import binary.BaseDialogBuilder;

import java.nio.charset.StandardCharsets;

/**
 * The header of an oat file at offset: a 4-byte magic, then the version as three digits.
 * headerSize is where its key-value store begins, which depends on the version.
 */
public final class OatHeader {
    public final BaseDialogBuilder reader;
    public final int offset;
    public final int headerSize;

    public OatHeader(BaseDialogBuilder reader, int offset) {
        this.reader = reader;
        this.offset = offset;
        int version = getVersion();
        this.headerSize = version >= 170 ? 56 : version >= 166 ? 64 : version >= 162 ? 68 : version >= 127 ? 76 : 72;
    }

    public int getVersion() {
        return Integer.parseInt(new String(reader.buffer.readByteRange(offset + 4, 3), StandardCharsets.US_ASCII));
    }
}
