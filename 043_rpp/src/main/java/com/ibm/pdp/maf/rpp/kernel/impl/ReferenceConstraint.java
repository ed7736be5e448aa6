package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;

/**
 * A constraint on the target entity type of a reference.
 */
public class ReferenceConstraint extends Element implements com.ibm.pdp.maf.rpp.kernel.ReferenceConstraint{
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Gets the type name of the target of the reference.
	 *
	 * @return the type name
	 */
	public String getReferenceTypeName(){
		// A Pacbase constraint derives its name from the reference type: it is lowercased,
		// underscores are removed and "pac" is prefixed. For example, DATA_ELEMENT gives
		// "pacdataelement".
		if (getWrapperObject() instanceof PacReferenceConstraint){
			String typeName = ((PacReferenceConstraint)getWrapperObject()).getReferenceType().getName().toLowerCase();
			typeName = typeName.replaceAll("_", ""); //$NON-NLS-1$ //$NON-NLS-2$
			return "pac"+typeName; //$NON-NLS-1$
		}
		com.ibm.pdp.mdl.kernel.ReferenceConstraint constraint = (com.ibm.pdp.mdl.kernel.ReferenceConstraint)getWrapperObject();
		// An explicit type name on a kernel constraint wins; otherwise the same derivation
		// applies, without the "pac" prefix.
		if (constraint.getReferenceTypeName() != null){
			return constraint.getReferenceTypeName();
		}
		else{
			String typeName = constraint.getReferenceType().getName().toLowerCase();
			typeName = typeName.replaceAll("_", ""); //$NON-NLS-1$ //$NON-NLS-2$
			return typeName;
		}
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return "ReferenceTypeName: "+getReferenceTypeName(); //$NON-NLS-1$
	}
}
