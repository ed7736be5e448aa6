package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SourceCode</b></em>'.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode()
 * @model
 */
public interface SourceCode extends RadicalEntity {

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference list.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode_Properties()
	 * @model containment="true"
	 */
	EList<SourceProperty> getProperties();

	/**
	 * Returns the value of the '<em><b>Skeleton</b></em>' reference.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode_Skeleton()
	 * @model
	 */
	Skeleton getSkeleton();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getSkeleton <em>Skeleton</em>}' reference.
	 * @param value the new value of the '<em>Skeleton</em>' reference.
	 * @see #getSkeleton()
	 */
	void setSkeleton(Skeleton value);

	/**
	 * Returns the value of the '<em><b>TargetProject</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode_TargetProject()
	 * @model
	 */
	String getTargetProject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getTargetProject <em>TargetProject</em>}' attribute.
	 * @param value the new value of the '<em>TargetProject</em>' attribute.
	 * @see #getTargetProject()
	 */
	void setTargetProject(String value);

	/**
	 * Returns the value of the '<em><b>TargetFolder</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode_TargetFolder()
	 * @model
	 */
	String getTargetFolder();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getTargetFolder <em>TargetFolder</em>}' attribute.
	 * @param value the new value of the '<em>TargetFolder</em>' attribute.
	 * @see #getTargetFolder()
	 */
	void setTargetFolder(String value);

	/**
	 * Returns the value of the '<em><b>SourceCodeId</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode_SourceCodeId()
	 * @model
	 */
	String getSourceCodeId();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getSourceCodeId <em>SourceCodeId</em>}' attribute.
	 * @param value the new value of the '<em>SourceCodeId</em>' attribute.
	 * @see #getSourceCodeId()
	 */
	void setSourceCodeId(String value);

	/**
	 * Returns the value of the '<em><b>Extension</b></em>' attribute.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage#getSourceCode_Extension()
	 * @model
	 */
	String getExtension();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getExtension <em>Extension</em>}' attribute.
	 * @param value the new value of the '<em>Extension</em>' attribute.
	 * @see #getExtension()
	 */
	void setExtension(String value);

} // SourceCode
