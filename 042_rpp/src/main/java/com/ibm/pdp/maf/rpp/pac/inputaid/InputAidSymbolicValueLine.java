package com.ibm.pdp.maf.rpp.pac.inputaid;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A symbolic value line of an input aid.
 */
public interface InputAidSymbolicValueLine extends Element {

	/**
	 * @return the parameter
	 */
	String getParameter();

	/**
	 * @return the value
	 */
	String getValue();
}
