package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.IntegerTypeExtension;

/**
 * Integer type definition in EGL
 */
public interface EglIntegerType extends IntegerTypeExtension {

	/**
	 * Type accepts the six EglIntegerTypeValues literals, codes 0 to 5.
	 * EglIntegerTypeValues.get(int) returns null for any other code.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the type of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.egl.EglIntegerTypeValues}.
	 */
	EglIntegerTypeValues getType();

	/**
	 * Sets the type of the '{@link com.ibm.pdp.mdl.egl.EglIntegerType#getType <em>Type</em>}' attribute.
	 */
	void setType(EglIntegerTypeValues value);
}
