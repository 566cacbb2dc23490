/*
 * A device's total and free disk figures, which Gson fills from the data of the GetDeviceDiskInfo
 * reply.
 */
package com.evmevex.qysdk;

public class QYDeviceDiskInfo
{
	private long total;
	private long free;

	public long getTotal() {
		return total;
	}
	public void setTotal(long total) {
		this.total = total;
	}
	public long getFree() {
		return free;
	}
	public void setFree(long free) {
		this.free = free;
	}
}
