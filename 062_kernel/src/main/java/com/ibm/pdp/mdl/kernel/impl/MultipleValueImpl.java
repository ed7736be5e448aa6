package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.AggregateValueComparator;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 *         <b>The following feature is supported:</b>
 *         <ul>
 *         <li>{@link com.ibm.pdp.mdl.kernel.impl.MultipleValueImpl#getValues
 *         <em>Values</em>}</li>
 *         </ul>
 *         </p>
 * @see com.ibm.pdp.mdl.kernel.KernelPackage#getMultipleValue()
 */
public class MultipleValueImpl extends AbstractValueImpl implements MultipleValue {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' containment reference list isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #getValues()
	 */
	protected EList<AbstractValue> values;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MultipleValueImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.MULTIPLE_VALUE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<AbstractValue> getValues() {
		if (values == null) {
			values = new EObjectContainmentEList<AbstractValue>(AbstractValue.class, this, 0);
		}
		return values;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("restriction")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
				return getValues();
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getValues().clear();
				getValues().addAll((Collection<? extends AbstractValue>) newValue);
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
				getValues().clear();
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
				return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {

		int severity = -1;
		MetaEntity me = getMetaEntity();
		if (me != null) {
			DataCall dc = Util.getDataCall(me, this, paths);
			if (dc != null) {
				if ((dc.getMaximumCardinality() != -1 && dc.getMaximumCardinality() < getValues().size())
						|| dc.getMinimumCardinality() > getValues().size()) {
					EStructuralFeature location = KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality();
					String[] s = new String[] { Integer.toString(dc.getMinimumCardinality()),
							dc.getMaximumCardinality() == -1 ? "n" : Integer.toString(dc.getMaximumCardinality()) }; //$NON-NLS-1$
					String errorMessage = KernelLabel.getString(KernelLabel._WRONG_MULTIPLE_VALUE_SIZE, s);
					severity = Math.max(severity, 2);
					if (markResource) {
						addMarker(location, errorMessage, 2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(severity, location, errorMessage));
					}
				}
			}
		}

		for (Object o : getValues()) {
			AbstractValue av = (AbstractValue) o;
			severity = Math.max(severity, av.checkMarkers(isRecursive, markResource, paths, markers));
		}

		severity = Math.max(severity, super.checkMarkers(isRecursive, markResource, paths, markers));
		return severity;
	}

	protected boolean isValidValueForSimpleType(SimpleType requiredSimpleType) {
		return true;
	}

	@Override
	protected EClass getRequiredSimpleTypeClass() {
		return null;
	}

	/**
	 * Return sorted list of values
	 * 
	 * @return The list is new each time to make sure original list is not modified when sort is done
	 */
	@Override
	public List<AbstractValue> getSortedValues() {
		List<AbstractValue> list = new ArrayList<AbstractValue>();
		if (getOwner() != null && getValues().size() != 0 && getValues().get(0) instanceof AggregateValue) {
			MetaEntity me = getMetaEntity();
			URI instanceURI = me.getProxyURI();
			if (instanceURI != null)
				// The value is an aggregate value but the metaentity is a proxy => cannot sort
				list.addAll(getValues());
			else {
				// look for a data call
				DataCall dc = Util.getDataCall(me, this, null);
				if (dc != null && dc.getSort() != null && dc.getSort().getComparator() != null
						&& !dc.getSort().getComparator().getCalls().isEmpty()) {
					// we have a comparator => sort
					AggregateValueComparator<?> comparator = new AggregateValueComparator<Object>(dc.getSort());
					list.addAll(getValues());
					Collections.sort(list, comparator);
				} else
					list.addAll(getValues());
			}
		} else
			list.addAll(getValues());
		return list;
	}

} //MultipleValueImpl
