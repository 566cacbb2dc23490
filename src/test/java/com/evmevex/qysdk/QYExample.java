package com.evmevex.qysdk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: signs in to a running platform (qy.host, qy.port, qy.user, qy.password), adds a device,
 * lists the devices and opens a live view on the new one, printing each result.
 */
@RunWith(RobolectricTestRunner.class)
public class QYExample {
    @Test
    public void run() throws InterruptedException {
        QYSDK.SetLogCallBack((msg, level) -> System.out.println("log: " + msg));
        QYSDK.InitSDK(1);
        QYSession session = QYSDK.CreateSession(RuntimeEnvironment.getApplication());
        System.out.println("SetServer: " + session.SetServer(System.getProperty("qy.host", "127.0.0.1"), Integer.getInteger("qy.port")));
        CountDownLatch done = new CountDownLatch(1);
        session.ViewerLogin(System.getProperty("qy.user", "admin"), System.getProperty("qy.password", "admin123"), (result, info) -> {
            System.out.println("ViewerLogin: " + result + ", user id " + (info == null ? null : info.getUserId()));
            QYAddDevModel device = new QYAddDevModel();
            device.setDev_name("Example camera");
            device.setSerial(860000000000099L);
            device.setDtid(1);
            session.QYSDK_Add_Device(device, (errorCode, added) -> {
                System.out.println("QYSDK_Add_Device: " + errorCode + ", device id " + added.getDev_id());
                session.QYSDK_Get_All_DeviceList(1, 10, (code, all) -> {
                    for (QYDevModel each : all.getList()) {
                        System.out.println("device " + each.getDev_id() + ": " + each.getDev_name());
                    }
                    session.CreateView(added.getDev_id(), (deviceId, view) -> {
                        System.out.println("CreateView: device " + deviceId + ", view id " + (view == null ? null : view.getViewId()));
                        done.countDown();
                    });
                });
            });
        });
        done.await(10, TimeUnit.SECONDS);
        session.Release();
        QYSDK.UninitSDK();
    }
}
