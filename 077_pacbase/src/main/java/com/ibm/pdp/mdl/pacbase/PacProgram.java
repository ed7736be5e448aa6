package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Program</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacProgram()
 * @model
 * @generated
 */
public interface PacProgram extends PacStructuredLanguageEntity {

	/**
	 * Returns the value of the '<em><b>CP Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getCPLines();

	/**
	 * Returns the value of the '<em><b>CD Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getCDLines();

	/**
	 * Returns the value of the '<em><b>Variante</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacProgramVariantValues getVariante();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getVariante <em>Variante</em>}' attribute.
	 * @generated
	 */
	void setVariante(PacProgramVariantValues value);

	/**
	 * Returns the value of the '<em><b>Presentation Option</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacPresentationOptionValues getPresentationOption();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getPresentationOption <em>Presentation Option</em>}' attribute.
	 * @generated
	 */
	void setPresentationOption(PacPresentationOptionValues value);

	/**
	 * Returns the value of the '<em><b>Program Structure</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacProgramStructureValues getProgramStructure();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getProgramStructure <em>Program Structure</em>}' attribute.
	 * @generated
	 */
	void setProgramStructure(PacProgramStructureValues value);

	/**
	 * Returns the value of the '<em><b>SQL Indicator</b></em>' attribute.
	 * @model
	 * @generated
	 */
	boolean isSQLIndicator();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#isSQLIndicator <em>SQL Indicator</em>}' attribute.
	 * @generated
	 */
	void setSQLIndicator(boolean value);

	/**
	 * Returns the value of the '<em><b>Presence Validation</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacPresenceValidationValues getPresenceValidation();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getPresenceValidation <em>Presence Validation</em>}' attribute.
	 * @generated
	 */
	void setPresenceValidation(PacPresenceValidationValues value);

	/**
	 * Returns the value of the '<em><b>GO Lines</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getGOLines();

	/**
	 * Returns the value of the '<em><b>Cobol Folder</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getCobolFolder();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getCobolFolder <em>Cobol Folder</em>}' attribute.
	 * @generated
	 */
	void setCobolFolder(String value);

	/**
	 * Returns the value of the '<em><b>Cobol Project</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getCobolProject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getCobolProject <em>Cobol Project</em>}' attribute.
	 * @generated
	 */
	void setCobolProject(String value);

	/**
	 * Returns the value of the '<em><b>Skeleton Language</b></em>' attribute.
	 * @model
	 * @generated
	 */
	PacGeneratedSkeletonLanguageValues getSkeletonLanguage();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getSkeletonLanguage <em>Skeleton Language</em>}' attribute.
	 * @generated
	 */
	void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);

}
