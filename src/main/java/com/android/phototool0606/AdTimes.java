/*
 * Reports whether today's local date has reached startTime. arriveTime reads year, month and day
 * from the default Calendar and zero-pads month and day to two digits. It joins them into one
 * yyyymmdd integer and compares that with startTime, logging each step under the "custom" tag.
 */
package com.android.phototool0606;

import android.util.Log;

import java.util.Calendar;

public class AdTimes {
	/**
	 * Uses the same yyyymmdd integer form that arriveTime builds, so a plain integer comparison
	 * orders the dates correctly.
	 */
	public static final int startTime = 20140620;

	public static boolean arriveTime() {
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so one is added to get 1 to 12.
		int currentMonth = c.get(Calendar.MONTH) + 1;
		int currentDay = c.get(Calendar.DAY_OF_MONTH);

		Log.i("custom", "currentYear=" + currentYear);
		Log.i("custom", "currentMonth=" + currentMonth);
		Log.i("custom", "currentDay=" + currentDay);

		boolean arriveTime = true;

		/**
		 * 判断当前的年月日
		 */
		String temp_currentYear = String.valueOf(currentYear);
		Log.i("custom", "temp_currentYear=" + temp_currentYear);
		String temp_currentMonth = String.valueOf(currentMonth);
		Log.i("custom", "before temp_currentMonth=" + temp_currentMonth);
		if (temp_currentMonth.length() == 1) {
			temp_currentMonth = "0" + temp_currentMonth;
			Log.i("custom", "after temp_currentMonth=" + temp_currentMonth);
		}
		String temp_currentDay = String.valueOf(currentDay);
		Log.i("custom", "before temp_currentDay=" + temp_currentDay);
		if (temp_currentDay.length() == 1) {
			temp_currentDay = "0" + temp_currentDay;
			Log.i("custom", "after temp_currentDay=" + temp_currentDay);
		}
		int currentTime = Integer.parseInt(temp_currentYear
				+ temp_currentMonth + temp_currentDay);
		Log.i("custom", "currentTime=" + currentTime);
		Log.i("custom", "startTime=" + startTime);
		// For example, 5 June 2014 gives "2014"+"06"+"05" = 20140605, which is below startTime, so
		// false is returned; a day equal to startTime returns true.
		if (currentTime < startTime) {
			Log.i("custom", "return false");
			arriveTime = false;
		} else {
			Log.i("custom", "return true");
			arriveTime = true;
		}

		return arriveTime;
	}

}
