/*
 * Holds localized display names for kernel model element kinds, which are filled from a message
 * bundle when the class loads, plus helpers that format message text with parameters.
 */
package com.ibm.pdp.mdl.kernel.label.eobject;

import org.eclipse.osgi.util.NLS;

public final class KernelEObjectLabel
{
	public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2012, 2014. " +
		"  All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Bundle name
	 */
	private final static String _BUNDLE_NAME = "com.ibm.pdp.mdl.kernel.label.eobject.KernelEObject"; //$NON-NLS-1$

	/**
	 * Static initializer
	 */
	static
	{
		// NLS sets each public static String field from the bundle entry whose key matches the
		// field name.
		NLS.initializeMessages(_BUNDLE_NAME, KernelEObjectLabel.class);
	}


	/**
	 * Localized messages
	 */
	public static String _DataElement;
	public static String _DataAggregate;
	public static String _DataUnion;
	public static String _DataUnit;
	public static String _MetaEntity;
	public static String _UserEntity;
	public static String _MetaDataAggregate;
	public static String _MetaEntityType;
	public static String getString(String key) {
		return getString(key, null);
	}
	public static String getString(String key, Object[] parameters) {
		// The key itself is used as the message pattern, not looked up, so getString("Copy of
		// {0}", new Object[]{"X"}) returns "Copy of X".
		return NLS.bind(key, parameters);
	}
}
