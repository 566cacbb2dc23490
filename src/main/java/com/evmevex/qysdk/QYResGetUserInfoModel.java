/*
 * The reply to QYSDK_Get_User_Info: a nested response code and message, plus the account's user
 * name, nick name and phone. Gson fills each field from the reply key with the same snake_case
 * name, so renaming a field breaks that mapping.
 */
package com.evmevex.qysdk;

public class QYResGetUserInfoModel
{
	private QYResponseModel response;
	private String user_name;
	private String nick_name;
	private String phone;

	public QYResponseModel getResponse() {
		return response;
	}
	public void setResponse(QYResponseModel response) {
		this.response = response;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
