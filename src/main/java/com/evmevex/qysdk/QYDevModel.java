/*
 * One device's id, name and type id, as QYSDK_Get_All_DeviceList lists them; Gson fills each field
 * from the reply key with the same snake_case name.
 */
package com.evmevex.qysdk;

public class QYDevModel
{
	private long dev_id;
	private String dev_name;
	private int dtid;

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
	public int getDtid() {
		return dtid;
	}
	public void setDtid(int dtid) {
		this.dtid = dtid;
	}
}
