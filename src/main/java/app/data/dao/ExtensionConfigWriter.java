package app.data.dao;

import app.data.ExtensionConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sqlite.SqlDatabase;

/**
 * Writes an array of extension configs in one call through ExtensionConfigDao's adapters, like
 * EntityWriter: kind 0 updates, 1 inserts and any other value deletes.
 */
public final class ExtensionConfigWriter implements Function1 {
    public final ExtensionConfigDao owner;
    public final ExtensionConfig[] entities;
    public final int kind;

    public ExtensionConfigWriter(ExtensionConfigDao owner, ExtensionConfig[] entities, int kind) {
        this.owner = owner;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        SqlDatabase database = (SqlDatabase) db;
        switch (kind) {
            case 0:
                owner.extensionUpdater.ۦۗۨ(database, entities);
                break;
            case 1:
                owner.inserter.ۦۗۨ(database, entities);
                break;
            default:
                owner.extensionDeleter.ۦۗۨ(database, entities);
        }
        return Unit.INSTANCE;
    }
}
