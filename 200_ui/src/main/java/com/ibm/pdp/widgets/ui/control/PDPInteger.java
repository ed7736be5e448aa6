package com.ibm.pdp.widgets.ui.control;

import java.math.BigInteger;
import java.util.regex.Pattern;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP control with integer value either negative or positive
 *
 */
public class PDPInteger extends PDPNumber {
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public PDPInteger(Composite parent, int style) {
		super(parent,style);
		computePattern();
		defaultErrorMessage = " is not a valid number value"; //$NON-NLS-1$
	}

	/**
	 * @return integer value of the string within the Text widget
	 */
	public int getIntValue() {
		// The pattern allows any number of digits, so text beyond the int range is clamped
		// to the nearest int bound.
		BigInteger value = new BigInteger(getValue().toString());
		if (value.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0) return Integer.MAX_VALUE;
		if (value.compareTo(BigInteger.valueOf(Integer.MIN_VALUE)) < 0) return Integer.MIN_VALUE;
		return value.intValue();
	}
	
	public void setIntValue(int value) {
		super.setValue(new Integer(value).toString());
	}
	
	/**
	 * Sets the pattern used to validate the input
	 */
	protected void computePattern() {
		// An optional sign followed by digits: "12", "-3" and "+0" pass, while "1.5" does not.
		setPattern(
			Pattern.compile("[\\+\\-]?[0-9]+")
		);
	}
	

}
