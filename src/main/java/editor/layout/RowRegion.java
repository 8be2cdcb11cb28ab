/*
 * Holds one row's column span within a source line, with a readable toString for debugging.
 */
package editor.layout;

public final class RowRegion
{
    /**
     * Only line is mutable; the column bounds are fixed once constructed, and toString prints them
     * before line.
     */
    public int line;
    public final int startColumn;
    public final int endColumn;


    public RowRegion(final int line, final int startColumn, final int endColumn) {
        this.line = line;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
    }


    @Override
    public final String toString() {
        return new StringBuilder()
                .append("RowRegion{")
                .append("startColumn=")
                .append(startColumn)
                .append(", endColumn=")
                .append(endColumn)
                .append(", line=")
                .append(line)
                .append('}')
                .toString();
    }
}
