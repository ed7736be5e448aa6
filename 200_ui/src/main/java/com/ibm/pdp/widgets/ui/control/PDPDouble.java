package com.ibm.pdp.widgets.ui.control;

import java.util.regex.Pattern;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP control with double either negative or positive
 */
public class PDPDouble extends PDPNumber {
    public final static String copyright = PDPNumber.copyright;
	
	private String inputDecimalSeparator = ".";
	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public PDPDouble(Composite parent, int style) {
		super(parent, style);
		// Called after super so the inputDecimalSeparator initializer has already run; during the
		// superclass constructor that field is still null.
		computePattern();
	}

	/**
	 * @return double value of the string within the Text widget
	 */
	public double getDoubleValue() {
		// Double only parses "." as the separator, so text using another separator throws
		// NumberFormatException here.
		return new Double(getValue().toString());
	}

	public void setDoubleValue(double value) {
		super.setValue(new Double(value).toString());
	}

	/**
	 * @return Returns the inputDecimalSeparator.
	 */
	public String getInputDecimalSeparator() {
		return inputDecimalSeparator;
	}

	/**
	 * @param inputDecimalSeparator The inputDecimalSeparator to set.
	 */
	public void setInputDecimalSeparator(String inputDecimalSeparator) {
		this.inputDecimalSeparator = inputDecimalSeparator;
		computePattern();
	}

	/**
	 * Sets the error message and the pattern used to validate the input
	 */
	protected void computePattern() {
		defaultErrorMessage = " is not a valid double value";
		// Accepts an optional sign and digits, optionally followed by the separator and more
		// digits. "-12" and "3.5" pass; ".5" and "3." do not. The backslash makes a one-character
		// separator match literally.
		setPattern(
			Pattern.compile("[\\+\\-]?[0-9]+|[\\+\\-]?[0-9]+\\" //$NON-NLS-1$
				+ inputDecimalSeparator + "[0-9]+")
		);
	}
	
	/**
	 * Accepts a String as is or a Double as its double value; other types are ignored
	 * @param newValue
	 */
	public void setValue(Object newValue) {
		if ( newValue instanceof String)
			super.setValue(newValue);
		else if ( newValue instanceof Double)
			setDoubleValue(((Double)newValue).doubleValue() );
	}
}
