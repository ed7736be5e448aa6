package com.ibm.pdp.engine.extension;

import java.util.List;

/**
 * An interval between a start and an end reconcile location. It also carries alternate placements,
 * used when its position is ambiguous, and the areas inlined into it or removed from it.
 */
public interface IReconcileLocationInterval {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns the start location for this reconcile interval.
	 * @return the Location
	 */
	IReconcileLocation getStartReconcileLocation();

	/**
	 * Returns the end location for this reconcile interval.
	 * @return the Location
	 */
	IReconcileLocation getEndReconcileLocation();
	
	/**
	 * In case of ambiguities, this tag may be moved to any other location.
	 * @return the alternates coordinates where this interval may also be found.
	 */
	List<IReconcileLocationInterval> getAlternatesReconcileLocation(); 
	
	/**
	 * This method is responsible for detecting if and where havebeen inlined additionalities.
	 * @return the list of inlined areas.
	 */
	List<IReconcileTextInterval> getReconcileAreas();
	/**
	 * This method is responsible for detecting if and where havebeen removed additionalities.
	 * @return the list of removed areas.
	 */
	List<IReconcileTextInterval> getRemovedReconcileAreas();

}
