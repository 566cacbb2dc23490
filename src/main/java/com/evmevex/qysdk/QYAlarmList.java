/*
 * One alarm with its device, channel, type and time, delivered as the data of an Alarm event to
 * the delegate's onAlarm and as the list entries GetAlarmList returns.
 */
package com.evmevex.qysdk;

public class QYAlarmList
{
	private long devID;
	private int chID;
	private int type;
	private String time;

	public long getDevID() {
		return devID;
	}
	public void setDevID(long devID) {
		this.devID = devID;
	}
	public int getChID() {
		return chID;
	}
	public void setChID(int chID) {
		this.chID = chID;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
