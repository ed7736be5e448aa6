package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>SkeletonPropertyDescription</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeletonPropertyDescription()
 * @model
 */
public interface SkeletonPropertyDescription extends Entity {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeletonPropertyDescription_Name()
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeletonPropertyDescription_Description()
	 * @model
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#getDescription <em>Description</em>}' attribute.
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>DefaultValue</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeletonPropertyDescription_DefaultValue()
	 * @model
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#getDefaultValue <em>DefaultValue</em>}' attribute.
	 * @param value the new value of the '<em>DefaultValue</em>' attribute.
	 * @see #getDefaultValue()
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>Override</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeletonPropertyDescription_Override()
	 * @model
	 */
	boolean isOverride();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#isOverride <em>Override</em>}' attribute.
	 * @param value the new value of the '<em>Override</em>' attribute.
	 * @see #isOverride()
	 */
	void setOverride(boolean value);

} // SkeletonPropertyDescription
