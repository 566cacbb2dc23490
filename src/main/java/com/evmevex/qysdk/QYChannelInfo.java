/*
 * One channel's id and name, as GetChannelList lists them for a device.
 */
package com.evmevex.qysdk;

public class QYChannelInfo
{
	private int chID;
	private String chName;

	public int getChID() {
		return chID;
	}
	public void setChID(int chID) {
		this.chID = chID;
	}
	public String getChName() {
		return chName;
	}
	public void setChName(String chName) {
		this.chName = chName;
	}
}
