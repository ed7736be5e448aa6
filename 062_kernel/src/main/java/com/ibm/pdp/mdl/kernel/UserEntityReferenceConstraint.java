package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * Reference constraint on user entities, limited to the named meta entity types.
 */
public interface UserEntityReferenceConstraint extends ReferenceConstraint {
	public EList<String> getMetaEntityTypeNames();

} // UserEntityReferenceConstraint
