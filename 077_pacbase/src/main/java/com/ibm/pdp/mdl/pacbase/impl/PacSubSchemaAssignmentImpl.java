package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Sub Schema Assignment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema1 <em>Sub Schema1</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema2 <em>Sub Schema2</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema3 <em>Sub Schema3</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema4 <em>Sub Schema4</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema5 <em>Sub Schema5</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema6 <em>Sub Schema6</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema7 <em>Sub Schema7</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema8 <em>Sub Schema8</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema9 <em>Sub Schema9</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl#isSubSchema10 <em>Sub Schema10</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacSubSchemaAssignmentImpl extends EntityImpl implements PacSubSchemaAssignment {
	/**
	 * The default value of the '{@link #isSubSchema1() <em>Sub Schema1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema1()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA1_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema1() <em>Sub Schema1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema1()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema1 = SUB_SCHEMA1_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema2() <em>Sub Schema2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema2()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA2_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema2() <em>Sub Schema2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema2()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema2 = SUB_SCHEMA2_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema3() <em>Sub Schema3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema3()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA3_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema3() <em>Sub Schema3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema3()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema3 = SUB_SCHEMA3_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema4() <em>Sub Schema4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema4()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA4_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema4() <em>Sub Schema4</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema4()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema4 = SUB_SCHEMA4_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema5() <em>Sub Schema5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema5()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA5_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema5() <em>Sub Schema5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema5()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema5 = SUB_SCHEMA5_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema6() <em>Sub Schema6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema6()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA6_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema6() <em>Sub Schema6</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema6()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema6 = SUB_SCHEMA6_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema7() <em>Sub Schema7</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema7()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA7_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema7() <em>Sub Schema7</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema7()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema7 = SUB_SCHEMA7_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema8() <em>Sub Schema8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema8()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA8_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema8() <em>Sub Schema8</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema8()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema8 = SUB_SCHEMA8_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema9() <em>Sub Schema9</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema9()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA9_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema9() <em>Sub Schema9</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema9()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema9 = SUB_SCHEMA9_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubSchema10() <em>Sub Schema10</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema10()
	 * @generated NOT
	 * @ordered
	 */
	protected static final boolean SUB_SCHEMA10_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubSchema10() <em>Sub Schema10</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubSchema10()
	 * @generated NOT
	 * @ordered
	 */
	protected boolean subSchema10 = SUB_SCHEMA10_EDEFAULT;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacSubSchemaAssignmentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema1() {
		return subSchema1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema1(boolean newSubSchema1) {
		boolean oldSubSchema1 = subSchema1;
		subSchema1 = newSubSchema1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSubSchema1, subSchema1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema2() {
		return subSchema2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema2(boolean newSubSchema2) {
		boolean oldSubSchema2 = subSchema2;
		subSchema2 = newSubSchema2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSubSchema2, subSchema2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema3() {
		return subSchema3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema3(boolean newSubSchema3) {
		boolean oldSubSchema3 = subSchema3;
		subSchema3 = newSubSchema3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSubSchema3, subSchema3));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema4() {
		return subSchema4;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema4(boolean newSubSchema4) {
		boolean oldSubSchema4 = subSchema4;
		subSchema4 = newSubSchema4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSubSchema4, subSchema4));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema5() {
		return subSchema5;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema5(boolean newSubSchema5) {
		boolean oldSubSchema5 = subSchema5;
		subSchema5 = newSubSchema5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSubSchema5, subSchema5));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema6() {
		return subSchema6;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema6(boolean newSubSchema6) {
		boolean oldSubSchema6 = subSchema6;
		subSchema6 = newSubSchema6;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSubSchema6, subSchema6));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema7() {
		return subSchema7;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema7(boolean newSubSchema7) {
		boolean oldSubSchema7 = subSchema7;
		subSchema7 = newSubSchema7;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSubSchema7, subSchema7));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema8() {
		return subSchema8;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema8(boolean newSubSchema8) {
		boolean oldSubSchema8 = subSchema8;
		subSchema8 = newSubSchema8;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSubSchema8, subSchema8));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema9() {
		return subSchema9;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema9(boolean newSubSchema9) {
		boolean oldSubSchema9 = subSchema9;
		subSchema9 = newSubSchema9;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSubSchema9, subSchema9));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSubSchema10() {
		return subSchema10;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setSubSchema10(boolean newSubSchema10) {
		boolean oldSubSchema10 = subSchema10;
		subSchema10 = newSubSchema10;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSubSchema10, subSchema10));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isSubSchema1() ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return isSubSchema2() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return isSubSchema3() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isSubSchema4() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return isSubSchema5() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return isSubSchema6() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return isSubSchema7() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return isSubSchema8() ? Boolean.TRUE : Boolean.FALSE;
			case 8:
				return isSubSchema9() ? Boolean.TRUE : Boolean.FALSE;
			case 9:
				return isSubSchema10() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSubSchema1(((Boolean)newValue).booleanValue());
				return;
			case 1:
				setSubSchema2(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setSubSchema3(((Boolean)newValue).booleanValue());
				return;
			case 3:
				setSubSchema4(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setSubSchema5(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setSubSchema6(((Boolean)newValue).booleanValue());
				return;
			case 6:
				setSubSchema7(((Boolean)newValue).booleanValue());
				return;
			case 7:
				setSubSchema8(((Boolean)newValue).booleanValue());
				return;
			case 8:
				setSubSchema9(((Boolean)newValue).booleanValue());
				return;
			case 9:
				setSubSchema10(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setSubSchema1(SUB_SCHEMA1_EDEFAULT);
				return;
			case 1:
				setSubSchema2(SUB_SCHEMA2_EDEFAULT);
				return;
			case 2:
				setSubSchema3(SUB_SCHEMA3_EDEFAULT);
				return;
			case 3:
				setSubSchema4(SUB_SCHEMA4_EDEFAULT);
				return;
			case 4:
				setSubSchema5(SUB_SCHEMA5_EDEFAULT);
				return;
			case 5:
				setSubSchema6(SUB_SCHEMA6_EDEFAULT);
				return;
			case 6:
				setSubSchema7(SUB_SCHEMA7_EDEFAULT);
				return;
			case 7:
				setSubSchema8(SUB_SCHEMA8_EDEFAULT);
				return;
			case 8:
				setSubSchema9(SUB_SCHEMA9_EDEFAULT);
				return;
			case 9:
				setSubSchema10(SUB_SCHEMA10_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return subSchema1 != SUB_SCHEMA1_EDEFAULT;
			case 1:
				return subSchema2 != SUB_SCHEMA2_EDEFAULT;
			case 2:
				return subSchema3 != SUB_SCHEMA3_EDEFAULT;
			case 3:
				return subSchema4 != SUB_SCHEMA4_EDEFAULT;
			case 4:
				return subSchema5 != SUB_SCHEMA5_EDEFAULT;
			case 5:
				return subSchema6 != SUB_SCHEMA6_EDEFAULT;
			case 6:
				return subSchema7 != SUB_SCHEMA7_EDEFAULT;
			case 7:
				return subSchema8 != SUB_SCHEMA8_EDEFAULT;
			case 8:
				return subSchema9 != SUB_SCHEMA9_EDEFAULT;
			case 9:
				return subSchema10 != SUB_SCHEMA10_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (subSchema1: ");
		result.append(subSchema1);
		result.append(", subSchema2: ");
		result.append(subSchema2);
		result.append(", subSchema3: ");
		result.append(subSchema3);
		result.append(", subSchema4: ");
		result.append(subSchema4);
		result.append(", subSchema5: ");
		result.append(subSchema5);
		result.append(", subSchema6: ");
		result.append(subSchema6);
		result.append(", subSchema7: ");
		result.append(subSchema7);
		result.append(", subSchema8: ");
		result.append(subSchema8);
		result.append(", subSchema9: ");
		result.append(subSchema9);
		result.append(", subSchema10: ");
		result.append(subSchema10);
		result.append(')');
		return result.toString();
	}

} //PacSubSchemaAssignmentImpl
