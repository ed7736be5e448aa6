package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * String type whose values name other entities, within the given reference constraints.
 */
public interface ReferenceType extends StringType {
	public EList<ReferenceConstraint> getReferenceConstraints();

	public boolean isConstraint();

	public void setConstraint(boolean value);

} // ReferenceType
