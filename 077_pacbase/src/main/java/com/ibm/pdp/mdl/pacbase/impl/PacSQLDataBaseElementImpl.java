/*
 * Models an SQL database element as an entity holding three single-valued features: an owned data
 * element description (feature 0), a reference to a data element (feature 1) and a reference to a
 * segment (feature 2). The description goes through inverse calls and a notification chain like a
 * containment. The two references are plain fields whose getters resolve EMF proxies, then pass
 * the value through resolveReference and write any result of the expected type back into the
 * field. The basicGet methods skip that resolution, and eGet chooses between the two by its
 * resolve flag. checkMarkers extends the inherited checks with a severity-2 unresolved-reference
 * marker for either reference.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Data Base Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSQLDataBaseElementImpl#getDataElementDescription <em>Data Element Description</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSQLDataBaseElementImpl#getDataElement <em>Data Element</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSQLDataBaseElementImpl#getSegment <em>Segment</em>}</li>
 * </ul>
 */
public class PacSQLDataBaseElementImpl
		extends EntityImpl
		implements PacSQLDataBaseElement {
    /**
	 * The cached value of the '{@link #getDataElementDescription() <em>Data Element Description</em>}' containment reference.
	 * @see #getDataElementDescription()
	 */
	protected DataElementDescription dataElementDescription;

	/**
     * The cached value of the '{@link #getDataElement() <em>Data Element</em>}' reference.
     * @see #getDataElement()
     */
	protected DataElement dataElement;

	/**
     * The cached value of the '{@link #getSegment() <em>Segment</em>}' reference.
     * @see #getSegment()
     */
	protected DataAggregate segment;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
	
	/**
	 * All three fields start null, so eIsSet reports every feature unset until a setter runs.
	 */
	protected PacSQLDataBaseElementImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SQL_DATA_BASE_ELEMENT;
	}

	public DataElementDescription getDataElementDescription() {
		return dataElementDescription;
	}

	/**
	 * Swaps the field only, leaving the description's inverse side to the caller. When listeners
	 * exist, a SET notification for feature 0 is appended to msgs or becomes the chain.
	 */
	public NotificationChain basicSetDataElementDescription(DataElementDescription newDataElementDescription, NotificationChain msgs) {
		DataElementDescription oldDataElementDescription = dataElementDescription;
		dataElementDescription = newDataElementDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDataElementDescription, newDataElementDescription);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Example: replacing description d1 with d2 detaches d1, attaches d2, sets the field, then
	 * dispatches the one chain. Passing the current value skips the inverse calls and only sends a
	 * touch notification.
	 */
	public void setDataElementDescription(DataElementDescription newDataElementDescription) {
		if (newDataElementDescription != dataElementDescription) {
			NotificationChain msgs = null;
			if (dataElementDescription != null)
				msgs = ((InternalEObject)dataElementDescription).eInverseRemove(this, -1, null, msgs);
			if (newDataElementDescription != null)
				msgs = ((InternalEObject)newDataElementDescription).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetDataElementDescription(newDataElementDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDataElementDescription, newDataElementDescription));
	}

    public DataElement getDataElement() {
        // A proxy is replaced by whatever eResolveProxy returns. A RESOLVE notification carrying
        // the old proxy and the new target goes out only when resolution produced a different
        // object.
        if (dataElement != null && dataElement.eIsProxy()) {
            InternalEObject oldFrame = (InternalEObject)dataElement;
            dataElement = (DataElement)eResolveProxy(oldFrame);
            if (dataElement != oldFrame) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 
                    		1, oldFrame, dataElement));
                }
            }
        }
        // resolveReference gets a second pass at the value after proxy resolution. Its result
        // replaces the field only when it is a DataElement, so a null or other type leaves the
        // field as it is; each call can therefore write to the field.
        RadicalEntity entity = resolveReference(dataElement);
		if(entity instanceof DataElement){
			dataElement = (DataElement)entity;	
		}
		return dataElement;
    }

    /**
     * Returns the raw field, possibly still a proxy, with no resolution and no notification.
     */
    public DataElement basicGetDataElement() {
        return dataElement;
    }

    public void setDataElement(DataElement newFrame) {
        // Unlike the description setter, there is no inverse bookkeeping and no same-value check,
        // so listeners get a SET notification even when the value is unchanged.
        DataElement oldFrame = dataElement;
        dataElement = newFrame;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFrame, dataElement));
        }
    }

    public DataAggregate getSegment() {
        // Same two-stage resolution as getDataElement, with RESOLVE notifications on feature 2 and
        // DataAggregate as the accepted type.
        if (segment != null && segment.eIsProxy()) {
            InternalEObject oldFrame = (InternalEObject)segment;
            segment = (DataAggregate)eResolveProxy(oldFrame);
            if (segment != oldFrame) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 
                    		2, oldFrame, segment));
                }
            }
        }
        RadicalEntity entity = resolveReference(segment);
		if(entity instanceof DataAggregate){
			segment = (DataAggregate)entity;	
		}
		return segment;
    }

    public DataAggregate basicGetSegment() {
        return segment;
    }

    /**
     * Mirrors setDataElement for feature 2.
     */
    public void setSegment(DataAggregate newFrame) {
        DataAggregate oldFrame = segment;
        segment = newFrame;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFrame, segment));
        }
    }

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the owned description has an inverse path here; features 1 and 2 fall to the
		// superclass.
		switch (featureID) {
			case 0: // data element description
				return basicSetDataElementDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0: // data element description
				return getDataElementDescription();
            case 1: // data element
                // With resolve false the raw field is returned, so callers can read a proxy
                // without triggering resolution or the field write in getDataElement.
                if (resolve) return getDataElement();
                return basicGetDataElement();
            case 2: // segment
                if (resolve) return getSegment();
                return basicGetSegment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0: // data element description
				setDataElementDescription((DataElementDescription)newValue);
				return;
            case 1: // data element
                // The cast throws ClassCastException for a value of the wrong type.
                setDataElement((DataElement)newValue);
                return;
            case 2: // segment
                setSegment((DataAggregate)newValue);
                return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0: // data element description
				// Unset runs the full setter, so the old description is detached and listeners are
				// notified.
				setDataElementDescription((DataElementDescription)null);
				return;
            case 1: // data element
                setDataElement((DataElement)null);
                return;
            case 2: // segment
                setSegment((DataAggregate)null);
                return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0: // data element description
				return dataElementDescription != null;
            case 1: // data element
                // Checks the raw field, so an unresolved proxy still counts as set.
                return dataElement != null;
            case 2: // segment
                return segment != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Check markers
	 * 
	 * @param paths
	 *            the paths
	 * @param isRecursive
	 *            the is recursive
	 * 
	 * @return the severity
	 */
	public int checkMarkers(final boolean isRecursive, final boolean markResource, final List paths) {
		// Delegates with a null marker list, so findings reach only the resource, and only when
		// markResource is true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * Check markers, including data element and segment resolution
	 * 
	 * @param paths
	 *            the paths
	 * @param isRecursive
	 *            the is recursive
	 * 
	 * @return the severity
	 */
	public int checkMarkers(final boolean isRecursive, final boolean markResource, final List paths, final List markers) {
		// Starts from the inherited severity; each unresolved reference can only raise it, to at
		// least 2.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		// data element resolution
		DataElement dataElement = getDataElement();
		// A null reference is not reported; only a set reference that isResolved rejects for these
		// paths produces a marker.
		if (dataElement != null && !dataElement.isResolved(paths)) {
			EStructuralFeature dataElementReference = PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_DataElement();
			severity = Math.max(severity, 2);
			String[] args = new String[] { dataElement.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, args);
			if (markResource) {
				addMarker(dataElementReference, message, 2, 2);
			}
			if (markers != null) {
				// The Marker takes the running severity, which stays above 2 if the superclass
				// reported higher, while the resource marker always uses 2.
				markers.add(new Marker(severity, dataElementReference, message));
			}
		}
		// segment resolution
		DataAggregate segment = getSegment();
		// Example: with inherited severity 0 and both references unresolved, the first block
		// raises severity to 2, this block keeps it at 2, and two markers are added, one per
		// reference feature.
		if (segment != null && !segment.isResolved(paths)) {
			EStructuralFeature segmentReference = PacbasePackage.eINSTANCE.getPacSQLDataBaseElement_Segment();
			severity = Math.max(severity, 2);
			String[] args = new String[] { segment.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, args);
			if (markResource) {
				addMarker(segmentReference, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, segmentReference, message));
			}
		}
		return severity;
	}


	
} // PacSQLDataBaseElementImpl
