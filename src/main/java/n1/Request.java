package n1;

import android.graphics.Path;

/**
 * A vector path being built: the platform Path it draws into.
 */
public class Request {
    public final Path path = new Path();
}
