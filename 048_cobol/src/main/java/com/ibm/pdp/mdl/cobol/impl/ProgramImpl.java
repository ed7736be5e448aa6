package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Program</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.ProgramImpl#getProgramId <em>Program Id</em>}</li>
 * </ul>
 * </p>
 */
public class ProgramImpl extends SourceCodeImpl implements Program {

	/** Copyright information */
	public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
			+ "OCO Source Materials\r\n" //$NON-NLS-1$
			+ "5725-H03\r\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Software Ltd. " + "2014" + "\r\n"
			+ "The source code for this program is not published or \r\n" //$NON-NLS-1$
			+ "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getProgramId() <em>Program Id</em>}' attribute.
	 * @see #getProgramId()
	 */
	protected static final String PROGRAM_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProgramId() <em>Program Id</em>}' attribute.
	 * @see #getProgramId()
	 */
	protected String programId = PROGRAM_ID_EDEFAULT;

	protected ProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CobolPackage.Literals.PROGRAM;
	}

	@Override
	public String getProgramId() {
		return programId;
	}

	@Override
	public void setProgramId(String newProgramId) {
		// Capturing the previous value first lets the SET notification report both old and new;
		// the event object is only created when delivery is required.
		String oldProgramId = programId;
		programId = newProgramId;
		if (eNotificationRequired())
			// 22 is the feature ID of programId
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldProgramId, programId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Only feature 22 is handled here, the same number Copy uses for copyId. All other IDs
			// go to SourceCodeImpl, so 22 must stay clear of inherited IDs.
			case 22:
				return getProgramId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22:
				// Passing anything but a String throws ClassCastException.
				setProgramId((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22:
				// Resets to the null default, so eIsSet reports false afterwards.
				setProgramId(PROGRAM_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22:
				// Set means non-null here: setProgramId("P1") makes this true, and
				// setProgramId(null) makes it false, the same as unsetting.
				return PROGRAM_ID_EDEFAULT == null ? programId != null : !PROGRAM_ID_EDEFAULT.equals(programId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without programId.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (programId: "); //$NON-NLS-1$
		result.append(programId);
		result.append(')');
		return result.toString();
	}

} //ProgramImpl
