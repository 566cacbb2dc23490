/*
 * The user id that ViewerLogin passes to its callback on success.
 */
package com.evmevex.qysdk;

public class QYLoginReturnInfo
{
	private long userId;

	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
}
