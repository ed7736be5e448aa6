package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Name and Value are plain strings, with no constraint shown here. Instances are held in the
 * Properties containment lists of descriptions and data calls.
 */
public interface EglProperty extends Entity {

	/**
	 * Compile-time constant inherited by every implementation; it is inlined where read.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.egl.EglProperty#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.egl.EglProperty#getValue <em>Value</em>}' attribute.
	 */
	void setValue(String value);
}
