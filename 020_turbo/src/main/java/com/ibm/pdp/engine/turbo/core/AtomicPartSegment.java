package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

/**
 * Atomic Segment part (partially taged by a tag)
 * 
 */
public class AtomicPartSegment extends AtomicSegment {
	/** beginning of this part (included tag) */
	protected Segment fromSegment;
	/** end of this part (excluded tag) */
	protected Segment toSegment;
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Default constructor
	 */
	protected AtomicPartSegment() {
	}
	
	/**
	 * Constructor when creating the top segment
	 * @param userChangeSet segment's change set
	 */
	protected AtomicPartSegment(UserChangeSet userChangeSet, Segment beginSegment, Segment endSegment) {
		super(userChangeSet);
		fromSegment = beginSegment;
		toSegment = endSegment;
		// Set after fromSegment is assigned, because generatedBeginIndex reads it.
		beginIdx = generatedBeginIndex();
	}
	
	/**
	 * Constructor when incrementally adding a segment to a given parent
	 * @param parentSegment
	 */
	protected AtomicPartSegment(UserChangeSet userChangeSet, HierarchicSegment parentSegment, Segment beginSegment, Segment endSegment) {
		super(userChangeSet, parentSegment);
		fromSegment = beginSegment;
		toSegment = endSegment;
		beginIdx = generatedBeginIndex();
	}

	/** {@inheritDoc}
	 * Same properties than tag
	 */
	public TagProperties getTagProperties() {
		return enclosingSegment().getTagProperties();
	}
	/** {@inheritDoc} */
	public boolean isTagged() {
		return false;
	}

	/** {@inheritDoc} */
	public boolean isPart() {
		return true;
	}
	
	/** {@inheritDoc} */
	public boolean isFirstPart() {
		// fromSegment equal to parent means this part starts at the beginning of the parent tag.
		if (toSegment != null && fromSegment == parent) { // no outer segment
			return true;
		}
		return false;
	}
	
	/** {@inheritDoc} */
	public boolean isMiddlePart() {
		// Both bounds being siblings under the same parent means this part lies between them.
		if (fromSegment != null && toSegment != null
				&& fromSegment.parent == toSegment.parent) {
			return true;
		}
		return false;
	}
	
	/** {@inheritDoc} */
	public boolean isLastPart() {
		// toSegment equal to parent means this part ends at the end of the parent tag.
		if (fromSegment != null && toSegment == parent) { // no outer segment
			return true;
		}
		return false;
	}

	/** {@inheritDoc} */
	public String enclosingTagName() {
		return enclosingSegment().enclosingTagName();
	}
	
	/** {@inheritDoc} */
	public IGeneratedTag enclosingTag() {
		return parent != null? parent.enclosingTag(): null;
	}
	
	/** {@inheritDoc} */
	public IGeneratedTag fromTag() {
		return fromSegment != null? fromSegment.enclosingTag(): null;
	}
	
	/** {@inheritDoc} */
	public IGeneratedTag toTag() {
		return toSegment != null? toSegment.enclosingTag(): null;
	}
	
	/** {@inheritDoc} */
	public String fromTagName() {
		return fromSegment != null? fromSegment.enclosingTagName(): null;
	}
	
	/** {@inheritDoc} */
	public String toTagName() {
		return toSegment != null? toSegment.enclosingTagName(): null;
	}

	/** {@inheritDoc} */
	public boolean isTop() {
		return false;
	}
	
	/** {@inheritDoc} */
	public Segment enclosingSegment() {
		if (enclosing.dirtySubSegments()) {
			computeEnclosingSegment(); // contains a recursivity
		}
		return enclosing;
	}
	
	protected void computeEnclosingSegment() {
		// A part without a parent is searched for from the top segment.
		findInSubHierarchy(parent != null? parent: changeSet.topSegment);
	}
	
	/**
	 * Find this segment in a given hierarchy 
	 * @param head root of the searched hierarchy
	 */
	protected boolean findInSubHierarchy(Segment head) {
		boolean found = false;
		for (Segment sub: head.subSegments()) {
			if (sub == this ||
					sub.isSyntactic() && findInSubHierarchy(sub)) {
				if (sub == this) enclosing = head;
				found = true;
			}
		}
		return found;
	}

	// contains no segment
	
	/** {@inheritDoc} */
	public boolean isLeaf() {
		return true;
	}

	/** {@inheritDoc} */
	public Segment[] subSegments() {
		return EMPTY_SEGMENT_ARRAY;
	}

	/** {@inheritDoc} */
	protected boolean dirtySubSegments() {
		return false; // sub segments can't change
	}

	/** {@inheritDoc} */
	protected void touchSubSegments() {
		// do nothing
	}
	
	/** {@inheritDoc} */
	protected void touchSyntacticSegments(int newSegmentStatus) {
		// remember the enclosing segment
      enclosing = parent != null? parent: changeSet.topSegment;
      enclosing.touchSubSegments();
	}

	/** {@inheritDoc} */
	public int generatedBeginIndex() {
		if (fromSegment == null) {
			return 0;
		}
		// Starts at the parent's beginning when fromSegment is the parent, otherwise right after
		// the previous sibling.
		return fromSegment == parent? parent.generatedBeginIndex(): fromSegment.generatedEndIndex();
	}

	/** {@inheritDoc} */
	public int generatedEndIndex() {
		if (toSegment == null) {
			// Without toSegment, the part runs to the end of fromSegment's enclosing tag.
			return fromSegment.enclosingTag().getEndIndex(); // special tag case
		}
		return toSegment == parent? parent.generatedEndIndex(): toSegment.generatedBeginIndex();
	}

	/** {@inheritDoc} */
	public int generatedLength() {
		// A part missing either bound reports 0 length and empty text.
		if (fromSegment == null || toSegment == null) {
			return 0;
		}
		int start = fromSegment == parent? parent.generatedBeginIndex(): fromSegment.generatedEndIndex();
		int stop = toSegment == parent? parent.generatedEndIndex(): toSegment.generatedBeginIndex();
		return stop - start;
	}
	
	/** {@inheritDoc} */
	public CharSequence generatedText() {
		if (fromSegment == null || toSegment == null) {
			return "";
		}
		int start = fromSegment == parent? parent.generatedBeginIndex(): fromSegment.generatedEndIndex();
		int stop = toSegment == parent? parent.generatedEndIndex(): toSegment.generatedBeginIndex();
		// The bounds are taken from the enclosing tag's generated text.
		return enclosingTag().getGeneratedInfo().getText().subSequence(start, stop);
	}

	/** {@inheritDoc} */
	public Segment previousBrother() {
		// No brother on a side where the bound is the parent itself.
		return fromSegment != parent? fromSegment: null;
	}
	
	/** {@inheritDoc} */
	public Segment nextBrother() {
		return toSegment != parent? toSegment: null;
	}
	
	/** {@inheritDoc} */
	public String toString() {
		return new StringBuilder().
		append(enclosingTagName()).append("(").append(fromTagName()).append("..").append(toTagName()).append(") [").
		append(beginIndex()).append(", ").append(endIndex()).append("]").
		append("\n").append(super.toString()).toString();
	}
}
