package com.evmevex.qysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QYSessionTest extends PlatformTest {
    @Test
    public void aDeviceLoginIsHeardByViewersUntilTheDeviceReleases() throws InterruptedException {
        Calls events = new Calls();
        QYSession viewer = session();
        viewer.SetEventDelegate(new QYSessionDelegate() {
            public void onDeviceStatus(long deviceId, int status) {
                events.on(deviceId, status);
            }

            public void onAlarm(QYAlarmList alarmList) {
            }

            public void onDisConnect(QYDisconnectReason reason) {
                events.on(reason.getReason());
            }
        });
        QYDeviceSession device = connect(QYSDK.CreateQYDeviceSessionSjcj(RuntimeEnvironment.getApplication(), "860000000000002"));
        Calls login = new Calls();
        device.DeviceLogin("bot2", login::on);
        assertArrayEquals(new Object[] {0}, login.next());
        assertArrayEquals(new Object[] {2L, 1}, events.next());
        device.Release();
        assertArrayEquals(new Object[] {2L, 0}, events.next());
        viewer.Release();
        assertEquals(1, events.next().length);
    }

    @Test
    public void loginsGiveTheUserIdAndRefuseAWrongPassword() throws InterruptedException {
        QYSession session = session();
        Calls calls = new Calls();
        session.ViewerLogin("admin", "admin123", calls::on);
        Object[] viewer = calls.next();
        assertEquals(0, viewer[0]);
        assertEquals(1001, ((QYLoginReturnInfo) viewer[1]).getUserId());
        QYLoginModel login = new QYLoginModel();
        login.setUser_name("admin");
        login.setPassword("admin123");
        session.QYSDK_Login(login, calls::on);
        assertEquals(1001, ((QYResLoginModel) calls.next()[1]).getUser_id());
        session.ViewerLogin("admin", "wrong", calls::on);
        assertArrayEquals(new Object[] {-2, null}, calls.next());
        connect(QYSDK.CreateQYDeviceSession(RuntimeEnvironment.getApplication())).DeviceLogin("wrong", calls::on);
        assertArrayEquals(new Object[] {-2}, calls.next());
        session.Release();
    }

    @Test
    public void withoutAConnectionRequestsAnswerMinusOne() throws InterruptedException {
        QYSession session = QYSDK.CreateSession(RuntimeEnvironment.getApplication());
        Calls calls = new Calls();
        session.ViewerLogin("admin", "admin123", calls::on);
        assertArrayEquals(new Object[] {-1, null}, calls.next());
        assertEquals(-1, session.SetServer("127.0.0.1", 1));
        session.SetServerProxy("127.0.0.1", port);
        session.CreateView(1, calls::on);
        assertEquals(1, calls.next()[0]);
    }
}
