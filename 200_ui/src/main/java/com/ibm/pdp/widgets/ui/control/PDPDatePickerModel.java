/*
 * Builds a 6×7 month grid of day numbers for a date picker from a Gregorian date, taken from the
 * calendar passed in or, with the one-argument constructor, from the current date. The grid is
 * filled row by row, and the flat cell index `row * 7 + column` is what `getStart`, `getEnd`,
 * `getToday` and `getWhere` return. All state is computed once, in `buildMonthArray`, which only
 * the constructors call. Only the one-argument constructor marks today's cell. `fireEvent`
 * broadcasts a `PropertyChangeEvent` to the registered listeners.
 */
package com.ibm.pdp.widgets.ui.control;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.PropertyChangeEvent;

public class PDPDatePickerModel {
    public final static String copyright = "Example Vendor Confidential\r\nOCO Source Materials\r\n5724-T07\r\n(C) Copyright Example Vendor 2011\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
	private GregorianCalendar now = null;
	/**
	 * When true, column 0 is Monday; otherwise column 0 is Sunday.
	 */
	private boolean weekStartsMonday;
	private boolean showToday = false;
	private int start;
	private int daysInMonth;
	private int today;
	private int month; // zero based
	private int year;
	/**
	 * Flat grid index of the source calendar's day. Unlike `today`, it is set whether or not today
	 * is shown.
	 */
	private int where;
	
	/**
	 * Row 0 holds common-year month lengths and row 1 leap-year lengths, indexed by the zero-based
	 * month.
	 */
	private final int[][] daysPerMonth = new int[][] {
		{ 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 },
		{ 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 }
	};
	private int[][] monthArray;
	private ListenerList listeners = new ListenerList();
	
	public PDPDatePickerModel(boolean weekStartsMonday) {
		this.weekStartsMonday = weekStartsMonday;
		showToday = true;
		buildMonthArray();
	}
	
	public PDPDatePickerModel(GregorianCalendar gregorianCalendar, boolean weekStartsMonday) {
		this.weekStartsMonday = weekStartsMonday;
		now = gregorianCalendar;
		showToday = false;
		buildMonthArray();
	}
	
	/**
	 * Grid cells before `start` get the last days of the previous month, then 1..`daysInMonth`
	 * follows, and the remaining cells count up again from 1. Example: a 30-day previous month and
	 * `start` 2 give 29, 30, 1, 2, …
	 */
	private void buildMonthArray() {
		monthArray = new int[6][7];
		if (now == null) {
			now = new GregorianCalendar();
		}
		GregorianCalendar firstOfMonth = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
		if (weekStartsMonday) {
		    // `DAY_OF_WEEK` is 1 for Sunday, so with Monday-first weeks Sunday belongs in the last
		    // column (6). Other days shift by 2; for example, Wednesday (4) gives 2.
		    if ( firstOfMonth.get(Calendar.DAY_OF_WEEK) == 1) {
		        start = 6;  
		    }
			else {
				start = firstOfMonth.get(Calendar.DAY_OF_WEEK) -2;
			}
		}
		else {
			start = firstOfMonth.get(Calendar.DAY_OF_WEEK) - 1;
		}
		daysInMonth = daysPerMonth[now.isLeapYear(now.get(Calendar.YEAR))?1:0][now.get(Calendar.MONTH)];
		GregorianCalendar previousMonth = 
			now.get(Calendar.MONTH) == 0 ?
			new GregorianCalendar(now.get(Calendar.ERA), 12, 1) :
			new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH)-1, 1) ;
		int daysInPreviousMonth = 
			daysPerMonth[previousMonth.isLeapYear(previousMonth.get(Calendar.YEAR))?1:0][previousMonth.get(Calendar.MONTH)];
		
		// Example: `start` 2 and date 15 give cell 16, which is row 2, column 2.
		today = showToday ? (start + now.get(Calendar.DATE) - 1) : -1;
		where = start + now.get(Calendar.DATE) - 1;
		// First day number shown in row 0. For example, 31 − 3 + 1 = 29 fills three leading cells
		// with 29, 30 and 31.
		int pre = daysInPreviousMonth - start + 1;
		int count = 1;
		int post = 1;
		for (int i = 0; i < 6; i++) {
		    for (int k = 0; k < 7; k++) {
		        monthArray[i][k] = (i==0 & k<start) ? 
	                            			pre++ : 
	                            			count < daysInMonth+1 ?
	                            				count++ :
	                            				post++;
		        }
		    }
		month = now.get(Calendar.MONTH);
		year = now.get(Calendar.YEAR);
		// The calendar reference is dropped once the grid and the month/year fields have been
		// derived from it.
		now = null;
		firstOfMonth = null;
		previousMonth = null;
	}

	public int[][] getMonthArray() {
		return monthArray;
	}
	
	public int getStart() {
		return start;
	}
	
	/**
	 * Exclusive end: the flat index of the first cell after the month's last day. For example,
	 * `start` 2 with 30 days gives 32.
	 */
	public int getEnd() {
		return start + daysInMonth;
	}
	
	public int getToday() {
		return showToday ? today : -1;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public int getWhere() {
		return where;
	}
	
	/**
	 * Fires event to all listeners
	 */
	public	void fireEvent(PDPDatePickerModel newValue, String propertyName) {
		PropertyChangeEvent e = new PropertyChangeEvent(this, propertyName, this, newValue);
		// Each listener must be a `PDPDatePickerDialog.ViewContentProvider`; any other object
		// registered through `addPropertyChangeListener` makes the cast below throw
		// `ClassCastException`.
		Object[] listenerMembers = listeners.getListeners();
		for (int i=0; i < listenerMembers.length; i++) {
			((PDPDatePickerDialog.ViewContentProvider)listenerMembers[i]).propertyChange(e);
		}
	}
	
	/**
	 * The parameter accepts any object, but `fireEvent` requires the dialog's content provider
	 * type.
	 */
	public void addPropertyChangeListener(Object listener) {
		listeners.add(listener);
	}
	
	public void removePropertyChangeListener(Object listener) {
		listeners.remove(listener);
	}

}
