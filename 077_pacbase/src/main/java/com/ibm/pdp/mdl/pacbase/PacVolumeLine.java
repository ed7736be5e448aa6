package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Volume Line</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacVolumeLine()
 * @model abstract="true"
 * @generated
 */
public interface PacVolumeLine extends Entity {

	/**
	 * Returns the value of the '<em><b>Appendix</b></em>' attribute.
	 * @model
	 * @generated
	 */
	boolean isAppendix();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isAppendix <em>Appendix</em>}' attribute.
	 * @generated
	 */
	void setAppendix(boolean value);

	/**
	 * Returns the value of the '<em><b>Page Break</b></em>' attribute.
	 * @model
	 * @generated
	 */
	boolean isPageBreak();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isPageBreak <em>Page Break</em>}' attribute.
	 * @generated
	 */
	void setPageBreak(boolean value);

	/**
	 * Returns the value of the '<em><b>Nb Line Break</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getNbLineBreak();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#getNbLineBreak <em>Nb Line Break</em>}' attribute.
	 * @generated
	 */
	void setNbLineBreak(int value);

	/**
	 * Returns the value of the '<em><b>Chapter</b></em>' attribute.
	 * @model
	 * @generated
	 */
	boolean isChapter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isChapter <em>Chapter</em>}' attribute.
	 * @generated
	 */
	void setChapter(boolean value);

	/**
	 * Returns the value of the '<em><b>Sub Chapter</b></em>' attribute.
	 * @model
	 * @generated
	 */
	boolean isSubChapter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isSubChapter <em>Sub Chapter</em>}' attribute.
	 * @generated
	 */
	void setSubChapter(boolean value);

}
