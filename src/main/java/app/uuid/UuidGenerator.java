package app.uuid;

/** Uuid's companion (kotlin.uuid.Uuid.Companion): its one instance is Uuid.GENERATOR. */
public final class UuidGenerator {
}
