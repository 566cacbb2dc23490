/*
 * User name and password for QYSDK_Login, sent as the request's qyLoginModel object with these
 * snake_case field names as its keys.
 */
package com.evmevex.qysdk;

public class QYLoginModel
{
	private String user_name;
	private String password;

	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
