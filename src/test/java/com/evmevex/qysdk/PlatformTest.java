package com.evmevex.qysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the platform stand-in for each test class, and collects what callbacks hand over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTest {
    static Process server;
    static int port;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ProcessBuilder("python3", "stubs/qyserver.py", "0", "stubs/platform.json").redirectErrorStream(true).start();
        port = Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim());
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    static <T extends QYSession> T connect(T session) {
        assertEquals(0, session.SetServer("127.0.0.1", port));
        return session;
    }

    static QYSession session() {
        return connect(QYSDK.CreateSession(RuntimeEnvironment.getApplication()));
    }

    /** One callback's arguments per call, in order. */
    static class Calls {
        final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

        void on(Object... arguments) {
            calls.add(arguments);
        }

        Object[] next() throws InterruptedException {
            Object[] arguments = calls.poll(5, TimeUnit.SECONDS);
            assertNotNull("no callback", arguments);
            return arguments;
        }
    }
}
