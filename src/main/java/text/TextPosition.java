package text;

/** A place in the text: line and column. */
public final class TextPosition {
    public int line;
    public int column;

    public TextPosition(int line, int column) {
        this.line = line;
        this.column = column;
    }

    public TextPosition copy() {
        return new TextPosition(line, column);
    }
}
