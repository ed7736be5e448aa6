/*
 * Adds a single data element reference to a reference type extension and resolves it in two stages
 * when read. getDataElement first runs EMF proxy resolution through getDataElementGen, then passes
 * the field to the inherited resolveReference and adopts the result only when it is a DataElement.
 * The reflective switch maps local feature 0 to these accessors, using the raw basic getter when
 * resolution is not requested, and passes other ids to the parent extension.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.ReferenceTypeExtensionImpl;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Reference Type Extension</b></em>'.
 * 
 */
public class PacReferenceTypeExtensionImpl extends ReferenceTypeExtensionImpl implements PacReferenceTypeExtension {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	        "5725-H03\n" + //$NON-NLS-1$
	        "(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDataElement() <em>Data Element</em>}' reference.
	 * @see #getDataElement()
	 */
	protected DataElement dataElement;

	protected PacReferenceTypeExtensionImpl() {
		super();
	}

	@Override
    protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_REFERENCE_TYPE_EXTENSION;
	}

	public DataElement getDataElementGen() {
		// Only a proxy is replaced; a RESOLVE notification is sent when resolution yields a
		// different object and notification is required.
		if (dataElement != null && dataElement.eIsProxy()) {
			InternalEObject oldDataElement = (InternalEObject)dataElement;
			dataElement = (DataElement)eResolveProxy(oldDataElement);
			if (dataElement != oldDataElement) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldDataElement, dataElement));
			}
		}
		return dataElement;
	}

	/**
     * Resolves the proxy, then the reference to the data element.
     */
    @Override
    public DataElement getDataElement() {
        // The return value is ignored because the call updates the field in place; it has to run
        // first so that resolveReference sees the EMF-resolved object rather than the proxy.
        getDataElementGen();
        RadicalEntity resolvedObject = resolveReference(this.dataElement);
        // A result that is null or not a DataElement leaves the field unchanged, and this
        // replacement sends no notification.
        if (resolvedObject instanceof DataElement) {
            this.dataElement = (DataElement) resolvedObject;
        }
        return this.dataElement;
    }

	/**
	 * Skips both resolution stages, so the result may still be a proxy.
	 */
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
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getDataElement();
				return basicGetDataElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDataElement((DataElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDataElement((DataElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field directly, so a proxy counts as set and no resolution happens.
				return dataElement != null;
		}
		return super.eIsSet(featureID);
	}

} //PacReferenceTypeExtensionImpl
