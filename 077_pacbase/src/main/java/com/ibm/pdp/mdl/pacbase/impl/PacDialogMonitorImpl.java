/*
 * Holds one dialog monitor entity in the EMF model: a non-containment reference to the monitor
 * screen (feature 0) and a lazily created containment list of called-screen entries (feature 1).
 * The typed getters and setters keep the fields and notify listeners, and the reflective eGet,
 * eSet, eUnset and eIsSet methods route each feature ID to them. getMonitor swaps a proxy for its
 * resolved screen on read. isSame and isSameHashCode define identity by the monitor screen's
 * design URI rather than by object identity.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Dialog Monitor</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogMonitorImpl#getMonitor <em>Monitor</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogMonitorImpl#getPacScreensCalled <em>Pac Screens Called</em>}</li>
 * </ul>
 * </p>
 */
public class PacDialogMonitorImpl extends EntityImpl implements PacDialogMonitor {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * The cached value of the '{@link #getMonitor() <em>Monitor</em>}'
	 * reference.
	 * 
	 * @see #getMonitor()
	 */
	protected PacScreen monitor;

	/**
	 * The cached value of the '{@link #getPacScreensCalled() <em>Pac Screens
	 * Called</em>}' containment reference list.
	 * 
	 * @see #getPacScreensCalled()
	 */
	protected EList pacScreensCalled;

	protected PacDialogMonitorImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DIALOG_MONITOR;
	}

	/**
	 * Returns the monitor screen, first replacing a proxy with the object it resolves to; if
	 * resolution fails EMF hands back the proxy itself, so the field stays as it was.
	 */
	public PacScreen getMonitor() {
		if (monitor != null && monitor.eIsProxy()) {
			InternalEObject oldMonitor = (InternalEObject) monitor;
			monitor = (PacScreen) eResolveProxy(oldMonitor);
			// A RESOLVE notification is sent only when resolution produced a different object, so
			// listeners see the proxy-to-screen swap once.
			if (monitor != oldMonitor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							0,
							oldMonitor, monitor));
			}
		}
		return monitor;
	}

	/**
	 * Returns the cached value without resolving, so a proxy stays a proxy; eGet uses this when
	 * resolve is false.
	 */
	public PacScreen basicGetMonitor() {
		return monitor;
	}

	/**
	 * Stores the new screen, null included, and notifies with feature ID 0, the same ID eGet uses
	 * for this reference.
	 */
	public void setMonitor(PacScreen newMonitor) {
		PacScreen oldMonitor = monitor;
		monitor = newMonitor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldMonitor,
					monitor));
	}

	/**
	 * Creates the list on first call, typed to PacScreenCalledMonitor with this object as owner
	 * and 1 as feature ID; adding an entry makes this object its container.
	 */
	public EList getPacScreensCalled() {
		if (pacScreensCalled == null) {
			pacScreensCalled = new EObjectContainmentEList(
					PacScreenCalledMonitor.class, this,
					1);
		}
		return pacScreensCalled;
	}

	/**
	 * Called when a contained entry is being detached; for feature 1 the entry leaves the list
	 * without a call back into it, since the caller already updates the entry's container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 1:
			return ((InternalEList) getPacScreensCalled()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			if (resolve)
				return getMonitor();
			return basicGetMonitor();
		case 1:
			return getPacScreensCalled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setMonitor((PacScreen) newValue);
			return;
		// Clears and then adds every element of the given collection, so the list ends up holding
		// exactly the new contents; a value that is not a Collection fails the cast.
		case 1:
			getPacScreensCalled().clear();
			getPacScreensCalled().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setMonitor((PacScreen) null);
			return;
		case 1:
			getPacScreensCalled().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads the fields rather than the getters, so checking feature 1 never creates the list and
	 * checking feature 0 never resolves a proxy; an empty list counts as unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return monitor != null;
		case 1:
			return pacScreensCalled != null && !pacScreensCalled.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Two dialog monitors are the same when their monitor screens have the
	 * same design URI.
	 */
	public boolean isSame(Entity eObject) {
		// Starts false, so a different type, or a missing monitor on either side or on both, gives
		// false.
		boolean isSame = false;
		if (eObject instanceof PacDialogMonitor) {
			PacDialogMonitor inputDialMon = (PacDialogMonitor) eObject;
			if (getMonitor() != null && inputDialMon.getMonitor() != null) {
				URI uri = getMonitor().getDesignURI();
				URI inputUri = inputDialMon.getMonitor().getDesignURI();
				isSame = uri.equals(inputUri);
			}
		}
		return isSame;
	}

	/**
	 * Pairs with isSame: the metaclass name's hash plus the monitor's design URI hash, so objects
	 * isSame calls equal get equal codes; without a monitor only the class-name hash is returned.
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		if (getMonitor() != null) {
			hashCode = hashCode
					+ getMonitor().getDesignURI().hashCode();
		}
		return hashCode;
	}

} //PacDialogMonitorImpl
