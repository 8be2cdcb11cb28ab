package paint;

/** The editor's text paint (sora's Paint): set copies another paint, save applies the change. */
public final class BackupStateSwitchMap extends io.github.rosemoe.sora.graphics.Paint {
    public BackupStateSwitchMap(boolean renderFunctionCharacters) {
        super(renderFunctionCharacters);
    }

    public void save() {
        onAttributeUpdate();
    }
}
