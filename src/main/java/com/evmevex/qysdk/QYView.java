/*
 * The view id that CreateView and the other handle requests return.
 */
package com.evmevex.qysdk;

public class QYView
{
	private int viewId;

	public int getViewId() {
		return viewId;
	}
	public void setViewId(int viewId) {
		this.viewId = viewId;
	}
}
