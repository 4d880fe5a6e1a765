/*
 * Encodes a string as UTF-8 and writes it to the given path, creating the file or replacing
 * whatever it held.
 */
package com.yandex.mobileads.lint.base.version.cache.file

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

class FileWriter(private val filename: String) {

    @Throws(IOException::class)
    fun writeFile(data: String) {
        val path: Path = Paths.get(filename)
        val bytes = data.toByteArray(StandardCharsets.UTF_8)
        Files.write(path, bytes)
    }
}
