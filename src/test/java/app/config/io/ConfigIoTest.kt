/*
 * Checks two things. ConfigFormat turns values and comma-separated type names into quoted
 * literals. LogFile keeps a per-package log under external storage: it appends one line per write
 * and starts over once the file has reached 100 MB.
 */
package app.config.io

import android.os.Environment
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigIoTest {
    @Test
    fun formatsValuesAndNamesAsLiterals() {
        assertEquals("'a'", ConfigFormat.formatValue("a"))
        assertEquals("java.lang.Integer.valueOf('3')", ConfigFormat.formatValue(3))
        // A bare name gets java.lang. in front while a dotted one stays as written. Each name is
        // quoted and followed by a comma, and an empty string gives no names.
        assertEquals("'java.lang.String','x.Y',", ConfigFormat.formatNames("String,x.Y"))
        assertEquals("", ConfigFormat.formatNames(""))
    }

    @Test
    fun logFileAppendsAndStartsOverAt100Mb() {
        val log = File(Environment.getExternalStorageDirectory(), "Android/data/a.b/GalriZo/record/record.log")
        LogFile.write("a.b", "one")
        LogFile.write("a.b", "two")
        assertEquals("one\ntwo\n", log.readText())
        // Growing the file to exactly 100 MiB (104 857 600 bytes) makes the next write replace the
        // contents.
        RandomAccessFile(log, "rw").use { it.setLength(100L * 1024 * 1024) }
        LogFile.write("a.b", "three")
        assertEquals("three\n", log.readText())
    }
}
