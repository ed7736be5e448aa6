package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MicroPatternCode</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCode()
 * @model
 */
public interface MicroPatternCode extends RadicalEntity {

	/**
	 * Returns the value of the '<em><b>Fragments</b></em>' containment reference list.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCode_Fragments()
	 * @model containment="true"
	 */
	EList<MicroPatternCodeFragment> getFragments();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCode_Type()
	 * @model
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCode#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

} // MicroPatternCode
