package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * Generation settings for a library. Each enumerated attribute is typed by its enumerator class,
 * so a setter takes one of that class's fixed literal instances. getMapType returns a
 * PacMapTypeValues, whose int codes do not match the digits in its literal names. GC Lines, GO
 * Lines and Generation Projects come back as a raw EList with no setter. Callers change those
 * collections by editing the returned list rather than replacing it, and must cast elements
 * because no element type is declared. Century Reference Year is a plain int, and nothing in this
 * interface bounds its range. The alphanumeric and decimal point delimiters, Cobol folder, Cobol
 * project and map folder are free strings with no format enforced at this level. Cobol Formatting
 * is a primitive boolean, so it has no null state. Namespace is a single reference with a setter,
 * not a contained list.
 */
public interface PacLibrary extends RadicalEntity {
	
	/**
	 * Returns the value of the '<em><b>Alphanumeric Delimiter</b></em>' attribute.
	 * @return the value of the '<em>Alphanumeric Delimiter</em>' attribute.
	 * @see #setAlphanumericDelimiter(String)
	 */
	String getAlphanumericDelimiter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getAlphanumericDelimiter <em>Alphanumeric Delimiter</em>}' attribute.
	 * @param value the new value of the '<em>Alphanumeric Delimiter</em>' attribute.
	 * @see #getAlphanumericDelimiter()
	 */
	void setAlphanumericDelimiter(String value);

	/**
	 * Returns the value of the '<em><b>Century System Date</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues}.
	 * @return the value of the '<em>Century System Date</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues
	 * @see #setCenturySystemDate(PacCenturySystemDateValues)
	 */
	PacCenturySystemDateValues getCenturySystemDate();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCenturySystemDate <em>Century System Date</em>}' attribute.
	 * @param value the new value of the '<em>Century System Date</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues
	 * @see #getCenturySystemDate()
	 */
	void setCenturySystemDate(PacCenturySystemDateValues value);

	/**
	 * Returns the value of the '<em><b>Century Reference Year</b></em>' attribute.
	 * @return the value of the '<em>Century Reference Year</em>' attribute.
	 * @see #setCenturyReferenceYear(int)
	 */
	int getCenturyReferenceYear();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCenturyReferenceYear <em>Century Reference Year</em>}' attribute.
	 * @param value the new value of the '<em>Century Reference Year</em>' attribute.
	 * @see #getCenturyReferenceYear()
	 */
	void setCenturyReferenceYear(int value);

	/**
	 * Returns the value of the '<em><b>Generated Date Format</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues}.
	 * @return the value of the '<em>Generated Date Format</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues
	 * @see #setGeneratedDateFormat(PacGeneratedDateFormatValues)
	 */
	PacGeneratedDateFormatValues getGeneratedDateFormat();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGeneratedDateFormat <em>Generated Date Format</em>}' attribute.
	 * @param value the new value of the '<em>Generated Date Format</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues
	 * @see #getGeneratedDateFormat()
	 */
	void setGeneratedDateFormat(PacGeneratedDateFormatValues value);

	/**
	 * Returns the value of the '<em><b>Cobol Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacProgramVariantValues}.
	 * @return the value of the '<em>Cobol Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacProgramVariantValues
	 * @see #setCobolType(PacProgramVariantValues)
	 */
	PacProgramVariantValues getCobolType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCobolType <em>Cobol Type</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacProgramVariantValues
	 * @see #getCobolType()
	 */
	void setCobolType(PacProgramVariantValues value);

	/**
	 * Returns the value of the '<em><b>Comments Insertion Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues}.
	 * @return the value of the '<em>Comments Insertion Option</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues
	 * @see #setCommentsInsertionOption(PacCommentsInsertionOptionValues)
	 */
	PacCommentsInsertionOptionValues getCommentsInsertionOption();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCommentsInsertionOption <em>Comments Insertion Option</em>}' attribute.
	 * @param value the new value of the '<em>Comments Insertion Option</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues
	 * @see #getCommentsInsertionOption()
	 */
	void setCommentsInsertionOption(PacCommentsInsertionOptionValues value);

	/**
	 * Returns the value of the '<em><b>Namespace</b></em>' reference.
	 * @return the value of the '<em>Namespace</em>' reference.
	 * @see #setNamespace(PacNamespace)
	 */
	PacNamespace getNamespace();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getNamespace <em>Namespace</em>}' reference.
	 * @param value the new value of the '<em>Namespace</em>' reference.
	 * @see #getNamespace()
	 */
	void setNamespace(PacNamespace value);

	/**
	 * Returns the value of the '<em><b>GC Lines</b></em>' list.
	 * @return the value of the '<em>GC Lines</em>' list.
	 */
	EList getGCLines();

	/**
	 * Returns the value of the '<em><b>GO Lines</b></em>' list.
	 * @return the value of the '<em>GO Lines</em>' list.
	 */
	EList getGOLines();

	/**
	 * Returns the value of the '<em><b>Cobol Formatting</b></em>' attribute.
	 * @return the value of the '<em>Cobol Formatting</em>' attribute.
	 * @see #setCobolFormatting(boolean)
	 */
	boolean isCobolFormatting();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#isCobolFormatting <em>Cobol Formatting</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Formatting</em>' attribute.
	 * @see #isCobolFormatting()
	 */
	void setCobolFormatting(boolean value);

	/**
	 * Returns the value of the '<em><b>Cobol Folder</b></em>' attribute.
	 * @return the value of the '<em>Cobol Folder</em>' attribute.
	 * @see #setCobolFolder(String)
	 */
	String getCobolFolder();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCobolFolder <em>Cobol Folder</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Folder</em>' attribute.
	 * @see #getCobolFolder()
	 */
	void setCobolFolder(String value);

	/**
	 * Returns the value of the '<em><b>Cobol Project</b></em>' attribute.
	 * @return the value of the '<em>Cobol Project</em>' attribute.
	 * @see #setCobolProject(String)
	 */
	String getCobolProject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCobolProject <em>Cobol Project</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Project</em>' attribute.
	 * @see #getCobolProject()
	 */
	void setCobolProject(String value);

	/**
	 * Returns the value of the '<em><b>Skeleton Language</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues}.
	 * @return the value of the '<em>Skeleton Language</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues
	 * @see #setSkeletonLanguage(PacGeneratedSkeletonLanguageValues)
	 */
	PacGeneratedSkeletonLanguageValues getSkeletonLanguage();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getSkeletonLanguage <em>Skeleton Language</em>}' attribute.
	 * @param value the new value of the '<em>Skeleton Language</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues
	 * @see #getSkeletonLanguage()
	 */
	void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);

	/**
	 * Returns the value of the '<em><b>Map Folder</b></em>' attribute.
	 * @return the value of the '<em>Map Folder</em>' attribute.
	 * @see #setMapFolder(String)
	 */
	String getMapFolder();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getMapFolder <em>Map Folder</em>}' attribute.
	 * @param value the new value of the '<em>Map Folder</em>' attribute.
	 * @see #getMapFolder()
	 */
	void setMapFolder(String value);

	/**
	 * Returns the value of the '<em><b>Generation Projects</b></em>' list.
	 * @return the value of the '<em>Generation Projects</em>' list.
	 */
	EList getGenerationProjects();

	/**
	 * Returns the value of the '<em><b>Decimal Point Delimiter</b></em>' attribute.
	 * @return the value of the '<em>Decimal Point Delimiter</em>' attribute.
	 * @see #setDecimalPointDelimiter(String)
	 */
	String getDecimalPointDelimiter();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getDecimalPointDelimiter <em>Decimal Point Delimiter</em>}' attribute.
	 * @param value the new value of the '<em>Decimal Point Delimiter</em>' attribute.
	 * @see #getDecimalPointDelimiter()
	 */
	void setDecimalPointDelimiter(String value);

	/**
	 * Returns the value of the '<em><b>Generated Language</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues}.
	 * @return the value of the '<em>Generated Language</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues
	 * @see #setGeneratedLanguage(PacGeneratedLanguageValues)
	 */
	PacGeneratedLanguageValues getGeneratedLanguage();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGeneratedLanguage <em>Generated Language</em>}' attribute.
	 * @param value the new value of the '<em>Generated Language</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues
	 * @see #getGeneratedLanguage()
	 */
	void setGeneratedLanguage(PacGeneratedLanguageValues value);

	/**
	 * Returns the value of the '<em><b>Map Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacMapTypeValues}.
	 * @return the value of the '<em>Map Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacMapTypeValues
	 * @see #setMapType(PacMapTypeValues)
	 */
	PacMapTypeValues getMapType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getMapType <em>Map Type</em>}' attribute.
	 * @param value the new value of the '<em>Map Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacMapTypeValues
	 * @see #getMapType()
	 */
	void setMapType(PacMapTypeValues value);

	/**
	 * Fields declared in an interface are implicitly public, static and final, so every
	 * implementing class inherits this constant. A class that inherits a field of the same name
	 * from two interfaces cannot refer to it by its simple name without a compile error.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} // PacLibrary
