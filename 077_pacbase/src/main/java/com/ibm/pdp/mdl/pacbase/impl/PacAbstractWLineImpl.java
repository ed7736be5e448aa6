/*
 * Stores three string attributes, a Cobol position, a line number and an occurs value, each
 * defaulting to the empty string. They are exposed through notifying setters and through the
 * reflective eGet, eSet, eUnset and eIsSet methods under feature IDs 0, 1 and 2 in that order.
 * Validation through checkMarkers adds an error when the Cobol position or the line number is
 * empty. The error is reported as a workspace marker on the resource, as a Marker in a
 * caller-supplied list, or both, and the method returns the highest severity seen, including the
 * severity from inherited checks.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model class '<em><b>Abstract WLine</b></em>'.
 * <!-- end-user-doc -->
 */
public abstract class PacAbstractWLineImpl extends EntityImpl implements PacAbstractWLine {
	/**
	 * The default value of the '{@link #getCobolPosition() <em>Cobol Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolPosition()
	 * @ordered
	 */
	protected static final String COBOL_POSITION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCobolPosition() <em>Cobol Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCobolPosition()
	 * @ordered
	 */
	protected String cobolPosition = COBOL_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineNumber()
	 * @ordered
	 */
	protected static final String LINE_NUMBER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineNumber()
	 * @ordered
	 */
	protected String lineNumber = LINE_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getOccurs() <em>Occurs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOccurs()
	 * @ordered
	 */
	protected static final String OCCURS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOccurs() <em>Occurs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOccurs()
	 * @ordered
	 */
	protected String occurs = OCCURS_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	                                            "5724-T07\n" + //$NON-NLS-1$
	                                            "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
	                                            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PacAbstractWLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups and the local feature IDs below are relative to this model class.
		return PacbasePackage.Literals.PAC_ABSTRACT_WLINE;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	/**
	 * Line number is feature ID 1 even though its accessors come first here. The IDs follow the
	 * order cobolPosition, lineNumber, occurs.
	 */
	public void setLineNumber(String newLineNumber) {
		String oldLineNumber = lineNumber;
		lineNumber = newLineNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLineNumber, lineNumber));
	}

	public String getCobolPosition() {
		return cobolPosition;
	}

	/**
	 * Cobol position is feature ID 0. As with the other setters, the notification is sent even if
	 * the value did not change.
	 */
	public void setCobolPosition(String newCobolPosition) {
		String oldCobolPosition = cobolPosition;
		cobolPosition = newCobolPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCobolPosition, cobolPosition));
	}

	public String getOccurs() {
		return occurs;
	}

	public void setOccurs(String newOccurs) {
		String oldOccurs = occurs;
		occurs = newOccurs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOccurs, occurs));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Any ID other than 0, 1 or 2 is an inherited feature and goes to the superclass.
		switch (featureID) {
			case 0:
				return getCobolPosition();
			case 1:
				return getLineNumber();
			case 2:
				return getOccurs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCobolPosition((String)newValue);
				return;
			case 1:
				setLineNumber((String)newValue);
				return;
			case 2:
				setOccurs((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset restores the empty string rather than null, so checkMarkers still finds a
				// non-null value afterwards.
				setCobolPosition(COBOL_POSITION_EDEFAULT);
				return;
			case 1:
				setLineNumber(LINE_NUMBER_EDEFAULT);
				return;
			case 2:
				setOccurs(OCCURS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is the empty string, an empty value counts as unset, while
				// any non-empty value and also null count as set.
				return COBOL_POSITION_EDEFAULT == null ? cobolPosition != null : !COBOL_POSITION_EDEFAULT.equals(cobolPosition);
			case 1:
				return LINE_NUMBER_EDEFAULT == null ? lineNumber != null : !LINE_NUMBER_EDEFAULT.equals(lineNumber);
			case 2:
				return OCCURS_EDEFAULT == null ? occurs != null : !OCCURS_EDEFAULT.equals(occurs);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cobolPosition: "); //$NON-NLS-1$
		result.append(cobolPosition);
		result.append(", lineNumber: "); //$NON-NLS-1$
		result.append(lineNumber);
		result.append(", occurs: "); //$NON-NLS-1$
		result.append(occurs);
		result.append(')');
		return result.toString();
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List attributePaths) {
		// Delegates with a null marker list, so only resource markers (when markResource is true)
		// and the returned severity are produced.
		return checkMarkers(isRecursive, markResource, attributePaths, null);
	}
	
	/**
	 * Flags an empty Cobol position and an empty line number.
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List attributePaths, List markers) {
		// Starts from the severity of the inherited checks, so the result is the maximum over both
		// levels.
		int severity = super.checkMarkers(isRecursive, markResource, attributePaths, markers);
		EStructuralFeature feature;
		String errorMessage;
		feature = PacbasePackage.eINSTANCE.getPacAbstractWLine_CobolPosition();
		// The value is expected to be non-null here, as the empty-string default and eUnset
		// provide. The two checks run independently, so a line empty in both fields yields two
		// errors.
		if (getCobolPosition().length() == 0) {
			// Math.max keeps a higher severity already reported by the superclass; otherwise the
			// result is raised to error.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			// The message argument is the position and the line number run together. With an empty
			// position and line number 0100 it is just 0100, which still identifies the line.
			errorMessage = PacbaseLabel.getString(PacbaseLabel._WLINE_COBOL_POSITION, new String[] { this.getCobolPosition() + this.getLineNumber() });
			if (markResource) {
				addMarker(feature, errorMessage, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				// The list marker gets the running severity, which is at least error after the max
				// above, while the resource marker always uses error.
				markers.add(new Marker(severity, feature, errorMessage));
			}
		}

		feature = PacbasePackage.eINSTANCE.getPacAbstractWLine_LineNumber();
		if (getLineNumber().length() == 0) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			// Uses the same argument form as above. For position 10 and an empty line number it
			// becomes 10.
			errorMessage = PacbaseLabel.getString(PacbaseLabel._WLINE_LINE_NUMBER, new String[] { this.getCobolPosition() + this.getLineNumber() });
			if (markResource) {
				addMarker(feature, errorMessage, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature, errorMessage));
			}
		}
		// Returns the highest severity seen, or the superclass value unchanged when both fields
		// are filled.
		return severity;
	}
} // PacAbstractWLineImpl
