package com.ibm.pdp.framework.interfaces;

import java.util.List;

/**
 * Interface to manage pattern info structure (PDP signature)
 *
 */
public interface IPdpPatternInfo {
	
	/** @return the list of the referenced designs */
	public List<String> getReferencedDesigns();

	/** @return the PDPGenerator class name of the design */
	public String getGeneratorClassName();

	/** @return the design uri */
	public String getDesignURI();

	/** @return the XML String representation of this pattern info */
	public String toXMLString();

}
