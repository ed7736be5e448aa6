package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Skeleton</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeleton()
 * @model
 */
public interface Skeleton extends RadicalEntity {

	/**
	 * Returns the value of the '<em><b>SkeletonProperties</b></em>' containment reference list.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeleton_SkeletonProperties()
	 * @model containment="true"
	 */
	EList<SkeletonPropertyDescription> getSkeletonProperties();

	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeleton_Source()
	 * @model
	 */
	String getSource();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getSource <em>Source</em>}' attribute.
	 * @param value the new value of the '<em>Source</em>' attribute.
	 * @see #getSource()
	 */
	void setSource(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeleton_Type()
	 * @model
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>SourceCodeExtension</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSkeleton_SourceCodeExtension()
	 * @model
	 */
	String getSourceCodeExtension();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getSourceCodeExtension <em>SourceCodeExtension</em>}' attribute.
	 * @param value the new value of the '<em>SourceCodeExtension</em>' attribute.
	 * @see #getSourceCodeExtension()
	 */
	void setSourceCodeExtension(String value);

} // Skeleton
