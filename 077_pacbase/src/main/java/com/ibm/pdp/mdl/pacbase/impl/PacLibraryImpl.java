package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PAC Library</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getCobolType <em>Cobol Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getGeneratedLanguage <em>Generated Language</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getMapType <em>Map Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getAlphanumericDelimiter <em>Alphanumeric Delimiter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getDecimalPointDelimiter <em>Decimal Point Delimiter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getCenturySystemDate <em>Century System Date</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getCenturyReferenceYear <em>Century Reference Year</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getGeneratedDateFormat <em>Generated Date Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getCommentsInsertionOption <em>Comments Insertion Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getNamespace <em>Namespace</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#isCobolFormatting <em>Cobol Formatting</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getCobolFolder <em>Cobol Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getCobolProject <em>Cobol Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getSkeletonLanguage <em>Skeleton Language</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl#getMapFolder <em>Map Folder</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacLibraryImpl extends RadicalEntityImpl implements PacLibrary {
	/**
	 * The cache of the textual copyright for this model.
	 * 
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The default value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolType()
	 * @generated
	 * @ordered
	 */
	protected static final PacProgramVariantValues COBOL_TYPE_EDEFAULT = PacProgramVariantValues._N_LITERAL;

	/**
	 * The cached value of the '{@link #getCobolType() <em>Cobol Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolType()
	 * @generated
	 * @ordered
	 */
	protected PacProgramVariantValues cobolType = COBOL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getGeneratedLanguage() <em>Generated Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedLanguage()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedLanguageValues GENERATED_LANGUAGE_EDEFAULT = PacGeneratedLanguageValues._D_LITERAL;

	/**
	 * The cached value of the '{@link #getGeneratedLanguage() <em>Generated Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedLanguage()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedLanguageValues generatedLanguage = GENERATED_LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapType()
	 * @generated
	 * @ordered
	 */
	protected static final PacMapTypeValues MAP_TYPE_EDEFAULT = PacMapTypeValues._N_LITERAL;

	/**
	 * The cached value of the '{@link #getMapType() <em>Map Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapType()
	 * @generated
	 * @ordered
	 */
	protected PacMapTypeValues mapType = MAP_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlphanumericDelimiter() <em>Alphanumeric Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlphanumericDelimiter()
	 * @generated
	 * @ordered
	 */
	protected static final String ALPHANUMERIC_DELIMITER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getAlphanumericDelimiter() <em>Alphanumeric Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlphanumericDelimiter()
	 * @generated
	 * @ordered
	 */
	protected String alphanumericDelimiter = ALPHANUMERIC_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDecimalPointDelimiter() <em>Decimal Point Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDecimalPointDelimiter()
	 * @generated
	 * @ordered
	 */
	protected static final String DECIMAL_POINT_DELIMITER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDecimalPointDelimiter() <em>Decimal Point Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDecimalPointDelimiter()
	 * @generated
	 * @ordered
	 */
	protected String decimalPointDelimiter = DECIMAL_POINT_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCenturySystemDate() <em>Century System Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCenturySystemDate()
	 * @generated
	 * @ordered
	 */
	protected static final PacCenturySystemDateValues CENTURY_SYSTEM_DATE_EDEFAULT = PacCenturySystemDateValues._N_LITERAL;

	/**
	 * The cached value of the '{@link #getCenturySystemDate() <em>Century System Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCenturySystemDate()
	 * @generated
	 * @ordered
	 */
	protected PacCenturySystemDateValues centurySystemDate = CENTURY_SYSTEM_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCenturyReferenceYear() <em>Century Reference Year</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCenturyReferenceYear()
	 * @generated
	 * @ordered
	 */
	protected static final int CENTURY_REFERENCE_YEAR_EDEFAULT = 61;

	/**
	 * The cached value of the '{@link #getCenturyReferenceYear() <em>Century Reference Year</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCenturyReferenceYear()
	 * @generated
	 * @ordered
	 */
	protected int centuryReferenceYear = CENTURY_REFERENCE_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getGeneratedDateFormat() <em>Generated Date Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedDateFormat()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedDateFormatValues GENERATED_DATE_FORMAT_EDEFAULT = PacGeneratedDateFormatValues._E_LITERAL;

	/**
	 * The cached value of the '{@link #getGeneratedDateFormat() <em>Generated Date Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedDateFormat()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedDateFormatValues generatedDateFormat = GENERATED_DATE_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommentsInsertionOption() <em>Comments Insertion Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommentsInsertionOption()
	 * @generated
	 * @ordered
	 */
	protected static final PacCommentsInsertionOptionValues COMMENTS_INSERTION_OPTION_EDEFAULT = PacCommentsInsertionOptionValues._N_LITERAL;

	/**
	 * The cached value of the '{@link #getCommentsInsertionOption() <em>Comments Insertion Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommentsInsertionOption()
	 * @generated
	 * @ordered
	 */
	protected PacCommentsInsertionOptionValues commentsInsertionOption = COMMENTS_INSERTION_OPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNamespace() <em>Namespace</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNamespace()
	 * @generated
	 * @ordered
	 */
	protected PacNamespace namespace;

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGCLines()
	 * @generated
	 * @ordered
	 */
	protected EList gcLines;

	/**
	 * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGOLines()
	 * @generated
	 * @ordered
	 */
	protected EList goLines;

	/**
	 * The default value of the '{@link #isCobolFormatting() <em>Cobol Formatting</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCobolFormatting()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COBOL_FORMATTING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCobolFormatting() <em>Cobol Formatting</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCobolFormatting()
	 * @generated
	 * @ordered
	 */
	protected boolean cobolFormatting = COBOL_FORMATTING_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolFolder()
	 * @generated
	 * @ordered
	 */
	protected static final String COBOL_FOLDER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolFolder()
	 * @generated
	 * @ordered
	 */
	protected String cobolFolder = COBOL_FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolProject()
	 * @generated
	 * @ordered
	 */
	protected static final String COBOL_PROJECT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolProject()
	 * @generated
	 * @ordered
	 */
	protected String cobolProject = COBOL_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkeletonLanguage()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

	/**
	 * The cached value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkeletonLanguage()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMapFolder() <em>Map Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapFolder()
	 * @generated
	 * @ordered
	 */
	protected static final String MAP_FOLDER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getMapFolder() <em>Map Folder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMapFolder()
	 * @generated
	 * @ordered
	 */
	protected String mapFolder = MAP_FOLDER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGenerationProjects() <em>Generation Projects</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList generationProjects;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacLibraryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_LIBRARY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAlphanumericDelimiter() {
		return alphanumericDelimiter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAlphanumericDelimiter(String newAlphanumericDelimiter) {
		String oldAlphanumericDelimiter = alphanumericDelimiter;
		alphanumericDelimiter = newAlphanumericDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__ALPHANUMERIC_DELIMITER, oldAlphanumericDelimiter, alphanumericDelimiter));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacCenturySystemDateValues getCenturySystemDate() {
		return centurySystemDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCenturySystemDate(PacCenturySystemDateValues newCenturySystemDate) {
		PacCenturySystemDateValues oldCenturySystemDate = centurySystemDate;
		centurySystemDate = newCenturySystemDate == null ? CENTURY_SYSTEM_DATE_EDEFAULT : newCenturySystemDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__CENTURY_SYSTEM_DATE, oldCenturySystemDate, centurySystemDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getCenturyReferenceYear() {
		return centuryReferenceYear;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCenturyReferenceYear(int newCenturyReferenceYear) {
		int oldCenturyReferenceYear = centuryReferenceYear;
		centuryReferenceYear = newCenturyReferenceYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__CENTURY_REFERENCE_YEAR, oldCenturyReferenceYear, centuryReferenceYear));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGeneratedDateFormatValues getGeneratedDateFormat() {
		return generatedDateFormat;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGeneratedDateFormat(PacGeneratedDateFormatValues newGeneratedDateFormat) {
		PacGeneratedDateFormatValues oldGeneratedDateFormat = generatedDateFormat;
		generatedDateFormat = newGeneratedDateFormat == null ? GENERATED_DATE_FORMAT_EDEFAULT : newGeneratedDateFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__GENERATED_DATE_FORMAT, oldGeneratedDateFormat, generatedDateFormat));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacProgramVariantValues getCobolType() {
		return cobolType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCobolType(PacProgramVariantValues newCobolType) {
		PacProgramVariantValues oldCobolType = cobolType;
		cobolType = newCobolType == null ? COBOL_TYPE_EDEFAULT : newCobolType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__COBOL_TYPE, oldCobolType, cobolType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacCommentsInsertionOptionValues getCommentsInsertionOption() {
		return commentsInsertionOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCommentsInsertionOption(PacCommentsInsertionOptionValues newCommentsInsertionOption) {
		PacCommentsInsertionOptionValues oldCommentsInsertionOption = commentsInsertionOption;
		commentsInsertionOption = newCommentsInsertionOption == null ? COMMENTS_INSERTION_OPTION_EDEFAULT : newCommentsInsertionOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__COMMENTS_INSERTION_OPTION, oldCommentsInsertionOption, commentsInsertionOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacNamespace getNamespace() {
		return namespace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetNamespace(PacNamespace newNamespace, NotificationChain msgs) {
		PacNamespace oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__NAMESPACE, oldNamespace, newNamespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNamespace(PacNamespace newNamespace) {
		if (newNamespace != namespace) {
			NotificationChain msgs = null;
			if (namespace != null)
				msgs = ((InternalEObject)namespace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PacbasePackage.PAC_LIBRARY__NAMESPACE, null, msgs);
			if (newNamespace != null)
				msgs = ((InternalEObject)newNamespace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PacbasePackage.PAC_LIBRARY__NAMESPACE, null, msgs);
			msgs = basicSetNamespace(newNamespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__NAMESPACE, newNamespace, newNamespace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_LIBRARY__GC_LINES);
		}
		return gcLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGOLines() {
		if (goLines == null) {
			goLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_LIBRARY__GO_LINES);
		}
		return goLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isCobolFormatting() {
		return cobolFormatting;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCobolFormatting(boolean newCobolFormatting) {
		boolean oldCobolFormatting = cobolFormatting;
		cobolFormatting = newCobolFormatting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__COBOL_FORMATTING, oldCobolFormatting, cobolFormatting));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCobolFolder() {
		return cobolFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCobolFolder(String newCobolFolder) {
		String oldCobolFolder = cobolFolder;
		cobolFolder = newCobolFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__COBOL_FOLDER, oldCobolFolder, cobolFolder));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCobolProject() {
		return cobolProject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCobolProject(String newCobolProject) {
		String oldCobolProject = cobolProject;
		cobolProject = newCobolProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__COBOL_PROJECT, oldCobolProject, cobolProject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return skeletonLanguage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
		PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
		skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__SKELETON_LANGUAGE, oldSkeletonLanguage, skeletonLanguage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMapFolder() {
		return mapFolder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMapFolder(String newMapFolder) {
		String oldMapFolder = mapFolder;
		mapFolder = newMapFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__MAP_FOLDER, oldMapFolder, mapFolder));
	}

	/**
	 * @generated
	 */
	public EList getGenerationProjects() {
		if (generationProjects == null) {
			generationProjects = new EObjectContainmentEList(GenerationProject.class, this, PacbasePackage.PAC_LIBRARY__GENERATION_PROJECTS);
		}
		return generationProjects;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PacbasePackage.PAC_LIBRARY__NAMESPACE:
				return basicSetNamespace(null, msgs);
			case PacbasePackage.PAC_LIBRARY__GC_LINES:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_LIBRARY__GO_LINES:
				return ((InternalEList)getGOLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_LIBRARY__GENERATION_PROJECTS:
				return ((InternalEList)getGenerationProjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDecimalPointDelimiter() {
		return decimalPointDelimiter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDecimalPointDelimiter(String newDecimalPointDelimiter) {
		String oldDecimalPointDelimiter = decimalPointDelimiter;
		decimalPointDelimiter = newDecimalPointDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__DECIMAL_POINT_DELIMITER, oldDecimalPointDelimiter, decimalPointDelimiter));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGeneratedLanguageValues getGeneratedLanguage() {
		return generatedLanguage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGeneratedLanguage(PacGeneratedLanguageValues newGeneratedLanguage) {
		PacGeneratedLanguageValues oldGeneratedLanguage = generatedLanguage;
		generatedLanguage = newGeneratedLanguage == null ? GENERATED_LANGUAGE_EDEFAULT : newGeneratedLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__GENERATED_LANGUAGE, oldGeneratedLanguage, generatedLanguage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacMapTypeValues getMapType() {
		return mapType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMapType(PacMapTypeValues newMapType) {
		PacMapTypeValues oldMapType = mapType;
		mapType = newMapType == null ? MAP_TYPE_EDEFAULT : newMapType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_LIBRARY__MAP_TYPE, oldMapType, mapType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_LIBRARY__COBOL_TYPE:
				return getCobolType();
			case PacbasePackage.PAC_LIBRARY__GENERATED_LANGUAGE:
				return getGeneratedLanguage();
			case PacbasePackage.PAC_LIBRARY__MAP_TYPE:
				return getMapType();
			case PacbasePackage.PAC_LIBRARY__ALPHANUMERIC_DELIMITER:
				return getAlphanumericDelimiter();
			case PacbasePackage.PAC_LIBRARY__DECIMAL_POINT_DELIMITER:
				return getDecimalPointDelimiter();
			case PacbasePackage.PAC_LIBRARY__CENTURY_SYSTEM_DATE:
				return getCenturySystemDate();
			case PacbasePackage.PAC_LIBRARY__CENTURY_REFERENCE_YEAR:
				return new Integer(getCenturyReferenceYear());
			case PacbasePackage.PAC_LIBRARY__GENERATED_DATE_FORMAT:
				return getGeneratedDateFormat();
			case PacbasePackage.PAC_LIBRARY__COMMENTS_INSERTION_OPTION:
				return getCommentsInsertionOption();
			case PacbasePackage.PAC_LIBRARY__NAMESPACE:
				return getNamespace();
			case PacbasePackage.PAC_LIBRARY__GC_LINES:
				return getGCLines();
			case PacbasePackage.PAC_LIBRARY__GO_LINES:
				return getGOLines();
			case PacbasePackage.PAC_LIBRARY__COBOL_FORMATTING:
				return isCobolFormatting() ? Boolean.TRUE : Boolean.FALSE;
			case PacbasePackage.PAC_LIBRARY__COBOL_FOLDER:
				return getCobolFolder();
			case PacbasePackage.PAC_LIBRARY__COBOL_PROJECT:
				return getCobolProject();
			case PacbasePackage.PAC_LIBRARY__SKELETON_LANGUAGE:
				return getSkeletonLanguage();
			case PacbasePackage.PAC_LIBRARY__MAP_FOLDER:
				return getMapFolder();
			case PacbasePackage.PAC_LIBRARY__GENERATION_PROJECTS:
				return getGenerationProjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_LIBRARY__COBOL_TYPE:
				setCobolType((PacProgramVariantValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__GENERATED_LANGUAGE:
				setGeneratedLanguage((PacGeneratedLanguageValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__MAP_TYPE:
				setMapType((PacMapTypeValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__ALPHANUMERIC_DELIMITER:
				setAlphanumericDelimiter((String)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__DECIMAL_POINT_DELIMITER:
				setDecimalPointDelimiter((String)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__CENTURY_SYSTEM_DATE:
				setCenturySystemDate((PacCenturySystemDateValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__CENTURY_REFERENCE_YEAR:
				setCenturyReferenceYear(((Integer)newValue).intValue());
				return;
			case PacbasePackage.PAC_LIBRARY__GENERATED_DATE_FORMAT:
				setGeneratedDateFormat((PacGeneratedDateFormatValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__COMMENTS_INSERTION_OPTION:
				setCommentsInsertionOption((PacCommentsInsertionOptionValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__NAMESPACE:
				setNamespace((PacNamespace)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__GC_LINES:
				getGCLines().clear();
				getGCLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__GO_LINES:
				getGOLines().clear();
				getGOLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__COBOL_FORMATTING:
				setCobolFormatting((Boolean)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__COBOL_FOLDER:
				setCobolFolder((String)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__COBOL_PROJECT:
				setCobolProject((String)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__SKELETON_LANGUAGE:
				setSkeletonLanguage((PacGeneratedSkeletonLanguageValues)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__MAP_FOLDER:
				setMapFolder((String)newValue);
				return;
			case PacbasePackage.PAC_LIBRARY__GENERATION_PROJECTS:
				getGenerationProjects().clear();
				getGenerationProjects().addAll((java.util.Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_LIBRARY__COBOL_TYPE:
				setCobolType(COBOL_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__GENERATED_LANGUAGE:
				setGeneratedLanguage(GENERATED_LANGUAGE_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__MAP_TYPE:
				setMapType(MAP_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__ALPHANUMERIC_DELIMITER:
				setAlphanumericDelimiter(ALPHANUMERIC_DELIMITER_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__DECIMAL_POINT_DELIMITER:
				setDecimalPointDelimiter(DECIMAL_POINT_DELIMITER_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__CENTURY_SYSTEM_DATE:
				setCenturySystemDate(CENTURY_SYSTEM_DATE_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__CENTURY_REFERENCE_YEAR:
				setCenturyReferenceYear(CENTURY_REFERENCE_YEAR_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__GENERATED_DATE_FORMAT:
				setGeneratedDateFormat(GENERATED_DATE_FORMAT_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__COMMENTS_INSERTION_OPTION:
				setCommentsInsertionOption(COMMENTS_INSERTION_OPTION_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__NAMESPACE:
				setNamespace((PacNamespace)null);
				return;
			case PacbasePackage.PAC_LIBRARY__GC_LINES:
				getGCLines().clear();
				return;
			case PacbasePackage.PAC_LIBRARY__GO_LINES:
				getGOLines().clear();
				return;
			case PacbasePackage.PAC_LIBRARY__COBOL_FORMATTING:
				setCobolFormatting(COBOL_FORMATTING_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__COBOL_FOLDER:
				setCobolFolder(COBOL_FOLDER_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__COBOL_PROJECT:
				setCobolProject(COBOL_PROJECT_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__SKELETON_LANGUAGE:
				setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__MAP_FOLDER:
				setMapFolder(MAP_FOLDER_EDEFAULT);
				return;
			case PacbasePackage.PAC_LIBRARY__GENERATION_PROJECTS:
				getGenerationProjects().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_LIBRARY__COBOL_TYPE:
				return cobolType != COBOL_TYPE_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__GENERATED_LANGUAGE:
				return generatedLanguage != GENERATED_LANGUAGE_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__MAP_TYPE:
				return mapType != MAP_TYPE_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__ALPHANUMERIC_DELIMITER:
				return ALPHANUMERIC_DELIMITER_EDEFAULT == null ? alphanumericDelimiter != null : !ALPHANUMERIC_DELIMITER_EDEFAULT.equals(alphanumericDelimiter);
			case PacbasePackage.PAC_LIBRARY__DECIMAL_POINT_DELIMITER:
				return DECIMAL_POINT_DELIMITER_EDEFAULT == null ? decimalPointDelimiter != null : !DECIMAL_POINT_DELIMITER_EDEFAULT.equals(decimalPointDelimiter);
			case PacbasePackage.PAC_LIBRARY__CENTURY_SYSTEM_DATE:
				return centurySystemDate != CENTURY_SYSTEM_DATE_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__CENTURY_REFERENCE_YEAR:
				return centuryReferenceYear != CENTURY_REFERENCE_YEAR_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__GENERATED_DATE_FORMAT:
				return generatedDateFormat != GENERATED_DATE_FORMAT_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__COMMENTS_INSERTION_OPTION:
				return commentsInsertionOption != COMMENTS_INSERTION_OPTION_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__NAMESPACE:
				return namespace != null;
			case PacbasePackage.PAC_LIBRARY__GC_LINES:
				return gcLines != null && !gcLines.isEmpty();
			case PacbasePackage.PAC_LIBRARY__GO_LINES:
				return goLines != null && !goLines.isEmpty();
			case PacbasePackage.PAC_LIBRARY__COBOL_FORMATTING:
				return cobolFormatting != COBOL_FORMATTING_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__COBOL_FOLDER:
				return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null : !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
			case PacbasePackage.PAC_LIBRARY__COBOL_PROJECT:
				return COBOL_PROJECT_EDEFAULT == null ? cobolProject != null : !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
			case PacbasePackage.PAC_LIBRARY__SKELETON_LANGUAGE:
				return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
			case PacbasePackage.PAC_LIBRARY__MAP_FOLDER:
				return MAP_FOLDER_EDEFAULT == null ? mapFolder != null : !MAP_FOLDER_EDEFAULT.equals(mapFolder);
			case PacbasePackage.PAC_LIBRARY__GENERATION_PROJECTS:
				return generationProjects != null && !generationProjects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cobolType: ");
		result.append(cobolType);
		result.append(", generatedLanguage: ");
		result.append(generatedLanguage);
		result.append(", mapType: ");
		result.append(mapType);
		result.append(", alphanumericDelimiter: ");
		result.append(alphanumericDelimiter);
		result.append(", decimalPointDelimiter: ");
		result.append(decimalPointDelimiter);
		result.append(", centurySystemDate: ");
		result.append(centurySystemDate);
		result.append(", centuryReferenceYear: ");
		result.append(centuryReferenceYear);
		result.append(", generatedDateFormat: ");
		result.append(generatedDateFormat);
		result.append(", commentsInsertionOption: ");
		result.append(commentsInsertionOption);
		result.append(", cobolFormatting: ");
		result.append(cobolFormatting);
		result.append(", cobolFolder: ");
		result.append(cobolFolder);
		result.append(", cobolProject: ");
		result.append(cobolProject);
		result.append(", skeletonLanguage: ");
		result.append(skeletonLanguage);
		result.append(", mapFolder: ");
		result.append(mapFolder);
		result.append(')');
		return result.toString();
	}

	/** 
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	public int checkMarkers(boolean deepCheck, boolean syncBothMarkerSets, List eStructuralFeaturesToCheck) {
		return checkMarkers(deepCheck, syncBothMarkerSets, eStructuralFeaturesToCheck, null);
	}

	/** 
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	public int checkMarkers(boolean deepCheck, boolean syncBothMarkerSets, List eStructuralFeaturesToCheck,
			List returnedMarkers) {
		/* we get the highest severity (checkMarkers of super class) */
		int severity = super.checkMarkers(deepCheck, syncBothMarkerSets, eStructuralFeaturesToCheck, returnedMarkers);
		// which feature should be marked ?
		EStructuralFeature feature;
		//put markers on label feature
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();

		// check label has no cariage return :
		if (getLabel().contains(System.getProperty("line.separator"))) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (syncBothMarkerSets) {
				addMarker(featureLabel, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (returnedMarkers != null) {
				returnedMarkers.add(new com.ibm.pdp.mdl.kernel.util.Marker(IMarker.SEVERITY_ERROR, featureLabel,
						message));
			}
		}
		String realLabel = getLabel().replaceAll(System.getProperty("line.separator"), "");
		// check label length 
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
			if (syncBothMarkerSets) {
				addMarker(featureLabel, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (returnedMarkers != null) {
				returnedMarkers.add(new com.ibm.pdp.mdl.kernel.util.Marker(IMarker.SEVERITY_ERROR, featureLabel,
						message));
			}
		}
		feature = null;

		// alphanumeric delimiter must be "'", "\"" or empty :
		if (!(getAlphanumericDelimiter().equals("\"") || getAlphanumericDelimiter().equals("'"))
				&& getAlphanumericDelimiter().trim().length() != 0) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = { getAlphanumericDelimiter() };

			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacLibraryImpl_ALPHA_DELIMITER_INVALID_VALUE, array);
			feature = PacbasePackage.eINSTANCE.getPacLibrary_AlphanumericDelimiter();
			if (syncBothMarkerSets) {
				addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (returnedMarkers != null) {
				returnedMarkers.add(new com.ibm.pdp.mdl.kernel.util.Marker(severity, feature, message));
			}
		}

		// decimal point delimiter must be "." or "," or empty :
		if (!(getDecimalPointDelimiter().equals(".") || getDecimalPointDelimiter().equals(","))
				&& getDecimalPointDelimiter().trim().length() != 0) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = { getDecimalPointDelimiter() };

			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacLibraryImpl_DECIMAL_DELIMITER_INVALID_VALUE, array);
			feature = PacbasePackage.eINSTANCE.getPacLibrary_DecimalPointDelimiter();
			if (syncBothMarkerSets) {
				addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (returnedMarkers != null) {
				returnedMarkers.add(new com.ibm.pdp.mdl.kernel.util.Marker(severity, feature, message));
			}
		}

		return severity;
	}

} //PacLibraryImpl
