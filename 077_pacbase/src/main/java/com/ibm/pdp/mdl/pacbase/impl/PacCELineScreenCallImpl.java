/*
 * Implements a model line that refers to one screen, adding that reference as feature ID 4 to the
 * superclass state. getScreen resolves an EMF proxy and then lets resolveReference supply a
 * replacement. eGet, eSet, eUnset and eIsSet map ID 4 onto the typed accessors and pass every
 * other ID to the superclass. checkMarkers reports a screen that cannot be resolved against the
 * given paths, and isSame with isSameHashCode compare lines by the screen's design URI.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacCELineScreenCallImpl extends PacAbstractCELineImpl implements PacCELineScreenCall {

	public static final String copyright = "Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Ltd. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$

	/**
	 * May be an unresolved proxy: getScreen resolves and stores it, while basicGetScreen does not.
	 */
	protected PacScreen screen;

	protected PacCELineScreenCallImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CE_LINE_SCREEN_CALL;
	}

	public PacScreen getScreen() {
		// A RESOLVE notification is sent only when proxy resolution yields a different object.
		if (screen != null && screen.eIsProxy()) {
			InternalEObject oldScreen = (InternalEObject) screen;
			screen = (PacScreen) eResolveProxy(oldScreen);
			if (screen != oldScreen) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						4, oldScreen, screen));
			}
		}
		// The result of resolveReference replaces the field only when it is a PacScreen; otherwise
		// the current value is kept.
		RadicalEntity resolvedObject = resolveReference(screen);
		if (resolvedObject instanceof PacScreen) {
			screen = (PacScreen) resolvedObject;
		}
		return screen;
	}

	public PacScreen basicGetScreen() {
		return screen;
	}

	/**
	 * Null is stored as is and means no screen, which makes eIsSet report the feature as unset.
	 */
	public void setScreen(PacScreen newScreen) {
		PacScreen oldScreen = screen;
		screen = newScreen;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				4, oldScreen, screen));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			// With resolve false, the stored value is returned, and it may still be a proxy.
			if (resolve) return getScreen();
			return basicGetScreen();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setScreen((PacScreen) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setScreen((PacScreen) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			return screen != null;
		}
		return super.eIsSet(featureID);
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// A missing screen is not reported. Only a set screen that fails isResolved(paths) adds a
		// message with its proxy name and raises severity to at least 2 through Math.max.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		// Resolve screen
		PacScreen screen = getScreen();
		if (screen != null && !screen.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineScreenCall_Screen();
			severity = Math.max(severity, 2);
			String[] array = { screen.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		// other cases : OK
		return severity;
	}

	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = super.isSame(eObject);
		// If either screen is null, the URI check is skipped and the superclass result stands. A
		// line without a screen therefore matches any line whose superclass comparison succeeds.
		if (isSame && eObject instanceof PacCELineScreenCall) {
			PacCELineScreenCall inputCELineS = (PacCELineScreenCall) eObject;
			// screen must have the same design URI
			if (getScreen() != null && inputCELineS.getScreen() != null) {
				URI uri = getScreen().getDesignURI();
				URI inputUri = inputCELineS.getScreen().getDesignURI();
				isSame = uri.equals(inputUri);
			}
		}
		return isSame;
	}

	@Override
	public int isSameHashCode() {
		// Adds the class name hash and, when a screen is present, its design URI hash to the
		// superclass value. int overflow wraps silently.
		int hashCode = super.isSameHashCode();
		hashCode = hashCode + eClass().getName().hashCode();
		if (getScreen() != null) {
			hashCode = hashCode + getScreen().getDesignURI().hashCode();
		}
		return hashCode;
	}

} //PacCELineScreenCallImpl
