package app.config.ui;

/** A click handler on kind: 22 opens the file picker of the launcher it holds for any file type. */
public final class PickFileAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object captured;

    public PickFileAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        if (kind == 22) {
            ((c.ResultLauncher) captured).launch("*/*");
        }
        return kotlin.Unit.INSTANCE;
    }
}
