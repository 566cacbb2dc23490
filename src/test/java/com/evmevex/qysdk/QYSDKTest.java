/*
 * Each test drives a real connection to a server process that is started once per class from a
 * Python script and a data file, so the expected ids, names and counts come from that file. A
 * fresh connected session is made before each test. call and ok turn a callback into a return
 * value by queueing its arguments in a Calls object and waiting up to five seconds. Calls also
 * serves as the event delegate, so events and disconnects are read the same way, and alarms are
 * raised by writing commands to the server's standard input.
 */
package com.evmevex.qysdk;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's jobs; the session's against the platform stand-in, which the class starts for itself. */
@RunWith(RobolectricTestRunner.class)
public class QYSDKTest {
    static Process server;
    /**
     * The server's standard input, which the alarm test writes commands to.
     */
    static Writer console;
    /**
     * The first line the server prints, parsed as the port to connect to.
     */
    static int port;
    /**
     * A connected session made fresh for each test.
     */
    QYSession s;

    @BeforeClass
    public static void startServer() throws IOException {
        // The script and data paths are relative, so the tests must run from the project
        // directory.
        server = new ProcessBuilder("python3", "stubs/qyserver.py", "0", "stubs/platform.json").start();
        // Blocks until the server prints its first line, so no test starts before the port is
        // known.
        port = Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
        console = new OutputStreamWriter(server.getOutputStream());
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void connectSession() {
        s = session();
    }

    /**
     * Generic so that device sessions come back typed as QYDeviceSession; fails the test unless
     * SetServer returns 0.
     */
    static <T extends QYSession> T connect(T session) {
        assertEquals(0, session.SetServer("127.0.0.1", port));
        return session;
    }

    static QYSession session() {
        return connect(QYSDK.CreateSession(RuntimeEnvironment.getApplication()));
    }

    /** Makes one request and waits for its callback's arguments. */
    static Object[] call(Consumer<Calls> request) {
        Calls calls = new Calls();
        // request must pass c::on as the callback; its arguments arrive as one array, with the
        // result code first.
        request.accept(calls);
        return calls.next();
    }

    /** Makes one request that must succeed; its payload, null when it has none. */
    @SuppressWarnings("unchecked")
    static <T> T ok(Consumer<Calls> request) {
        Object[] reply = call(request);
        assertEquals(0, reply[0]);
        // A callback with only a result gives a one-element array, hence null. The cast is
        // unchecked, so a wrong T fails only where the value is used.
        return reply.length > 1 ? (T) reply[1] : null;
    }

    /** Each callback's or event's arguments, in order. */
    static class Calls implements QYSessionDelegate {
        /**
         * Filled by the session's reader thread and drained by the test thread, hence a blocking
         * queue.
         */
        final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

        /**
         * Varargs, so c::on fits any callback shape; for example a callback taking a result and a
         * view adds a two-element array.
         */
        void on(Object... arguments) {
            calls.add(arguments);
        }

        Object[] next() {
            try {
                // Fails with the message no callback when nothing arrives within five seconds.
                return Objects.requireNonNull(calls.poll(5, TimeUnit.SECONDS), "no callback");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }

        public void onDeviceStatus(long deviceId, int status) {
            // Queued as deviceId, then status, for example 2L and 1.
            on(deviceId, status);
        }

        public void onAlarm(QYAlarmList alarmList) {
            on(alarmList);
        }

        public void onDisConnect(QYDisconnectReason reason) {
            // Queues only the reason text, so a disconnect shows up as a one-element array.
            on(reason.getReason());
        }
    }

    @Test
    public void initAndUninitLogUntilTheCallbackIsCleared() {
        List<String> logs = new ArrayList<>();
        QYSDK.SetLogCallBack((msg, level) -> logs.add(msg));
        QYSDK.InitSDK(1);
        QYSDK.UninitSDK();
        // With the callback cleared, the second InitSDK adds nothing, so the list holds only the
        // first two messages.
        QYSDK.SetLogCallBack(null);
        QYSDK.InitSDK(1);
        assertEquals(Arrays.asList("InitSDK protocol 1", "UninitSDK"), logs);
    }

    @Test
    public void eachCreateGivesANewSessionThatIsItsOwnMindAndSessionEx() {
        QYSession session = QYSDK.CreateSession(RuntimeEnvironment.getApplication());
        // Sessions are never shared; each CreateSession call makes a new one.
        assertNotSame(session, QYSDK.CreateSession(RuntimeEnvironment.getApplication()));
        // GetMind and GetSesionEx both return the session object itself.
        assertSame(session, session.GetMind());
        assertSame(session, session.GetSesionEx());
        assertNotNull(QYSDK.CreateQYMind(RuntimeEnvironment.getApplication()));
        assertNotNull(QYSDK.CreateQYSessionEx(RuntimeEnvironment.getApplication()));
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
        // Expected layout: the eight big-endian time bytes 1 to 8, frame rate 300 as its low byte
        // 44, type 2, key flag 1, width 1280 as 5 and 0, height 720 as 2 and 208, then the frame
        // bytes 7 and 8.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 44, 2, 1, 5, 0, 2, (byte) 208, 7, 8}, QYEncodeVideo.encode(video));
    }

    @Test
    public void aViewerHearsADeviceLoginUntilTheDeviceReleases() {
        Calls events = new Calls();
        QYSession viewer = session();
        viewer.SetEventDelegate(events);
        ok(c -> viewer.ViewerLogin("admin", "admin123", c::on));
        // The factory that takes an IMEI makes the device session, and its login raises a
        // DeviceStatus event on the viewer.
        QYDeviceSession device = connect(QYSDK.CreateQYDeviceSessionSjcj(RuntimeEnvironment.getApplication(), "860000000000002"));
        ok(c -> device.DeviceLogin("bot2", c::on));
        // Device 2 reports status 1 after its login and status 0 once its session is released.
        assertArrayEquals(new Object[] {2L, 1}, events.next());
        device.Release();
        assertArrayEquals(new Object[] {2L, 0}, events.next());
        viewer.Release();
        // Releasing the viewer ends its own reader, which delivers onDisConnect with its single
        // reason.
        assertEquals(1, events.next().length);
    }

    @Test
    public void loginsGiveTheUserIdAndRefuseAWrongPassword() {
        QYLoginReturnInfo viewer = ok(c -> s.ViewerLogin("admin", "admin123", c::on));
        QYLoginModel login = new QYLoginModel();
        login.setUser_name("admin");
        login.setPassword("admin123");
        QYResLoginModel user = ok(c -> s.QYSDK_Login(login, c::on));
        // Both login paths resolve the same account to the same user id.
        assertEquals(viewer.getUserId(), user.getUser_id());
        // A refused ViewerLogin still calls back, with null info.
        assertArrayEquals(new Object[] {-2, null}, call(c -> s.ViewerLogin("admin", "wrong", c::on)));
        QYDeviceSession device = connect(QYSDK.CreateQYDeviceSession(RuntimeEnvironment.getApplication()));
        // DeviceLogin's callback carries only the result.
        assertArrayEquals(new Object[] {-2}, call(c -> device.DeviceLogin("wrong", c::on)));
    }

    @Test
    public void withoutAConnectionRequestsAnswerMinusOne() {
        QYSession s = QYSDK.CreateSession(RuntimeEnvironment.getApplication());
        // With no connection the callback runs at once with -1 and null.
        assertArrayEquals(new Object[] {-1, null}, call(c -> s.ViewerLogin("admin", "admin123", c::on)));
        // A port expected to refuse gives -1 and leaves the session usable.
        assertEquals(-1, s.SetServer("127.0.0.1", 1));
        // SetServerProxy returns nothing, so the connection is checked through the next request.
        s.SetServerProxy("127.0.0.1", port);
        // CreateView's first argument is the device id 1, not a result code.
        assertEquals(1, call(c -> s.CreateView(1, c::on))[0]);
    }

    @Test
    public void anAddedDeviceIsListedWithItsChannelsTypeAndSerialThenRenamedAndDeleted() {
        QYAddDevModel add = new QYAddDevModel();
        add.setDev_name("Dock");
        add.setSerial(77);
        add.setDtid(2);
        // The explicit type argument is needed because ok's result is used directly in a call
        // chain, where T cannot be inferred.
        long id = QYSDKTest.<QYResAddDevModel>ok(c -> s.QYSDK_Add_Device(add, c::on)).getDev_id();
        // Status 0 and type 2 list device 2 from the data file, then the new device, in that
        // order.
        ArrayList<QYDeviceInfo> offlineRobots = ok(c -> s.GetDeviceList(0, 2, c::on));
        assertEquals(Arrays.asList(2L, id), Arrays.asList(offlineRobots.get(0).getDeviceId(), offlineRobots.get(1).getDeviceId()));
        ArrayList<QYChannelInfo> channels = ok(c -> s.GetChannelList(id, c::on));
        QYResDevInChnModel chnModels = ok(c -> s.QYSDK_Get_DeviceList_into_ChannelList(id, c::on));
        QYResDevTypeNumModel type = ok(c -> s.QYSDK_DevNum_Get_DevType(id, c::on));
        QYResDevTypeModel types = ok(c -> s.QYSDK_Get_DevType_List(c::on));
        // Four lookups of the new device agree: its name appears in both channel lists, its type
        // id is 2, and that type's name is in the type list.
        assertEquals("Dock Dock 2 robot", channels.get(0).getChName() + " " + chnModels.getList().get(0).getChn_name() + " "
                + type.getDtid() + " " + types.getDevTypeList().get(1).getDt_name());
        QYResGetDevSeriModel serials = ok(c -> s.QYSDK_Serial_Get_Device_Serial(new ArrayList<>(Arrays.asList(id, 1L)), c::on));
        // Serials come back in the order the ids were given, so the new device's 77 comes first.
        assertEquals(Arrays.asList(77L, 860000000000001L), serials.getDev_id());
        QYModifyDevInfoModel rename = new QYModifyDevInfoModel();
        rename.setDev_id(id);
        rename.setDev_name("Pier");
        ok(c -> s.QYSDK_Update_Device_Info(rename, c::on));
        // With two devices per page, the renamed device is the first entry on page 2.
        QYResAllDevModel secondPage = ok(c -> s.QYSDK_Get_All_DeviceList(2, 2, c::on));
        assertEquals("Pier", secondPage.getList().get(0).getDev_name());
        ok(c -> s.QYSDK_Delete_Device(id, c::on));
        // Once the device is deleted, lookups and updates of its id give -2.
        assertEquals(-2, call(c -> s.QYSDK_DevNum_Get_DevType(id, c::on))[0]);
        assertEquals(-2, call(c -> s.QYSDK_Update_Device_Info(rename, c::on))[0]);
    }

    @Test
    public void theAccountNeedsALoginAndReadsBackAChange() {
        // These two requests need a login first and answer -2 without one.
        assertEquals(-2, call(c -> s.QYSDK_Get_User_Info(c::on))[0]);
        assertEquals(-2, call(c -> s.GetViewerAuth(c::on))[0]);
        ok(c -> s.ViewerLogin("admin", "admin123", c::on));
        QYSetUserInfoModel change = new QYSetUserInfoModel();
        change.setNick_name("Ops");
        ok(c -> s.QYSDK_Set_User_Info(change, c::on));
        QYResGetUserInfoModel user = ok(c -> s.QYSDK_Get_User_Info(c::on));
        QYResGetOrganModel tree = ok(c -> s.QYSDK_Get_Organized_Tree(1001, 0, c::on));
        QYRoleAuth auth = ok(c -> s.GetViewerAuth(c::on));
        // The nick name reads back as set; the tree size and the role abilities come from the data
        // file.
        assertEquals("admin Ops 2 viewer 1 0", user.getUser_name() + " " + user.getNick_name() + " " + tree.getList().size() + " "
                + auth.getRoleName() + " " + auth.getAbility_playback() + " " + auth.getAbility_talk());
    }

    @Test
    public void viewsOpenOnKnownDevicesAndConferencesAndCallsReachOnlineDevices() {
        // Live, talk and cloud replay handles all open on device 1.
        for (Object[] view : Arrays.asList(call(c -> s.CreateView(1, c::on)), call(c -> s.CreateTalkHandle(1, c::on)),
                call(c -> s.CreateRePlayHandle(1, QYSession.REPLAY_TYPE_CLOUD, c::on)))) {
            assertNotNull(view[1]);
        }
        // An unknown device gives its own id and a null view, because CreateView passes no result
        // code.
        assertArrayEquals(new Object[] {9, null}, call(c -> s.CreateView(9, c::on)));
        ok(c -> s.CreateWatchVideoConferencing("room1", 0, "meet1", "admin", "admin123", 0, c::on));
        // A wrong conference password gives -2.
        assertEquals(-2, call(c -> s.CreateWatchVideoConferencing("room1", 0, "x", "admin", "admin123", 0, c::on))[0]);
        // CreateDeviceView echoes the call type it was given.
        assertEquals(3, QYSDKTest.<QYDevice>ok(c -> s.CreateDeviceView(3, c::on)).getCallType());
        // A call to a device that has not logged in is refused with -2.
        assertEquals(-2, call(c -> s.Call("860000000000001", new byte[] {1}, c::on))[0]);
        ok(c -> connect(QYSDK.CreateQYDeviceSession(RuntimeEnvironment.getApplication())).DeviceLogin("cam1", c::on));
        // Once that device logs in on its own session, the call's data comes back unchanged.
        assertArrayEquals(new byte[] {1}, (byte[]) ok(c -> s.Call("860000000000001", new byte[] {1}, c::on)));
    }

    @Test
    public void settingsReadBackPerDeviceAndAQualityOutsideTheListChangesNothing() {
        ok(c -> s.SetVideoQuality(1, QYSession.QY_VQ_HIGHT, c::on));
        // A quality that is not in the device's list is refused with -2 and leaves the stored
        // quality as it was set above.
        assertArrayEquals(new Object[] {-2}, call(c -> s.SetVideoQuality(1, QYSession.QY_VQ_SUPPER, c::on)));
        // The arguments are device id 1, current quality 3 and the allowed list 1, 2, 3.
        assertArrayEquals(new Object[] {1, 3, Arrays.asList(1, 2, 3)}, call(c -> s.GetVideoQuality(1, c::on)));
        ok(c -> s.SetVideoOrientation(1, QYSession.QY_VQ_VERTICAL, c::on));
        QYVideoOrientation orientation = ok(c -> s.GetVideoOrientation(1, c::on));
        QYOSDInfo osd = new QYOSDInfo();
        osd.setOsdText("Yard");
        ok(c -> s.SetOSDInfo(1, osd, c::on));
        QYOSDInfo one = ok(c -> s.GetOSDInfo(1, c::on));
        QYOSDInfo two = ok(c -> s.GetOSDInfo(2, c::on));
        // Orientation and OSD text read back per device: device 1 shows the text just set, while
        // device 2 keeps the text from the data file.
        assertEquals("1 Yard Bot", orientation.getValue() + " " + one.getOsdText() + " " + two.getOsdText());
    }

    @Test
    public void stateComesFromThePlatformAndACaptureIsSavedWhereItCanBe() throws Exception {
        // QueryDevRunStatusInfo passes the device id first and no result code, so ok cannot be
        // used and the info is taken from position 1.
        QYDevRunStatusInfo run = (QYDevRunStatusInfo) call(c -> s.QueryDevRunStatusInfo(1, c::on))[1];
        QYDeviceDiskInfo disk = ok(c -> s.GetDeviceDiskInfo(1, c::on));
        QYPTZConfig ptz = ok(c -> s.GetChanelPTZConfig(1, c::on));
        assertEquals("86400 21000 PELCO-D", run.getRunTime() + " " + disk.getFree() + " " + ptz.getProtocol());
        File image = File.createTempFile("capture", ".ppm");
        ok(c -> s.GetDeviceCapture(2, image.getPath(), c::on));
        // The saved file begins with the image bytes the server sent.
        assertEquals("P6\n2 2\n255\n\2", new String(Files.readAllBytes(image.toPath())).substring(0, 12));
        // A path under a regular file cannot be opened, so the write step turns the success into
        // -1.
        assertArrayEquals(new Object[] {-1}, call(c -> s.GetDeviceCapture(2, image + "/x", c::on)));
    }

    @Test
    public void plansSwitchesAndConfigsReadBackPerChannel() {
        QYSetChannelRecordPan plan = new QYSetChannelRecordPan();
        plan.setChID(2);
        ok(c -> s.SetChannelRecordPlan(1, plan, c::on));
        assertEquals(2, QYSDKTest.<QYSetChannelRecordPan>ok(c -> s.QueryChannelRecordPlan(1, c::on)).getChID());
        ok(c -> s.SetCloudOrDevRecordPlan(1, plan, c::on));
        assertNotNull(ok(c -> s.QueryChannelCloudRecordStatus(1, 2, c::on)));
        // Channel 1 has no cloud status, so the reply data is null and ok returns null.
        assertNull(ok(c -> s.QueryChannelCloudRecordStatus(1, 1, c::on)));
        ok(c -> s.SetRecordSwitch(1, 2, 1, c::on));
        ok(c -> s.SetRecordSwitchTime(1, 2, 0, c::on));
        // The switch state comes back as the result: 1 for channel 2, which was just switched, and
        // 0 for channel 1, which was not.
        assertArrayEquals(new Object[] {1}, call(c -> s.GetChannelRecordStatus(1, 2, c::on)));
        assertArrayEquals(new Object[] {0}, call(c -> s.GetChannelRecordStatus(1, 1, c::on)));
        QYRecordConfig config = new QYRecordConfig();
        config.setDuration(30);
        ok(c -> s.SetChannelRecordConfig(1, config, c::on));
        assertEquals(30, QYSDKTest.<QYRecordConfig>ok(c -> s.GetChannelRecordConfig(1, c::on)).getDuration());
        assertArrayEquals(new Object[] {1, 1}, call(c -> s.QueryRecordStatus(1, c::on)));
        // For an unknown device both arguments repeat the error code.
        assertArrayEquals(new Object[] {-2, -2}, call(c -> s.QueryRecordStatus(9, c::on)));
    }

    @Test
    public void recordsAreIndexedByDayAndDeletedOnceInTheCloudOrLocally() throws Exception {
        QYDaysIndex days = ok(c -> s.GetStoreFileListDayIndex(1, 2026, 3, QYSession.REPLAY_TYPE_CLOUD, c::on));
        // Days 1 and 15 hold cloud records in the data file.
        assertEquals(Arrays.asList(1, 15), days.getDays());
        File local = File.createTempFile("replay", ".mp4");
        s.SetLocalRePlayPath(local.getParent());
        // Each pair is a playback type and a file name: first a cloud record held by the server,
        // then the temp file in the local directory. Each file deletes once, and a second delete
        // gives -2.
        for (String[] file : new String[][] {{"1", "gate-0301.mp4"}, {"2", local.getName()}}) {
            ok(c -> s.DeleteRecordFile(1, Integer.parseInt(file[0]), "1", file[1], c::on));
            assertEquals(-2, call(c -> s.DeleteRecordFile(1, Integer.parseInt(file[0]), "1", file[1], c::on))[0]);
        }
        ok(c -> s.SetAreraTiemInfo(1, 1, "08:00-18:00", 7, c::on));
        // Device 9 is unknown, so the request gives -2.
        assertEquals(-2, call(c -> s.SetAreraTiemInfo(9, 1, "08:00-18:00", 7, c::on))[0]);
    }

    @Test
    public void aRaisedAlarmReachesTheDelegateAndTheListAndConfigsReadBackPerChannel() throws Exception {
        QYAlarmConfig config = new QYAlarmConfig();
        config.setType(QYSession.ALARM_VIDEO_COVER);
        ok(c -> s.SetAlarmConfig(1, 2, config, c::on));
        // The alarm type reads back for channel 2; channel 1 has none, so its data is null.
        assertEquals(1, QYSDKTest.<QYAlarmConfig>ok(c -> s.GetAlarmConfig(1, 2, c::on)).getType());
        assertNull(ok(c -> s.GetAlarmConfig(1, 1, c::on)));
        Calls events = new Calls();
        s.SetEventDelegate(events);
        // Each console line makes the server send an Alarm event with device, channel and type,
        // here device 1, channel 2, type 1, then device 1, channel 1, type 0.
        console.write("alarm 1 2 1\nalarm 1 1 0\n");
        console.flush();
        QYAlarmList alarm = (QYAlarmList) events.next()[0];
        assertEquals("1 2 1", alarm.getDevID() + " " + alarm.getChID() + " " + alarm.getType());
        // Consumes the second alarm's event.
        events.next();
        // Page 2 with size 1 holds the second alarm raised, whose type is 0.
        assertEquals(0, QYSDKTest.<ArrayList<QYAlarmList>>ok(c -> s.GetAlarmList(1, 2, 1, c::on)).get(0).getType());
    }
}
