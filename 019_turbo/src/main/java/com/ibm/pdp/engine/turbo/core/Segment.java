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
 * A Segment designates a generated text (and its tree representation) that is given by a pair of indices.
 */
public abstract class Segment {

	/** Change set this Segment belongs to. */
	protected UserChangeSet changeSet;

	/** Tree parent of this segment (or null if this segment is the root). */
	protected Segment parent;

	/**
	 * First ancestor of this segment (included) that was associated to an enclosing statement.<br/>
	 * Only meaningful for "syntactic" segments.
	 */
	protected Segment enclosing;

	/** Associated syntax node (or null if this segment no longer represents a syntax node). */
	protected ITextNode node;

	/** Only consider segment status during bit masking */
	protected static final int SEGMENT_STATUS_MASK = 0x7;

	/** Possible change natures, in the order of their enum declaration */
	protected static final ChangeNature[] natures = ChangeNature.values();

	/** Segment is known as unchanged */
	protected static final int UNCHANGED = 0;

	/** Segment is reformatted (only blanks are affected) */
	protected static final int REFORMATED = 1;

	/** Segment is modified */
	protected static final int MODIFIED = 2;

	/** Segment is deleted, i.e. exists in initial render but not in current render */
	protected static final int DELETED = 3;

	/** Segment is inserted, i.e. does not exist in initial render but exists in current render */
	protected static final int INSERTED = 4;

	/** Segment is replaced */
	protected static final int REPLACED = 5;

	/** Segment is dirty, i.e. actual change nature is potentially different */
	protected static final int DIRTY = 6;

	/** Empty array of Segments */
	protected static final Segment[] EMPTY_SEGMENT_ARRAY = new Segment[0];

	/**
	 * Array of difference natures for conversion from (more compact) numeric constants to enum constants.
	 */
	protected static final DifferenceNature[] differenceNaturesFromDifference = DifferenceNature.values();

	/**
	 * Array of change natures when a difference nature is known
	 */
	protected static final ChangeNature[] naturesFromDifference = { ChangeNature.Reformated, ChangeNature.Inserted,
			ChangeNature.Deleted, ChangeNature.Replaced };

	/**
	 * Array of text statuses when a difference nature is known
	 */
	protected static final TextStatus[] textStatusFromDifference = { TextStatus.Reformated, TextStatus.Inserted,
			TextStatus.Deleted, TextStatus.Modified };

	/**
	 * Special constructor for top segment.
	 */
	protected Segment() {
	}

	/**
	 * Builds a <code>Segment</code> belonging to the given change set.
	 * 
	 * @param changeSet Change set the segment belongs to
	 */
	protected Segment(UserChangeSet changeSet) {
		this.changeSet = changeSet;
	}

	/**
	 * Constructor for any segment except the top one.
	 * 
	 * @param changeSet Change set the tree belongs to
	 * @param parent Father of this segment
	 */
	protected Segment(UserChangeSet changeSet, Segment parent) {
		this.changeSet = changeSet;
		this.parent = parent;
	}

	/**
	 * Returns change set this tree belongs to.
	 * 
	 * @return change set the tree belongs to
	 */
	public UserChangeSet getChangeSet() {
		return changeSet;
	}

	/**
	 * Returns tag properties of this Segment.
	 * 
	 * @return tag properties
	 */
	public abstract TagProperties getTagProperties();

	/**
	 * Returns generated level of segment, i.e. level of associated syntax node in generated file.
	 * 
	 * @return generated level
	 */
	public abstract int generatedLevel();

	//
	// Navigation methods in the syntax tree.
	//
	/**
	 * Returns father of this Segment.
	 * 
	 * @return father of this tree
	 */
	public Segment parent() {
		return parent;
	}

	/**
	 * Returns first ancestor which is the root of a tree.
	 * 
	 * @return root of the tree this Segment belongs to
	 */
	public Segment root() {
		// Walks parent links to the top. Unlike top(), this does not consult the change set.
		Segment aRoot = this;
		Segment p = parent;
		while (p != null) {
			aRoot = p;
			p = p.parent;
		}
		return aRoot;
	}

	/**
	 * Returns the top Segment of the change set.
	 * 
	 * @return top Segment
	 */
	public Segment top() {
		return changeSet.topSegment;
	}

	/**
	 * Returns <code>true</code> if this Segment is atomic.
	 * 
	 * @return <code>true</code> if this Segment is atomic
	 */
	public abstract boolean isAtomic();

	/**
	 * Returns <code>true</code> if this Segment represents a tagged node.
	 * 
	 * @return <code>true</code> if this Segment represents a tagged node
	 */
	public abstract boolean isTagged();

	/**
	 * Returns <code>true</code> if this Segment represents only a part of a corresponding tree.
	 * 
	 * @return <code>true</code> if this Segment represents only a part of a corresponding tree
	 */
	public abstract boolean isPart();

	/**
	 * Returns <code>true</code> if this Segment is the first part of a split Segment.
	 * 
	 * @return <code>true</code> if this Segment represents the first part of a corresponding tree
	 */
	public abstract boolean isFirstPart();

	/**
	 * Returns <code>true</code> if this Segment represents a middle part of a split Segment.
	 * 
	 * @return <code>true</code> if this Segment represents the middle part of a corresponding tree
	 */
	public abstract boolean isMiddlePart();

	/**
	 * Returns <code>true</code> if this Segment is the last part of a split Segment.
	 * 
	 * @return <code>true</code> if this Segment represents the last part of a corresponding tree
	 */
	public abstract boolean isLastPart();

	/**
	 * Returns the entity associated to the enclosing tag.
	 * 
	 * @return entity associated to the enclosing tag
	 */
	public abstract IGeneratedTag enclosingTag();

	/**
	 * Returns the beginning tag of this Segment.
	 * 
	 * @return beginning tag
	 */
	public abstract IGeneratedTag fromTag();

	/**
	 * Returns the end tag of this Segment.
	 * 
	 * @return end tag
	 */
	public abstract IGeneratedTag toTag();

	/**
	 * Returns the tag name of the beginning tag.
	 * 
	 * @return tag name of the beginning tag
	 */
	public abstract String fromTagName();

	/**
	 * Returns the tag name of the end tag.
	 * 
	 * @return tag name of the end tag
	 */
	public abstract String toTagName();

	/**
	 * Returns the tag name of the enclosing tag.
	 * 
	 * @return tag name of the enclosing tag
	 */
	public abstract String enclosingTagName();

	/**
	 * Returns the number of sons of this Segment.
	 * 
	 * @return the number of sons of this Segment
	 */
	public abstract int nbOfSons();

	/**
	 * Returns the number of tagged sons of this Segment.
	 * 
	 * @return the number of tagged sons of this Segment
	 */
	public abstract int nbOfTaggedSons();

	/**
	 * Returns sons of this Segment.
	 * 
	 * @return sons of this Segment
	 */
	public abstract Segment[] sons();

	/**
	 * Returns <code>true</code> if this Segment represents an ancestor of the given one.
	 * 
	 * @param descendant Segment to test
	 * @return <code>true</code> if this Segment is an ancestor of the given one
	 */
	public abstract boolean isAncestorOf(Segment descendant);

	/**
	 * Returns youngest common ancestor of the two given Segments.
	 * 
	 * @param segment1 First descendant
	 * @param segment2 Second descendant
	 * @return youngest common ancestor
	 */
	public static Segment commonAncestorOf(Segment segment1, Segment segment2) {
		Segment son1 = segment1;
		Segment son2 = segment2;
		// Bring both segments to the same level first
		int diff = son2.generatedLevel() - son1.generatedLevel();
		if (diff > 0) {
			// do/while is correct here because diff is known to be nonzero on entry.
			do {
				son2 = son2.parent();
			} while (--diff != 0);
		} else if (diff < 0) {
			do {
				son1 = son1.parent();
			} while (++diff != 0);
		}
		// Compares by identity. Two segments at the same level in unrelated trees climb until both
		// are null, and null is returned.
		while (son1 != son2) {
			son1 = son1.parent();
			son2 = son2.parent();
		}
		return son1;
	}

	/**
	 * Returns previous brother of this Segment.
	 * 
	 * @return previous brother
	 */
	public abstract Segment previousBrother();

	/**
	 * Returns next brother of this Segment.
	 * 
	 * @return next brother
	 */
	public abstract Segment nextBrother();

	/**
	 * Returns previous atomic Segment in the whole tree.
	 * 
	 * @return previous atom
	 */
	public abstract Segment previousAtom();

	/**
	 * Returns next atomic Segment in the whole tree.
	 * 
	 * @return next atom
	 */
	public abstract Segment nextAtom();

	/**
	 * Returns first atomic Segment of this subtree.
	 * 
	 * @return first atom
	 */
	public abstract Segment firstAtom();

	/**
	 * Returns last atomic Segment of this subtree.
	 * 
	 * @return last atom
	 */
	public abstract Segment lastAtom();

	//
	// Segment properties
	//

	/**
	 * Returns <code>true</code> if this Segment represents a tree in the syntax tree.
	 * 
	 * @return <code>true</code> if this Segment represents a tree in the syntax tree
	 */
	public abstract boolean isSyntactic();

	/**
	 * Returns <code>true</code> if this Segment is the top one.
	 * 
	 * @return <code>true</code> if this Segment is the top one
	 */
	public abstract boolean isTop();

	/**
	 * Returns <code>true</code> if this Segment is a leaf.
	 * 
	 * @return <code>true</code> if this Segment is a leaf
	 */
	public abstract boolean isLeaf();

	//
	// Segment enclosing positions and texts in the generated file
	//
	/**
	 * Returns Segment of nearest enclosing syntax node.
	 * 
	 * @return Segment of enclosing syntax node
	 */
	public abstract Segment enclosingSegment();

	public abstract Segment[] subSegments();

	/**
	 * Returns whether one of the sub-segments is dirty.
	 * 
	 * @return whether one of the sub-segments is dirty
	 */
	protected abstract boolean dirtySubSegments();

	/** Marks sub-segments as dirty. */
	protected abstract void touchSubSegments();

	/**
	 * Returns smallest leaf rank of the subtree.
	 * 
	 * @return smallest leaf rank of subtree
	 */
	public abstract int minRank();

	/**
	 * Returns biggest leaf rank of the subtree.
	 * 
	 * @return biggest leaf rank of subtree
	 */
	public abstract int maxRank();

	/**
	 * Returns begin index in <b>current compilation</b> of the textual representation of this Segment.
	 * 
	 * @return index of first character in text representation
	 */
	public abstract int beginIndex();

	/**
	 * Returns end index in <b>current compilation</b> of the textual representation of this Segment.
	 * 
	 * @return index after the last character in text representation
	 */
	public abstract int endIndex();

	/**
	 * Sets the begin index of this segment to the specified index.
	 * 
	 * @param beginIndex new begin index
	 */
	public abstract void setBeginIndex(int beginIndex);

	/**
	 * Returns length of <b>current compilation</b> of the textual representation of this Segment.
	 * 
	 * @return length in characters of textual representation
	 */
	public abstract int length();

	/**
	 * Returns <code>true</code> if textual representation of this Segment in <b>current compilation</b> is blank.
	 * 
	 * @return <code>true</code> if textual representation of this Segment (current compilation) is blank
	 */
	public boolean isBlank() {
		// Works on current-compilation indices. isGeneratedBlank checks the generated text
		// instead.
		return changeSet.blankInterval(beginIndex(), endIndex());
	}

	/**
	 * Returns text associated to this Segment in <b>current compilation</b>.
	 * 
	 * @return text of this Segment
	 */
	public CharSequence getText() {
		return changeSet.partition.getTextInterval(beginIndex(), endIndex());
	}

	/**
	 * Sets segment text in <b>current compilation</b> to the given one.
	 * 
	 * @param text text to set
	 */
	public abstract void setText(CharSequence text);

	/**
	 * Returns begin index in generated file of this Segment.
	 * 
	 * @return index of first character in generated text
	 */
	public abstract int generatedBeginIndex();

	/**
	 * Returns end index in generated file of this Segment.
	 * 
	 * @return index after the last character in generated text
	 */
	public abstract int generatedEndIndex();

	/**
	 * Returns length in generated file.
	 * 
	 * @return length of generated text
	 */
	public abstract int generatedLength();

	/**
	 * Returns <code>true</code> if generated text of this Segment is blank.
	 * 
	 * @return <code>true</code> if generated text of this Segment is blank
	 */
	public boolean isGeneratedBlank() {
		return changeSet.blankGeneratedInterval(generatedBeginIndex(), generatedEndIndex());
	}

	/**
	 * Returns text associated to this Segment in generated file.
	 * 
	 * @return generated text of this Segment
	 */
	public abstract CharSequence generatedText();

	//
	// Changes
	//
	/**
	 * Returns change nature of this Segment.
	 * 
	 * @return change nature of this Segment
	 */
	public abstract ChangeNature getChangeNature();

	/**
	 * Assigns given change nature to this Segment.
	 * 
	 * @param changeNature Change nature to assign to this Segment
	 */
	public abstract void setChangeNature(ChangeNature changeNature);

	//
	// Change information
	//
	/**
	 * Returns change nature of the subtrees.
	 * 
	 * @return subtree's change nature
	 */
	public abstract ChangeNature getSubtreesChangeNature();

	/**
	 * Returns change nature of the tree.
	 * 
	 * @return tree's change nature
	 */
	public abstract ChangeNature getTreeChangeNature();

	/**
	 * Returns segment status.
	 * 
	 * @return segment status
	 */
	protected abstract int getSegmentStatus();

	/**
	 * Returns tree status.
	 * 
	 * @return tree status
	 */
	protected abstract int getTreeStatus();

	/**
	 * Updates subtree status of this segment; does nothing by default.
	 * 
	 * @param oldStatus old status
	 * @param newStatus new status
	 */
	protected void updateSubtreeStatus(int oldStatus, int newStatus) {
	}

	/**
	 * Updates part status of this segment; does nothing by default.
	 * 
	 * @param oldStatus old status
	 * @param newStatus new status
	 */
	protected void updatePartStatus(int oldStatus, int newStatus) {
	}

	/**
	 * Maps a status to its change level: every status from MODIFIED upward, except DIRTY, counts as MODIFIED.
	 * 
	 * @param status status to map
	 * @return change level of the given status
	 */
	protected static int changeLevel(int status) {
		// For example, REPLACED (5) and INSERTED (4) give 2, REFORMATED (1) gives 1, and DIRTY (6)
		// stays 6.
		return status >= MODIFIED && status != DIRTY ? MODIFIED : status;
	}

	/**
	 * Maps status to change nature.
	 * 
	 * @param status status to map
	 * @return the corresponding change nature
	 */
	protected static ChangeNature changeNatureFromStatus(int status) {
		// status indexes ChangeNature.values() directly. The numeric constants above must keep the
		// same order as the ChangeNature enum declaration, or statuses map to the wrong nature.
		return natures[status];
	}

	/**
	 * Maps difference integer to difference nature.
	 * 
	 * @param difference difference value as an integer
	 * @return difference nature as a Difference enumeration value
	 */
	public static DifferenceNature differenceNatureFromDifference(int difference) {
		// difference is a raw ordinal of DifferenceNature. A value outside the enum's range throws
		// ArrayIndexOutOfBoundsException.
		return differenceNaturesFromDifference[difference];
	}

	/**
	 * Maps difference integer to change nature.
	 * 
	 * @param difference difference value as an integer
	 * @return change nature as a ChangeNature enumeration value
	 */
	public static ChangeNature changeNatureFromDifference(int difference) {
		// This table and textStatusFromDifference are parallel, with the same index meaning the
		// same difference kind. Both have four entries, so difference must be 0 to 3.
		return naturesFromDifference[difference];
	}

	/**
	 * Maps difference integer to text status.
	 * 
	 * @param difference difference value as an integer
	 * @return text status as a TextStatus enumeration value
	 */
	public static TextStatus textStatusFromDifference(int difference) {
		return textStatusFromDifference[difference];
	}

	/**
	 * Returns the highest ancestor reached through a chain of ancestors having a global change, or this segment if
	 * its parent has none.
	 * 
	 * @return highest superseding segment
	 */
	public Segment supersedingSegment() {
		Segment current = this;
		Segment seg = current.parent;
		// Stops at the first ancestor whose change is not global. Global ancestors above such a
		// gap are never reached.
		while ((seg != null) && seg.getChangeNature().isGlobalChange()) {
			current = seg;
			seg = current.parent;
		}
		return current;
	}

	/**
	 * Restores generated text of this Segment.
	 * 
	 * @return <code>true</code> if text is successfully restored, and <code>false</code> otherwise
	 */
	public abstract boolean restoreGeneratedText();

	/**
	 * Returns syntax node associated to this Segment.
	 * 
	 * @return text node associated to this Segment
	 */
	public ITextNode getTextNode() {
		return node;
	}

	/**
	 * Assigns associated text node to this Segment.
	 * 
	 * @param node Text node to set
	 */
	public void setTextNode(ITextNode node) {
		this.node = node;
	}

	///
	/// Detailed changes
	///
	/**
	 * Returns detailed changes related to this Segment.
	 * 
	 * @return Detailed changes related to this Segment
	 */
	public abstract IDetailedChanges detailedChanges();

	/**
	 * Assigns given detailed changes to this Segment.
	 * 
	 * @param details Detailed changes to assign to this Segment
	 */
	public abstract void setDetailedChanges(IDetailedChanges details);

	/**
	 * Tells whether the differences should be saved as one single replacement.
	 * 
	 * @param initialCount Initial number of words
	 * @param nbRemoved Number of removed words
	 * @param nbAdded Number of added words
	 * @param nbDifferences Number of differences
	 * @return always <code>false</code>
	 */
	protected static boolean isReplacement(int initialCount, int nbRemoved, int nbAdded, int nbDifferences) {
		return false;
	}

	/**
	 * Builds a detailed changes structure from the differences enumerated by a difference cursor.
	 * 
	 * @param textPartition Text partition containing modification
	 * @param referenceTextPartition Reference text partition
	 * @param totalDifferences Number of differences
	 * @param totalWordLength Greatest index value to store
	 * @param differences Difference cursor that enumerates the differences
	 * @return Detailed changes built from the differences
	 */
	protected static IDetailedChanges buildDetailedChanges(ITextPartition textPartition,
			ITextPartition referenceTextPartition, int totalDifferences, int totalWordLength, DiffCursor differences) {
		// The storage width is picked from totalWordLength. Every converted index must therefore
		// be at most that value, and the cursor must yield no more than totalDifferences
		// differences, since index counts up from 0.
		IDetailedChanges details = newDetailedChanges(totalDifferences, totalWordLength);
		int index = 0;
		while (differences.searchNextDifference()) {
			details.setDifferenceNature(index, differences.getDifferenceNature());
			// Word indices are converted to text indices
			details.setReferenceBeginIndex(index, referenceTextPartition
					.wordEndIndex(differences.getReferenceBeginIndex() - 1));
			details.setReferenceEndIndex(index, referenceTextPartition.wordBeginIndex(differences.getReferenceEndIndex()));
			details.setModifiedBeginIndex(index, textPartition
					.wordEndIndex(differences.getModifiedBeginIndex() - 1));
			details.setModifiedEndIndex(index, textPartition.wordBeginIndex(differences.getModifiedEndIndex()));
			index++;
		}
		return details;
	}

	/**
	 * Builds an empty detailed changes structure, choosing the most compact storage for the given number of
	 * differences and greatest value.
	 * 
	 * @param nbDifference Number of differences
	 * @param totalWordLength Greatest index value to store
	 * @return Detailed changes structure able to hold the differences
	 */
	protected static IDetailedChanges newDetailedChanges(int nbDifference, int totalWordLength) {
		// The checks go from most to least compact, and their order matters. One difference with
		// greatest value 100 gets DetailedChangeBits7. Two differences with greatest value 10 miss
		// the 0x8 test and fall to DetailedChangesBits4. Three differences with greatest value 200
		// get DetailedChangesBits8.
		if (nbDifference == 1) {
			if (totalWordLength < 0x10000) {
				if (totalWordLength < 0x80) {
					return new DetailedChangeBits7();
				} else {
					return new DetailedChangeBits16();
				}
			} else {
				return new DetailedChangeBits32();
			}
		} else if (nbDifference == 2 && totalWordLength < 0x8) {
			return new DetailedChanges2Bits3();
		} else if (nbDifference == 3 && totalWordLength < 0x4) {
			return new DetailedChanges3Bits2();
		} else if (totalWordLength < 0x100) { // 8 bits
			if (totalWordLength < 0x10) { // 4 bits
				return new DetailedChangesBits4(nbDifference);
			} else {
				return new DetailedChangesBits8(nbDifference);
			}
		} else if (totalWordLength < 0x10000) {
			return new DetailedChangesBits16(nbDifference);
		} else {
			return new DetailedChangesBits32(nbDifference);
		}
	}

	/**
	 * Detailed difference rank associated to an index.
	 * 
	 * @param index Index in the modified text
	 * @return detailed difference rank
	 */
	public int detailDiffRankAtIndex(int index) {
		IDetailedChanges details = detailedChanges();
		// -1 here cannot be told apart from ~0, which is a miss before the first difference.
		if (details == null) {
			return -1;
		}
		// Dichotomic search
		index -= beginIndex();
		int min = 0;
		// max is exclusive. The search covers ranks [0, getNbOfDifferences()) and needs
		// differences sorted by ascending modified begin index.
		int max = details.getNbOfDifferences();
		while (min < max) {
			// Addition binds tighter than shift, so this is (min + max) >> 1. For example, min 2
			// and max 7 give pivot 4.
			int pivot = min + max >> 1;
			if (details.getModifiedBeginIndex(pivot) > index) {
				max = pivot;
			} else if (details.getModifiedEndIndex(pivot) >= index) {
				return pivot;
			} else {
				min = pivot + 1;
			}
		}
		// Not found: returns the complement of the insertion rank
		return ~ min;
	}

	/**
	 * Append details to stream.
	 * 
	 * @param details Detailed changes to serialize
	 * @param stream Stream receiving the detailed changes
	 */
	public static void appendDetails(IDetailedChanges details, Appendable stream) {
		int length = details.getNbOfDifferences();
		try {
			for (int i = 0; i < length; i++) {
				// A nature other than Insertion, Deletion or Replacement gets no prefix character.
				// Each entry looks like "+R[10,10] M[10,15]" followed by a newline.
				switch (details.getDifferenceNature(i)) {
				case Insertion:
					stream.append('+');
					break;
				case Deletion:
					stream.append('-');
					break;
				case Replacement:
					stream.append('*');
					break;
				}
				stream.append("R[").append(String.valueOf(details.getReferenceBeginIndex(i)));
				stream.append(',').append(String.valueOf(details.getReferenceEndIndex(i)));
				stream.append("] M[").append(String.valueOf(details.getModifiedBeginIndex(i)));
				stream.append(',').append(String.valueOf(details.getModifiedEndIndex(i))).append("]\n");
			}
		} catch (IOException e) {
			// The checked IOException is passed through Util.rethrow and the result is thrown. The
			// throw statement also tells the compiler that this path does not complete normally.
			throw Util.rethrow(e);
		}
	}
}
