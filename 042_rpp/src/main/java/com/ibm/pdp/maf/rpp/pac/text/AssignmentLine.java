package com.ibm.pdp.maf.rpp.pac.text;

import java.util.List;

/**
 * An assignment line of a text.
 */
public interface AssignmentLine extends AbstractTextLine {

	/**
	 * @return the entities assigned
	 */
	List<AssignmentCall> getLinkedEntitiesList();

	/**
	 * @return the names of the assigned entities that are not found
	 */
	String getUnknownEntities();

	/**
	 * @return the entities whose assignment ends
	 */
	List<AssignmentCall> getEndLinkedEntitiesList();
}
