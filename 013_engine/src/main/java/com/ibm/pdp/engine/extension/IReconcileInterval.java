/*
 * Describes one reconciled interval: its reconcile nature, whether textual reconciliation is used,
 * and lists of new, alternate, old and old-modified locations, plus the name of a common parent
 * tag.
 */
package com.ibm.pdp.engine.extension;

import java.util.List;

public interface IReconcileInterval {

	/**
	 * Possible results of reconciling an interval, set and read through setReconcileNature and
	 * getReconcileNature.
	 */
	public enum ReconcileNature {
		EXACT_LOCATION,
		REMOVED_LOCATION,
		DIFFERENT_LOCATION,
		NOT_RESOLVE		
	}
	
	public boolean useTextualReconcilation();
	public void setUseTextualReconcilation(boolean useTextualReconcilation);
	
	public IReconcileInterval.ReconcileNature getReconcileNature();
	public void setReconcileNature(IReconcileInterval.ReconcileNature nature);
	
	public List<IReconcileLocation> getNewReconcileLocations();
	public List<IReconcileLocation> getAlternateReconcileLocations();
	
	public List<IReconcileLocation> getOldReconcileLocations();
	public List<IReconcileLocation> getOldModifiedReconcileLocations();

	public CharSequence getCommonParentTagName();
}
