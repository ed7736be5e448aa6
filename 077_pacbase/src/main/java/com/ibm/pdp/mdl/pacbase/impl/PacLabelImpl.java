package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Label</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLabelImpl#getLabelID <em>Label ID</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLabelImpl#getJumpType <em>Jump Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLabelImpl#getFontCode <em>Font Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacLabelImpl#getLabel <em>Label</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacLabelImpl extends EntityImpl implements PacLabel {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getLabelID() <em>Label ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelID()
	 * @generated
	 * @ordered
	 */
	protected static final int LABEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLabelID() <em>Label ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelID()
	 * @generated
	 * @ordered
	 */
	protected int labelID = LABEL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getJumpType() <em>Jump Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJumpType()
	 * @generated
	 * @ordered
	 */
	protected static final PacLabelJumpTypeValues JUMP_TYPE_EDEFAULT = PacLabelJumpTypeValues._1_LITERAL;

	/**
	 * The cached value of the '{@link #getJumpType() <em>Jump Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJumpType()
	 * @generated
	 * @ordered
	 */
	protected PacLabelJumpTypeValues jumpType = JUMP_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFontCode() <em>Font Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFontCode()
	 * @generated
	 * @ordered
	 */
	protected static final int FONT_CODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFontCode() <em>Font Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFontCode()
	 * @generated
	 * @ordered
	 */
	protected int fontCode = FONT_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	protected PacLabelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_LABEL;
	}

	public int getLabelID() {
		return labelID;
	}

	public void setLabelID(int newLabelID) {
		int oldLabelID = labelID;
		labelID = newLabelID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLabelID,
					labelID));
		}
	}

	public PacLabelJumpTypeValues getJumpType() {
		return jumpType;
	}

	public void setJumpType(PacLabelJumpTypeValues newJumpType) {
		PacLabelJumpTypeValues oldJumpType = jumpType;
		jumpType = newJumpType == null ? JUMP_TYPE_EDEFAULT : newJumpType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldJumpType,
					jumpType));
		}
	}

	public int getFontCode() {
		return fontCode;
	}

	public void setFontCode(int newFontCode) {
		int oldFontCode = fontCode;
		fontCode = newFontCode;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFontCode,
					fontCode));
		}
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLabel, label));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getLabelID());
			case 1:
				return getJumpType();
			case 2:
				return new Integer(getFontCode());
			case 3:
				return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLabelID(((Integer) newValue).intValue());
				return;
			case 1:
				setJumpType((PacLabelJumpTypeValues) newValue);
				return;
			case 2:
				setFontCode(((Integer) newValue).intValue());
				return;
			case 3:
				setLabel((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLabelID(LABEL_ID_EDEFAULT);
				return;
			case 1:
				setJumpType(JUMP_TYPE_EDEFAULT);
				return;
			case 2:
				setFontCode(FONT_CODE_EDEFAULT);
				return;
			case 3:
				setLabel(LABEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return labelID != LABEL_ID_EDEFAULT;
			case 1:
				return jumpType != JUMP_TYPE_EDEFAULT;
			case 2:
				return fontCode != FONT_CODE_EDEFAULT;
			case 3:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer();
		result.append(" label: "); //$NON-NLS-1$
		result.append(labelID);
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 * @see PacLabel#checkMarkers(boolean, boolean, List)
	 * @model kind="operation" dataType="com.ibm.pdp.mdl.kernel.Integer"
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 * @see PacLabel#checkMarkers(boolean, boolean, List, List)
	 * @model kind="operation" dataType="com.ibm.pdp.mdl.kernel.Integer"
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacReport_LLines();
		String message = ""; //$NON-NLS-1$
		if (!isUnique()) {
			severity = Math.max(severity, 1);
			String[] array = { String.valueOf(getLabelID()) };
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_LABEL_UNICITY, array);
			if (markResource) {
				addMarker(feature, message, 1, 2);
			}
			if (markers != null) {
				markers.add(new Marker(1, feature, message));
				message = ""; //$NON-NLS-1$
			}
		}
		final PacReport rp = (PacReport) getOwner();
		if (getLabel().length() > rp.getLineLength()) {
			severity = Math.max(severity, 1);
			String[] array = { String.valueOf(getLabelID()) };
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_LABEL_PBLENGTH, array);
			if (markResource) {
				addMarker(feature, message, 1, 2);
			}
		}
		if (markers != null && !"".equals(message)) { //$NON-NLS-1$
			markers.add(new Marker(1, feature, message));
		}
		return severity;
	}

	/**
	 * Test if the current object is unique in its container.
	 */
	private boolean isUnique() {
		RadicalEntity radicalObject = getOwner();
		if (radicalObject instanceof PacReport) {
			PacReport pacReport = (PacReport) radicalObject;
			for (Iterator lLines = pacReport.getLLines().iterator(); lLines.hasNext();) {
				PacLabel aLabel = (PacLabel) lLines.next();
				if (aLabel != this && //
						getLabelID() == aLabel.getLabelID()) {
					if (getLabelID() == 0) {
						continue;
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 * @see PacLabel#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 * @model dataType="com.ibm.pdp.mdl.kernel.Boolean"
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacLabel) {
			PacLabel inputLabel = (PacLabel) eObject;
			isSame = getLabelID() == inputLabel.getLabelID();
			if (isSame) {
				if (!isUnique()) {
					isSame = getJumpType().equals(inputLabel.getJumpType());
					if (isSame) {
						isSame = getLabel().equals(inputLabel.getLabel());
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * {@inheritDoc}
	 * @see PacLabel#isSameHashCode()
	 * @model dataType="com.ibm.pdp.mdl.kernel.Integer"
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		hashCode += getLabelID();
		if (!isUnique()) {
			hashCode += getJumpType().hashCode();
			hashCode += getLabel().hashCode();
		}
		return hashCode;
	}

} //PacLabelImpl
