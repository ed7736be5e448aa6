package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl#getTextBefore <em>Text Before</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl#getTextAfter <em>Text After</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl#getDataElement <em>Data Element</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl#getNativeCall <em>Native Call</em>}</li>
 * </ul>
 * <!-- end-user-doc -->
 * @generated
 */
public class PacWLineDataElementImpl extends PacAbstractWLineImpl implements PacWLineDataElement {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final PacWLineTypeValues TYPE_EDEFAULT = PacWLineTypeValues._I_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected PacWLineTypeValues type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTextBefore() <em>Text Before</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextBefore()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_BEFORE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTextBefore() <em>Text Before</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextBefore()
	 * @generated
	 * @ordered
	 */
	protected String textBefore = TEXT_BEFORE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTextAfter() <em>Text After</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextAfter()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_AFTER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTextAfter() <em>Text After</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextAfter()
	 * @generated
	 * @ordered
	 */
	protected String textAfter = TEXT_AFTER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataElement() <em>Data Element</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataElement()
	 * @generated
	 * @ordered
	 */
	protected DataElement dataElement;

	/**
	 * The default value of the '{@link #getNativeCall() <em>Native Call</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNativeCall()
	 * @generated
	 * @ordered
	 */
	protected static final String NATIVE_CALL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getNativeCall() <em>Native Call</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNativeCall()
	 * @generated
	 * @ordered
	 */
	protected String nativeCall = NATIVE_CALL_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected PacWLineDataElementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_WLINE_DATA_ELEMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacWLineTypeValues getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setType(PacWLineTypeValues newType) {
		PacWLineTypeValues oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldType, type));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTextBefore() {
		return textBefore;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTextBefore(String newTextBefore) {
		String oldTextBefore = textBefore;
		textBefore = newTextBefore;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTextBefore, textBefore));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTextAfter() {
		return textAfter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTextAfter(String newTextAfter) {
		String oldTextAfter = textAfter;
		textAfter = newTextAfter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTextAfter, textAfter));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataElement getDataElement() {
		if (dataElement != null && dataElement.eIsProxy()) {
			InternalEObject oldDataElement = (InternalEObject)dataElement;
			dataElement = (DataElement)eResolveProxy(oldDataElement);
			if (dataElement != oldDataElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldDataElement, dataElement));
			}
		}
		RadicalEntity _resolvedObject = resolveReference(dataElement);
		if (_resolvedObject instanceof DataElement) {
			dataElement =  (DataElement) _resolvedObject;
		}
		return dataElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataElement basicGetDataElement() {
		return dataElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataElement(DataElement newDataElement) {
		DataElement oldDataElement = dataElement;
		dataElement = newDataElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDataElement, dataElement));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getNativeCall() {
		return nativeCall;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNativeCall(String newNativeCall) {
		String oldNativeCall = nativeCall;
		nativeCall = newNativeCall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNativeCall, nativeCall));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getType();
			case 4:
				return getTextBefore();
			case 5:
				return getTextAfter();
			case 6:
				if (resolve) return getDataElement();
				return basicGetDataElement();
			case 7:
				return getNativeCall();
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
			case 3:
				setType((PacWLineTypeValues)newValue);
				return;
			case 4:
				setTextBefore((String)newValue);
				return;
			case 5:
				setTextAfter((String)newValue);
				return;
			case 6:
				setDataElement((DataElement)newValue);
				return;
			case 7:
				setNativeCall((String)newValue);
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
			case 3:
				setType(TYPE_EDEFAULT);
				return;
			case 4:
				setTextBefore(TEXT_BEFORE_EDEFAULT);
				return;
			case 5:
				setTextAfter(TEXT_AFTER_EDEFAULT);
				return;
			case 6:
				setDataElement((DataElement)null);
				return;
			case 7:
				setNativeCall(NATIVE_CALL_EDEFAULT);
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
			case 3:
				return type != TYPE_EDEFAULT;
			case 4:
				return TEXT_BEFORE_EDEFAULT == null ? textBefore != null : !TEXT_BEFORE_EDEFAULT.equals(textBefore);
			case 5:
				return TEXT_AFTER_EDEFAULT == null ? textAfter != null : !TEXT_AFTER_EDEFAULT.equals(textAfter);
			case 6:
				return dataElement != null;
			case 7:
				return NATIVE_CALL_EDEFAULT == null ? nativeCall != null : !NATIVE_CALL_EDEFAULT.equals(nativeCall);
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
		result.append(" (type: ");
		result.append(type);
		result.append(", textBefore: ");
		result.append(textBefore);
		result.append(", textAfter: ");
		result.append(textAfter);
		result.append(", nativeCall: ");
		result.append(nativeCall);
		result.append(')');
		return result.toString();
	}

	// begin-variable-tag
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	// end-variable-tag

	/**
	 * Return the severity for the Markers of an Element.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @ordered
	 * @generated NOT
	 */
	@Override
	public int checkMarkers(boolean isRecursive , boolean markResource , List pathList) {
		return checkMarkers(isRecursive , markResource , pathList , null);
	}
	
	@Override
	public int checkMarkers(boolean isRecursive , boolean markResource , List pathList , List markersToReturn) {
		int severity = super.checkMarkers(isRecursive , markResource , pathList , markersToReturn);
		EStructuralFeature feature1 = PacbasePackage.eINSTANCE.getPacWLineDataElement_DataElement();
		EStructuralFeature feature2 = PacbasePackage.eINSTANCE.getPacWLineDataElement_TextBefore();
    DataElement dataElement = getDataElement();
    if (dataElement != null) {
      if (!dataElement.isResolved(pathList)) {
		  severity = Math.max(severity , 2);
	    String message = KernelLabel.getString(
	        KernelLabel._UNRESOLVED_RESOURCE,
	        new String[]{dataElement.getProxyName()});
	    if (markResource) {
	      addMarker(feature1, message, 2, 2);
	    }
	    if (markersToReturn != null) {
	      markersToReturn.add(new Marker(severity, feature1, message));
	    }
	  }
	}
		if (getTextBefore().length() + 6 + getTextAfter().length() > 65) {
		  severity = Math.max(severity , 1);
		  String message = PacbaseLabel.getString(
	        PacbaseLabel._WLINE_DATA_ELEMENT_LENGTH,
	        new String[]{String.valueOf(getCobolPosition()) + getLineNumber()});
	    if (markResource) {
			  addMarker(feature2, message, 1, 0);
			}
			if (markersToReturn != null) {
			  markersToReturn.add(new Marker(severity, feature2, message));
			}
		}
		return severity;
	}

} // PacWLineDataElementImpl
