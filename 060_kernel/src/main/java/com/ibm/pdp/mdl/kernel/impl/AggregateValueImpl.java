package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 ************************************************
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Aggregate Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.AggregateValueImpl#getFields <em>Fields</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 ************************************************
 */
public class AggregateValueImpl extends AbstractValueImpl
  implements AggregateValue {

	public static final String copyright =
		"Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getFields() <em>Fields</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getFields()
   * @generated
   * @ordered
   */
  protected EList<Field> fields;

  /**
   * <!-- begin-user-doc -->
   * Constructs a new '<em><b>Aggregate Value</b></em>' instance.
   * <!-- end-user-doc -->
   * @see #eStaticClass()
   * @generated
   */
  protected AggregateValueImpl()
  {
	  super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  protected EClass eStaticClass()
  {
    return KernelPackage.Literals.AGGREGATE_VALUE;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<Field> getFields()
  {
    if (fields == null)
    {
      fields = new EObjectContainmentEList<Field>(Field.class, this, KernelPackage.AGGREGATE_VALUE__FIELDS);
    }
    return fields;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case KernelPackage.AGGREGATE_VALUE__FIELDS:
        return ((InternalEList<?>)getFields()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case KernelPackage.AGGREGATE_VALUE__FIELDS:
        return getFields();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case KernelPackage.AGGREGATE_VALUE__FIELDS:
        getFields().clear();
        getFields().addAll((Collection<? extends Field>)newValue);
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
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case KernelPackage.AGGREGATE_VALUE__FIELDS:
        getFields().clear();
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
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case KernelPackage.AGGREGATE_VALUE__FIELDS:
        return fields != null && !fields.isEmpty();
    }
    return super.eIsSet(featureID);
  }

	/**
	 * Gets the field named with <code>fieldName</code>, if any.
	 * 
	 * @param fieldName
	 *            the searched field name
	 * @return the searched field, or <code>null</code> if none
	 */
	public Field getField(String fieldName) {
		for (Object f : getFields()) {
			Field field = (Field)f;
			if (field.getName().equals(fieldName))
				return field;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.impl.AbstractValueImpl#getRequiredSimpleTypeClass()
	 */
	@Override
	protected EClass getRequiredSimpleTypeClass() {
		return null;
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.AggregateValue#getSortedFields()
	 */
	public List<Field> getSortedFields() {
		List<Field> sortedFields = new ArrayList<Field>();
		MetaEntity metaEntity = getMetaEntity();
		if (metaEntity == null) {
			sortedFields.addAll(getFields());
			return sortedFields; // should not happen
		}
		URI uri = metaEntity.getProxyURI();
		if (uri != null) {
			sortedFields.addAll(getFields());
			return sortedFields; // should not happen : unresolved meta entity
		}
		DataDescription dataDescription = Util.getDataDescription(metaEntity, this, null);
		if (! (dataDescription instanceof DataAggregateDescription)) {
			sortedFields.addAll(getFields());
			return sortedFields; // should not happen
		}
		DataAggregateDescription dataAggregateDescription = (DataAggregateDescription)dataDescription;
		for (int i = 0; i < dataAggregateDescription.getComponents().size(); i++) {
			DataCall component = (DataCall)dataAggregateDescription.getComponents().get(i);
			if (component != null) {
				String componentName = null;
				if (component.getDataDefinition() != null) {
					componentName = component.getDataDefinition().getProxyName();
				}
				else if (component.getDataDescription() != null) {
					componentName = component.getDataDescription().getName();
				}
				Field field = getField(componentName);
				if (field != null)
					sortedFields.add(field);
			}
		}
		
		for (Object f : getFields()) {
			Field field = (Field) f;
			if (!sortedFields.contains(field)) {
				sortedFields.add(field); // should not happen
			}
		}
		
		return sortedFields;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.AggregateValue#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 */
	@Override
	public boolean isSame(Entity eObject) {
		if (!(eObject instanceof AggregateValue))
			return false;
		if (((AggregateValue)eObject).getFields().size() != getFields().size())
			return false;
		for (int i = 0; i < getFields().size(); i++) {
			Field field = (Field)getFields().get(i);
			Field field2 = (Field)((AggregateValue)eObject).getFields().get(i);
			if (!(field.isSame(field2))) 
					return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.AggregateValue#isSameHashCode()
	 */
	@Override
	public int isSameHashCode() {
		int result = eClass().getName().hashCode();
		for (int i = 0; i < getFields().size(); i++) {
			Field field = (Field)getFields().get(i);
			result = result + field.isSameHashCode();
		}
		return result;
	}		
	
} // AggregateValueImpl
