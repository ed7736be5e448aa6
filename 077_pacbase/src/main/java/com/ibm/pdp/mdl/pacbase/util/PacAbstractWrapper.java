/*
 * Gives wrapper classes an EMF object base, EObjectImpl, that also satisfies RadicalEntity, so a
 * wrapper can be passed wherever a radical entity is expected. Both addMarker overloads have empty
 * bodies, so any marker a caller adds is discarded and nothing is recorded.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * abstract base for PacXXX wrappers; marker requests are ignored
 *
 */
public abstract class PacAbstractWrapper extends EObjectImpl implements RadicalEntity{
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
	public PacAbstractWrapper() {
		super();
	}

	public void addMarker(EStructuralFeature feature, String markerType, String message, int markerSeverity,
			int priority) {
	}	
	
	public void addMarker(EStructuralFeature feature, String markerType, String message, int markerSeverity,
		int priority, int charStart, int charEnd, int lineNumber) {
	}
}
