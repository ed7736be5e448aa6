package com.ibm.pdp.maf.rpp.pac.copybook;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

/**
 * An entity selected in a copybook.
 */
public interface CopybookEntitiesSelected extends Element {

	/**
	 * @return the selected segment
	 */
	AbstractSegment getDataAggregate();
}
