package com.ibm.pdp.mdl.kernel;

/**
 * Simple type for dates and times, written with a date format pattern.
 */
public interface DateTimeType extends SimpleType {
	public String getFormat();

	public void setFormat(String value);

	/** What the type holds: a date, a time, both, or a timestamp. */
	public DateCompositionValues getComposition();

	public void setComposition(DateCompositionValues value);

} // DateTimeType
