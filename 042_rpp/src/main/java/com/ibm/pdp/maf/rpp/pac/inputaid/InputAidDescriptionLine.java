package com.ibm.pdp.maf.rpp.pac.inputaid;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A description line of an input aid.
 */
public interface InputAidDescriptionLine extends Element {

	/**
	 * @return the line type
	 */
	InputAidDescriptionLineTypeValues getLineType();

	/**
	 * @return the fixed label
	 */
	String getFixedLabel();

	/**
	 * @return the variable label
	 */
	String getVariableLabel();

	/**
	 * @return the length
	 */
	int getLength();

	/**
	 * @return the call type of the line
	 */
	InputAidCallTypeLineValues getCallTypeLine();

	/**
	 * @return the cross-reference key
	 */
	String getXrefKey();

	/**
	 * @return the symbolic parameter
	 */
	String getSymbolicParameter();
}
