package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MicroPatternCodeFragment</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCodeFragment()
 * @model
 */
public interface MicroPatternCodeFragment extends Entity {

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCodeFragment_Id()
	 * @model
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCodeFragment_Source()
	 * @model
	 */
	String getSource();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment#getSource <em>Source</em>}' attribute.
	 * @param value the new value of the '<em>Source</em>' attribute.
	 * @see #getSource()
	 */
	void setSource(String value);

	/**
	 * Returns the value of the '<em><b>TagFragments</b></em>' containment reference list.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternCodeFragment_TagFragments()
	 * @model containment="true"
	 */
	EList<MicroPatternTagFragment> getTagFragments();

} // MicroPatternCodeFragment
