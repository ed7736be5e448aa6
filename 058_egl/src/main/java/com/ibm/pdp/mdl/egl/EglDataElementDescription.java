package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;

import org.eclipse.emf.common.util.EList;

/**
 * Field element description in EGL
 */
public interface EglDataElementDescription extends DataDescriptionExtension {

	/**
	 * Properties is a containment list of EglProperty, so a property added here leaves any earlier
	 * container.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference list.
	 * The list contents are of type {@link EglProperty}.
	 */
	EList getProperties();

}
