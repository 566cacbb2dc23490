/*
 * One device type, its id and name, as an entry of the QYSDK_Get_DevType_List reply.
 */
package com.evmevex.qysdk;

public class QYDevTypeModel
{
	private int dtid;
	private String dt_name;

	public int getDtid() {
		return dtid;
	}
	public void setDtid(int dtid) {
		this.dtid = dtid;
	}
	public String getDt_name() {
		return dt_name;
	}
	public void setDt_name(String dt_name) {
		this.dt_name = dt_name;
	}
}
