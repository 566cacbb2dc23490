/*
 * A channel's PTZ protocol name and address, the data GetChanelPTZConfig passes to its callback.
 */
package com.evmevex.qysdk;

public class QYPTZConfig
{
	private String protocol;
	private int address;

	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public int getAddress() {
		return address;
	}
	public void setAddress(int address) {
		this.address = address;
	}
}
