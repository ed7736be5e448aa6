package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dr Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getSegment <em>Segment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getKLines <em>KLines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getSqlRecordType <em>Sql Record Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getDataBaseObjectExternalName <em>Data Base Object External Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getCommandGenerationType <em>Command Generation Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getKeyType <em>Key Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getGGLines <em>GG Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl#getReferencedTable <em>Referenced Table</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacDRLineImpl
	extends EntityImpl
	implements PacDRLine {
	/**
	 * The cached value of the '{@link #getSegment() <em>Segment</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSegment()
	 * @generated
	 * @ordered
	 */
	protected DataAggregate segment;

	/**
	 * The cached value of the '{@link #getKLines() <em>KLines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKLines()
	 * @generated
	 * @ordered
	 */
	protected EList kLines;

	/**
	 * The default value of the '{@link #getSqlRecordType() <em>Sql Record Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSqlRecordType()
	 * @generated
	 * @ordered
	 */
	protected static final PacSQLRecordTypeValues SQL_RECORD_TYPE_EDEFAULT = PacSQLRecordTypeValues._P_LITERAL;

	/**
	 * The cached value of the '{@link #getSqlRecordType() <em>Sql Record Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSqlRecordType()
	 * @generated
	 * @ordered
	 */
	protected PacSQLRecordTypeValues sqlRecordType = SQL_RECORD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataBaseObjectExternalName() <em>Data Base Object External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataBaseObjectExternalName()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_BASE_OBJECT_EXTERNAL_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDataBaseObjectExternalName() <em>Data Base Object External Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataBaseObjectExternalName()
	 * @generated
	 * @ordered
	 */
	protected String dataBaseObjectExternalName = DATA_BASE_OBJECT_EXTERNAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommandGenerationType() <em>Command Generation Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommandGenerationType()
	 * @generated
	 * @ordered
	 */
	protected static final PacGeneratedTransactionTypeValues COMMAND_GENERATION_TYPE_EDEFAULT = PacGeneratedTransactionTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getCommandGenerationType() <em>Command Generation Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommandGenerationType()
	 * @generated
	 * @ordered
	 */
	protected PacGeneratedTransactionTypeValues commandGenerationType = COMMAND_GENERATION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyType() <em>Key Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyType()
	 * @generated
	 * @ordered
	 */
	protected static final PacKeyTypeValues KEY_TYPE_EDEFAULT = PacKeyTypeValues._BLANK_LITERAL;

	/**
	 * The cached value of the '{@link #getKeyType() <em>Key Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyType()
	 * @generated
	 * @ordered
	 */
	protected PacKeyTypeValues keyType = KEY_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGGLines()
	 * @generated
	 * @ordered
	 */
	protected EList ggLines;

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGCLines()
	 * @generated
	 * @ordered
	 */
	protected EList gcLines;

	/**
	 * The cached value of the '{@link #getReferencedTable() <em>Referenced Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferencedTable()
	 * @generated
	 * @ordered
	 */
	protected DataAggregate referencedTable;

	protected PacDRLineImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DR_LINE;
	}

	public DataAggregate getSegment() {
		if (segment != null && segment.eIsProxy()) {
			InternalEObject oldSegment = (InternalEObject) segment;
			segment = (DataAggregate) eResolveProxy(oldSegment);
			if (segment != oldSegment) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_DR_LINE__SEGMENT, oldSegment, segment));
			}
		}
		RadicalEntity resolvedObject = resolveReference(segment);
		if (resolvedObject instanceof DataAggregate)
			segment = (DataAggregate)resolvedObject;
		return segment;
	}

	public DataAggregate basicGetSegment() {
		return segment;
	}

	public void setSegment(DataAggregate newSegment) {
		DataAggregate oldSegment = segment;
		segment = newSegment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_DR_LINE__SEGMENT, oldSegment, segment));
	}

	public EList getKLines() {
		if (kLines == null) {
			kLines = new EObjectContainmentEList(PacKLine.class, this, PacbasePackage.PAC_DR_LINE__KLINES);
		}
		return kLines;
	}

	public PacSQLRecordTypeValues getSqlRecordType() {
		return sqlRecordType;
	}

	public void setSqlRecordType(PacSQLRecordTypeValues newSqlRecordType) {
		PacSQLRecordTypeValues oldSqlRecordType = sqlRecordType;
		sqlRecordType = newSqlRecordType == null ? SQL_RECORD_TYPE_EDEFAULT : newSqlRecordType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_DR_LINE__SQL_RECORD_TYPE, oldSqlRecordType, sqlRecordType));
	}

	public String getDataBaseObjectExternalName() {
		return dataBaseObjectExternalName;
	}

	public void setDataBaseObjectExternalName(String newDataBaseObjectExternalName) {
		String oldDataBaseObjectExternalName = dataBaseObjectExternalName;
		dataBaseObjectExternalName = newDataBaseObjectExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME, oldDataBaseObjectExternalName, dataBaseObjectExternalName));
	}

	public PacGeneratedTransactionTypeValues getCommandGenerationType() {
		return commandGenerationType;
	}

	public void setCommandGenerationType(PacGeneratedTransactionTypeValues newCommandGenerationType) {
		PacGeneratedTransactionTypeValues oldCommandGenerationType = commandGenerationType;
		commandGenerationType = newCommandGenerationType == null ? COMMAND_GENERATION_TYPE_EDEFAULT : newCommandGenerationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_DR_LINE__COMMAND_GENERATION_TYPE, oldCommandGenerationType, commandGenerationType));
	}

	public PacKeyTypeValues getKeyType() {
		return keyType;
	}

	public void setKeyType(PacKeyTypeValues newKeyType) {
		PacKeyTypeValues oldKeyType = keyType;
		keyType = newKeyType == null ? KEY_TYPE_EDEFAULT : newKeyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_DR_LINE__KEY_TYPE, oldKeyType, keyType));
	}

	public EList getGGLines() {
		if (ggLines == null) {
			ggLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_DR_LINE__GG_LINES);
		}
		return ggLines;
	}

	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, PacbasePackage.PAC_DR_LINE__GC_LINES);
		}
		return gcLines;
	}

	public DataAggregate getReferencedTable() {
		if (referencedTable != null && referencedTable.eIsProxy()) {
			InternalEObject oldReferencedTable = (InternalEObject) referencedTable;
			referencedTable = (DataAggregate) eResolveProxy(oldReferencedTable);
			if (referencedTable != oldReferencedTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_DR_LINE__REFERENCED_TABLE, oldReferencedTable, referencedTable));
			}
		}
		return referencedTable;
	}

	public DataAggregate basicGetReferencedTable() {
		return referencedTable;
	}

	public void setReferencedTable(DataAggregate newReferencedTable) {
		DataAggregate oldReferencedTable = referencedTable;
		referencedTable = newReferencedTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_DR_LINE__REFERENCED_TABLE, oldReferencedTable, referencedTable));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PacbasePackage.PAC_DR_LINE__KLINES:
				return ((InternalEList)getKLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_DR_LINE__GG_LINES:
				return ((InternalEList)getGGLines()).basicRemove(otherEnd, msgs);
			case PacbasePackage.PAC_DR_LINE__GC_LINES:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_DR_LINE__SEGMENT:
				if (resolve) return getSegment();
				return basicGetSegment();
			case PacbasePackage.PAC_DR_LINE__KLINES:
				return getKLines();
			case PacbasePackage.PAC_DR_LINE__SQL_RECORD_TYPE:
				return getSqlRecordType();
			case PacbasePackage.PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME:
				return getDataBaseObjectExternalName();
			case PacbasePackage.PAC_DR_LINE__COMMAND_GENERATION_TYPE:
				return getCommandGenerationType();
			case PacbasePackage.PAC_DR_LINE__KEY_TYPE:
				return getKeyType();
			case PacbasePackage.PAC_DR_LINE__GG_LINES:
				return getGGLines();
			case PacbasePackage.PAC_DR_LINE__GC_LINES:
				return getGCLines();
			case PacbasePackage.PAC_DR_LINE__REFERENCED_TABLE:
				if (resolve) return getReferencedTable();
				return basicGetReferencedTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_DR_LINE__SEGMENT:
				setSegment((DataAggregate)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__KLINES:
				getKLines().clear();
				getKLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__SQL_RECORD_TYPE:
				setSqlRecordType((PacSQLRecordTypeValues)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME:
				setDataBaseObjectExternalName((String)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__COMMAND_GENERATION_TYPE:
				setCommandGenerationType((PacGeneratedTransactionTypeValues)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__KEY_TYPE:
				setKeyType((PacKeyTypeValues)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__GG_LINES:
				getGGLines().clear();
				getGGLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__GC_LINES:
				getGCLines().clear();
				getGCLines().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_DR_LINE__REFERENCED_TABLE:
				setReferencedTable((DataAggregate)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_DR_LINE__SEGMENT:
				setSegment((DataAggregate)null);
				return;
			case PacbasePackage.PAC_DR_LINE__KLINES:
				getKLines().clear();
				return;
			case PacbasePackage.PAC_DR_LINE__SQL_RECORD_TYPE:
				setSqlRecordType(SQL_RECORD_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME:
				setDataBaseObjectExternalName(DATA_BASE_OBJECT_EXTERNAL_NAME_EDEFAULT);
				return;
			case PacbasePackage.PAC_DR_LINE__COMMAND_GENERATION_TYPE:
				setCommandGenerationType(COMMAND_GENERATION_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_DR_LINE__KEY_TYPE:
				setKeyType(KEY_TYPE_EDEFAULT);
				return;
			case PacbasePackage.PAC_DR_LINE__GG_LINES:
				getGGLines().clear();
				return;
			case PacbasePackage.PAC_DR_LINE__GC_LINES:
				getGCLines().clear();
				return;
			case PacbasePackage.PAC_DR_LINE__REFERENCED_TABLE:
				setReferencedTable((DataAggregate)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_DR_LINE__SEGMENT:
				return segment != null;
			case PacbasePackage.PAC_DR_LINE__KLINES:
				return kLines != null && !kLines.isEmpty();
			case PacbasePackage.PAC_DR_LINE__SQL_RECORD_TYPE:
				return sqlRecordType != SQL_RECORD_TYPE_EDEFAULT;
			case PacbasePackage.PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME:
				return DATA_BASE_OBJECT_EXTERNAL_NAME_EDEFAULT == null ? dataBaseObjectExternalName != null : !DATA_BASE_OBJECT_EXTERNAL_NAME_EDEFAULT.equals(dataBaseObjectExternalName);
			case PacbasePackage.PAC_DR_LINE__COMMAND_GENERATION_TYPE:
				return commandGenerationType != COMMAND_GENERATION_TYPE_EDEFAULT;
			case PacbasePackage.PAC_DR_LINE__KEY_TYPE:
				return keyType != KEY_TYPE_EDEFAULT;
			case PacbasePackage.PAC_DR_LINE__GG_LINES:
				return ggLines != null && !ggLines.isEmpty();
			case PacbasePackage.PAC_DR_LINE__GC_LINES:
				return gcLines != null && !gcLines.isEmpty();
			case PacbasePackage.PAC_DR_LINE__REFERENCED_TABLE:
				return referencedTable != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sqlRecordType: ");
		result.append(sqlRecordType);
		result.append(", dataBaseObjectExternalName: ");
		result.append(dataBaseObjectExternalName);
		result.append(", commandGenerationType: ");
		result.append(commandGenerationType);
		result.append(", keyType: ");
		result.append(keyType);
		result.append(')');
		return result.toString();
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		//get a severity of error if any or OK otherwise
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		//check Segment
		DataAggregate segment = getSegment();
		if (segment != null && !segment.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_Segment();
			severity = Math.max(severity, 2);
			String[] array = { segment.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature, message));
			}
		}
		
		//check Data Base Object External Name
		if ( getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)
		  && getDataBaseObjectExternalName().trim().length() > 8) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
			severity = Math.max(severity, 2);
			String[] array = {getDataBaseObjectExternalName()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_EXTERNALNAME_EXCEED_LENTGH, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature, message));
			}			
		}
		
		return severity;
	}
	
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacDRLine) {
			PacDRLine inputDRLine = (PacDRLine)eObject;
			isSame = getSqlRecordType().equals(inputDRLine.getSqlRecordType());
			if (isSame) {
				isSame = getDataBaseObjectExternalName().equals(inputDRLine.getDataBaseObjectExternalName());
				// check if same table
				if (isSame && getReferencedTable() != null && inputDRLine.getReferencedTable() != null) {
					URI uri = getReferencedTable().getDesignURI();
					URI inputUri = inputDRLine.getReferencedTable().getDesignURI();
					isSame = uri.equals(inputUri);
				}
				// check if same segment
				if (isSame && getSegment() != null && inputDRLine.getSegment() != null) {
					URI uri = getSegment().getDesignURI();
					URI inputUri = inputDRLine.getSegment().getDesignURI();
					isSame = uri.equals(inputUri);
				}
			}
		}
		return isSame;
	}
	
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		hashCode = hashCode + getSqlRecordType().hashCode(); 
		hashCode = hashCode + getDataBaseObjectExternalName().hashCode();
		
		if (getReferencedTable() != null) {
			hashCode = hashCode + getReferencedTable().getDesignURI().hashCode();
		}
		if (getSegment() != null) {
			hashCode = hashCode + getSegment().getDesignURI().hashCode();
		}
		return hashCode;
	}
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
} //PacDRLineImpl
