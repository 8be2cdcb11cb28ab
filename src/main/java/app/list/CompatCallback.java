package app.list;

/** The function a WorkSpecHolder keeps as compatUtils. */
public interface CompatCallback extends kotlin.jvm.functions.Function0 {
}
