/*
 * Stores a request line's two single-valued features, request (feature 5) and filter (feature 6),
 * on top of what PacVolumeLineImpl holds. Both features can be reached through typed accessors or
 * through EMF's reflective eGet/eSet/eUnset/eIsSet switch on feature ID. Each public setter
 * detaches the old value and attaches the new one through inverse calls on those objects, then
 * stores the field through its basicSet method. Notifications from that sequence are gathered in
 * one chain and dispatched once at the end. eInverseRemove lets the other end clear a field
 * without starting another round of inverse calls, and feature IDs not handled here fall through
 * to the superclass.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacRequest;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Request Line</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacRequestLineImpl#getRequest <em>Request</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacRequestLineImpl#getFilter <em>Filter</em>}</li>
 * </ul>
 */
public class PacRequestLineImpl
		extends PacVolumeLineImpl
		implements PacRequestLine {

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	/**
	 * The cached value of the '{@link #getRequest() <em>Request</em>}' reference.
	 * @see #getRequest()
	 */
	protected PacRequest request;

	/**
	 * The cached value of the '{@link #getFilter() <em>Filter</em>}' reference.
	 * @see #getFilter()
	 */
	protected PacFilter filter;

	/**
	 * Both reference fields start null, so eIsSet reports them unset until a setter runs.
	 */
	protected PacRequestLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the package's metaclass for request lines, which EMF uses as this object's
		// eClass for reflective access.
		return PacbasePackage.Literals.PAC_REQUEST_LINE;
	}

	public PacRequest getRequest() {
		return request;
	}

	/**
	 * Stores the new request without touching either object's inverse side. When listeners exist
	 * it adds a SET notification for feature 5 to msgs, or starts the chain if msgs is null, and
	 * returns the chain for the caller to dispatch.
	 */
	public NotificationChain basicSetRequest(PacRequest newRequest, NotificationChain msgs) {
		PacRequest oldRequest = request;
		request = newRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldRequest, newRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Example: with request b and newRequest a, b is told to drop this object, a is told to take
	 * it, then the field changes and one chain carrying the SET from b to a is dispatched. Passing
	 * the current value skips all inverse calls but still sends a touch notification when
	 * listeners exist.
	 */
	public void setRequest(PacRequest newRequest) {
		if (newRequest != request) {
			NotificationChain msgs = null;
			if (request != null)
				msgs = ((InternalEObject)request).eInverseRemove(this, -6, null, msgs);
			if (newRequest != null)
				msgs = ((InternalEObject)newRequest).eInverseAdd(this, -6, null, msgs);
			msgs = basicSetRequest(newRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newRequest, newRequest));
	}

	public PacFilter getFilter() {
		return filter;
	}

	/**
	 * Same pattern as basicSetRequest, recording feature 6.
	 */
	public NotificationChain basicSetFilter(PacFilter newFilter, NotificationChain msgs) {
		PacFilter oldFilter = filter;
		filter = newFilter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldFilter, newFilter);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setRequest, using feature 6 and the inverse code -7.
	 */
	public void setFilter(PacFilter newFilter) {
		if (newFilter != filter) {
			NotificationChain msgs = null;
			if (filter != null)
				msgs = ((InternalEObject)filter).eInverseRemove(this, -7, null, msgs);
			if (newFilter != null)
				msgs = ((InternalEObject)newFilter).eInverseAdd(this, -7, null, msgs);
			msgs = basicSetFilter(newFilter, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newFilter, newFilter));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The other end calls this while it is already detaching, so only the field is cleared
		// here; going through setRequest instead would send inverse calls back to that end.
		switch (featureID) {
			case 5: // request
				return basicSetRequest(null, msgs);
			case 6: // filter
				return basicSetFilter(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5: // request
				return getRequest();
			case 6: // filter
				return getFilter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5: // request
				// The cast throws ClassCastException if the value has the wrong type for the
				// feature.
				setRequest((PacRequest)newValue);
				return;
			case 6: // filter
				setFilter((PacFilter)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5: // request
				// Unsetting means clearing to null through the full setter, so the old value is
				// detached and listeners are told.
				setRequest((PacRequest)null);
				return;
			case 6: // filter
				setFilter((PacFilter)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5: // request
				// A null field counts as unset; there is no separate flag.
				return request != null;
			case 6: // filter
				return filter != null;
		}
		return super.eIsSet(featureID);
	}

}
