package oat;

import java.util.ArrayList;
import java.util.List;

/** Watches the tasks of one layout pass: collects what each computed, in the order they finish. */
public final class Options {
    public final List<Object> results = new ArrayList<>();

    public synchronized void reportCompleted(Object result) {
        results.add(result);
    }
}
