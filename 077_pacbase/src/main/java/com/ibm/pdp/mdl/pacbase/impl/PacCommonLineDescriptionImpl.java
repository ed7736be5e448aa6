package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Common Line Description</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getCodeInProgram <em>Code In Program</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getOrganization <em>Organization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getFormatType <em>Format Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getSubScheme <em>Sub Scheme</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getGeneratedDescriptionType <em>Generated Description Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getCobolRecordLevel <em>Cobol Record Level</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl#getBlockMode <em>Block Mode</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacCommonLineDescriptionImpl extends EntityImpl implements PacCommonLineDescription {
	/**
	 * The default value of the '{@link #getCodeInProgram() <em>Code In Program</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 	Code to be added in program
	 * <!-- end-model-doc -->
	 * @see #getCodeInProgram()
	 * @generated
	 * @ordered
	 */
	protected static final String CODE_IN_PROGRAM_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCodeInProgram() <em>Code In Program</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCodeInProgram()
	 * @generated
	 * @ordered
	 */
	protected String codeInProgram = CODE_IN_PROGRAM_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
	protected static final PacOrganizationValues ORGANIZATION_EDEFAULT = PacOrganizationValues._S_LITERAL;

	/**
	 * The cached value of the '{@link #getOrganization() <em>Organization</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrganization()
	 * @generated
	 * @ordered
	 */
	protected PacOrganizationValues organization = ORGANIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormatType() <em>Format Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormatType()
	 * @generated
	 * @ordered
	 */
	protected static final PacFormatTypeValues FORMAT_TYPE_EDEFAULT = PacFormatTypeValues._I_LITERAL;

	/**
	 * The cached value of the '{@link #getFormatType() <em>Format Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormatType()
	 * @generated
	 * @ordered
	 */
	protected PacFormatTypeValues formatType = FORMAT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubScheme() <em>Sub Scheme</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 	Code to be added in sub scheme mode
	 * <!-- end-model-doc -->
	 * @see #getSubScheme()
	 * @generated
	 * @ordered
	 */
	protected static final String SUB_SCHEME_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSubScheme() <em>Sub Scheme</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubScheme()
	 * @generated
	 * @ordered
	 */
	protected String subScheme = SUB_SCHEME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGeneratedDescriptionType() <em>Generated Description Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedDescriptionType()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedDescriptionTypeValues GENERATED_DESCRIPTION_TYPE_EDEFAULT = PacGeneratedDescriptionTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getGeneratedDescriptionType() <em>Generated Description Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedDescriptionType()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedDescriptionTypeValues generatedDescriptionType = GENERATED_DESCRIPTION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolRecordLevel() <em>Cobol Record Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolRecordLevel()
	 * @generated
	 * @ordered
	 */
	protected static final PacCobolRecordLevelValues COBOL_RECORD_LEVEL_EDEFAULT = PacCobolRecordLevelValues._1_LITERAL;

	/**
	 * The cached value of the '{@link #getCobolRecordLevel() <em>Cobol Record Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolRecordLevel()
	 * @generated
	 * @ordered
	 */
	protected PacCobolRecordLevelValues cobolRecordLevel = COBOL_RECORD_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getBlockMode() <em>Block Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockMode()
	 * @generated
	 * @ordered
	 */
	protected static final PacBlockModeValues BLOCK_MODE_EDEFAULT = PacBlockModeValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getBlockMode() <em>Block Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockMode()
	 * @generated
	 * @ordered
	 */
	protected PacBlockModeValues blockMode = BLOCK_MODE_EDEFAULT;

	/**
	 * The cached copyright.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacCommonLineDescriptionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_COMMON_LINE_DESCRIPTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacCobolRecordLevelValues getCobolRecordLevel() {
		return cobolRecordLevel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCobolRecordLevel(PacCobolRecordLevelValues newCobolRecordLevel) {
		PacCobolRecordLevelValues oldCobolRecordLevel = cobolRecordLevel;
		cobolRecordLevel = newCobolRecordLevel == null ? COBOL_RECORD_LEVEL_EDEFAULT : newCobolRecordLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL, oldCobolRecordLevel, cobolRecordLevel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacBlockModeValues getBlockMode() {
		return blockMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBlockMode(PacBlockModeValues newBlockMode) {
		PacBlockModeValues oldBlockMode = blockMode;
		blockMode = newBlockMode == null ? BLOCK_MODE_EDEFAULT : newBlockMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE, oldBlockMode, blockMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCodeInProgram() {
		return codeInProgram;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCodeInProgram(String newCodeInProgram) {
		String oldCodeInProgram = codeInProgram;
		codeInProgram = newCodeInProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM, oldCodeInProgram, codeInProgram));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacFormatTypeValues getFormatType() {
		return formatType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFormatType(PacFormatTypeValues newFormatType) {
		PacFormatTypeValues oldFormatType = formatType;
		formatType = newFormatType == null ? FORMAT_TYPE_EDEFAULT : newFormatType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE, oldFormatType, formatType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSubScheme() {
		return subScheme;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSubScheme(String newSubScheme) {
		String oldSubScheme = subScheme;
		subScheme = newSubScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME, oldSubScheme, subScheme));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacGeneratedDescriptionTypeValues getGeneratedDescriptionType() {
		return generatedDescriptionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGeneratedDescriptionType(PacGeneratedDescriptionTypeValues newGeneratedDescriptionType) {
		PacGeneratedDescriptionTypeValues oldGeneratedDescriptionType = generatedDescriptionType;
		generatedDescriptionType = newGeneratedDescriptionType == null ? GENERATED_DESCRIPTION_TYPE_EDEFAULT : newGeneratedDescriptionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE, oldGeneratedDescriptionType, generatedDescriptionType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacOrganizationValues getOrganization() {
		return organization;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOrganization(PacOrganizationValues newOrganization) {
		PacOrganizationValues oldOrganization = organization;
		organization = newOrganization == null ? ORGANIZATION_EDEFAULT : newOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION, oldOrganization, organization));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM :
				return getCodeInProgram();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION :
				return getOrganization();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE :
				return getFormatType();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME :
				return getSubScheme();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE :
				return getGeneratedDescriptionType();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL :
				return getCobolRecordLevel();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE :
				return getBlockMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM :
				setCodeInProgram((String)newValue);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION :
				setOrganization((PacOrganizationValues)newValue);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE :
				setFormatType((PacFormatTypeValues)newValue);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME :
				setSubScheme((String)newValue);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE :
				setGeneratedDescriptionType((PacGeneratedDescriptionTypeValues)newValue);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL :
				setCobolRecordLevel((PacCobolRecordLevelValues)newValue);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE :
				setBlockMode((PacBlockModeValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM :
				setCodeInProgram(CODE_IN_PROGRAM_EDEFAULT);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION :
				setOrganization(ORGANIZATION_EDEFAULT);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE :
				setFormatType(FORMAT_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME :
				setSubScheme(SUB_SCHEME_EDEFAULT);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE :
				setGeneratedDescriptionType(GENERATED_DESCRIPTION_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL :
				setCobolRecordLevel(COBOL_RECORD_LEVEL_EDEFAULT);
				return;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE :
				setBlockMode(BLOCK_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM :
				return CODE_IN_PROGRAM_EDEFAULT == null ? codeInProgram != null : !CODE_IN_PROGRAM_EDEFAULT.equals(codeInProgram);
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION :
				return organization != ORGANIZATION_EDEFAULT;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE :
				return formatType != FORMAT_TYPE_EDEFAULT;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME :
				return SUB_SCHEME_EDEFAULT == null ? subScheme != null : !SUB_SCHEME_EDEFAULT.equals(subScheme);
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE :
				return generatedDescriptionType != GENERATED_DESCRIPTION_TYPE_EDEFAULT;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL :
				return cobolRecordLevel != COBOL_RECORD_LEVEL_EDEFAULT;
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE :
				return blockMode != BLOCK_MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (codeInProgram: "); //$NON-NLS-1$
		result.append(codeInProgram);
		result.append(", organization: "); //$NON-NLS-1$
		result.append(organization);
		result.append(", formatType: "); //$NON-NLS-1$
		result.append(formatType);
		result.append(", subScheme: "); //$NON-NLS-1$
		result.append(subScheme);
		result.append(", generatedDescriptionType: "); //$NON-NLS-1$
		result.append(generatedDescriptionType);
		result.append(", cobolRecordLevel: "); //$NON-NLS-1$
		result.append(cobolRecordLevel);
		result.append(", blockMode: "); //$NON-NLS-1$
		result.append(blockMode);
		result.append(')');
		return result.toString();
	}

} //PacCommonLineDescriptionImpl
