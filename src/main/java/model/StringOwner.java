package model;

/** The owner a lazy string list of a dex file reads its indices for. */
public interface StringOwner {
}
