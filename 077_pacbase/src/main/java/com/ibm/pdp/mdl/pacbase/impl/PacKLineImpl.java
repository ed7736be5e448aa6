/*
 * Implements a K line holding a data element reference that may be a proxy, a data element
 * description set through an inverse-aware setter, and an order enumeration, with reflective
 * access under feature IDs 0 to 2. getDataElement resolves the reference in two steps before
 * returning it. checkMarkers uses that result to report a data element that cannot be resolved
 * against the given paths. isSame and isSameHashCode identify a line by its data element's design
 * URI when present, and otherwise by its description's class and name.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacKLineImpl extends EntityImpl implements PacKLine {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * May hold an unresolved proxy. Read it through getDataElement to resolve it, or through
	 * basicGetDataElement to see the raw value.
	 */
	protected DataElement dataElement;

	protected static final PacKLineOrderValues ORDER_EDEFAULT = PacKLineOrderValues._NONE_LITERAL;

	protected PacKLineOrderValues order = ORDER_EDEFAULT;

	protected DataElementDescription dataElementDescription;

	protected PacKLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_KLINE;
	}

	@Override
	public DataElement getDataElement() {
		// Proxy resolution: if resolving yields a different object, listeners get a RESOLVE
		// notification with the old and new values.
		if (dataElement != null && dataElement.eIsProxy()) {
			InternalEObject oldDataElement = (InternalEObject) dataElement;
			dataElement = (DataElement) eResolveProxy(oldDataElement);
			if (dataElement != oldDataElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldDataElement,
							dataElement));
			}
		}
		// A second lookup through resolveReference. Its result replaces the field only when it is
		// a DataElement, and this replacement sends no notification.
		RadicalEntity resolvedObject = resolveReference(dataElement);
		if (resolvedObject instanceof DataElement)
			dataElement = (DataElement) resolvedObject;
		return dataElement;
	}

	public DataElement basicGetDataElement() {
		return dataElement;
	}

	@Override
	public void setDataElement(DataElement newDataElement) {
		DataElement oldDataElement = dataElement;
		dataElement = newDataElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDataElement, dataElement));
	}

	@Override
	public PacKLineOrderValues getOrder() {
		return order;
	}

	@Override
	public void setOrder(PacKLineOrderValues newOrder) {
		PacKLineOrderValues oldOrder = order;
		order = newOrder == null ? ORDER_EDEFAULT : newOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOrder, order));
	}

	@Override
	public DataElementDescription getDataElementDescription() {
		return dataElementDescription;
	}

	/**
	 * Stores the new value without touching the inverse side and appends its SET notification to
	 * msgs, creating the chain when msgs is null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetDataElementDescription(DataElementDescription newDataElementDescription,
			NotificationChain msgs) {
		DataElementDescription oldDataElementDescription = dataElementDescription;
		dataElementDescription = newDataElementDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2,
					oldDataElementDescription, newDataElementDescription);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDataElementDescription(DataElementDescription newDataElementDescription) {
		// On a real change, the old description is released and the new one attached through
		// eInverseRemove and eInverseAdd, using the opposite feature ID derived from 2. All
		// resulting notifications are gathered into one chain and dispatched once, after the field
		// is updated.
		if (newDataElementDescription != dataElementDescription) {
			NotificationChain msgs = null;
			if (dataElementDescription != null)
				msgs = ((InternalEObject) dataElementDescription).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- 2, null, msgs);
			if (newDataElementDescription != null)
				msgs = ((InternalEObject) newDataElementDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- 2, null, msgs);
			msgs = basicSetDataElementDescription(newDataElementDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDataElementDescription,
					newDataElementDescription));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			// Reached when the description is detached from this line from the other side. Only
			// the field is cleared, and its SET notification is added to msgs.
			return basicSetDataElementDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			// With resolve false the raw field is returned, possibly a proxy, so reflective
			// callers can read the reference without triggering resolution.
			if (resolve)
				return getDataElement();
			return basicGetDataElement();
		case 1:
			return getOrder();
		case 2:
			return getDataElementDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setDataElement((DataElement) newValue);
			return;
		case 1:
			setOrder((PacKLineOrderValues) newValue);
			return;
		case 2:
			setDataElementDescription((DataElementDescription) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setDataElement((DataElement) null);
			return;
		case 1:
			setOrder(ORDER_EDEFAULT);
			return;
		case 2:
			setDataElementDescription((DataElementDescription) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return dataElement != null;
		case 1:
			return order != ORDER_EDEFAULT;
		case 2:
			return dataElementDescription != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (order: "); //$NON-NLS-1$
		result.append(order);
		result.append(')');
		return result.toString();
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		DataElement dataElement = getDataElement();
		// Only a non-null data element is checked; a missing reference is not reported here. An
		// element that isResolved rejects for the given paths gets a severity 2 marker naming its
		// proxy name.
		if (dataElement != null && !dataElement.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacKLine_DataElement();
			severity = Math.max(severity, 2);
			String[] array = new String[1];
			array[0] = dataElement.getProxyName();
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource)
				addMarker(feature, message, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, message));
		}

		return severity;
	}

	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacKLine) {
			PacKLine inputKLine = (PacKLine) eObject;
			// Lines with no data element and no description on either side match. The branches
			// below need a non-null pair, so they leave this result alone.
			if (getDataElement() == null && inputKLine.getDataElement() == null
					&& getDataElementDescription() == null && inputKLine.getDataElementDescription() == null) {
				isSame = true;
			}
			// Data elements take precedence: when both sides have one, the design URIs decide and
			// the descriptions are not looked at. For example, two lines pointing to elements with
			// equal design URIs match even if their descriptions differ.
			if (getDataElement() != null && inputKLine.getDataElement() != null) {
				URI uri = getDataElement().getDesignURI();
				URI inputUri = inputKLine.getDataElement().getDesignURI();
				isSame = uri.equals(inputUri);
			} else if (getDataElementDescription() != null && inputKLine.getDataElementDescription() != null) {
				DataElementDescription desc = getDataElementDescription();
				DataElementDescription inputDesc = inputKLine.getDataElementDescription();
				isSame = desc.eClass() == inputDesc.eClass() && desc.getName().equals(inputDesc.getName());
			}
		}
		return isSame;
	}

	@Override
	public int isSameHashCode() {
		// Mirrors the precedence in isSame. The hash is the class name hash plus the data
		// element's design URI hash, or, when there is no data element, plus the description's
		// class name and name hashes.
		int hashCode = eClass().getName().hashCode();
		if (getDataElement() != null) {
			hashCode += getDataElement().getDesignURI().hashCode();
		} else if (getDataElementDescription() != null) {
			hashCode += getDataElementDescription().eClass().getName().hashCode();
			hashCode += getDataElementDescription().getName().hashCode();
		}
		return hashCode;
	}
}
