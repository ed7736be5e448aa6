package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CD Line Data Structure</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCDLineDataStructure()
 * @model
 * @generated
 */
public interface PacCDLineDataStructure extends PacAbstractCDLine {

	/**
	 * Returns the value of the '<em><b>Break Level</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getBreakLevel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getBreakLevel <em>Break Level</em>}' attribute.
	 * @generated
	 */
	void setBreakLevel(int value);

	/**
	 * Returns the value of the '<em><b>Sync Level</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getSyncLevel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getSyncLevel <em>Sync Level</em>}' attribute.
	 * @generated
	 */
	void setSyncLevel(int value);

	/**
	 * Returns the value of the '<em><b>Sort Keys</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getSortKeys();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getSortKeys <em>Sort Keys</em>}' attribute.
	 * @generated
	 */
	void setSortKeys(String value);

	/**
	 * Returns the value of the '<em><b>Result Data Structure Code</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getResultDataStructureCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getResultDataStructureCode <em>Result Data Structure Code</em>}' attribute.
	 * @generated
	 */
	void setResultDataStructureCode(String value);

	/**
	 * Returns the value of the '<em><b>Source Data Structure Code</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getSourceDataStructureCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getSourceDataStructureCode <em>Source Data Structure Code</em>}' attribute.
	 * @generated
	 */
	void setSourceDataStructureCode(String value);

	/**
	 * Returns the value of the '<em><b>Transaction Break Level</b></em>' attribute.
	 * @model
	 * @generated
	 */
	int getTransactionBreakLevel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getTransactionBreakLevel <em>Transaction Break Level</em>}' attribute.
	 * @generated
	 */
	void setTransactionBreakLevel(int value);

	/**
	 * Returns the value of the '<em><b>File Status</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getFileStatus();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getFileStatus <em>File Status</em>}' attribute.
	 * @generated
	 */
	void setFileStatus(String value);

	/**
	 * Returns the value of the '<em><b>Record Type Data Element Code</b></em>' attribute.
	 * @model
	 * @generated
	 */
	String getRecordTypeDataElementCode();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getRecordTypeDataElementCode <em>Record Type Data Element Code</em>}' attribute.
	 * @generated
	 */
	void setRecordTypeDataElementCode(String value);

	/**
	 * Returns the value of the '<em><b>Data Structure Calls</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getDataStructureCalls();

}
