/*
 * The reply to QYSDK_Set_User_Info, which holds only a response code and message.
 */
package com.evmevex.qysdk;

public class QYResSetUserInfoModel
{
	private QYResponseModel response;

	public QYResponseModel getResponse() {
		return response;
	}
	public void setResponse(QYResponseModel response) {
		this.response = response;
	}
}
