/*
 * A channel's record plan: channel id, type and enable flag. It is the data of both plan setters
 * and the reply to both plan queries.
 */
package com.evmevex.qysdk;

public class QYSetChannelRecordPan
{
	private int chID;
	private int type;
	private int enable;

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
	public int getEnable() {
		return enable;
	}
	public void setEnable(int enable) {
		this.enable = enable;
	}
}
