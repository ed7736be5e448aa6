/*
 * Models one atom of a change set backed by a single generated tag: its indexes, name and
 * generated text come from that tag, and its brothers are the atoms at adjacent ranks.
 * Sub-segments are built lazily from the change set's syntactic information and cached until
 * touchSubSegments or touchSyntacticSegments resets them. The enclosing segment is searched for
 * again, down from the parent or the change set's top segment, whenever the cached one reports
 * dirty sub-segments. Tag properties are created on first request.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

import java.util.Iterator;

public class AtomicTagSegment
	   extends AtomicSegment {
	protected TagProperties properties;
	protected IGeneratedTag tag;
	protected Segment[] subSegments;
	
	public static final String
	copyright =
		"Licensed Materials - Property of Examplesoft\n" +	//$NON-NLS-1$
		"5725-H03\n" +								//$NON-NLS-1$
		"(C) Copyright Examplesoft 2010, 2017.   " +	//$NON-NLS-1$
			"All rights reserved.\n" +				//$NON-NLS-1$
		"US Government Users Restricted Rights - " +	 //$NON-NLS-1$
		"Use, duplication or disclosure restricted by " +	//$NON-NLS-1$
		"GSA ADP Schedule Contract with Examplesoft.";	 //$NON-NLS-1$

	protected AtomicTagSegment() {
	/*
	 * Default constructor for subclasses
	 */
	}
	protected AtomicTagSegment(UserChangeSet userChangeSet,
						IGeneratedTag generatedTag) {
		super(userChangeSet);				   
		tag = generatedTag;
		beginIdx = tag.getBeginIndex();
	}
	protected AtomicTagSegment(UserChangeSet userChangeSet,
							   HierarchicSegment parentSegment,
							   IGeneratedTag generatedTag) {
		super(userChangeSet,parentSegment);					   
		tag = generatedTag;
		beginIdx = tag.getBeginIndex();
	}
	@Override
	public TagProperties getTagProperties() {
		// Built once on first request and reused afterwards.
		if (properties == null) properties = newTagProperties();
		return properties;
	}
	protected TagProperties newTagProperties() {
		return new TagProperties(this,tag);
	}
	@Override
	public boolean isTagged() {
		return true;
	}
	@Override
	public boolean isPart() {
		return false;
	}
	@Override
	public boolean isFirstPart() {
		return false;
	}
	@Override
	public boolean isMiddlePart() {
		return false;
	}
	@Override
	public boolean isLastPart() {
		return false;
	}
	@Override
	public Segment previousBrother() {
		// Brothers are the neighbouring atoms by rank; what comes back at either end of the atom
		// list is up to getAtomAt.
		return changeSet.getAtomAt(rank-1);
	}
	@Override	
	public Segment nextBrother() {
		return changeSet.getAtomAt(rank+1);
	}
	@Override
	public IGeneratedTag enclosingTag() {
		return tag;
	}
	@Override
	public IGeneratedTag fromTag() {
		return tag;
	}
	@Override
	public IGeneratedTag toTag() {
		return tag;
	}
	@Override
	public String fromTagName() {
		return tag.getName();
	}
	@Override
	public String toTagName() {
		return tag.getName();
	}	
	@Override
	public boolean isTop() {
		return false;
	}
	@Override
	public Segment enclosingSegment() {
		// A dirty enclosing segment may no longer list this one among its sub-segments, so the
		// search runs again before answering.
		if (enclosing.dirtySubSegments()) computeEnclosingSegment(); 
		return enclosing;
	}
	protected void computeEnclosingSegment() {
		findInSubHierarchy(parent != null ? parent : changeSet.topSegment);
	}
	/**
	 * Depth-first search that sets enclosing to the segment whose direct sub-segments contain this
	 * one, descending only into syntactic sub-segments; returns whether this segment was found
	 * anywhere below head.
	 */
	protected boolean findInSubHierarchy(Segment head) {
		boolean found = false;
		Segment[] subs = head.subSegments();
		for (Segment sub : subs) {
            if (sub == this) {
            	found = true;
            	enclosing = head;
            } else if (sub.isSyntactic()) {
            	 if (findInSubHierarchy(sub)) found = true;
            }
        }
		return found;
	}
	@Override
	public boolean isLeaf() {
		if (subSegments == null) computeSubSegments();
		if (subSegments.length == 0) return true;
		return false;
	}
	@Override
	public Segment[] subSegments() {
		if (subSegments == null) computeSubSegments();
		return subSegments;
	}
	protected void computeSubSegments() {
		subSegments = buildSubSegments();
	}
	protected Segment[] buildSubSegments() {
		int begin,end,nbOfSubTags;
		SyntacticInfo si = changeSet.getSyntacticInfo();
		// Without syntactic information the segment has no sub-segments and is a leaf.
		if (si == null) return EMPTY_SEGMENT_ARRAY;

		nbOfSubTags = 0;
		Iterator<SyntacticTag> subTags;
		begin = beginIndex();
		end = endIndex();
		subTags = si.subTags(begin,end);
		if (subTags.hasNext()) {
			SyntacticTag t = subTags.next();
			// A sub tag spanning exactly this segment's interval stands for the segment itself, so
			// the scan restarts one index later to leave it out; a generated blank keeps it.
			// Reaching the else branch already means the interval test of the loop below holds, so
			// counting here matches that test.
			if (t.beginIndex() == begin && t.endIndex() == end && !isGeneratedBlank()) {
				// the first sub tag covers the same interval as this non-blank tag: skip it
				begin++;
				end = endIndex();
				subTags = si.subTags(begin,end);
			} else if (t.isToInsertInEditTree()) {
				nbOfSubTags++;
			}
		}
		while (subTags.hasNext()) {
			SyntacticTag t = subTags.next();
			// A tag covering exactly [begin, end] is not counted, unless this is a generated blank.
			if (t.isToInsertInEditTree() && (t.beginIndex() != begin || t.endIndex() != end || isGeneratedBlank())) {
				nbOfSubTags++;
			}
		}
		if (nbOfSubTags == 0) return EMPTY_SEGMENT_ARRAY;

		// Sub tags alternate with the part segments before, between and after them, so n tags need
		// 2n+1 slots; for 2 tags the array is part, tag1, part, tag2, part.
		Segment[] subSegments = new Segment[1+(nbOfSubTags << 1)];
		
		int count;
		Segment previous;
		SyntacticTagSegment tagSegment;
		SyntacticTag t;
		
		previous = this;
		count = 0;
		// The second pass queries the same, possibly shifted, interval with the same test as the
		// counting pass, so exactly the counted slots are filled.
		subTags = si.subTags(begin,end);
        while (subTags.hasNext()) {
            t = subTags.next();
            if (t.isToInsertInEditTree() && (t.beginIndex() != begin || t.endIndex() != end || isGeneratedBlank())) {
            	tagSegment = changeSet.newSyntacticTagSegment(this,this,t,rank,rank);
            	// Each part links the previous boundary, this segment at first and then the last
            	// tag segment, to the tag segment that follows it.
            	subSegments[count++] = changeSet.newSyntacticPartSegment(this,this,previous,tagSegment,rank);
            	subSegments[count++] = tagSegment;
            	previous = tagSegment;
            }
        }
        // The closing part links the last tag segment to this segment and fills the final slot 2n.
        subSegments[count] = changeSet.newSyntacticPartSegment(this,this,previous,this,rank);
        
        return subSegments; 
	}
	@Override
	protected boolean dirtySubSegments() {
		if (subSegments == null) return true;
		return false;
	}
	@Override
	protected void touchSubSegments() {
		if (this.subSegments == null) return;
		// Tagged syntactic children are removed from the change set's name-to-segment map and
		// reset recursively before this array is cleared, so the next subSegments call rebuilds
		// the whole subtree.
		for (Segment subSegment : this.subSegments) {
			if (subSegment.isSyntactic() && subSegment.isTagged()) {
					changeSet.syntacticTagNameToSegment.remove(subSegment.enclosingTagName());
					subSegment.touchSubSegments();
			}
		}
		this.subSegments = null;
	}
	@Override
	protected void touchSyntacticSegments(int newSegmentStatus) {
		// A status below 2 fixes the segment as a leaf with an empty array; any other status
		// clears the cache so sub-segments are rebuilt on next access.
		subSegments = newSegmentStatus < 2 ? EMPTY_SEGMENT_ARRAY : null; 
	}
	@Override
	public int generatedBeginIndex() {
		return tag.getBeginIndex();
	}
	@Override
	public int generatedEndIndex() {
		return tag.getEndIndex();
	}
	@Override
	public int generatedLength() {
		return tag.getEndIndex()-tag.getBeginIndex();
	}
	@Override
	public CharSequence generatedText() {
		// Cut from the whole generated text with the tag's own begin and end indexes, so its
		// length equals generatedLength.
		return tag.getGeneratedInfo().getText()
			   .subSequence(tag.getBeginIndex(),tag.getEndIndex());
	}
	@Override
	public String toString() {
		return new StringBuilder()
				.append(enclosingTagName())
				.append(" [") //$NON-NLS-1$
				.append(beginIndex())
				.append(", ") //$NON-NLS-1$
				.append(endIndex())
				.append("]") //$NON-NLS-1$
				.append("\n") //$NON-NLS-1$
				.append(super.toString()).toString();
	}
}
