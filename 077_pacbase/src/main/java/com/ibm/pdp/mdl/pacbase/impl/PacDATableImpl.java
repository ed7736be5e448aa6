package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'DA Table'. <!-- begin-user-doc --> <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDATableImpl#getTableNumber <em>Table Number</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDATableImpl#getGenerateProject <em>Generate Project</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDATableImpl#getGenerateFolder <em>Generate Folder</em>}</li>
 * </ul>
 * </p>
 */
public class PacDATableImpl extends EntityImpl implements PacDATable {

	/**
	 * The default value of the '{@link #getTableNumber() <em>Table Number</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getTableNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String TABLE_NUMBER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTableNumber() <em>Table Number</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getTableNumber()
	 * @generated
	 * @ordered
	 */
	protected String tableNumber = TABLE_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateProject() <em>Generate Project</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getGenerateProject()
	 * @generated
	 * @ordered
	 */
	protected static final String GENERATE_PROJECT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getGenerateProject() <em>Generate Project</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getGenerateProject()
	 * @generated
	 * @ordered
	 */
	protected String generateProject = GENERATE_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateFolder() <em>Generate Folder</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getGenerateFolder()
	 * @generated
	 * @ordered
	 */
	protected static final String GENERATE_FOLDER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getGenerateFolder() <em>Generate Folder</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenerateFolder()
	 * @generated
	 * @ordered
	 */
	protected String generateFolder = GENERATE_FOLDER_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * <p>
	 * </p>
	 */
	protected PacDATableImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DA_TABLE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getTableNumber() {
		return tableNumber;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTableNumber(String newTableNumber) {
		String oldTableNumber = tableNumber;
		tableNumber = newTableNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTableNumber,
					tableNumber));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getGenerateProject() {
		return generateProject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setGenerateProject(String newGenerateProject) {
		String oldGenerateProject = generateProject;
		generateProject = newGenerateProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					oldGenerateProject, generateProject));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getGenerateFolder() {
		return generateFolder;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setGenerateFolder(String newGenerateFolder) {
		String oldGenerateFolder = generateFolder;
		generateFolder = newGenerateFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldGenerateFolder,
					generateFolder));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getTableNumber();
		case 1:
			return getGenerateProject();
		case 2:
			return getGenerateFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setTableNumber((String) newValue);
			return;
		case 1:
			setGenerateProject((String) newValue);
			return;
		case 2:
			setGenerateFolder((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setTableNumber(TABLE_NUMBER_EDEFAULT);
			return;
		case 1:
			setGenerateProject(GENERATE_PROJECT_EDEFAULT);
			return;
		case 2:
			setGenerateFolder(GENERATE_FOLDER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return TABLE_NUMBER_EDEFAULT == null ? tableNumber != null : !TABLE_NUMBER_EDEFAULT.equals(tableNumber);
		case 1:
			return GENERATE_PROJECT_EDEFAULT == null ? generateProject != null : !GENERATE_PROJECT_EDEFAULT.equals(generateProject);
		case 2:
			return GENERATE_FOLDER_EDEFAULT == null ? generateFolder != null : !GENERATE_FOLDER_EDEFAULT.equals(generateFolder);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (tableNumber: ");
		result.append(tableNumber);
		result.append(", generateProject: ");
		result.append(generateProject);
		result.append(", generateFolder: ");
		result.append(generateFolder);
		result.append(')');
		return result.toString();
	}

} // PacDATableImpl
