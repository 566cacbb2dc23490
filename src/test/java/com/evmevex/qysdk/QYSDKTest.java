package com.evmevex.qysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QYSDKTest extends PlatformTest {
    @Test
    public void initAndUninitReportThroughTheLogCallbackUntilItIsCleared() throws InterruptedException {
        Calls logs = new Calls();
        QYSDK.SetLogCallBack(logs::on);
        QYSDK.InitSDK(1);
        assertEquals("InitSDK protocol 1", logs.next()[0]);
        QYSDK.UninitSDK();
        assertEquals("UninitSDK", logs.next()[0]);
        QYSDK.SetLogCallBack(null);
        QYSDK.InitSDK(1);
        QYSDK.UninitSDK();
        assertNull(logs.calls.poll());
    }

    @Test
    public void eachCreateGivesANewSessionThatIsItsOwnMindAndSessionEx() {
        QYSession session = QYSDK.CreateSession(RuntimeEnvironment.getApplication());
        assertNotSame(session, QYSDK.CreateSession(RuntimeEnvironment.getApplication()));
        assertSame(session, session.GetMind());
        assertSame(session, session.GetSesionEx());
        assertSame(QYSDK.CreateQYDeviceSession(RuntimeEnvironment.getApplication()).GetMind().getClass(),
                QYSDK.CreateQYDeviceSessionSjcj(RuntimeEnvironment.getApplication(), "1").GetSesionEx().getClass());
    }

    @Test
    public void encodePutsABigEndianHeaderBeforeTheFrame() {
        QYMessageVideo video = new QYMessageVideo();
        video.setEncodeData(new byte[] {7, 8});
        video.setCurrentTime(0x0102030405060708L);
        video.setFrameRate((short) 300);
        video.setEncodeType((short) 2);
        video.setIfKey((short) 1);
        video.setWidth(1280);
        video.setHeight(720);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 44, 2, 1, 5, 0, 2, (byte) 208, 7, 8}, QYEncodeVideo.encode(video));
    }
}
