package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;

import org.eclipse.emf.common.util.EList;

/**
 * structures in EGL Data Aggregate
 */
public interface EglDataAggregateDescription extends DataDescriptionExtension {

	/**
	 * Properties is a containment list of EglProperty, so adding a property here makes this
	 * description its container. Nature takes only EglRecordNatureValues literals.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference list.
	 * The list contents are of type {@link EglProperty}.
	 */
	EList getProperties();

	/**
	 * Returns the type of the '<em><b>Nature</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.egl.EglRecordNatureValues}.
	 */
	EglRecordNatureValues getNature();

	/**
	 * Sets the type of the '{@link com.ibm.pdp.mdl.egl.EglDataAggregateDescription#getNature <em>Nature</em>}' attribute.
	 */
	void setNature(EglRecordNatureValues value);
}
