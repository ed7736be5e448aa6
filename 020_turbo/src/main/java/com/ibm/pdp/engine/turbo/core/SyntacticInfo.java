package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.containers.EditBuffer;
import com.ibm.pdp.util.containers.IntBuffer;
import com.ibm.pdp.util.iterators.FilterIterator;
import com.ibm.pdp.util.sort.AbstractRangeComparator;
import com.ibm.pdp.util.sort.RangeComparator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * This class contains the syntactic information of some text.
 *
 */
public class SyntacticInfo {

	/** The text analyzer. */
	protected ITextAnalyzer analyzer;
	
	/** The table of syntactic tags, indexed by name. */
	protected Map<String,SyntacticTag> tagByName;
	
	// dirty portions
	
	/** The index of all dirty portions. */
	protected int[] portions;

	/** The hole in dirty portions buffer. */
	protected int portionsHole;

	/** The portions length. */
	protected int portionsLength;

	/** The dirty portions indexes gap. */
	protected int idxGap;
	
	/** The dirty portions indexes gap rank. */
	protected int gapRank;
	
	// marks
	
	/** The marks. */
	protected SyntacticMark[] marks;
	
	/** The hole into marks buffer. */
	protected int marksHole;
	
	/** The number of marks. */
	protected int nbMarks;

	public static final String copyright = "(C) Copyright Example Corp. All rights reserved.";
		
	
	/**
	 * Create a syntactic information.
	 */
	public SyntacticInfo() {
		// Four slots hold two dirty portions as begin/end pairs.
		portions = new int[4];
		marks = new SyntacticMark[4];
	}
	
	/**
	 * Create a syntactic information.
	 * 
	 * @param textAnalyzer  the text analyzer
	 */
	public SyntacticInfo(ITextAnalyzer textAnalyzer) {
		// The no-argument constructor leaves the analyzer null until setTextAnalyzer. setText,
		// textChanged and newTextScanner all call it.
		this.analyzer = textAnalyzer;
		portions = new int[4];
		marks = new SyntacticMark[4];
	}
	
	/**
	 * Get the text analyzer.
	 * 
	 * @return  the text analyzer
	 */
	public ITextAnalyzer getTextAnalyzer() {
		return analyzer;
	}

	/**
	 * Change the text analyzer.
	 * New text analyzer may not accept previous tag names.
	 * 
	 * @param newAnalyzer  the text analyzer
	 */
	public void setTextAnalyzer(ITextAnalyzer newAnalyzer) {
		// Tags named under the previous analyzer stay in the table until setText or clearAll.
		this.analyzer = newAnalyzer;
	}
	
	/**
	 * Set the text.
	 * 
	 * @param newText  the text
	 */
	public void setText(CharSequence newText) {
		clearAll();
		// clearAll runs first because marks and dirty portions hold indexes into the previous
		// text.
		analyzer.setText(newText);
	}

	/**
	 * Notify an incremental change of the text.
	 * 
	 * @param index  the index of the change
	 * @param nbRemoved  the number of removed chars
	 * @param nbAdded  the number of added chars
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded) {
		// declare blank portion
		int shiftBeginIdx = index + nbRemoved;
		// The removed range is cleared in old coordinates before any shift, because shiftIndexes
		// only moves what lies at or after its end. Removing 3 chars at 10 and adding 5 clears
		// [10,13[ and then shifts from 13 by +2.
		declareBlankPortion(index, shiftBeginIdx);
		
		// shift marks and dirty portions
		shiftIndexes(shiftBeginIdx, nbAdded - nbRemoved);
		
		// propagate
		analyzer.textChanged(index, nbRemoved, nbAdded);
	}

	/**
	 * Shift indexes of marks and dirty portions.
	 * 
	 * @param index  the shifting begin index
	 * @param delta  the shifting delta
	 */
	protected void shiftIndexes(int index, int delta) {
		// shift dirty portions if necessary
		if (portionsLength > 0) {
			// The gap is moved to the first bound at or after index, so one increment of idxGap
			// shifts every later bound at once. With portions [2,5] and [8,10], index 6 and delta
			// 3 give rank ~2, and the portions then read [2,5] and [11,13]. With index 5 the rank
			// is 1, so the first end also moves and they read [2,8] and [11,13].
			int dirtyRank = dirtyRankFromIndex(index);
			if (dirtyRank >= 0) {
				// change gap rank
				moveDirtyGapRank(dirtyRank);
			} else {
				// change gap rank
				dirtyRank = ~dirtyRank;
				moveDirtyGapRank(dirtyRank);
			}
			// change index gap
			incrementIndexGap(delta);
		}
		// shift marks if necessary
		if (nbMarks > 0) {
			Interval markRanks = new Interval(0, nbMarks);
			// Every mark from markRanks.begin to the last one is shifted, so marks sitting exactly
			// at index move along with the changed text.
			marksTouching(markRanks, index);
			// forward one by one
			for (int markRank = markRanks.begin; markRank < nbMarks; markRank++) {
				incrementMarkIndex(markRank, delta);
			}
		}
	}
	
	/**
	 * Set the value and rank of index gap.
	 * 
	 * @param newDirtyGapRank  the new rank of the gap in dirty portions indexes
	 * @param newIdxGap  the new gap value
	 */
	protected void setIndexGap(int newDirtyGapRank, int newIdxGap) {
		// A zero gap, or a gap starting at portionsLength, covers no stored bound. Both are
		// normalized to gapRank = portionsLength and idxGap = 0, so every comparison against
		// gapRank sees a single empty form.
		if (newIdxGap == 0 || newDirtyGapRank == portionsLength) {
			gapRank = portionsLength;
			idxGap = 0;
		} else {
			gapRank = newDirtyGapRank;
			idxGap = newIdxGap;
		}
	}
	
	/**
	 * Change the index gap value.
	 * 
	 * @param increment  the value to add to actual gap
	 */
	protected void incrementIndexGap(int increment) {
		setIndexGap(gapRank, idxGap + increment);
	}
	
	/**
	 * Move the gap to given dirty rank, adding current gap to dirty index.
	 * 
	 * @param newDirtyGapRank  the new gap rank
	 */
	protected void moveDirtyGapRank(int newDirtyGapRank) {
		// Moving the gap keeps every dirtyIndex value unchanged. Ranks leaving the gap get idxGap
		// added to their stored value, and ranks entering it get it subtracted. With a gap of 5 at
		// rank 2 moved to rank 4, the stored bounds at ranks 2 and 3 grow by 5.
		int gap = idxGap;
		if (gap != 0) {
			int rank = gapRank;
			if (rank < newDirtyGapRank) {
				int bufferIdx;
				do {
					bufferIdx = IntBuffer.arrayIndex(portions, portionsHole, portionsLength, rank++);
					portions[bufferIdx] += gap;
				} while (rank < newDirtyGapRank);
			} else if (rank > newDirtyGapRank) {
				int bufferIdx;
				do {
					bufferIdx = IntBuffer.arrayIndex(portions, portionsHole, portionsLength, --rank);
					portions[bufferIdx] -= gap;
				} while (rank > newDirtyGapRank);
			}
		}
		gapRank = newDirtyGapRank;
	}
	
	/**
	 * Clear dirty portions indexes gap.
	 * Resets actual gap value to 0 and empties the gap.
	 */
	protected void clearIndexGap() {
		gapRank = portionsLength;
		idxGap = 0;
	}
	
	/**
	 * Scan all marks in order.
	 * 
	 * @return  an iterator on all marks, refreshed
	 */
	public Iterator<SyntacticMark> marks() {
		refreshMarks();
		if (nbMarks == 0) {
			return Iterators.emptyIterator();
		}
		return newMarksIter();
	}
	
	/**
	 * Create an iterator on all marks, refreshed.
	 * 
	 * @return  an iterator on all marks
	 */
	protected Iterator<SyntacticMark> newMarksIter() {
		return new MarksIter(this);
	}
	
	/**
	 * Scan marks in given range, in order.
	 * 
	 * @param beginIndex  the scan begin index
	 * @param endIndex  the scan end index
	 * 
	 * @return  an iterator on marks, refreshed
	 */
	public Iterator<SyntacticMark> marks(int beginIndex, int endIndex) {
		refreshMarks();
		if (nbMarks == 0) {
			return Iterators.emptyIterator();
		}
		Interval markRanks = new Interval(0, nbMarks);
		if (marksTouching(markRanks, beginIndex, endIndex) == 0) {
			return Iterators.emptyIterator();
		}
		return newMarksIter(markRanks.begin, markRanks.end);
	}
	
	/**
	 * Create an iterator on marks in [beginRank, endRank[.
	 * 
	 * @param beginRank  the begin rank of interval
	 * @param endRank  the end rank of interval
	 * 
	 * @return  the created iterator
	 */
	protected Iterator<SyntacticMark> newMarksIter(int beginRank, int endRank) {
		return new MarksIter(this, beginRank, endRank);
	}
	
	/**
	 * Test whether given mark is valid or not.
	 * 
	 * @param markRank  the mark rank
	 * 
	 * @return  true when valid mark
	 */
	protected boolean acceptMark(int markRank) {
		return markAt(markRank).isValid();
	}

	/**
	 * Get all tags, with no test of validity.
	 * 
	 * @return  the unfiltered tags
	 */
	public Iterator<SyntacticTag> unfilteredTags() {
		refreshMarks();
		if (tagByName == null) {
			return Iterators.emptyIterator();
		}
		Iterator<Map.Entry<String, SyntacticTag>> entries = tagByName.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<String, SyntacticTag> entry = entries.next();
			SyntacticTag tag = entry.getValue();
			// Tags that have lost both marks are removed from the name table before its values are
			// returned.
			if (tag.beginMark == null && tag.endMark == null) {
				entries.remove();
			}
		}
		return tagByName.values().iterator();
	}

	/**
	 * Scan all tags in order.
	 * Empty tags are implicitly filtered out.
	 * 
	 * @return  an iterator on all tags
	 */
	public Iterator<SyntacticTag> tags() {
		refreshMarks();
		if (nbMarks == 0) {
			return Iterators.emptyIterator();
		}
		return newTagsIter();
	}

	/**
	 * Scan all tags whose marks touch the range from beginIndex to endIndex,
	 * in the order given by the mark indexes.
	 * Empty tags and tags out of range are implicitly filtered out.
	 * 
	 * @param beginIndex  the iteration begin index
	 * @param endIndex  the iteration end index
	 * 
	 * @return  an iterator on all included tags
	 */
	public Iterator<SyntacticTag> includedTags(int beginIndex, int endIndex) {
		refreshMarks();
		if (nbMarks == 0) {
			return Iterators.emptyIterator();
		}
		Interval markRanks = new Interval(0, nbMarks);
		if (marksTouching(markRanks, beginIndex, endIndex) == 0) {
			return Iterators.emptyIterator();
		}
		return newTagsIter(markRanks.begin, markRanks.end);
	}
	
	/**
	 * Create an iterator on all tags.
	 * 
	 * @return  an iterator on all tags
	 */
	protected Iterator<SyntacticTag> newTagsIter() {
		return new TagsIter(this);
	}
	
	/**
	 * Create an iterator on tags whose marks are in [beginRank, endRank[.
	 * 
	 * @param beginRank  the begin rank of interval
	 * @param endRank  the end rank of interval
	 * 
	 * @return  the created iterator
	 */
	protected Iterator<SyntacticTag> newTagsIter(int beginRank, int endRank) {
		return new TagsIter(this, beginRank, endRank);
	}
	
	/**
	 * Scan all root tags in order.
	 * Empty tags are implicitly filtered out.
	 * 
	 * @return  an iterator on all root tags, refreshed
	 */
	public Iterator<SyntacticTag> rootTags() {
		refreshMarks();
		if (nbMarks == 0) {
			return Iterators.emptyIterator();
		}
		return newRootTagsIter();
	}

	/**
	 * Create an iterator on all root tags.
	 * 
	 * @return  an iterator on all root tags
	 */
	protected Iterator<SyntacticTag> newRootTagsIter() {
		return new SubTagsIter(this);
	}
	
	/**
	 * Scan all sub tags of parent in order.
	 * Empty tags are implicitly filtered out.
	 * 
	 * @param parent  the parent tag
	 * 
	 * @return  an iterator on all sub tags, refreshed
	 */
	public Iterator<SyntacticTag> subTags(SyntacticTag parent) {
		refreshMarks();
		// An invalid parent has no sub tags.
		if (!parent.isValid()) {
			return Iterators.emptyIterator();
		}
		Interval markRanks = new Interval(0, nbMarks);
		marksTouching(markRanks, parent.beginIndex(), parent.endIndex());
		int beginRank = markRanks.begin;
		// find parent begin mark
		int endRank = markRanks.end;
		// beginRank ends just after the parent's begin mark and endRank on its end mark, so the
		// window holds only the marks strictly between them. If either mark is missing, the window
		// becomes empty.
		while (beginRank < endRank && markAt(beginRank++) != parent.beginMark) {
			// search...
		}
		// find parent end mark
		while (endRank > beginRank && markAt(--endRank) != parent.endMark) {
			// search...
		}
		if (beginRank >= endRank) {
			return Iterators.emptyIterator();
		}
		return newSubTagsIter(beginRank, endRank);
	}
	
	/**
	 * Scan all tags whose marks touch the range from begin index to end index, in order.
	 * 
	 * @param beginIdx  the iteration begin index
	 * @param endIdx  the iteration end index
	 * 
	 * @return  an iterator on all sub tags, refreshed
	 */
	public Iterator<SyntacticTag> subTags(int beginIdx, int endIdx) {
		refreshMarks();
		Interval markRanks = new Interval(0, nbMarks);
		marksTouching(markRanks, beginIdx, endIdx);
		int beginRank = markRanks.begin;
		int endRank = markRanks.end;
		if (beginRank >= endRank) {
			return Iterators.emptyIterator();
		}
		return newSubTagsIter(beginRank, endRank);
	}
	
	/**
	 * Create an iterator on sub tags whose marks are in [beginRank, endRank[.
	 * 
	 * @return  an iterator on sub tags
	 */
	protected Iterator<SyntacticTag> newSubTagsIter(int beginRank, int endRank) {
		return new SubTagsIter(this, beginRank, endRank);
	}
	
	/**
	 * Search and get the first tag that includes given token.
	 * 
	 * @param beginIndex  the index of first token char
	 * @param endIndex  the index of last token char (excluded)
	 * 
	 * @return  the including tag, or null
	 */
	public SyntacticTag includingTag(int beginIndex, int endIndex) {
		refreshMarks();
		
		// find marks touching token
		Interval markRanks = new Interval(0, nbMarks);
		marksTouching(markRanks, beginIndex, endIndex);
		int beginRank = markRanks.begin;
		int endRank = markRanks.end;

		// restrict begin rank
		while (beginRank < endRank && getMarkIndex(beginRank) == beginIndex) {
			beginRank++;
		}

		// restrict end rank
		while (endRank > beginRank && getMarkIndex(endRank - 1) == endIndex) {
			endRank--;
		}

		// search including tag
		while (beginRank > 0 && endRank < nbMarks) {
			// there are more marks on the left
			SyntacticMark mark = markAt(beginRank - 1);
			// The search widens one rank on each side per step. It checks a begin mark on the left
			// whose peer is at or after endIndex, then an end mark on the right whose peer is at
			// or before beginIndex. It stops as soon as either side reaches the buffer bounds.
			if (mark instanceof SyntacticTagBegin) {
				// is left mark the begin mark of including tag?
				mark = mark.getPeer();
				if (mark != null && mark.index >= endIndex) {
					// yes ! right mark is the end mark
					return mark.toTag();
				}
			}
			
			mark = markAt(endRank);
			if (mark instanceof SyntacticTagEnd) {
				// is right mark the end mark of including tag?
				mark = mark.getPeer();
				if (mark != null && mark.index <= beginIndex) {
					// yes ! left mark is the begin mark
					return mark.toTag();
				}
			}
			
			beginRank--;
			endRank++;
		}

		// no including tag found...
		return null;
	}

	/**
	 * Search and get the first tag, except given tag, that includes given tag.
	 * 
	 * @param subTag  the tag to exclude
	 * 
	 * @return the including tag
	 */
	public SyntacticTag includingTag(SyntacticTag subTag) {
		refreshMarks();
		if (!subTag.isValid()) {
			return null;
		}
		
		int beginIndex = subTag.beginIndex();
		int endIndex = subTag.endIndex();
		
		// find marks touching token
		Interval markRanks = new Interval(0, nbMarks);
		int nbTouching = marksTouching(markRanks, beginIndex, endIndex);
		// The sub tag's own begin and end marks must both be among the touching marks.
		if (nbTouching < 2) {
			return null;
		}
		int beginRank = markRanks.begin;
		int endRank = markRanks.end;

		// restrict begin rank
		SyntacticMark tagBegin = subTag.beginMark;
		SyntacticMark mark = markAt(beginRank);
		// The window is narrowed until it starts on the sub tag's begin mark and ends just after
		// its end mark. Meeting a later index first, or a window shorter than two marks, means the
		// tag is not in order and null is returned.
		while (mark != tagBegin) {
			if (mark.index > beginIndex || endRank - beginRank < 2) {
				// sub tag not ordered or is alone...
				return null;
			}
			mark = markAt(++beginRank);
		}

		// restrict end rank
		SyntacticMark tagEnd = subTag.endMark;
		mark = markAt(endRank - 1);
		while (mark != tagEnd) {
			if (mark.index < endIndex || endRank - beginRank < 2) {
				// sub tag not ordered or is alone...
				return null;
			}
			mark = markAt(--endRank - 1);
		}

		// search including tag
		while (beginRank > 0 && endRank < nbMarks) {
			// there are more marks on the left
			mark = markAt(beginRank - 1);
			if (mark instanceof SyntacticTagBegin) {
				// is left mark the begin mark of including tag?
				mark = mark.getPeer();
				if (mark != null && mark.index >= endIndex) {
					// yes ! right mark is the end mark
					return mark.toTag();
				}
			}
			
			mark = markAt(endRank);
			if (mark instanceof SyntacticTagEnd) {
				// is right mark the end mark of including tag?
				mark = mark.getPeer();
				if (mark != null && mark.index <= beginIndex) {
					// yes ! left mark is the begin mark
					return mark.toTag();
				}
			}
			
			beginRank--;
			endRank++;
		}

		// no including tag found...
		return null;
	}

	/**
	 * Scan in addition order all problems.
	 * 
	 * @return  an iterator on all problems
	 */
	@SuppressWarnings("unchecked")
	public Iterator<IProblem> problems() {
		refreshMarks();
		// marks() refreshes as well and yields only marks that pass acceptMark. The filter keeps
		// problem begin marks, one per problem.
		// The accepted begin marks of problems are SyntacticProblemBegin, which is an IProblem.
		return (Iterator<IProblem>) (Iterator<?>) new FilterIterator<SyntacticMark>(marks()) {

			@Override
			protected boolean accept(SyntacticMark candidate) {
				if (candidate.isBeginMark() && candidate.isProblem()) {
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Scan in addition order all problems between begin and end indexes.
	 * 
	 * @param beginIndex  the scan begin index
	 * @param endIndex  the scan end index
	 * 
	 * @return  an iterator on all problems between indexes
	 */
	@SuppressWarnings("unchecked")
	public Iterator<IProblem> problems(int beginIndex, int endIndex) {
		refreshMarks();
		// The accepted begin marks of problems are SyntacticProblemBegin, which is an IProblem.
		return (Iterator<IProblem>) (Iterator<?>) new FilterIterator<SyntacticMark>(marks(beginIndex, endIndex)) {

			@Override
			protected boolean accept(SyntacticMark candidate) {
				if (candidate.isBeginMark() && candidate.isProblem()) {
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Get a tag from its name, even if invalid.
	 * For inner use.
	 * 
	 * @param syntacticTagName  the tag name
	 * 
	 * @return  the unfiltered named tag
	 */
	public SyntacticTag unfilteredTagFromName(String syntacticTagName) {
		refreshMarks();
		if (tagByName == null) {
			return null;
		}
		SyntacticTag tag = tagByName.get(syntacticTagName);
		if (tag == null) {
			return null;
		} else if (tag.beginMark == null && tag.endMark == null) {
			tagByName.remove(syntacticTagName);
			return null;
		}
		return tag;
	}
	
	/**
	 * Get a tag from its name.
	 * 
	 * @param syntacticTagName  the tag name
	 * 
	 * @return  the named tag
	 */
	public SyntacticTag tagFromName(String syntacticTagName) {
		refreshMarks();
		if (tagByName == null) {
			return null;
		}
		SyntacticTag tag = tagByName.get(syntacticTagName);
		return tag != null && tag.isValid() ? tag : null;
	}
	
	/**
	 * Insert a new mark into marks array.
	 * Take care of properly moving gap.
	 * 
	 * @param markRank  the insertion rank
	 * @param mark  the mark to insert
	 */
	protected void addMark(int markRank, SyntacticMark mark) {
		// insert new mark and move gap
		marks = EditBuffer.insert(marks, marksHole, nbMarks, markRank, 1);
		// The insert leaves the hole at markRank, so the mark is written straight into the array
		// and the hole recorded just after it.
		marks[markRank] = mark;
		marksHole = markRank + 1;
		nbMarks++;
	}
	
	/**
	 * Get mark at a rank in marks buffer.
	 * 
	 * @param markRank  the mark rank
	 * 
	 * @return  the mark
	 */
	protected SyntacticMark markAt(int markRank) {
		return EditBuffer.getElementAt(marks, marksHole, nbMarks, markRank);
	}

	/**
	 * Get the index of mark at a rank in marks buffer.
	 * 
	 * @param markRank  the mark rank
	 * 
	 * @return  the mark index
	 */
	protected int getMarkIndex(int markRank) {
		return markAt(markRank).index;
	}

	/**
	 * Change the index of mark at a rank in marks buffer.
	 * 
	 * @param markRank  the mark rank
	 * @param newIndex  the new mark index
	 */
	protected void setMarkIndex(int markRank, int newIndex) {
		markAt(markRank).index = newIndex;
	}

	/**
	 * Increment the index of mark at a rank in marks buffer.
	 * 
	 * @param markRank  the mark rank
	 * @param value  the value to add to mark index
	 */
	protected void incrementMarkIndex(int markRank, int value) {
		markAt(markRank).index += value;
	}

	/**
	 * Delete given mark.
	 * 
	 * @param mark  the mark to delete
	 */
	protected void deleteMark(SyntacticMark mark) {
		Interval ranks = new Interval(0, nbMarks);
		marksTouching(ranks, mark.index);
		// The mark is looked for among marks sharing its index first, then across the whole buffer
		// if not found there.
		for (int rank = ranks.begin; rank < ranks.end; rank++) {
			if (markAt(rank) == mark) {
				deleteMark(rank);
				return;
			}
		}
		for (int rank = 0; rank < nbMarks; rank++) {
			if (markAt(rank) == mark) {
				deleteMark(rank);
				return;
			}
		}
	}

	/**
	 * Delete a mark from marks buffer.
	 * Take care of properly moving gap.
	 * 
	 * @param markRank  the mark rank
	 */
	protected void deleteMark(int markRank) {
		// tag deletion
		SyntacticMark mark = markAt(markRank);
		if (mark.isTag()) {
			SyntacticTag tag = mark.toTag();
			tag.removeMark(mark);
		}
		
		// The mark is detached from its tag before the buffer drops it.
		marks = EditBuffer.delete(marks, marksHole, nbMarks, markRank, 1);
		marksHole = markRank;
		nbMarks--;
	}
	
	/**
	 * Delete given marks, included begin rank (excluded end rank).
	 * 
	 * @param beginMarkRank  the begin rank of marks to delete
	 * @param endMarkRank  the end rank of marks to delete
	 * 
	 * @return  the number of deleted marks
	 */
	protected int deleteMarks(int beginMarkRank, int endMarkRank) {
		int toDelete = endMarkRank - beginMarkRank;
		if (toDelete <= 0) {
			return 0;
		}
		// tag deletion
		SyntacticMark mark;
		SyntacticTag tag;
		// The buffer, hole and length are read before the loop and used for the single delete
		// after it.
		SyntacticMark[] m = marks;
		int hole = marksHole, length = nbMarks;
		for (int rank = beginMarkRank; rank < endMarkRank; rank++) {
			mark = markAt(rank);
			if (mark.isTag()) {
				tag = mark.toTag();
				tag.removeMark(mark);
			}
		}
		
		marks = EditBuffer.delete(m, hole, length, beginMarkRank, toDelete);
		marksHole = beginMarkRank;
		nbMarks = length - toDelete;
		return toDelete;
	}

	/**
	 * Delete marks whose interval touches given interval [beginIdx, endIdx].
	 * 
	 * @param beginIdx  the interval begin index
	 * @param endIdx  the interval end index
	 * 
	 * @return  the number of deleted marks
	 */
	protected int deleteMarksTouching(int beginIdx, int endIdx) {
		// touching marks
		Interval markRanks = new Interval(0, nbMarks);
		marksTouching(markRanks, beginIdx, endIdx);
		
		// delete them
		return deleteMarks(markRanks.begin, markRanks.end);
	}

	/**
	 * Delete all marks inside given interval [beginIdx, endIdx].
	 * Delete half tags at range bounds so that other tags remain.
	 * 
	 * @param beginIdx  the interval begin index
	 * @param endIdx  the interval end index
	 * 
	 * @return  the number of deleted marks
	 */
	protected int deleteMarksIn(int beginIdx, int endIdx) {
		// touching marks
		Interval markRanks = new Interval(0, nbMarks);
		marksTouching(markRanks, beginIdx, endIdx);
		if (markRanks.isEmpty()) {
			return 0;
		}
		
		// begin for end
		for (int markRank = markRanks.end - 1; markRank >= markRanks.begin; markRank--) {
			// Marks exactly at endIdx are kept out of the deleted range. Among them only end marks
			// are deleted, so a tag beginning at endIdx keeps its begin.
			SyntacticMark mark = markAt(markRank);
			if (mark.index() != endIdx) {
				break;
			}
			if (mark.isEndMark()) {
				// delete end
				deleteMark(markRank);
			}
			markRanks.end--;
		}
		
		// begin for begin
		for (int markRank = markRanks.begin; markRank < markRanks.end; markRank++) {
			// At beginIdx only begin marks are deleted, so a tag ending at beginIdx keeps its end.
			SyntacticMark mark = markAt(markRank);
			if (mark.index() != beginIdx) {
				break;
			}
			if (mark.isBeginMark()) {
				// delete begin
				deleteMark(markRank);
				// The deletion moved the next mark onto this rank, so it is read again, and the
				// range end moves back by one.
				markRank--;
				markRanks.end--;
			} else {
				markRanks.begin++;
			}
		}
		
		// delete marks in range
		return deleteMarks(markRanks.begin, markRanks.end);
	}

	/**
	 * Get the interval of marks included in given interval [beginIdx, endIdx[.
	 * 
	 * @param markRanks  the interval of markRanks to modify
	 * @param beginIdx  the interval begin index
	 * @param endIdx  the interval end index
	 * 
	 * @return  the number of touching marks (= markRanks.length), or <= 0
	 */
	protected int marksIn(Interval markRanks, int beginIdx, int endIdx) {
		// Here the range is half-open [beginIdx, endIdx[, while marksTouching includes both
		// bounds.
		return EditBuffer.binarySearchInterval(marks, marksHole, nbMarks, markRanks, newMarkInRangeCmp(beginIdx, endIdx));
	}
	
	/**
	 * Get the interval of marks touching given index.
	 * 
	 * @param markRanks  the interval of markRanks to modify
	 * @param index  the index
	 * 
	 * @return  the number of touching marks (= markRanks.length), or <= 0
	 */
	protected int marksTouching(Interval markRanks, int index) {
		return EditBuffer.binarySearchInterval(marks, marksHole, nbMarks, markRanks, newMarkTouchingRangeCmp(index, index));
	}

	/**
	 * Get the interval of marks touching given interval [beginIdx, endIdx].
	 * 
	 * @param markRanks  the interval of markRanks to modify
	 * @param beginIdx  the interval begin index
	 * @param endIdx  the interval end index
	 * 
	 * @return  the number of touching marks (= markRanks.length), or <= 0
	 */
	protected int marksTouching(Interval markRanks, int beginIdx, int endIdx) {
		return EditBuffer.binarySearchInterval(marks, marksHole, nbMarks, markRanks, newMarkTouchingRangeCmp(beginIdx, endIdx));
	}
	
	/**
	 * Create a comparator of marks from an index.
	 * 
	 * @param index  the index to compare
	 * 
	 * @return  the comparator created
	 */
	protected RangeComparator<SyntacticMark> newMarkFromIndexRangeCmp(int index) {
		return new MarkFromIndexRangeCmp(index);
	}
	
	/**
	 * Create a comparator of marks touching an interval.
	 * 
	 * @param beginIdx  the first index to compare
	 * @param endIdx  the last index to compare
	 * 
	 * @return  the comparator created
	 */
	protected RangeComparator<SyntacticMark> newMarkTouchingRangeCmp(int beginIdx, int endIdx) {
		return new MarkTouchingRangeCmp(beginIdx, endIdx);
	}
	
	/**
	 * Create a comparator of marks inside an interval.
	 * 
	 * @param beginIdx  the first index to compare
	 * @param endIdx  the end index to compare (excluded)
	 * 
	 * @return  the comparator created
	 */
	protected RangeComparator<SyntacticMark> newMarkInRangeCmp(int beginIdx, int endIdx) {
		return new MarkInRangeCmp(beginIdx, endIdx);
	}
	
	/**
	 * Test whether given index in dirty portions.
	 * 
	 * @param index  the index to test
	 * 
	 * @return  true when given index is in a dirty portion
	 */
	protected boolean isDirtyIndex(int index) {
		// check index
		if (index < 0) {
			// anyway...
			return true;
		} else if (dirtyPortionTouching(index) < 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Search a dirty portion that touches given index, test index bounds.
	 * 
	 * @param index  the index to test
	 * 
	 * @return  the dirty portion begin rank when touching, ~insertion rank otherwise
	 */
	protected int dirtyPortionTouching(int index) {
		int beginRank = 0, endRank = portionsLength;
		int middleRank, middleIdx;
		while (beginRank < endRank) {
			// compute middle begin rank
			middleRank = (((beginRank + endRank) >> 1) & 0xfffffffe);
			// get current middle index
			middleIdx = dirtyIndex(middleRank);
			// Both bounds count as touching, so index 5 is found in [2,5].
			if (middleIdx > index) {
				// after
				endRank = middleRank;
			} else if (dirtyIndex(middleRank + 1) >= index) {
				// found!
				return middleRank;
			} else {
				// before
				beginRank = middleRank + 2;
			}
		}
		// not found...
		return ~ beginRank;
	}
	
	/**
	 * Return the begin index of dirty portion at given dirty rank.
	 * 
	 * @param dirtyRank  the dirty rank
	 * 
	 * @return  the begin index
	 */
	protected int dirtyPortionBeginIndex(int dirtyRank) {
		// Either rank of a pair may be passed: rank 3 reads its begin at rank 2 and its end at
		// rank 3.
		return dirtyIndex(dirtyRank & 0xfffffffe);
	}
	
	/**
	 * Return the end index of dirty portion at given dirty rank.
	 * 
	 * @param dirtyRank  the dirty rank
	 * 
	 * @return  the end index
	 */
	protected int dirtyPortionEndIndex(int dirtyRank) {
		return dirtyIndex(dirtyRank | 1);
	}

	/**
	 * Return the index of dirty portion bound at given rank.
	 * Take care of the gap.
	 * 
	 * @param dirtyRank  the dirty rank
	 * 
	 * @return  the dirty index
	 */
	protected int dirtyIndex(int dirtyRank) {
		int dirtyIndex = IntBuffer.getIntAt(portions, portionsHole, portionsLength, dirtyRank);
		// Bounds from gapRank on are stored without the pending shift, which is added here on each
		// read.
		return dirtyRank >= gapRank ? dirtyIndex + idxGap : dirtyIndex;
	}

	/**
	 * Change the interval of the dirty portion.
	 * Take care of the gap.
	 * 
	 * @param dirtyRank  the dirty rank
	 * @param beginIdx  the new begin index
	 * @param endIdx  the new end index
	 */
	protected void setDirtyPortion(int dirtyRank, int beginIdx, int endIdx) {
		// Masking the low bit lets either rank of a pair address the whole pair.
		dirtyRank &= 0xfffffffe; // force rank to be even
		// A gap rank falling between the begin and end of this pair applies only to the end bound,
		// so only endIdx is stored less idxGap.
		if (dirtyRank >= gapRank) {
			// in appropriate portion
			beginIdx -= idxGap;
			endIdx -= idxGap;
		} else if (dirtyRank + 1 == gapRank) {
			// first index in appropriate portion
			endIdx -= idxGap;
		}
		IntBuffer.setIntAt(portions, portionsHole, portionsLength, dirtyRank    , beginIdx);
		IntBuffer.setIntAt(portions, portionsHole, portionsLength, dirtyRank + 1, endIdx);
	}
	
	/**
	 * Insert a new dirty portion interval at given index.
	 * Take care of moving the gap.
	 * Dirty range must be free (as expected by caller)!
	 * 
	 * @param dirtyRank  the index where to insert
	 * @param beginIdx  the new begin index
	 * @param endIdx  the new end index
	 */
	protected void insertDirtyPortion(int dirtyRank, int beginIdx, int endIdx) {
		dirtyRank &= 0xfffffffe; // force rank to be even
		// A pair inserted at or before the gap rank is stored raw and pushes the gap two ranks
		// right. A pair inserted after it is stored minus idxGap, so dirtyIndex reads it back
		// unchanged. On an empty buffer gapRank is 0, so the first pair is stored raw and gapRank
		// becomes 2, again equal to portionsLength.
		if (dirtyRank > gapRank) {
			// in appropriate portion
			beginIdx -= idxGap;
			endIdx -= idxGap;
		} else {
			// before gap
			gapRank += 2;
		}
		// insert new interval and move gap
		portions = IntBuffer.insert(portions, portionsHole, portionsLength, dirtyRank, 2);
		// Writing at raw array positions relies on the insert leaving the hole right after the new
		// pair, as portionsHole records next.
		portions[dirtyRank    ] = beginIdx;
		portions[dirtyRank + 1] = endIdx;
		portionsHole = dirtyRank + 2;
		portionsLength += 2;
	}
	
	/**
	 * Delete a dirty portion interval at given index.
	 * Take care of moving the gap.
	 * 
	 * @param dirtyRank  the index where to delete
	 */
	protected void deleteDirtyPortion(int dirtyRank) {
		dirtyRank &= 0xfffffffe; // force rank to be even
		portions = IntBuffer.delete(portions, portionsHole, portionsLength, dirtyRank, 2);
		portionsHole = dirtyRank;
		portionsLength -= 2;
		// If the gap sat between the begin and end of the removed pair, gapRank drops by one onto
		// dirtyRank; otherwise it drops by the two removed bounds.
		if (dirtyRank < gapRank) {
			// before gap
			gapRank -= dirtyRank + 1 == gapRank ? 1 : 2;
		}
	}
	
	/**
	 * Delete several indexes, even indexes only, typically at least 2.
	 * Take care of moving the gap.
	 * 
	 * @param beginDirtyRank  the index where to begin delete
	 * @param endDirtyRank  the index where to end delete
	 */
	protected void deleteDirtyPortions(int beginDirtyRank, int endDirtyRank) {
		int toDelete = endDirtyRank - beginDirtyRank;
		portions = IntBuffer.delete(portions, portionsHole, portionsLength, beginDirtyRank, toDelete);
		portionsHole = beginDirtyRank;
		portionsLength -= toDelete;
		// When the deleted ranks span the gap rank, the gap lands on beginDirtyRank.
		if (endDirtyRank <= gapRank) {
			// before gap
			gapRank -= toDelete;
		} else if (beginDirtyRank < gapRank) {
			// before and after gap
			gapRank -= gapRank - beginDirtyRank;
		}
	}
	
	/**
	 * Delete all dirty portions indexes. No dirty index left.
	 */
	protected void deleteAllDirtyPortions() {
		portions = IntBuffer.delete(portions, portionsHole, portionsLength, 0, portionsLength);
		portionsLength = 0;
		portionsHole = 0;
		clearIndexGap();
	}
	
	/**
	 * Declare a dirty portion, delete touching marks.
	 * 
	 * @param beginIdx  the dirty portion begin index, included
	 * @param endIdx  the dirty portion end index, excluded
	 */
	public void declareDirtyPortion(int beginIdx, int endIdx) {
		addDirtyPortion(beginIdx, endIdx);
		// delete touching marks
		if (nbMarks > 0) {
			// Marks in the newly dirty range are dropped at once. Dirty ranges are rescanned by
			// the next refreshMarks.
			deleteMarksIn(beginIdx, endIdx);
		}
	}
	
	/**
	 * Add a new dirty portion interval.
	 * When intersecting with dirty portion, merge them.
	 * 
	 * @param beginIdx  the dirty portion begin index, included
	 * @param endIdx  the dirty portion end index, excluded
	 */
	protected void addDirtyPortion(int beginIdx, int endIdx) {
		int beginRank, endRank;
		// no portion yet?
		if (portionsLength == 0) {
			insertDirtyPortion(0, beginIdx, endIdx);
			return;
		}
		
		// get touching portions
		Interval dirtyPortionRanks = new Interval(0, portionsLength);
		int nbDirtyPortion = dirtyPortionsTouching(dirtyPortionRanks, beginIdx, endIdx);

		beginRank = dirtyPortionRanks.begin;
		// No portion touches, so the new one is inserted at the insertion rank left in
		// dirtyPortionRanks.begin, which keeps portions sorted.
		if (nbDirtyPortion == 0) {
			insertDirtyPortion(beginRank, beginIdx, endIdx);
			return;
		}
		
		// merge dirty portions
		endRank = dirtyPortionRanks.end;
		endIdx = Math.max(dirtyIndex(endRank - 1), endIdx);
		
		if (nbDirtyPortion > 1) {
			deleteDirtyPortions(beginRank + 2, endRank);
			endRank = beginRank + 2;
		}
		beginIdx = Math.min(dirtyIndex(beginRank), beginIdx);
		setDirtyPortion(beginRank, beginIdx, endIdx);
	}
	
	/**
	 * Declare a portion of text as blank.
	 * Delete touching marks.
	 * 
	 * @param beginIdx  the blank portion begin index, included
	 * @param endIdx  the blank portion end index, excluded
	 */
	public void declareBlankPortion(int beginIdx, int endIdx) {
		if (beginIdx >= endIdx) {
			return;
		}
		// Without dirty portions there is nothing to subtract, but marks in the range are still
		// removed below.
		if (portionsLength > 0) {
			addBlankPortion(beginIdx, endIdx);
		}
		// delete touching marks
		if (nbMarks > 0) {
			deleteMarksIn(beginIdx, endIdx);
		}
	}
	
	/**
	 * Remove a portion of text from dirty indexes.
	 * 
	 * @param beginIdx  the blank portion begin index, included
	 * @param endIdx  the blank portion end index, excluded
	 */
	protected void addBlankPortion(int beginIdx, int endIdx) {
		Interval dirtyPortionRanks = new Interval(0, portionsLength);
		int nbDirtyPortion = dirtyPortionsTouching(dirtyPortionRanks, beginIdx, endIdx);
		if (nbDirtyPortion == 0) {
			// no touching portion...
			return;
		}

		int beginRank = dirtyPortionRanks.begin;
		int endRank = dirtyPortionRanks.end;

		int dirtyBeginIdx = dirtyIndex(beginRank);
		int dirtyEndIdx = dirtyIndex(endRank - 1);
		
		if (nbDirtyPortion == 1) {
			// A single portion sticking out on both sides is split in two. Blanking [5,9[ inside
			// [2,20] leaves [2,5] and [9,20].
			if (dirtyBeginIdx < beginIdx && dirtyEndIdx > endIdx) {
				// reduce dirty portion + add new portion
				setDirtyPortion(beginRank, dirtyBeginIdx, beginIdx);
				insertDirtyPortion(endRank, endIdx, dirtyEndIdx);
			} else if (dirtyBeginIdx < beginIdx) {
				// reduce dirty portion
				setDirtyPortion(beginRank, dirtyBeginIdx, beginIdx);
			} else if (dirtyEndIdx > endIdx) {
				// reduce dirty portion
				setDirtyPortion(beginRank, endIdx, dirtyEndIdx);
			} else {
				// dirty portion is deleted
				deleteDirtyPortion(beginRank);
			}
			return;
		}
		
		// With several portions, only the first and the last can stick out of the blank range.
		// They are trimmed, and the ranks between them are deleted.
		if (dirtyBeginIdx < beginIdx && dirtyEndIdx > endIdx) {
			// reduce dirty portion
			setDirtyPortion(beginRank, dirtyBeginIdx, beginIdx);
			beginRank += 2;
			endRank -= 2;
			// reduce dirty portion
			setDirtyPortion(endRank, endIdx, dirtyEndIdx);
		} else if (dirtyBeginIdx < beginIdx) {
			// reduce first dirty portion
			setDirtyPortion(beginRank, dirtyBeginIdx, beginIdx);
			beginRank += 2;
		} else if (dirtyEndIdx > endIdx) {
			// reduce last dirty portion
			endRank -= 2;
			setDirtyPortion(endRank, endIdx, dirtyEndIdx);
		}
		if (beginRank < endRank) {
			// delete covered dirty portions
			deleteDirtyPortions(beginRank, endRank);
		}
	}
	
	/**
	 * Search the interval of dirty portions that touches given interval.
	 * 
	 * @param dirtyPortionRanks  the dirty portion ranks to fill
	 * @param beginIdx  the dirty interval begin index
	 * @param endIdx  the dirty interval end index
	 * 
	 * @return  the number of touching dirty portions (= dirtyPortionRanks.length / 2)
	 */
	protected int dirtyPortionsTouching(Interval dirtyPortionRanks, int beginIdx, int endIdx) {
		// Portions are begin/end pairs at even ranks, so the search bounds are forced even.
		// Touching includes the bounds, so [2,5] touches a query [5,7].
		int beginRank = dirtyPortionRanks.begin & 0xfffffffe;
		int endRank = dirtyPortionRanks.end & 0xfffffffe;
		int middleRank, middleBeginIdx, middleEndIdx;
		while (beginRank < endRank) {
			// compute middle begin rank
			middleRank = (((beginRank + endRank) >> 1) & 0xfffffffe);
			// get current middle indexes
			middleBeginIdx = dirtyIndex(middleRank);
			if (middleBeginIdx > endIdx) {
				// after
				endRank = middleRank;
				continue;
			} else {
				middleEndIdx = dirtyIndex(middleRank + 1);
				if (middleEndIdx < beginIdx) {
					// before
					beginRank = middleRank + 2;
					continue;
				} else {
					// found some!
					beginRank = (middleBeginIdx > beginIdx ?
						leftDirtyPortionTouching(beginIdx, beginRank, middleRank) & 0xfffffffe : middleRank);
					// The right search returns the first bound above endIdx. An odd rank there is
					// an end whose portion began at or before endIdx, so it is rounded up to
					// include that portion. The left search returns the first bound at or above
					// beginIdx and is masked down to even for the same reason. Portions
					// [2,5],[8,10],[14,20] with query [4,9] give ranks [0,4[ and a count of 2.
					endRank = (middleEndIdx < endIdx ?
						rightDirtyPortionTouching(endIdx, middleRank + 2, endRank) : middleRank + 2);
					if ((endRank & 1) != 0) {
						endRank++;
					}
					break;
				}
			}
		}

		dirtyPortionRanks.begin = beginRank;
		dirtyPortionRanks.end = endRank;
		return (endRank - beginRank) / 2;
	}
	
	/**
	 * Rank of most left dirty portion that touches given index.
	 * 
	 * @param index  the index to search
	 * @param beginRank  the scan begin rank
	 * @param endRank  the scan end rank
	 * 
	 * @return  the dirty portion rank
	 */
	protected int leftDirtyPortionTouching(int index, int beginRank, int endRank) {
		int middleRank;
		while (beginRank < endRank) {
			// compute middle begin rank
			middleRank = (((beginRank + endRank) >> 1));
			if (dirtyIndex(middleRank) < index) {
				// before: go right
				beginRank = middleRank + 1;
			} else {
				// after: go left
				endRank = middleRank;
			}
		}
		return beginRank;
	}
	
	/**
	 * Rank of most right dirty portion that touches given index.
	 * 
	 * @param index  the index to search
	 * @param beginRank  the scan begin rank
	 * @param endRank  the scan end rank
	 * 
	 * @return  the dirty portion rank
	 */
	protected int rightDirtyPortionTouching(int index, int beginRank, int endRank) {
		int middleRank;
		while (beginRank < endRank) {
			// compute middle begin rank
			middleRank = (((beginRank + endRank) >> 1));
			if (dirtyIndex(middleRank) <= index) {
				// before: go right
				beginRank = middleRank + 1;
			} else {
				// after: go left
				endRank = middleRank;
			}
		}
		return beginRank;
	}

	/**
	 * Check the correctness of dirty portions.
	 */
	protected void checkDirtyPortions() {
		// Bounds must come in begin/end pairs, be non-negative and never decrease across the whole
		// buffer.
		if (portionsLength % 2 != 0) {
			throw new RuntimeException("dirtyPortionLength must be multiple of 2");
		}

		// check indexes
		int previousIdx = 0, idx;
		for (int i = 0; i < portionsLength; i++) {
			idx = dirtyIndex(i);
			if (idx < 0 || idx < previousIdx) {
				throw new RuntimeException("Wrong dirty index");
			}
			previousIdx = idx;
		}
	}

	/**
	 * Clear all marks and names.
	 */
	public void clearAll() {
		// clear tag names
		if (tagByName != null) {
			tagByName.clear();
		}
		
		// clear dirty portions
		if (portionsLength > 0) {
			// Nothing is reset when already empty. The gap is reset together with the portions.
			portions = IntBuffer.clear(portions);
			portionsLength = 0;
			portionsHole = 0;
			clearIndexGap();
		}

		// clear marks
		if (nbMarks > 0) {
			marks = EditBuffer.clear(marks);
			nbMarks = 0;
			marksHole = 0;
		}
	}
	
	/**
	 * Get the index of dirty portion that touches given index.
	 * 
	 * @param index  the index to test
	 * 
	 * @return  the dirty portion rank when touching, ~insertion rank otherwise
	 */
	protected int dirtyRankFromIndex(int index) {
		return dirtyRankFromIndex(index, 0, portionsLength);
	}
	
	/**
	 * Get the index of dirty portion that touches given index.
	 * 
	 * @param index  the index to test
	 * @param beginRank  search begin rank
	 * @param endRank  search end rank
	 * 
	 * @return  the dirty portion rank when touching, ~insertion rank otherwise
	 */
	protected int dirtyRankFromIndex(int index, int beginRank, int endRank) {
		// This searches single bounds, not pairs, so the result may be odd. For bounds 2,5,8,10,
		// index 5 gives 1 and index 6 gives ~2.
		int middleRank, middleIdx;
		while (beginRank < endRank) {
			// compute middle rank
			middleRank = (((beginRank + endRank) >> 1));
			// get current middle index
			middleIdx = dirtyIndex(middleRank);
			if (index < middleIdx) {
				// after: go left
				endRank = middleRank;
				continue;
			} else if (index <= middleIdx) {
				// found!
				return middleRank;
			} else {
				// before: go right
				beginRank = middleRank + 1;
			}
		}
		// not found...
		return ~ beginRank;
	}
	
	/**
	 * Return the edit tree on which operates this syntactic information.
	 * For marks refresh...
	 * 
	 * @return  the edit tree, by default null
	 */
	protected IEditTree getEditTree() {
		return null;
	}

	/**
	 * Refresh marks following dirty portions.
	 */
	protected synchronized void refreshMarks() {
		int length = portionsLength;
		// The length is read once: every pending portion is rescanned, then all dirty portions are
		// dropped together.
		for (int rank = 0; rank < length; rank += 2) {
			refreshMarksInto(dirtyIndex(rank), dirtyIndex(rank + 1));
		}
		deleteAllDirtyPortions();
	}
	
	/**
	 * Refresh marks in given index range.
	 * 
	 * @param beginIdx  the scan begin index
	 * @param endIdx  the scan end index
	 */
	protected void refreshMarksInto(int beginIdx, int endIdx) {
		// split couples affected by given portion
		final Interval markRanks = new Interval(0, nbMarks);
		// Old marks in [beginIdx, endIdx[ are dropped, and the window collapses to an empty range
		// at their place, so rescanned marks are inserted there in scan order.
		if (nbMarks > 0 && marksIn(markRanks, beginIdx, endIdx) > 0) {
			deleteMarks(markRanks.begin, markRanks.end);
			markRanks.end = markRanks.begin;
		}
		
		// get new scanner
		ITextScanner scanner = newTextScanner(beginIdx, endIdx);
		// With no scanner the range stays without marks, since the old ones are already deleted.
		if (scanner == null) {
			return;
		}
		
		// scan text
		while (scanner.scan()) {
			SyntacticTag tag;
			if (scanner.foundTag()) {
				String tagName = scanner.getTagName();
				int index = scanner.index();
				// A name already in the table gets another extremity on the same tag, not a new
				// tag.
				tag = (tagByName != null ? tagByName.get(tagName) : null);
				if (tag == null) {
					tag = addNewTag(markRanks, tagName, scanner.isBeginIndex(), index);
				} else {
					addTagExtremity(markRanks, tag, scanner.isBeginIndex(), index);
				}
				// "invalid" is set before the scanner properties are copied, so a scanner property
				// of the same name overrides it.
				if (acceptTagName(tagName)) {
					tag.setProperty("invalid", "false");
				} else {
					tag.setProperty("invalid", "true");
				}
				// add properties of scanner to tag
				Map<String, String> map = scanner.getTagProperties();
				if (map != null) {
					for (Map.Entry<String, String> entry : map.entrySet()) {
						tag.setProperty(entry.getKey(), entry.getValue());
					}
				}
			}
			
			if (scanner.foundProblem()) {
				addNewProblem(markRanks, scanner.getProblem());
			}
		}
	}

	/**
	 * Test whether given tag name is accepted by syntactic info.
	 * 
	 * @param tagName  the tag name
	 * 
	 * @return  true when tag is accepted
	 */
	public boolean acceptTagName(String tagName) {
		return true;
	}
	
	/**
	 * Create new tag.
	 * 
	 * @param tagName  the tag name
	 * 
	 * @return  the created tag
	 */
	protected SyntacticTag createTag(String tagName) {
		SyntacticTag newTag = newSyntacticTag(tagName);
		if (tagByName == null) {
			tagByName = new HashMap<String,SyntacticTag>();
		}
		tagByName.put(tagName, newTag);
		return newTag;
	}
	
	/**
	 * Add new tag extremity to marks.
	 * 
	 * @param markRanks  the mark ranks to modify
	 * @param tagName  the tag name
	 * @param beginMark  the tag begin or end flag
	 * @param index  the tag extremity index
	 * 
	 * @return  the tag created
	 */
	protected SyntacticTag addNewTag(Interval markRanks, String tagName, boolean beginMark, int index) {
		// create tag
		SyntacticTag newTag = createTag(tagName);
		// add mark
		if (beginMark) {
			newTag.beginMark = newSyntacticTagBegin(newTag, index);
			addMarkInto(markRanks, newTag.beginMark);
		} else {
			newTag.endMark = newSyntacticTagEnd(newTag, index);
			addMarkInto(markRanks, newTag.endMark);
		}
		
		// return tag
		return newTag;
	}
	
	/**
	 * Create new tag.
	 * 
	 * @param tagName  the tag name
	 * 
	 * @return  the tag created
	 */
	protected SyntacticTag newSyntacticTag(String tagName) {
		return new SyntacticTag(tagName);
	}
	
	/**
	 * Create new tag begin.
	 * 
	 * @param tag  the tag
	 * @param index  the begin index
	 * 
	 * @return  the tag begin created
	 */
	protected SyntacticTagBegin newSyntacticTagBegin(SyntacticTag tag, int index) {
		return new SyntacticTagBegin(tag, index);
	}
	
	/**
	 * Create new tag end.
	 * 
	 * @param tag  the tag
	 * @param index  the end index
	 * 
	 * @return  the tag end created
	 */
	protected SyntacticTagEnd newSyntacticTagEnd(SyntacticTag tag, int index) {
		return new SyntacticTagEnd(tag, index);
	}
	
	/**
	 * Add given extremity to an existing tag.
	 * 
	 * @param markRanks  the mark ranks to modify
	 * @param tag  the new tag
	 * @param tagBegin  the mark begin or end flag
	 * @param newIndex  the new mark index from scanner
	 */
	protected void addTagExtremity(Interval markRanks, SyntacticTag tag, boolean tagBegin, int newIndex) {
		if (tagBegin) {
			addTagBeginMark(markRanks, tag, newIndex);
		} else {
			addTagEndMark(markRanks, tag, newIndex);
		}
	}

	/**
	 * Add given begin mark index to an existing tag.
	 * 
	 * @param markRanks  the mark ranks to modify
	 * @param tag  the new tag
	 * @param newBeginIndex  the new begin index
	 */
	protected void addTagBeginMark(Interval markRanks, SyntacticTag tag, int newBeginIndex) {
		// add begin mark to tag
		SyntacticTagBegin newBeginMark = tag.addBeginMark(newBeginIndex);
		if (newBeginMark != null) {
			addMarkInto(markRanks, newBeginMark);
		}
	}

	/**
	 * Add given end mark index to an existing tag.
	 * 
	 * @param markRanks  the mark ranks to modify
	 * @param tag  the new tag
	 * @param newEndIndex  the new end index
	 */
	protected void addTagEndMark(Interval markRanks, SyntacticTag tag, int newEndIndex) {
		// add end mark to tag
		SyntacticTagEnd newEndMark = tag.addEndMark(newEndIndex);
		if (newEndMark != null) {
			addMarkInto(markRanks, newEndMark);
		}
	}

	/**
	 * Find rank of a mark stored in marks array.
	 * 
	 * @param mark  the mark
	 * 
	 * @return  the mark rank
	 */
	protected int findMarkRank(SyntacticMark mark) {
		Interval markRanks = new Interval(0, nbMarks);
		int endRank = markRanks.end;
		for (int rank = markRanks.begin; rank < endRank; rank++) {
			if (markAt(rank) == mark) {
				return rank;
			}
		}
		// When the mark is absent the result is ~nbMarks, negative even for an empty buffer.
		return ~ endRank;
	}

	/**
	 * Add given mark to marks array.
	 * If possible, begin for end. Update ranks.
	 * 
	 * @param markRanks  the ranks interval where to insert
	 * @param mark  the mark to add
	 */
	protected void addMarkInto(Interval markRanks, SyntacticMark mark) {
		int beginRank = markRanks.begin;
		int endRank = markRanks.end;
		// A mark at or after the last mark of the window is appended at markRanks.end, which keeps
		// marks in scan order.
		if (beginRank >= endRank || mark.index >= markAt(endRank - 1).index) {
			// add after all
		} else {
			// don't forget to try begin for end
			int diff = marksTouching(markRanks, mark.index);
			// test begin for end
			if (diff > 0) {
				// An end mark sharing its index with a begin mark of the same tag is inserted
				// right after that begin mark, so an empty tag reads begin then end. Rank 0 is
				// skipped because the loop reads marks[i - 1].
				int realBegin = markRanks.begin;
				if (realBegin == 0) { 
					realBegin++;
					diff--;
				}
				if (mark.isEndMark()) {
					// try begin for end
					SyntacticTag st = mark.toTag();
					SyntacticMark sm;
					for (int i = realBegin; i <= markRanks.end; i++) {
						sm = marks[i - 1];
						if (sm != null) {
							if (sm.isBeginMark() && sm.toTag() == st) {
								// fifoize !!
								markRanks.end = i;
								break;
							}
						}
					}
				}
			}
		}
		// add mark
		addMark(markRanks.end, mark);
		// The caller's window is restored and grown by one for the inserted mark, whatever range
		// the touching search left in markRanks.
		markRanks.begin = beginRank;
		markRanks.end = endRank + 1;
	}

	/**
	 * Add new problem to marks.
	 * 
	 * @param markRanks  the mark ranks to modify
	 * @param newProblem  the new problem
	 */
	protected void addNewProblem(Interval markRanks, IProblem newProblem) {
		SyntacticProblemBegin problemBegin = new SyntacticProblemBegin(this, newProblem.beginIndex());
		SyntacticProblemEnd problemEnd = new SyntacticProblemEnd(newProblem.endIndex());
		// The peers are linked before either is inserted, and the begin mark goes in first. Each
		// is placed by its own index.
		problemBegin.setPeer(problemEnd);
		problemEnd.setPeer(problemBegin);
		problemBegin.setProblem(newProblem);
		addMarkInto(markRanks, problemBegin); // use SyntacticMark.index
		addMarkInto(markRanks, problemEnd);	// use SyntacticMark.index
	}
	
	/**
	 * Create a new scanner for given index range.
	 * 
	 * @param beginIndex  the scan begin index
	 * @param endIndex  the scan end index
	 * 
	 * @return  the new scanner
	 */
	protected ITextScanner newTextScanner(int beginIndex, int endIndex) {
		// convenient way...
		IEditTree editTree = getEditTree();
		if (editTree != null) {
			// When a subclass supplies an edit tree, it is handed to the analyzer before each
			// scanner is created.
			analyzer.setEditTree(editTree);
		}
		return analyzer.newScanner(beginIndex, endIndex);
	}

	
	/**
	 * Comparator of marks with a single index.
	 */
	protected static class MarkFromIndexRangeCmp extends AbstractRangeComparator<SyntacticMark> {
		
		/** The index to compare with. */
		protected int idx;
		
		protected MarkFromIndexRangeCmp(int index) {
			idx = index;
		}
		
		@Override
		public int compareWithRange(SyntacticMark mark) {
			int markIdx = mark.index;
			// A mark exactly at idx compares as inside the range.
			return markIdx < idx ? -1 : (markIdx > idx ? 1 : 0);
		}
	}
	
	/**
	 * Comparator of marks inside [beginIdx, endIdx[.
	 */
	protected static class MarkInRangeCmp extends AbstractRangeComparator<SyntacticMark> {
		
		/** The range begin index. */
		protected int beginIdx;
		
		/** The range end index (excluded). */
		protected int endIdx;
		
		protected MarkInRangeCmp(int beginIndex, int endIndex) {
			beginIdx = beginIndex;
			endIdx = endIndex;
		}
		
		@Override
		public int compareWithRange(SyntacticMark mark) {
			int markIdx = mark.index;
			// endIdx is excluded, so a mark at endIdx compares as after the range.
			return markIdx < beginIdx ? -1 : (markIdx >= endIdx ? 1 : 0);
		}
	}
	
	/**
	 * Comparator of marks touching [beginIdx, endIdx].
	 */
	protected static class MarkTouchingRangeCmp extends AbstractRangeComparator<SyntacticMark> {
		
		/** The range begin index. */
		protected int beginIdx;
		
		/** The range end index (included). */
		protected int endIdx;
		
		protected MarkTouchingRangeCmp(int beginIndex, int endIndex) {
			beginIdx = beginIndex;
			endIdx = endIndex;
		}
		
		@Override
		public int compareWithRange(SyntacticMark mark) {
			int markIdx = mark.index;
			// Both bounds are included, so a mark at endIdx touches.
			return markIdx < beginIdx ? -1 : (markIdx > endIdx ? 1 : 0);
		}
	}
	
	/**
	 * The marks iterator.
	 */
	protected static class MarksIter implements Iterator<SyntacticMark> {
		
		/** The syntactic information to scan. */
		protected SyntacticInfo info;
		
		/** The next mark to be returned (may be null). */
		protected SyntacticMark nextMark;
		
		/** The rank of next mark to be scanned. */
		protected int nextMarkRank;
		
		/** The rank of the last mark (exclusive) to scan. */
		protected int stopMarkRank;
		
		/**
		 * Create a marks iterator.
		 * 
		 * @param si  the syntactic information
		 */
		protected MarksIter(SyntacticInfo si) {
			this.info = si;
			nextMarkRank = 0;
			stopMarkRank = si.nbMarks;
		}
		
		/**
		 * Create a marks iterator.
		 * 
		 * @param si  the syntactic information
		 * @param beginRank  the begin rank
		 * @param endRank  the end rank
		 */
		protected MarksIter(SyntacticInfo si, int beginRank, int endRank) {
			this.info = si;
			nextMarkRank = beginRank;
			stopMarkRank = endRank;
		}
		
		public boolean hasNext() {
			// The next mark is looked up once and kept until next() takes it, so repeated hasNext
			// calls do not advance.
			if (nextMark == null && ! findNextMark()) {
				return false;
			}
			return true;
		}

		public SyntacticMark next() {
			if (! hasNext()) {
				throw new NoSuchElementException("Syntactic marks iterator");
			}
			SyntacticMark toReturn = nextMark;
			nextMark = null;
			return toReturn;
		}

		public void remove() {
			throw new UnsupportedOperationException("Syntactic marks iterator : remove");
		}

		/*
		 * Find next mark.
		 * For each found mark, test {@code MarksIter#accept(int)}
		 * 
		 * @return true when iterator has a next mark
		 */
		protected boolean findNextMark() {
			// search marks
			int endRank = stopMarkRank;
			for (int rank = nextMarkRank; rank < endRank; rank++) {
				// Marks failing acceptMark are skipped.
				if (accept(rank)) {
					// found
					nextMark = info.markAt(rank);
					nextMarkRank = rank + 1;
					return true;
				}
			}
			// no more marks
			return false;
		}

		/**
		 * Test if mark at given rank is accepted by iterator.
		 * Must be overridden by non-implicitly filtered iterators.
		 * 
		 * @param markRank  the mark rank to test
		 * 
		 * @return  true when iterator accepts mark
		 */
		protected boolean accept(int markRank) {
			return info.acceptMark(markRank);
		}
		
	}

	/**
	 * The tags iterator.
	 */
	protected static class TagsIter implements Iterator<SyntacticTag> {
		
		/** The syntactic information to scan. */
		protected SyntacticInfo info;
		
		/** The next tag to be returned (may be null). */
		protected SyntacticTag nextTag;
		
		/** The rank of next mark to be scanned. */
		protected int nextMarkRank;
		
		/** The rank of the last mark (exclusive) to be scanned. */
		protected int stopMarkRank;
		
		/** The maximum mark index to be scanned. */
		protected int maxIdx;
		
		/**
		 * Create a tags iterator.
		 * 
		 * @param si  the syntactic information
		 */
		protected TagsIter(SyntacticInfo si) {
			this.info = si;
			nextMarkRank = 0;
			stopMarkRank = si.nbMarks;
			// This needs at least one mark, and every caller checks for that first. maxIdx is the
			// index of the last mark in range, and only tags whose end mark lies at or before it
			// are returned.
			maxIdx = si.markAt(si.nbMarks - 1).index;
		}
		
		/**
		 * Create a tags iterator.
		 * 
		 * @param si  the syntactic information
		 * @param beginRank  the begin rank
		 * @param endRank  the end rank
		 */
		protected TagsIter(SyntacticInfo si, int beginRank, int endRank) {
			this.info = si;
			nextMarkRank = beginRank;
			stopMarkRank = endRank;
			maxIdx = si.markAt(endRank - 1).index;
		}
		
		public boolean hasNext() {
			if (nextTag == null && ! findNextTag()) {
				return false;
			}
			return true;
		}

		public SyntacticTag next() {
			if (! hasNext()) {
				throw new NoSuchElementException("Sub tags iterator");
			}
			SyntacticTag toReturn = nextTag;
			nextTag = null;
			return toReturn;
		}

		public void remove() {
			throw new UnsupportedOperationException("Syntactic tags iterator : remove");
		}

		/*
		 * Find next tag.
		 * For each found mark, test {@code TagsIter#accept(int)}
		 * 
		 * @return true when iterator has a next tag
		 */
		protected boolean findNextTag() {
			// search begin marks
			int endRank = stopMarkRank - 1;
			// A begin mark on the last rank cannot have its end in range, so the scan stops one
			// rank early.
			for (int markRank = nextMarkRank; markRank < endRank; markRank++) {
				if (accept(markRank)) {
					// found
					nextTag = info.markAt(markRank).toTag();
					nextMarkRank = markRank + 1;
					return true;
				}
			}
			// no more tags
			return false;
		}
		
		/**
		 * Test whether mark at given rank is a valid tag begin
		 * whose end mark does not go beyond the maximum index.
		 * 
		 * @param markRank  the mark to test
		 * 
		 * @return  true when iterator accepts mark
		 */
		protected boolean accept(int markRank) {
			SyntacticMark mark = info.markAt(markRank);
			if (mark instanceof SyntacticTagBegin && info.acceptMark(markRank)
				&& mark.getPeer().index <= maxIdx) {
				return true;
			}
			return false;
		}
		
	}

	/**
	 * The children iterator of a syntactic tag,
	 * or for root tags.
	 */
	protected static class SubTagsIter extends TagsIter {
		
		protected SubTagsIter(SyntacticInfo syntacticInfo) {
			super(syntacticInfo);
		}

		protected SubTagsIter(SyntacticInfo syntacticInfo, int beginRank, int endRank) {
			super(syntacticInfo, beginRank, endRank);
		}

		protected boolean findNextTag() {
			// search begin marks
			int endRank = stopMarkRank - 1;
			SyntacticMark endMark;
			for (int rank = nextMarkRank; rank < endRank; rank++) {
				if (accept(rank)) {
					// mark begins a tag
					endMark = info.markAt(rank).getPeer();
					// search its end mark
					do {
						// After a tag is accepted, the marks up to its end are skipped, so nested
						// tags are not returned and only direct children come out. If the end mark
						// is not met by the last rank, iteration ends.
						if (++rank > endRank) {
							nextMarkRank = rank;
							return false;
						}
					} while (info.markAt(rank) != endMark);
					// found
					nextTag = endMark.toTag();
					nextMarkRank = rank + 1;
					return true;
				}
			}
			// no more tags
			return false;
		}

	}
	
}
