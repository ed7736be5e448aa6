/*
 * Finds registered sub-sequences in a text by brute force. A cursor walks each position and, at
 * each one, tests every pattern in insertion order with a character-by-character compare. The
 * cursor only holds its position, the next pattern rank to try and the last hit, and the finder's
 * search method reads and updates that state. Repeated search calls therefore resume right after
 * the previous hit, and several patterns matching at one position are reported one call at a time,
 * in the order they were added.
 */
package com.ibm.pdp.util.strings.search;

import com.ibm.pdp.util.strings.search.quick.VoidSearchCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * No optimization algorithm: every sub-sequence is tried at every position.
 */
public class BasicSubSequenceFinder<V> implements SubSequenceFinder<V> {
	protected List<PatternInfo<V>>	patterns;
	
	/**
	 * A pattern stored without a value: getValue returns null, so patterns added with a null value
	 * need no extra field.
	 */
	protected static class PatternInfo<V> {
		protected CharSequence	subSequence;
		
		protected PatternInfo() {
			super();
		}

		protected PatternInfo(CharSequence s) {
			subSequence = s;
		}
		
		protected V	getValue() {
			return null;
		}
	}
	
	protected static class SubSequenceValue<V> extends PatternInfo<V> {
		protected 	V	value;
		
		protected SubSequenceValue() {
			super();
		}
		
		protected SubSequenceValue(CharSequence s, V v) {
			super(s);
			value = v;
		}
		
		protected V getValue() {
			return value;
		}
	}
	
	protected static class BasicSearchCursor<V> implements SearchCursor<V> {
		protected BasicSubSequenceFinder<V> finder;
		
		protected	CharSequence			sequenceToScan;
		
		protected	int						index;
		
		/**
		 * Rank of the next pattern to test at index; a later search uses it to continue at the
		 * same position after a hit instead of moving on.
		 */
		protected	int						nextPatternToSearch;
		
		protected	PatternInfo<V>			foundPattern;
	
		protected BasicSearchCursor() {
			super();
		}
		
		protected BasicSearchCursor(BasicSubSequenceFinder<V> f, CharSequence sequence) {
			finder = f;
			sequenceToScan = sequence;
		}
		
		public CharSequence getSequenceToScan() {
			return sequenceToScan;
		}

		@Override
		public void changeScanningWindow(int beginIndex, int endIndex) {
			throw new UnsupportedOperationException("changeScanningWindow");
		}
		
		@Override
		public boolean search() {
			return finder.search(this);
		}

		@Override
		public boolean hasFoundSubSequence() {
			if (foundPattern != null)
				return true;
			return false;
		}

		@Override
		public int getSubSequenceBeginIndex() {
			return index;
		}

		@Override
		public int getSubSequenceEndIndex() {
			// Only valid after a hit, since foundPattern is null otherwise; for example, "ab"
			// found at 3 gives an end index of 5.
			return index + foundPattern.subSequence.length();
		}

		@Override
		public V getValue() {
			return foundPattern.getValue();
		}
		
		@Override
		public void resetSearch() {
			index = 0;
			nextPatternToSearch = 0;
			foundPattern = null;
		}
	}
	
	@Override
	public void addSubSequenceToFind(CharSequence sequenceToFind, V value) {
		if (patterns == null) {
			patterns = new ArrayList<PatternInfo<V>>();
		}
		
		patterns.add((value != null) ? new SubSequenceValue<V>(sequenceToFind, value) : new PatternInfo<V>(sequenceToFind));
	}

	@Override
	public SearchCursor<V> newSearchCursor(CharSequence sequenceToScan) {
		if ((patterns == null) || (patterns.size() == 0)) {
			return new VoidSearchCursor<V>(sequenceToScan);
		}
		return new BasicSearchCursor<V>(this, sequenceToScan);
	}
	
	@Override
	public void removeAllSubSequenceToFind() {
		if (patterns != null) {
			patterns.clear();
		}
	}
	
	/*
	 * Return true if found a sub-sequence.
	 */
	protected boolean search(BasicSearchCursor<V> cursor) {
		CharSequence s = cursor.sequenceToScan;
		int length = s.length();
		int idx = cursor.index;
		int patternIdx = cursor.nextPatternToSearch;
		int nbPattern = patterns.size();
		
		for (; idx < length; ++idx) {
			for (; patternIdx < nbPattern; ++patternIdx) {
				PatternInfo<V> pattern = patterns.get(patternIdx);
				
				if (matchSubSequence(s, idx, length, pattern.subSequence)) {
					cursor.index = idx;
					cursor.foundPattern = pattern;
					cursor.nextPatternToSearch = patternIdx + 1;
					return true;
				}
			}
			// Later positions start again from the first pattern; only the resumed position skips
			// patterns that were already reported.
			patternIdx = 0;
		}
		
		/*
		 * Reset the cursor when the search failed.
		 */
		cursor.index = length;
		cursor.foundPattern = null;
		cursor.nextPatternToSearch = 0;
		
		return false;
	}

	protected boolean matchSubSequence(CharSequence sequence, int idx, final int length, CharSequence subSequence) {
		final int subLength = subSequence.length();
		// Rejects a pattern that would run past the end, so charAt never goes out of range; an
		// empty pattern matches at every position that the search visits.
		if (idx + subLength > length) return false;
		for (int subIdx = 0; subIdx < subLength; ++subIdx, ++idx) {
			if (sequence.charAt(idx) != subSequence.charAt(subIdx)) return false;
		}
		return true;
	}
}
