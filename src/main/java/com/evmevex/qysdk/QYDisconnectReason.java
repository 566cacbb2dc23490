/*
 * The text handed to onDisConnect when a session's reader thread ends.
 */
package com.evmevex.qysdk;

public class QYDisconnectReason
{
	private String reason;

	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
}
