/*
 * Looks up the newest published version of a Maven artifact by fetching its metadata through the
 * client and passing any response it returns to the parser.
 */
package com.yandex.mobileads.lint.base.version

import com.android.ide.common.repository.GradleVersion
import com.yandex.mobileads.lint.base.version.maven.ActualVersionParser
import com.yandex.mobileads.lint.base.version.maven.MavenClient
import java.io.IOException

class ActualVersionProvider(
    private val mavenClient: MavenClient = MavenClient(),
    private val actualVersionParser: ActualVersionParser = ActualVersionParser()
) {

    fun getActualVersion(
        groupId: String,
        artifactId: String
    ): GradleVersion? {
        return try {
             mavenClient.getMavenMetadata(groupId, artifactId)?.let {
                 actualVersionParser.parseMavenResponse(it)
             }
        } catch (ignored: IOException) {
            // A network or read failure is treated like missing metadata, so the caller just gets
            // null.
            null
        }
    }
}
