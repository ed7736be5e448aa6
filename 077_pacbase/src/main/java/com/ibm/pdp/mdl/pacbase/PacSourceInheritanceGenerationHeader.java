package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * PacBase Source Inheritance Generation Header
 */
public interface PacSourceInheritanceGenerationHeader extends PacGenerationHeader {

	/**
	 * Generated Radical Entity is a reference typed by the kernel RadicalEntity, so it points at
	 * another model object rather than holding a value, and any RadicalEntity implementation can
	 * be set.
	 */
	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Generated Radical Entity</b></em>' reference.
	 */
	RadicalEntity getGeneratedRadicalEntity();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader#getGeneratedRadicalEntity <em>Generated Radical Entity</em>}' reference.
	 */
	void setGeneratedRadicalEntity(RadicalEntity value);
}
