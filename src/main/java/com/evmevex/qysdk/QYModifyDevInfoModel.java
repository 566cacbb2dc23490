/*
 * The id and new name of a device, sent as the data of QYSDK_Update_Device_Info to rename it.
 */
package com.evmevex.qysdk;

public class QYModifyDevInfoModel
{
	private long dev_id;
	private String dev_name;

	public long getDev_id() {
		return dev_id;
	}
	public void setDev_id(long dev_id) {
		this.dev_id = dev_id;
	}
	public String getDev_name() {
		return dev_name;
	}
	public void setDev_name(String dev_name) {
		this.dev_name = dev_name;
	}
}
