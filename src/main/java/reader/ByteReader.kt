package reader

import java.io.IOException

/** Glide's image-header byte reader over a stream. */
interface ByteReader {
    fun skip(total: Long): Long
    fun readShort(): Short
    fun readUnsignedShort(): Int
    fun read(byteCount: Int, bArr: ByteArray): Int
}

/** The stream ended before the bytes a header needs. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
