package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CD Line Data Structure</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getBreakLevel <em>Break Level</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getSyncLevel <em>Sync Level</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getDataStructureCalls <em>Data Structure Calls</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getSortKeys <em>Sort Keys</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getResultDataStructureCode <em>Result Data Structure Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getSourceDataStructureCode <em>Source Data Structure Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getTransactionBreakLevel <em>Transaction Break Level</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getFileStatus <em>File Status</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl#getRecordTypeDataElementCode <em>Record Type Data Element Code</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacCDLineDataStructureImpl extends PacAbstractCDLineImpl implements PacCDLineDataStructure {
	/**
	 * The cached value of the '{@link #getDataStructureCalls() <em>Data Structure Calls</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected EList dataStructureCalls;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The default value of the '{@link #getBreakLevel() <em>Break Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBreakLevel()
	 * @generated
	 * @ordered
	 */
	protected static final int BREAK_LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBreakLevel() <em>Break Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBreakLevel()
	 * @generated
	 * @ordered
	 */
	protected int breakLevel = BREAK_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getSyncLevel() <em>Sync Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSyncLevel()
	 * @generated
	 * @ordered
	 */
	protected static final int SYNC_LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSyncLevel() <em>Sync Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSyncLevel()
	 * @generated
	 * @ordered
	 */
	protected int syncLevel = SYNC_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getSortKeys() <em>Sort Keys</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSortKeys()
	 * @generated
	 * @ordered
	 */
	protected static final String SORT_KEYS_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSortKeys() <em>Sort Keys</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSortKeys()
	 * @generated
	 * @ordered
	 */
	protected String sortKeys = SORT_KEYS_EDEFAULT;

	/**
	 * The default value of the '{@link #getResultDataStructureCode() <em>Result Data Structure Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultDataStructureCode()
	 * @generated
	 * @ordered
	 */
	protected static final String RESULT_DATA_STRUCTURE_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getResultDataStructureCode() <em>Result Data Structure Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultDataStructureCode()
	 * @generated
	 * @ordered
	 */
	protected String resultDataStructureCode = RESULT_DATA_STRUCTURE_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceDataStructureCode() <em>Source Data Structure Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceDataStructureCode()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_DATA_STRUCTURE_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSourceDataStructureCode() <em>Source Data Structure Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceDataStructureCode()
	 * @generated
	 * @ordered
	 */
	protected String sourceDataStructureCode = SOURCE_DATA_STRUCTURE_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransactionBreakLevel() <em>Transaction Break Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransactionBreakLevel()
	 * @generated
	 * @ordered
	 */
	protected static final int TRANSACTION_BREAK_LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTransactionBreakLevel() <em>Transaction Break Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransactionBreakLevel()
	 * @generated
	 * @ordered
	 */
	protected int transactionBreakLevel = TRANSACTION_BREAK_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileStatus() <em>File Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileStatus()
	 * @generated
	 * @ordered
	 */
	protected static final String FILE_STATUS_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getFileStatus() <em>File Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileStatus()
	 * @generated
	 * @ordered
	 */
	protected String fileStatus = FILE_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRecordTypeDataElementCode() <em>Record Type Data Element Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordTypeDataElementCode()
	 * @generated
	 * @ordered
	 */
	protected static final String RECORD_TYPE_DATA_ELEMENT_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getRecordTypeDataElementCode() <em>Record Type Data Element Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordTypeDataElementCode()
	 * @generated
	 * @ordered
	 */
	protected String recordTypeDataElementCode = RECORD_TYPE_DATA_ELEMENT_CODE_EDEFAULT;

	protected PacCDLineDataStructureImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE;
	}

	public String getResultDataStructureCode() {
		return resultDataStructureCode;
	}

	public void setResultDataStructureCode(String newResultDataStructureCode) {
		String oldResultDataStructureCode = resultDataStructureCode;
		resultDataStructureCode = newResultDataStructureCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldResultDataStructureCode, resultDataStructureCode));
	}

	public String getSourceDataStructureCode() {
		return sourceDataStructureCode;
	}

	public void setSourceDataStructureCode(String newSourceDataStructureCode) {
		String oldSourceDataStructureCode = sourceDataStructureCode;
		sourceDataStructureCode = newSourceDataStructureCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldSourceDataStructureCode, sourceDataStructureCode));
	}

	public String getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(String newFileStatus) {
		String oldFileStatus = fileStatus;
		fileStatus = newFileStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldFileStatus, fileStatus));
	}

	public String getRecordTypeDataElementCode() {
		return recordTypeDataElementCode;
	}

	public void setRecordTypeDataElementCode(String newRecordTypeDataElementCode) {
		String oldRecordTypeDataElementCode = recordTypeDataElementCode;
		recordTypeDataElementCode = newRecordTypeDataElementCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldRecordTypeDataElementCode, recordTypeDataElementCode));
	}

	public int getTransactionBreakLevel() {
		return transactionBreakLevel;
	}

	public void setTransactionBreakLevel(int newTransactionBreakLevel) {
		int oldTransactionBreakLevel = transactionBreakLevel;
		transactionBreakLevel = newTransactionBreakLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTransactionBreakLevel, transactionBreakLevel));
	}

	public int getBreakLevel() {
		return breakLevel;
	}

	public void setBreakLevel(int newBreakLevel) {
		int oldBreakLevel = breakLevel;
		breakLevel = newBreakLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldBreakLevel, breakLevel));
	}

	public int getSyncLevel() {
		return syncLevel;
	}

	public void setSyncLevel(int newSyncLevel) {
		int oldSyncLevel = syncLevel;
		syncLevel = newSyncLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSyncLevel, syncLevel));
	}

	@SuppressWarnings("unchecked")
	public EList getDataStructureCalls() {
		if (dataStructureCalls == null) {
			dataStructureCalls = new EObjectContainmentEList(PacDataStructureCall.class, this, 19);
		}
		return dataStructureCalls;
	}

	public String getSortKeys() {
		return sortKeys;
	}

	public void setSortKeys(String newSortKeys) {
		String oldSortKeys = sortKeys;
		sortKeys = newSortKeys;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSortKeys, sortKeys));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 19:
				return ((InternalEList)getDataStructureCalls()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return new Integer(getBreakLevel());
			case 12:
				return new Integer(getSyncLevel());
			case 13:
				return getSortKeys();
			case 14:
				return getResultDataStructureCode();
			case 15:
				return getSourceDataStructureCode();
			case 16:
				return new Integer(getTransactionBreakLevel());
			case 17:
				return getFileStatus();
			case 18:
				return getRecordTypeDataElementCode();
			case 19:
				return getDataStructureCalls();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setBreakLevel(((Integer)newValue).intValue());
				return;
			case 12:
				setSyncLevel(((Integer)newValue).intValue());
				return;
			case 13:
				setSortKeys((String)newValue);
				return;
			case 14:
				setResultDataStructureCode((String)newValue);
				return;
			case 15:
				setSourceDataStructureCode((String)newValue);
				return;
			case 16:
				setTransactionBreakLevel(((Integer)newValue).intValue());
				return;
			case 17:
				setFileStatus((String)newValue);
				return;
			case 18:
				setRecordTypeDataElementCode((String)newValue);
				return;
			case 19:
				getDataStructureCalls().clear();
				getDataStructureCalls().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setBreakLevel(BREAK_LEVEL_EDEFAULT);
				return;
			case 12:
				setSyncLevel(SYNC_LEVEL_EDEFAULT);
				return;
			case 13:
				setSortKeys(SORT_KEYS_EDEFAULT);
				return;
			case 14:
				setResultDataStructureCode(RESULT_DATA_STRUCTURE_CODE_EDEFAULT);
				return;
			case 15:
				setSourceDataStructureCode(SOURCE_DATA_STRUCTURE_CODE_EDEFAULT);
				return;
			case 16:
				setTransactionBreakLevel(TRANSACTION_BREAK_LEVEL_EDEFAULT);
				return;
			case 17:
				setFileStatus(FILE_STATUS_EDEFAULT);
				return;
			case 18:
				setRecordTypeDataElementCode(RECORD_TYPE_DATA_ELEMENT_CODE_EDEFAULT);
				return;
			case 19:
				getDataStructureCalls().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return breakLevel != BREAK_LEVEL_EDEFAULT;
			case 12:
				return syncLevel != SYNC_LEVEL_EDEFAULT;
			case 13:
				return SORT_KEYS_EDEFAULT == null ? sortKeys != null : !SORT_KEYS_EDEFAULT.equals(sortKeys);
			case 14:
				return RESULT_DATA_STRUCTURE_CODE_EDEFAULT == null ? resultDataStructureCode != null : !RESULT_DATA_STRUCTURE_CODE_EDEFAULT.equals(resultDataStructureCode);
			case 15:
				return SOURCE_DATA_STRUCTURE_CODE_EDEFAULT == null ? sourceDataStructureCode != null : !SOURCE_DATA_STRUCTURE_CODE_EDEFAULT.equals(sourceDataStructureCode);
			case 16:
				return transactionBreakLevel != TRANSACTION_BREAK_LEVEL_EDEFAULT;
			case 17:
				return FILE_STATUS_EDEFAULT == null ? fileStatus != null : !FILE_STATUS_EDEFAULT.equals(fileStatus);
			case 18:
				return RECORD_TYPE_DATA_ELEMENT_CODE_EDEFAULT == null ? recordTypeDataElementCode != null : !RECORD_TYPE_DATA_ELEMENT_CODE_EDEFAULT.equals(recordTypeDataElementCode);
			case 19:
				return dataStructureCalls != null && !dataStructureCalls.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (breakLevel: ");result.append(breakLevel);result.append(", syncLevel: ");result.append(syncLevel);result.append(", sortKeys: ");result.append(sortKeys);result.append(", resultDataStructureCode: ");result.append(resultDataStructureCode);result.append(", sourceDataStructureCode: ");result.append(sourceDataStructureCode);result.append(", transactionBreakLevel: ");result.append(transactionBreakLevel);result.append(", fileStatus: ");result.append(fileStatus);result.append(", recordTypeDataElementCode: ");result.append(recordTypeDataElementCode);result.append(')');
		return result.toString();
	}

    public boolean isSame(Entity eObject) {
      boolean isSame = false;
      if (eObject instanceof PacCDLineDataStructure) {
     	 PacCDLineDataStructure inputCDLine = (PacCDLineDataStructure) eObject;
     	 isSame = getCommonDescription().getCodeInProgram().equals(inputCDLine.getCommonDescription().getCodeInProgram());
      }
      return isSame;
    }

    public int isSameHashCode() {
      int hashCode = this.eClass().getName().hashCode();
      hashCode += getCommonDescription().getCodeInProgram().hashCode();
      return hashCode;
    }

} //PacCDLineDataStructureImpl
