/*
 * Writes a build.gradle into a temporary folder, runs AdMobIssueRegistry's checks on it through
 * GradleLintExample, and compares the reported issue ids and lines with the expected ones.
 * idsAndLines turns incidents into "id:line" strings with 1-based lines, so a whole result is
 * checked against one list. Two tests also pin the exact message, which is the issue's brief
 * description.
 */
package com.yandex.mobileads.lint;

import static org.junit.Assert.assertEquals;

import com.android.tools.lint.detector.api.Incident;
import com.yandex.mobileads.lint.admob.AdMobIssueRegistry;
import com.yandex.mobileads.lint.example.GradleLintExample;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The registry's checks run on a build.gradle as the example runs them. */
public class VersionIssuesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void reportsPlayServicesAdsOutsideItsInterval() throws Exception {
        List<Incident> incidents = lint("""
                dependencies {
                    implementation 'com.google.android.gms:play-services-ads:19.3.0'
                    implementation 'com.google.android.gms:play-services-ads:20.4.0'
                }
                """);
        assertEquals(List.of("PlayServiceAdsVersion:2"), idsAndLines(incidents));
        assertEquals("For the adapter to work correctly, use play-services-ads library versions"
                + " starting from 20.0.0 and prior to 21.0.0.", incidents.get(0).getMessage());
    }

    @Test
    public void reportsMobileAdsOutsideItsInterval() throws Exception {
        List<Incident> incidents = lint("""
                dependencies {
                    implementation "com.yandex.android:mobileads:7.2.0"
                    implementation "com.yandex.android:mobileads:6.9.0"
                }
                """);
        assertEquals(List.of("MobileAdsSdkVersion:3"), idsAndLines(incidents));
        assertEquals("For the adapter to work correctly, use mobileads library versions"
                + " starting from 7.0.0 and prior to 8.0.0.", incidents.get(0).getMessage());
    }

    @Test
    public void lowerBoundIsInsideAndUpperBoundOutside() throws Exception {
        List<Incident> incidents = lint("""
                dependencies {
                    implementation 'com.google.android.gms:play-services-ads:20.0.0'
                    implementation 'com.google.android.gms:play-services-ads:21.0.0'
                    implementation 'com.yandex.android:mobileads:7.0.0'
                    implementation 'com.yandex.android:mobileads:8.0.0'
                }
                """);
        assertEquals(List.of("PlayServiceAdsVersion:3", "MobileAdsSdkVersion:5"), idsAndLines(incidents));
    }

    @Test
    public void checksOnlyItsArtifactsInDependenciesWithParsableVersions() throws Exception {
        List<Incident> incidents = lint("""
                ext {
                    ads = 'com.google.android.gms:play-services-ads:19.3.0'
                }
                dependencies {
                    implementation 'com.google.android.gms:play-services-ads-lite:19.3.0'
                    implementation 'com.yandex.android:mobmetricalib:6.9.0'
                    implementation 'com.example:mobileads:6.9.0'
                    implementation 'com.google.android.gms:play-services-ads:19.0.0-beta99999999999'
                    implementation 'com.yandex.android:mobileads:6.9.0'
                }
                """);
        assertEquals(List.of("MobileAdsSdkVersion:9"), idsAndLines(incidents));
    }

    @Test
    public void disabledIssueIsSilent() throws Exception {
        // As a project disables an issue: its lint.xml beside the build file
        Files.writeString(folder.newFile("lint.xml").toPath(),
                "<lint><issue id=\"PlayServiceAdsVersion\" severity=\"ignore\" /></lint>");
        List<Incident> incidents = lint("""
                dependencies {
                    implementation 'com.google.android.gms:play-services-ads:19.3.0'
                    implementation 'com.yandex.android:mobileads:6.9.0'
                }
                """);
        assertEquals(List.of("MobileAdsSdkVersion:3"), idsAndLines(incidents));
    }

    private List<Incident> lint(String buildScript) throws Exception {
        File buildFile = folder.newFile("build.gradle");
        Files.writeString(buildFile.toPath(), buildScript);
        // TemporaryFolder.newFile throws if build.gradle already exists, so each test can call
        // lint only once.
        return GradleLintExample.lint(AdMobIssueRegistry.class.getName(), buildFile);
    }

    private static List<String> idsAndLines(List<Incident> incidents) {
        List<String> result = new ArrayList<>();
        for (Incident incident : incidents) {
            result.add(incident.getIssue().getId() + ":" + (incident.getLine() + 1));
        }
        return result;
    }
}
