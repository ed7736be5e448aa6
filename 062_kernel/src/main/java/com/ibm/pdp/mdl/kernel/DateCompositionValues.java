package com.ibm.pdp.mdl.kernel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The date composition enumeration
 */
public final class DateCompositionValues extends AbstractEnumerator {
	
	/**
	 * The '<em><b>date</b></em>' literal value.
	 */
	public static final int DATE = 0;
	/**
	 * The '<em><b>dateAndTime</b></em>' literal value.
	 */
	public static final int DATE_AND_TIME = 1;
	/**
	 * The '<em><b>time</b></em>' literal value.
	 */
	public static final int TIME = 2;
	/**
	 * The '<em><b>timestamp</b></em>' literal value.
	 */
	public static final int TIMESTAMP = 3;
	
	/**
	 * The '<em><b>date</b></em>' literal object.
	 */
	public static final DateCompositionValues DATE_LITERAL = new DateCompositionValues(DATE, "date", "date");
	/**
	 * The '<em><b>dateAndTime</b></em>' literal object.
	 */
	public static final DateCompositionValues DATE_AND_TIME_LITERAL = new DateCompositionValues(DATE_AND_TIME, "dateAndTime", "dateAndTime");
	/**
	 * The '<em><b>time</b></em>' literal object.
	 */
	public static final DateCompositionValues TIME_LITERAL = new DateCompositionValues(TIME, "time", "time");
	/**
	 * The '<em><b>timestamp</b></em>' literal object.
	 */
	public static final DateCompositionValues TIMESTAMP_LITERAL = new DateCompositionValues(TIMESTAMP, "timestamp", "timestamp");

	/**
	 * An array of all the '<em><b>Date Composition Values</b></em>' enumerators.
	 */
	private static final DateCompositionValues[] VALUES_ARRAY = new DateCompositionValues[] { DATE_LITERAL, DATE_AND_TIME_LITERAL, TIME_LITERAL, TIMESTAMP_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Date Composition Values</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));	
	
	/**
	 * Returns the '<em><b>Date Composition Values</b></em>' literal with the specified literal value.
	 */
	public static DateCompositionValues get(String literal) {
		// This matches the literal through toString(), not the name. Each constant here uses the
		// same string for both, so this and getByName give the same result.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DateCompositionValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Reached for an unknown literal and for null, since equals(null) is false.
		return null;
	}
  
	/**
	 * Returns the '<em><b>Date Composition Values</b></em>' literal with the specified name.
	 */
	public static DateCompositionValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DateCompositionValues result = VALUES_ARRAY[i];                                                                        
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
  
	/**
	 * Returns the '<em><b>Date Composition Values</b></em>' literal with the specified integer value.
	 */
	public static DateCompositionValues get(int value) {
		// Case labels must be compile-time constants, so DATE, DATE_AND_TIME, TIME and TIMESTAMP
		// have to stay static final ints with distinct values.
		switch (value) {
			case DATE: return DATE_LITERAL;
			case DATE_AND_TIME: return DATE_AND_TIME_LITERAL;
			case TIME: return TIME_LITERAL;
			case TIMESTAMP: return TIMESTAMP_LITERAL;
			default:
				break;
		}
		// Any value outside 0 to 3, such as -1 or 4, returns null rather than throwing, so callers
		// must check the result.
		return null;
	}
  
	/**
	 * Only this class can construct instances.
	 */
	private DateCompositionValues(int value, String name, String literal) {
		// The constructor is private, so the four literals above are the only instances.
		super(value, name, literal);
	}
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
