package app.list;

/** The function a WorkSpecHolder keeps as compatUtils. */
public interface CompatCallback extends gc.u6e6u6d6u6eb {
}
