package com.simejikeyboard;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.server.AppServers;

/**
 * Starts the stand-in servers once for the whole test run (surefire listener), so that whatever
 * the app sends while a test runs reaches 127.0.0.1 and no other address.
 */
public class StandInServers extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        AppServers.start();
    }
}
