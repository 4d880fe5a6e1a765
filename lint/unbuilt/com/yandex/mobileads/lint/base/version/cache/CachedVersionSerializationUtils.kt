/*
 * Turns a cached version into two lines of text and back, returning null instead of throwing when
 * the text is malformed.
 */
package com.yandex.mobileads.lint.base.version.cache

class CachedVersionSerializationUtils {

    fun deserialize(stringVersion: String): CachedVersion? {
        try {
            // The optional carriage return lets it read either line separator, and trailing blank
            // lines are dropped: "42\n5.0.0\n" gives update time 42 and version "5.0.0", while
            // empty or one-line text fails the index lookups below.
            val lines = stringVersion.split("\r?\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val updateTime = lines[0].toLong()
            val version = lines[1]
            return CachedVersion(version, updateTime)
        } catch (ignored: NumberFormatException) {
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return null
    }

    // Update time on the first line, version on the second.
    fun serialize(gradleVersion: CachedVersion): String {
        return String.format(
            "%s%n%s",
            gradleVersion.updateTime,
            gradleVersion.version
        )
    }
}
