package com.tech.onh;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app in a Robolectric sandbox outside of surefire: mvn test-compile exec:exec@run-app */
public class RunApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppSession.class);
        for (Failure f : r.getFailures()) { System.err.println(f.getTrace()); }
        // Exit code 0 only when the session passed, so the exec step fails otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
