package unnamed

import unnamed.DataSerializer as ContentHolder
import java.io.Closeable as SourceScope

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads [file] through [reader]. Reading fails once the source has been closed via [close].
 * @param file Source [File]
 */
open class FileStreamSource(
    val file: File,
    private val reader: ContentHolder
) : SourceScope {

    private val closed = AtomicBoolean(false)

    suspend fun readAll(): Any? {
        // After close this throws IllegalStateException. The flag is atomic, so a close from
        // another thread is seen.
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(file).use { reader.read(it) }
        } catch (e: FileNotFoundException) {
            // Open again if the file exists, else fall back to the reader's empty value
            if (file.exists()) {
                FileInputStream(file).use { reader.read(it) }
            } else {
                // A missing file yields the reader's empty value rather than an exception.
                reader.empty()
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
