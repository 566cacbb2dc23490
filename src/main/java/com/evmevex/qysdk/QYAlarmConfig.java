/*
 * Carries a channel's alarm type and enable flag, sent by SetAlarmConfig and read back by
 * GetAlarmConfig.
 */
package com.evmevex.qysdk;

public class QYAlarmConfig
{
	private int type;
	private int enable;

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
