package n4;

import android.content.Context;

import androidx.room.Room;

import me.galriZo.data.local.db.AppDatabase;

/**
 * The databases' companion objects merged under one name: 20 is AppDatabase's, 21
 * RecordDatabase's.
 */
public final class DatabaseCompanion {
    public final int id;

    public DatabaseCompanion(int id) {
        this.id = id;
    }

    /** The one AppDatabase of the process, built on the first call. */
    public AppDatabase getInstance(Context context) {
        synchronized (AppDatabase.class) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db")
                        .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7)
                        .build();
            }
            return AppDatabase.instance;
        }
    }
}
