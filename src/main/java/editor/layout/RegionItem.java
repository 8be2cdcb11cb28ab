package editor.layout;

/** One row as an iterator hands it out: its line, its columns, and whether it starts the line. */
public final class RegionItem {
    public int line;
    public int startColumn;
    public int endColumn;
    public boolean newLine;
}
