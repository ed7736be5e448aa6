package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Pac Data Aggregate</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getPresenceCheck <em>Presence Check</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getTableSize <em>Table Size</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getStructureCode <em>Structure Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getActionCode <em>Action Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getCreationCode <em>Creation Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getModificationCode <em>Modification Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getDeletionCode <em>Deletion Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getInType4Code <em>In Type4 Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getInType5Code <em>In Type5 Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getInType6Code <em>In Type6 Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getStructureCodeValue <em>Structure Code Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getActionCodeValue <em>Action Code Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getGCLines <em>GC Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getGELines <em>GE Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getGGLines <em>GG Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getPacGenerationHeader <em>Pac Generation Header</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getLogicalViewAttributes <em>Logical View Attributes</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getDataAggregateType <em>Data Aggregate Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getOccurencesNumber <em>Occurences Number</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getTableAttributes <em>Table Attributes</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl#getSsLines <em>Ss Lines</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataAggregateImpl extends PacRadicalEntityImpl implements PacDataAggregate {
	/**
	 * The cached value of the '{@link #getPresenceCheck() <em>Presence Check</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPresenceCheck()
	 * @generated
	 * @ordered
	 */
	protected PacPresenceCheck presenceCheck;

	/**
	 * The default value of the '{@link #getTableSize() <em>Table Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableSize()
	 * @generated
	 * @ordered
	 */
	protected static final int TABLE_SIZE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTableSize() <em>Table Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableSize()
	 * @generated
	 * @ordered
	 */
	protected int tableSize = TABLE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStructureCode() <em>Structure Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStructureCode()
	 * @generated
	 * @ordered
	 */
	protected static final String STRUCTURE_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStructureCode() <em>Structure Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStructureCode()
	 * @generated
	 * @ordered
	 */
	protected String structureCode = STRUCTURE_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getActionCode() <em>Action Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionCode()
	 * @generated
	 * @ordered
	 */
	protected static final String ACTION_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getActionCode() <em>Action Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionCode()
	 * @generated
	 * @ordered
	 */
	protected String actionCode = ACTION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationCode() <em>Creation Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationCode()
	 * @generated
	 * @ordered
	 */
	protected static final String CREATION_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCreationCode() <em>Creation Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationCode()
	 * @generated
	 * @ordered
	 */
	protected String creationCode = CREATION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModificationCode() <em>Modification Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModificationCode()
	 * @generated
	 * @ordered
	 */
	protected static final String MODIFICATION_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getModificationCode() <em>Modification Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModificationCode()
	 * @generated
	 * @ordered
	 */
	protected String modificationCode = MODIFICATION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletionCode() <em>Deletion Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeletionCode()
	 * @generated
	 * @ordered
	 */
	protected static final String DELETION_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDeletionCode() <em>Deletion Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeletionCode()
	 * @generated
	 * @ordered
	 */
	protected String deletionCode = DELETION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInType4Code() <em>In Type4 Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType4Code()
	 * @generated
	 * @ordered
	 */
	protected static final String IN_TYPE4_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInType4Code() <em>In Type4 Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType4Code()
	 * @generated
	 * @ordered
	 */
	protected String inType4Code = IN_TYPE4_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInType5Code() <em>In Type5 Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType5Code()
	 * @generated
	 * @ordered
	 */
	protected static final String IN_TYPE5_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInType5Code() <em>In Type5 Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType5Code()
	 * @generated
	 * @ordered
	 */
	protected String inType5Code = IN_TYPE5_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInType6Code() <em>In Type6 Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType6Code()
	 * @generated
	 * @ordered
	 */
	protected static final String IN_TYPE6_CODE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInType6Code() <em>In Type6 Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInType6Code()
	 * @generated
	 * @ordered
	 */
	protected String inType6Code = IN_TYPE6_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStructureCodeValue() <em>Structure Code Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStructureCodeValue()
	 * @generated
	 * @ordered
	 */
	protected static final String STRUCTURE_CODE_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStructureCodeValue() <em>Structure Code Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStructureCodeValue()
	 * @generated
	 * @ordered
	 */
	protected String structureCodeValue = STRUCTURE_CODE_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getActionCodeValue() <em>Action Code Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionCodeValue()
	 * @generated
	 * @ordered
	 */
	protected static final String ACTION_CODE_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getActionCodeValue() <em>Action Code Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionCodeValue()
	 * @generated
	 * @ordered
	 */
	protected String actionCodeValue = ACTION_CODE_VALUE_EDEFAULT;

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
	 * The cached value of the '{@link #getGELines() <em>GE Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGELines()
	 * @generated
	 * @ordered
	 */
	protected EList geLines;

	/**
	 * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGOLines()
	 * @generated
	 * @ordered
	 */
	protected EList goLines;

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
	 * The cached value of the '{@link #getPacGenerationHeader() <em>Pac Generation Header</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPacGenerationHeader()
	 * @generated
	 * @ordered
	 */
	protected PacGenerationHeader pacGenerationHeader;

	/**
	 * The cached value of the '{@link #getLogicalViewAttributes() <em>Logical View Attributes</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalViewAttributes()
	 * @generated
	 * @ordered
	 */
	protected PacDALogicalView logicalViewAttributes;

	/**
	 * The default value of the '{@link #getDataAggregateType() <em>Data Aggregate Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataAggregateType()
	 * @generated
	 * @ordered
	 */
	protected static final PacDataAggregateTypeValues DATA_AGGREGATE_TYPE_EDEFAULT = PacDataAggregateTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDataAggregateType() <em>Data Aggregate Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataAggregateType()
	 * @generated
	 * @ordered
	 */
	protected PacDataAggregateTypeValues dataAggregateType = DATA_AGGREGATE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOccurencesNumber() <em>Occurences Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOccurencesNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int OCCURENCES_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOccurencesNumber() <em>Occurences Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOccurencesNumber()
	 * @generated
	 * @ordered
	 */
	protected int occurencesNumber = OCCURENCES_NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableAttributes() <em>Table Attributes</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableAttributes()
	 * @generated
	 * @ordered
	 */
	protected PacDATable tableAttributes;

	/**
	 * The cached value of the '{@link #getSsLines() <em>Ss Lines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSsLines()
	 * @generated
	 * @ordered
	 */
	protected EList ssLines;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacDataAggregateImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DATA_AGGREGATE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacPresenceCheck getPresenceCheck() {
		return presenceCheck;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPresenceCheck(PacPresenceCheck newPresenceCheck, NotificationChain msgs) {
		PacPresenceCheck oldPresenceCheck = presenceCheck;
		presenceCheck = newPresenceCheck;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldPresenceCheck, newPresenceCheck);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPresenceCheck(PacPresenceCheck newPresenceCheck) {
		if (newPresenceCheck != presenceCheck) {
			NotificationChain msgs = null;
			if (presenceCheck != null)
				msgs = ((InternalEObject)presenceCheck).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newPresenceCheck != null)
				msgs = ((InternalEObject)newPresenceCheck).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetPresenceCheck(newPresenceCheck, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newPresenceCheck, newPresenceCheck));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTableSize() {
		return tableSize;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTableSize(int newTableSize) {
		int oldTableSize = tableSize;
		tableSize = newTableSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTableSize, tableSize));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getStructureCode() {
		return structureCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStructureCode(String newStructureCode) {
		String oldStructureCode = structureCode;
		structureCode = newStructureCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStructureCode, structureCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getActionCode() {
		return actionCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setActionCode(String newActionCode) {
		String oldActionCode = actionCode;
		actionCode = newActionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldActionCode, actionCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCreationCode() {
		return creationCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreationCode(String newCreationCode) {
		String oldCreationCode = creationCode;
		creationCode = newCreationCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCreationCode, creationCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getModificationCode() {
		return modificationCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModificationCode(String newModificationCode) {
		String oldModificationCode = modificationCode;
		modificationCode = newModificationCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldModificationCode, modificationCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDeletionCode() {
		return deletionCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDeletionCode(String newDeletionCode) {
		String oldDeletionCode = deletionCode;
		deletionCode = newDeletionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDeletionCode, deletionCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInType4Code() {
		return inType4Code;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInType4Code(String newInType4Code) {
		String oldInType4Code = inType4Code;
		inType4Code = newInType4Code;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInType4Code, inType4Code));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInType5Code() {
		return inType5Code;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInType5Code(String newInType5Code) {
		String oldInType5Code = inType5Code;
		inType5Code = newInType5Code;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInType5Code, inType5Code));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInType6Code() {
		return inType6Code;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInType6Code(String newInType6Code) {
		String oldInType6Code = inType6Code;
		inType6Code = newInType6Code;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInType6Code, inType6Code));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getStructureCodeValue() {
		return structureCodeValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStructureCodeValue(String newStructureCodeValue) {
		String oldStructureCodeValue = structureCodeValue;
		structureCodeValue = newStructureCodeValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldStructureCodeValue, structureCodeValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getActionCodeValue() {
		return actionCodeValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setActionCodeValue(String newActionCodeValue) {
		String oldActionCodeValue = actionCodeValue;
		actionCodeValue = newActionCodeValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldActionCodeValue, actionCodeValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGCLines() {
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList(PacGLine.class, this, 15);
		}
		return gcLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGELines() {
		if (geLines == null) {
			geLines = new EObjectContainmentEList(PacGLine.class, this, 16);
		}
		return geLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGOLines() {
		if (goLines == null) {
			goLines = new EObjectContainmentEList(PacGLine.class, this, 17);
		}
		return goLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGGLines() {
		if (ggLines == null) {
			ggLines = new EObjectContainmentEList(PacGLine.class, this, 18);
		}
		return ggLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGenerationHeader getPacGenerationHeader() {
		if (pacGenerationHeader != null && pacGenerationHeader.eIsProxy()) {
			InternalEObject oldPacGenerationHeader = (InternalEObject)pacGenerationHeader;
			pacGenerationHeader = (PacGenerationHeader)eResolveProxy(oldPacGenerationHeader);
			if (pacGenerationHeader != oldPacGenerationHeader) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldPacGenerationHeader, pacGenerationHeader));
			}
		}
		RadicalEntity resolvedObject = resolveReference(generationParameter);
		if (resolvedObject instanceof PacLibrary) {
			generationParameter = (PacLibrary)resolvedObject;
		}
		return pacGenerationHeader;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacGenerationHeader basicGetPacGenerationHeader() {
		return pacGenerationHeader;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPacGenerationHeader(PacGenerationHeader newPacGenerationHeader) {
		PacGenerationHeader oldPacGenerationHeader = pacGenerationHeader;
		pacGenerationHeader = newPacGenerationHeader;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldPacGenerationHeader, pacGenerationHeader));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDALogicalView getLogicalViewAttributes() {
		return logicalViewAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetLogicalViewAttributes(PacDALogicalView newLogicalViewAttributes, NotificationChain msgs) {
		PacDALogicalView oldLogicalViewAttributes = logicalViewAttributes;
		logicalViewAttributes = newLogicalViewAttributes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldLogicalViewAttributes, newLogicalViewAttributes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogicalViewAttributes(PacDALogicalView newLogicalViewAttributes) {
		if (newLogicalViewAttributes != logicalViewAttributes) {
			NotificationChain msgs = null;
			if (logicalViewAttributes != null)
				msgs = ((InternalEObject)logicalViewAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			if (newLogicalViewAttributes != null)
				msgs = ((InternalEObject)newLogicalViewAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			msgs = basicSetLogicalViewAttributes(newLogicalViewAttributes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newLogicalViewAttributes, newLogicalViewAttributes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDataAggregateTypeValues getDataAggregateType() {
		return dataAggregateType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * A segment that becomes a table (G) without table attributes gets empty ones.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDataAggregateType(PacDataAggregateTypeValues newDataAggregateType) {
		PacDataAggregateTypeValues oldDataAggregateType = dataAggregateType;
		dataAggregateType = newDataAggregateType == null ? DATA_AGGREGATE_TYPE_EDEFAULT : newDataAggregateType;
		if (dataAggregateType == PacDataAggregateTypeValues._G_LITERAL && tableAttributes == null)
			setTableAttributes(PacbaseFactory.eINSTANCE.createPacDATable());
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDataAggregateType, dataAggregateType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getOccurencesNumber() {
		return occurencesNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOccurencesNumber(int newOccurencesNumber) {
		int oldOccurencesNumber = occurencesNumber;
		occurencesNumber = newOccurencesNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldOccurencesNumber, occurencesNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacDATable getTableAttributes() {
		return tableAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTableAttributes(PacDATable newTableAttributes, NotificationChain msgs) {
		PacDATable oldTableAttributes = tableAttributes;
		tableAttributes = newTableAttributes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldTableAttributes, newTableAttributes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTableAttributes(PacDATable newTableAttributes) {
		if (newTableAttributes != tableAttributes) {
			NotificationChain msgs = null;
			if (tableAttributes != null)
				msgs = ((InternalEObject)tableAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			if (newTableAttributes != null)
				msgs = ((InternalEObject)newTableAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			msgs = basicSetTableAttributes(newTableAttributes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newTableAttributes, newTableAttributes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSsLines() {
		if (ssLines == null) {
			ssLines = new EObjectContainmentEList(PacSubSchemaSubSystemDefinition.class, this, 24);
		}
		return ssLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return basicSetPresenceCheck(null, msgs);
			case 15:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
			case 16:
				return ((InternalEList)getGELines()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList)getGOLines()).basicRemove(otherEnd, msgs);
			case 18:
				return ((InternalEList)getGGLines()).basicRemove(otherEnd, msgs);
			case 20:
				return basicSetLogicalViewAttributes(null, msgs);
			case 23:
				return basicSetTableAttributes(null, msgs);
			case 24:
				return ((InternalEList)getSsLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getPresenceCheck();
			case 4:
				return new Integer(getTableSize());
			case 5:
				return getStructureCode();
			case 6:
				return getActionCode();
			case 7:
				return getCreationCode();
			case 8:
				return getModificationCode();
			case 9:
				return getDeletionCode();
			case 10:
				return getInType4Code();
			case 11:
				return getInType5Code();
			case 12:
				return getInType6Code();
			case 13:
				return getStructureCodeValue();
			case 14:
				return getActionCodeValue();
			case 15:
				return getGCLines();
			case 16:
				return getGELines();
			case 17:
				return getGOLines();
			case 18:
				return getGGLines();
			case 19:
				if (resolve) return getPacGenerationHeader();
				return basicGetPacGenerationHeader();
			case 20:
				return getLogicalViewAttributes();
			case 21:
				return getDataAggregateType();
			case 22:
				return new Integer(getOccurencesNumber());
			case 23:
				return getTableAttributes();
			case 24:
				return getSsLines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setPresenceCheck((PacPresenceCheck)newValue);
				return;
			case 4:
				setTableSize(((Integer)newValue).intValue());
				return;
			case 5:
				setStructureCode((String)newValue);
				return;
			case 6:
				setActionCode((String)newValue);
				return;
			case 7:
				setCreationCode((String)newValue);
				return;
			case 8:
				setModificationCode((String)newValue);
				return;
			case 9:
				setDeletionCode((String)newValue);
				return;
			case 10:
				setInType4Code((String)newValue);
				return;
			case 11:
				setInType5Code((String)newValue);
				return;
			case 12:
				setInType6Code((String)newValue);
				return;
			case 13:
				setStructureCodeValue((String)newValue);
				return;
			case 14:
				setActionCodeValue((String)newValue);
				return;
			case 15:
				getGCLines().clear();
				getGCLines().addAll((Collection)newValue);
				return;
			case 16:
				getGELines().clear();
				getGELines().addAll((Collection)newValue);
				return;
			case 17:
				getGOLines().clear();
				getGOLines().addAll((Collection)newValue);
				return;
			case 18:
				getGGLines().clear();
				getGGLines().addAll((Collection)newValue);
				return;
			case 19:
				setPacGenerationHeader((PacGenerationHeader)newValue);
				return;
			case 20:
				setLogicalViewAttributes((PacDALogicalView)newValue);
				return;
			case 21:
				setDataAggregateType((PacDataAggregateTypeValues)newValue);
				return;
			case 22:
				setOccurencesNumber(((Integer)newValue).intValue());
				return;
			case 23:
				setTableAttributes((PacDATable)newValue);
				return;
			case 24:
				getSsLines().clear();
				getSsLines().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setPresenceCheck((PacPresenceCheck)null);
				return;
			case 4:
				setTableSize(TABLE_SIZE_EDEFAULT);
				return;
			case 5:
				setStructureCode(STRUCTURE_CODE_EDEFAULT);
				return;
			case 6:
				setActionCode(ACTION_CODE_EDEFAULT);
				return;
			case 7:
				setCreationCode(CREATION_CODE_EDEFAULT);
				return;
			case 8:
				setModificationCode(MODIFICATION_CODE_EDEFAULT);
				return;
			case 9:
				setDeletionCode(DELETION_CODE_EDEFAULT);
				return;
			case 10:
				setInType4Code(IN_TYPE4_CODE_EDEFAULT);
				return;
			case 11:
				setInType5Code(IN_TYPE5_CODE_EDEFAULT);
				return;
			case 12:
				setInType6Code(IN_TYPE6_CODE_EDEFAULT);
				return;
			case 13:
				setStructureCodeValue(STRUCTURE_CODE_VALUE_EDEFAULT);
				return;
			case 14:
				setActionCodeValue(ACTION_CODE_VALUE_EDEFAULT);
				return;
			case 15:
				getGCLines().clear();
				return;
			case 16:
				getGELines().clear();
				return;
			case 17:
				getGOLines().clear();
				return;
			case 18:
				getGGLines().clear();
				return;
			case 19:
				setPacGenerationHeader((PacGenerationHeader)null);
				return;
			case 20:
				setLogicalViewAttributes((PacDALogicalView)null);
				return;
			case 21:
				setDataAggregateType(DATA_AGGREGATE_TYPE_EDEFAULT);
				return;
			case 22:
				setOccurencesNumber(OCCURENCES_NUMBER_EDEFAULT);
				return;
			case 23:
				setTableAttributes((PacDATable)null);
				return;
			case 24:
				getSsLines().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return presenceCheck != null;
			case 4:
				return tableSize != TABLE_SIZE_EDEFAULT;
			case 5:
				return STRUCTURE_CODE_EDEFAULT == null ? structureCode != null : !STRUCTURE_CODE_EDEFAULT.equals(structureCode);
			case 6:
				return ACTION_CODE_EDEFAULT == null ? actionCode != null : !ACTION_CODE_EDEFAULT.equals(actionCode);
			case 7:
				return CREATION_CODE_EDEFAULT == null ? creationCode != null : !CREATION_CODE_EDEFAULT.equals(creationCode);
			case 8:
				return MODIFICATION_CODE_EDEFAULT == null ? modificationCode != null : !MODIFICATION_CODE_EDEFAULT.equals(modificationCode);
			case 9:
				return DELETION_CODE_EDEFAULT == null ? deletionCode != null : !DELETION_CODE_EDEFAULT.equals(deletionCode);
			case 10:
				return IN_TYPE4_CODE_EDEFAULT == null ? inType4Code != null : !IN_TYPE4_CODE_EDEFAULT.equals(inType4Code);
			case 11:
				return IN_TYPE5_CODE_EDEFAULT == null ? inType5Code != null : !IN_TYPE5_CODE_EDEFAULT.equals(inType5Code);
			case 12:
				return IN_TYPE6_CODE_EDEFAULT == null ? inType6Code != null : !IN_TYPE6_CODE_EDEFAULT.equals(inType6Code);
			case 13:
				return STRUCTURE_CODE_VALUE_EDEFAULT == null ? structureCodeValue != null : !STRUCTURE_CODE_VALUE_EDEFAULT.equals(structureCodeValue);
			case 14:
				return ACTION_CODE_VALUE_EDEFAULT == null ? actionCodeValue != null : !ACTION_CODE_VALUE_EDEFAULT.equals(actionCodeValue);
			case 15:
				return gcLines != null && !gcLines.isEmpty();
			case 16:
				return geLines != null && !geLines.isEmpty();
			case 17:
				return goLines != null && !goLines.isEmpty();
			case 18:
				return ggLines != null && !ggLines.isEmpty();
			case 19:
				return pacGenerationHeader != null;
			case 20:
				return logicalViewAttributes != null;
			case 21:
				return dataAggregateType != DATA_AGGREGATE_TYPE_EDEFAULT;
			case 22:
				return occurencesNumber != OCCURENCES_NUMBER_EDEFAULT;
			case 23:
				return tableAttributes != null;
			case 24:
				return ssLines != null && !ssLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableSize: ");
		result.append(tableSize);
		result.append(", structureCode: ");
		result.append(structureCode);
		result.append(", actionCode: ");
		result.append(actionCode);
		result.append(", creationCode: ");
		result.append(creationCode);
		result.append(", modificationCode: ");
		result.append(modificationCode);
		result.append(", deletionCode: ");
		result.append(deletionCode);
		result.append(", inType4Code: ");
		result.append(inType4Code);
		result.append(", inType5Code: ");
		result.append(inType5Code);
		result.append(", inType6Code: ");
		result.append(inType6Code);
		result.append(", structureCodeValue: ");
		result.append(structureCodeValue);
		result.append(", actionCodeValue: ");
		result.append(actionCodeValue);
		result.append(", dataAggregateType: ");
		result.append(dataAggregateType);
		result.append(", occurencesNumber: ");
		result.append(occurencesNumber);
		result.append(')');
		return result.toString();
	}

	/**
	 * Check markers
	 * 
	 * @param isRecursive
	 * @param markResource
	 * @param paths
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource,
			List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * Check markers
	 * 
	 * @param isRecursive
	 * @param markResource
	 * @param paths
	 * @param markers
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource,
			List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths,
				markers);
		// check multiple lines field
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE
				.getRadicalEntity_Label();
		if (getOwner().getLabel().contains(
				System.getProperty("line.separator"))) {
			severity = Math.max(severity, 2);
			String message = PacbaseLabel
					.getString(PacbaseLabel._CR_PRESENCE_LABEL);
			if (markResource) {
				addMarker(featureLabel, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, featureLabel,
						message));
			}
		}
		// check missing or too long label field
		String realLabel = getOwner().getLabel().replaceAll(
				System.getProperty("line.separator"), "");
		if (realLabel.length() == 0 || realLabel.length() > 36) {
			EStructuralFeature feature = KernelPackage.eINSTANCE
					.getRadicalEntity_Label();
			severity = Math.max(severity, 2);
			String[] array = { getAlias(),
					PacbaseLabel.getString(PacbaseLabel._PAC_DATA_UNIT_TYPE) };
			String message = PacbaseLabel.getString(
					PacbaseLabel._MISSING_LABEL, array);
			if (markResource) {
				addMarker(feature, message, 1, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, feature, message));
			}
		}

		// check missing table number for G data aggregates
		if (getDataAggregateType() == PacDataAggregateTypeValues._G_LITERAL
				&& getTableAttributes().getTableNumber().trim().length() == 0) {
			severity = Math.max(severity, 2);
			EStructuralFeature feature = PacbasePackage.eINSTANCE
					.getPacCELineField_Complements();
			String[] array = { getOwner().getName() };
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacDataAggregateImpl_MISSING_TABLE_NUMBER,
					array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature,
						message));
			}
		}

		if (isRecursive) {
			for (int i = 0; i < getSsLines().size(); i++) {
				Object object = getSsLines().get(i);
				PacSubSchemaSubSystemDefinition compline = (PacSubSchemaSubSystemDefinition) object;
				severity = Math.max(severity, compline.checkMarkers(
						isRecursive, markResource, paths, markers));
			}
			for (int i = 0; i < getGELines().size(); i++) {
				Object object = getGELines().get(i);
				PacGLine geLine = (PacGLine) object;
				severity = Math.max(severity, geLine.checkMarkers(isRecursive,
						markResource, paths, markers));
			}
		}
		return severity;
	}

	/**
	 * Gets free relations
	 * 
	 * @param nodePath
	 * @param freeRelations
	 */
	protected void _getFreeRelations(String nodePath, Map freeRelations) {
		// action code value
		if (getActionCodeValue().trim().length() > 0) {
			DataElement dataElement = KernelFactory.eINSTANCE
					.createDataElement();
			dataElement.setName(getActionCodeValue().trim());
			EAttribute eAttribute = PacbasePackage.eINSTANCE
					.getPacDataAggregate_ActionCodeValue();
			registerRelation(nodePath, eAttribute.getName(), dataElement,
					freeRelations, null);
		}
		// action code
		if (getActionCode().trim().length() > 0) {
			DataElement dataElement = KernelFactory.eINSTANCE
					.createDataElement();
			dataElement.setName(getActionCode().trim());
			EAttribute eAttribute = PacbasePackage.eINSTANCE
					.getPacDataAggregate_ActionCode();
			registerRelation(nodePath, eAttribute.getName(), dataElement,
					freeRelations, null);
		}
		// structure code
		if (getStructureCode().trim().length() > 0) {
			DataElement dataElement = KernelFactory.eINSTANCE
					.createDataElement();
			dataElement.setName(getStructureCode().trim());
			EAttribute eAttribute = PacbasePackage.eINSTANCE
					.getPacDataAggregate_StructureCode();
			registerRelation(nodePath, eAttribute.getName(), dataElement,
					freeRelations, null);
		}
		super._getFreeRelations(nodePath, freeRelations);
	}
} //PacDataAggregateImpl
