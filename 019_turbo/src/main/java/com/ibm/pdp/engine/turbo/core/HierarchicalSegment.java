/*
 * Represents a tagged, non-atomic segment that covers the contiguous atoms minRank..maxRank of a
 * UserChangeSet, and hands text, index and navigation work to that change set's atom array. Its
 * change state is packed into the inherited status int in three 3-bit fields: segment, parts and
 * subtrees. When a part or tagged son changes, the matching update method keeps the highest level
 * seen plus a count of sons at that level, so sons are rescanned only when the last son at that
 * level drops. Any resulting change in the combined tree status is passed to the parent, or to the
 * change set for the root. Sons are computed lazily and cached.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

import java.util.Iterator;

public class HierarchicalSegment extends Segment
{
	/**
	 * Generated tag spanned by this segment; the from, to and enclosing tag accessors return it,
	 * and the generated indices and text are read from it.
	 */
	protected IGeneratedTag tag;
	
	protected int minRank; // index of first atom in this segment
	protected int maxRank; // index of last atom in this segment
	
	/**
	 * Null until the first sons() call, then kept for later calls.
	 */
	protected Segment[] sons;
	
	protected int partsChangesCount; // count of changes in parts => to avoid sons scan
	
	protected int subtreesChangesCount; // count of changes in subtrees => to avoid sons scan
	
	/**
	 * Layout of status: bits 0-2 hold the segment status, bits 3-5 the parts status and bits 6-8
	 * the subtrees status; for example, a parts status of 2 is stored as 2 << 3 = 16.
	 */
	protected static final int PARTS_STATUS_SHIFT = 3; // status representation in bits: shift of this location
	protected static final int PARTS_STATUS_MASK = 7 << PARTS_STATUS_SHIFT;   // status representation in bits: 3-bits mask of this location
	protected static final int SUBTREES_STATUS_SHIFT = 6; // status representation in bits: shift of this location
	protected static final int SUBTREES_STATUS_MASK = 7 << SUBTREES_STATUS_SHIFT;   // status representation in bits: 3-bits mask of this location

	protected HierarchicalSegment()
	{
		super();
	}

	protected HierarchicalSegment(UserChangeSet changeSet)
	{
		super(changeSet);
	}
	
	protected HierarchicalSegment(UserChangeSet changeSet, IGeneratedTag tag)
	{
		super(changeSet);
		this.tag = tag;
	}
	
	protected HierarchicalSegment(HierarchicalSegment parent)
	{
		super(parent);
	}

	protected HierarchicalSegment(HierarchicalSegment parent, IGeneratedTag tag)
	{
		super(parent);
		this.tag = tag;
	}
	
	@Override
	protected TagProperties findSegmentProperties()
	{
		return newGeneratedProperties();
	}

	@Override
	public boolean isAtomic()
	{
		return false;
	}

	@Override
	public boolean isTagged()
	{
		return true;
	}

	@Override
	public boolean isPart()
	{
		return false;
	}

	@Override
	public boolean isFirstPart()
	{
		return false;
	}

	@Override
	public boolean isMiddlePart()
	{
		return false;
	}

	@Override
	public boolean isLastPart()
	{
		return false;
	}

	@Override
	public IGeneratedTag enclosingTag()
	{
		return tag;
	}

	@Override
	public IGeneratedTag fromTag()
	{
		return tag;
	}

	@Override
	public IGeneratedTag toTag()
	{
		return tag;
	}
	
	@Override
	public int nbOfSons() {
		// Gives one plus twice the tagged sons count; for example, 2 tagged sons give 5 sons,
		// which matches the array size used by findSons.
		return 1 + (tag.nbOfSons() << 1);
	}
	
	@Override
	public int nbOfTaggedSons() {
		return tag.nbOfSons();
	}

	@Override
	public Segment[] sons()
	{
		if( sons == null )
			sons = findSons();
		return sons;
	}

	protected Segment[] findSons()
	{
		// same as generic search but with "sonsOnly" option in the selection
		SegmentSelectionParameter selection = changeSet.newSubtreeSelection(false, this, false, false);
		// The filter keeps direct sons only; the loop below calls next() exactly count times with
		// no hasNext check, so the selection must yield at least count segments.
		selection.setFilter( changeSet.sonsOnlySegmentFilter(this) );
		int count = 1 + (tag.nbOfSons() << 1);
		Segment[] sons = new Segment[count];
		Iterator<Segment> it = changeSet.segments(selection);
		for( int i=0; i < count; i++)
			sons[i] = it.next();
		return sons;
	}

	@Override
	public boolean isAncestorOf(Segment segment)
	{
		// includes same rank case, if 'this' is an ancestor of 'segment'
		if( level < segment.level && minRank <= segment.minRank() && maxRank >= segment.maxRank() )
			return true;
		else
			return false;
	}

	@Override
	public Segment firstAtom()
	{
		return changeSet.getAtomAt(minRank);
	}

	@Override
	public Segment lastAtom()
	{
		return changeSet.getAtomAt(maxRank);
	}

	@Override
	public Segment previousAtom()
	{
		// The first atom of the text has no predecessor, so the result is null.
		return minRank > 0 
				? changeSet.getAtomAt(minRank - 1)
				: null;
	}

	@Override
	public Segment nextAtom()
	{
		// The last valid rank is nbAtom - 1.
		return maxRank < changeSet.nbAtom - 1 
				? changeSet.getAtomAt(maxRank + 1)
				: null;
	}

	@Override
	public Segment previousBrother()
	{
		if ( minRank == 0 )
			return null;
		Segment previousAtom = changeSet.getAtomAt(minRank - 1);
		// A shallower preceding atom means this segment starts its parent's content. Otherwise the
		// code climbs from that atom to this level, and the result is a brother only if it shares
		// this segment's parent.
		if( previousAtom.level < level )
			return null;  // no previous brother
		// find ancestor of 'previousAtom' of the same level => candidate brother
		while( previousAtom.level > level )
			previousAtom = previousAtom.parent;
		if( previousAtom.parent == parent )
			return previousAtom;
		else
			return null;
	}

	@Override
	public Segment nextBrother()
	{
		if ( maxRank == changeSet.nbAtom - 1 )
			return null;
		// Reads atomArray directly instead of calling getAtomAt, then follows the same climbing
		// logic as previousBrother.
		Segment nextAtom = (Segment) changeSet.atomArray[maxRank + 1];
		if( nextAtom.level < level )
			return null;  // no next brother
		// find ancestor of 'nextAtom' of the same level => candidate brother
		while( nextAtom.level > level )
			nextAtom = nextAtom.parent;
		if( nextAtom.parent == parent )
			return nextAtom;
		else
			return null;
	}

	@Override
	public int minRank()
	{
		return minRank;
	}

	@Override
	public int maxRank()
	{
		return maxRank;
	}

	@Override
	public int beginIndex()
	{
		return changeSet.beginIndexOfAtom(minRank);
	}

	@Override
	public int endIndex()
	{
		return changeSet.endIndexOfAtom(maxRank);
	}

	@Override
	public void setBeginIndex(int index)
	{
		// Moves only the start of the first atom; the other atoms are left to the change set.
		changeSet.changeBeginIndex( changeSet.getAtomAt(minRank), index );
	}

	@Override
	public int length()
	{
		return endIndex() - beginIndex();
	}

	@Override
	public void setText(CharSequence text)
	{
		// Replaces the whole atom range minRank..maxRank with the new text in one change set call.
		changeSet.replaceTextOfAtoms(minRank, maxRank, text);
	}

	@Override
	public int generatedBeginIndex()
	{
		return tag.getBeginIndex();
	}

	@Override
	public int generatedEndIndex()
	{
		return tag.getEndIndex();
	}

	@Override
	public int generatedLength()
	{
		return tag.getEndIndex() - tag.getBeginIndex();
	}

	@Override
	public CharSequence generatedText()
	{
		return tag.getGeneratedInfo().getText().subSequence( tag.getBeginIndex(), tag.getEndIndex() );
	}

	@Override
	public ChangeNature getChangeNature()
	{
		return changeNatureFromStatus(getSegmentStatus());
	}

    @Override
	public void setChangeNature(ChangeNature changeNature)
	{
    	// Tree status is captured before and after the change so that ancestors are notified only
    	// on a real change.
    	int oldStatus = getTreeStatus();
		setSegmentStatus(changeNature.ordinal());
		updateAncestorsStatus(oldStatus, getTreeStatus());
	}

	@Override
	public ChangeNature getSubtreesChangeNature()
	{
		return changeNatureFromStatus(getSubtreesStatus());
	}

	@Override
	public ChangeNature getTreeChangeNature()
	{
		return changeNatureFromStatus(getTreeStatus());
	}

	@Override
	protected int getTreeStatus()
	{
		// A zero status means all three fields are zero.
		if( this.status == 0 )
			return 0;   // optimizing for most cases
		else {
			int segmentStatus = getSegmentStatus();
			int subTreeStatus = getSubtreesStatus();
			// Status 6 wins. Otherwise the segment status is used when it is at least 2, then 2
			// when the subtrees reach 2; for example, segment 1 with subtrees 4 gives 2.
			if( segmentStatus == 6 || subTreeStatus == 6 )
				return 6;
			else
				return segmentStatus >= 2 ? segmentStatus
					: subTreeStatus >= 2 ? 2
						: 1;
		}
	}
	
	protected void resetStatus()
	{
		this.status = 0;
		this.subtreesChangesCount = 0;
		this.partsChangesCount = 0;
	}
	
	protected void updatePartStatus(int oldStatus, int newStatus)
	{
		// Three cases: a part reaches the current max, a part exceeds it, or a part leaves it. For
		// example, with max 3 and count 2, a part dropping from 3 to 1 sets the count to 1; a
		// second drop sets it to 0 and forces a rescan.
		int oldLevel = changeLevel(oldStatus);
		int newLevel = changeLevel(newStatus);
		if( oldLevel == newLevel )
			return;   // no significative change (e.g., shift only)
		int currentPartsStatus = changeLevel(getSegmentStatus());   // segment status is only about parts (even if tagged part)
		if( newLevel == currentPartsStatus )
			partsChangesCount++;  // another part reaching the maximum status
		else if( newLevel > currentPartsStatus ) {
			int oldActualStatus = getTreeStatus();
			setPartsStatus(newLevel);
			// The segment status is kept in step with the parts status.
			updateSegmentStatusFromPartStatus(newLevel);
			partsChangesCount = 1;
			updateAncestorsStatus(oldActualStatus, getTreeStatus());
		}
		else if( currentPartsStatus == oldLevel ) {
			if( --partsChangesCount == 0 ) {
				int oldActualStatus = getTreeStatus();
				recomputePartsStatus();
				updateAncestorsStatus(oldActualStatus, getTreeStatus());
			}
		}
	}

	/**
	 * Rescans only the parts and rebuilds both the max level and the number of parts at that
	 * level.
	 */
	protected void recomputePartsStatus()
	{
		int highestLevel = 0;
		int count = 0;
		// consider only parts (tagged or not)
		for (Segment son : sons()) {
			if( son.isPart() ) {
				int sonLevel = changeLevel(son.getSegmentStatus());
				if( sonLevel > highestLevel ) {
					highestLevel = sonLevel;
					count = 1;
				}
				else if( sonLevel == highestLevel )
					count++;
			}
		}
		setPartsStatus(highestLevel);
		updateSegmentStatusFromPartStatus(highestLevel);
		// Stays at zero when no part has changed, so a later drop cannot decrement from a stale
		// count.
		partsChangesCount = (highestLevel == 0) ? 0 : count;
	}

	protected void updateSegmentStatusFromPartStatus(int partsStatus)
	{
		// Overwrites only when the levels differ, so an equal-level segment status keeps its exact
		// value.
		if( changeLevel(partsStatus) != changeLevel(getSegmentStatus()) )
			setSegmentStatus(partsStatus);
	}

	/**
	 * Mirrors updatePartStatus for tagged sons, but leaves the segment status untouched.
	 */
	protected void updateSubtreeStatus(int oldStatus, int newStatus) // only for tagged children...
	{
		int oldLevel = changeLevel(oldStatus);
		int newLevel = changeLevel(newStatus);
		if( oldLevel == newLevel )
			return;   // no significative change (e.g., shift only)
		int currentSubTreesStatus = changeLevel(getSubtreesStatus());
		if( currentSubTreesStatus == newLevel )
			subtreesChangesCount++;  // another subtree reaching the maximum status
		else if( newLevel > currentSubTreesStatus ) {
			int oldActualStatus = getTreeStatus();
			setSubtreesStatus(newLevel);
			subtreesChangesCount = 1;
			updateAncestorsStatus(oldActualStatus, getTreeStatus());
		}
		else if( currentSubTreesStatus == oldLevel ) {
			if( --subtreesChangesCount == 0 ) {
				int oldActualStatus = getTreeStatus();
				recomputeSubtreesStatus();
				updateAncestorsStatus(oldActualStatus, getTreeStatus());
			}
		}
	}
	
	protected void recomputeSubtreesStatus()
	{
		int highestLevel = 0;
		int count = 0;
		for (Segment son : sons()) {
			if( son.isTagged() ) {
				int sonLevel = changeLevel(son.getTreeStatus());   // uses the actual subtree status of the son
				if( sonLevel > highestLevel ) {
					highestLevel = sonLevel;
					count = 1;
				}
				else if( sonLevel == highestLevel )
					count++;
			}
		}
		setSubtreesStatus(highestLevel);
		subtreesChangesCount = (highestLevel == 0) ? 0 : count;
	}
	
	protected void updateAncestorsStatus(int oldStatus, int newStatus)
	{
		// An unchanged tree status stops the upward walk; the root reports to the change set
		// instead of to a parent.
		if( oldStatus == newStatus )
			return;
		else if( parent == null )
			changeSet.updateRootSegmentStatus(oldStatus, newStatus);
		else
			parent.updateSubtreeStatus(oldStatus, newStatus);
	}

	@Override
	protected int getSegmentStatus()
	{
		// The low three bits hold the segment status.
		return status & 7;
	}

	protected void setSegmentStatus(int newValue)
	{
		// newValue must fit in 3 bits, or it would spill into the parts field.
		status = (status & ~7) | newValue;
	}

	protected int getPartsStatus()
	{
		return (status >> PARTS_STATUS_SHIFT) & 7;
	}

	protected void setPartsStatus(int newValue)
	{
		status = (status & ~PARTS_STATUS_MASK) | (newValue << PARTS_STATUS_SHIFT);
	}

	protected int getSubtreesStatus()
	{
		return (status >> SUBTREES_STATUS_SHIFT) & 7;
	}

	protected void setSubtreesStatus(int newValue)
	{
		status = (status & ~SUBTREES_STATUS_MASK) | (newValue << SUBTREES_STATUS_SHIFT);
	}

	@Override
	public boolean restoreGeneratedText()
	{
		// With nothing changed anywhere in the tree there is nothing to restore; otherwise the
		// change set restores every atom in the range.
		if( getTreeStatus() == 0 )
			return false;  // no modification to restore
		else
			return changeSet.restoreAtomGeneratedText(minRank, maxRank);
	}

	@Override
	public IDetailedChanges detailedChanges()
	{
		// Hierarchical segments provide no detailed changes, so callers receive null.
		return null;
	}

}
