/*
 * Declares the app-facing session API: device and viewer login, device and channel queries, live,
 * replay and talk views, recording plans and switches, video quality, orientation, OSD, PTZ,
 * alarms, viewer rights, and account and device management. Most request methods return void and
 * deliver their outcome later through a one-method callback interface declared next to them,
 * usually with an int result or errorCode first. Events that are not answers to a request go to
 * the delegates set with SetEventDelegate and SetDeviceEventDelegate.
 */
package com.evmevex.qysdk;

import java.util.ArrayList;

public interface QYSession {
    public interface OnDeviceLogin {
        public void on(int result);
    }
    /**
     * Only a password is sent here, whereas ViewerLogin also takes a user name; the outcome is a
     * bare int code.
     */
    void DeviceLogin(String password, OnDeviceLogin onDeviceLogin);

    public interface OnGetDeviceList {
        public void on(int result, ArrayList<QYDeviceInfo> deviceInfos);
    }
    /**
     * status and type are passed as plain ints, and the device list arrives together with the
     * result code in one callback.
     */
    void GetDeviceList(int status, int type, OnGetDeviceList onGetDeviceList);

    public interface OnViewerLogin {
        public void on(int result, QYLoginReturnInfo returnInfo);
    }
    void ViewerLogin(String userName, String password, OnViewerLogin onViewerLogin);

    public interface OnCreateView {
        public void on(int deviceId, QYView view);
    }
    /**
     * Interface fields are implicitly public static final, so these quality codes 1 to 4 are
     * inlined into callers at compile time, and renumbering them requires every caller to be
     * rebuilt. The ability_fenBianLv note in QYRoleAuth numbers the same four modes 1 to 4 and
     * adds 0 for automatic.
     */
    int QY_VQ_LOWER = 0x0001;             // 流畅模式
    int QY_VQ_STANDER = 0x0002;         // 标清模式
    int QY_VQ_HIGHT = 0x0003;              // 高清模式
    int QY_VQ_SUPPER = 0x0004;           // 超清模式
    /**
     * The QYView is not returned from this call; the caller gets it only when OnCreateView fires,
     * paired with the device id.
     */
    public void CreateView(long deviceId, OnCreateView onCreateView);
    public void CreateRePlayHandle(long deviceId, int playbackType, OnCreateView onCreateView);
    /**
     * CreateView, CreateRePlayHandle and CreateTalkHandle share OnCreateView, so one handler type
     * can serve all three; only replay adds a playbackType.
     */
    public void CreateTalkHandle(long deviceId, OnCreateView onCreateView);

    public interface OnQueryDevRunStatusInfo {
        public void on(int deviceId, QYDevRunStatusInfo devRunStatusInfo);
    }
    public void QueryDevRunStatusInfo(long deviceId, OnQueryDevRunStatusInfo onQueryDevRunStatusInfo);

    public interface OnDeleteRecordFile {
        public void on(int result);
    }
    /**
     * Replay source codes 1 to 3, declared beside DeleteRecordFile, whose playbackType parameter,
     * like CreateRePlayHandle's, is a plain int.
     */
    public static final int REPLAY_TYPE_CLOUD = 0x0001;
    public static final int REPLAY_TYPE_LOCAL = 0x0002;
    public static final int REPLAY_TYPE_DEVICE = 0x0003;
    /**
     * The channel goes in as a String here, while the record status and record switch calls take
     * an int chID.
     */
    public void DeleteRecordFile(long deviceId, int playbackType, String chID, String fileName, final OnDeleteRecordFile onDeleteRecordFile);

    public interface OnCall {
        public void on(int result, byte[] callID);
    }
    /**
     * The call id goes in as a String and comes back in OnCall as a byte array, next to the int
     * result.
     */
    public void Call(String callID, byte[] callData, final OnCall onCall);

    public interface OnCreateDeviceView {
        public void on(int result, QYDevice qyDevice);
    }
    /**
     * Takes no device id, only a callType; the QYDevice arrives with the result in the callback.
     */
    public void CreateDeviceView(int callType, final OnCreateDeviceView onCreateDeviceView);

    public interface OnQueryRecordStatus {
        /**
         * Reports only the two int values, with no separate result code.
         */
        public void on(int isUsing, int isSDCardExisted);
    }
    public void QueryRecordStatus(long deviceId, OnQueryRecordStatus onQueryRecordStatus);

    public interface OnQueryChannelCloudRecordStatus {
        public void on(int result, QYSetChannelRecordPan setPlan);
    }
    /**
     * A per-channel query with an int chID; the plan comes back as a QYSetChannelRecordPan, the
     * same type that SetChannelRecordPlan sends.
     */
    public void QueryChannelCloudRecordStatus(long deviceId, int chID, OnQueryChannelCloudRecordStatus onQueryChannelCloudRecordStatus);

    public interface OnGetChannelRecordStatus {
        public void on(int result);
    }
    public void GetChannelRecordStatus(long deviceId, int chID, OnGetChannelRecordStatus onGetChannelRecordStatus);

    public interface OnSetChannelRecordPlan {
        public void on(int result);
    }
    public void SetChannelRecordPlan(long deviceId,final QYSetChannelRecordPan qySetChannelRecordPan, OnSetChannelRecordPlan onSetChannelRecordPlan);

    public interface OnQueryChannelRecordPlan {
        public void on(int result, QYSetChannelRecordPan setPlan);
    }
    public void QueryChannelRecordPlan(long deviceId, OnQueryChannelRecordPlan onQueryChannelRecordPlan);


    public interface OnGetVideoQuality {
        public void on(int deviceId, int currentQuality, ArrayList<Integer> qualityList);
    }
    public void GetVideoQuality(long deviceId, OnGetVideoQuality onGetVideoQuality);

    public interface OnSetVideoQuality {
        public void on(int result);
    }
    /**
     * A final modifier on an interface method's parameter binds no implementation, so
     * implementations may drop it or add it freely.
     */
    public void SetVideoQuality(long deviceId, final int type, OnSetVideoQuality onSetVideoQuality);

    /**
     * These orientation codes reuse the QY_VQ_ prefix, and QY_VQ_VERTICAL has the same value 1 as
     * QY_VQ_LOWER, so only the constant's name shows which setting is meant.
     */
    int QY_VQ_HORIZONTAL = 0x0000;
    int QY_VQ_VERTICAL = 0x0001;

    public interface OnGetVideoOrientation {
        public void on(int result, QYVideoOrientation videoOrientation);
    }
    public void GetVideoOrientation(long deviceId, OnGetVideoOrientation onGetVideoOrientation);

    public interface OnSetVideoOrientation {
        public void on(int result);
    }
    public void SetVideoOrientation(long deviceId, final int value, OnSetVideoOrientation onSetVideoOrientation);

    public interface OnGetOSDInfo {
        public void on(int result, QYOSDInfo osdInfo);
    }
    /**
     * GetOSDInfo yields a QYOSDInfo and SetOSDInfo takes one, so a read, edit and write round trip
     * uses the same object type.
     */
    public void GetOSDInfo(long deviceId,OnGetOSDInfo onGetOSDInfo);

    public interface OnSetOSDInfo {
        public void on(int result);
    }
    public void SetOSDInfo(long deviceId, QYOSDInfo osdInfo,OnSetOSDInfo onSetOSDInfo);

    public interface OnGetDeviceCapture {
        public void on(int result);
    }
    /**
     * Only an int result comes back; the caller supplies savePath, and the callback carries no
     * image data.
     */
    public void GetDeviceCapture(long deviceId, String savePath,OnGetDeviceCapture onGetDeviceCapture);


    public interface OnGetChanelPTZConfig {
        public void on(int result, QYPTZConfig ptzConfig);
    }
    /**
     * Takes only a device id, with no channel, and returns the PTZ settings as a single
     * QYPTZConfig.
     */
    public void GetChanelPTZConfig(long deviceId, OnGetChanelPTZConfig onGetChanelPTZConfig);

    public interface OnGetDeviceDiskInfo {
        public void on(int result, QYDeviceDiskInfo diskInfo);

    }
    public void GetDeviceDiskInfo(long deviceId, OnGetDeviceDiskInfo onGetDeviceDiskInfo);

    public interface OnSetChannelDevRecordPlan {
        public void on(int type);
    }
    /**
     * Sends the same plan type as SetChannelRecordPlan, but its callback reports an int named type
     * rather than result.
     */
    public void SetCloudOrDevRecordPlan(long deviceId, QYSetChannelRecordPan plan, OnSetChannelDevRecordPlan onSetChannelDevRecordPlan);

    public interface OnSetRecordSwitchTime {
        public void on(int result);
    }
    public void SetRecordSwitchTime(long devID, int chID, int type, final OnSetRecordSwitchTime onSetRecordSwitchTime);

    public interface OnSetRecordSwitch {
        public void on(int result);
    }
    /**
     * Takes the same parameters as SetRecordSwitchTime; the two differ only in method name and
     * callback type.
     */
    public void SetRecordSwitch(long devID, int chID, int type, final OnSetRecordSwitch onSetRecordSwitch);

    public interface OnGetChannelRecordConfig {
        public void on(int result, QYRecordConfig recordConfig);
    }
    public void GetChannelRecordConfig(long devID, OnGetChannelRecordConfig onGetChannelRecordConfig);

    /**
     * ALARM_MOTION_DETECT shares the value 0 with QY_VQ_HORIZONTAL, and ALARM_VIDEO_COVER shares 1
     * with QY_VQ_LOWER and QY_VQ_VERTICAL, so a value alone does not tell which kind of code it
     * is.
     */
    int ALARM_MOTION_DETECT = 0x0000;
    int ALARM_VIDEO_COVER = 0x0001;

    public interface OnGetAlarmConfig {
        public void on(int result, QYAlarmConfig alarmConfig);
    }
    public void GetAlarmConfig(long devID, int chID, OnGetAlarmConfig onGetAlarmConfig);

    public interface OnSetAlarmConfig {
        public void on(int result);
    }
    /**
     * Alarm config is read and written per device and int chID, and the setter takes the same
     * QYAlarmConfig type that the getter returns.
     */
    public void SetAlarmConfig(long devID, int chID, QYAlarmConfig alarmConfig, OnSetAlarmConfig onSetAlarmConfig);

    public interface OnSetChannelRecordConfig {
        public void on(int result);
    }
    public void SetChannelRecordConfig(long devID, QYRecordConfig qySetChannelRecordConfig, OnSetChannelRecordConfig onSetChannelRecordConfig);

    public interface OnGetViewerAuth {
        public void on(int result, QYRoleAuth roleAuth);
    }
    /**
     * Takes only the callback; a QYRoleAuth built by its own constructor starts every ability
     * string at "0" and fills 20 function slots.
     */
    public void GetViewerAuth(OnGetViewerAuth onGetViewerAuth);

    public interface OnGetStoreFileListDayIndex {
        public void on(int result, QYDaysIndex daysIndex);
    }
    /**
     * year and month are passed as separate ints, and the index for that month comes back as a
     * QYDaysIndex.
     */
    public void GetStoreFileListDayIndex(long devID, int year, int month, int type, OnGetStoreFileListDayIndex onGetStoreFileListDayIndex);

    public interface OnGetAlarmList {
        public void on(int result, ArrayList<QYAlarmList> alarmLists);
    }
    /**
     * Results are paged by pageNum and pageSize, and each page's alarms come back as an ArrayList
     * of QYAlarmList.
     */
    public void GetAlarmList(long devID, int pageNum, int pageSize, OnGetAlarmList onGetAlarmList);

    public interface OnGetChannelList {
        public void on(int result, ArrayList<QYChannelInfo> channelInfos);
    }
    public void GetChannelList(long devID, OnGetChannelList onGetChannelList);

    public interface OnCreateWatchVideoConferencing {
        public void on(int result, QYView qyView);
    }
    /**
     * result is an input parameter here, not the outcome; the outcome and the QYView arrive
     * through the callback.
     */
    public void CreateWatchVideoConferencing(String conferenceID, int createType,
                                             String conferencePassword,String userName,
                                             String userPassWord, int result, OnCreateWatchVideoConferencing onCreateWatchVideoConferencing);

    /**
     * 添设备
     * @param qYAddDevModel
     */
    public interface OnQYSDK_AddDev {
        public void on(int errorCode, QYResAddDevModel qyResAddDevModel);
    }

    /**
     * The QYSDK_ calls share one shape: a request model or ids go in, and the callback gets an int
     * errorCode plus either a QYResponseModel or a result model that wraps one.
     */
    public void QYSDK_Add_Device(QYAddDevModel qYAddDevModel, OnQYSDK_AddDev onQYSDK_AddDev);

    /**
     * 删除设备
     * @param devId
     */
    public interface OnQYSDK_DelDev {
        public void on(int errorCode, QYResponseModel response);
    }
    public void QYSDK_Delete_Device(long devId, OnQYSDK_DelDev onQYSDK_DelDev);

    /**
     * 	修改设备信息
     * @param qYModifyDevInfoModel
     */
    public interface OnQYSDK_ModifyDevInfo {
        public void on(int errorCode, QYResponseModel response);
    }
    public void QYSDK_Update_Device_Info(QYModifyDevInfoModel qYModifyDevInfoModel, OnQYSDK_ModifyDevInfo onQYSDK_ModifyDevInfo);

    /**
     * 获取设备列表
     * @param page
     * @param pageSize
     */
    public interface OnQYSDK_GetAllList {
        public void on(int errorCode, QYResAllDevModel qyResAllDevModel);
    }
    /**
     * page and pageSize together choose the slice, and the devices arrive in the list held by
     * QYResAllDevModel.
     */
    public void QYSDK_Get_All_DeviceList(int page, int pageSize, OnQYSDK_GetAllList onGetAllList);

    /**
     * 获取设备下的通道列表
     * @param devId
     */
    public interface OnQYSDK_GetChnList {
        public void on(int errorCode, QYResDevInChnModel qyResDevInChnModel);
    }
    public void QYSDK_Get_DeviceList_into_ChannelList(long devId, OnQYSDK_GetChnList onQYSDK_GetChnList);

    /**
     * 获取设备类型列表
     */
    public interface OnQYSDK_GetDevTypeList {
        public void on(int errorCode, QYResDevTypeModel qyResDevTypeModel);
    }

    public void QYSDK_Get_DevType_List(OnQYSDK_GetDevTypeList onQYSDK_GetDevTypeList);

    /**
     * 根据设备id获取接入设备类型
     */
    public interface OnQYSDK_GetDevTypeByDevid {
        public void on(int errorCode, QYResDevTypeNumModel qyResDevTypeNumModel);
    }

    /**
     * Looks up one device's type; the answer is the int dtid held in QYResDevTypeNumModel.
     */
    public void QYSDK_DevNum_Get_DevType(long devId, OnQYSDK_GetDevTypeByDevid onGetDevTypeByDevid);

    /**
     * 获取自己的用户信息
     */
    public interface OnQYSDK_UserInfo {
        public void on(int errorCode, QYResGetUserInfoModel qyResGetUserInfoModel);
    }
    public void QYSDK_Get_User_Info(OnQYSDK_UserInfo onQYSDK_UserInfo);

    /**
     * 获取所有用户属组层级树
     */
    public interface OnQYSDK_GetOranize {
        public void on(int errorCode, QYResGetOrganModel qyResGetOrganModel);
    }
    /**
     * targetUser and targetType are plain ints, and the tree arrives as the list of QYTreeModel
     * nodes in QYResGetOrganModel.
     */
    public void QYSDK_Get_Organized_Tree(int targetUser, int targetType, OnQYSDK_GetOranize onQYSDK_GetOranize);

    /**
     * 设置个人用户信息
     */
    public interface OnQYSDK_SetUserInfo {
        public void on(int errorCode, QYResSetUserInfoModel qyResSetUserInfoModel);
    }

    public void QYSDK_Set_User_Info(QYSetUserInfoModel qySetUserInfoModel, OnQYSDK_SetUserInfo onQYSDK_SetUserInfo);

    /**
     * 获取设备序列号
     * @param devId
     */
    public interface OnQYSDK_GetDevSeri {
        public void on(int errorCode, QYResGetDevSeriModel qyResGetDevSeriModel);
    }
    /**
     * Takes a list of device ids and answers with QYResGetDevSeriModel, whose dev_id is also a
     * list of Long.
     */
    public void QYSDK_Serial_Get_Device_Serial(ArrayList<Long> devId, OnQYSDK_GetDevSeri onGetDevSeri);

    /**
     * 用户登录
     * @param qyLoginModel
     */
    public interface OnQYSDK_Login {
        public void on(int errorCode, QYResLoginModel qyResLoginModel);
    }
    public void QYSDK_Login(QYLoginModel qyLoginModel, OnQYSDK_Login onQYSDK_Login);
    /**
     * 登录平台
     * @param host
     * @param port
     * @return
     */
    public int SetServer(String host, int port);

    /**
     * 设置区域时间
     * @param devID
     * @param areaID
     * @param detailList
     * @param callBackId
     */
    public void SetAreraTiemInfo(long devID, int areaID, String detailList, int callBackId, QYSession.OnSetAreraTiemInfo callBack);
    /**
     * This callback interface follows SetAreraTiemInfo instead of preceding it, and that method
     * also takes a separate int callBackId besides the callback.
     */
    public interface OnSetAreraTiemInfo {
        void on(int result);
    }

    /**
     * Takes a path and returns nothing, with no callback.
     */
    public void SetLocalRePlayPath(String localRePlayPath);
    /**
     * 释放接口
     */
    public void Release();

    /**
     * Unlike SetServer, this returns void, so no status code is available.
     */
    public void SetServerProxy(String host, int port);
    /**
     * 获取会话
     */
    public QYMind GetMind();
    /**
     * 获取会话
     */
    public QYSessionEx GetSesionEx();
    /**
     * 事件监听
     */
    public void SetEventDelegate(QYSessionDelegate callback);

    /**
     * Sets the device-side delegate, which is separate from the QYSessionDelegate set by
     * SetEventDelegate.
     */
    public void SetDeviceEventDelegate(QYSessionDeviceDelegate deviceCallback);
}
