/*
 * The days of a month that hold records, as returned by GetStoreFileListDayIndex.
 */
package com.evmevex.qysdk;

import java.util.ArrayList;

public class QYDaysIndex
{
	private ArrayList<Integer> days;

	public ArrayList<Integer> getDays() {
		return days;
	}
	public void setDays(ArrayList<Integer> days) {
		this.days = days;
	}
}
