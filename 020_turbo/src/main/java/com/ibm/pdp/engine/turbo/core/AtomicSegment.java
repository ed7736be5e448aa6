package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.tree.internal.ITextNode;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.IntSequenceDifferencer;

/**
 * Atomic Segment (non container, without any tag)
 * 
 */
public abstract class AtomicSegment extends Segment {
	/** Segment level (of the container or text tag) */
	protected int level;
	/** Rank of this atom segment among the atoms of the change set */
	protected int rank;
	/** Begin index of this segment in the generated text */
	protected int beginIdx;
	/** Status of this segment among last UserChangeSet */
	protected int status;
	/** Detailed description of the differences between current text and its partition
	 */
	protected IDetailedChanges detailedChanges;
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Default constructor
	 */
	protected AtomicSegment() {
	}
	
	/**
	 * Constructor when creating the top segment
	 * @param userChangeSet segment's change set
	 */
	protected AtomicSegment(UserChangeSet userChangeSet) {
		super(userChangeSet);
		enclosing = userChangeSet.topSegment; // root segment
	}
	
	/**
	 * Constructor when incrementally adding a segment to a given parent
	 * @param parentSegment
	 */
	protected AtomicSegment(UserChangeSet userChangeSet, HierarchicSegment parentSegment) {
		super(userChangeSet, parentSegment);
		if (parentSegment != null) {
			// An atom sits one level below its container.
			level = parentSegment.generatedLevel() + 1;
			enclosing = parentSegment; // container
		} else {
			enclosing = userChangeSet.topSegment; // root segment
		}
	}
	
	/** {@inheritDoc} */
	public int generatedLevel() {
		return level;
	}

	/** {@inheritDoc} */
	public boolean isAtomic() {
		return true;
	}

	// contains no segment
	
	/** {@inheritDoc} */
	public int nbOfSons() {
		return 0;
	}
	
	/** {@inheritDoc} */
	public int nbOfTaggedSons() {
		return 0;
	}
	
	/** {@inheritDoc} */
	public Segment[] sons() {
		return null;
	}
	
	/** {@inheritDoc} */
	public String enclosingTagName() {
		IGeneratedTag parentTag = enclosingTag();
		return parentTag != null? parentTag.getName(): null;
	}
	
	/** {@inheritDoc} */
	public boolean isAncestorOf(Segment segment) {
		return false; // no descendant
	}
	
	/** {@inheritDoc} */
	public Segment firstAtom() {
		return this;
	}
	
	/** {@inheritDoc} */
	public Segment lastAtom() {
		return this;
	}
		
	/** {@inheritDoc} */
	public Segment previousAtom() {
		// Neighbours come from the change set's atom list by rank, and are null at either end.
		return rank > 0? changeSet.getAtomAt(rank - 1): null;
	}

	/** {@inheritDoc} */
	public Segment nextAtom() {
		return rank < changeSet.nbAtom-1? changeSet.getAtomAt(rank + 1): null;
	}

	/** {@inheritDoc} */
	public boolean isSyntactic() {
		return false;
	}
	
	/** {@inheritDoc} */
	public int minRank() {
		return rank;
	}

	/** {@inheritDoc} */
	public int maxRank() {
		return rank;
	}
	
	/** {@inheritDoc} */
	public int beginIndex() {
		return changeSet.beginIndex(this);
	}

	/** {@inheritDoc} */
	public int endIndex() {
		return changeSet.endIndex(this);
	}
	
	/** {@inheritDoc} */
	public void setBeginIndex(int newBeginIndex) {
		changeSet.changeBeginIndex(this, newBeginIndex);
	}
	
	/** {@inheritDoc} */
	public int length() {
		return changeSet.length(this);
	}
	
	/** {@inheritDoc} */
	public void setText(CharSequence newText) {
		changeSet.replaceText(this, newText);
	}
	
	/** {@inheritDoc} */
	public ChangeNature getChangeNature() {
		detailedChanges(); // compute potential changes
		return changeNatureFromStatus(status);
	}

	/** {@inheritDoc} */
	public ChangeNature getSubtreesChangeNature() {
		return ChangeNature.Unchanged;
	}

	/** {@inheritDoc} */
	public ChangeNature getTreeChangeNature() {
		return getChangeNature();
	}

	/** {@inheritDoc} */
	protected int getSegmentStatus() {
		return status;
	}
	
	/**
	 * Set this segment status
	 * @param segmentStatus
	 */
	protected void setSegmentStatus(int segmentStatus) {
		// synchronize all tags with this segment
		touchSyntacticSegments(segmentStatus);
		// Clearing forces detailedChanges() to recompute against the new status.
		detailedChanges = null; // recompute details since change
		if (node != null && isPart()) {
			((ITextNode)node).setLabel(null);
		}
		status = segmentStatus;
	}
	
	protected abstract void touchSyntacticSegments(int newSegmentStatus);
	
	/** {@inheritDoc} */
	protected int getSubtreesStatus() {
		return 0;
	}

	/** {@inheritDoc} */
	protected int getTreeStatus() {
		return status;
	}

	/** {@inheritDoc} */
	public void setChangeNature(ChangeNature newNature) {
		int newChangeLevel = newNature.changeLevel();
		// Maps the stored status to a change level: 0 to 2 map to themselves, 6 maps to 3, and 3
		// to 5 map to 2.
		int oldChangeLevel = status <= 2? status: (status == 6? 3: 2);
		if (newChangeLevel != oldChangeLevel) {
			// declare the new change level of this text interval
			changeSet.declareNewChangeLevel(beginIndex(), endIndex(), newChangeLevel);
		}
		// The enum ordinal is stored as the status, so ChangeNature order must match the status
		// codes.
		changeStatus(newNature.ordinal());
	}
	
	/**
	 * Touch this segment (change its status)
	 */
	protected boolean touch(boolean dirty) {
		return changeStatus(dirty? 6: 0);
	}
	
	/**
	 * Change this segment status
	 * @param newStatus
	 */
	protected boolean changeStatus(int newStatus) {
		int oldStatus = status;

		// Returning early keeps ancestors from counting the same transition twice.
		if (oldStatus == newStatus) {
			return false;
		}

		// The status is set before ancestors are told, so they see the transition from the old
		// status to the new one.
		setSegmentStatus(newStatus);

		updateAncestorsStatus(oldStatus, newStatus);
		return true;
	}
	
	/** {@inheritDoc} */
	protected void updateAncestorsStatus(int oldSegmentStatus, int newSegmentStatus) {
		if (parent == null) {
			changeSet.updateRootSegmentStatus(oldSegmentStatus, newSegmentStatus);
		} else
		if (isPart()) {
			// Parts report to their parent through the part counters, other atoms through the
			// subtree counters.
			parent.updatePartStatus(oldSegmentStatus, newSegmentStatus);
		} else {
			parent.updateSubtreeStatus(oldSegmentStatus, newSegmentStatus);
		}
	}
	
	/**
	 * Returns the difference partition between current text and its original
	 */
	public IDetailedChanges detailedChanges() {
		// May still return null: only status 2 can build details, and every changeStatus call
		// clears them.
		if (detailedChanges == null) {
			computeDetailedChanges();
		}
		return detailedChanges;
	}
	
	/** {@inheritDoc} */
	public void setDetailedChanges(IDetailedChanges newDetails) {
		detailedChanges = newDetails;
	}

	protected void computeDetailedChanges() {
		// Only status 2 is analysed here. Each outcome either changes the status or stores
		// details.
		if (status != 2) {
			return;
		}

		// statically compute atomic changes
		ITextPartition modified = changeSet.partition.subTextPartition(beginIndex(), endIndex());
		ITextPartition reference = changeSet.generatedPartition.subTextPartition(generatedBeginIndex(), generatedEndIndex());
		int modifiedwordCount = modified.getWordsCount();
		int referenceWordCount = reference.getWordsCount();
		
		// Word-empty cases skip the diff. With no words on either side, equal text gives 0 and
		// differing text gives 1.
		if (modifiedwordCount == 0) {
			if (referenceWordCount == 0) {
				if (Strings.sameCharSequences(modified.getText(), reference.getText())) {
					changeStatus(0);				
				} else {
					changeStatus(1);						
				}
			} else {
				// Words only in the generated text give status 3.
				changeStatus(3);
			}
			return; 
		} else
		if (referenceWordCount == 0) {
			// Words only in the current text give status 4.
			changeStatus(4);
			return; 
		}
		// Reference comes first, matching the getReference/getModified accessors of the cursor.
		IntSequenceDifferencer wordsDifferencer = Ints.newIntSequenceDifferencer(reference.getWords(), modified.getWords());

		int nbDifferences = 0;
		int nbRemovedWords = 0;
		int nbAddedWords = 0;
		for (DiffCursor wordDiff = wordsDifferencer.newDiffCursor(); wordDiff.searchNextDifference();) {
			nbRemovedWords += wordDiff.getReferenceEndIndex() - wordDiff.getReferenceBeginIndex();
			nbAddedWords += wordDiff.getModifiedEndIndex() - wordDiff.getModifiedBeginIndex();
			nbDifferences++;
		}

		// Same words on both sides: status 0 if the text is identical, 1 if only the characters
		// between words differ.
		if (nbDifferences == 0) {
			if (Strings.sameCharSequences(modified.getText(), reference.getText())) {
				changeStatus(0);				
			} else {
				changeStatus(1);						
			}
			return; 
		} else
		if (isReplacement(referenceWordCount, nbRemovedWords, nbAddedWords, nbDifferences)) {
			changeStatus(5);
		} else {
			// maxValue is the largest text length or difference count passed on for the details.
			int maxValue = Math.max(Math.max(modified.getTextLength(), reference.getTextLength()), nbDifferences);
			// A new cursor is needed because the counting loop consumed the first one.
			detailedChanges = buildDetailedChanges(modified, reference, nbDifferences, maxValue, wordsDifferencer.newDiffCursor()); 
		}
	}
	/** {@inheritDoc}
	 * @return true when a restoration has been done
	 */
	public boolean restoreGeneratedText() {
		if (status == 0) {
			return false;
		}
		if (!changeSet.restoreGeneratedText(this)) {
			return false;
		}
		return true;
	}
	
	/** {@inheritDoc} */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("genBeginIndex:");
		sb.append(generatedBeginIndex());
		sb.append("  BeginIndex:");
		sb.append(beginIndex());
		sb.append("\n");
		sb.append("gen :");	
		sb.append(generatedText());
		sb.append("\ntext:");
		// -1 stands for an unknown position, so the text is not read.
		if (beginIndex() == -1) {
			sb.append("Unknown");
		} else
		if (endIndex() == -1) {
			sb.append("next BeginIndex =-1");
		} else {
			sb.append(getText());
		}
		return sb.toString();
	}
}
