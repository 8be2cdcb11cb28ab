package dao;

import app.data.CollectionEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sqlite.SqlDatabase;

/**
 * Writes an array of collections in one call through the DAO's adapters, like EntityWriter: kind 0
 * updates, 1 inserts and any other value deletes.
 */
public final class CollectionEntity2 implements Function1 {
    public final TemplateDao owner;
    public final CollectionEntity[] entities;
    public final int kind;

    public CollectionEntity2(TemplateDao owner, CollectionEntity[] entities, int kind) {
        this.owner = owner;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        SqlDatabase database = (SqlDatabase) db;
        switch (kind) {
            case 0:
                owner.updater.ۦۗۨ(database, entities);
                break;
            case 1:
                owner.inserter.ۦۗۨ(database, entities);
                break;
            default:
                owner.deleter.ۦۗۨ(database, entities);
        }
        return Unit.INSTANCE;
    }
}
