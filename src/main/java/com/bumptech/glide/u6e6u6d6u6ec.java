package com.bumptech.glide;

import sqlite.ClosableResource;
import sqlite.SqlDatabase;

/**
 * Room 2.7's EntityDeleteOrUpdateAdapter under another name: `ۦۖۛ` gives the statement,
 * `ۦۖۧ` binds one entity to it and `ۦۗۨ` runs it once for each entity of an array
 * (handleMultiple), skipping nulls. Its static ۦۖۗ is Navigation's findStartDestination.
 */
public abstract class u6e6u6d6u6ec {
    public abstract String ۦۖۛ();

    public abstract void ۦۖۧ(ClosableResource statement, Object entity);

    public final void ۦۗۨ(SqlDatabase connection, Object[] entities) {
        if (entities == null) {
            return;
        }
        try (ClosableResource statement = connection.prepare(ۦۖۛ())) {
            for (Object entity : entities) {
                if (entity != null) {
                    ۦۖۧ(statement, entity);
                    statement.step();
                    statement.reset();
                }
            }
        }
    }

    /** The destination a graph starts at, looking into nested graphs (Navigation's findStartDestination). */
    public static y4.Destination ۦۖۗ(y4.DestinationGraph graph) {
        y4.Destination destination = graph;
        while (destination instanceof y4.DestinationGraph) {
            destination = ((y4.DestinationGraph) destination).getStartDestination();
        }
        return destination;
    }

    /** androidx.core's ViewCompat.getAutofillId, the platform id in a4.ActivityResult (null if none). */
    public static a4.ActivityResult ۦۗۡ(android.view.View view) {
        androidx.core.view.autofill.AutofillIdCompat id = androidx.core.view.ViewCompat.getAutofillId(view);
        return id == null ? null : new a4.ActivityResult(id.toAutofillId());
    }
}
