/*
 * A channel id and record duration, set by SetChannelRecordConfig and read back by
 * GetChannelRecordConfig.
 */
package com.evmevex.qysdk;

public class QYRecordConfig
{
	private int chID;
	private int duration;

	public int getChID() {
		return chID;
	}
	public void setChID(int chID) {
		this.chID = chID;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
}
