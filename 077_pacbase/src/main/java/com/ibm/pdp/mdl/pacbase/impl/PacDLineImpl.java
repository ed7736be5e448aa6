package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacDLineTypeAndMoreValues;

import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PAC DLine</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl#getLineType <em>Line Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl#getMore <em>More</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl#getAllowedValues <em>Allowed Values</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl#getDescription <em>Description</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacDLineImpl extends EntityImpl implements PacDLine {
	/**
	 * The cached copyright string.
	 * 
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getLineType() <em>Line Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineType()
	 */
	protected static final String LINE_TYPE_EDEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * The cached value of the '{@link #getLineType() <em>Line Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineType()
	 */
	protected String lineType = LINE_TYPE_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getMore() <em>More</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMore()
	 */
	protected static final String MORE_EDEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * The cached value of the '{@link #getMore() <em>More</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMore()
	 */
	protected String more = MORE_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getAllowedValues() <em>Allowed Values</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAllowedValues()
	 */
	protected static final String ALLOWED_VALUES_EDEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * The cached value of the '{@link #getAllowedValues() <em>Allowed Values</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAllowedValues()
	 */
	protected String allowedValues = ALLOWED_VALUES_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = ""; //$NON-NLS-1$
	
	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacDLineImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DLINE;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLineType() {
		return lineType;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLineType(String newLineType) {
		String oldLineType = lineType;
		lineType = newLineType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLineType, lineType));
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMore() {
		return more;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMore(String newMore) {
		String oldMore = more;
		more = newMore;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMore, more));
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAllowedValues() {
		return allowedValues;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAllowedValues(String newAllowedValues) {
		String oldAllowedValues = allowedValues;
		allowedValues = newAllowedValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAllowedValues, allowedValues));
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLineType();
			case 1:
				return getMore();
			case 2:
				return getAllowedValues();
			case 3:
				return getDescription();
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
			case 0:
				setLineType((String)newValue);
				return;
			case 1:
				setMore((String)newValue);
				return;
			case 2:
				setAllowedValues((String)newValue);
				return;
			case 3:
				setDescription((String)newValue);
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
			case 0:
				setLineType(LINE_TYPE_EDEFAULT);
				return;
			case 1:
				setMore(MORE_EDEFAULT);
				return;
			case 2:
				setAllowedValues(ALLOWED_VALUES_EDEFAULT);
				return;
			case 3:
				setDescription(DESCRIPTION_EDEFAULT);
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
			case 0:
				return LINE_TYPE_EDEFAULT == null ? lineType != null : !LINE_TYPE_EDEFAULT.equals(lineType);
			case 1:
				return MORE_EDEFAULT == null ? more != null : !MORE_EDEFAULT.equals(more);
			case 2:
				return ALLOWED_VALUES_EDEFAULT == null ? allowedValues != null : !ALLOWED_VALUES_EDEFAULT.equals(allowedValues);
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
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
		result.append(" (lineType: "); //$NON-NLS-1$
		result.append(lineType);
		result.append(", more: "); //$NON-NLS-1$
		result.append(more);
		result.append(", allowedValues: "); //$NON-NLS-1$
		result.append(allowedValues);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}


	/*
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated //NOT
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths,
			List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		severity = Math.max(checkCompatibilityMarkers(isRecursive, markResource,
				paths, severity, markers), severity);
		return severity;
	}
	

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated not
	 */
	private int checkCompatibilityMarkers(boolean isRecursive,
			boolean markResource, List paths, int severity, List markers) {
		char lT = getLineType() != null && getLineType().length() > 0 ? getLineType().charAt(0)
				: 0;
		char more = getMore() != null && getMore().trim().length() > 0 ? getMore().trim().toUpperCase().charAt(0)
				: 0;
		String aV = getAllowedValues().trim();
		// PAC_ALLOWED_VALUES_PROHIBITED
		if (lT == 'P' || lT == 'R'
				|| lT == 'E' || lT == 'S' || lT == 'Y' || lT == 'T') {
			if (aV.length() > 0) {
				severity = Math.max(severity, 2);
				String[] array = new String[] { getLineType() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_PAC_ALLOWED_VALUES_PROHIBITED,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		// PAC_ALLOWED_VALUES_MANDATORY
		if (lT == 'D' || lT == 'O'
				|| lT == 'I') {
			if (aV.length() == 0) {
				severity = Math.max(severity, 2);
				String[] array = new String[] { getLineType() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_PAC_ALLOWED_VALUES_MANDATORY,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_AllowedValues();
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		// TOO_MUCH_LABELS
		if ((lT == 'C' || lT == 'L')) {
			if ((lT == 'C' && countDelimiter() > 3)
					|| (lT == 'L' && countDelimiter() > 1)) {
				severity = Math.max(severity, 1);
				String[] array = new String[] { getLineType() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_TOO_MUCH_LABELS,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
				if (markers != null) {
					markers.add(new Marker(1, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 1, 1);
				}
			}
		}
		// DESCRIPTION_MANDATORY
		if (lT == 'C' || lT == 'L'
				|| lT == 'R' || lT == 'S' || lT == 'E') {
			if (getDescription().trim().length() == 0) {
				severity = Math.max(severity, 2);
				String[] array = new String[] { getLineType() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_DESCRIPTION_MANDATORY,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		// MORE_FIELD_INVALID_PRESENCE
		if (getMore().trim().length() != 0) {
			if (more == '+') {
				if (getLineType().trim().length() > 0) {
					severity = Math.max(severity, 2);
					String[] array = new String[] { getLineType() };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_MORE_FIELD_INVALID_PRESENCE,
							array);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
					if (markers != null) {
						markers.add(new Marker(2, feature, message));
					}
					if (markResource) {
						addMarker(feature, message, 2, 2);
					}
				}
			} else {
				// INCOMPATIBLE_MORE_TYPE_FIELDS
				if (lT != 'O' && lT != 'o'
						&& lT != 'I' && lT != 'i') {
					if (more == 'A' || more == 'M') {
						severity = Math.max(severity, 2);
						String[] array = new String[] { getLineType(), getMore() };
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INCOMPATIBLE_MORE_TYPE_FIELDS,
								array);
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_More();
						if (markers != null) {
							markers.add(new Marker(2, feature, message));
						}
						if (markResource) {
							addMarker(feature, message, 2, 2);
						}
					}
				}
			}
		}
		// MORE_FIELD_INVALID_ABSENCE
		if (getLineType().trim().length() != 0) {
			if (lT == 'O' || lT == 'o'
					|| lT == 'I' || lT == 'i') {
				if ((getMore().trim().length() == 0 || more == '*' || isNumeric(getMore()))) {
					severity = Math.max(severity, 2);
					String[] array = new String[] { getLineType() };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_MORE_FIELD_INVALID_ABSENCE,
							array);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_More();
					if (markers != null) {
						markers.add(new Marker(2, feature, message));
					}
					if (markResource) {
						addMarker(feature, message, 2, 2);
					}
				}
			}
		}
		// INCOMPATIBLE_MORE_TYPE_FIELDS
		if (lT != 'O' && lT != 'o'
				&& (more == 'S' || more == 'E' || more == 'P' || more == 'O')
				|| (lT != 'I' && lT != 'i')
				&& (more == 'C' || more == 'D' || more == 'X' || more == 'Y' || more == 'Z')) {
			severity = Math.max(severity, 2);
			String[] array = new String[] { getLineType(), getMore() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INCOMPATIBLE_MORE_TYPE_FIELDS,
					array);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_More();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
		}
		// INVALID_ALLOWED_VALUES_VALUE
		if (getLineType().trim().length() != 0 && (lT == 'F' || lT == 'f')) {
			if (aV.length() > 0 && !aV.equals("D") && !aV.equals("E") && !aV.equals("I") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					&& !aV.equals("C") && !aV.equals("M") && !aV.equals("S") && !aV.equals("G") && !aV.equals("T") && !aV.equals("TS")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				severity = Math.max(severity, 2);
				String[] array = new String[] { getAllowedValues(), getLineType() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INVALID_ALLOWED_VALUES_VALUE,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_AllowedValues();
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		// INVALID_DESCRIPTION_VALUE
		if (getLineType().trim().length() != 0 && (lT == 'E' || lT == 'e')) {
			if (!isFormatValid(getDescription())) {
				severity = Math.max(severity, 2);
				String[] array = new String[] { getDescription(), getLineType() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INVALID_DESCRIPTION_VALUE,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		// GRAPHICS_INVALID
		if (getLineType().trim().length() != 0 && (lT == 'G' || lT == 'g')) {
			if (!isGraphicsControlValid(getDescription())) {
				severity = Math.max(severity, 2);
				String[] array = new String[] { getLineType(), PacDLineTypeAndMoreValues.getGraphicsControlForDisplay() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_GRAPHICS_INVALID,
						array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
				if (markers != null) {
					markers.add(new Marker(2, feature, message));
				}
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
			}
		}
		return severity;
	}


	/*
	 * Label delimiter: '/' for C lines, '£' for L lines; a non-blank
	 * allowed-values field supplies it through its first character.
	 */
	private char getDelimiter() {
		char delimiter = ' ';
		if (getLineType().matches("C")) { //$NON-NLS-1$
			delimiter = '/';
		}
		if (getLineType().matches("L")) { //$NON-NLS-1$
			delimiter = '£';
		}
		if (getAllowedValues().trim().length() > 0) {
			delimiter = getAllowedValues().charAt(0);
		}
		return delimiter;
	}
	

	private int countDelimiter() {
		int nbDelim = 0;
		char delimiter = getDelimiter();
		if (delimiter != ' ') {
			for (int i = 0; i < getDescription().length(); i++) {
				if (getDescription().charAt(i) == delimiter) {
					nbDelim++;
				}
			}
			return nbDelim;
		}
		return nbDelim;
	}

	private boolean isNumeric(String myString) {

		try {
			StringBuilder numericString = new StringBuilder(myString);

			// keep only the part starting at the first '*'
			if ( myString.indexOf('*') > -1 ) myString= myString.substring(myString.indexOf('*'));
			

			Integer.parseInt(myString);

			// if didn't generate an exception then converted to number
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}
	

	/*
	 * Checks an edit format made of date/time parts (MM, DD, YY, HH, MI, SS,
	 * FF, RR, MON, YYYY, HHAM, HHPM) separated by / . : - or blanks.
	 */
	private boolean isFormatValid(String format) {
		StringTokenizer stz = new StringTokenizer(format.toUpperCase(), "/.:- "); //$NON-NLS-1$
		while (stz.hasMoreTokens()) {
			String token = stz.nextToken();
			if (token.length() < 2) {
				return false;
			}
			if (token.length() == 2) {
				if (token.contentEquals("MM") || token.contentEquals("DD")   //$NON-NLS-1$//$NON-NLS-2$
						|| token.contentEquals("YY") || token.contentEquals("HH") || token.contentEquals("MI") || token.contentEquals("SS") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						|| token.contentEquals("FF") || token.contentEquals("RR")) { //$NON-NLS-1$ //$NON-NLS-2$
					continue;
				} else {
					return false;
				}
			} else if (token.length() == 3) {
				if (token.contentEquals("MON")) { //$NON-NLS-1$
					continue;
				} else {
					return false;
				}
			} else if (token.length() == 4) {
				if (token.contentEquals("HHAM") || token.contentEquals("HHPM") || token.contentEquals("YYYY") || (isFormatValid(token.substring(0, 2)) && isFormatValid(token.substring(2)))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					continue;
				} else {
					return false;
				}
			} else if (token.length() > 4) {
				int start = 0;
				while (start < token.length()) {
					if (start <= token.length() - 2) {
						if (token.substring(start, start + 2).contentEquals("AM") || token.substring(start, start + 2).contentEquals("PM") || token.substring(start, start + 2).contentEquals("24")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							// AM, PM and 24 parts are skipped
							start = start + 2;
							continue;
						} else if (isFormatValid(token.substring(start, start + 2))) {
							start = start + 2;
							continue;
						} else {
							return false;
						}

					} else {
						System.out.println(token.substring(start) + " last"); //$NON-NLS-1$
						if (isFormatValid(token.substring(start))) {
							continue;
						} else {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	

	private boolean isGraphicsControlValid(String format) {
		for (int i = 0; i < PacDLineTypeAndMoreValues.getGraphicsControl().length; i++) {
			if (PacDLineTypeAndMoreValues.getGraphicsControl()[i]
					.equalsIgnoreCase(format)) {
				return true;
			}
		}
		return false;
	}


	private PacDataElementDescription getParentDE(DataElement deObject) {
		PacDataElementDescription pdeDesc = null;
		List extensions = deObject.getDataDescription().getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription ) {
				pdeDesc = (PacDataElementDescription) object;
				break;
			}
		}
		return pdeDesc;
	}


	public boolean isSame(Entity eObject) {
		boolean isSame = false;

		if (eObject instanceof PacDLine) {
			PacDLine inputDLine = (PacDLine) eObject;
			
			isSame = getLineType().equals(inputDLine.getLineType());
			if (isSame) {
				isSame = getAllowedValues().equals(inputDLine.getAllowedValues());
				if (isSame) {
					isSame = getMore().equals(inputDLine.getMore()); 
					if (isSame) {
						isSame = getDescription().equals(inputDLine.getDescription());
					}
				}
			}
		}
		return isSame;
	}


	public int isSameHashCode() {
		int hashCode;
		hashCode = eClass().getName().hashCode();
		hashCode += getLineType().hashCode();
		hashCode += getAllowedValues().hashCode();
		hashCode += getMore().hashCode();
		hashCode += getDescription().hashCode();
		return hashCode;
	}
}
