package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * Radical entity that owns a list of data components. Callers that know the components are data
 * calls may read the list as such.
 */
public interface DataUnit extends RadicalEntity {
	public <T extends DataComponent> EList<T> getComponents();

} // DataUnit
