/*
 * Turns each public method into a numbered JSON request and routes the numbered reply back to the
 * caller's callback. ask registers the callback in pending under a fresh id before it queues the
 * write, and the reader thread started by connect removes the callback when a line with that id
 * arrives, so each callback fires at most once. Callbacks therefore run on the reader thread, or
 * at once on the caller's thread when there is no connection, or on the sender thread when a write
 * fails. The writer field acts as the shared switch: connect sets it, and both the end of read and
 * Release clear it, so later requests answer -1 at once.
 */
package com.evmevex.qysdk.implement;

import android.content.Context;

import com.evmevex.qysdk.*;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Client side of the platform protocol, a JSON object a line over TCP: one sender thread connects and
 * writes; a reader thread hands replies to their callbacks and events to the delegate.
 */
public class QYSessionImplement implements QYSession, QYMind, QYSessionEx {
    /**
     * Shared by every session and thread; Gson instances are thread-safe, so one is enough.
     */
    private static final Gson gson = new Gson();
    private final Context context;
    /**
     * The only thread that connects, writes and closes the socket, so those steps run in the order
     * they were queued and two writes never interleave.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Callbacks still waiting for a reply, keyed by request id. Callers add to it, the sender
     * thread and the reader thread remove from it, so it must be concurrent; each id is removed by
     * whichever of reply or write failure comes first.
     */
    private final Map<Integer, Reply<JsonElement>> pending = new ConcurrentHashMap<>();
    /**
     * Request ids start at 1 and grow by one with each request of this session.
     */
    private final AtomicInteger lastId = new AtomicInteger();
    /**
     * Kept so that Release can close the connection on the sender thread.
     */
    private volatile Socket socket;
    /**
     * Volatile because the sender and reader threads change it while callers read it; null means
     * not connected.
     */
    private volatile Writer writer;
    /**
     * The reader reads this once per incoming line, so a new delegate takes effect from the next
     * line.
     */
    private volatile QYSessionDelegate delegate;
    private QYSessionDeviceDelegate deviceDelegate;
    /**
     * Used only by the local branch of DeleteRecordFile, and null until SetLocalRePlayPath is
     * called.
     */
    private String localRePlayPath;
    /**
     * Set only by QYDeviceSessionImplement and sent only by DeviceLogin.
     */
    protected String phoneImei;

    /**
     * A result code with typed data; every ask callback is adapted to this shape.
     */
    private interface Reply<T> {
        void on(int result, T data);
    }

    /**
     * A result code alone, for requests whose reply data the caller ignores.
     */
    private interface Done {
        void on(int result);
    }

    public QYSessionImplement(Context context) {
        this.context = context;
    }

    /**
     * Builds ArrayList of the given class as a runtime Type, because a class literal cannot carry
     * a type argument and Gson needs one to fill a typed list.
     */
    private static Type listOf(Class<?> type) {
        return TypeToken.getParameterized(ArrayList.class, type).getType();
    }

    /** Sends cmd with each name and value; the reply's data goes to reply as type. Unconnected: -1. */
    private <T> void ask(String cmd, Type type, Reply<T> reply, Object... params) {
        // Read once, so the whole request uses one writer even if Release or a disconnect clears
        // the field in the meantime.
        Writer w = writer;
        if (w == null) {
            // Answered at once on the calling thread, before any id is taken.
            reply.on(-1, null);
            return;
        }
        int id = lastId.incrementAndGet();
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("cmd", cmd);
        // params alternate name and value, so an odd count runs past the end of the array; for
        // example "deviceId", 7, "chID", 2 adds deviceId 7 and chID 2.
        for (int i = 0; i < params.length; i += 2) {
            // toJsonTree converts each value by its runtime class, so a model becomes a nested
            // object and a byte[] becomes an array of numbers.
            request.add((String) params[i], gson.toJsonTree(params[i + 1]));
        }
        // Registered before the write is queued, so even a fast reply finds its callback. The
        // wrapper converts data to the given type, and data that is missing or JSON null reaches
        // the callback as null.
        pending.put(id, (result, data) -> reply.on(result, data == null || data.isJsonNull() ? null : gson.<T>fromJson(data, type)));
        sender.execute(() -> {
            try {
                // A newline ends each request, one object per line, and the flush sends it now
                // instead of leaving it in the encoder.
                w.write(request + "\n");
                w.flush();
            } catch (IOException e) {
                // Fires only if the reader has not already taken this callback, so the caller
                // never hears back twice.
                if (pending.remove(id) != null) reply.on(-1, null);
            }
        });
    }

    /**
     * Works like ask but drops the data and passes only the result code to done.
     */
    private void tell(String cmd, Done done, Object... params) {
        ask(cmd, JsonElement.class, (int result, JsonElement data) -> done.on(result), params);
    }

    /**
     * Runs on the sender thread through SetServer. It waits at most 5000 ms to connect, then
     * publishes the socket and the writer and starts a reader for this socket, returning 0; any
     * I/O error returns -1.
     */
    private int connect(String host, int port) {
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(host, port), 5000);
            socket = s;
            // Set after the socket is stored, so no request can use the connection before it is
            // fully made.
            writer = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            // The reader gets this socket and not the field, so it stays tied to its own
            // connection.
            new Thread(() -> read(s)).start();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Runs on its own thread for one connection until the stream ends or fails, then reports the
     * disconnect once.
     */
    private void read(Socket s) {
        // Kept when the server closes the stream cleanly; an I/O error replaces it with the
        // exception's message.
        String reason = "connection closed";
        // Leaving this block closes the input stream, and with it the socket.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject message = gson.fromJson(line, JsonObject.class);
                QYSessionDelegate d = delegate;
                // A line without event is a reply: its id picks the callback, which receives its
                // result and data. An id with no waiting callback, because it was already answered
                // or is unknown, is dropped.
                if (!message.has("event")) {
                    Reply<JsonElement> reply = pending.remove(message.get("id").getAsInt());
                    if (reply != null) reply.on(message.get("result").getAsInt(), message.get("data"));
                } else if (d != null && message.get("event").getAsString().equals("DeviceStatus")) {
                    // DeviceStatus carries deviceId and status at the top level of the line, not
                    // under data.
                    d.onDeviceStatus(message.get("deviceId").getAsLong(), message.get("status").getAsInt());
                } else if (d != null && message.get("event").getAsString().equals("Alarm")) {
                    // Alarm carries one QYAlarmList under data.
                    d.onAlarm(gson.fromJson(message.get("data"), QYAlarmList.class));
                }
            }
        } catch (IOException e) {
            reason = e.getMessage();
        }
        // Cleared before the delegate is told, so requests made from inside onDisConnect answer -1
        // at once.
        writer = null;
        QYDisconnectReason disconnectReason = new QYDisconnectReason();
        disconnectReason.setReason(reason);
        QYSessionDelegate d = delegate;
        if (d != null) d.onDisConnect(disconnectReason);
    }

    /**
     * Sends the password together with phoneImei; the callback gets only the result code.
     */
    public void DeviceLogin(String password, OnDeviceLogin onDeviceLogin) {
        tell("DeviceLogin", onDeviceLogin::on, "password", password, "phoneImei", phoneImei);
    }

    /**
     * Filters by status and type; the reply data is a JSON array read as a list of QYDeviceInfo.
     */
    public void GetDeviceList(int status, int type, OnGetDeviceList onGetDeviceList) {
        ask("GetDeviceList", listOf(QYDeviceInfo.class), onGetDeviceList::on, "status", status, "type", type);
    }

    public void ViewerLogin(String userName, String password, OnViewerLogin onViewerLogin) {
        ask("ViewerLogin", QYLoginReturnInfo.class, onViewerLogin::on, "userName", userName, "password", password);
    }

    /**
     * The callback's first argument is deviceId cast to int, and the result code is not passed, so
     * a refused request shows only as a null view; the test gets 9 and null for device 9.
     */
    public void CreateView(long deviceId, OnCreateView onCreateView) {
        ask("CreateView", QYView.class, (int result, QYView view) -> onCreateView.on((int) deviceId, view), "deviceId", deviceId);
    }

    /**
     * Same callback shape as CreateView, with the playback type added to the request.
     */
    public void CreateRePlayHandle(long deviceId, int playbackType, OnCreateView onCreateView) {
        ask("CreateRePlayHandle", QYView.class, (int result, QYView view) -> onCreateView.on((int) deviceId, view),
                "deviceId", deviceId, "playbackType", playbackType);
    }

    /**
     * Same callback shape as CreateView.
     */
    public void CreateTalkHandle(long deviceId, OnCreateView onCreateView) {
        ask("CreateTalkHandle", QYView.class, (int result, QYView view) -> onCreateView.on((int) deviceId, view), "deviceId", deviceId);
    }

    /**
     * As with CreateView, the callback gets deviceId cast to int and the info, which is null on
     * failure, with no result code.
     */
    public void QueryDevRunStatusInfo(long deviceId, OnQueryDevRunStatusInfo onQueryDevRunStatusInfo) {
        ask("QueryDevRunStatusInfo", QYDevRunStatusInfo.class,
                (int result, QYDevRunStatusInfo info) -> onQueryDevRunStatusInfo.on((int) deviceId, info), "deviceId", deviceId);
    }

    /**
     * REPLAY_TYPE_LOCAL never reaches the server: the file is deleted on the calling thread, and
     * the callback gets 0, or -2 when the delete fails, for example because the file is already
     * gone.
     */
    public void DeleteRecordFile(long deviceId, int playbackType, String chID, String fileName, OnDeleteRecordFile onDeleteRecordFile) {
        if (playbackType == REPLAY_TYPE_LOCAL) {
            // With no path set, File uses fileName alone, relative to the working directory.
            onDeleteRecordFile.on(new File(localRePlayPath, fileName).delete() ? 0 : -2);
        } else {
            // Every other playback type asks the server, passing chID as the string it was given.
            tell("DeleteRecordFile", onDeleteRecordFile::on, "deviceId", deviceId, "playbackType", playbackType, "chID", chID, "fileName", fileName);
        }
    }

    /**
     * callData travels as a JSON number array, and the reply data is read back into a byte[].
     */
    public void Call(String callID, byte[] callData, OnCall onCall) {
        ask("Call", byte[].class, onCall::on, "callID", callID, "callData", callData);
    }

    public void CreateDeviceView(int callType, OnCreateDeviceView onCreateDeviceView) {
        ask("CreateDeviceView", QYDevice.class, onCreateDeviceView::on, "callType", callType);
    }

    /**
     * On failure both callback arguments are the result code, for example -2 and -2; on success
     * they are the reply's isUesing and isSDCardExisted numbers, in that order.
     */
    public void QueryRecordStatus(long deviceId, OnQueryRecordStatus onQueryRecordStatus) {
        ask("QueryRecordStatus", JsonObject.class, (int result, JsonObject data) -> {
            if (result != 0) onQueryRecordStatus.on(result, result);
            else onQueryRecordStatus.on(data.get("isUesing").getAsInt(), data.get("isSDCardExisted").getAsInt());
        }, "deviceId", deviceId);
    }

    public void QueryChannelCloudRecordStatus(long deviceId, int chID, OnQueryChannelCloudRecordStatus onQueryChannelCloudRecordStatus) {
        ask("QueryChannelCloudRecordStatus", QYSetChannelRecordPan.class, onQueryChannelCloudRecordStatus::on, "deviceId", deviceId, "chID", chID);
    }

    /**
     * Uses tell, so the callback gets only the reply's result, which the test reads as the
     * channel's record switch: 1 for the switched channel, 0 for the other.
     */
    public void GetChannelRecordStatus(long deviceId, int chID, OnGetChannelRecordStatus onGetChannelRecordStatus) {
        tell("GetChannelRecordStatus", onGetChannelRecordStatus::on, "deviceId", deviceId, "chID", chID);
    }

    public void SetChannelRecordPlan(long deviceId, QYSetChannelRecordPan qySetChannelRecordPan, OnSetChannelRecordPlan onSetChannelRecordPlan) {
        tell("SetChannelRecordPlan", onSetChannelRecordPlan::on, "deviceId", deviceId, "data", qySetChannelRecordPan);
    }

    public void QueryChannelRecordPlan(long deviceId, OnQueryChannelRecordPlan onQueryChannelRecordPlan) {
        ask("QueryChannelRecordPlan", QYSetChannelRecordPan.class, onQueryChannelRecordPlan::on, "deviceId", deviceId);
    }

    /**
     * On success the callback gets deviceId as int, the current quality and the allowed list from
     * qualityList; on failure it gets the result code in the quality position and a null list.
     */
    public void GetVideoQuality(long deviceId, OnGetVideoQuality onGetVideoQuality) {
        ask("GetVideoQuality", JsonObject.class, (int result, JsonObject data) -> {
            if (result != 0) onGetVideoQuality.on((int) deviceId, result, null);
            else onGetVideoQuality.on((int) deviceId, data.get("quality").getAsInt(),
                    gson.<ArrayList<Integer>>fromJson(data.get("qualityList"), listOf(Integer.class)));
        }, "deviceId", deviceId);
    }

    public void SetVideoQuality(long deviceId, int type, OnSetVideoQuality onSetVideoQuality) {
        // The quality goes under data as a bare number, while orientation is wrapped in an object.
        tell("SetVideoQuality", onSetVideoQuality::on, "deviceId", deviceId, "data", type);
    }

    public void GetVideoOrientation(long deviceId, OnGetVideoOrientation onGetVideoOrientation) {
        ask("GetVideoOrientation", QYVideoOrientation.class, onGetVideoOrientation::on, "deviceId", deviceId);
    }

    public void SetVideoOrientation(long deviceId, int value, OnSetVideoOrientation onSetVideoOrientation) {
        // Wrapped so that data is an object with a value field, the same shape GetVideoOrientation
        // reads back.
        QYVideoOrientation orientation = new QYVideoOrientation();
        orientation.setValue(value);
        tell("SetVideoOrientation", onSetVideoOrientation::on, "deviceId", deviceId, "data", orientation);
    }

    public void GetOSDInfo(long deviceId, OnGetOSDInfo onGetOSDInfo) {
        ask("GetOSDInfo", QYOSDInfo.class, onGetOSDInfo::on, "deviceId", deviceId);
    }

    public void SetOSDInfo(long deviceId, QYOSDInfo osdInfo, OnSetOSDInfo onSetOSDInfo) {
        tell("SetOSDInfo", onSetOSDInfo::on, "deviceId", deviceId, "data", osdInfo);
    }

    /**
     * The image bytes arrive as a number array and are written to savePath on the reader thread. A
     * file that cannot be opened or written turns a success into -1, and a failed request passes
     * its own code without touching the file.
     */
    public void GetDeviceCapture(long deviceId, String savePath, OnGetDeviceCapture onGetDeviceCapture) {
        ask("GetDeviceCapture", byte[].class, (int result, byte[] image) -> {
            if (result == 0) {
                // Overwrites any existing file, and the stream closes even when the write fails.
                try (FileOutputStream out = new FileOutputStream(savePath)) {
                    out.write(image);
                } catch (IOException e) {
                    result = -1;
                }
            }
            onGetDeviceCapture.on(result);
        }, "deviceId", deviceId);
    }

    public void GetChanelPTZConfig(long deviceId, OnGetChanelPTZConfig onGetChanelPTZConfig) {
        ask("GetChanelPTZConfig", QYPTZConfig.class, onGetChanelPTZConfig::on, "deviceId", deviceId);
    }

    public void GetDeviceDiskInfo(long deviceId, OnGetDeviceDiskInfo onGetDeviceDiskInfo) {
        ask("GetDeviceDiskInfo", QYDeviceDiskInfo.class, onGetDeviceDiskInfo::on, "deviceId", deviceId);
    }

    public void SetCloudOrDevRecordPlan(long deviceId, QYSetChannelRecordPan plan, OnSetChannelDevRecordPlan onSetChannelDevRecordPlan) {
        tell("SetCloudOrDevRecordPlan", onSetChannelDevRecordPlan::on, "deviceId", deviceId, "data", plan);
    }

    public void SetRecordSwitchTime(long devID, int chID, int type, OnSetRecordSwitchTime onSetRecordSwitchTime) {
        tell("SetRecordSwitchTime", onSetRecordSwitchTime::on, "deviceId", devID, "chID", chID, "data", type);
    }

    public void SetRecordSwitch(long devID, int chID, int type, OnSetRecordSwitch onSetRecordSwitch) {
        tell("SetRecordSwitch", onSetRecordSwitch::on, "deviceId", devID, "chID", chID, "data", type);
    }

    public void GetChannelRecordConfig(long devID, OnGetChannelRecordConfig onGetChannelRecordConfig) {
        ask("GetChannelRecordConfig", QYRecordConfig.class, onGetChannelRecordConfig::on, "deviceId", devID);
    }

    public void GetAlarmConfig(long devID, int chID, OnGetAlarmConfig onGetAlarmConfig) {
        ask("GetAlarmConfig", QYAlarmConfig.class, onGetAlarmConfig::on, "deviceId", devID, "chID", chID);
    }

    public void SetAlarmConfig(long devID, int chID, QYAlarmConfig alarmConfig, OnSetAlarmConfig onSetAlarmConfig) {
        tell("SetAlarmConfig", onSetAlarmConfig::on, "deviceId", devID, "chID", chID, "data", alarmConfig);
    }

    public void SetChannelRecordConfig(long devID, QYRecordConfig qySetChannelRecordConfig, OnSetChannelRecordConfig onSetChannelRecordConfig) {
        tell("SetChannelRecordConfig", onSetChannelRecordConfig::on, "deviceId", devID, "data", qySetChannelRecordConfig);
    }

    /**
     * Sends no parameters; the reply depends on the logged-in user, and the test gets -2 before
     * any login.
     */
    public void GetViewerAuth(OnGetViewerAuth onGetViewerAuth) {
        ask("GetViewerAuth", QYRoleAuth.class, onGetViewerAuth::on);
    }

    public void GetStoreFileListDayIndex(long devID, int year, int month, int type, OnGetStoreFileListDayIndex onGetStoreFileListDayIndex) {
        ask("GetStoreFileListDayIndex", QYDaysIndex.class, onGetStoreFileListDayIndex::on,
                "deviceId", devID, "year", year, "month", month, "type", type);
    }

    /**
     * pageNum and pageSize select one page; for example page 2 with size 1 holds the second entry.
     */
    public void GetAlarmList(long devID, int pageNum, int pageSize, OnGetAlarmList onGetAlarmList) {
        ask("GetAlarmList", listOf(QYAlarmList.class), onGetAlarmList::on, "deviceId", devID, "pageNum", pageNum, "pageSize", pageSize);
    }

    public void GetChannelList(long devID, OnGetChannelList onGetChannelList) {
        ask("GetChannelList", listOf(QYChannelInfo.class), onGetChannelList::on, "deviceId", devID);
    }

    /**
     * result is sent to the server as an ordinary field.
     */
    public void CreateWatchVideoConferencing(String conferenceID, int createType, String conferencePassword, String userName,
                                             String userPassWord, int result, OnCreateWatchVideoConferencing onCreateWatchVideoConferencing) {
        ask("CreateWatchVideoConferencing", QYView.class, onCreateWatchVideoConferencing::on, "conferenceID", conferenceID,
                "createType", createType, "conferencePassword", conferencePassword, "userName", userName,
                "userPassWord", userPassWord, "result", result);
    }

    public void QYSDK_Add_Device(QYAddDevModel qYAddDevModel, OnQYSDK_AddDev onQYSDK_AddDev) {
        ask("QYSDK_Add_Device", QYResAddDevModel.class, onQYSDK_AddDev::on, "data", qYAddDevModel);
    }

    public void QYSDK_Delete_Device(long devId, OnQYSDK_DelDev onQYSDK_DelDev) {
        ask("QYSDK_Delete_Device", QYResponseModel.class, onQYSDK_DelDev::on, "deviceId", devId);
    }

    public void QYSDK_Update_Device_Info(QYModifyDevInfoModel qYModifyDevInfoModel, OnQYSDK_ModifyDevInfo onQYSDK_ModifyDevInfo) {
        ask("QYSDK_Update_Device_Info", QYResponseModel.class, onQYSDK_ModifyDevInfo::on, "data", qYModifyDevInfoModel);
    }

    public void QYSDK_Get_All_DeviceList(int page, int pageSize, OnQYSDK_GetAllList onGetAllList) {
        ask("QYSDK_Get_All_DeviceList", QYResAllDevModel.class, onGetAllList::on, "page", page, "pageSize", pageSize);
    }

    public void QYSDK_Get_DeviceList_into_ChannelList(long devId, OnQYSDK_GetChnList onQYSDK_GetChnList) {
        ask("QYSDK_Get_DeviceList_into_ChannelList", QYResDevInChnModel.class, onQYSDK_GetChnList::on, "deviceId", devId);
    }

    public void QYSDK_Get_DevType_List(OnQYSDK_GetDevTypeList onQYSDK_GetDevTypeList) {
        ask("QYSDK_Get_DevType_List", QYResDevTypeModel.class, onQYSDK_GetDevTypeList::on);
    }

    public void QYSDK_DevNum_Get_DevType(long devId, OnQYSDK_GetDevTypeByDevid onGetDevTypeByDevid) {
        ask("QYSDK_DevNum_Get_DevType", QYResDevTypeNumModel.class, onGetDevTypeByDevid::on, "deviceId", devId);
    }

    public void QYSDK_Get_User_Info(OnQYSDK_UserInfo onQYSDK_UserInfo) {
        ask("QYSDK_Get_User_Info", QYResGetUserInfoModel.class, onQYSDK_UserInfo::on);
    }

    public void QYSDK_Get_Organized_Tree(int targetUser, int targetType, OnQYSDK_GetOranize onQYSDK_GetOranize) {
        ask("QYSDK_Get_Organized_Tree", QYResGetOrganModel.class, onQYSDK_GetOranize::on, "targetUser", targetUser, "targetType", targetType);
    }

    public void QYSDK_Set_User_Info(QYSetUserInfoModel qySetUserInfoModel, OnQYSDK_SetUserInfo onQYSDK_SetUserInfo) {
        ask("QYSDK_Set_User_Info", QYResSetUserInfoModel.class, onQYSDK_SetUserInfo::on, "data", qySetUserInfoModel);
    }

    /**
     * The ids go under deviceId as a JSON array, and the test expects one serial per id in the
     * same order.
     */
    public void QYSDK_Serial_Get_Device_Serial(ArrayList<Long> devId, OnQYSDK_GetDevSeri onGetDevSeri) {
        ask("QYSDK_Serial_Get_Device_Serial", QYResGetDevSeriModel.class, onGetDevSeri::on, "deviceId", devId);
    }

    public void QYSDK_Login(QYLoginModel qyLoginModel, OnQYSDK_Login onQYSDK_Login) {
        // The login model goes under qyLoginModel, not under data as the other models do.
        ask("QYSDK_Login", QYResLoginModel.class, onQYSDK_Login::on, "qyLoginModel", qyLoginModel);
    }

    /**
     * Blocks until the sender thread has tried to connect, which keeps the connect in order with
     * any queued writes. Any failure gives -1, including a task rejected after Release or an
     * interrupted wait.
     */
    public int SetServer(String host, int port) {
        try {
            return sender.submit(() -> connect(host, port)).get();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * detailList goes as one string and callBackId as a plain field; the callback gets only the
     * result.
     */
    public void SetAreraTiemInfo(long devID, int areaID, String detailList, int callBackId, OnSetAreraTiemInfo callBack) {
        tell("SetAreraTiemInfo", callBack::on, "deviceId", devID, "areaID", areaID, "detailList", detailList, "callBackId", callBackId);
    }

    /**
     * Read only by the local branch of DeleteRecordFile and never sent to the server.
     */
    public void SetLocalRePlayPath(String localRePlayPath) {
        this.localRePlayPath = localRePlayPath;
    }

    /**
     * Clearing writer first makes later requests answer -1 without reaching the executor. The
     * close is queued behind any writes already waiting, so those go out first, and closing the
     * socket ends the reader, which then reports onDisConnect. After shutdown no new task is
     * accepted, so a later SetServer gives -1.
     */
    public void Release() {
        writer = null;
        sender.execute(() -> {
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        });
        sender.shutdown();
    }

    /**
     * Connects just as SetServer does but drops its result, so success shows only through later
     * requests.
     */
    public void SetServerProxy(String host, int port) {
        SetServer(host, port);
    }

    /**
     * Returns this session, and so does GetSesionEx; the test checks both with assertSame.
     */
    public QYMind GetMind() {
        return this;
    }

    public QYSessionEx GetSesionEx() {
        return this;
    }

    /**
     * With null, the reader drops events and also skips onDisConnect.
     */
    public void SetEventDelegate(QYSessionDelegate callback) {
        delegate = callback;
    }

    public void SetDeviceEventDelegate(QYSessionDeviceDelegate deviceCallback) {
        deviceDelegate = deviceCallback;
    }
}
