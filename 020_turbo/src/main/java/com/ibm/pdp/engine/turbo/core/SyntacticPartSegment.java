package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.IntSequenceDifferencer;

/**
 * current syntactic part segment.
 * 
 * 
 */
public class SyntacticPartSegment extends Segment {

	/**
	 * the "from" segment
	 */
	protected Segment from;

	/**
	 * the "to" segment
	 */
	protected Segment to;
	
	/**
	 * the atom's rank corresponding to this part
	 */
	protected int atomRank; 

	/**
	 * the segment's change status. 6 means : not computed yet
	 */
	protected int status;

	/**
	 * the segment's detailed changes
	 */
	protected IDetailedChanges detailedChanges;
	
	
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2010, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/**
	 * Standard constructor.
	 * 
	 * @param userChangeSet the user change set containing all segments
	 * @param parentSegment the parent segment
	 * @param enclosingSegment the enclosing segment
	 * @param fromSegment the "from" segment
	 * @param toSegment the "to" segment
	 * @param rank the rank of this item
	 */
	protected SyntacticPartSegment(UserChangeSet userChangeSet, Segment parentSegment, Segment enclosingSegment, Segment fromSegment, Segment toSegment, int rank) {
		super(userChangeSet, parentSegment);
		this.enclosing = enclosingSegment;
		from = fromSegment;
		to = toSegment;
		atomRank = rank;
		// 6 is the "not computed" sentinel. getSegmentStatus and detailedChanges compute the
		// status lazily once and cache it.
		status = 6;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public TagProperties getTagProperties() {
		return enclosing.getTagProperties();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int generatedLevel() {
		// Without a parent the level is -1.
		return parent != null ? parent.generatedLevel() : -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Segment enclosingSegment() {
		return enclosing;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Segment[] subSegments() {
		return EMPTY_SEGMENT_ARRAY;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean dirtySubSegments() {
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void touchSubSegments() {
		// Nothing to be done
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String enclosingTagName() {
		return enclosing.enclosingTagName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String fromTagName() {
		return from.enclosingTagName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toTagName() {
		return to.enclosingTagName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isAtomic() {
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTagged() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isPart() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSyntactic() {
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTop() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isLeaf() {
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isFirstPart() {
		// The first part starts at the enclosing segment's begin rather than after a "from"
		// segment.
		if (from == enclosing)
			return true;
		else
			return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isLastPart() {
		if (to == enclosing)
			return true;
		else
			return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMiddlePart() {
		if (from != enclosing && to != enclosing)
			return true;
		else
			return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int beginIndex() {
		// A part begins after the end of its "from" segment, or at the enclosing begin when it is
		// the first part.
		return from == enclosing ? enclosing.beginIndex() : from.endIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int endIndex() {
		// A part ends where its "to" segment begins, or at the enclosing end when it is the last
		// part.
		return to == enclosing ? enclosing.endIndex() : to.beginIndex();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int length() {
		return endIndex() - beginIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int generatedBeginIndex() {
		return from == enclosing ? enclosing.generatedBeginIndex() : from.generatedEndIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int generatedEndIndex() {
		return to == enclosing ? enclosing.generatedEndIndex() : to.generatedBeginIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int generatedLength() {
		return generatedEndIndex() - generatedBeginIndex();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharSequence generatedText() {
		int genBeginIdx = generatedBeginIndex();
		int genEndIdx = generatedEndIndex();
		// Reversed or empty generated bounds give "" instead of calling subSequence with begin >
		// end, which would throw.
		if (genBeginIdx >= genEndIdx)
			return "";
		return changeSet.generatedText().subSequence(genBeginIdx, genEndIdx);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChangeNature getChangeNature() {
		return changeNatureFromStatus(getSegmentStatus());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IDetailedChanges detailedChanges() {
		// detailedChanges is only set when the computed status is 2, or through
		// setDetailedChanges; otherwise it stays null.
		if (status == 6)
			 status = computeStatusAndDetails();
		return detailedChanges;
	}	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDetailedChanges(IDetailedChanges newDetails) {
		detailedChanges = newDetails;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratedTag enclosingTag() {
		return parent != null ? parent.enclosingTag() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratedTag fromTag() {
		return changeSet.atomAt(atomRank).fromTag();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratedTag toTag() {
		return changeSet.atomAt(atomRank).toTag();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int getSegmentStatus() {
		if (status == 6)
			status = computeStatusAndDetails();
		return status;
	}

	/**
	 * Computes this segment status and details.
	 * 
	 * @return the segment status
	 */
	protected int computeStatusAndDetails() {
		// A part not directly under its enclosing segment, or one with no generated info, inherits
		// the enclosing segment's status.
		if (enclosing != parent || changeSet.generatedInfo == null)
			return enclosing.getSegmentStatus();
		
		// Syntactic part that has been generated
		ITextPartition modified = changeSet.partition.subTextPartition(beginIndex(), endIndex());
		ITextPartition reference = changeSet.generatedPartition.subTextPartition(generatedBeginIndex(), generatedEndIndex());
		int modifiedwordCount = modified.getWordsCount();
		int referenceWordCount = reference.getWordsCount();
		// Status codes used here: 3 when the modified text has no words but the generated text
		// has, 0 or 1 from a raw-text comparison, 4 when the generated text has no words, 5 for a
		// replacement, and 2 with detailed changes.
		if (modifiedwordCount == 0) {
			// Modified text is empty: check whether there is something in generated text
			if (referenceWordCount != 0)
				return 3;
			
			// Modified text contains only white space characters: compare raw text
			return Strings.sameCharSequences(modified.getText(), reference.getText()) ? 0 : 1;
		} else if (referenceWordCount == 0)
			// Generated text is empty: segment has been added
			return 4;
		else {
			// Compute differences between words
			IntSequenceDifferencer wordsDifferencer = Ints.newIntSequenceDifferencer(reference.getWords(), modified.getWords());
			// The counters accumulate over every difference hunk. Removed words are counted on the
			// reference side and added words on the modified side.
			int nbDifferences = 0, nbRemovedWords = 0, nbAddedWords = 0;
			DiffCursor wordDiff = wordsDifferencer.newDiffCursor();
			while (wordDiff.searchNextDifference()) {
				nbRemovedWords += wordDiff.getReferenceEndIndex() - wordDiff.getReferenceBeginIndex();
				nbAddedWords += wordDiff.getModifiedEndIndex() - wordDiff.getModifiedBeginIndex();
				nbDifferences++;
			}
			// Identical word sequences can still differ in white space, which gives 1.
			if (nbDifferences == 0)
				// No change in word sequence: compare raw text
				return Strings.sameCharSequences(modified.getText(), reference.getText()) ? 0 : 1;
			
			// Changes in word sequence: compare how many words have been deleted and added
			if (isReplacement(referenceWordCount, nbRemovedWords, nbAddedWords, nbDifferences))
				return 5;
							
			// Build the detailed changes
			int maxValue = Math.max(Math.max(modified.getTextLength(), reference.getTextLength()), nbDifferences);
			// A fresh cursor is required because the counting loop exhausted the first one.
			// Example for maxValue: text lengths of 120 and 95 with 3 differences give 120.
			detailedChanges = buildDetailedChanges(modified, reference, nbDifferences, maxValue, wordsDifferencer.newDiffCursor());
			return 2;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChangeNature getSubtreesChangeNature() {
		return ChangeNature.Unchanged;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChangeNature getTreeChangeNature() {
		return getChangeNature();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int getTreeStatus() {
		return getSegmentStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean restoreGeneratedText() {
		return changeSet.restoreGeneratedText(beginIndex(), endIndex());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int maxRank() {
		return atomRank;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int minRank() {
		return atomRank;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isAncestorOf(Segment segment) {
		return false;
	}	

	/**
	 * Returns the atom.
	 * 
	 * @return the atom.
	 */
	@Override
	public Segment firstAtom() {
		return changeSet.atomAt(atomRank);
	}

	/**
	 * Returns the atom.
	 * 
	 * @return the atom.
	 */
	@Override
	public Segment lastAtom() {
		return changeSet.atomAt(atomRank);
	}

	/**
	 * Returns nothing: no sub-part.
	 * 
	 * @return <code>0</code>
	 */
	@Override
	public int nbOfSons() {
		return 0;
	}

	/**
	 * Returns nothing: no sub-part.
	 * 
	 * @return <code>0</code>
	 */
	@Override
	public int nbOfTaggedSons() {
		return 0;
	}

	/**
	 * Returns nothing: no sub-part.
	 * 
	 * @return an empty set
	 */
	@Override
	public Segment[] sons() {
		return EMPTY_SEGMENT_ARRAY;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Segment nextAtom() {
		// Returns null at the last atom.
		return atomRank < changeSet.nbAtom - 1 ? changeSet.getAtomAt(atomRank + 1) : null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Segment previousAtom() {
		// Returns null at the first atom.
		return atomRank > 0 ? changeSet.getAtomAt(atomRank - 1) : null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Segment nextBrother() {
		return changeSet.atomAt(atomRank).nextBrother();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Segment previousBrother() {
		return changeSet.atomAt(atomRank).previousBrother();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBeginIndex(int newBeginIndex) {
		// Bounds are derived from the neighbouring segments, so they cannot be set directly.
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setChangeNature(ChangeNature newChangeNature) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setText(CharSequence newText) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("genBeginIndex:");
		sb.append(generatedBeginIndex());
		sb.append(" genEndIndex:");
		sb.append(generatedEndIndex());
		// KO flags generated bounds whose end precedes their begin.
		sb.append(generatedEndIndex() >= generatedBeginIndex() ? " OK" : " KO");
		sb.append("\n");
		sb.append("gen :");
		sb.append(generatedText());
		sb.append("\ntext:");
		// An index of -1 means the position is not known, so no text is read.
		if (beginIndex() == -1)
			sb.append("Unknown");
		else if (endIndex() == -1)
			sb.append("next BeginIndex =-1");
		else
			sb.append(getText());
		return enclosingTagName() + "(" + fromTagName() + ".." + toTagName()+ ")" +
			" [" + beginIndex() + ", " + endIndex() + "]" + sb.toString();
	}
}
