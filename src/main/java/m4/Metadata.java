package m4;

/**
 * The emoji metadata table read from a font: its little-endian buffer, root offset, base and entry count.
 */
public final class Metadata {
    public Object buffer;
    public int offset;
    public int base;
    public int count;
}
