package app.browser;

/** The dex browser's select-file button label (DialogButtonAction 0) as composable content. */
public final class DialogContents {
    public static final gesture.ComposableLambdaHolder BUTTON_CONTENT =
            new gesture.ComposableLambdaHolder(-1021454184, new s0.ComposeContent(new DialogButtonAction(0)), false);

    private DialogContents() {
    }
}
