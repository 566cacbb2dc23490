/*
 * A device's status code and run time, the data QueryDevRunStatusInfo passes to its callback.
 */
package com.evmevex.qysdk;

public class QYDevRunStatusInfo
{
	private int status;
	private long runTime;

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public long getRunTime() {
		return runTime;
	}
	public void setRunTime(long runTime) {
		this.runTime = runTime;
	}
}
