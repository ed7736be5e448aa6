package com.ibm.pdp.pacbase.extension.matching;

/**
 * A label in a Program structure
 */
public class PacLabel extends CobolLabel {

	/** Flag - is it a Beginning label ?*/
	protected boolean isBeginningLabel;

	/** Flag - is it a Function label ?*/
	protected boolean isFunction;

	/** Flag - is it a Comment label ?*/
	protected boolean isComment;

	/**
	 * The three flags are independent and all start false; nothing here keeps them exclusive.
	 */
	public boolean isBeginningLabel() {
		return isBeginningLabel;
	}

	public boolean isFunction() {
		return isFunction;
	}

	public boolean isComment() {
		return isComment;
	}

	/**
	 * Set the Beginning property with the new value
	 * @param isBeginningLabel - the new value
	 */
	public void setBeginningLabel(boolean isBeginningLabel) {
		this.isBeginningLabel = isBeginningLabel;
	}

	/**
	 * Set the Function flag with the new value
	 * @param isFunction - the new value
	 */
	public void setFunction(boolean isFunction) {
		this.isFunction = isFunction;
	}


	/**
	 * Set the Comment flag with the new value
	 * @param isComment - the new value
	 */
	public void setComment(boolean isComment) {
		this.isComment = isComment;
	}

}
