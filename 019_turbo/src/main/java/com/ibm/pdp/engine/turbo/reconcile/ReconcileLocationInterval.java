package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Problem interval location. It is the problem interval location identified by
 * its two end {@link ReconcileLocation}. It may have one or two problem
 * intervals.
 * 
 */
public class ReconcileLocationInterval implements IReconcileLocationInterval {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Both locations stay null until setStartEndSegments is called.
	 */
	private IReconcileLocation 					endReconcileLocation;
	private IReconcileLocation 					startReconcileLocation;
	/**
	 * These lists are created empty and never replaced here. Their getters return the live lists,
	 * so changes made by callers change this object.
	 */
	private List<IReconcileLocationInterval> 	alternatesReconcileLocation = new ArrayList<IReconcileLocationInterval>();
	private List<IReconcileTextInterval> 		reconcileAreas = new ArrayList<IReconcileTextInterval>();
	private List<IReconcileTextInterval> 		removedReconcileAreas = new ArrayList<IReconcileTextInterval>();
	
	/** 
	 * Set the start, end locations 
	 * 
	 * @param newStartSegment the start segment used to identify the problem interval location
	 * @param newStopSegment the stop segment used to identify the problem interval location
	 */
	public void setStartEndSegments(Segment newStartSegment, Segment newStopSegment) {
		// Appriori the area cannot be defined in separate character areas it has to
		// be defined by two locations to resist changes
		// BeginIndex of the stop segment is before BeginIndex of start segment !!!
		if (newStartSegment.beginIndex() > newStopSegment.beginIndex()) {
			// Wrong begin positions so throw exception
			throw new RuntimeException("Wrong area end segment must be before start segment!!!");
		}
		// Equal begin indexes are accepted. Each location records only the three tag names and the
		// change set, not character indexes, so it still identifies the position after the text
		// moves.
		this.startReconcileLocation = new ReconcileLocation(newStartSegment.getChangeSet(), 
				newStartSegment.enclosingTagName(), newStartSegment.fromTagName(), newStartSegment.toTagName());
		this.endReconcileLocation = new ReconcileLocation(newStopSegment.getChangeSet(), 
				newStopSegment.enclosingTagName(), newStopSegment.fromTagName(), newStopSegment.toTagName());
	}
	
	/** 
	 * Get the end reconcile location 
	 * 
	 * @return the end reconcile location 
	 */
	public IReconcileLocation getEndReconcileLocation() {
		return endReconcileLocation;
	}

	/** 
	 * Get the start reconcile location 
	 * 
	 * @return the start reconcile location
	 */
	public IReconcileLocation getStartReconcileLocation() {
		return startReconcileLocation;
	}

	/** 
	 * Get the problem interval list 
	 * 
	 * @return the problem interval list 
	 */
	public List<IReconcileTextInterval> getReconcileAreas() {
		return reconcileAreas;
	}

	/** 
	 * Get the removed problem interval list 
	 * 
	 * @return the removed problem interval list 
	 */
	public List<IReconcileTextInterval> getRemovedReconcileAreas() {
		return removedReconcileAreas;
	}
	
	/** 
	 * Get the reconcile alternate locations having the same tag position 
	 * translations
	 * 
	 * @return the reconcile locations going along with this 
	 */
	public List<IReconcileLocationInterval> getAlternatesReconcileLocation() {
		return alternatesReconcileLocation;
	}

	/**
	 * This sums the text lengths of the areas, with a null text counting as 0. Removed areas are
	 * not counted. For example, areas "ab" and "cde" give 5.
	 */
	public int length() {
		if (reconcileAreas == null || reconcileAreas.isEmpty()) { return 0; }
		int result = 0;
		for (IReconcileTextInterval area : reconcileAreas) {
			result += area.getText() == null ? 0 : area.getText().length();
		}
		return result;
	}

	/**
	 * Add a reconcile area into reconcile segments list
	 * 
	 * @param beginIndex the area begin index
	 * @param endIndex the area end index
	 * @param offset the offset index
	 * @param isApplicable true if this is an applicable user change for the problem
	 * @param isNewGeneratedText true if the set is the new generated text change set
	 * @param changeSet the associated change set
	 */
	public void addReconcileArea(int beginIndex, int endIndex, int offset, boolean isApplicable, boolean isNewGeneratedText, UserChangeSet changeSet) {
		// An empty interval is accepted only as the first area. Once the list has an entry, any
		// further empty interval is ignored.
		if (reconcileAreas.size() > 0 && beginIndex == endIndex) { return; }
		// Both indexes are shifted by offset, so begin 3, end 7 and offset 10 cover 13 to 17. New
		// generated text uses the generated-text partition; otherwise the text partition is used.
		ReconcileTextInterval reconcileArea = new ReconcileTextInterval(isNewGeneratedText ? changeSet.generatedTextPartition() : 
			changeSet.textPartition(), null, isApplicable, beginIndex + offset, endIndex + offset, isNewGeneratedText, null);
		reconcileAreas.add(reconcileArea);
		
		// Remove the start empty area
		if (reconcileAreas.size() > 1 && "".equals(reconcileAreas.get(0).getText())) {
			// An empty first area is a placeholder. It is dropped as soon as a second area
			// arrives.
			reconcileAreas.remove(0);
		}
	}
	
	/**
	 * Add a lost or removed change into reconcile segments list
	 * 
	 * @param blockSegment the removed block segment
	 * @param removedSegment the removed segment
	 */
	public void addRemovedReconcileArea(Segment blockSegment, Segment removedSegment) {
		// The area takes the block's generated text, its enclosing tag name and its own indexes
		// without an offset, and is never marked applicable.
		ReconcileTextInterval reconcileArea = new ReconcileTextInterval(blockSegment.getChangeSet().textPartition(), 
				blockSegment.generatedText(), false, blockSegment.beginIndex(), blockSegment.endIndex(), false, blockSegment.enclosingTagName());
		removedReconcileAreas.add(reconcileArea);
		
		// Remove the start empty area
		if (reconcileAreas.size() > 1 && "".equals(reconcileAreas.get(0).getText())) {
			// This prunes reconcileAreas, not the removed list that was just appended to.
			reconcileAreas.remove(0);
		}
		// The removed segment's position is kept as a tag-name location attached to the block
		// area.
		reconcileArea.getModifiedReconcileLocations().add(new ReconcileLocation(removedSegment.getChangeSet(), removedSegment.enclosingTagName(), 
			removedSegment.fromTagName(), removedSegment.toTagName()));
	}
}
