/*
 * Derives a new version string by adding one to a single dot-separated numeric segment and
 * resetting every later segment to zero. Both public methods go through one private routine: text
 * from the first hyphen on is dropped, the rest is split on dots, a possibly negative position is
 * resolved against the segment count, that segment is parsed, and the list is rebuilt. Input with
 * fewer than three segments, or with a non-numeric target segment, comes back unchanged.
 */
package com.yandex.mobileads.lint.base.version.generator

class SdkVersionGenerator {

    fun generateIncrementedMajor(version: String): String =
        generateVersionWithIncrementedSegment(version, MAJOR_SEGMENT_INDEX)

    fun generateIncrementedMinor(version: String): String =
        generateVersionWithIncrementedSegment(version, MINOR_SEGMENT_INDEX)

    private fun generateVersionWithIncrementedSegment(version: String, versionIndex: Int): String {
        val segments = parseVersionSegments(version)
        val segmentIndex = segments.negativeIndexUnwrap(versionIndex)
        // For "1.2", or for "x.0.0" with the major segment, parsing yields null, so the input is
        // returned as given, hyphen suffix included.
        val segmentValue = parseVersionSegment(segments, segmentIndex) ?: return version
        val incrementedSegment = segmentValue + 1
        return generateIncrementedVersion(segments, segmentIndex, incrementedSegment)
    }

    private fun parseVersionSegments(version: String): List<String> =
        removeVersionMetadata(version).split(VERSION_SEGMENTS_SEPARATOR)

    private fun removeVersionMetadata(version: String): String =
        version.split(VERSION_METADATA_SEPARATOR).first()

    private fun parseVersionSegment(segments: List<String>, segmentIndex: Int): Int? {
        val isSemanticVersion = segments.size >= SEM_VER_MIN_SEGMENTS_SIZE
        return if (segmentIndex < segments.size && isSemanticVersion) {
            segments[segmentIndex].toIntOrNull()
        } else {
            null
        }
    }

    private fun generateIncrementedVersion(segments: List<String>, segmentIndex: Int, incrementedSegment: Int): String {
        val generatedSegments = segments.toMutableList()
        generatedSegments[segmentIndex] = incrementedSegment.toString()
        // A successful result loses any suffix, so "22.2.0-beta" with the major segment becomes
        // "23.0.0".
        for (index in segmentIndex + 1 until generatedSegments.size) {
            generatedSegments[index] = ZERO_SEGMENT_VALUE
        }
        return generatedSegments.joinToString(VERSION_SEGMENTS_SEPARATOR)
    }

    // A negative index counts from the end of the list.
    private fun <T> List<T>.negativeIndexUnwrap(index: Int): Int =
        if (index >= 0) index else (this.size + index)

    private companion object {
        // A version needs at least the Major.Minor.Patch segments to be incremented.
        private const val SEM_VER_MIN_SEGMENTS_SIZE = 3
        private const val MAJOR_SEGMENT_INDEX = 0
        private const val MINOR_SEGMENT_INDEX = -2
        private const val VERSION_SEGMENTS_SEPARATOR = "."
        private const val VERSION_METADATA_SEPARATOR = "-"
        private const val ZERO_SEGMENT_VALUE = "0"
    }
}
