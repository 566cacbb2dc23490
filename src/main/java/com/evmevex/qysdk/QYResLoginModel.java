/*
 * The reply to QYSDK_Login: a response object and the user id, which the test expects to equal the
 * one ViewerLogin returns.
 */
package com.evmevex.qysdk;

public class QYResLoginModel
{
	private QYResponseModel response;
	private long user_id;

	public QYResponseModel getResponse() {
		return response;
	}
	public void setResponse(QYResponseModel response) {
		this.response = response;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
}
