package oat;

/** One dex file listed in an oat file: its name, and the bytes and offset it starts at. */
public final class OatEntry {
    public final OatDexReader section;
    public final String name;
    public final byte[] data;
    public final int offset;

    public OatEntry(OatDexReader section, String name, byte[] data, int offset) {
        this.section = section;
        this.name = name;
        this.data = data;
        this.offset = offset;
    }
}
