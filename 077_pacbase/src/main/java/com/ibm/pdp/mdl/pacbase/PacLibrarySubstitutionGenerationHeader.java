package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * A representation of the model object '<em><b>PacLibrary Substitution Generation Header</b></em>'.
 */
public interface PacLibrarySubstitutionGenerationHeader extends PacGenerationHeader {
	/**
	 * Returns the value of the '<em><b>Generation Parameter</b></em>' reference.
	 * @return the value of the '<em>Generation Parameter</em>' reference.
	 * @see #setGenerationParameter(PacLibrary)
	 */
	PacLibrary getGenerationParameter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader#getGenerationParameter <em>Generation Parameter</em>}' reference.
	 * @param value the new value of the '<em>Generation Parameter</em>' reference.
	 * @see #getGenerationParameter()
	 */
	void setGenerationParameter(PacLibrary value);

	/**
	 * Returns the value of the '<em><b>Generated Radical Entity</b></em>' reference.
	 * @return the value of the '<em>Generated Radical Entity</em>' reference.
	 * @see #setGeneratedRadicalEntity(RadicalEntity)
	 */
	RadicalEntity getGeneratedRadicalEntity();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader#getGeneratedRadicalEntity <em>Generated Radical Entity</em>}' reference.
	 * @param value the new value of the '<em>Generated Radical Entity</em>' reference.
	 * @see #getGeneratedRadicalEntity()
	 */
	void setGeneratedRadicalEntity(RadicalEntity value);

	/**
	 * Implicitly public, static and final as an interface field. The interface itself adds two
	 * plain references: the PacLibrary used as generation parameter and the generated
	 * RadicalEntity. The second is typed by the kernel supertype, so any RadicalEntity can be set
	 * there.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} // PacLibrarySubstitutionGenerationHeader
