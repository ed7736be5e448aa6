package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>dataStructure</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl#getPartieCommune <em>Partie Commune</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl#getCOFIC <em>COFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl#getLIFIC <em>LIFIC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl#getFICOM <em>FICOM</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl#getNATEC <em>NATEC</em>}</li>
 *   <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl#getECONT <em>ECONT</em>}</li>
 * </ul>
 *
 * @generated
 */
public class W3dataStructureImpl extends EObjectImpl implements W3dataStructure {
	/**
	 * The default value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartieCommune()
	 * @generated
	 * @ordered
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartieCommune()
	 * @generated
	 * @ordered
	 */
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIC()
	 * @generated
	 * @ordered
	 */
	protected static final String COFIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCOFIC()
	 * @generated
	 * @ordered
	 */
	protected String cofic = COFIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLIFIC() <em>LIFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIFIC()
	 * @generated
	 * @ordered
	 */
	protected static final String LIFIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLIFIC() <em>LIFIC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLIFIC()
	 * @generated
	 * @ordered
	 */
	protected String lific = LIFIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getFICOM() <em>FICOM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFICOM()
	 * @generated
	 * @ordered
	 */
	protected static final String FICOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFICOM() <em>FICOM</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFICOM()
	 * @generated
	 * @ordered
	 */
	protected String ficom = FICOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNATEC() <em>NATEC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNATEC()
	 * @generated
	 * @ordered
	 */
	protected static final String NATEC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNATEC() <em>NATEC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNATEC()
	 * @generated
	 * @ordered
	 */
	protected String natec = NATEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getECONT() <em>ECONT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getECONT()
	 * @generated
	 * @ordered
	 */
	protected static final String ECONT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getECONT() <em>ECONT</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getECONT()
	 * @generated
	 * @ordered
	 */
	protected String econt = ECONT_EDEFAULT;

	/**
	 * The cached copyright string.
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected W3dataStructureImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return W3ModelPackage.Literals.W3DATA_STRUCTURE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getPartieCommune() {
		return partieCommune;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPartieCommune(String newPartieCommune) {
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPartieCommune, partieCommune));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCOFIC() {
		return cofic;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCOFIC, cofic));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLIFIC() {
		return lific;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLIFIC(String newLIFIC) {
		String oldLIFIC = lific;
		lific = newLIFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLIFIC, lific));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFICOM() {
		return ficom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFICOM(String newFICOM) {
		String oldFICOM = ficom;
		ficom = newFICOM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFICOM, ficom));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getNATEC() {
		return natec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNATEC(String newNATEC) {
		String oldNATEC = natec;
		natec = newNATEC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNATEC, natec));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getECONT() {
		return econt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setECONT(String newECONT) {
		String oldECONT = econt;
		econt = newECONT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldECONT, econt));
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
				return getPartieCommune();
			case 1:
				return getCOFIC();
			case 2:
				return getLIFIC();
			case 3:
				return getFICOM();
			case 4:
				return getNATEC();
			case 5:
				return getECONT();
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
				setPartieCommune((String)newValue);
				return;
			case 1:
				setCOFIC((String)newValue);
				return;
			case 2:
				setLIFIC((String)newValue);
				return;
			case 3:
				setFICOM((String)newValue);
				return;
			case 4:
				setNATEC((String)newValue);
				return;
			case 5:
				setECONT((String)newValue);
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
				setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
				return;
			case 1:
				setCOFIC(COFIC_EDEFAULT);
				return;
			case 2:
				setLIFIC(LIFIC_EDEFAULT);
				return;
			case 3:
				setFICOM(FICOM_EDEFAULT);
				return;
			case 4:
				setNATEC(NATEC_EDEFAULT);
				return;
			case 5:
				setECONT(ECONT_EDEFAULT);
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
				return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT.equals(partieCommune);
			case 1:
				return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
			case 2:
				return LIFIC_EDEFAULT == null ? lific != null : !LIFIC_EDEFAULT.equals(lific);
			case 3:
				return FICOM_EDEFAULT == null ? ficom != null : !FICOM_EDEFAULT.equals(ficom);
			case 4:
				return NATEC_EDEFAULT == null ? natec != null : !NATEC_EDEFAULT.equals(natec);
			case 5:
				return ECONT_EDEFAULT == null ? econt != null : !ECONT_EDEFAULT.equals(econt);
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
		result.append(" (partieCommune: "); //$NON-NLS-1$
		result.append(partieCommune);
		result.append(", COFIC: "); //$NON-NLS-1$
		result.append(cofic);
		result.append(", LIFIC: "); //$NON-NLS-1$
		result.append(lific);
		result.append(", FICOM: "); //$NON-NLS-1$
		result.append(ficom);
		result.append(", NATEC: "); //$NON-NLS-1$
		result.append(natec);
		result.append(", ECONT: "); //$NON-NLS-1$
		result.append(econt);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the W3 line: the values of the attributes side by side, in their order.
	 */
	public StringBuilder toStringW3() {
		StringBuilder result = new StringBuilder();
		for (EAttribute attribute : eClass().getEAllAttributes()) {
			if (eGet(attribute) != null) result.append(eGet(attribute));
		}
		return result;
	}
} //W3dataStructureImpl
