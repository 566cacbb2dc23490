/*
 * One channel entry, id and name, as listed in the reply to QYSDK_Get_DeviceList_into_ChannelList.
 */
package com.evmevex.qysdk;

public class QYChnModel
{
	private int chn_id;
	private String chn_name;

	public int getChn_id() {
		return chn_id;
	}
	public void setChn_id(int chn_id) {
		this.chn_id = chn_id;
	}
	public String getChn_name() {
		return chn_name;
	}
	public void setChn_name(String chn_name) {
		this.chn_name = chn_name;
	}
}
