package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.ints.IntSequence;

/**
 * An implementation of <code>IntSequenceDifferencer</code> to compare 2
 * sequences or a modified sequence with 2 different versions of this modified
 * sequence.
 */
public class IntSequenceDifferencerImpl implements IntSequenceDifferencer {

	/**
	 * An implementation of <code>DiffCursor</code> to move to differences found
	 * between a reference sequence and a modified sequence.
	 */
	protected static class DiffCursorImpl implements DiffCursor {
		/**
		 * The differences
		 */
		protected Difference[] differences;

		/**
		 * The index of the first not common codepoint of the modified sequence
		 * that has to be retrieved when no pending difference has been found
		 * (may be greater than the length of the modified sequence)
		 */
		protected int modIdx;

		/**
		 * The modified sequence
		 */
		protected IntSequence modified;

		/**
		 * The differences position at the current cursor location
		 */
		protected int currentPosition;

		/**
		 * The index of the first not common codepoint of the reference sequence
		 * that has to be retrieved when no pending difference has been found
		 * (may be greater than the length of the reference sequence)
		 */
		protected int refIdx;

		/**
		 * The reference sequence
		 */
		protected IntSequence reference;

		/**
		 * Constructor
		 * 
		 * @param ref
		 *            the reference sequence
		 * @param mod
		 *            the modified sequence
		 * @param diff
		 *            the differences
		 */
		public DiffCursorImpl(IntSequence ref, IntSequence mod, Difference[] diff) {
			this.reference = ref;
			this.modified = mod;
			this.differences = diff;
			// A value >= 0 is the index of the difference at the cursor. A negative value ~p means
			// the cursor lies in common text before difference p, and ~differences.length means
			// after the last difference. -1 (~0) therefore starts before the first difference.
			this.currentPosition = -1;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceNature getDifferenceNature() {
			// Between differences the location is common text. It is reported as Identical, with
			// empty ranges at refIdx and modIdx.
			return currentPosition < 0 ? DifferenceNature.Identical : this.differences[currentPosition].getDifferenceNature();
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getModified() {
			return this.modified;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModifiedBeginIndex() {
			// Outside a difference, begin and end are equal, giving an empty range at the stored
			// index.
			return currentPosition >= 0 ? differences[currentPosition].getModifiedBeginIndex() : this.modIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModifiedEndIndex() {
			return currentPosition >= 0 ? differences[currentPosition].getModifiedEndIndex() : this.modIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getReference() {
			return this.reference;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getReferenceBeginIndex() {
			return currentPosition >= 0 ? differences[currentPosition].getReferenceBeginIndex() : this.refIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getReferenceEndIndex() {
			return currentPosition >= 0 ? differences[currentPosition].getReferenceEndIndex() : this.refIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasFoundDifference() {
			if (currentPosition < 0 || currentPosition >= this.differences.length)
				return false;
			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean moveToReferenceIndex(int referenceIndex) {
			if (referenceIndex <= 0)
				return moveToBegining();

			if (referenceIndex >= this.reference.length())
				return moveToEnd();

			if (currentPosition >= 0) {
				// End indices are inclusive here, so an index equal to the end stays on this
				// difference. This is how an insertion, whose begin equals its end, is matched.
				if (referenceIndex > this.differences[currentPosition].getReferenceEndIndex())
					return this.moveToReferenceIndex(referenceIndex, currentPosition + 1, this.differences.length - 1);
				if (referenceIndex < this.differences[currentPosition].getReferenceBeginIndex())
					return this.moveToReferenceIndex(referenceIndex, 0, currentPosition - 1);
				return true;
			}
			// nextPosition - 1 may be -1 and nextPosition may be differences.length. The helpers
			// then return 0 and the reference length respectively.
			int nextPosition = ~currentPosition; // >= 0
			if (referenceIndex >= differenceRefBeginIdx(nextPosition))
				return this.moveToReferenceIndex(referenceIndex, nextPosition, this.differences.length - 1);
			else if (referenceIndex <= differenceRefEndIdx(nextPosition - 1))
				return this.moveToReferenceIndex(referenceIndex, 0, nextPosition - 1);
			// The index lies in common text between the previous and the next difference, so no
			// search is needed.
			this.modIdx = this.convertRefIdxToModIdx(referenceIndex, nextPosition);
			this.refIdx = referenceIndex;
			return false;
		}

		/**
		 * Move the current difference to a location at or later than the
		 * position of the specified reference index
		 * 
		 * @param referenceIndex
		 *            a reference index
		 * @param lowPosition
		 *            the lowest position of the search domain
		 * @param highPosition
		 *            the highest position of the search domain
		 * @return true if the location is at a difference position, false if
		 *         not
		 */
		protected boolean moveToReferenceIndex(int referenceIndex, int lowPosition, int highPosition) {
			// The binary search is limited to one side of the current location. It requires the
			// differences to be sorted and non-overlapping.
			this.currentPosition = this.differenceAtReferenceIndex(referenceIndex, lowPosition, highPosition);
			if (this.currentPosition >= 0)
				return true;

			this.modIdx = convertRefIdxToModIdx(referenceIndex, ~this.currentPosition);
			this.refIdx = referenceIndex;
			return false;
		}

		/**
		 * Convert a reference index to a modified index when the last difference
		 * found before has not the same size in the reference and modified
		 * texts.
		 * 
		 * @param refIdx
		 *            a reference index
		 * @param nextPosition
		 *            the position where to search
		 * @return a modified index
		 */
		protected int convertRefIdxToModIdx(int refIdx, int nextPosition) {
			// Within common text the offset to the next difference is the same in both sequences.
			// Past the last difference the offset to the sequence ends is used instead. For
			// example, a next difference at reference 10 and modified 13 maps reference 7 to
			// modified 10, and lengths 20 and 23 map reference 18 to 21.
			if (nextPosition == this.differences.length)
				return refIdx - this.reference.length() + this.modified.length();
			Difference nextDiff = this.differences[nextPosition];
			return refIdx - nextDiff.getReferenceBeginIndex() + nextDiff.getModifiedBeginIndex();
		}

		/**
		 * Move the location to the beginning of both modified and reference
		 * texts.
		 * 
		 * @return true if the new location is at a difference, false if not
		 */
		protected boolean moveToBegining() {
			// The cursor is on the first difference only when that difference starts at reference
			// 0. Otherwise it sits in the common text before it.
			if (this.differences.length <= 0 || this.differences[0].getReferenceBeginIndex() != 0) {
				this.modIdx = this.refIdx = 0;
				this.currentPosition = -1;
				return false;
			}
			this.currentPosition = 0;
			return true;
		}

		/**
		 * Move the location to the end of both modified and reference texts.
		 * 
		 * @return true if the new location is at a difference, false if not
		 */
		protected boolean moveToEnd() {
			if (this.differences.length <= 0 || this.differences[this.differences.length - 1].getReferenceEndIndex() != this.reference.length()) {
				this.refIdx = this.reference.length();
				this.modIdx = this.modified.length();
				// ~differences.length marks common text after the last difference, so a following
				// searchNextDifference returns false.
				this.currentPosition = ~this.differences.length;
				return false;
			}
			this.currentPosition = this.differences.length - 1;
			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean moveToModifiedIndex(int modifiedIndex) {
			if (modifiedIndex <= 0)
				return this.moveToBegining();

			if (modifiedIndex >= this.modified.length())
				return moveToEnd();

			if (currentPosition >= 0) {
				if (modifiedIndex > this.differences[currentPosition].getModifiedEndIndex())
					return this.moveToModifiedIndex(modifiedIndex, currentPosition + 1, this.differences.length - 1);
				if (modifiedIndex < this.differences[currentPosition].getModifiedBeginIndex())
					return this.moveToModifiedIndex(modifiedIndex, 0, currentPosition - 1);
				return true;
			}
			int nextPosition = ~currentPosition; // >= 0
			if (modifiedIndex >= differenceModBeginIdx(nextPosition))
				return this.moveToModifiedIndex(modifiedIndex, nextPosition, this.differences.length - 1);
			else if (modifiedIndex <= differenceModEndIdx(nextPosition - 1))
				return this.moveToModifiedIndex(modifiedIndex, 0, nextPosition - 1);
			this.refIdx = this.convertModIdxToRefIdx(modifiedIndex, nextPosition);
			this.modIdx = modifiedIndex;
			return false;
		}

		/**
		 * Move the current difference to a location at or later than the
		 * position of the specified modified index
		 * 
		 * @param modifiedIndex
		 *            a modified index
		 * @param lowPosition
		 *            the lowest position of the search domain
		 * @param highPosition
		 *            the highest position of the search domain
		 * @return true if the location is at a difference position, false if
		 *         not
		 */
		protected boolean moveToModifiedIndex(int modifiedIndex, int lowPosition, int highPosition) {
			this.currentPosition = this.differenceAtModifiedIndex(modifiedIndex, lowPosition, highPosition);
			if (this.currentPosition >= 0)
				return true;

			this.refIdx = convertModIdxToRefIdx(modifiedIndex, ~this.currentPosition);
			this.modIdx = modifiedIndex;
			return false;
		}

		/**
		 * Convert a modified index to a reference index when the last
		 * difference found before has not the same size in the reference and
		 * modified texts.
		 * 
		 * @param modIdx
		 *            a modified index
		 * @param nextPosition
		 *            the position where to search
		 * @return a reference index
		 */
		protected int convertModIdxToRefIdx(int modIdx, int nextPosition) {
			if (nextPosition == this.differences.length)
				return modIdx - this.modified.length() + this.reference.length();
			Difference nextDiff = this.differences[nextPosition];
			return modIdx - nextDiff.getModifiedBeginIndex() + nextDiff.getReferenceBeginIndex();
		}

		/**
		 * Return the reference begin index of the difference at the specified
		 * position, or the reference length if there is no such difference.
		 * 
		 * @param position
		 *            the position of a difference
		 * @return the reference index at that position
		 */
		protected int differenceRefBeginIdx(int position) {
			return position < this.differences.length ? this.differences[position].getReferenceBeginIndex() : this.reference.length();
		}

		/**
		 * Return the reference end index of the difference at the specified
		 * position, or 0 if the position is negative.
		 * 
		 * @param position
		 *            the position of a difference
		 * @return the reference index at that position
		 */
		protected int differenceRefEndIdx(int position) {
			return position >= 0 ? this.differences[position].getReferenceEndIndex() : 0;
		}

		/**
		 * Return the modified begin index of the difference at the specified
		 * position, or the modified length if there is no such difference.
		 * 
		 * @param position
		 *            the position of a difference
		 * @return the modified index at that position
		 */
		protected int differenceModBeginIdx(int position) {
			return position < this.differences.length ? this.differences[position].getModifiedBeginIndex() : this.modified.length();
		}

		/**
		 * Return the modified end index of the difference at the specified
		 * position, or 0 if the position is negative.
		 * 
		 * @param position
		 *            the position of a difference
		 * @return the modified index at that position
		 */
		protected int differenceModEndIdx(int position) {
			return position >= 0 ? this.differences[position].getModifiedEndIndex() : 0;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean searchNextDifference() {
			if (currentPosition < 0) {
				// This is the same as ~: it turns "before difference p" into p.
				currentPosition ^= 0xFFFFFFFF;
				if (currentPosition < this.differences.length)
					return true;
			}
			if (currentPosition < this.differences.length && ++currentPosition < this.differences.length)
				return true;
			// Past the last difference the cursor lies in the common text at the end of both
			// sequences.
			this.refIdx = this.reference.length();
			this.modIdx = this.modified.length();
			this.currentPosition = ~this.differences.length;
			return false;

		}

		/**
		 * Specialized binary search of the index of the specified reference
		 * index.
		 * 
		 * @param referenceIndex
		 *            a reference index
		 * @param low
		 *            the lowest index
		 * @param high
		 *            the highest index
		 * @return the index of the specified reference index, if the specified
		 *         reference index corresponds to a difference. Otherwise, the
		 *         complement (~) of the index where the specified index
		 *         corresponds to a difference
		 */
		protected int differenceAtReferenceIndex(int referenceIndex, int low, int high) {
			while (low <= high) {
				int middle = (low + high) >> 1;
				Difference middleDiff = this.differences[middle];
				if (middleDiff.getReferenceEndIndex() < referenceIndex) {
					low = middle + 1;
				} else if (middleDiff.getReferenceBeginIndex() <= referenceIndex) {
					return middle;
				} else {
					high = middle - 1;
				}
			}
			// When no difference contains the index, ~low encodes the first difference starting
			// after it, the same encoding as a negative currentPosition.
			return ~low;
		}

		/**
		 * Specialized binary search of the index of the specified modified
		 * index.
		 * 
		 * @param modifiedIndex
		 *            a modified index
		 * @param low
		 *            the lowest index
		 * @param high
		 *            the highest index
		 * @return the index of the specified modified index, if the specified
		 *         modified index corresponds to a difference. Otherwise, the
		 *         complement (~) of the index where the specified index
		 *         corresponds to a difference
		 */
		protected int differenceAtModifiedIndex(int modifiedIndex, int low, int high) {
			while (low <= high) {
				int middle = (low + high) >> 1;
				Difference middleDiff = this.differences[middle];
				if (middleDiff.getModifiedEndIndex() < modifiedIndex) {
					low = middle + 1;
				} else if (middleDiff.getModifiedBeginIndex() <= modifiedIndex) {
					return middle;
				} else {
					high = middle - 1;
				}
			}
			return ~low;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			if (!hasFoundDifference())
				return "";

			StringBuilder builder = new StringBuilder();
			appendDifference(builder);
			return builder.toString();
		}

		/**
		 * Append the representation of the location to the specified
		 * {@link StringBuilder}.
		 * 
		 * @param builder
		 *            a {@link StringBuilder}
		 */
		protected void appendDifference(StringBuilder builder) {
			switch (this.getDifferenceNature()) {
			case Insertion:
				builder.append('+');
				builder.append(this.getModified().subSequence(this.getModifiedBeginIndex(), this.getModifiedEndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			case Deletion:
				builder.append('-');
				builder.append(this.getReference().subSequence(this.getReferenceBeginIndex(), this.getReferenceEndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			case Replacement:
				builder.append('-');
				builder.append(this.getReference().subSequence(this.getReferenceBeginIndex(), this.getReferenceEndIndex()));
				builder.append('+');
				builder.append(this.getModified().subSequence(this.getModifiedBeginIndex(), this.getModifiedEndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			}
		}
	}

	/**
	 * A short description of a {@link Diff3Cursor}.<br>
	 * This implementation merges the information computed in the
	 * {@link DetailedDiff3CursorImpl} by merging intersecting differences.
	 */
	protected static class Diff3CursorImpl implements Diff3Cursor {
		/**
		 * The fist index of the first not common codepoint of the reference
		 * sequence
		 */
		protected int refBeginIdx;
		/**
		 * The last index (excluded) of the last not common codepoint of the
		 * reference sequence
		 */
		protected int refEndIdx;
		/**
		 * The underlying detailed cursor
		 */
		protected DetailedDiff3CursorImpl details;
		/**
		 * The fist index of the first not common codepoint of the first
		 * modified sequence
		 */
		protected int mod1BeginIdx;
		/**
		 * The last index (excluded) of the last not common codepoint of the
		 * first modified sequence
		 */
		protected int mod1EndIdx;
		/**
		 * The fist index of the first not common codepoint of the second
		 * modified sequence
		 */
		protected int mod2BeginIdx;
		/**
		 * The last index (excluded) of the last not common codepoint of the
		 * second modified sequence
		 */
		protected int mod2EndIdx;
		/**
		 * The location of the difference
		 */
		protected DifferenceLocation diffLocation;

		/**
		 * Constructor
		 * 
		 * @param reference
		 *            the reference sequence
		 * @param modified1
		 *            the fist modified sequence
		 * @param modified2
		 *            the second modified sequence
		 * @param diff1
		 *            the differences between the reference sequences and the
		 *            first modified sequence
		 * @param diff2
		 *            the differences between the reference sequences and the
		 *            second modified sequence
		 */
		protected Diff3CursorImpl(IntSequence reference, IntSequence modified1, IntSequence modified2, Difference[] diff1, Difference[] diff2) {
			this.details = new DetailedDiff3CursorImpl(reference, modified1, modified2, diff1, diff2);
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getReference() {
			return this.details.getReference();
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getModified1() {
			return this.details.getModified1();
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getModified2() {
			return this.details.getModified2();
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean searchNextDifference() {
			// The previous call left the detailed cursor on the first location it did not merge.
			// That location is reused here instead of searching past it.
			if (!this.details.hasFoundDifference() && !this.details.searchNextDifference()) {
				diffLocation = null;
				return false;
			}
			diffLocation = this.details.getDifferenceLocation();
			refBeginIdx = this.details.getReferenceBeginIndex();
			refEndIdx = this.details.getReferenceEndIndex();
			mod1BeginIdx = this.details.getModified1BeginIndex();
			mod1EndIdx = this.details.getModified1EndIndex();
			mod2BeginIdx = this.details.getModified2BeginIndex();
			mod2EndIdx = this.details.getModified2EndIndex();
			// look for the presence of conflict zones overlap
			while (this.details.searchNextDifference() && this.details.getReferenceBeginIndex() <= refEndIdx) {
				// merge the difference found in the current difference
				// and mark the difference location as a conflict zone
				diffLocation = DifferenceLocation.All;
				// Touching locations also merge, because a begin equal to the current end passes
				// the test: [2,5) and [5,7) become one zone [2,7). Begins stay from the first
				// location and ends come from the last.
				refEndIdx = this.details.getReferenceEndIndex();
				mod1EndIdx = this.details.getModified1EndIndex();
				mod2EndIdx = this.details.getModified2EndIndex();
			}
			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasFoundDifference() {
			if (diffLocation != null)
				return true;
			else
				return false;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceLocation getDifferenceLocation() {
			return this.diffLocation;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getReferenceBeginIndex() {
			return this.refBeginIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getReferenceEndIndex() {
			return this.refEndIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceNature getDifferenceNature1() {
			if (this.diffLocation == DifferenceLocation.Modified2)
				return DifferenceNature.Identical;
			// The nature is derived only from the ranges, so a merged zone is classified by its
			// overall extent.
			return this.refBeginIdx == this.refEndIdx ? DifferenceNature.Insertion : this.mod1BeginIdx == this.mod1EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified1BeginIndex() {
			return this.mod1BeginIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified1EndIndex() {
			return this.mod1EndIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceNature getDifferenceNature2() {
			if (this.diffLocation == DifferenceLocation.Modified1)
				return DifferenceNature.Identical;
			return this.refBeginIdx == this.refEndIdx ? DifferenceNature.Insertion : this.mod2BeginIdx == this.mod2EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified2BeginIndex() {
			return this.mod2BeginIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified2EndIndex() {
			return this.mod2EndIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			return this.details.toString();
		}

	}

	/**
	 * The implementation of a {@link Diff3Cursor} to move to differences found
	 * on 2 modified sequences from a reference sequence. This implementation
	 * does not compute directly a conflict difference. A difference is
	 * returned only if it does not overlap with any other difference only.
	 * Otherwise, the intersection between overlapping differences is computed.
	 */
	protected static class DetailedDiff3CursorImpl implements Diff3Cursor {
		/**
		 * The fist index of the first not common codepoint of the reference
		 * sequence
		 */
		protected int refBeginIdx;
		/**
		 * The last index (excluded) of the last not common codepoint of the
		 * reference sequence
		 */
		protected int refEndIdx;
		/**
		 * The fist index of the first not common codepoint of the first
		 * modified sequence
		 */
		protected int mod1BeginIdx;
		/**
		 * The last index (excluded) of the last not common codepoint of the
		 * first modified sequence
		 */
		protected int mod1EndIdx;
		/**
		 * The fist index of the first not common codepoint of the second
		 * modified sequence
		 */
		protected int mod2BeginIdx;
		/**
		 * The last index (excluded) of the last not common codepoint of the
		 * second modified sequence
		 */
		protected int mod2EndIdx;
		/**
		 * The location of the difference
		 */
		protected DifferenceLocation diffLocation;

		/**
		 * The fist modified sequence
		 */
		protected IntSequence modified1;
		/**
		 * The difference between the reference sequences and the first modified
		 * sequence
		 */
		protected Difference[] diff1;
		/**
		 * The rank of the next difference to fetch on the first differences
		 */
		protected int rank1;
		/**
		 * The pending difference fetched from the first differences
		 */
		protected Difference difference1;
		/**
		 * The reference sequence
		 */
		protected IntSequence reference;
		/**
		 * The second modified sequence
		 */
		protected IntSequence modified2;
		/**
		 * The difference between the reference sequences and the second
		 * modified sequence
		 */
		protected Difference[] diff2;
		/**
		 * The rank of the next difference to fetch on the second differences
		 */
		protected int rank2;
		/**
		 * The pending difference fetched from the second differences
		 */
		protected Difference difference2;
		/**
		 * The insertions cursor for computation of intersecting insertions
		 */
		protected DiffCursor insertionsCursor;

		/**
		 * Constructor
		 * 
		 * @param reference
		 *            the reference sequence
		 * @param modified1
		 *            the fist modified sequence
		 * @param modified2
		 *            the second modified sequence
		 * @param diff1
		 *            the differences between the reference sequences and the
		 *            first modified sequence
		 * @param diff2
		 *            the differences between the reference sequences and the
		 *            second modified sequence
		 */
		protected DetailedDiff3CursorImpl(IntSequence reference, IntSequence modified1, IntSequence modified2, Difference[] diff1, Difference[] diff2) {
			this.reference = reference;
			this.modified1 = modified1;
			this.modified2 = modified2;
			this.diff1 = diff1;
			this.diff2 = diff2;
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getReference() {
			return this.reference;
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getModified1() {
			return this.modified1;
		}

		/**
		 * {@inheritDoc}
		 */
		public IntSequence getModified2() {
			return this.modified2;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean searchNextDifference() {
			// Fetching only refills a consumed slot, so a partly handled difference stays pending
			// across calls. This covers a deletion remainder or a pair of insertions still being
			// compared.
			fetchDifference1();
			fetchDifference2();
			if (this.difference1 == null) {
				if (this.difference2 == null) {
					diffLocation = null;
					return false;
				}
				return location2();
			}
			if (this.difference2 == null)
				return location1();
			// A difference lying entirely before the other is reported alone. At equal begins, an
			// insertion (empty reference range) is reported before a difference spanning reference
			// codepoints. Two insertions at the same index match neither rule and are compared
			// below.
			DifferenceNature nature1 = this.difference1.getDifferenceNature();
			DifferenceNature nature2 = this.difference2.getDifferenceNature();

			// difference of the first modified sequence is before
			// take it
			if (this.difference1.refBeginIdx < this.difference2.refBeginIdx && this.difference1.refEndIdx <= this.difference2.refBeginIdx)
				return location1();
			// the 2 differences were intersecting for an insertion, return the
			// location
			if (this.difference1.refBeginIdx == this.difference2.refBeginIdx && this.difference1.refBeginIdx == this.difference1.refEndIdx && this.difference1.refEndIdx < this.difference2.refEndIdx)
				return location1();

			// symmetrical cases

			// difference of the second modified sequence is before
			// take it
			if (this.difference2.refBeginIdx < this.difference1.refBeginIdx && this.difference2.refEndIdx <= this.difference1.refBeginIdx)
				return location2();
			// the 2 differences were intersecting for an insertion, return the
			// location
			if (this.difference2.refBeginIdx == this.difference1.refBeginIdx && this.difference2.refBeginIdx == this.difference2.refEndIdx && this.difference2.refEndIdx < this.difference1.refEndIdx)
				return location2();

			// intersecting insertions
			if (nature1 == DifferenceNature.Insertion && nature2 == DifferenceNature.Insertion)
				return this.intersectingInsertions();

			// intersecting deletions
			if (nature1 == DifferenceNature.Deletion && nature2 == DifferenceNature.Deletion)
				return this.intersectingDeletions();

			// intersecting modification and deletion
			if (nature1 == DifferenceNature.Deletion || nature2 == DifferenceNature.Deletion)
				return this.intersectingChangeAndDeletion();

			// all differences are intersecting modifications
			return this.intersectingChanges();
		}

		/**
		 * Fetch the next difference if any from the first differences
		 */
		protected void fetchDifference1() {
			if (difference1 == null && rank1 < diff1.length)
				difference1 = diff1[rank1++];
		}

		/**
		 * Fetch the next difference if any from the second differences
		 */
		protected void fetchDifference2() {
			if (difference2 == null && rank2 < diff2.length)
				difference2 = diff2[rank2++];
		}

		/**
		 * Move the current location on the location of the first difference
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean location1() {
			// shift from the end of the last difference
			int refSkipLength = difference1.refBeginIdx - refEndIdx;
			// The begin is clamped when a previous partial location (a deletion first part or
			// middle part) already moved refEndIdx past this difference's begin. Only the
			// remainder from refEndIdx is then reported.
			if (refSkipLength < 0)
				refSkipLength = 0;
			// Text outside any difference is common to all three sequences. The unchanged second
			// sequence therefore advances by the skipped reference count and mirrors the reference
			// span. For example, refEndIdx 5, mod2EndIdx 7 and a difference at reference [9,12)
			// give mod2 [11,14).
			refBeginIdx = refEndIdx + refSkipLength;
			refEndIdx = difference1.refEndIdx;
			mod1BeginIdx = difference1.modBeginIdx;
			mod1EndIdx = difference1.modEndIdx;
			mod2BeginIdx = mod2EndIdx + refSkipLength;
			mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
			diffLocation = DifferenceLocation.Modified1;

			// skip this difference
			difference1 = null;
			return true;
		}

		/**
		 * Move the current location on the location of the second difference
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean location2() {
			// shift from the end of the last difference
			int refSkipLength = difference2.refBeginIdx - refEndIdx;
			if (refSkipLength < 0)
				refSkipLength = 0;
			// Same mapping as location1 with the roles swapped: here modified1 is unchanged and
			// mirrors the reference span.
			refBeginIdx = refEndIdx + refSkipLength;
			refEndIdx = difference2.refEndIdx;
			mod1BeginIdx = mod1EndIdx + refSkipLength;
			mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
			mod2BeginIdx = difference2.modBeginIdx;
			mod2EndIdx = difference2.modEndIdx;
			diffLocation = DifferenceLocation.Modified2;

			// skip this difference
			difference2 = null;
			return true;
		}

		/**
		 * Location of 2 insertions at the same reference location.
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean intersectingInsertions() {
			// On the first call for this pair, both insertions sit at one reference index, so
			// every piece has an empty reference range. The ends are seeded at the insertion
			// begins so that each piece starts where the previous one ended.
			if (insertionsCursor == null) {
				this.insertionsCursor = this.createInsertionsCursor();
				refBeginIdx = refEndIdx = difference1.refBeginIdx;
				mod1EndIdx = difference1.modBeginIdx;
				mod2EndIdx = difference2.modBeginIdx;
				this.insertionsCursor.searchNextDifference();
			}
			mod1BeginIdx = mod1EndIdx;
			mod2BeginIdx = mod2EndIdx;

			// No more difference between both insertions
			if (!insertionsCursor.hasFoundDifference()) {
				mod1EndIdx = difference1.modEndIdx;
				mod2EndIdx = difference2.modEndIdx;
				diffLocation = DifferenceLocation.Reference;

				// skip these differences
				difference2 = null;
				this.difference1 = null;
				this.insertionsCursor = null;
				return true;
			}

			// common modifications at the beginning, move & return them
			if (mod1EndIdx < difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex()) {
				mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceBeginIndex();
				mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedBeginIndex();
				diffLocation = DifferenceLocation.Reference;
				return true;
			}

			// return the location of the difference & keep the cursor for the
			// next location
			mod1EndIdx = difference1.modBeginIdx + insertionsCursor.getReferenceEndIndex();
			mod2EndIdx = difference2.modBeginIdx + insertionsCursor.getModifiedEndIndex();

			// A sub-insertion exists only in the second insertion text, a sub-deletion only in the
			// first, and a replacement differs in both.
			switch (insertionsCursor.getDifferenceNature()) {
			case Insertion:
				diffLocation = DifferenceLocation.Modified2;
				break;
			case Deletion:
				diffLocation = DifferenceLocation.Modified1;
				break;
			case Replacement:
				diffLocation = DifferenceLocation.All;
				break;
			}

			// The pair is released only when the inner cursor has no more differences and the
			// first insertion is fully reported. Otherwise the trailing common part is returned by
			// the next call through the branch above.
			if (!this.insertionsCursor.searchNextDifference() && mod1EndIdx == this.difference1.modEndIdx) {
				// skip the 2 differences
				difference2 = null;
				difference1 = null;
				insertionsCursor = null;
			}
			return true;
		}

		/**
		 * Create the cursor of diff to compare both insertions
		 * 
		 * @return the insertions cursor
		 */
		protected DiffCursor createInsertionsCursor() {
			IntSequence inserted1 = this.modified1.subSequence(difference1.modBeginIdx, difference1.modEndIdx);
			IntSequence inserted2 = this.modified2.subSequence(difference2.modBeginIdx, difference2.modEndIdx);
			// The two inserted texts are compared with a two-way differencer, which splits a
			// double insertion into common and differing pieces.
			IntSequenceDifferencer differencer = new IntSequenceDifferencerImpl(inserted1, inserted2);
			return differencer.newDiffCursor();
		}

		/**
		 * Location of 2 deletions in different modified sequences. If one of
		 * them begins before the other one, return its first part before the
		 * other one. Otherwise, return the intersecting part.
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean intersectingDeletions() {
			// Take the first part of the first deletion and return
			if (difference1.refBeginIdx < difference2.refBeginIdx && refEndIdx < difference2.refBeginIdx)
				return this.deletion1FirstPart();
			// symmetrical case
			if (difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx)
				return this.deletion2FirstPart();

			// the intersecting part
			int dBeginIdx = Math.max(difference1.refBeginIdx, difference2.refBeginIdx);
			// This is the overlap of the two deletions. With deletions [3,10) and [6,8), [3,6) was
			// already reported by deletion1FirstPart and this call gives [6,8) as a shared
			// deletion. [8,10) is reported later from the still-pending first deletion.
			int dEndIdx = Math.min(difference1.refEndIdx, difference2.refEndIdx);

			return this.deletionMiddlePart(dBeginIdx, dEndIdx);
		}

		/**
		 * Take the first part of the first deletion and return the
		 * corresponding location.
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean deletion1FirstPart() {
			int refSkipLength = difference1.refBeginIdx - refEndIdx;
			if (refSkipLength < 0)
				refSkipLength = 0;
			refBeginIdx = refEndIdx + refSkipLength;
			// The part ends where the second deletion starts. difference1 stays pending, so the
			// overlap and any tail are reported by later calls.
			refEndIdx = difference2.refBeginIdx;
			mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
			mod2BeginIdx = mod2EndIdx + refSkipLength;
			mod2EndIdx = mod2BeginIdx + refEndIdx - refBeginIdx;
			diffLocation = DifferenceLocation.Modified1;
			return true;
		}

		/**
		 * Take the first part of the second deletion and return the
		 * corresponding location.
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean deletion2FirstPart() {
			// shift from the end of the last difference
			int refSkipLength = difference2.refBeginIdx - refEndIdx;
			if (refSkipLength < 0)
				refSkipLength = 0;
			refBeginIdx = refEndIdx + refSkipLength;
			refEndIdx = difference1.refBeginIdx;
			mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;
			mod1BeginIdx = mod1EndIdx + refSkipLength;
			mod1EndIdx = mod1BeginIdx + refEndIdx - refBeginIdx;
			diffLocation = DifferenceLocation.Modified2;
			return true;
		}

		/**
		 * Return the fragment the 2 intersecting deletion. Skip to the end of
		 * the deletions if this ends the difference.
		 * 
		 * @param fromRefIdx
		 *            the start index of the intersecting part
		 * @param toRefIdx
		 *            the end index of the intersecting part
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean deletionMiddlePart(int fromRefIdx, int toRefIdx) {
			refBeginIdx = fromRefIdx;
			refEndIdx = toRefIdx;
			mod1BeginIdx = mod1EndIdx = difference1.modBeginIdx;
			mod2BeginIdx = mod2EndIdx = difference2.modBeginIdx;

			diffLocation = DifferenceLocation.Reference;

			// skip at the end of one of the deletions
			if (difference1.refEndIdx == toRefIdx)
				difference1 = null;
			if (difference2.refEndIdx == toRefIdx)
				difference2 = null;
			return true;
		}

		/**
		 * Return the first part of the deletion if it begins before the
		 * change, otherwise the conflict zone of the intersecting change and
		 * deletion.
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean intersectingChangeAndDeletion() {
			DifferenceNature nature1 = this.difference1.getDifferenceNature();

			// The refEndIdx test keeps the first part from being emitted twice, because after it
			// refEndIdx equals the change's begin.
			if (nature1 == DifferenceNature.Deletion && difference1.refBeginIdx < difference2.refBeginIdx && refEndIdx < difference2.refBeginIdx)
				// take the first part of the deletion
				return this.deletion1FirstPart();

			if (this.difference2.getDifferenceNature() == DifferenceNature.Deletion && difference2.refBeginIdx < difference1.refBeginIdx && refEndIdx < difference1.refBeginIdx)
				// take the first part of the deletion
				return this.deletion2FirstPart();

			// The zone begins at the change. The deletion side's begin is its previous end plus
			// the common reference text skipped up to the change, which is 0 right after a
			// deletion first part.
			int refSkip;
			if (nature1 == DifferenceNature.Deletion) {
				refSkip = difference2.refBeginIdx - refEndIdx;
				refBeginIdx = difference2.refBeginIdx;
				mod1BeginIdx = mod1EndIdx + refSkip;
				mod2BeginIdx = difference2.modBeginIdx;
			} else {
				refSkip = difference1.refBeginIdx - refEndIdx;
				refBeginIdx = difference1.refBeginIdx;
				mod1BeginIdx = difference1.modBeginIdx;
				mod2BeginIdx = mod2EndIdx + refSkip;
			}
			return this.conflict();
		}

		/**
		 * Return the intersection as a conflict zone.
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean intersectingChanges() {
			int shift = difference2.refBeginIdx - difference1.refBeginIdx;
			// The zone starts at the earlier begin. The reference stretch between the two begins
			// is unchanged in the other sequence, so that sequence's begin is moved back by the
			// shift. For example, reference begins 4 and 6 with a mod2 begin of 7 give
			// mod2BeginIdx 5.
			if (shift >= 0) {
				refBeginIdx = difference1.refBeginIdx;
				mod1BeginIdx = difference1.modBeginIdx;
				mod2BeginIdx = difference2.modBeginIdx - shift;
			} else {
				refBeginIdx = difference2.refBeginIdx;
				mod1BeginIdx = difference1.modBeginIdx + shift;
				mod2BeginIdx = difference2.modBeginIdx;
			}
			return this.conflict();
		}

		/**
		 * Search the end of a conflict zone
		 * 
		 * @return always <code>true</code>
		 */
		protected boolean conflict() {
			// Each pass closes the zone at the end of whichever pending difference ends first.
			// When the other one is a change, the next difference from the opposite list is
			// fetched. If it starts before that change ends, the loop continues, so a chain of
			// overlapping changes forms a single conflict zone.
			while (true) {
				// Move the end of the conflict zone to the end of the first
				// ending difference
				if (difference1.refEndIdx < difference2.refEndIdx) {
					refEndIdx = difference1.refEndIdx;
					mod1EndIdx = difference1.modEndIdx;
					difference1 = null;
				} else if (difference1.refEndIdx > difference2.refEndIdx) {
					refEndIdx = difference2.refEndIdx;
					mod2EndIdx = difference2.modEndIdx;
					difference2 = null;
				} else {
					refEndIdx = difference1.refEndIdx;
					mod1EndIdx = difference1.modEndIdx;
					mod2EndIdx = difference2.modEndIdx;
					difference2 = null;
					difference1 = null;
					break;
				}

				// one difference is still pending
				if (difference1 != null) {
					// A pending deletion is not merged into the zone. The zone stops here with an
					// empty range at the deletion's modified index, and the rest of the deletion
					// stays pending for the next call.
					if (difference1.getDifferenceNature() == DifferenceNature.Deletion) {
						mod1EndIdx = difference1.modBeginIdx;
					} else {
						fetchDifference2();
						// the next difference2 overlaps difference1: extend the
						// conflict zone
						if (difference2 != null && difference2.refBeginIdx < difference1.refEndIdx)
							continue;
						// The second sequence is unchanged between the consumed difference's end
						// and difference1's end, so its end moves by the same reference span. For
						// example, refEndIdx 8, mod2EndIdx 9 and difference1 ending at reference
						// 11 give mod2EndIdx 12 and refEndIdx 11.
						mod2EndIdx += difference1.refEndIdx - refEndIdx;
						refEndIdx = difference1.refEndIdx;
						mod1EndIdx = difference1.modEndIdx;
						difference1 = null;
					}
				} else if (difference2.getDifferenceNature() == DifferenceNature.Deletion) {
					mod2EndIdx = difference2.modBeginIdx;
				} else {
					fetchDifference1();
					// the next difference1 overlaps difference2: extend the
					// conflict zone
					if (difference1 != null && difference1.refBeginIdx < difference2.refEndIdx)
						continue;
					mod1EndIdx += difference2.refEndIdx - refEndIdx;
					refEndIdx = difference2.refEndIdx;
					mod2EndIdx = difference2.modEndIdx;
					difference2 = null;
				}
				break;
			}

			// A zone whose two sides hold identical content is one shared change. A side equal to
			// the reference means only the other sequence changed. Otherwise both sequences
			// changed differently.
			if (sameModifications())
				diffLocation = DifferenceLocation.Reference;
			else if (noDifference1())
				diffLocation = DifferenceLocation.Modified2;
			else if (noDifference2())
				diffLocation = DifferenceLocation.Modified1;
			else
				diffLocation = DifferenceLocation.All;
			return true;
		}

		/**
		 * Test if the modification of the source text at the computed location
		 * are identical.
		 * 
		 * @return <code>true</code> if the modification of both texts are
		 *         identical at that location
		 */
		protected boolean sameModifications() {
			// The lengths are compared first, so the content comparison only runs on ranges of
			// equal length.
			int length = mod1EndIdx - mod1BeginIdx;
			if (mod2EndIdx - mod2BeginIdx != length)
				return false;
			return Ints.sameSubSequences(this.modified1, mod1BeginIdx, this.modified2, mod2BeginIdx, length);
		}

		/**
		 * Test if the modification of the first modified text at the computed
		 * location are identical to the reference text
		 * 
		 * @return <code>true</code> if the modification of both texts are
		 *         identical at that location
		 */
		protected boolean noDifference1() {
			int length = mod1EndIdx - mod1BeginIdx;
			if (refEndIdx - refBeginIdx != length)
				return false;
			return Ints.sameSubSequences(this.reference, refBeginIdx, this.modified1, mod1BeginIdx, length);
		}

		/**
		 * Test if the modification of the second modified text at the computed
		 * location are identical to the reference text
		 * 
		 * @return <code>true</code> if the modification of both texts are
		 *         identical at that location
		 */
		protected boolean noDifference2() {
			int length = mod2EndIdx - mod2BeginIdx;
			if (refEndIdx - refBeginIdx != length)
				return false;
			return Ints.sameSubSequences(this.reference, refBeginIdx, this.modified2, mod2BeginIdx, length);
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean hasFoundDifference() {
			if (diffLocation != null)
				return true;
			else
				return false;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceLocation getDifferenceLocation() {
			return this.diffLocation;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getReferenceBeginIndex() {
			return this.refBeginIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getReferenceEndIndex() {
			return this.refEndIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceNature getDifferenceNature1() {
			if (this.diffLocation == DifferenceLocation.Modified2)
				return DifferenceNature.Identical;
			return this.refBeginIdx == this.refEndIdx ? DifferenceNature.Insertion : this.mod1BeginIdx == this.mod1EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified1BeginIndex() {
			return this.mod1BeginIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified1EndIndex() {
			return this.mod1EndIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public DifferenceNature getDifferenceNature2() {
			if (this.diffLocation == DifferenceLocation.Modified1)
				return DifferenceNature.Identical;
			return this.refBeginIdx == this.refEndIdx ? DifferenceNature.Insertion : this.mod2BeginIdx == this.mod2EndIdx ? DifferenceNature.Deletion : DifferenceNature.Replacement;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified2BeginIndex() {
			return this.mod2BeginIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		public int getModified2EndIndex() {
			return this.mod2EndIdx;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			if (diffLocation == null)
				return "";

			StringBuilder builder = new StringBuilder();
			switch (diffLocation) {
			case Reference:
				// This '1' plus the '2' written by appendDifference2 gives a "12" prefix for a
				// change shared by both sequences.
				builder.append('1');
				this.appendDifference2(builder);
				break;
			case Modified1:
				this.appendDifference1(builder);
				break;
			case Modified2:
				this.appendDifference2(builder);
				break;
			case All:
				builder.append('!');
				this.appendDifference1(builder);
				builder.append(' ');
				builder.append('!');
				this.appendDifference2(builder);
				break;
			}
			return builder.toString();
		}

		/**
		 * Append the representation of the first trhee-ways location to the
		 * specified {@link StringBuilder}.
		 * 
		 * @param builder
		 *            a {@link StringBuilder}
		 */
		protected void appendDifference1(StringBuilder builder) {
			builder.append('1');
			switch (this.getDifferenceNature1()) {
			case Insertion:
				builder.append('+');
				builder.append(this.getModified1().subSequence(this.getModified1BeginIndex(), this.getModified1EndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			case Deletion:
				builder.append('-');
				builder.append(this.getReference().subSequence(this.getReferenceBeginIndex(), this.getReferenceEndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			case Replacement:
				builder.append('-');
				builder.append(this.getReference().subSequence(this.getReferenceBeginIndex(), this.getReferenceEndIndex()));
				builder.append('+');
				builder.append(this.getModified1().subSequence(this.getModified1BeginIndex(), this.getModified1EndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			}
		}

		/**
		 * Append the representation of the second trhee-ways location to the
		 * specified {@link StringBuilder}.
		 * 
		 * @param builder
		 *            a {@link StringBuilder}
		 */
		protected void appendDifference2(StringBuilder builder) {
			builder.append('2');
			switch (this.getDifferenceNature2()) {
			case Insertion:
				builder.append('+');
				builder.append(this.getModified2().subSequence(this.getModified2BeginIndex(), this.getModified2EndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			case Deletion:
				builder.append('-');
				builder.append(this.getReference().subSequence(this.getReferenceBeginIndex(), this.getReferenceEndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			case Replacement:
				builder.append('-');
				builder.append(this.getReference().subSequence(this.getReferenceBeginIndex(), this.getReferenceEndIndex()));
				builder.append('+');
				builder.append(this.getModified2().subSequence(this.getModified2BeginIndex(), this.getModified2EndIndex()));
				builder.append('@');
				builder.append(this.getReferenceBeginIndex());
				break;
			}
		}
	}

	/**
	 * A static empty array of difference
	 */
	protected static final Difference[] NoDifference = {};

	/**
	 * The reference text
	 */
	protected IntSequence reference;
	/**
	 * The first modified text
	 */
	protected IntSequence modified1;
	/**
	 * The second modified text
	 */
	protected IntSequence modified2;
	/**
	 * The differences between the reference and the first text
	 */
	protected Difference[] diff1Results;
	/**
	 * The differences between the reference and the second text
	 */
	protected Difference[] diff2Results;

	/**
	 * Constructor of the differencer.
	 * <p>
	 * Users should invoke methods to set the text after the differencer
	 * construction.
	 * 
	 */
	public IntSequenceDifferencerImpl() {
		super();
	}

	/**
	 * Constructor of the differencer.
	 * 
	 * @param reference
	 *            the reference
	 * @param modified
	 *            the modified text
	 */
	public IntSequenceDifferencerImpl(IntSequence reference, IntSequence modified) {
		super();
		this.reference = reference;
		this.modified1 = modified;
	}

	/**
	 * Constructor of the differencer.
	 * 
	 * @param reference
	 *            the reference
	 * @param modified1
	 *            the first modified reference
	 * @param modified2
	 *            the second modified reference
	 * 
	 */
	public IntSequenceDifferencerImpl(IntSequence reference, IntSequence modified1, IntSequence modified2) {
		super();
		this.reference = reference;
		this.modified1 = modified1;
		this.modified2 = modified2;
	}

	/**
	 * {@inheritDoc}
	 */
	public IntSequence getReference() {
		return this.reference;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReference(IntSequence reference) {
		// Both cached results depend on the reference, so both are dropped. setModified and
		// setModified2 drop only their own.
		this.diff2Results = this.diff1Results = null;
		this.reference = reference;
	}

	/**
	 * {@inheritDoc}
	 */
	public IntSequence getModified() {
		return this.modified1;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setModified(IntSequence modified) {
		this.diff1Results = null;
		this.modified1 = modified;
	}

	/**
	 * {@inheritDoc}
	 */
	public IntSequence getModified2() {
		return this.modified2;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setModified2(IntSequence modified2) {
		this.diff2Results = null;
		this.modified2 = modified2;
	}

	/**
	 * {@inheritDoc}
	 */
	public Diff3Cursor newDiff3Cursor() {
		// Results are computed once on demand and shared by every cursor until a setter clears
		// them.
		if (this.diff1Results == null) {
			this.diff1Results = this.computeDifferences(this.reference, this.modified1);
		}
		if (this.diff2Results == null) {
			this.diff2Results = this.computeDifferences(this.reference, this.modified2);
		}
		// This returns the detailed cursor, which reports overlapping changes piece by piece
		// rather than merged into one zone.
		return new DetailedDiff3CursorImpl(reference, modified1, modified2, this.diff1Results, this.diff2Results);
	}

	/**
	 * {@inheritDoc}
	 */
	public DiffCursor newDiffCursor() {
		if (this.diff1Results == null) {
			this.diff1Results = this.computeDifferences(this.reference, this.modified1);
		}
		// Only the reference and the first modified sequence take part in the two-way cursor.
		return new DiffCursorImpl(this.reference, this.modified1, this.diff1Results);
	}

	/**
	 * Compute and return the new differences between the specified reference
	 * text and modified text.
	 * 
	 * @param reference
	 *            a reference text
	 * @param modified
	 *            a modified text
	 * @return the differences between the specified reference and modified texts.
	 */
	protected Difference[] computeDifferences(IntSequence reference, IntSequence modified) {
		DiffEngine engine = new IntSequenceDiffEngine(reference, modified);
		return engine.computeDifferences();
	}
}
