/*
 * Each request is made from inside the previous one's callback, so the steps run one after another
 * on the session's reader thread, and a latch lets the test thread wait for the last step. Host,
 * port and credentials come from system properties; all of them have defaults except the port.
 */
package com.evmevex.qysdk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example against a running platform: log in, add a device, list the devices, open a live view. */
@RunWith(RobolectricTestRunner.class)
public class QYExample {
    @Test
    public void run() throws InterruptedException {
        // Set first so that InitSDK's own log line is printed too.
        QYSDK.SetLogCallBack((msg, level) -> System.out.println("log: " + msg));
        QYSDK.InitSDK(1);
        QYSession session = QYSDK.CreateSession(RuntimeEnvironment.getApplication());
        // SetServer's result code is not checked here.
        session.SetServer(System.getProperty("qy.host", "127.0.0.1"), Integer.getInteger("qy.port"));
        CountDownLatch done = new CountDownLatch(1);
        session.ViewerLogin(System.getProperty("qy.user", "admin"), System.getProperty("qy.password", "admin123"), (result, info) -> {
            System.out.println("login " + result + ", user id " + info.getUserId());
            QYAddDevModel device = new QYAddDevModel();
            device.setDev_name("Example camera");
            device.setDtid(1);
            // Starting the next request inside a callback is allowed, because ask only queues the
            // write on the sender thread and returns.
            session.QYSDK_Add_Device(device, (code, added) -> {
                System.out.println("added device " + added.getDev_id());
                session.QYSDK_Get_All_DeviceList(1, 10, (listed, all) -> {
                    for (QYDevModel each : all.getList()) System.out.println("device " + each.getDev_id() + " " + each.getDev_name());
                    session.CreateView(added.getDev_id(), (deviceId, view) -> {
                        System.out.println("view " + view.getViewId() + " on device " + deviceId);
                        done.countDown();
                    });
                });
            });
        });
        // Waits at most ten seconds; Release and UninitSDK run whether or not the chain finished.
        done.await(10, TimeUnit.SECONDS);
        session.Release();
        QYSDK.UninitSDK();
    }
}
