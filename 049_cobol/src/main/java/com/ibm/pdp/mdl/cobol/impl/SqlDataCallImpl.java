/*
 * Represents a model entity with three primitive attributes: a null flag, an integer primary key
 * order and a primary key flag, defaulting to false, 0 and false. Typed setters store the value
 * and notify listeners when notification is required. The reflective eGet, eSet, eUnset and eIsSet
 * methods map the CobolPackage feature IDs onto these accessors and pass other IDs to EntityImpl.
 * Because the fields are primitives, a feature counts as set only when it differs from its
 * default, and unsetting writes the default back through the setter.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlDataCall;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SqlDataCall</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl#isNull <em>Null</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl#getPrimaryKeyOrder <em>PrimaryKeyOrder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl#isPrimaryKey <em>PrimaryKey</em>}</li>
 * </ul>
 */
public class SqlDataCallImpl extends EntityImpl implements SqlDataCall {

	/**
	 * The default value of the '{@link #isNull() <em>Null</em>}' attribute.
	 */
	protected static final boolean NULL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNull() <em>Null</em>}' attribute.
	 */
	protected boolean null_ = NULL_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimaryKeyOrder() <em>PrimaryKeyOrder</em>}' attribute.
	 */
	protected static final int PRIMARY_KEY_ORDER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPrimaryKeyOrder() <em>PrimaryKeyOrder</em>}' attribute.
	 */
	protected int primaryKeyOrder = PRIMARY_KEY_ORDER_EDEFAULT;

	/**
	 * The default value of the '{@link #isPrimaryKey() <em>PrimaryKey</em>}' attribute.
	 */
	protected static final boolean PRIMARY_KEY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPrimaryKey() <em>PrimaryKey</em>}' attribute.
	 */
	protected boolean primaryKey = PRIMARY_KEY_EDEFAULT;

	protected SqlDataCallImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the SqlDataCall class literal that EMF uses as this object's class.
		return CobolPackage.Literals.SQL_DATA_CALL;
	}

	public boolean isNull() {
		// The field is named null_ because null is a reserved word in Java.
		return null_;
	}

	public void setNull(boolean newNull) {
		// Both old and new values go into the notification; it is sent even if the flag did not
		// change.
		boolean oldNull = null_;
		null_ = newNull;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CobolPackage.SQL_DATA_CALL__NULL, oldNull, null_));
	}

	public int getPrimaryKeyOrder() {
		return primaryKeyOrder;
	}

	public void setPrimaryKeyOrder(int newPrimaryKeyOrder) {
		// Any int is stored as given, including negative values.
		int oldPrimaryKeyOrder = primaryKeyOrder;
		primaryKeyOrder = newPrimaryKeyOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CobolPackage.SQL_DATA_CALL__PRIMARY_KEY_ORDER, oldPrimaryKeyOrder, primaryKeyOrder));
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean newPrimaryKey) {
		boolean oldPrimaryKey = primaryKey;
		primaryKey = newPrimaryKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CobolPackage.SQL_DATA_CALL__PRIMARY_KEY, oldPrimaryKey, primaryKey));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CobolPackage.SQL_DATA_CALL__NULL:
				// Primitive results are autoboxed, so reflective callers receive Boolean or
				// Integer objects.
				return isNull();
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY_ORDER:
				return getPrimaryKeyOrder();
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY:
				return isPrimaryKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CobolPackage.SQL_DATA_CALL__NULL:
				// The cast value is unboxed, so a null newValue throws NullPointerException and a
				// value of another type throws ClassCastException.
				setNull((Boolean)newValue);
				return;
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY_ORDER:
				setPrimaryKeyOrder((Integer)newValue);
				return;
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY:
				setPrimaryKey((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CobolPackage.SQL_DATA_CALL__NULL:
				// Listeners see an ordinary SET notification from the old value to the default,
				// not a separate unset event.
				setNull(NULL_EDEFAULT);
				return;
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY_ORDER:
				setPrimaryKeyOrder(PRIMARY_KEY_ORDER_EDEFAULT);
				return;
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY:
				setPrimaryKey(PRIMARY_KEY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CobolPackage.SQL_DATA_CALL__NULL:
				// An explicit setNull(false) cannot be told apart from never setting it, so this
				// is true only while the flag is true.
				return null_ != NULL_EDEFAULT;
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY_ORDER:
				// Example: after setPrimaryKeyOrder(3) this returns true; after
				// setPrimaryKeyOrder(0) it returns false, since zero equals the default.
				return primaryKeyOrder != PRIMARY_KEY_ORDER_EDEFAULT;
			case CobolPackage.SQL_DATA_CALL__PRIMARY_KEY:
				return primaryKey != PRIMARY_KEY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The NON-NLS markers tell Eclipse tooling these literals are not meant for translation;
		// output looks like " (null: false, primaryKeyOrder: 2, primaryKey: true)".
		result.append(" (null: "); //$NON-NLS-1$
		result.append(null_);
		result.append(", primaryKeyOrder: "); //$NON-NLS-1$
		result.append(primaryKeyOrder);
		result.append(", primaryKey: "); //$NON-NLS-1$
		result.append(primaryKey);
		result.append(')');
		return result.toString();
	}

} // SqlDataCallImpl
