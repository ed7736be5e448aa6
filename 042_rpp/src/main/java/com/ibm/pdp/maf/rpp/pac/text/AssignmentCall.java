package com.ibm.pdp.maf.rpp.pac.text;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

/**
 * An entity assigned by an assignment line of a text.
 */
public interface AssignmentCall extends Element {

	/**
	 * @return the assigned entity
	 */
	RadicalElement getRadicalEntity();
}
