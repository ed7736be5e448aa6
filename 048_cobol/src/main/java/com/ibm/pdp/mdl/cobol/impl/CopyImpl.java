package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Copy</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CopyImpl#getCopyId <em>Copy Id</em>}</li>
 * </ul>
 * </p>
 */
public class CopyImpl extends SourceCodeImpl implements Copy {

	/** Copyright information */
	public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
			+ "OCO Source Materials\r\n" //$NON-NLS-1$
			+ "5725-H03\r\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Software Ltd. " + "2014" + "\r\n"
			+ "The source code for this program is not published or \r\n" //$NON-NLS-1$
			+ "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getCopyId() <em>Copy Id</em>}' attribute.
	 * @see #getCopyId()
	 */
	protected static final String COPY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCopyId() <em>Copy Id</em>}' attribute.
	 * @see #getCopyId()
	 */
	protected String copyId = COPY_ID_EDEFAULT;

	protected CopyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CobolPackage.Literals.COPY;
	}

	@Override
	public String getCopyId() {
		return copyId;
	}

	@Override
	public void setCopyId(String newCopyId) {
		// The old value is kept so the SET notification carries both old and new values; no
		// notification is built when delivery is not required.
		String oldCopyId = copyId;
		copyId = newCopyId;
		if (eNotificationRequired())
			// 22 is the feature ID of copyId
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldCopyId, copyId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// 22 is the only feature handled here; every other ID is passed to SourceCodeImpl, so
			// this number must not collide with an inherited feature ID.
			case 22:
				return getCopyId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22:
				// A value that is not a String fails with ClassCastException.
				setCopyId((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22:
				setCopyId(COPY_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22:
				// With a null default, set means non-null: after setCopyId("A") this is true, and
				// after setCopyId(null) it is false again.
				return COPY_ID_EDEFAULT == null ? copyId != null : !COPY_ID_EDEFAULT.equals(copyId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without copyId.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (copyId: "); //$NON-NLS-1$
		result.append(copyId);
		result.append(')');
		return result.toString();
	}

} //CopyImpl
