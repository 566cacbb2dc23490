/*
 * An id, a name and a pid, each a plain field that Gson fills from the reply key of the same name.
 */
package com.evmevex.qysdk;

public class QYTreeModel
{
	private long id;
	private String name;
	private long pid;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getPid() {
		return pid;
	}
	public void setPid(long pid) {
		this.pid = pid;
	}
}
