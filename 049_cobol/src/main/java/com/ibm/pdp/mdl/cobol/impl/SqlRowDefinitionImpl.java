/*
 * Represents a model entity with two string attributes, a row name and an SQL format, both null by
 * default. Setters store the new value and send a SET notification with old and new values when
 * listeners need it. The reflective methods map the two CobolPackage feature IDs to those
 * accessors and defer every other ID to EntityImpl. A feature counts as set only while its value
 * is non-null, and toString lists both values unless the object is a proxy.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SqlRowDefinition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl#getRowName <em>RowName</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl#getSqlFormat <em>SqlFormat</em>}</li>
 * </ul>
 */
public class SqlRowDefinitionImpl extends EntityImpl implements SqlRowDefinition {

	/**
	 * The default value of the '{@link #getRowName() <em>RowName</em>}' attribute.
	 */
	protected static final String ROW_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRowName() <em>RowName</em>}' attribute.
	 */
	protected String rowName = ROW_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSqlFormat() <em>SqlFormat</em>}' attribute.
	 */
	protected static final String SQL_FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSqlFormat() <em>SqlFormat</em>}' attribute.
	 */
	protected String sqlFormat = SQL_FORMAT_EDEFAULT;

	protected SqlRowDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the SqlRowDefinition class literal that EMF uses as this object's class.
		return CobolPackage.Literals.SQL_ROW_DEFINITION;
	}

	public String getRowName() {
		return rowName;
	}

	public void setRowName(String newRowName) {
		// The old value is kept before overwriting so the notification can report the change;
		// nothing checks whether the value actually changed.
		String oldRowName = rowName;
		rowName = newRowName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CobolPackage.SQL_ROW_DEFINITION__ROW_NAME, oldRowName, rowName));
	}

	public String getSqlFormat() {
		return sqlFormat;
	}

	public void setSqlFormat(String newSqlFormat) {
		String oldSqlFormat = sqlFormat;
		// No format check is made here; any string, or null, is stored as given.
		sqlFormat = newSqlFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CobolPackage.SQL_ROW_DEFINITION__SQL_FORMAT, oldSqlFormat, sqlFormat));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CobolPackage.SQL_ROW_DEFINITION__ROW_NAME:
				return getRowName();
			case CobolPackage.SQL_ROW_DEFINITION__SQL_FORMAT:
				return getSqlFormat();
		}
		// IDs of inherited features fall through to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CobolPackage.SQL_ROW_DEFINITION__ROW_NAME:
				// A non-String value throws ClassCastException; null passes the cast and clears
				// the row name.
				setRowName((String)newValue);
				return;
			case CobolPackage.SQL_ROW_DEFINITION__SQL_FORMAT:
				setSqlFormat((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CobolPackage.SQL_ROW_DEFINITION__ROW_NAME:
				// Resetting to null goes through the setter, so listeners receive a SET
				// notification.
				setRowName(ROW_NAME_EDEFAULT);
				return;
			case CobolPackage.SQL_ROW_DEFINITION__SQL_FORMAT:
				setSqlFormat(SQL_FORMAT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CobolPackage.SQL_ROW_DEFINITION__ROW_NAME:
				// Example: after setRowName("R1") this returns true; after setRowName(null) or
				// eUnset it returns false.
				return ROW_NAME_EDEFAULT == null ? rowName != null : !ROW_NAME_EDEFAULT.equals(rowName);
			case CobolPackage.SQL_ROW_DEFINITION__SQL_FORMAT:
				return SQL_FORMAT_EDEFAULT == null ? sqlFormat != null : !SQL_FORMAT_EDEFAULT.equals(sqlFormat);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Null values print as the word null, e.g. " (rowName: R1, sqlFormat: null)" after the
		// inherited text.
		result.append(" (rowName: "); //$NON-NLS-1$
		result.append(rowName);
		result.append(", sqlFormat: "); //$NON-NLS-1$
		result.append(sqlFormat);
		result.append(')');
		return result.toString();
	}

} // SqlRowDefinitionImpl
