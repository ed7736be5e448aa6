package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EReference;

/**
 * Represents a change of a document reference. The <em>Right</em> represents the value of the
 * referencing object in the resulting model used in M2MMerge, while the <em>Left</em> represents the value of the
 * referencing object in the remote model used in M2MMerge.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createReferenceChange()
 */
public interface ReferenceChange extends FeatureChange
 {

	/**
	 * The Right side is the referencing object in the merge result and the Left side is the one in
	 * the remote model. getReference names the EReference that differs between them.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Gets the reference that has been changed.
	 * 
	 * @return the reference that has been changed
	 */
	EReference getReference();

	/**
	 * Sets the reference that has been changed.
	 * 
	 * @param value
	 *        the reference that has been changed
	 */
	void setReference(EReference value);

}
