/*
 * Sorts the changed atomic segments of the old change set into three groups of matcher items. In
 * perform(), a segment that has a segment at the same logical position in the new model becomes an
 * exact-location item. A segment that has no tag of its own but whose enclosing tag name still
 * exists in the new model becomes a different-location item, aimed at a best-guess new segment.
 * Any other segment is grouped under the new-model parent of its first removed ancestor and
 * becomes a removed-branch item. When two segments pick the same best guess, their
 * different-location item is replaced by a removed-branch item. The lists are never cleared, so
 * each perform() call appends to them.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The reconcile matcher matches the changed segments of the old model
 * against the new model and collects the resulting matcher items.
 */
public class ReconcileMatcher {
	Reconciler                        reconciler;
	/**
	 * Filled by perform(), with one item per changed segment whose logical position is found in
	 * the new model.
	 */
	List<ReconcileMatcherItem>        exactItemMatch;
	List<ReconcileMatcherItem>        differentLocationItemMatch;
	/**
	 * Kept merged by addRemovedBranchReconcileMatcherItem, which folds items whose new parents are
	 * nested inside each other.
	 */
	List<ReconcileMatcherItem>        removedBranchItemMatch;
	
	public ReconcileMatcher(Reconciler reconciler) {
		exactItemMatch = new ArrayList<ReconcileMatcherItem>();
		differentLocationItemMatch = new ArrayList<ReconcileMatcherItem>();
		removedBranchItemMatch = new ArrayList<ReconcileMatcherItem>();
		this.reconciler = reconciler;
	}
	
	/**
	 * Return the first segment in the parent tree which does not exist 
	 * anymore in the new model. The segment is not contained in the new model.
	 * its parent does.
	 */
	protected Segment findFirstLevelRemovedSegmentFromParentTree(Segment oldSegment)
	{
		// Starts at the segment itself, so if its direct parent exists in the new model the
		// segment is returned. Example: S has parent P, missing from the new model, and
		// grandparent G, present there, so the result is P. If no ancestor is found, the result is
		// the topmost ancestor, whose parent is null.
		Segment result = oldSegment;
		Segment oldParentSegment = oldSegment.parent();
		Segment newParentSegment = null;
		while(oldParentSegment != null && newParentSegment == null) {
			newParentSegment = reconciler.findSegmentOfSameLogicalPosition(oldParentSegment, reconciler.newChangeSet);
			if (newParentSegment == null)
			{
				result = oldParentSegment;
				oldParentSegment = oldParentSegment.parent();
			}
		}
		return result;
	}
	
	/**
	 * Return the first segment in the parent tree which exists 
	 * also in the new model.
	 */
	protected Segment findFirstSameSegmentFromParentTree(Segment oldSegment)
	{
		// The segment itself is never checked, only its ancestors; null is returned when no
		// ancestor is found in the new change set.
		Segment oldParentSegment = oldSegment.parent();
		Segment newParentSegment = null;
		while(oldParentSegment != null && newParentSegment == null) {
			newParentSegment = reconciler.findSegmentOfSameLogicalPosition(oldParentSegment, reconciler.newChangeSet);
			if (newParentSegment == null)
			{
				oldParentSegment  = oldParentSegment.parent();
			}
		}
		return oldParentSegment;
	}	
	
	/**
	 * Only one RemovedBranchMatcherItem must exist by common ancestor 
	 * in the new model.
	 */
	protected ReconcileMatcherItem findSameRemovedBranchReconcileMatcherItem(Segment newCommonParentSegment) {
	    for (ReconcileMatcherItem reconcileItem : removedBranchItemMatch) {
	    	// Enclosing tags are compared by reference, not by name.
	    	if (((ReconcileRemovedBranchMatcherItem) reconcileItem)
	    	 .getNewCommonParentSegment()
	    	 .enclosingTag() == newCommonParentSegment.enclosingTag()
	    	 )
	    		return reconcileItem;
	    }
	    
	    return null;
	}
	
	/**
	 * Only one RemovedBranchMatcherItem must exist by common ancestor in the new model.
	 * removedBranchItem are merged.
	 */
	protected void addRemovedBranchReconcileMatcherItem(Segment newCommonParentSegment, Segment oldCommonParentSegment, List<Segment> oldItemToRemovedSegments) {
		// Collects existing items whose new common parent lies below the new one, so their
		// segments can be absorbed.
		Set<ReconcileRemovedBranchMatcherItem> removedItemsToMerge = new HashSet<ReconcileRemovedBranchMatcherItem>();
	    for (ReconcileMatcherItem reconcileItem : removedBranchItemMatch) {
	    	// If an existing item already sits on an ancestor, the segments are appended to it and
	    	// no new item is made.
	    	if (((ReconcileRemovedBranchMatcherItem) reconcileItem)
	    	  .getNewCommonParentSegment()
	    	  .isAncestorOf(newCommonParentSegment)
	    	 )
	    	{
                    for (Segment oldItemToRemovedSegment : oldItemToRemovedSegments) 
                        ((ReconcileRemovedBranchMatcherItem) reconcileItem).addModifiedSegment(oldItemToRemovedSegment);
                    return;
	        }
	    	
	        if (newCommonParentSegment
                    .isAncestorOf(((ReconcileRemovedBranchMatcherItem) reconcileItem)
									  .getNewCommonParentSegment()
				)
		       )
	        	removedItemsToMerge.add((ReconcileRemovedBranchMatcherItem) reconcileItem);
	    }
	    
	    	// The new item starts with the given segments, then takes in every modified segment of
	    	// the collected descendant items, which are removed from the list.
	    	ReconcileRemovedBranchMatcherItem newReconcileRemovedBranchMatcherItem = 
			new ReconcileRemovedBranchMatcherItem(reconciler,
                    IReconcileInterval.ReconcileNature.REMOVED_LOCATION,
                    newCommonParentSegment,
	        						 oldCommonParentSegment, 
	        						 oldItemToRemovedSegments);
	    
	    for (ReconcileRemovedBranchMatcherItem removedItemToMerge : removedItemsToMerge) 
		{
	    	for (int i=0; i < removedItemToMerge.getModifiedSegments().length; i++)
	    		newReconcileRemovedBranchMatcherItem.addModifiedSegment(removedItemToMerge.getModifiedSegments()[i]);
	    	
	    	// Removing from the list is safe here because the loop iterates the separate set, not
	    	// the list.
	    	removedBranchItemMatch.remove(removedItemToMerge);
		}

		removedBranchItemMatch.add(newReconcileRemovedBranchMatcherItem);
	}
	
	/**
	 * Only one DifferentLocationMatcherItem must exist per 
	 * different location
	 */
	protected ReconcileMatcherItem findSameDifferentLocationReconcileMatcherItem(Segment newDifferentLocation) {
	    for (ReconcileMatcherItem reconcileItem : differentLocationItemMatch) {
	    	// The best-location segment is compared by reference identity.
	    	if (((ReconcileDifferentLocationMatcherItem) reconcileItem)
	    	  .getBestLocationSegment()
	    	 == newDifferentLocation)
	    		return reconcileItem;
	    }
	    return null;
	}
	
	public void perform() {
		// A HashMap, so exact items are later created in map iteration order, not in change-set
		// order.
		Map<Segment, Segment> exactLocationMatch = new HashMap<Segment, Segment>();
		List<Segment> differentLocationMatch = new ArrayList<Segment>();
		
		Segment oldAtomicParentSegment;
		Segment oldAtomicSegment;
		Segment newAtomicParentSegment;
		
		Iterator<Segment> oldSegmentIt = reconciler.oldChangeSet.changedAtomicSegments();
		
		// For each atomic segment change
		while(oldSegmentIt.hasNext()) {
			oldAtomicSegment = oldSegmentIt.next();
			oldAtomicParentSegment = oldAtomicSegment;
			// The lookup is done for the changed segment itself; a null result means no segment
			// shares its logical position in the new model.
			newAtomicParentSegment =  reconciler.findSegmentOfSameLogicalPosition(oldAtomicParentSegment, reconciler.newChangeSet);
			if (newAtomicParentSegment == null)
				differentLocationMatch.add(oldAtomicSegment);
			else
				exactLocationMatch.put(oldAtomicSegment, newAtomicParentSegment);
	
		}

		Iterator<Segment> differentLocationMatchIt = differentLocationMatch.iterator();
		Segment newSegmentByTagName;
		// Modified segments of removed branches, grouped by their 
		// common parent in the new model
		Map<Segment, List<Segment>> removedAtomicSegmentsAsToBeChecked = new HashMap<Segment, List<Segment>>();
		// Modified segments whose enclosing tag still exists 
		// in the new model.
		List<Segment> removedAtomicSegments = new ArrayList<Segment>();
		
		// For each different location in the new model.
		while(differentLocationMatchIt.hasNext())
		{
			oldAtomicSegment = differentLocationMatchIt.next();
			// If the enclosing tag still exists in the new model.
		    if (!oldAtomicSegment.isTagged() &&
		    	 reconciler.newChangeSet.segmentFromTagName(
                        oldAtomicSegment.enclosingTag().getName(),
		    	 0) != null
		    	)
		    	removedAtomicSegments.add(oldAtomicSegment);
		    else // compute removed branch.
		    {
		    	// Finds the highest ancestor that is still missing from the new model; its parent
		    	// is the point where the branch hangs.
		    	oldAtomicParentSegment = findFirstLevelRemovedSegmentFromParentTree(oldAtomicSegment);
		    	// When that ancestor has no parent, the segment it returns is used directly as the
		    	// grouping key.
		    	if (oldAtomicParentSegment.parent() == null)
		    	{
		    		newAtomicParentSegment = oldAtomicParentSegment;
		    	}
		    	else
		    	{
		    		// Otherwise the key is the first new-model segment carrying the name of the
		    		// parent's enclosing tag, at index 0.
		    		newAtomicParentSegment = reconciler
		    		                        .newChangeSet
		    		                        .segmentFromTagName(
                            oldAtomicParentSegment
                                .parent()
                                .enclosingTag()
                                .getName(),
                            0);
		    	}
                // Groups segments by key; for example, two segments whose removed ancestors share
                // new parent X both go into X's list and yield one removed-branch item.
                List<Segment> atomicRemovedSegments = removedAtomicSegmentsAsToBeChecked
                        .get(newAtomicParentSegment);
		    	if (atomicRemovedSegments != null)
		    		atomicRemovedSegments.add(oldAtomicSegment);
		    	else
                {   
                    atomicRemovedSegments = new ArrayList<Segment>();
                    atomicRemovedSegments.add(oldAtomicSegment);
                    removedAtomicSegmentsAsToBeChecked.put(newAtomicParentSegment,atomicRemovedSegments);
		    	}
		    }
			
		}
		
        // One exact-location item per matched pair.
        for (Map.Entry<Segment, Segment> entry : exactLocationMatch.entrySet()) {
			exactItemMatch.add(new ReconcileExactLocationMatcherItem(reconciler,
                    IReconcileInterval.ReconcileNature.EXACT_LOCATION,
					                                                 entry.getKey(),
					                                                 entry.getValue()));
        }
		
		for (Segment newSegment : removedAtomicSegmentsAsToBeChecked.keySet()) {
			// The old common parent is the old-model segment carrying the same enclosing tag name
			// as the new parent.
			newSegmentByTagName = reconciler
                                      .oldChangeSet
			                          .segmentFromTagName(
                   newSegment.enclosingTag().getName(),
			                          0);
			addRemovedBranchReconcileMatcherItem(newSegment, 
	    	                                     newSegmentByTagName,
	    	                                     removedAtomicSegmentsAsToBeChecked.get(newSegment));
		}
		
		
		// Handles untagged segments whose enclosing tag survives, looking up the new segments
		// named after their enclosing, from and to tags; each lookup is null when its tag is
		// absent.
		for (Segment segmentRemoved : removedAtomicSegments) {
            newSegmentByTagName = segmentRemoved.enclosingTag() != null ?
                                      reconciler
					      .newChangeSet
					      .segmentFromTagName(
					      segmentRemoved.enclosingTag().getName(), 
					      0)
					      : null;
					      Segment fromTagSegmentByTagName =
					      segmentRemoved.fromTag() != null ? 
                              reconciler
					        .newChangeSet
					        .segmentFromTagName(
					        segmentRemoved.fromTag().getName(), 
					        0)
					        : null;
					        Segment toTagSegmentByTagName =
                            segmentRemoved.toTag() != null ? 
                                    reconciler
					        .newChangeSet
					        .segmentFromTagName(
					        segmentRemoved.toTag().getName(), 
					        0)
					        : null;
			
				// Search the next best segment location into the list
				Segment newSegmentLocationBestGuess = null;
				// Stays null when no neighbour differs from the best guess.
				Segment[] alternateSegments = null;
				// If the fromTag is the child of the enclosingTag
				if (fromTagSegmentByTagName != null && 
					fromTagSegmentByTagName.parent() == newSegmentByTagName
				)
					newSegmentLocationBestGuess = fromTagSegmentByTagName.nextAtom();
				// If the endTag is the child of the enclosingTag
				else if (toTagSegmentByTagName != null && 
						 toTagSegmentByTagName.parent()  == newSegmentByTagName
				)
					newSegmentLocationBestGuess = toTagSegmentByTagName.previousAtom();
				// Otherwise use the enclosing tag itself
				else if (newSegmentByTagName != null)
				{
					// The enclosing tag is used only when neither the from nor the to tag is a
					// direct child of it: an atomic tag gives its previous atom, any other its
					// first son.
					if (newSegmentByTagName.isAtomic())
						newSegmentLocationBestGuess = newSegmentByTagName.previousAtom();
					else
						newSegmentLocationBestGuess = newSegmentByTagName.sons()[0];
				}
				
				// Compute alternateSegments
				if (toTagSegmentByTagName != null && 
				    fromTagSegmentByTagName != null && 
					(newSegmentLocationBestGuess != fromTagSegmentByTagName.nextAtom())  &&
				    (newSegmentLocationBestGuess != toTagSegmentByTagName.previousAtom()) )
				{
					// Both tags were found and the best guess matches neither neighbour, so both
					// neighbours become alternates. Example: if the guess is the atom after the
					// from tag and the to tag exists, this branch fails and the next one gives
					// just the atom before the to tag.
					alternateSegments = new Segment[2];
					alternateSegments[0] = fromTagSegmentByTagName.nextAtom();
					alternateSegments[1] = toTagSegmentByTagName.previousAtom();
				}
				else if (toTagSegmentByTagName != null && 
						 (newSegmentLocationBestGuess != toTagSegmentByTagName.previousAtom()) )
				{
					alternateSegments = new Segment[1];
					alternateSegments[0] = toTagSegmentByTagName.previousAtom();
				}
				else if (fromTagSegmentByTagName != null && 
						 (newSegmentLocationBestGuess != fromTagSegmentByTagName.nextAtom()))
				{
					alternateSegments = new Segment[1];
					alternateSegments[0] = fromTagSegmentByTagName.nextAtom();
				}
				
				// Add the differentMatchableItem to the reconcileDifferentMatch if 
				// it is not yet done.
				// If the differentMatchable item appears into a removedBranch skip it
				if (findSameRemovedBranchReconcileMatcherItem(newSegmentLocationBestGuess) == null)
				{
					// A removed-branch item with the same enclosing tag as the best guess causes
					// the segment to be skipped entirely; otherwise an item already aimed at the
					// same best guess means two segments compete for one location.
					ReconcileMatcherItem existingDifferentLocationReconcileItem = 
						findSameDifferentLocationReconcileMatcherItem(newSegmentLocationBestGuess);
					// If the differentMatch item already exists, we have 
					// two different atomic segment for the same location.
					// Call convert to removed and add.
					// Else add the new segment to differentItem by location
					if (existingDifferentLocationReconcileItem != null)
					{
							// Searches the best guess's ancestors for the first one that
							// findSegmentOfSameLogicalPosition finds in the new change set.
							newAtomicParentSegment = 
								findFirstSameSegmentFromParentTree(
		                       newSegmentLocationBestGuess);
							
							if (newAtomicParentSegment == null)
							{
								// When none is found, the best guess itself becomes the new parent
								// and the current segment the old parent.
								newAtomicParentSegment = newSegmentLocationBestGuess;
								oldAtomicParentSegment = segmentRemoved; 
							}
							else
							{
								// Otherwise the old parent is the old-model segment with the same
								// enclosing tag name, occurrence 0.
								oldAtomicParentSegment = reconciler.oldChangeSet
								                                   .segmentFromTagName(
								                newAtomicParentSegment.enclosingTag().getName(),
								                0);
							}
						
							// The competing item is dropped and its segments, plus the current
							// one, move into a removed-branch item. Example: A, then B, both guess
							// G; A creates a different-location item, B finds it, and the result
							// is one removed-branch item holding A and B.
							differentLocationItemMatch.remove(existingDifferentLocationReconcileItem);
							List<Segment> modifiedSegments = 
								new ArrayList<Segment>(existingDifferentLocationReconcileItem.getModifiedSegments().length+1);
							for (int i = 0; i < existingDifferentLocationReconcileItem.getModifiedSegments().length; i++) 
								modifiedSegments.add(existingDifferentLocationReconcileItem.getModifiedSegments()[i]);
							modifiedSegments.add(segmentRemoved);
							addRemovedBranchReconcileMatcherItem(newAtomicParentSegment,
					    	                                     oldAtomicParentSegment,
					    	                                     modifiedSegments); 
					}
					else
					{
						// First segment aimed at this best guess, so it gets its own
						// different-location item with the computed alternates.
						differentLocationItemMatch.add(new ReconcileDifferentLocationMatcherItem(reconciler,
                            IReconcileInterval.ReconcileNature.DIFFERENT_LOCATION,
																								 segmentRemoved,
																								 newSegmentLocationBestGuess,
																								 alternateSegments));
					}
				}
			}		
	}
}
