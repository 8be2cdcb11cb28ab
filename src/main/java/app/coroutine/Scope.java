package app.coroutine;

/** A type the merged region iterator's other constructors take; nothing reads its members. */
public class Scope {
}
