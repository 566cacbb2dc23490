/*
 * Holds the name, serial and type id of a device to add; QYSessionImplement sends the whole object
 * as the data of a QYSDK_Add_Device request.
 */
package com.evmevex.qysdk;

public class QYAddDevModel
{
	private String dev_name;
	private long serial;
	private int dtid;

	public String getDev_name() {
		return dev_name;
	}
	public void setDev_name(String dev_name) {
		this.dev_name = dev_name;
	}
	public long getSerial() {
		return serial;
	}
	public void setSerial(long serial) {
		this.serial = serial;
	}
	public int getDtid() {
		return dtid;
	}
	public void setDtid(int dtid) {
		this.dtid = dtid;
	}
}
