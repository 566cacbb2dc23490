/*
 * Listener for device status, alarm and disconnect events, registered through
 * QYSession.SetEventDelegate.
 */
package com.evmevex.qysdk;

public interface QYSessionDelegate {
    public void onDeviceStatus(long deviceId, int status);//状态回调
    public void onAlarm(QYAlarmList alarmList); //报警回调
    public void onDisConnect(QYDisconnectReason reason);//断开链接
}
