/*
 * A device id with a call type, the data CreateDeviceView hands back; the test expects the call
 * type to echo the one requested.
 */
package com.evmevex.qysdk;

public class QYDevice
{
	private long deviceId;
	private int callType;

	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	public int getCallType() {
		return callType;
	}
	public void setCallType(int callType) {
		this.callType = callType;
	}
}
