package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileSyntacticTag;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A reconciled item is a location in the new model at 
 * which couple of arrays of segments are located (old model/new model).
 */
public class ReconcileIntervalSegmentItem {
	private Reconciler              reconciler;
	private List<Segment>         	oldList = new ArrayList<Segment>();
    private List<Segment>        	newList = new ArrayList<Segment>();	
    private IReconcileSyntacticTag 	syntacticTag;

	/**
	 * Both lists start empty, and the syntactic tag stays null unless the list constructor sets
	 * it.
	 */
	public ReconcileIntervalSegmentItem(Reconciler reconciler)
	{
		this.reconciler = reconciler;
	}
	
	/**
	 * Constructor is called when computing intervals of different and modified segments.
	 */
	public ReconcileIntervalSegmentItem( Reconciler			reconciler,
										 int 				oldBeginIndex,
										 int                oldEndIndex,
                                     	 int                extraBeginIndex,
                                     	 int                extraEndIndex
										 )
	{
		this(reconciler);
		computeFromIndexes(oldBeginIndex, oldEndIndex, extraBeginIndex, extraEndIndex);
	}	
	
	/**
	 * Constructor is called when computing intervals of modified segments.
	 * Only the first syntactic tag of the list is kept.
	 */
	public ReconcileIntervalSegmentItem( Reconciler			      reconciler,
										 Segment[] 				  oldSegments,
										 Segment[]         		  newSegments,
										 List<IReconcileSyntacticTag> syntacticTags
									   )
	{
		this(reconciler);
		for (int i = 0; i < oldSegments.length; i++) {
			addToOldList(oldSegments[i]);
		}
		for (int i = 0; i < newSegments.length; i++) {
			addToNewList(newSegments[i]);
		}
	
		// Pad the new list with nulls so that it is as long as the old list
		for (int i=newList.size(); i<oldList.size(); i++) 
		    newList.add(null);
		
		// Pad the old list with nulls so that it is as long as the new list
		for (int i=oldList.size(); i<newList.size(); i++) 
		    oldList.add(null);
		
        // A null or empty list gives no tag. Tags after the first are ignored.
        this.syntacticTag = syntacticTags==null || syntacticTags.size()==0 ?
                                      null 
                                    : syntacticTags.get(0);
		
		validate();
	}
	
	public void addToOldList(Segment segment) {
		oldList.add(segment);
	}
	
	public void addToNewList(Segment segment) {
		newList.add(segment);
	}	
	
	public List<Segment> getNewList() {
		return this.newList;
	}	
	
	public IReconcileSyntacticTag getSyntacticTag() {
		return syntacticTag;
	}
	
	public List<Segment> getOldList() {
		return this.oldList;
	}	
	
	/**
	 * Get the first not-null segment in the old list
	 */
	public Segment oldStartSegment() {
		// Returns null when the list is empty or holds only nulls. The index methods below
		// dereference this result, so they need at least one non-null segment.
		Segment result = null;
		for (Segment segment : oldList) {
			if (segment != null)
			{	
				result = segment;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Get the first not-null segment in the new list
	 */	
	public Segment newStartSegment() {
		Segment result = null;
		for (Segment segment : newList) {
			if (segment != null) 
			{
				result = segment;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Get the last not-null segment in the old list
	 */		
	public Segment oldEndSegment() {
		// The whole list is scanned so that the last non-null entry wins.
		Segment result = null;
		for (Segment segment : oldList) {
			if (segment != null) 
			{
				result = segment;
			}
		}
		return result;
	}	
	
	/**
	 * Get the last not-null segment in the new list
	 */		
	public Segment newEndSegment() {
		Segment result = null;
		for (Segment segment : newList) {
			if (segment != null) 
			{
				result = segment;
			}
		}
		return result;
	}
	
	/**
	 * @return the size of segment interval.
	 */
	public int size() {
		// Once the lists are padded or validated, this is also the size of the new list.
		return oldList.size();
	}
	
	public void validate() {
		if (oldList.size() != newList.size())
			throw new RuntimeException("Old list and new List must have the same size in interval");
	}	
	
	/**
	 * Compute the old list of segments from the old begin/end indexes on the old model,
	 * and the new list of segments from the extra begin/end indexes on the new model.
	 * Both lists are then padded with nulls to the same size.
	 */
	private void computeFromIndexes( int oldBeginIndex,
									 int oldEndIndex,
									 int extraBeginIndex,
									 int extraEndIndex ) {
		// Compute oldList of segment.
		final SegmentSelectionParameter oldSelection = reconciler.oldChangeSet.newIntervalSelection(true, oldBeginIndex, oldEndIndex, false);
		final Iterator<Segment> oldIterator = reconciler.oldChangeSet.segments(oldSelection);
		Segment closestOldSegmentOnLeft = null;
		Segment closestOldSegmentOnRight = null;
		oldList.clear();
		Segment segment;
		while (oldIterator.hasNext()) {
			segment = oldIterator.next();
			
			// Segments that begin before oldBeginIndex are skipped. A segment that begins exactly
			// there is held aside and added only ahead of the first later segment, or when the end
			// segment is reached while the list is still empty.
			if (segment.beginIndex() == oldBeginIndex)
				closestOldSegmentOnLeft = segment;
			if (segment.beginIndex() > oldBeginIndex)
			{
				if (oldList.size() == 0 && closestOldSegmentOnLeft != null)
					oldList.add(closestOldSegmentOnLeft);					
				oldList.add(segment);
			}	
								
			// Iteration stops at the first segment ending exactly at oldEndIndex. If no segment
			// does, every segment of the selection is visited.
			if (segment.endIndex() == oldEndIndex)
			{
				closestOldSegmentOnRight = segment;
				if (oldList.size() == 0)
				{
                    if (closestOldSegmentOnLeft != null)
                        oldList.add(closestOldSegmentOnLeft);					
                    oldList.add(closestOldSegmentOnRight);
				}	

				break;
			}
		}
		
		// Compute newList of segment.
		final int newBeginIndex = extraBeginIndex;
		final int newEndIndex   = extraEndIndex;
		final SegmentSelectionParameter newSelection = 
			reconciler.newChangeSet.newIntervalSelection(true, newBeginIndex, newEndIndex, false);
		final Iterator<Segment> newIterator = reconciler.newChangeSet.segments(newSelection);
		closestOldSegmentOnLeft = null;
		closestOldSegmentOnRight = null;
		// Any previous content of the new list is discarded.
		newList.clear();
		while (newIterator.hasNext()) {
			segment = newIterator.next();
			if( segment.beginIndex() == newBeginIndex)
				closestOldSegmentOnLeft = segment;
			if (segment.beginIndex() > newBeginIndex)
			{
				if (newList.size() == 0)
				{ 
					if (closestOldSegmentOnLeft != null)
						newList.add(closestOldSegmentOnLeft);	
				}	
				newList.add(segment);
			}	
			
			if (segment.endIndex() == newEndIndex)
			{
				closestOldSegmentOnRight = segment;
				if (newList.size() == 0)
				{	
                    if (closestOldSegmentOnLeft != null)
                        newList.add(closestOldSegmentOnLeft);					
                    newList.add(closestOldSegmentOnRight);
				}
				break;
			}
		}
		
		// Pad the new list with nulls so that it is as long as the old list
		for (int i=newList.size(); i<oldList.size(); i++) 
		    newList.add(null);
		
		// Pad the old list with nulls so that it is as long as the new list
		for (int i=oldList.size(); i<newList.size(); i++) 
		    oldList.add(null);
	}	
	
	// Begin region of manipulation of new/old indexes
	
	int oldGeneratedBeginIndex() {
		// Throws a NullPointerException when the old list holds no non-null segment.
		return oldStartSegment().generatedBeginIndex();
	}
	
	int oldGeneratedEndIndex() {
		return oldEndSegment().generatedEndIndex();
	}
	
	/**
	 * With a syntactic tag, the old range is narrowed to its overlap with the tag. A segment
	 * spanning 10 to 50 with a tag spanning 20 to 40 gives 20 to 40.
	 */
	int oldBeginIndex() {
		return syntacticTag==null ?
				     oldStartSegment().beginIndex() :
				    	 Math.max(oldStartSegment().beginIndex(),
                              syntacticTag.getBeginIndex());
	}
	
	int oldEndIndex() {
		return syntacticTag==null ?
				     oldEndSegment().endIndex() :
				    	 Math.min(oldEndSegment().endIndex(), 
                              syntacticTag.getEndIndex());
	}	
	
	int newGeneratedBeginIndex() {
		return newStartSegment().generatedBeginIndex();
	}
	
	int newGeneratedEndIndex() {
		return newEndSegment().generatedEndIndex();
	}
	
	/**
	 * New-model bounds are never narrowed by the syntactic tag.
	 */
	int newBeginIndex() {
		return newStartSegment().beginIndex();
	}
	
	int newEndIndex() {
		return newEndSegment().endIndex();
	}	
	
	// End of Region - Manipulation of new/old indexes
}
