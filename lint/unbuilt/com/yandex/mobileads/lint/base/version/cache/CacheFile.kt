/*
 * Keeps one cached version in a single file, turning it into text and back through the
 * serialization helper. Reads and writes on one instance share a lock, so a read never overlaps a
 * write made through the same instance.
 */
package com.yandex.mobileads.lint.base.version.cache

import com.yandex.mobileads.lint.base.version.cache.file.FileReader
import com.yandex.mobileads.lint.base.version.cache.file.FileWriter
import java.io.IOException

class CacheFile(
    private val fileReader: FileReader = FileReader(FILENAME),
    private val fileWriter: FileWriter = FileWriter(FILENAME),
    private val cachedVersionSerializationUtils: CachedVersionSerializationUtils = CachedVersionSerializationUtils()
) {

    private val lock = Any()

    fun writeVersion(cachedVersion: CachedVersion) {
        // Serializing runs outside the lock because only the file access needs guarding.
        val cachedVersionJson = cachedVersionSerializationUtils.serialize(cachedVersion)

        synchronized(lock) {
            try {
                fileWriter.writeFile(cachedVersionJson)
            } catch (ignored: IOException) {
            }
        }
    }

    fun readVersion(): CachedVersion? {
        synchronized(lock) {
            try {
                val stringVersion = fileReader.readFromFile()
                return cachedVersionSerializationUtils.deserialize(stringVersion)
            } catch (ignored: IOException) {
            }
        }

        // Reached only after an IOException, which includes a cache file that doesn't exist yet.
        return null
    }

    companion object {
        private const val FILENAME = "mobileads_sdk_version_cache"
    }
}
