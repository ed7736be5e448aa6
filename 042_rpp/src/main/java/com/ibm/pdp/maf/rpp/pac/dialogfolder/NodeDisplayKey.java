package com.ibm.pdp.maf.rpp.pac.dialogfolder;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

/**
 * A display key of a folder node.
 */
public interface NodeDisplayKey extends Element {

	/**
	 * @return the key data element
	 */
	DataElement getDataElementKey();

	/**
	 * @return the source data element
	 */
	DataElement getDataElementSource();
}
