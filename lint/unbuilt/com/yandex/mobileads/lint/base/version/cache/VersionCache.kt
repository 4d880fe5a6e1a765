/*
 * Gives shared access to the version cache: getVersion reads the file and returns the stored
 * version only when the validator accepts the entry, and updateVersion stamps a version with the
 * current time and writes it.
 */
package com.yandex.mobileads.lint.base.version.cache

import com.android.ide.common.repository.GradleVersion

class VersionCache private constructor() {

    private val cacheFile = CacheFile()
    private val cachedVersionValidator = CachedVersionValidator()

    fun getVersion(): GradleVersion? {
        val cachedVersion = cacheFile.readVersion()

        return if (cachedVersionValidator.isCachedVersionValid(cachedVersion)) {
            // tryParse yields null for text that isn't a valid version, so a corrupt entry reads
            // as a cache miss.
            GradleVersion.tryParse(cachedVersion?.version)
        } else {
            null
        }
    }

    fun updateVersion(version: GradleVersion) {
        val versionString = version.toString()
        // Wall-clock milliseconds, written as the entry's first line.
        val updateTime = System.currentTimeMillis()
        val cachedVersion = CachedVersion(versionString, updateTime)

        cacheFile.writeVersion(cachedVersion)
    }

    companion object {

        private val LOCK = Any()

        @Volatile
        private var instance: VersionCache? = null

        fun getInstance(): VersionCache {
            // Double-checked locking: the volatile field lets calls skip the lock once the
            // instance exists.
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = VersionCache()
                    }
                }
            }

            // The field is never reset, so this throw isn't reached; the elvis is there because a
            // mutable property can't be smart-cast to non-null.
            return instance ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}
