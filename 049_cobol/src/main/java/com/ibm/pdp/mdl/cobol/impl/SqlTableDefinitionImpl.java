/*
 * Keeps one optional string attribute on top of the entity base and gives access to it both
 * through typed getter and setter and through the reflective feature-ID switches, so generic model
 * code and direct callers read and write the same field. Feature IDs not handled here fall through
 * to the superclass.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlTableDefinition;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SqlTableDefinition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl#getTableName <em>TableName</em>}</li>
 * </ul>
 */
public class SqlTableDefinitionImpl extends EntityImpl implements SqlTableDefinition {

	/**
	 * The default value of the '{@link #getTableName() <em>TableName</em>}' attribute.
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableName() <em>TableName</em>}' attribute.
	 */
	protected String tableName = TABLE_NAME_EDEFAULT;

	protected SqlTableDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CobolPackage.Literals.SQL_TABLE_DEFINITION;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String newTableName) {
		// The old value is captured before assignment so a notification can carry both old and new
		// values; it is built only when adapters are listening.
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CobolPackage.SQL_TABLE_DEFINITION__TABLE_NAME, oldTableName, tableName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CobolPackage.SQL_TABLE_DEFINITION__TABLE_NAME:
				return getTableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CobolPackage.SQL_TABLE_DEFINITION__TABLE_NAME:
				// Any non-String value throws ClassCastException here; null is accepted.
				setTableName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CobolPackage.SQL_TABLE_DEFINITION__TABLE_NAME:
				// Going through the setter restores null and still notifies listeners of the
				// change.
				setTableName(TABLE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CobolPackage.SQL_TABLE_DEFINITION__TABLE_NAME:
				// With a null default, "set" simply means non-null: setTableName("") makes this
				// true, while eUnset makes it false.
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without the attribute.
		if (eIsProxy()) return super.toString();

		// An unset name prints as "(tableName: null)" after the base text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableName: "); //$NON-NLS-1$
		result.append(tableName);
		result.append(')');
		return result.toString();
	}

} // SqlTableDefinitionImpl
