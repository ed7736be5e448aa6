/*
 * Holds one model element's thirteen attribute values on top of the entity behaviour inherited
 * from EntityImpl: a characteristic type, a chain flag, ten sub-schema authorization values
 * numbered 0 to 9, and a referenced characteristic string. Each typed setter stores its value and,
 * when eNotificationRequired() is true, sends an EMF SET notification tagged with a fixed feature
 * number from 0 to 12. The reflective eGet, eSet, eUnset and eIsSet methods switch on those same
 * numbers and route each one to the matching typed accessor or default constant. Any other number
 * goes to the superclass. toString appends all thirteen values after the inherited text.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Pac Socrate Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getCharacteristicType <em>Characteristic Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#isChain <em>Chain</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub0SchemaAuthorization <em>Sub0 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub1SchemaAuthorization <em>Sub1 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub2SchemaAuthorization <em>Sub2 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub3SchemaAuthorization <em>Sub3 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub4SchemaAuthorization <em>Sub4 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub5SchemaAuthorization <em>Sub5 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub6SchemaAuthorization <em>Sub6 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub7SchemaAuthorization <em>Sub7 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub8SchemaAuthorization <em>Sub8 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getSub9SchemaAuthorization <em>Sub9 Schema Authorization</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl#getReferencedCharacteristic <em>Referenced Characteristic</em>}</li>
 * </ul>
 */
public class PacSocrateElementImpl extends EntityImpl implements PacSocrateElement {
	/**
	 * The default value of the '{@link #getCharacteristicType() <em>Characteristic Type</em>}' attribute.
	 * @see #getCharacteristicType()
	 */
	protected static final PacSocrateCharacteristicTypeValues CHARACTERISTIC_TYPE_EDEFAULT = PacSocrateCharacteristicTypeValues._A_LITERAL;

	/**
	 * The cached value of the '{@link #getCharacteristicType() <em>Characteristic Type</em>}' attribute.
	 * @see #getCharacteristicType()
	 */
	protected PacSocrateCharacteristicTypeValues characteristicType = CHARACTERISTIC_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isChain() <em>Chain</em>}' attribute.
	 * @see #isChain()
	 */
	protected static final boolean CHAIN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChain() <em>Chain</em>}' attribute.
	 * @see #isChain()
	 */
	protected boolean chain = CHAIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub0SchemaAuthorization() <em>Sub0 Schema Authorization</em>}' attribute.
	 * @see #getSub0SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB0_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub0SchemaAuthorization() <em>Sub0 Schema Authorization</em>}' attribute.
	 * @see #getSub0SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub0SchemaAuthorization = SUB0_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub1SchemaAuthorization() <em>Sub1 Schema Authorization</em>}' attribute.
	 * @see #getSub1SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB1_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub1SchemaAuthorization() <em>Sub1 Schema Authorization</em>}' attribute.
	 * @see #getSub1SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub1SchemaAuthorization = SUB1_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub2SchemaAuthorization() <em>Sub2 Schema Authorization</em>}' attribute.
	 * @see #getSub2SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB2_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub2SchemaAuthorization() <em>Sub2 Schema Authorization</em>}' attribute.
	 * @see #getSub2SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub2SchemaAuthorization = SUB2_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub3SchemaAuthorization() <em>Sub3 Schema Authorization</em>}' attribute.
	 * @see #getSub3SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB3_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub3SchemaAuthorization() <em>Sub3 Schema Authorization</em>}' attribute.
	 * @see #getSub3SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub3SchemaAuthorization = SUB3_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub4SchemaAuthorization() <em>Sub4 Schema Authorization</em>}' attribute.
	 * @see #getSub4SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB4_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub4SchemaAuthorization() <em>Sub4 Schema Authorization</em>}' attribute.
	 * @see #getSub4SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub4SchemaAuthorization = SUB4_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub5SchemaAuthorization() <em>Sub5 Schema Authorization</em>}' attribute.
	 * @see #getSub5SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB5_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub5SchemaAuthorization() <em>Sub5 Schema Authorization</em>}' attribute.
	 * @see #getSub5SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub5SchemaAuthorization = SUB5_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub6SchemaAuthorization() <em>Sub6 Schema Authorization</em>}' attribute.
	 * @see #getSub6SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB6_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub6SchemaAuthorization() <em>Sub6 Schema Authorization</em>}' attribute.
	 * @see #getSub6SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub6SchemaAuthorization = SUB6_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub7SchemaAuthorization() <em>Sub7 Schema Authorization</em>}' attribute.
	 * @see #getSub7SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB7_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub7SchemaAuthorization() <em>Sub7 Schema Authorization</em>}' attribute.
	 * @see #getSub7SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub7SchemaAuthorization = SUB7_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub8SchemaAuthorization() <em>Sub8 Schema Authorization</em>}' attribute.
	 * @see #getSub8SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB8_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub8SchemaAuthorization() <em>Sub8 Schema Authorization</em>}' attribute.
	 * @see #getSub8SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub8SchemaAuthorization = SUB8_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSub9SchemaAuthorization() <em>Sub9 Schema Authorization</em>}' attribute.
	 * @see #getSub9SchemaAuthorization()
	 */
	protected static final PacSocrateAuthorizationValues SUB9_SCHEMA_AUTHORIZATION_EDEFAULT = PacSocrateAuthorizationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSub9SchemaAuthorization() <em>Sub9 Schema Authorization</em>}' attribute.
	 * @see #getSub9SchemaAuthorization()
	 */
	protected PacSocrateAuthorizationValues sub9SchemaAuthorization = SUB9_SCHEMA_AUTHORIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getReferencedCharacteristic() <em>Referenced Characteristic</em>}' attribute.
	 * @see #getReferencedCharacteristic()
	 */
	protected static final String REFERENCED_CHARACTERISTIC_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getReferencedCharacteristic() <em>Referenced Characteristic</em>}' attribute.
	 * @see #getReferencedCharacteristic()
	 */
	protected String referencedCharacteristic = REFERENCED_CHARACTERISTIC_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Protected, so only subclasses and code in the same package can create instances. It adds
	 * nothing to the inherited construction, so every local attribute starts from its declared
	 * default constant.
	 */
	protected PacSocrateElementImpl() {
		super();
	}

	/**
	 * Returns the PAC_SOCRATE_ELEMENT metaclass from the package literals. EMF treats the class
	 * returned here as this object's static type when it looks up features reflectively.
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SOCRATE_ELEMENT;
	}

	/**
	 * Never returns null: the field starts at the default, and the setter replaces a null argument
	 * with the default before storing it.
	 */
	public PacSocrateCharacteristicTypeValues getCharacteristicType() {
		return characteristicType;
	}

	/**
	 * Null is not stored but turned into CHARACTERISTIC_TYPE_EDEFAULT, so passing null has the
	 * same effect as eUnset with feature number 0, notification included.
	 */
	public void setCharacteristicType(PacSocrateCharacteristicTypeValues newCharacteristicType) {
		// The previous value is captured before the assignment so the notification can report both
		// the old and the new value.
		PacSocrateCharacteristicTypeValues oldCharacteristicType = characteristicType;
		characteristicType = newCharacteristicType == null ? CHARACTERISTIC_TYPE_EDEFAULT : newCharacteristicType;
		// A notification is built only when listeners need one, and it is sent even if the new
		// value equals the old one. Its feature number 0 is the same number the reflective
		// switches below use for this attribute.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCharacteristicType, characteristicType));
	}

	/**
	 * Backed by a primitive field, so there is no null case. eGet wraps the result in Boolean.TRUE
	 * or Boolean.FALSE for reflective callers.
	 */
	public boolean isChain() {
		return chain;
	}

	/**
	 * The parameter is primitive, so no default substitution is needed. The reflective path
	 * unboxes its Boolean argument before it reaches this method.
	 */
	public void setChain(boolean newChain) {
		boolean oldChain = chain;
		chain = newChain;
		// Notifies under feature number 1 with the old and new booleans, even when they match. For
		// example, setChain(false) on a fresh object still sends a false-to-false notification.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldChain, chain));
	}

	/**
	 * Returns the stored value, which stays non-null because the setter substitutes the default
	 * for null.
	 */
	public PacSocrateAuthorizationValues getSub0SchemaAuthorization() {
		return sub0SchemaAuthorization;
	}

	/**
	 * Sub-schema index plus two gives the feature number, so sub0 is feature 2. A null argument
	 * becomes SUB0_SCHEMA_AUTHORIZATION_EDEFAULT.
	 */
	public void setSub0SchemaAuthorization(PacSocrateAuthorizationValues newSub0SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub0SchemaAuthorization = sub0SchemaAuthorization;
		sub0SchemaAuthorization = newSub0SchemaAuthorization == null ? SUB0_SCHEMA_AUTHORIZATION_EDEFAULT : newSub0SchemaAuthorization;
		// The notification carries feature number 2, the same number that eSet maps back to this
		// setter.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSub0SchemaAuthorization, sub0SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub1SchemaAuthorization() {
		return sub1SchemaAuthorization;
	}

	/**
	 * Feature number 3 (index 1 plus two). Null is replaced by the sub1 default, so the field
	 * never holds null.
	 */
	public void setSub1SchemaAuthorization(PacSocrateAuthorizationValues newSub1SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub1SchemaAuthorization = sub1SchemaAuthorization;
		sub1SchemaAuthorization = newSub1SchemaAuthorization == null ? SUB1_SCHEMA_AUTHORIZATION_EDEFAULT : newSub1SchemaAuthorization;
		// The old value captured above goes into the notification, so listeners can compare the
		// before and after values of sub1.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSub1SchemaAuthorization, sub1SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub2SchemaAuthorization() {
		return sub2SchemaAuthorization;
	}

	/**
	 * Feature number 4. As with the other authorization setters, null is stored as the sub2
	 * default, and eIsSet(4) then returns false.
	 */
	public void setSub2SchemaAuthorization(PacSocrateAuthorizationValues newSub2SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub2SchemaAuthorization = sub2SchemaAuthorization;
		sub2SchemaAuthorization = newSub2SchemaAuthorization == null ? SUB2_SCHEMA_AUTHORIZATION_EDEFAULT : newSub2SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSub2SchemaAuthorization, sub2SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub3SchemaAuthorization() {
		return sub3SchemaAuthorization;
	}

	/**
	 * Feature number 5 (3 plus two). Null maps to the sub3 default constant, so the result is the
	 * same as eUnset(5).
	 */
	public void setSub3SchemaAuthorization(PacSocrateAuthorizationValues newSub3SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub3SchemaAuthorization = sub3SchemaAuthorization;
		sub3SchemaAuthorization = newSub3SchemaAuthorization == null ? SUB3_SCHEMA_AUTHORIZATION_EDEFAULT : newSub3SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSub3SchemaAuthorization, sub3SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub4SchemaAuthorization() {
		return sub4SchemaAuthorization;
	}

	/**
	 * Feature number 6. A null argument is stored as the sub4 default, which keeps eIsSet's
	 * reference comparison meaningful.
	 */
	public void setSub4SchemaAuthorization(PacSocrateAuthorizationValues newSub4SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub4SchemaAuthorization = sub4SchemaAuthorization;
		sub4SchemaAuthorization = newSub4SchemaAuthorization == null ? SUB4_SCHEMA_AUTHORIZATION_EDEFAULT : newSub4SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSub4SchemaAuthorization, sub4SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub5SchemaAuthorization() {
		return sub5SchemaAuthorization;
	}

	/**
	 * Feature number 7 (5 plus two). Null becomes the sub5 default before it is stored and
	 * reported.
	 */
	public void setSub5SchemaAuthorization(PacSocrateAuthorizationValues newSub5SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub5SchemaAuthorization = sub5SchemaAuthorization;
		sub5SchemaAuthorization = newSub5SchemaAuthorization == null ? SUB5_SCHEMA_AUTHORIZATION_EDEFAULT : newSub5SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSub5SchemaAuthorization, sub5SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub6SchemaAuthorization() {
		return sub6SchemaAuthorization;
	}

	/**
	 * Feature number 8. The notification reports the substituted default, not the null argument,
	 * when null is passed.
	 */
	public void setSub6SchemaAuthorization(PacSocrateAuthorizationValues newSub6SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub6SchemaAuthorization = sub6SchemaAuthorization;
		sub6SchemaAuthorization = newSub6SchemaAuthorization == null ? SUB6_SCHEMA_AUTHORIZATION_EDEFAULT : newSub6SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSub6SchemaAuthorization, sub6SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub7SchemaAuthorization() {
		return sub7SchemaAuthorization;
	}

	/**
	 * Feature number 9 (7 plus two). Null becomes the sub7 default.
	 */
	public void setSub7SchemaAuthorization(PacSocrateAuthorizationValues newSub7SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub7SchemaAuthorization = sub7SchemaAuthorization;
		sub7SchemaAuthorization = newSub7SchemaAuthorization == null ? SUB7_SCHEMA_AUTHORIZATION_EDEFAULT : newSub7SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSub7SchemaAuthorization, sub7SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub8SchemaAuthorization() {
		return sub8SchemaAuthorization;
	}

	/**
	 * Feature number 10. Null becomes the sub8 default, and the notification fires whether or not
	 * the value changed.
	 */
	public void setSub8SchemaAuthorization(PacSocrateAuthorizationValues newSub8SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub8SchemaAuthorization = sub8SchemaAuthorization;
		sub8SchemaAuthorization = newSub8SchemaAuthorization == null ? SUB8_SCHEMA_AUTHORIZATION_EDEFAULT : newSub8SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSub8SchemaAuthorization, sub8SchemaAuthorization));
	}

	public PacSocrateAuthorizationValues getSub9SchemaAuthorization() {
		return sub9SchemaAuthorization;
	}

	/**
	 * Feature number 11 (9 plus two), the highest authorization slot. Null becomes the sub9
	 * default.
	 */
	public void setSub9SchemaAuthorization(PacSocrateAuthorizationValues newSub9SchemaAuthorization) {
		PacSocrateAuthorizationValues oldSub9SchemaAuthorization = sub9SchemaAuthorization;
		sub9SchemaAuthorization = newSub9SchemaAuthorization == null ? SUB9_SCHEMA_AUTHORIZATION_EDEFAULT : newSub9SchemaAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSub9SchemaAuthorization, sub9SchemaAuthorization));
	}

	/**
	 * Unlike the enumerated attributes, this getter can return null, because its setter stores
	 * whatever argument it receives.
	 */
	public String getReferencedCharacteristic() {
		return referencedCharacteristic;
	}

	/**
	 * No default substitution here: null is stored as null. eIsSet(12) then reports the attribute
	 * as set, because the default does not equal null.
	 */
	public void setReferencedCharacteristic(String newReferencedCharacteristic) {
		String oldReferencedCharacteristic = referencedCharacteristic;
		referencedCharacteristic = newReferencedCharacteristic;
		// Feature number 12. The notification carries the old and new strings exactly as they were
		// held, including null.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldReferencedCharacteristic, referencedCharacteristic));
	}

	/**
	 * Reflective read keyed by feature number. The resolve and coreType flags are ignored for the
	 * thirteen local attributes and are passed on only to the superclass for other numbers.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCharacteristicType();
			case 1:
				// Boxes the primitive into one of the two shared Boolean constants so callers get
				// an Object; for example, a true chain yields Boolean.TRUE.
				return isChain() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getSub0SchemaAuthorization();
			case 3:
				return getSub1SchemaAuthorization();
			case 4:
				return getSub2SchemaAuthorization();
			case 5:
				return getSub3SchemaAuthorization();
			case 6:
				return getSub4SchemaAuthorization();
			case 7:
				return getSub5SchemaAuthorization();
			case 8:
				return getSub6SchemaAuthorization();
			case 9:
				return getSub7SchemaAuthorization();
			case 10:
				return getSub8SchemaAuthorization();
			case 11:
				return getSub9SchemaAuthorization();
			case 12:
				return getReferencedCharacteristic();
		}
		// Any number not matched above belongs to an inherited feature and is answered by
		// EntityImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: casts newValue to the attribute's type and calls the typed setter, so null
	 * handling and notifications match a direct call. A value of the wrong type raises
	 * ClassCastException at the cast.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCharacteristicType((PacSocrateCharacteristicTypeValues)newValue);
				return;
			case 1:
				// Casting to Boolean and passing the result to the primitive parameter unboxes it,
				// so a null newValue throws NullPointerException here before the setter runs.
				setChain((Boolean)newValue);
				return;
			case 2:
				setSub0SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 3:
				setSub1SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 4:
				setSub2SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 5:
				setSub3SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 6:
				setSub4SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 7:
				setSub5SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 8:
				setSub6SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 9:
				setSub7SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 10:
				setSub8SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 11:
				setSub9SchemaAuthorization((PacSocrateAuthorizationValues)newValue);
				return;
			case 12:
				// A null string passes the cast unchanged and is stored as null by the setter.
				setReferencedCharacteristic((String)newValue);
				return;
		}
		// Unmatched numbers fall through to the superclass, which handles the inherited features.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets an attribute by calling its setter with the default constant. Each unset therefore
	 * still sends a notification, and eIsSet with the same number returns false afterwards.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Routing through the setter rather than assigning the field keeps the
				// notification behaviour identical to an ordinary write.
				setCharacteristicType(CHARACTERISTIC_TYPE_EDEFAULT);
				return;
			case 1:
				setChain(CHAIN_EDEFAULT);
				return;
			case 2:
				setSub0SchemaAuthorization(SUB0_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 3:
				setSub1SchemaAuthorization(SUB1_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 4:
				setSub2SchemaAuthorization(SUB2_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 5:
				setSub3SchemaAuthorization(SUB3_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 6:
				setSub4SchemaAuthorization(SUB4_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 7:
				setSub5SchemaAuthorization(SUB5_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 8:
				setSub6SchemaAuthorization(SUB6_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 9:
				setSub7SchemaAuthorization(SUB7_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 10:
				setSub8SchemaAuthorization(SUB8_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 11:
				setSub9SchemaAuthorization(SUB9_SCHEMA_AUTHORIZATION_EDEFAULT);
				return;
			case 12:
				// After this call the string equals its default, so eIsSet(12) returns false even
				// if the field previously held null.
				setReferencedCharacteristic(REFERENCED_CHARACTERISTIC_EDEFAULT);
				return;
		}
		// Other numbers are reset by EntityImpl.
		super.eUnset(featureID);
	}

	/**
	 * Reports whether an attribute differs from its default by comparing only the current value.
	 * An attribute explicitly set to a value equal to its default therefore also reads as not set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Compares by reference against the default constant. Because a null argument is
				// stored as that same constant, setCharacteristicType(null) leaves this returning
				// false.
				return characteristicType != CHARACTERISTIC_TYPE_EDEFAULT;
			case 1:
				// Chain counts as set only when it is true, since its default is false.
				return chain != CHAIN_EDEFAULT;
			case 2:
				return sub0SchemaAuthorization != SUB0_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 3:
				return sub1SchemaAuthorization != SUB1_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 4:
				return sub2SchemaAuthorization != SUB2_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 5:
				return sub3SchemaAuthorization != SUB3_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 6:
				return sub4SchemaAuthorization != SUB4_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 7:
				return sub5SchemaAuthorization != SUB5_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 8:
				return sub6SchemaAuthorization != SUB6_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 9:
				return sub7SchemaAuthorization != SUB7_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 10:
				return sub8SchemaAuthorization != SUB8_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 11:
				return sub9SchemaAuthorization != SUB9_SCHEMA_AUTHORIZATION_EDEFAULT;
			case 12:
				// The declared default is not null, so the equals branch runs. A stored null
				// therefore counts as set, while a string equal to the default does not; for
				// example, after eUnset(12) this returns false.
				return REFERENCED_CHARACTERISTIC_EDEFAULT == null ? referencedCharacteristic != null : !REFERENCED_CHARACTERISTIC_EDEFAULT.equals(referencedCharacteristic);
		}
		// Unmatched numbers are checked by EntityImpl.
		return super.eIsSet(featureID);
	}

	/**
	 * Builds a debug string: the inherited text followed by all thirteen local values in
	 * feature-number order.
	 */
	@Override
	public String toString() {
		// A proxy returns only the inherited text, without reading the local fields.
		if (eIsProxy()) return super.toString();

		// Starts from the inherited representation so the entity details come first. For a fresh
		// instance, the next steps append " (characteristicType: " plus the default literal's
		// text, then ", chain: false", and so on.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (characteristicType: ");
		result.append(characteristicType);
		result.append(", chain: ");
		result.append(chain);
		result.append(", sub0SchemaAuthorization: ");
		result.append(sub0SchemaAuthorization);
		result.append(", sub1SchemaAuthorization: ");
		result.append(sub1SchemaAuthorization);
		result.append(", sub2SchemaAuthorization: ");
		result.append(sub2SchemaAuthorization);
		result.append(", sub3SchemaAuthorization: ");
		result.append(sub3SchemaAuthorization);
		result.append(", sub4SchemaAuthorization: ");
		result.append(sub4SchemaAuthorization);
		result.append(", sub5SchemaAuthorization: ");
		result.append(sub5SchemaAuthorization);
		result.append(", sub6SchemaAuthorization: ");
		result.append(sub6SchemaAuthorization);
		result.append(", sub7SchemaAuthorization: ");
		result.append(sub7SchemaAuthorization);
		result.append(", sub8SchemaAuthorization: ");
		result.append(sub8SchemaAuthorization);
		result.append(", sub9SchemaAuthorization: ");
		result.append(sub9SchemaAuthorization);
		result.append(", referencedCharacteristic: ");
		// StringBuffer.append writes a null referenced characteristic as the four characters null.
		result.append(referencedCharacteristic);
		// Closes the parenthesised list opened after the inherited text.
		result.append(')');
		return result.toString();
	}

} //PacSocrateElementImpl
