package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * Description of an aggregate: the data components (calls and fillers) it owns, in order.
 */
public interface DataAggregateDescription extends DataDescription {
	public EList<DataComponent> getComponents();

} // DataAggregateDescription
