/*
 * The nick name and phone that QYSDK_Set_User_Info sends as data; the test sets only the nick
 * name.
 */
package com.evmevex.qysdk;

public class QYSetUserInfoModel
{
	private String nick_name;
	private String phone;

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
