package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.StringTypeExtension;

/**
 * A representation of the model object '<em><b>String Type</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.egl.EglStringType#getType <em>Type</em>}</li>
 * </ul>
 */
public interface EglStringType extends StringTypeExtension {
	public static final String copyright =	//$NON-NLS-1$
		"Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"5724-T07" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"(C) Copyright Example Vendor 2010, 2012.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.egl.EglStringTypeValues}.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.egl.EglStringTypeValues
	 * @see #setType(EglStringTypeValues)
	 */
	EglStringTypeValues getType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.egl.EglStringType#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.egl.EglStringTypeValues
	 * @see #getType()
	 */
	void setType(EglStringTypeValues value);

} // EglStringType
