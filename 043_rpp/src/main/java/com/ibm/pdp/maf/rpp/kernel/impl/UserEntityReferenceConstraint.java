/*
 * Exposes the meta entity type names of a wrapped user entity reference constraint and renders
 * them as text.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import java.util.ArrayList;
import java.util.List;

public class UserEntityReferenceConstraint extends ReferenceConstraint implements
		com.ibm.pdp.maf.rpp.kernel.UserEntityReferenceConstraint {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
			+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public List<String> getMetaEntityTypeNames() {
		// A new list is filled on every call, so callers can change it without touching the
		// model's list.
		List<String> list = new ArrayList<String>();
		list.addAll(((com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint)getWrapperObject()).getMetaEntityTypeNames());
		return list;
	}

	public String toString() {
		// Gives the label followed by the list's own text form, for example MetaEntityTypeNames[A,
		// B].
		return new StringBuilder("MetaEntityTypeNames") //$NON-NLS-1$
				.append(getMetaEntityTypeNames())
				.toString();
	}

}
