/*
 * One entry of the GetDeviceList reply: device id, name, status and type. Gson fills it from a
 * list whose element type QYSessionImplement builds with listOf, so the field names must match the
 * reply's keys.
 */
package com.evmevex.qysdk;

public class QYDeviceInfo
{
	private long deviceId;
	private String deviceName;
	private int status;
	private int type;

	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
