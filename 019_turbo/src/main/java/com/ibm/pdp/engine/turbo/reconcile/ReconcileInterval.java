/*
 * Holds the data of one reconciliation unit: the target locations in the new model, alternate
 * candidate locations, the old locations, the old modified locations, a nature and a common parent
 * tag name. The lists are stored by reference as given, so later changes by their creator show
 * through the getters. Matcher items build one interval each in compute(), always with a null
 * common parent tag name. Textual reconciliation is on by default and can be switched off with its
 * setter, and the nature can also be replaced after construction. validate() is the only
 * consistency check and must be called explicitly; the constructor does not call it.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.extension.IReconcileLocation;

import java.util.List;

/**
 * A reconcile interval groups the locations in the new model, the alternate
 * locations and the locations of the old model that have to be reconciled.
 */
public class ReconcileInterval implements IReconcileInterval {
	List<IReconcileLocation>   	     newReconcileLocations;
	List<IReconcileLocation> 		 oldReconcileLocations;
	List<IReconcileLocation>         oldModifiedReconcileLocations;
	List<IReconcileLocation>         alternateReconcileLocations;
	ReconcileNature              nature;
	CharSequence                 commonParentTagName;
	/**
	 * Defaults to true; only setUseTextualReconcilation changes it.
	 */
	boolean                         useTextualReconcilation = true;
	
	public ReconcileInterval(List<IReconcileLocation> newReconcileLocations,
							 List<IReconcileLocation> alternateReconcileLocations,
			                 List<IReconcileLocation> oldReconcileLocations,
                             List<IReconcileLocation> oldModifiedReconcileLocations,
                             ReconcileNature          nature,
                             CharSequence             commonParentTagName)
	{
		this.newReconcileLocations = newReconcileLocations;
		this.alternateReconcileLocations = alternateReconcileLocations;
		this.oldReconcileLocations = oldReconcileLocations;
		this.oldModifiedReconcileLocations = oldModifiedReconcileLocations;
		this.nature = nature;
		this.commonParentTagName = commonParentTagName;
	}
	
	public void setUseTextualReconcilation(boolean useTextualReconcilation) {
		this.useTextualReconcilation = useTextualReconcilation;
	}
	
	public boolean useTextualReconcilation() {
		return useTextualReconcilation;
	}	

	public ReconcileNature getReconcileNature() {
		return nature;
	}
	
	public void setReconcileNature(ReconcileNature nature) {
		this.nature = nature;
	}	
	
	public List<IReconcileLocation> getAlternateReconcileLocations() {
		return this.alternateReconcileLocations;
	}	

	public List<IReconcileLocation> getNewReconcileLocations() {
		return newReconcileLocations;
	}
	
	public CharSequence getCommonParentTagName() {
		return commonParentTagName;
	}

	public List<IReconcileLocation> getOldReconcileLocations() {
		return oldReconcileLocations;
	}
	
	public List<IReconcileLocation> getOldModifiedReconcileLocations() {
		return oldModifiedReconcileLocations;
	}
	
	/**
	 * Only the new and old list sizes are compared; the alternate and old-modified lists may have
	 * any length. For example, an exact-location item builds one new and one old location, which
	 * passes.
	 */
	public void validate() {
		if (newReconcileLocations.size() != oldReconcileLocations.size())
			throw new RuntimeException("Old list and new List must have the same size in interval");
	}
}
