package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that is looked up by name at run time, so it keeps its name and signature.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
