package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>SourceProperty</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceProperty()
 * @model
 */
public interface SourceProperty extends Entity {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceProperty_Name()
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceProperty#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceProperty_Value()
	 * @model
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceProperty#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceProperty_Description()
	 * @model
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceProperty#getDescription <em>Description</em>}' attribute.
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	void setDescription(String value);

} // SourceProperty
