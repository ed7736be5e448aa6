package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Presence Check</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl#getInCreation <em>In Creation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl#getInModification <em>In Modification</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl#getInDeletion <em>In Deletion</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl#getInType4 <em>In Type4</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl#getInType5 <em>In Type5</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl#getInType6 <em>In Type6</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacPresenceCheckImpl extends EntityImpl implements PacPresenceCheck {
	/**
	 * The default value of the '{@link #getInCreation() <em>In Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInCreation()
	 * @generated
	 * @ordered
	 */
	protected static final PacPresenceCheckValues IN_CREATION_EDEFAULT = PacPresenceCheckValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getInCreation() <em>In Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInCreation()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheckValues inCreation = IN_CREATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getInModification() <em>In Modification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInModification()
	 * @generated
	 * @ordered
	 */
	protected static final PacPresenceCheckValues IN_MODIFICATION_EDEFAULT = PacPresenceCheckValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getInModification() <em>In Modification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInModification()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheckValues inModification = IN_MODIFICATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getInDeletion() <em>In Deletion</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInDeletion()
	 * @generated
	 * @ordered
	 */
	protected static final PacPresenceCheckValues IN_DELETION_EDEFAULT = PacPresenceCheckValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getInDeletion() <em>In Deletion</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInDeletion()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheckValues inDeletion = IN_DELETION_EDEFAULT;

	/**
	 * The default value of the '{@link #getInType4() <em>In Type4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType4()
	 * @generated
	 * @ordered
	 */
	protected static final PacPresenceCheckValues IN_TYPE4_EDEFAULT = PacPresenceCheckValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getInType4() <em>In Type4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType4()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheckValues inType4 = IN_TYPE4_EDEFAULT;

	/**
	 * The default value of the '{@link #getInType5() <em>In Type5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType5()
	 * @generated
	 * @ordered
	 */
	protected static final PacPresenceCheckValues IN_TYPE5_EDEFAULT = PacPresenceCheckValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getInType5() <em>In Type5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType5()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheckValues inType5 = IN_TYPE5_EDEFAULT;

	/**
	 * The default value of the '{@link #getInType6() <em>In Type6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType6()
	 * @generated
	 * @ordered
	 */
	protected static final PacPresenceCheckValues IN_TYPE6_EDEFAULT = PacPresenceCheckValues._F_LITERAL;

	/**
	 * The cached value of the '{@link #getInType6() <em>In Type6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType6()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheckValues inType6 = IN_TYPE6_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + // 
			"5724-T07\n" + // 
			"(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\n" + // 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft";

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacPresenceCheckImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_PRESENCE_CHECK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheckValues getInCreation() {
		return inCreation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInCreation(PacPresenceCheckValues newInCreation) {
		PacPresenceCheckValues oldInCreation = inCreation;
		inCreation = newInCreation == null ? IN_CREATION_EDEFAULT : newInCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldInCreation, inCreation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheckValues getInModification() {
		return inModification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInModification(PacPresenceCheckValues newInModification) {
		PacPresenceCheckValues oldInModification = inModification;
		inModification = newInModification == null ? IN_MODIFICATION_EDEFAULT : newInModification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInModification, inModification));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheckValues getInDeletion() {
		return inDeletion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInDeletion(PacPresenceCheckValues newInDeletion) {
		PacPresenceCheckValues oldInDeletion = inDeletion;
		inDeletion = newInDeletion == null ? IN_DELETION_EDEFAULT : newInDeletion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldInDeletion, inDeletion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheckValues getInType4() {
		return inType4;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInType4(PacPresenceCheckValues newInType4) {
		PacPresenceCheckValues oldInType4 = inType4;
		inType4 = newInType4 == null ? IN_TYPE4_EDEFAULT : newInType4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInType4, inType4));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheckValues getInType5() {
		return inType5;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInType5(PacPresenceCheckValues newInType5) {
		PacPresenceCheckValues oldInType5 = inType5;
		inType5 = newInType5 == null ? IN_TYPE5_EDEFAULT : newInType5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInType5, inType5));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheckValues getInType6() {
		return inType6;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInType6(PacPresenceCheckValues newInType6) {
		PacPresenceCheckValues oldInType6 = inType6;
		inType6 = newInType6 == null ? IN_TYPE6_EDEFAULT : newInType6;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldInType6, inType6));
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
				return getInCreation();
			case 1:
				return getInModification();
			case 2:
				return getInDeletion();
			case 3:
				return getInType4();
			case 4:
				return getInType5();
			case 5:
				return getInType6();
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
				setInCreation((PacPresenceCheckValues) newValue);
				return;
			case 1:
				setInModification((PacPresenceCheckValues) newValue);
				return;
			case 2:
				setInDeletion((PacPresenceCheckValues) newValue);
				return;
			case 3:
				setInType4((PacPresenceCheckValues) newValue);
				return;
			case 4:
				setInType5((PacPresenceCheckValues) newValue);
				return;
			case 5:
				setInType6((PacPresenceCheckValues) newValue);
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
				setInCreation(IN_CREATION_EDEFAULT);
				return;
			case 1:
				setInModification(IN_MODIFICATION_EDEFAULT);
				return;
			case 2:
				setInDeletion(IN_DELETION_EDEFAULT);
				return;
			case 3:
				setInType4(IN_TYPE4_EDEFAULT);
				return;
			case 4:
				setInType5(IN_TYPE5_EDEFAULT);
				return;
			case 5:
				setInType6(IN_TYPE6_EDEFAULT);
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
				return inCreation != IN_CREATION_EDEFAULT;
			case 1:
				return inModification != IN_MODIFICATION_EDEFAULT;
			case 2:
				return inDeletion != IN_DELETION_EDEFAULT;
			case 3:
				return inType4 != IN_TYPE4_EDEFAULT;
			case 4:
				return inType5 != IN_TYPE5_EDEFAULT;
			case 5:
				return inType6 != IN_TYPE6_EDEFAULT;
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
		result.append(" (inCreation: ");
		result.append(inCreation);
		result.append(", inModification: ");
		result.append(inModification);
		result.append(", inDeletion: ");
		result.append(inDeletion);
		result.append(", inType4: ");
		result.append(inType4);
		result.append(", inType5: ");
		result.append(inType5);
		result.append(", inType6: ");
		result.append(inType6);
		result.append(')');
		return result.toString();
	}

} //PacPresenceCheckImpl
