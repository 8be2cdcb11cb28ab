/*
 * Declares an empty interface that adds no methods to implementing types.
 */
package app.tag;

public interface Marker {
}
