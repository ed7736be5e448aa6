/*
 * Wraps a PacNodeDisplayKey and returns the key and source data elements it names as rpp
 * DataElement objects, each converted once and then cached.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;

/**
 * MAF Abstract PacBase NodeDisplayKey.
 *
 * 
 */

public class NodeDisplayKey
		extends Element
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey {

	DataElement key = null;
	DataElement source = null;
	/**
	 * Constructor
	 */
	public NodeDisplayKey() {
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey#getDataElementKey()
	*/
	public DataElement getDataElementKey() {
		// The key is converted only when the model has one; otherwise null is returned and the
		// model is asked again next time.
		if (key == null) {
			if (((PacNodeDisplayKey)getWrapperObject()).getDataElementKey() != null) {
				key = (DataElement)getRadicalElement(((PacNodeDisplayKey)getWrapperObject()).getDataElementKey());
			}
		}
		return key;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey#getDataElementSource()
	*/
	public DataElement getDataElementSource() {
		if (source == null) {
			if (((PacNodeDisplayKey)getWrapperObject()).getDataElementSource() != null) {
				source = (DataElement)getRadicalElement(((PacNodeDisplayKey)getWrapperObject()).getDataElementSource());
			}
		}
		return source;
	}
}
