package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>MicroPatternTagFragment</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternTagFragment()
 * @model
 */
public interface MicroPatternTagFragment extends Entity {

	/**
	 * Returns the value of the '<em><b>TagName</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternTagFragment_TagName()
	 * @model
	 */
	String getTagName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment#getTagName <em>TagName</em>}' attribute.
	 * @param value the new value of the '<em>TagName</em>' attribute.
	 * @see #getTagName()
	 */
	void setTagName(String value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternTagFragment_Source()
	 * @model
	 */
	String getSource();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment#getSource <em>Source</em>}' attribute.
	 * @param value the new value of the '<em>Source</em>' attribute.
	 * @see #getSource()
	 */
	void setSource(String value);

	/**
	 * Returns the value of the '<em><b>Unique</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getMicroPatternTagFragment_Unique()
	 * @model
	 */
	boolean isUnique();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment#isUnique <em>Unique</em>}' attribute.
	 * @param value the new value of the '<em>Unique</em>' attribute.
	 * @see #isUnique()
	 */
	void setUnique(boolean value);

} // MicroPatternTagFragment
