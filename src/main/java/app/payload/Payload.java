package app.payload;

/** The argument type of WorkSpecQueries case 0, a lambda that only rejects its argument. */
public abstract class Payload {
}
