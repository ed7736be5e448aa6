package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Text Assignment Text</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentTextImpl#getReferencedText <em>
 * Referenced Text</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentTextImpl#getSectionCode <em>Section
 * Code</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentTextImpl#getUnknownText <em>Unknown
 * Text</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PacTextAssignmentTextImpl extends PacAbstracttextLineImpl implements
		PacTextAssignmentText {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The cached value of the '{@link #getReferencedText() <em>Referenced Text</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getReferencedText()
	 * @generated
	 * @ordered
	 */
	protected PacText referencedText;

	/**
	 * The default value of the '{@link #getSectionCode() <em>Section Code</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSectionCode()
	 * @generated
	 * @ordered
	 */
	protected static final String SECTION_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSectionCode() <em>Section Code</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSectionCode()
	 * @generated
	 * @ordered
	 */
	protected String sectionCode = SECTION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUnknownText() <em>Unknown Text</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUnknownText()
	 * @generated
	 * @ordered
	 */
	protected static final String UNKNOWN_TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUnknownText() <em>Unknown Text</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUnknownText()
	 * @generated
	 * @ordered
	 */
	protected String unknownText = UNKNOWN_TEXT_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected PacTextAssignmentTextImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_TEXT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacText getReferencedText() {
		if (referencedText != null && referencedText.eIsProxy()) {
			InternalEObject oldReferencedText = (InternalEObject) referencedText;
			referencedText = (PacText) eResolveProxy(oldReferencedText);
			if (referencedText != oldReferencedText) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this,
							Notification.RESOLVE,
							3,
							oldReferencedText,
							referencedText));
			}
		}
		RadicalEntity resolvedObject = resolveReference(referencedText);
		if (resolvedObject instanceof PacText) {
			referencedText = (PacText) resolvedObject;
		}
		return referencedText;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacText basicGetReferencedText() {
		return referencedText;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setReferencedText(PacText newReferencedText) {
		PacText oldReferencedText = referencedText;
		referencedText = newReferencedText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					3,
					oldReferencedText,
					referencedText));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getSectionCode() {
		return sectionCode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSectionCode(String newSectionCode) {
		String oldSectionCode = sectionCode;
		sectionCode = newSectionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					4,
					oldSectionCode,
					sectionCode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getUnknownText() {
		return unknownText;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setUnknownText(String newUnknownText) {
		String oldUnknownText = unknownText;
		unknownText = newUnknownText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					5,
					oldUnknownText,
					unknownText));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				if (resolve)
					return getReferencedText();
				return basicGetReferencedText();
			case 4:
				return getSectionCode();
			case 5:
				return getUnknownText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setReferencedText((PacText) newValue);
				return;
			case 4:
				setSectionCode((String) newValue);
				return;
			case 5:
				setUnknownText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setReferencedText((PacText) null);
				return;
			case 4:
				setSectionCode(SECTION_CODE_EDEFAULT);
				return;
			case 5:
				setUnknownText(UNKNOWN_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return referencedText != null;
			case 4:
				return SECTION_CODE_EDEFAULT == null ? sectionCode != null : !SECTION_CODE_EDEFAULT
						.equals(sectionCode);
			case 5:
				return UNKNOWN_TEXT_EDEFAULT == null ? unknownText != null : !UNKNOWN_TEXT_EDEFAULT
						.equals(unknownText);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sectionCode: ");
		result.append(sectionCode);
		result.append(", unknownText: ");
		result.append(unknownText);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated NOT
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacTextAssignmentText) {
			PacTextAssignmentText inputTextTLine = (PacTextAssignmentText) eObject;
			// Consider line type
			isSame = getLineType().equals(inputTextTLine.getLineType());
			if (isSame) {
				// Consider Unknown text
				isSame = getUnknownText().equals(inputTextTLine.getUnknownText());
				if (isSame) {
					// consider referenced text
					if (getReferencedText() != null && inputTextTLine.getReferencedText() != null) {
						isSame = getReferencedText()
								.getDesignURI()
								.equals(inputTextTLine.getReferencedText()
										.getDesignURI());
						if (isSame) {
							// consider section code
							isSame = getSectionCode().equals(inputTextTLine.getSectionCode());
						}
					} else {
						isSame = getReferencedText() == null && inputTextTLine.getReferencedText() == null
								&& getSectionCode().equals(inputTextTLine.getSectionCode());
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * @generated NOT
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		// Consider line type
		hashCode += getLineType().hashCode();
		// Consider Unknown text
		hashCode += getUnknownText().hashCode();
		// consider referenced text
		if (getReferencedText() != null) {
			hashCode += getReferencedText().getDesignURI().hashCode();
		}
		return hashCode;
	}

} // PacTextAssignmentTextImpl
