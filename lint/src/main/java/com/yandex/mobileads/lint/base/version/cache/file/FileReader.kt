/*
 * Reads the whole file at the given path and decodes its bytes as UTF-8 text; a relative name
 * resolves against the working directory.
 */
package com.yandex.mobileads.lint.base.version.cache.file

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

class FileReader(private val filename: String) {

    @Throws(IOException::class)
    fun readFromFile(): String {
        val path: Path = Paths.get(filename)
        val bytes = Files.readAllBytes(path)
        return String(bytes, StandardCharsets.UTF_8)
    }
}
