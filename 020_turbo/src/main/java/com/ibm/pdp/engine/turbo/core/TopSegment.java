package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The top segment, generated code is attached to while it is not separately
 * attached to each Generated Tag.
 */
public class TopSegment extends Segment {
	/** Sub segments of the Top Segment, explicit since they need refreshing when tags change */
    protected Segment[] subSegments;

    /**
     * Constructor that takes in argument the change set it is created for.
     * @param userChangeSet The change set
     */
	public TopSegment (UserChangeSet userChangeSet) {
		// The top segment always spans the whole change set text, from index 0 to its length, so
		// most structural queries below answer from the change set rather than from stored
		// offsets.
		super (userChangeSet);
	}

	// Tag properties
	
    /**
     * Returns the tag properties.
     * @return The generated tag properties of the change set.
     */
	@Override
    public TagProperties getTagProperties () {
		return this.changeSet.getGeneratedProperties ();
	}

	//----------------------------------------------
	// Status related properties
	//----------------------------------------------
	
    /**
     * Returns the generated level (ignoring nested children).
     * @return The generated level.
     */
	@Override
    public int generatedLevel () {
		// The top segment sits above every generated level, so it reports -1 rather than a real
		// level.
		return -1;
	}
	
	/**
	 * Returns the parent of this segment.
	 * @return The parent.
	 */
	@Override
    public Segment parent () {
		// The top segment is the head of the tree and has no parent.
		return null;
	}
	
	/**
	 * Returns the root segment of the tree this segment belongs to.
	 * @return The root segment.
	 */
	@Override
    public Segment root () {
		return null;
	}
	
	/**
	 * Tells whether this segment is tagged, e.g. it represents a tag.
	 * @return <code>true</code> iff this segment is tagged.
	 */
	@Override
    public boolean isTagged () {
		return false;
	}
	
	/**
	 * Tells whether this segment represents a tag, or part of the text.
	 * @return <code>true</code> iff this segment represents part of the text.
	 */
	@Override
    public boolean isPart () {
		return true;
	}
	
	/**
	 * Tells whether this segment is the first middle segment of a tag.
	 * @return <code>true</code> iff this segment is a middle segment.
	 */
	@Override
    public boolean isFirstPart () {
		return true;
	}
	
	/**
	 * Tells whether this segment is a middle segment of a tag.
	 * @return <code>true</code> iff this segment is a middle segment.
	 */
	@Override
    public boolean isMiddlePart () {
		return false;
	}
	
	/**
	 * Tells whether this segment is the last middle segment of a tag,
	 * or part of the text.
	 * @return <code>true</code> iff this segment is a middle segment.
	 */
	@Override
    public boolean isLastPart () {
		return true;
	}
	
    /**
     * Returns the enclosing tag.
     * @return The enclosing tag.
     */
	@Override
    public IGeneratedTag enclosingTag () {
		return null;
	}
	
    /**
     * Returns the beginning tag.
     * @return The beginning tag.
     */
	@Override
    public IGeneratedTag fromTag () {
		return null;
	}
	
    /**
     * Returns the ending tag.
     * @return The ending tag.
     */
	@Override
    public IGeneratedTag toTag () {
		return null;
	}
	
	/**
	 * Returns the previous brother of this segment.
	 * @return The previous brother.
	 */
	@Override
    public Segment previousBrother () {
		return null;
	}
	
	/**
	 * Returns the next brother of this segment.
	 * @return The next brother.
	 */
	@Override
    public Segment nextBrother () {
		return null;
	}
	
	/**
	 * Returns the previous atom of this segment.
	 * @return The previous atom.
	 */
	@Override
    public Segment previousAtom () {
		return null;
	}
	
	/**
	 * Returns the next atom of this segment.
	 * @return The next atom.
	 */
	@Override
    public Segment nextAtom () {
		return null;
	}
	
	/**
	 * Returns the rank of the first atom of this segment.
	 * @return The minimal rank.
	 */
	@Override
    public int minRank () {
		// Without generated info the atom range is empty, and both bounds report -1.
		return this.changeSet.generatedInfo != null ? 0 : -1;
	}
	
	/**
	 * Returns the rank of the last atom of this segment.
	 * @return The maximal rank.
	 */
	@Override
    public int maxRank () {
		// With 10 atoms the range is 0 to 9.
		return this.changeSet.generatedInfo != null ? this.changeSet.nbAtom - 1 : -1;
	}
	
    /**
     * Returns the index of the beginning of this segment.
     * @return The begin index.
     */
	@Override
    public int beginIndex () {
		// The begin index is fixed at 0, which is why setBeginIndex ignores its argument.
		return 0;
	}
	
    /**
     * Returns the index of the end of this segment.
     * @return The end index.
     */
	@Override
    public int endIndex () {
		return this.changeSet.length ();
	}
	
    /**
     * Sets a new begin index to this segment.
     * @param newBeginIndex The new begin index.
     */
	@Override
    public void setBeginIndex (int newBeginIndex) {
		//this method does nothing.
	}
	
    /**
     * Returns the length of this segment.
     * @return The length.
     */
	@Override
    public int length () {
		return this.changeSet.length ();
	}
	
    /**
     * Tells whether this element contains only spaces and maybe comments,
     * according to the text analyzer.
     * @return <code>true</code> iff this element is recognized as blank.
     */
	@Override
    public boolean isBlank () {
		// Blankness is checked over the whole text, 0 to length.
		return this.changeSet.blankInterval (0, this.changeSet.length ());
	}
	
	/**
	 * Returns the text of this segment.
	 * @return The segment text.
	 */
	@Override
    public CharSequence getText () {
		return this.changeSet.getText ();
	}
	
	/**
	 * Changes the text of this segment.
	 * @param newText The new text.
	 */
	@Override
    public void setText (CharSequence newText) {
		this.changeSet.setText (newText);
	}
	
    /**
     * Returns the index of the beginning of the generated text.
     * @return The begin index of the generated text.
     */
	@Override
    public int generatedBeginIndex () {
		return 0;
	}
	
    /**
     * Returns the index of the end of the generated text.
     * @return The end index of the generated text.
     */
	@Override
    public int generatedEndIndex () {
		return this.changeSet.generatedLength ();
	}
	
    /**
     * Returns the length of the generated text.
     * @return The length.
     */
	@Override
    public int generatedLength () {
		return this.changeSet.generatedLength ();
	}
	
    /**
     * Tells whether this element contains only spaces and maybe comments,
     * according to the text analyzer.
     * @return <code>true</code> iff this element is recognized as blank.
     */
	@Override
    public boolean isGeneratedBlank () {
		// Same as isBlank, but over the whole generated text instead of the current text.
		return this.changeSet.blankGeneratedInterval (0, this.changeSet.generatedLength ());
	}
	
	/**
	 * Returns the original generated text in this segment.
	 * @return The generated text.
	 */
	@Override
    public CharSequence generatedText () {
		return this.changeSet.generatedText ();
	}
	
    /**
     * Returns the change nature of the text in this segment
     * (before analysis by the engine algorithms).
     * @return The change nature of this segment.
     */
	@Override
    public ChangeNature getChangeNature () {
		return this.changeSet.getChangeNature();
	}
	
	/**
	 * Changes the change nature (for the change set).
	 * @param newChangeNature The new change nature.
 	 */
	@Override
    public void setChangeNature (ChangeNature newChangeNature) {
		// The change nature belongs to the change set as a whole and cannot be set through this
		// segment.
		throw new UnsupportedOperationException ();
	}
	
    /**
     * Returns the intrinsic change nature for the subtree.
     * The change nature does not take into account elements directly below,
     * but useful to know when they change.
     * @return The change nature of this subtree.
     */
	@Override
    public ChangeNature getSubtreesChangeNature () {
		IGeneratedInfo genInfo = this.changeSet.generatedInfo;
		// The subtree nature is read from the segment of the generated root tag at rank 0. Without
		// generated info it is Unchanged.
		return genInfo != null ? this.changeSet.segmentFromTagName (genInfo.getRootTag ().getName (), 0).getChangeNature () :   
			ChangeNature.Unchanged;
	}
	
    /**
     * Returns the intrinsic change nature for the subtree (top or sub segments).
     * The change nature does not take into account file status,
     * but useful to know when a file has changed or has not changed.
     * @return The change nature of this subtree.
     */
	@Override
    public ChangeNature getTreeChangeNature () {
		return getChangeNature();
	}
	
	/**
	 * Returns the status int for this segment.
	 * @return The segment status.
	 */
	@Override
    protected int getSegmentStatus () {
		if (this.changeSet.generatedInfo == null) {
			// Without generated info the status depends only on whether any text exists.
			return (length () > 0) ? 5 : 0;
		}
		else {
			return this.changeSet.status;
		}
	}

	/**
	 * Returns the status int for this tree (segment and sons).
	 * @return The tree status.
	 */
	@Override
    protected int getTreeStatus () {
		//NYI: lower levels status
		return getSegmentStatus ();
	}
	
	/**
	 * Tells whether there is a segment superseding this segment in a more recent change set.
	 * @return The latest segment if any.
	 */
	@Override
    public Segment supersedingSegment () {
		// No newer segment replaces the top segment, so it supersedes itself.
		return this;
	}
	
	/**
	 * Restores the generated text in the change set.
	 * @return The result of the restoration by the change set.
	 */
	@Override
    public boolean restoreGeneratedText () {
		return this.changeSet.restoreGeneratedText ();
	}
	
	//----------------------------------------------
	// Tree management
	//----------------------------------------------
	
    /**
     * Returns the tree node associated to this segment.
     * @return The tree underlying tree node.
     */
	@Override
    public ITextNode getTextNode () {
		return this.node;
	}
	
	/**
	 * Stores a new tree node associated to this segment.
	 * @param newNode The new tree node.
	 */
	@Override
    public void setTextNode (ITextNode newNode) {
		this.node = newNode;
	}

	/**
	 * Returns the segment of detailed changes in this tree.
	 * @return The detailed changes.
	 */
	@Override
    public IDetailedChanges detailedChanges () {
		return null;
	}
	
	/**
	 * Stores a new segment of detailed changes in this tree.
	 * @param newDetails The new detailed changes.
	 */
	@Override
    public void setDetailedChanges (IDetailedChanges newDetails) {
		// Detailed changes are never stored on the top segment; detailedChanges always returns
		// null.
		throw new UnsupportedOperationException ("TopSegment.setDetailedChanges");
	}
	
	/**
	 * Tells whether this segment is atomic (leaf).
	 * @return <code>true</code> iff this segment is atomic.
	 */
	@Override
    public boolean isAtomic () {
		return false;
	}
	
    /**
     * Returns the name of the beginning tag.
     * @return The beginning tag name.
     */
	@Override
    public String fromTagName () {
		return null;
	}
	
    /**
     * Returns the name of the ending tag.
     * @return The ending tag name.
     */
	@Override
    public String toTagName () {
		return null;
	}
	
    /**
     * Returns the name of the enclosing tag.
     * @return The enclosing tag name.
     */
	@Override
    public String enclosingTagName () {
		return null;
	}
	
	/**
	 * Returns the numbers of children of a tagged segment.
	 * @return The number of sons.
	 */
	@Override
    public int nbOfSons () {
		return this.changeSet.generatedInfo != null ? 3 : 0; //level 1 tags
	}
	
	/**
	 * Returns the number of tagged children of a tagged segment.
	 * @return The number of sons.
	 */
	@Override
    public int nbOfTaggedSons () {
		return this.changeSet.generatedInfo != null ? 1 : 0; //level 1 tags
	}
	
	/**
	 * Returns the children of a tagged segment.
	 * @return The sons.
	 */
	@Override
    public Segment[] sons () {
		return this.changeSet.rootSegments ();
	}
	
	/**
	 * Tells whether this segment is an ancestor of another segment.
	 * @param segment The segment (parent or not).
	 * @return <code>true</code> iff this segment is an ancestor of the tested one.
	 */
	@Override
    public boolean isAncestorOf (Segment segment) {
		// The top segment covers all text, so it counts as an ancestor of any segment, including
		// itself.
		return true;
	}
	
    /**
     * Returns the first atom of this segment.
     * <code>null</code> if this segment atomic.
     * @return The first atom.
     */
	@Override
    public Segment firstAtom () {
		return this.changeSet.atomAt (0);
	}
	
    /**
     * Returns the right most atom of this segment.
     * <code>null</code> if this segment atomic.
     * @return The right most atom.
     */
	@Override
    public Segment lastAtom () {
		// Relies on the change set atom count; with no atoms the rank passed here is -1.
		return this.changeSet.atomAt (this.changeSet.nbAtom - 1);
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
    public Segment enclosingSegment () {
		return null;
	}
	
	//-----------------------------------------------
	// Syntactic properties
	//-----------------------------------------------
	
	/**
	 * Tells whether this element is syntactic, hence always generated.
	 * @return <code>true</code> iff this element is syntactic.
	 */
	@Override
    public boolean isSyntactic () {
		return true;
	}
	
	/**
	 * Tells whether this is the top segment for the source file.
	 * @return <code>true</code> iff this is the top segment for the source file.
	 */
	@Override
    public boolean isTop () {
		return true;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
    public boolean isLeaf () {
		// Sub segments are built lazily and cached until touchSubSegments clears them.
		if (this.subSegments == null) {
			this.subSegments = buildSubSegments ();
		}
		if (this.subSegments.length == 0) {
			return true;
		}
		return false;
	}

	//-----------------------------------------------
	// Sub segments
	//-----------------------------------------------
	
	/**
	 * Returns the sub segments that compose this segment. They depend on
	 * the syntactic tags and hence they are generated progressively.
	 * @return The sub segments.
	 */
	@Override
    public Segment[] subSegments () {
		// Lazy build shared with isLeaf; the cached array stays in use until touchSubSegments
		// resets it.
		if (this.subSegments == null) {
			this.subSegments = buildSubSegments ();
		}
		return this.subSegments;
	}
	
	/**
	 * Returns the sub segments that compose this segment. They depend on
	 * the syntactic tags and hence they are generated progressively.
	 * @return The (freshly allocated) array of sub segments.
	 */
	protected Segment[] buildSubSegments () {
		// Without generated info only syntactic tags can split the text.
		if (this.changeSet.generatedInfo == null) {
			return buildPureSyntacticSubSegments ();
		}
		Segment[] sons = this.changeSet.rootSegments (); //the root segments = level 1 segments ...
		SyntacticInfo si = this.changeSet.getSyntacticInfo ();
		if (si == null) {
			// Without syntactic info the level-1 generated segments are used unchanged.
			return sons;
		}
		// startSonRank is the first son not yet copied into the list. minSonRank is where the
		// search for the next tag resumes. Tags are expected in text order, because neither rank
		// ever moves back.
		int startSonRank = 0;
		int minSonRank = 0;
		Iterator<SyntacticTag> tags = si.rootTags ();
		List<Segment> subSegmentsList = null; //not allocate when empty !
		while (tags.hasNext ()) {
			SyntacticTag tag = tags.next ();
			if (!tag.isToInsertInEditTree ()) {
				continue; //unused tag...
			}
			// Skip sons that end before the tag begins. A son ending exactly at the tag begin
			// stops the scan.
			Segment son = sons [minSonRank];
			int tagBeginIdx = tag.beginIndex ();
			while (son.endIndex () < tagBeginIdx) {
				son = sons [++minSonRank];
			}
			if (son.isTagged ()) {
				// A syntactic tag that starts inside a generated tag is skipped, and minSonRank is
				// left unchanged.
				if (son.endIndex () != tagBeginIdx) {
					continue; //inside a generated tag => error => ignore for now
				}
				// The tag starts right where the generated tag ends, so its first son is the next
				// one.
				son = sons [++minSonRank]; //the tag just starts here...
			}
			int maxSonRank = minSonRank;
			int tagEndIdx = tag.endIndex ();
			// Find the son holding the tag end, starting from the son holding its begin.
			while (son.endIndex () < tagEndIdx) {
				son = sons [++maxSonRank];
			}
			if (son.isTagged ()) {
				if (son.endIndex () != tagEndIdx) {
					// A tag ending inside a generated tag is skipped, but the search resumes past
					// the sons already scanned.
					minSonRank = maxSonRank;
					continue; //inside a generated tag => error => ignore for now
				}
				// The tag ends exactly at the generated tag end, so the following son is taken as
				// the last son in the tag.
				maxSonRank++; //the tag ends in this tag
			}
			if (subSegmentsList == null) {
				subSegmentsList = new ArrayList<Segment> (); //not allocate when empty !
			}
			addSubSegments (sons, startSonRank, minSonRank, maxSonRank, tag, subSegmentsList);
			// The next tag is searched for, and copying resumes, after the sons used by this one.
			minSonRank = maxSonRank;
			startSonRank = maxSonRank;
		}
		if (subSegmentsList == null) { //nothing has been added
			// No syntactic tag could be placed, so the generated sons are returned as they are.
			return sons;
		}
		// Adds the trailing part and any remaining sons after the last placed tag.
		completeSubSegments (sons, startSonRank, subSegmentsList);
		Segment[] subSegments = new Segment [subSegmentsList.size ()];
		subSegmentsList.toArray (subSegments);
		return subSegments;
	}

	/**
	 * Adds a tag and its sub segments into a top level segment.
	 * @param sons The sons of the top segment.
	 * @param startSonRank The rank of the beginning not processed son.
	 * @param minSonRank The rank of the first son in the tag.
	 * @param maxSonRank The rank of the last son in the tag.
	 * @param tag The syntactic tag to process.
	 * @param subSegmentsList The list of sub segments to be completed.
	 */
	protected void addSubSegments (Segment[] sons, int startSonRank, int minSonRank, int maxSonRank, SyntacticTag tag, List<Segment> subSegmentsList) {
		// The syntactic tag segment spans the atom ranks from its first to its last son.
		int tagMinRank = sons [minSonRank].minRank ();
		int tagMaxRank = sons [maxSonRank].maxRank ();
		Segment tagSegment = this.changeSet.newSyntacticTagSegment (null, this, tag, tagMinRank, tagMaxRank); //beware: not generated ranks !
		Segment previous;
		// The first part starts at the top segment itself. Later parts start at the last element
		// already added.
		if (subSegmentsList.isEmpty ()) {
			previous = this;
		}
		else {
			previous = subSegmentsList.get (subSegmentsList.size () - 1);
		}
		// The tag follows directly, so one part joins the previous element to the tag.
		if (startSonRank == minSonRank) { //no generated part in between
			Segment part = this.changeSet.newSyntacticPartSegment (
					null, this, previous, tagSegment, tagMinRank);
			subSegmentsList.add (part);
			subSegmentsList.add (tagSegment);
			return;
		}
		// After an earlier tag, a part joins that tag to the next son, and that son is then the
		// first one copied. Before the first tag no such part is added.
		if (previous != this) {
			int rank = sons [startSonRank].minRank ();
			Segment part = this.changeSet.newSyntacticPartSegment (
					null, this, previous, sons [++startSonRank], rank);
			subSegmentsList.add (part);
		}
		do {
			// Copies the generated sons lying between the previous element and the tag. The loop
			// body runs at least once.
			subSegmentsList.add (sons [startSonRank]);
		} while (++startSonRank < minSonRank);
		Segment part = this.changeSet.newSyntacticPartSegment (
				null, this, sons [minSonRank - 1], tagSegment, tagMinRank);
		subSegmentsList.add (part);
		subSegmentsList.add (tagSegment);
	}
	
	/**
	 * Completes the sub segments by the last part.
	 * @param sons The sons of the top segment.
	 * @param startSonRank The rank of the first son in the last part.
	 * @param subSegmentsList The list of sub segments to be completed.
	 */
	protected void completeSubSegments (Segment[] sons, int startSonRank, List<Segment> subSegmentsList) {
		int startRank = sons [startSonRank].minRank ();
		Segment previous = subSegmentsList.get (subSegmentsList.size () - 1);
		// The last part reaches the top segment end, so `this` is used as its closing element.
		int maxSonRank = sons.length - 1;
		// Only the last son is left, so a single part closes the list on the top segment.
		if (startSonRank == maxSonRank) { //no generated last part in the end
			Segment part = this.changeSet.newSyntacticPartSegment (
					null, this, previous, this, startRank);
			subSegmentsList.add (part);
			return;
		}
		Segment part = this.changeSet.newSyntacticPartSegment (
				null, this, previous, sons [++startSonRank], startRank);
		subSegmentsList.add (part);
		// Copies every remaining son up to the last one, inclusive.
		do {
			subSegmentsList.add (sons [startSonRank]);
		} while (++startSonRank <= maxSonRank);
	}

	/**
	 * Returns the sub segments that compose this segment. They depend on
	 * the syntactic tags and hence they are generated progressively.
	 * @return The (freshly allocated) array of sub segments.
	 */
	protected Segment[] buildPureSyntacticSubSegments () {
		SyntacticInfo si = this.changeSet.getSyntacticInfo ();
		if (si == null) {
			// With no syntactic info and no generated info the top segment has no sub segments and
			// is a leaf.
			return Segment.EMPTY_SEGMENT_ARRAY;
		}
		int nbOfSubTags = 0;
		Iterator<SyntacticTag> tags = si.rootTags ();
		while (tags.hasNext ()) {
			SyntacticTag tag = tags.next ();
			if (tag.isToInsertInEditTree ()) {
				nbOfSubTags++;
			}
		}
		if (nbOfSubTags == 0) {
			return Segment.EMPTY_SEGMENT_ARRAY;
		}
		// Parts and tags alternate, and a part comes first and last: 3 tags give 1 + 6 = 7 slots.
		Segment[] subSegments = new Segment [1 + (nbOfSubTags << 1)];
		int count = 0;
		Segment previous = this;
		// A fresh iterator is taken for the second pass, since the first one is used up.
		tags = si.rootTags ();
		while (tags.hasNext ()) {
			SyntacticTag tag = tags.next ();
			if (tag.isToInsertInEditTree ()) {
				SyntacticTagSegment tagSegment = this.changeSet.
					newSyntacticTagSegment (null, this, tag, -1, -1);
				subSegments [count++] = this.changeSet.
					newSyntacticPartSegment (null, this, previous, tagSegment, -1);
				subSegments [count++] = tagSegment;
				// Each tag becomes the start of the next part.
				previous = tagSegment;
			}
		}
		subSegments [count] = this.changeSet.
			newSyntacticPartSegment (null, this, previous, this, -1);
		return subSegments;
	}
	
	/**
	 * Tells whether the sub segments collection is dirty.
	 * @return <code>true</code> iff the list is dirty.
	 */
	@Override
    protected boolean dirtySubSegments () {
		if (this.subSegments == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Invalidates sub segments when needed.
	 */
	@Override
    protected void touchSubSegments () {
		// Nothing is cached, so there is nothing to invalidate.
		if (this.subSegments == null) {
			return;
		}
		for (Segment subSegment : this.subSegments) {
			if (subSegment.isSyntactic () && subSegment.isTagged ()) {
				// Syntactic tag segments are removed from the name map, and their own sub segments
				// are reset. Without this, a rebuild could find stale segments by name.
				this.changeSet.syntacticTagNameToSegment.
					remove (subSegment.enclosingTagName ());
				subSegment.touchSubSegments ();
			}
		}
		this.subSegments = null; //recreate tag segments when requested
	}

}
