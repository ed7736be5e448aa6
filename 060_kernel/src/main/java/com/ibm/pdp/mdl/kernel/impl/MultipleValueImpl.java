package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.AggregateValueComparator;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Multiple Value</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.MultipleValueImpl#getValues <em>Values</em>}</li>
 * </ul>
 * </p>
 * @generated
 */
public class MultipleValueImpl
	extends AbstractValueImpl
	implements MultipleValue
{
	/**
	 * <!-- begin-Pdp Fields --> Pdp internal usage <!-- end-Pdp Fields -->
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValues()
	 * @generated
	 * @ordered
	 */
	protected EList<AbstractValue> values;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected MultipleValueImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return KernelPackage.Literals.MULTIPLE_VALUE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<AbstractValue> getValues()
	{
		if (values == null)
		{
			values = new EObjectContainmentEList<AbstractValue>(AbstractValue.class, this,
				0);
		}
		return values;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 0:
				return ((InternalEList<?>)getValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				getValues().clear();
				getValues().addAll((Collection<? extends AbstractValue>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				getValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <b>Modified</b> <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected boolean isValidValueForSimpleType(SimpleType simpleType)
	{
		return true;
	}

	/**
	 * <!-- begin-user-doc --> <b>Modified</b> method comment. <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass getRequiredSimpleTypeClass()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.MultipleValue#getSortedValues()
	 */
	public List<AbstractValue> getSortedValues()
	{
		List<AbstractValue> sortedValues = new ArrayList<AbstractValue>();
		if (getOwner() != null && getValues().size() != 0 && getValues().get(0) instanceof AggregateValue)
		{
			MetaEntity metaEntity = getMetaEntity();

			// manage the case when metaEntity is a proxy
			URI proxyURI = metaEntity.getProxyURI();
			if (proxyURI != null)
			{
				sortedValues.addAll(getValues());
				return sortedValues;
			}

			DataCall dataCall = Util.getDataCall(metaEntity, this, null);
			if (dataCall != null && dataCall.getSort() != null && dataCall.getSort().getComparator() != null && !dataCall.getSort().getComparator().getCalls().isEmpty())
			{
				AggregateValueComparator<?> comparator = new AggregateValueComparator<AbstractValue>(dataCall.getSort());
				sortedValues.addAll(getValues());
				Collections.sort(sortedValues, comparator);
				return sortedValues;
			}
			sortedValues.addAll(getValues());
			return sortedValues;
		}
		sortedValues.addAll(getValues());
		return sortedValues;
	}

} //MultipleValueImpl
