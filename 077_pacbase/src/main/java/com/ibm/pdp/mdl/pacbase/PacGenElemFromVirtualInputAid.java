package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Gen Elem From Virtual Input Aid</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacGenElemFromVirtualInputAid()
 * @model
 * @generated
 */
public interface PacGenElemFromVirtualInputAid extends PacGenerationElementFromVirtual {

	/**
	 * Returns the value of the '<em><b>Data</b></em>' attribute.
	 * @model
	 * @generated
	 */
	EList getData();

	/**
	 * Returns the value of the '<em><b>Pac Input Aid</b></em>' reference.
	 * @model
	 * @generated
	 */
	PacInputAid getPacInputAid();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid#getPacInputAid <em>Pac Input Aid</em>}' reference.
	 * @generated
	 */
	void setPacInputAid(PacInputAid value);

}
