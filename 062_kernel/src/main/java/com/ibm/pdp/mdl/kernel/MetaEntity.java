/*
 * A DataDefinition kind that AbstractValue instances reach through getMetaEntity; beyond inherited
 * accessors it declares only a version string.
 */
package com.ibm.pdp.mdl.kernel;

public interface MetaEntity extends DataDefinition {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n(C) Copyright Northwind Labs 2011, 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	/**
	 * Compile-time constant, so its text is inlined into classes that read it, and changing it
	 * means rebuilding them.
	 */
	public static final String META_ENTITY_VERSION = "9.1.2";
} // MetaEntity
