package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * Description of a union: the data components that redefine the same storage.
 */
public interface DataUnionDescription extends DataDescription {
	public EList<DataComponent> getRedefines();

} // DataUnionDescription
