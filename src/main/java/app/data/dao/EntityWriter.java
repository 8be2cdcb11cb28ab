/*
 * A Kotlin callback that, given a database, hands its stored AppConfigEntity array to one of three
 * write helpers on the owning AppConfigDao, picked by kind. It returns Unit, as Function1
 * requires.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.data.AppConfigEntity;
import sqlite.SqlDatabase;

public final class EntityWriter implements Function1 {

    public final  int kind;
    /**
     * Passed whole to the chosen helper's ۦۗۨ call; the constructor stores the array reference it
     * receives without copying it.
     */
    public final   AppConfigEntity[] entities;
    public final   AppConfigDao owner;


    public EntityWriter(
                                AppConfigDao owner,
                                AppConfigEntity[] entities,
                                int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public final Object invoke( Object db) {
        SqlDatabase database = (SqlDatabase) db;

        // Kind 0 uses updater, 1 uses inserter, and any other value uses deleter.
        switch (this.kind) {
            case 0:
                    this.owner.updater.ۦۗۨ(database, this.entities);
                break;
            case 1:
                    this.owner.inserter.ۦۗۨ(database, this.entities);
                break;
            default:
                this.owner.deleter.ۦۗۨ(database, this.entities);
        }

        // Unit is returned because callers treat this object as a Kotlin function that yields no
        // useful value.
        Unit result = Unit.INSTANCE;
        return result;
    }
}
