package com.ibm.pdp.mdl.kernel;

/**
 * Simple type for dates and times, written with a date format pattern.
 */
public interface DateTimeType extends SimpleType {
	public String getFormat();

	public void setFormat(String value);

} // DateTimeType
