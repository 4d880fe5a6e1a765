package com.yandex.mobileads.lint.example;

import com.android.tools.lint.LintCliClient;
import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.client.api.LintDriver;
import com.android.tools.lint.client.api.LintRequest;
import com.android.tools.lint.detector.api.GradleContext;
import com.android.tools.lint.detector.api.GradleScanner;
import com.android.tools.lint.detector.api.Incident;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Project;
import com.android.tools.lint.gradle.GroovyGradleVisitor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

/**
 * Runs the registry's checks on one build.gradle the way the Android Gradle plugin has lint do it.
 * Usage: GradleLintExample <lint checks jar> <build.gradle>; prints "issue id, line, message".
 */
public final class GradleLintExample {

    public static void main(String[] args) throws Exception {
        String registryClassName;
        try (JarFile jar = new JarFile(args[0])) {
            // The jar only names the registry class. The jar is closed before the class is loaded,
            // so the class must already be on the classpath.
            registryClassName = jar.getManifest().getMainAttributes().getValue("Lint-Registry-v2");
        }
        for (Incident incident : lint(registryClassName, new File(args[1]))) {
            // Lint lines are zero-based, so 1 is added for display.
            System.out.println(incident.getIssue().getId() + ", line " + (incident.getLine() + 1)
                    + ", " + incident.getMessage());
        }
    }

    /** Visits the build file with a detector for each of the registry's issues; returns the reports. */
    public static List<Incident> lint(String registryClassName, File buildFile) throws Exception {
        // The client comes first: it sets lint's client name, which lint wants before any registry.
        LintCliClient client = new LintCliClient("example");
        IssueRegistry registry = (IssueRegistry) Class.forName(registryClassName)
                .getDeclaredConstructor().newInstance();
        File dir = buildFile.getAbsoluteFile().getParentFile();
        // The project directory is the build file's parent folder.
        LintDriver driver = new LintDriver(registry, client, new LintRequest(client, List.of(dir)));
        Project project = client.getProject(dir, dir);
        GradleContext context = new GradleContext(new GroovyGradleVisitor(), driver, project, null,
                buildFile.getAbsoluteFile());
        List<GradleScanner> detectors = new ArrayList<>();
        for (Issue issue : registry.getIssues()) {
            // Each issue gets a new detector, so a detector shared by several issues runs more
            // than once. A detector that is not a GradleScanner throws ClassCastException here.
            detectors.add((GradleScanner) issue.getImplementation().getDetectorClass()
                    .getDeclaredConstructor().newInstance());
        }
        context.getGradleVisitor().visitBuildScript(context, detectors);
        // Only definite incidents are returned.
        return client.getDefiniteIncidents();
    }
}
