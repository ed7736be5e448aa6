package com.ibm.pdp.mdl.kernel.util;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Meta model model objects Marker. This class manages a Markers, 
 * that is an information about a problem localized on a particular EStructuralFeature of a meta object.
 * These objects can be attached on Meta Model elements in order to build an EObjectDiagnostic
 */
public class Marker {
	/**
	 * Marker Problem Severity
	 */
	private int _severity;
	
	/**
	 * Marker Structural feature
	 */
	private EStructuralFeature _feature;
	
	/**
	 * Marker Message
	 */
	private String _message;
		
	/**
	 * Marker start on a line
	 */
	private int _start;
	
	/**
	 * Marker stop on a line
	 */
	private int _stop;
	
	/**
	 * Marker line number
	 */
	private int _lineNb;

	/**
	 * Line separator
	 */
	public static final String _CR = "\n"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Marker constructor
	 */
	public Marker(int severity, EStructuralFeature feature, String message) {
		// Position fields are not set here and stay 0, so callers cannot tell this form from a
		// marker at start 0, stop 0, line 0.
		_severity = severity;
		_feature = feature;
		_message = message;
	}
	
	
	/**
	 * Marker constructor
	 */
	public Marker(int severity, EStructuralFeature feature, String message, int start, int stop, int lineNb) {
		// Delegating keeps severity, feature and message assignment in one place, and then the
		// position is added.
		this(severity, feature, message);
		_start = start;
		_stop = stop;
		_lineNb = lineNb;
	}
	/*
	 * Marker serverity
	 */
	public int getSeverity() {
		// The severity is stored exactly as passed and never range-checked.
		return _severity;
	}

	/*
	 * Marker feature
	 */
	public EStructuralFeature getFeature() {
		return _feature;
	}
	
	/*
	 * Marker message
	 */
	public String getMessage() {
		return _message;
	}
	
	/*
	 * Marker start
	 */
	public int getStart() {
		return _start;
	}
	
	/*
	 * Marker stop
	 */
	public int getStop() {
		return _stop;
	}
	
	/*
	 * Marker line number
	 */
	public int getLineNb() {
		return _lineNb;
	}

	/*
	 * Rebuild marker message
	 */
	public String displayMarker() {
		StringBuilder sb = new StringBuilder("- ");
		// Feature must be non-null here. A null message is appended as "null". For example,
		// message "Bad value" on feature "name" gives "- Bad value (name)".
		sb.append(_message).append(" (").append(_feature.getName()).append(")");
		return sb.toString();
	}
}
