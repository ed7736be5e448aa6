package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * 
 *         <b>The following features are supported:</b>
 *         <ul>
 *         <li>{@link com.ibm.pdp.mdl.kernel.impl.ReferenceValueImpl#getValue
 *         <em>Value</em>}</li>
 *         <li>
 *         {@link com.ibm.pdp.mdl.kernel.impl.ReferenceValueImpl#getEntity <em>Entity</em>}
 *         </li>
 *         </ul>
 *         </p>
 * @see com.ibm.pdp.mdl.kernel.KernelPackage#getReferenceValue()
 */
public class ReferenceValueImpl extends AbstractValueImpl implements ReferenceValue {
	public static final String copyright =
			"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright Sample Vendor 2011, 2013.   All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEntity() <em>Entity</em>}' reference. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Entity</em>' reference isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #getEntity()
	 * @generated
	 * @ordered
	 */
	protected RadicalEntity entity;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ReferenceValueImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.REFERENCE_VALUE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldValue, value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public RadicalEntity getEntity() {
		getEntityGen();
		RadicalEntity resolved = resolveReference( entity );
		if( resolved instanceof RadicalEntity ) {
			entity = resolved;
		}
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RadicalEntity getEntityGen() {
		if( entity != null && entity.eIsProxy() ) {
			InternalEObject oldEntity = (InternalEObject) entity;
			entity = (RadicalEntity) eResolveProxy( oldEntity );
			if( entity != oldEntity && eNotificationRequired() ) {
				eNotify( new ENotificationImpl(
						this,
						Notification.RESOLVE,
						1,
						oldEntity,
						entity ) );
			}
		}
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RadicalEntity basicGetEntity() {
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEntity(RadicalEntity newEntity) {
		RadicalEntity oldEntity = entity;
		entity = newEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldEntity, entity));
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
				return getValue();
			case 1:
				if (resolve) return getEntity();
				return basicGetEntity();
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
				setValue((String) newValue);
				return;
			case 1:
				setEntity((RadicalEntity) newValue);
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
				setValue(VALUE_EDEFAULT);
				return;
			case 1:
				setEntity((RadicalEntity) null);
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
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 1:
				return entity != null;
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
		result.append(" (value: "); //$NON-NLS-1$
		result.append(value);
		result.append(')');
		return result.toString();
	}

	public Entity getEntityBis() {
		ResourceSet rs = eResource().getResourceSet();
		URI uri = URI.createURI(getValue());
		return (Entity) rs.getEObject(uri, false);
	}

	@Override
	protected EClass getRequiredSimpleTypeClass() {
		return KernelPackage.eINSTANCE.getReferenceType();
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		RadicalEntity childRef = null;
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		if (getEntity() != null && (getEntity() instanceof RadicalEntity)) {
			childRef = getEntity();
			if (!childRef.isResolved(paths)) {
				String[] args = { childRef.getProxyName() };
				String errorMessage = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, args);

				// check that the data description allows this unresolved association
				MetaEntity me = getMetaEntity();
				if (me != null) {
					DataDescription dd = Util.getDataDescription(me, this, paths);
					if (dd instanceof DataElementDescription) {
						SimpleType st = Util.getType((DataElementDescription) dd, paths);
						if (st instanceof ReferenceType && ((ReferenceType) st).isConstraint() == false)
							// the reference type is not constrained: only a warning
							severity = Math.max(severity, 1);
						else severity = Math.max(severity, 2);
					}
				}

				if (markResource) {
					addMarker(KernelPackage.eINSTANCE.getReferenceValue_Entity(),
							errorMessage,
							severity,
							2);
				}

				if (markers != null) {
					markers.add(new Marker(severity, KernelPackage.eINSTANCE.getReferenceValue_Entity(), errorMessage));
				}
			}
		}

		return severity;
	}

	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = false;

		if (eObject instanceof ReferenceValue) {
			ReferenceValue inputRefValue = (ReferenceValue) eObject;

			// Check value
			isSame = getValue().equals(inputRefValue.getValue());

			// Check URI of the data definition
			if (isSame && getMetaEntity() != null && inputRefValue.getMetaEntity() != null) {
				URI uri = getMetaEntity().getDesignURI();
				URI inputUri = inputRefValue.getMetaEntity().getDesignURI();
				isSame = uri.equals(inputUri);
			}
		}

		return isSame;
	}

	@Override
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		hashCode += getValue().hashCode();
		if (getMetaEntity() != null)
			hashCode += getMetaEntity().getDesignURI().hashCode();
		return hashCode;
	}
} //ReferenceValueImpl
