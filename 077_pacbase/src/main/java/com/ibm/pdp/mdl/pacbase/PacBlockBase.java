package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Base</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getExternalName <em>External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getBlockType <em>Block Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerationParameter <em>Generation Parameter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getSkeletonLanguage <em>Skeleton Language</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerateFolder <em>Generate Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerateProject <em>Generate Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerationOption <em>Generation Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#isChangeGeneratedFile <em>Change Generated File</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getSchemaName <em>Schema Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface PacBlockBase extends RadicalEntity {

	final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Returns the GC lines associated with this block.
     * @return the GC lines associated with this block.
     */
    EList getGCLines();

    /**
     * Returns the GO lines associated with this block.
     * @return the GO lines associated with this block.
     */
    EList getGOLines();

	/**
     * Returns the value of the '<em><b>External Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>External Name</em>' attribute.
     * @see #setExternalName(String)
     * @generated
     */
	String getExternalName();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getExternalName <em>External Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>External Name</em>' attribute.
     * @see #getExternalName()
     * @generated
     */
	void setExternalName(String value);

	/**
     * Returns the value of the '<em><b>Block Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Block Type</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues
     * @see #setBlockType(PacBlockBaseTypeValues)
     * @generated
     */
	PacBlockBaseTypeValues getBlockType();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getBlockType <em>Block Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Block Type</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues
     * @see #getBlockType()
     * @generated
     */
	void setBlockType(PacBlockBaseTypeValues value);

	/**
     * Returns the value of the '<em><b>Generation Parameter</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Generation Parameter</em>' reference.
     * @see #setGenerationParameter(PacLibrary)
     * @generated
     */
	PacLibrary getGenerationParameter();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerationParameter <em>Generation Parameter</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Generation Parameter</em>' reference.
     * @see #getGenerationParameter()
     * @generated
     */
	void setGenerationParameter(PacLibrary value);

	/**
     * Returns the value of the '<em><b>Skeleton Language</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Skeleton Language</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues
     * @see #setSkeletonLanguage(PacGeneratedSkeletonLanguageValues)
     * @generated
     */
	PacGeneratedSkeletonLanguageValues getSkeletonLanguage();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getSkeletonLanguage <em>Skeleton Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Skeleton Language</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues
     * @see #getSkeletonLanguage()
     * @generated
     */
	void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);

	/**
     * Returns the value of the '<em><b>Generate Folder</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Generate Folder</em>' attribute.
     * @see #setGenerateFolder(String)
     * @generated
     */
	String getGenerateFolder();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerateFolder <em>Generate Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Generate Folder</em>' attribute.
     * @see #getGenerateFolder()
     * @generated
     */
	void setGenerateFolder(String value);

	/**
     * Returns the value of the '<em><b>Generate Project</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Generate Project</em>' attribute.
     * @see #setGenerateProject(String)
     * @generated
     */
	String getGenerateProject();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerateProject <em>Generate Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Generate Project</em>' attribute.
     * @see #getGenerateProject()
     * @generated
     */
	void setGenerateProject(String value);

	/**
     * Returns the value of the '<em><b>Generation Option</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Generation Option</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues
     * @see #setGenerationOption(PacBlockBaseGenerationOptionValues)
     * @generated
     */
	PacBlockBaseGenerationOptionValues getGenerationOption();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerationOption <em>Generation Option</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Generation Option</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues
     * @see #getGenerationOption()
     * @generated
     */
	void setGenerationOption(PacBlockBaseGenerationOptionValues value);

	/**
     * Returns the value of the '<em><b>Change Generated File</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Change Generated File</em>' attribute.
     * @see #setChangeGeneratedFile(boolean)
     * @generated
     */
	boolean isChangeGeneratedFile();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#isChangeGeneratedFile <em>Change Generated File</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Change Generated File</em>' attribute.
     * @see #isChangeGeneratedFile()
     * @generated
     */
	void setChangeGeneratedFile(boolean value);

    /**
     * Returns the value of the '<em><b>Schema Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Schema Name</em>' attribute.
     * @see #setSchemaName(String)
     * @generated
     */
	String getSchemaName();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getSchemaName <em>Schema Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Schema Name</em>' attribute.
     * @see #getSchemaName()
     * @generated
     */
	void setSchemaName(String value);

	/**
     * Returns the value of the '<em><b>Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Version</em>' attribute.
     * @see #setVersion(String)
     * @generated
     */
	String getVersion();

	/**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getVersion <em>Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Version</em>' attribute.
     * @see #getVersion()
     * @generated
     */
	void setVersion(String value);

	/**
     * Returns the GG lines associated with this block.
     * @return the GG lines associated with this block.
     */
    EList getGGLines();

	/**
     * Returns the DH lines associated with this block.
     * @return the DH lines associated with this block.
     */
    EList getDHLines();

	/**
     * Returns the DC lines associated with this block.
     * @return the DC lines associated with this block.
     */
    EList getDCLines();

	/**
     * Returns the DR lines associated with this block.
     * @return the DR lines associated with this block.
     */
    EList getDRLines();

} // PacBlockBase
