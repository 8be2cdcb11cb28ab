package rd;

import androidx.room.RoomDatabase;

/**
 * The records database's open callback (RecordDatabase.DATABASE_CALLBACK); it adds nothing to
 * Room's own create and open steps.
 */
public final class RecordConverter extends RoomDatabase.Callback {
}
