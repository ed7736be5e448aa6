package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Macro Parameter</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#getDataUnit <em>Data Unit</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#getDataAggregate <em>Data Aggregate</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#getDataElement <em>Data Element</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl#isCallingElement <em>Calling Element</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacMacroParameterImpl extends EntityImpl implements PacMacroParameter {
	/**
	 * The cached copyright notice
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Exemplar Systems\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Exemplar Systems 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Systems."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataUnit() <em>Data Unit</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataUnit()
	 * @generated
	 * @ordered
	 */
	protected DataUnit dataUnit;

	/**
	 * The cached value of the '{@link #getDataAggregate() <em>Data Aggregate</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataAggregate()
	 * @generated
	 * @ordered
	 */
	protected DataAggregate dataAggregate;

	/**
	 * The cached value of the '{@link #getDataElement() <em>Data Element</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataElement()
	 * @generated
	 * @ordered
	 */
	protected DataElement dataElement;

	/**
	 * The default value of the '{@link #isCallingElement() <em>Calling Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCallingElement()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CALLING_ELEMENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCallingElement() <em>Calling Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCallingElement()
	 * @generated
	 * @ordered
	 */
	protected boolean callingElement = CALLING_ELEMENT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacMacroParameterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_MACRO_PARAMETER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public DataUnit getDataUnit() {
		if (dataUnit != null && dataUnit.eIsProxy()) {
			InternalEObject oldDataUnit = (InternalEObject)dataUnit;
			dataUnit = (DataUnit)eResolveProxy(oldDataUnit);
			if (dataUnit != oldDataUnit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldDataUnit, dataUnit));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dataUnit);
		if (resolvedObject instanceof DataUnit) {
			dataUnit = (DataUnit)resolvedObject;
		} 				
		return dataUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataUnit basicGetDataUnit() {
		return dataUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataUnit(DataUnit newDataUnit) {
		DataUnit oldDataUnit = dataUnit;
		dataUnit = newDataUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDataUnit, dataUnit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public DataAggregate getDataAggregate() {
		if (dataAggregate != null && dataAggregate.eIsProxy()) {
			InternalEObject oldDataAggregate = (InternalEObject)dataAggregate;
			dataAggregate = (DataAggregate)eResolveProxy(oldDataAggregate);
			if (dataAggregate != oldDataAggregate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldDataAggregate, dataAggregate));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dataAggregate);
		if (resolvedObject instanceof DataAggregate) {
			dataAggregate = (DataAggregate)resolvedObject;
		} 				
		return dataAggregate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataAggregate basicGetDataAggregate() {
		return dataAggregate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataAggregate(DataAggregate newDataAggregate) {
		DataAggregate oldDataAggregate = dataAggregate;
		dataAggregate = newDataAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDataAggregate, dataAggregate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public DataElement getDataElement() {
		if (dataElement != null && dataElement.eIsProxy()) {
			InternalEObject oldDataElement = (InternalEObject)dataElement;
			dataElement = (DataElement)eResolveProxy(oldDataElement);
			if (dataElement != oldDataElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldDataElement, dataElement));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dataElement);
		if (resolvedObject instanceof DataElement) {
			dataElement = (DataElement)resolvedObject;
		} 				
		return dataElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataElement basicGetDataElement() {
		return dataElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataElement(DataElement newDataElement) {
		DataElement oldDataElement = dataElement;
		dataElement = newDataElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDataElement, dataElement));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isCallingElement() {
		return callingElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCallingElement(boolean newCallingElement) {
		boolean oldCallingElement = callingElement;
		callingElement = newCallingElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCallingElement, callingElement));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getValue();
			case 2:
				return getComment();
			case 3:
				if (resolve) return getDataUnit();
				return basicGetDataUnit();
			case 4:
				if (resolve) return getDataAggregate();
				return basicGetDataAggregate();
			case 5:
				if (resolve) return getDataElement();
				return basicGetDataElement();
			case 6:
				return isCallingElement() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setValue((String)newValue);
				return;
			case 2:
				setComment((String)newValue);
				return;
			case 3:
				setDataUnit((DataUnit)newValue);
				return;
			case 4:
				setDataAggregate((DataAggregate)newValue);
				return;
			case 5:
				setDataElement((DataElement)newValue);
				return;
			case 6:
				setCallingElement((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
			case 2:
				setComment(COMMENT_EDEFAULT);
				return;
			case 3:
				setDataUnit((DataUnit)null);
				return;
			case 4:
				setDataAggregate((DataAggregate)null);
				return;
			case 5:
				setDataElement((DataElement)null);
				return;
			case 6:
				setCallingElement(CALLING_ELEMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 2:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 3:
				return dataUnit != null;
			case 4:
				return dataAggregate != null;
			case 5:
				return dataElement != null;
			case 6:
				return callingElement != CALLING_ELEMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");  //$NON-NLS-1$
		result.append(id);
		result.append(", value: ");  //$NON-NLS-1$
		result.append(value);
		result.append(", comment: ");  //$NON-NLS-1$
		result.append(comment);
		result.append(", callingElement: ");  //$NON-NLS-1$
		result.append(callingElement);
		result.append(')');
		return result.toString();
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 * @generated NOT
	 */
	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacMacroParameter) {
			PacMacroParameter inputParameter = (PacMacroParameter)eObject;
			isSame = getId().equals(inputParameter.getId());
		}
		return isSame;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#isSameHashCode()
	 * @generated NOT
	 */
	@Override
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		hashCode += getId().hashCode();
		return hashCode;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#renameFreeReferences(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 * @generated NOT
	 */
	@Override
	protected boolean renameFreeReferences(String hierarchicalName, String language, String currentName, String newName, List changedArtifactIds) {
		boolean result = false;
		if (getValue().trim().length() > 0) {
			if (getValue().startsWith("E=") && getDataElement() == null) {
				String code = PacFreeRelationsUtil.getPacDataElementFromCPParameter(getValue());
				if (code != null) {
					String newCode = PacFreeRelationsUtil.renamePacDataElementFromCPParameter(getValue(), currentName, newName);
					if (newCode != null) {
						setValue(newCode);
						result = true;
					}
				}
			}
			if (getValue().startsWith("S=") && getDataAggregate() == null) {
				String code = PacFreeRelationsUtil.getPacDataAggregateFromCPParameter(getValue());
				if (code != null) {
					String newCode = PacFreeRelationsUtil.renamePacDataAggregateFromCPParameter(getValue(), currentName, newName);
					if (newCode != null) {
						setValue(newCode);
						result = true;
					}
				}
			}
			if (getValue().startsWith("D=") && getDataUnit() == null) {
				String code = PacFreeRelationsUtil.getPacDataUnitFromCPParameter(getValue());
				if (code != null) {
					String newCode = PacFreeRelationsUtil.renamePacDataUnitFromCPParameter(getValue(), currentName, newName);
					if (newCode != null) {
						setValue(newCode);
						result = true;
					}
				}
			}
		}

		boolean resultSuper = super.renameFreeReferences(hierarchicalName, language, currentName, newName, changedArtifactIds);
		if (! result && ! resultSuper){
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#_getFreeRelations(java.lang.String, java.util.Map)
	 * @generated NOT
	 */
	@Override
	protected void _getFreeRelations(String hierarchicalName, Map freeRelations) {
		if (getValue().trim().length() > 0) {
			if (getValue().startsWith("E=") && getDataElement() == null) {
				DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
				dataElement.setName(PacFreeRelationsUtil.getPacDataElementFromCPParameter(getValue()));
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacMacroParameter_Value();			
				registerRelation(hierarchicalName, eAttribute.getName(), dataElement, freeRelations, null);			
			}
			
			if (getValue().startsWith("S=") && getDataAggregate() == null) {
				DataAggregate dataAggregate = KernelFactory.eINSTANCE.createDataAggregate();
				dataAggregate.setName(PacFreeRelationsUtil.getPacDataAggregateFromCPParameter(getValue()));
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacMacroParameter_Value();			
				registerRelation(hierarchicalName, eAttribute.getName(), dataAggregate, freeRelations, null);			
			}
			
			if (getValue().startsWith("D=") && getDataUnit() == null) {
				DataUnit dataUnit = KernelFactory.eINSTANCE.createDataUnit();
				dataUnit.setName(PacFreeRelationsUtil.getPacDataUnitFromCPParameter(getValue()));
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacMacroParameter_Value();			
				registerRelation(hierarchicalName, eAttribute.getName(), dataUnit, freeRelations, null);			
			}
		}
		super._getFreeRelations(hierarchicalName, freeRelations);
	}

} //PacMacroParameterImpl
