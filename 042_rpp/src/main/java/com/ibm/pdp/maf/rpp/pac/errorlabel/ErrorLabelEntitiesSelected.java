package com.ibm.pdp.maf.rpp.pac.errorlabel;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

/**
 * An entity selected in an error label.
 */
public interface ErrorLabelEntitiesSelected extends Element {

	/**
	 * @return the selected entity
	 */
	RadicalElement getRadicalElement();
}
