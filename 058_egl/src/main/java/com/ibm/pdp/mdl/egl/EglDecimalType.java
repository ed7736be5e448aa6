package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.DecimalTypeExtension;

/**
 * Number type definition in EGL
 */
public interface EglDecimalType extends DecimalTypeExtension {

	/**
	 * Type accepts only the three EglDecimalTypeValues literals, codes 0 to 2. Their private
	 * constructor allows no other instances.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the type of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.egl.EglDecimalTypeValues}.
	 */
	EglDecimalTypeValues getType();

	/**
	 * Sets the type of the '{@link com.ibm.pdp.mdl.egl.EglDecimalType#getType <em>Type</em>}' attribute.
	 */
	void setType(EglDecimalTypeValues value);
}
