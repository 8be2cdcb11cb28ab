package oat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import binary.BaseDialogBuilder;
import holder.ItemHolder;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.jf.dexlib2.AccessFlags;
import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.dexbacked.DexBackedClassDef;
import org.jf.dexlib2.dexbacked.DexBackedDexFile;
import org.jf.dexlib2.dexbacked.raw.ClassDefItem;
import org.jf.dexlib2.dexbacked.util.AnnotationsDirectory;
import org.jf.dexlib2.immutable.ImmutableClassDef;
import org.jf.dexlib2.immutable.ImmutableMethod;
import org.jf.dexlib2.immutable.ImmutableMethodParameter;
import org.jf.dexlib2.writer.io.MemoryDataStore;
import org.jf.dexlib2.writer.pool.DexPool;
import org.junit.Test;

public class OatReaderTest {
    /** A dex holding class Lcom/a/B; with one native method run(I, String): V, written by dexlib2. */
    private static byte[] dex() throws Exception {
        ImmutableMethod method = new ImmutableMethod("Lcom/a/B;", "run",
                ImmutableList.of(new ImmutableMethodParameter("I", ImmutableSet.of(), null),
                        new ImmutableMethodParameter("Ljava/lang/String;", ImmutableSet.of(), null)),
                "V", AccessFlags.PUBLIC.getValue() | AccessFlags.STATIC.getValue() | AccessFlags.NATIVE.getValue(),
                ImmutableSet.of(), ImmutableSet.of(), null);
        DexPool pool = new DexPool(Opcodes.getDefault());
        pool.internClass(new ImmutableClassDef("Lcom/a/B;", AccessFlags.PUBLIC.getValue(), "Ljava/lang/Object;",
                null, null, null, null, ImmutableList.of(method)));
        MemoryDataStore store = new MemoryDataStore();
        pool.writeTo(store);
        return Arrays.copyOf(store.getBuffer(), store.getSize());
    }

    @Test
    public void readsTheDexEntryOfAnOatFileAndItsMethod() throws Exception {
        byte[] dex = dex();
        // Version 124 oat header (72 bytes, empty key-value store), one dex entry, then the dex at 128.
        ByteBuffer oat = ByteBuffer.allocate(128 + dex.length).order(ByteOrder.LITTLE_ENDIAN);
        oat.put("oat\n124\0".getBytes(StandardCharsets.US_ASCII));
        oat.putInt(20, 1);
        oat.position(72);
        oat.putInt(5).put("a.dex".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(128);
        oat.position(128);
        oat.put(dex);

        OatEntryIterator entries = new OatEntryIterator(new OatDexReader(oat.array(), 0, null));
        OatEntry entry = entries.next();
        assertEquals("a.dex", entry.name);
        assertEquals(128, entry.offset);
        assertFalse(entries.hasNext());

        DexBackedDexFile dexFile = new DexBackedDexFile(Opcodes.getDefault(), entry.data, entry.offset);
        int classData = dexFile.getBuffer().readSmallUint(dexFile.getClassSection().getOffset(0) + ClassDefItem.CLASS_DATA_OFFSET);
        BaseDialogBuilder reader = new BaseDialogBuilder(dexFile.getDataBuffer(), classData);
        for (int i = 0; i < 4; i++) {
            reader.readUleb(false); // field and method counts: 0, 0, 1 direct, 0
        }
        OatClassDef method = new OatClassDef(new OatDexFile(dexFile), reader,
                new OatMemberRef((DexBackedClassDef) dexFile.getClassSection().get(0)), 0,
                new ItemHolder(AnnotationsDirectory.AnnotationIterator.EMPTY), new ItemHolder(AnnotationsDirectory.AnnotationIterator.EMPTY));
        assertEquals("Lcom/a/B;", method.getName());
        assertEquals("run", method.getTypeName());
        assertEquals("V", method.getDescriptor());
        assertEquals(Arrays.asList("I", "Ljava/lang/String;"), method.getItems());
    }
}
