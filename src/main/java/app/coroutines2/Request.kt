package app.coroutines2

import androidx.room.RoomDatabase
import com.bumptech.glide.u6e6u6d6u6ec

/** A database call's session: the DAO's database and its delete-or-update adapter. */
interface Request {
    val session: Session

    interface Session {
        val handle: RoomDatabase
        val adapter: u6e6u6d6u6ec
    }
}
