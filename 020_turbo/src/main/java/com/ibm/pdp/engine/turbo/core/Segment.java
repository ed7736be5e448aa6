package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.properties.TagProperties;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.io.IOException;

/**
 * Abstract segment class.
 * <p>A segment is a node of the syntax tree with position 
 * and size information. 
 */

public abstract class Segment {

	/**
	 * A segment can access its enclosing change set.
	 */
	protected UserChangeSet changeSet;
	
	/**
	 * Parent and enclosing segments in the tree of segments.
	 */
	protected Segment parent, enclosing ;
	
	/**
	 * The text node associated to the segment.
	 */
	protected ITextNode node ;

	/**
	 * Mask of the segment status.
	 */
	protected final static int SEGMENT_STATUS_MASK = 7;

	/**
	 * Change status values.
	 */
	protected final static int
		UNCHANGED = 0, REFORMATED = 1, MODIFIED = 2,
		DELETED = 3, INSERTED = 4, REPLACED = 5, DIRTY = 6;

	/**
	 * Mapping from change status to change nature. 
	 */
	protected final static ChangeNature[] natures = ChangeNature.values() ;
	   
	/**
	 * The empty segment array is useful for leaf segments or leaf trees.
	 */
	protected final static Segment[] EMPTY_SEGMENT_ARRAY = new Segment[0];

	/**
	 * Conversion tables for difference natures,
	 * change nature and text status of difference functions.
	 * The integer index in the array is the difference value. 
	 */
	protected final static DifferenceNature[] differenceNaturesFromDifference =
		DifferenceNature.values();
	/**
	 * The array index is the difference value, so the order must stay 0 Reformated, 1 Inserted, 2
	 * Deleted, 3 Replaced. Reordering silently changes every mapping.
	 */
	protected final static ChangeNature[] naturesFromDifference = {
		ChangeNature.Reformated, ChangeNature.Inserted,
		ChangeNature.Deleted, ChangeNature.Replaced
	};
	/**
	 * This table uses the same index as naturesFromDifference, but value 3 maps to Modified rather
	 * than Replaced. A value outside 0..3 throws ArrayIndexOutOfBoundsException.
	 */
	protected final static TextStatus[] textStatusFromDifference = {
		TextStatus.Reformated, TextStatus.Inserted,
		TextStatus.Deleted, TextStatus.Modified
	};

	// Copyright.
	
	public final static String copyright =
		"Licensed Materials - Property of Sample Vendor\n5724-T07\n" +
		"(C) Copyright Sample Vendor 2010, 2013.   " +
		"All rights reserved.\nUS Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Sample Vendor." ;

	/**
	 * Protected constructor (void). The change set must be set later to finish the construction.
	 */
	protected Segment() {

		// changeSet stays null here. top(), isBlank(), getText() and isGeneratedBlank()
		// dereference it, so it must be set before any of them is called.
		super();

	}

	/**
	 * Protected constructor.
	 * 
	 * @param changeSet the enclosing user change set
	 */
	protected Segment(UserChangeSet changeSet) {

		super();

		this.changeSet = changeSet;

	}

	/**
	 * Protected constructor of sub-segment.
	 * 
	 * @param changeSet the enclosing user change set
	 * @param parent the parent segment
	 */
	protected Segment(UserChangeSet changeSet, Segment parent) {

		super();

		this.changeSet = changeSet;
		this.parent = parent;

	}

	/**
	 * Get the change set of the segment.
	 * 
	 * @return the change set
	 */
	public UserChangeSet getChangeSet() {

		return changeSet;

	}

	/**
	 * Get the tag properties of the segment. 
	 * 
	 * @return the tag properties of the segment
	 */
	public abstract TagProperties getTagProperties() ;

	/**
	 * The generated level is the level of the same segment in the generated tree.
	 * 
	 * @return the generated level.
	 */
	public abstract int generatedLevel();

	/**
	 * The parent segment.
	 * 
	 * @return parent of the segment
	 */
	public Segment parent() {

		return parent ;

	}

	/**
	 * The root of the segment.
	 * 
	 * @return root of the segment
	 */
	public Segment root() {

		// Climb the parent links up to the root segment.

		Segment segment = this, current = segment.parent;

		// A segment without a parent is its own root.
		while (current != null) {

			segment = current;
			current = segment.parent;

		}

		return segment;

	}

	/**
	 * Get top segment of the user change set.
	 * 
	 * @return top segment
	 */
	public Segment top() {

		// This is the top segment of the change set, which need not be the root reached through
		// the parent links.
		return changeSet.topSegment;

	}

	/**
	 * Is the segment atomic?
	 * 
	 * @return true if the segment is an atomic segment
	 */
	public abstract boolean isAtomic() ;

	/**
	 * Is the segment a tagged segment?
	 * 
	 * @return true if the segment is a tagged segment
	 */
	public abstract boolean isTagged() ;

	/**
	 * Is the segment a part of a tagged segment?
	 * 
	 * @return true if the segment is a part of a tagged segment
	 */
	public abstract boolean isPart() ;
	
	/**
	 * Is the segment the first part of a tagged segment?
	 * 
	 * @return true if the segment is the first part of a tagged segment
	 */
	public abstract boolean isFirstPart() ;

	/**
	 * Is the segment a middle part of a tagged segment?
	 * 
	 * @return true if the segment is a middle part of a tagged segment
	 */
	public abstract boolean isMiddlePart() ;

	/**
	 * Is the segment the last part of a tagged segment?
	 * 
	 * @return true if the segment is the last part of a tagged segment
	 */
	public abstract boolean isLastPart() ;

	/**
	 * Get the tag enclosing the segment.
	 * 
	 * @return the enclosing tag
	 */
	public abstract IGeneratedTag enclosingTag() ;

	/**
	 * Get the tag at which the segment begins.
	 * 
	 * @return the from tag of the segment
	 */
	public abstract IGeneratedTag fromTag() ;

	/**
	 * Get the tag at which the segment ends.
	 * 
	 * @return the to tag of the segment
	 */
	public abstract IGeneratedTag toTag() ;

	/**
	 * Get the name of the tag at which the segment begins.
	 * 
	 * @return the from tag name of the segment
	 */
	public abstract String fromTagName() ;

	/**
	 * Get the name of the tag at which the segment ends.
	 * 
	 * @return the to tag name of the segment
	 */
	public abstract String toTagName() ;

	/**
	 * Get the name of the tag enclosing the segment.
	 * 
	 * @return the name of enclosing tag
	 */
	public abstract String enclosingTagName();

	/**
	 * Compute the number of sons of the segment.
	 * 
	 * @return the number of son segments
	 */
	public abstract int nbOfSons();

	/**
	 * Compute the number of sons representing tagged segments.
	 * 
	 * @return the number of tagged son segments
	 */
	public abstract int nbOfTaggedSons();

	/**
	 * Compute the array of sons of the segment.
	 * 
	 * @see #subSegments()
	 * 
	 * @return the array of sons (can be empty)
	 */
	public abstract Segment[] sons();

	/**
	 * Is this segment the parent or an ancestor of the other segment?
	 * 
	 * @param other a segment to check
	 * 
	 * @return true if this segment is an ancestor of the other segment
	 */
	public abstract boolean isAncestorOf(Segment other);

	/**
	 * Find the common ancestor (parent or grand ... parent) of two segments.
	 * 
	 * @param segment1 first segment
	 * @param segment2 second segment
	 * 
	 * @return the common ancestor segment
	 */
	public static Segment commonAncestorOf(Segment segment1, Segment segment2) {

		// Both segments must sit in the same tree, and each parent must be exactly one generated
		// level above its son. The climb depends on both to meet.
		Segment ancestor1, ancestor2;

		// Adjust the levels of the two segment.

		int level1 = segment1.generatedLevel(), level2 = segment2.generatedLevel(), level = level2 - level1;

		// For example, at levels 2 and 5, level is 3, so segment2 climbs three parents to reach
		// level 2. The do-while loop is only entered with a non-zero level.
		if (level > 0) {

			ancestor1 = segment1;
			ancestor2 = segment2;

			do
				ancestor2 = ancestor2.parent();
			while (--level != 0);

		} else if (level < 0) {

			ancestor1 = segment1;
			ancestor2 = segment2;

			do
				ancestor1 = ancestor1.parent();
			while (++level != 0);

		} else {

			ancestor1 = segment1;
			ancestor2 = segment2;

		}

		// Once both are at the same level, climb them in step until they are the same node. Equal
		// segments return at once.
		while (ancestor1 != ancestor2) {

			ancestor1 = ancestor1.parent();
			ancestor2 = ancestor2.parent();

		}
		
		return ancestor1;

	}

	/**
	 * Get the previous brother of the segment.
	 * 
	 * @return null if the segment has no previous brother
	 */
	public abstract Segment previousBrother() ;

	/**
	 * Get the next brother of the segment.
	 * 
	 * @return null if the segment has no next brother
	 */
	public abstract Segment nextBrother() ;

	/**
	 * Get the previous atomic segment of this segment.
	 * 
	 * @return the previous atomic segment
	 */
	public abstract Segment previousAtom();

	/**
	 * Get the next atomic segment of this segment.
	 * 
	 * @return the next atomic segment
	 */
	public abstract Segment nextAtom() ;

	/**
	 * Get the first (leftmost) atomic segment of this segment.
	 * 
	 * @return the first atomic segment
	 */
	public abstract Segment firstAtom();

	/**
	 * Get the last (rightmost) atomic segment of this segment.
	 * 
	 * @return the last atomic segment
	 */
	public abstract Segment lastAtom() ;

	/**
	 * Is the segment a syntactic node of its parent?
	 * 
	 * @return true if the segment is a syntactic node
	 */
	public abstract boolean isSyntactic() ;

	/**
	 * Is the segment the top of the tree of segments? 
	 * 
	 * @return true if the segment is the top of the tree of segments
	 */
	public abstract boolean isTop() ;

	/**
	 * Is the segment a leaf segment of the syntax tree? 
	 * 
	 * @return true if the segment has no sons
	 */
	public abstract boolean isLeaf() ;

	/**
	 * Compute the array of sub-segments of the segment.
	 * 
	 * @see #sons()
	 * 
	 * @return the array of sub-segments (can be empty)
	 */
	public abstract Segment[] subSegments();

	/**
	 * Compute the enclosing segment of the segment.
	 * 
	 * @return the enclosing segment
	 */
	public abstract Segment enclosingSegment();

	/**
	 * Are the sub-segments of the segment dirty?
	 * 
	 * @return true if the sub-segments are dirty
	 */
	protected abstract boolean dirtySubSegments();

	/**
	 * Mark the sub-segments of the segment as touched.
	 */
	protected abstract void touchSubSegments();

	/**
	 * Get the first (min) rank of this segment in the segment tree.
	 * 
	 * @return the min rank of the segment
	 */
	public abstract int minRank();

	/**
	 * Get the last (max) rank of this segment in the segment tree.
	 * 
	 * @return the max rank of the segment
	 */
	public abstract int maxRank();

	/**
	 * Get the begin index of the segment, i.e. the index in the whole string
	 * of the segment's text.
	 * 
	 * @return the first index of the segment
	 */
	public abstract int beginIndex();

	/**
	 * Get the end index of the segment, i.e. the next index in the whole string
	 * after the segment's text.
	 * 
	 * @return after the last index of the segment
	 */
	public abstract int endIndex();
	
	/**
	 * Set the begin (first) index of the segment, i.e. the first index in the whole string
	 * of the segment's text.
	 * 
	 * @param beginIndex the first index of the segment
	 */
	public abstract void setBeginIndex(int beginIndex);

	/**
	 * The length of the segment.
	 * 
	 * @return the length of the segment
	 */
	public abstract int length();

	/**
	 * Is the segment text blank? 
	 * See {@link #getText()}.
	 * 
	 * @return true if the segment text is blank
	 */
	public boolean isBlank() {

		// Scan the partition between the segment limits.

		return changeSet.blankInterval(beginIndex(), endIndex());

	}

	/**
	 * Get CharSequence of text associated to the segment.
	 * This methods returns the actual text in the partition between begin and end indexes.
	 * See {@link #generatedText()}.
	 * 
	 * @return CharSequence of the segment text
	 */
	public CharSequence getText() {

		// The segment text is the partition text between the segment limits.

		return changeSet.partition.getTextInterval(beginIndex(), endIndex());

	}

	/**
	 * Set text of the segment.
	 * 
	 * @param text String or StringBuilder
	 */
	public abstract void setText(CharSequence text);

	/**
	 * Get the begin generated index, i.e. the index in the whole string
	 * of the segment's generated text.
	 * 
	 * @return the first generated index of the segment
	 */
	public abstract int generatedBeginIndex();

	/**
	 * Get the end generated index, i.e. the next index in the whole string
	 * after the segment's generated text.
	 * 
	 * @return after the last generated index of the segment
	 */
	public abstract int generatedEndIndex();
	
	/**
	 * The length of the segment generated text.
	 * 
	 * @return the length of the generated segment
	 */
	public abstract int generatedLength();

	/**
	 * Is the segment generated text blank? 
	 * See {@link #generatedText()}.
	 * 
	 * @return true if the segment generated text is blank
	 */
	public boolean isGeneratedBlank() {

		// Scan the generated text between the segment generated limits.

		return changeSet.blankGeneratedInterval(generatedBeginIndex(), generatedEndIndex());

	}

	/**
	 * The generated text associated to the segment.
	 * See {@link #getText()}.
	 * 
	 * @return the generated text of the segment
	 */
	public abstract CharSequence generatedText();

	/**
	 * Get the change nature of the segment.
	 * See {@link ChangeNature} for the list of possible natures.
	 * 
	 * @return the change nature of the segment
	 */
	public abstract ChangeNature getChangeNature();
	
	/**
	 * Set the change nature of the segment.
	 * 
	 * @param newChangeNature the nature of changes applied to the segment
	 */
	public abstract void setChangeNature(ChangeNature newChangeNature);
	
	/**
	 * Get the subtrees change nature of the segment, i.e. the summary of the
	 * change natures below this segment.
	 * 
	 * @return the change nature of the subtrees below this segment
	 */
	public abstract ChangeNature getSubtreesChangeNature();
	
	/**
	 * Get the tree change nature of the segment, i.e. the summary of the
	 * segment change nature and of its subtrees change natures.
	 * 
	 * @return the change nature of the subtree including the node itself
	 */
	public abstract ChangeNature getTreeChangeNature();

	/**
	 * Get the change status of the segment.
	 * 
	 * @return segment change status
	 */
	protected abstract int getSegmentStatus();

	/**
	 * Get the change status of the tree rooted at the segment.
	 * 
	 * @return tree change status
	 */
	protected abstract int getTreeStatus() ;

	/**
	 * Update the subtree status of the segment.
	 * 
	 * @param oldSegmentStatus old subtree status
	 * @param newSegmentStatus new subtree status
	 */
	protected void updateSubtreeStatus(int oldSegmentStatus, int newSegmentStatus) {

		// Nothing to do at the abstract level.

	}

	/**
	 * Update the part status of the segment.
	 * 
	 * @param oldPartStatus old segment part status
	 * @param newPartStatus new segment part status
	 */
	protected void updatePartStatus(int oldPartStatus, int newPartStatus) {

		// Nothing to do at the abstract level.

	}
	
	// Statuses from MODIFIED upward, except DIRTY, are reduced to MODIFIED.

	protected static int changeLevel(int changeStatus) {
		
		// For example, 0 stays 0, 1 stays 1, 3, 4 and 5 become 2, and 6 stays 6.
		return changeStatus < 2 || changeStatus == 6 ? changeStatus : 2;
	
	}

	/**
	 * The status is used as an ordinal of ChangeNature, so the enum order must follow
	 * UNCHANGED..DIRTY (0..6). A larger status throws ArrayIndexOutOfBoundsException.
	 */
	protected static ChangeNature changeNatureFromStatus(int status) {
		
		return natures[status];
		
	}

	/**
	 * Get the difference nature from the difference integer value,
	 * which is the ordinal of the difference nature.
	 * 
	 * @param difference difference value  
	 * @return the corresponding difference nature
	 * 
	 * @see #changeNatureFromDifference(int)
	 */
	public static DifferenceNature differenceNatureFromDifference(int difference) {
		
		// The difference must be a valid DifferenceNature ordinal, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		return differenceNaturesFromDifference[difference] ;
		
	}

	/**
	 * Get the change nature from the difference integer value.
	 * Values are 0: Reformated, 1: Inserted, 2: Deleted and 3: Replaced.
	 * 
	 * @param difference difference value (0, 1, 2 or 3)  
	 * @return the corresponding change nature
	 * 
	 * @see #differenceNatureFromDifference(int)
	 */
	public static ChangeNature changeNatureFromDifference(int difference) {
		
		return naturesFromDifference[difference] ;
		
	}

	/**
	 * Get the text status from the difference integer value.
	 * Values are 0: Reformated, 1: Inserted, 2: Deleted and 3: Modified.
	 * 
	 * @param difference difference value (0, 1, 2 or 3)  
	 * @return the corresponding text status
	 * 
	 * @see #changeNatureFromDifference(int)
	 */
	public static TextStatus textStatusFromDifference(int difference) {
		
		return textStatusFromDifference[difference] ;
		
	}

	/**
	 * Find the superseding segment, which may be the segment itself: the highest
	 * segment reached by climbing through ancestors whose change nature is a global change. 
	 * 
	 * @see ChangeNature#isGlobalChange()
	 * 
	 * @return the top superseding segment
	 */
	public Segment supersedingSegment() {
		
		// The segment's own nature is never tested. It is returned unchanged when it has no parent
		// or when its parent has no global change.
		Segment previous = this, current = parent;
		ChangeNature currentNature;

		// Stop at the root or at the first ancestor without global change.
		
		while (current != null) {
			currentNature = current.getChangeNature() ;
			if (!currentNature.isGlobalChange()) break ;
			previous = current;
			current = previous.parent;
		}

		return previous;
		
	}

	/**
	 * Restore the generated text of the segment.
	 * 
	 * @return true if the generated text has been restored
	 */
	public abstract boolean restoreGeneratedText();

	/**
	 * Get the node associated to the segment.
	 * 
	 * @return the node associated to the segment (can be null)
	 */
	public ITextNode getTextNode() {

		return node;

	}

	/**
	 * Set the node associated to the segment.
	 * 
	 * @param node the node associated to the segment
	 */
	public void setTextNode(ITextNode node) {

		this.node = node ;

	}

	// Difference positions at word level.

	/**
	 * Get the detailed nature and position of each change applied to the segment.
	 * 
	 * @see #setDetailedChanges(IDetailedChanges)
	 * 
	 * @return the detailed changes for the segment (can be null)
	 */
	public abstract IDetailedChanges detailedChanges() ;

	/**
	 * Set the detailed nature of each change applied to the segment.
	 * 
	 * @see #detailedChanges()
	 * 
	 * @param difference detailed changes at word level
	 */
	public abstract void setDetailedChanges(IDetailedChanges difference) ;

	// Some helpful methods to compute the detailed changes comparison.
	
	/**
	 * Are the differences characteristic of the replacement of an area
	 * by a similar area? Always false.
	 * 
	 * @param initialCount total number of lines
	 * @param beginRef begin of a deleted area
	 * @param beginScan begin of an inserted area
	 * @param nbDiff number of differences
	 * 
	 * @return false
	 */
	protected static boolean isReplacement(
		int initialCount, int beginRef, int beginScan,
		int nbDiff
	) {
		
		return false ;
		
	}
	
	/**
	 * The store is sized from initialCount, and each difference found by the cursor takes the next
	 * rank from 0. Cursor positions are widened to word limits: a begin becomes the end of the
	 * word before it, and an end becomes the begin of the word at that position.
	 */
	static protected IDetailedChanges buildDetailedChanges(
		ITextPartition partitionScan, ITextPartition partitionRef,
		int initialCount, int maxValue, DiffCursor cursor
	) {

		// Encode detailed differences using the cursor API.

		IDetailedChanges detailedChanges = newDetailedChanges(initialCount, maxValue) ;
		int index = 0 ;

		while (cursor.searchNextDifference()) {

			detailedChanges.setDifferenceNature(index, cursor.getDifferenceNature()) ;

			detailedChanges.setReferenceBeginIndex(
				index, partitionRef.wordEndIndex(cursor.getReferenceBeginIndex() - 1)
			);
			detailedChanges.setReferenceEndIndex(
				index, partitionRef.wordBeginIndex(cursor.getReferenceEndIndex())
			);
			detailedChanges.setModifiedBeginIndex(
				index, partitionScan.wordEndIndex(cursor.getModifiedBeginIndex() - 1)
			);
			detailedChanges.setModifiedEndIndex(
				index, partitionScan.wordBeginIndex(cursor.getModifiedEndIndex())
			);

			index++ ;

		}
		
		return detailedChanges;

	}

	/**
	 * Factory for detailed changes, choosing the implementation from the
	 * number of differences and the maximal index value.
	 * <p>One difference: {@link DetailedChangeBits7} below 128, {@link DetailedChangeBits16}
	 * below 65536, {@link DetailedChangeBits32} otherwise.
	 * Two differences with values below 8: {@link DetailedChanges2Bits3}.
	 * Three differences with values below 4: {@link DetailedChanges3Bits2}.
	 * Otherwise a bit field of 4, 8, 16 or 32 bits per value.
	 * 
	 * @param nbDifference number of differences to store.
	 * @param maxValue maximum value for any index
	 * 
	 * @return the IDetailedChanges object for the current size
	 */
	protected static IDetailedChanges newDetailedChanges(int nbDifference, int maxValue) {
		
		// All bounds are strict. One difference with maxValue 127 gives Bits7, and 128 gives
		// Bits16. Two differences with maxValue 7 give 2Bits3, but with 8 they fall through to
		// Bits4. Five differences with maxValue 300 give Bits16.
		if (nbDifference == 1) {
			if (maxValue < 65536) {
				if (maxValue < 128) return new DetailedChangeBits7();
				else return new DetailedChangeBits16() ;
			} else {
				return new DetailedChangeBits32() ;
			}
		} else if (nbDifference == 2 && maxValue < 8) {
			return new DetailedChanges2Bits3() ;
		} else if (nbDifference == 3 && maxValue < 4) {
			return new DetailedChanges3Bits2() ;
		}
		
		// Detailed differences are stored as a bit field
		// sized after the maximal value.

		if (maxValue < 256) {
			if (maxValue < 16) {
				return new DetailedChangesBits4(nbDifference) ;
			} else {
				return new DetailedChangesBits8(nbDifference) ;
			}
		} else if (maxValue < 65536) {
			return new DetailedChangesBits16(nbDifference) ;
		} else {
			return new DetailedChangesBits32(nbDifference) ;
		}
		
	}

	/**
	 * Compute the rank of the detailed difference containing the index
	 * in the segment, comparing with the modified begin and end indexes
	 * of the detailed changes.
	 * 
	 * @param index in the segment to test
	 * 
	 * @return rank of the difference containing the index, -1 if no detailed changes,
	 *         otherwise the complement (~) of the insertion rank
	 */
	public int detailDiffRankAtIndex(int index) {
		
		// No difference means no ability of indexation.
		
		IDetailedChanges detailedChanges = detailedChanges() ;
		
		// -1 is also ~0, the result for an index before the first difference, so callers cannot
		// tell the two cases apart.
		if (detailedChanges == null) return -1 ;
		
		// Translate index relatively to beginIndex.
		
		index -= beginIndex() ;

		// Binary search on the modified interval bounds.

		int min = 0, max = detailedChanges.getNbOfDifferences(), middle = (min + max) >> 1;
		
		while (min < max) {
			if (detailedChanges.getModifiedBeginIndex(middle) > index) {
				max = middle;
			} else if (detailedChanges.getModifiedEndIndex(middle) >= index) {
				// The end bound is inclusive: an index equal to the modified end index is
				// contained.
				return middle;
			} else {
				min = middle + 1 ;
			}
			// If nothing contains the index, min is its insertion rank and the result is ~min. For
			// example, insertion rank 2 returns -3.
			middle = (min + max) >> 1;
		}

		// Here, the index is not contained in any begin or end bound.

		return ~min;

	}

	/**
	 * Append detailed differences to an Appendable.
	 * 
	 * @param details differences to report as a string
	 * @param buffer output
	 */
	public static void appendDetails(IDetailedChanges details, Appendable buffer) {
	
		// Each difference gives one line, for example "+R[3,5] M[3,9]" followed by a newline.
		int nbDifference = details.getNbOfDifferences();
		
		try {

			for (int i = 0; i < nbDifference; i++) {

				switch (details.getDifferenceNature(i)) {
				case Insertion:
					buffer.append('+') ;
					break;
				case Deletion:
					buffer.append('-') ;
					break;
				case Replacement:
					buffer.append('*') ;
					break;
				// Any other nature is written without a prefix character.
				default:
					break;
				}

				buffer.append("R[").append(String.valueOf(details.getReferenceBeginIndex(i)));
				buffer.append(',').append(String.valueOf(details.getReferenceEndIndex(i)));
				buffer.append("] M[").append(String.valueOf(details.getModifiedBeginIndex(i)));
				buffer.append(',').append(String.valueOf(details.getModifiedEndIndex(i))).append("]\n");

			}

		} catch (IOException ioe) {
			
			// The IOException from the Appendable is passed to Util.rethrow and its result is
			// thrown, so no checked exception is declared.
			throw Util.rethrow(ioe);
			
		}
		
	}

}
