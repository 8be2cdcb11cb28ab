package app.list;

/** What a WorkSpecHolder and a WorkSpecQuery of kind 0 are made for. */
public interface ListContext {
}
