package binary;

import org.jf.dexlib2.dexbacked.DexBuffer;
import org.jf.dexlib2.dexbacked.DexReader;

/**
 * dexlib2's DexBuffer together with a DexReader on it: readShort/readInt read at a given offset,
 * readUleb reads on from where the reader stands.
 */
public class BaseDialogBuilder {
    public final DexBuffer buffer;
    public final DexReader<? extends DexBuffer> reader;

    public BaseDialogBuilder(DexBuffer buffer, int offset) {
        this.buffer = buffer;
        this.reader = buffer.readerAt(offset);
    }

    /** A large uleb may use all 32 bits; a small one must stay non-negative. */
    public int readUleb(boolean large) {
        return large ? reader.readLargeUleb128() : reader.readSmallUleb128();
    }

    public int readShort(int offset) {
        return buffer.readUshort(offset);
    }

    public int readInt(int offset) {
        return buffer.readSmallUint(offset);
    }
}
