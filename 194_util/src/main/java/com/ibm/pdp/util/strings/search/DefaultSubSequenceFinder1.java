/*
 * Performs the same one-time preparation as the quick finder subclass, but the Aho-Corasick merge
 * keeps long patterns apart. Patterns of 64 or more counted characters stay as separate finders
 * ordered longest first, while shorter ones, and long ones that would pull the long-pattern
 * density below 64, go into one Aho-Corasick finder. That finder is placed in firstFinder when no
 * long pattern is kept and in lastFinder otherwise. Adding a pattern after preparation throws
 * until everything is removed.
 */
package com.ibm.pdp.util.strings.search;

import com.ibm.pdp.util.Comparators;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.strings.search.aho.AhoCorasickFinder;
import com.ibm.pdp.util.strings.search.quick.QuickSubSequenceFinder;
import com.ibm.pdp.util.strings.search.quick.SingleQuickSubSequenceFinder;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public class DefaultSubSequenceFinder1<V> extends QuickSubSequenceFinder<V> {
	protected static final int	longPattern = 64;
	protected static final int	shortPattern = 1;
	
	protected int				totalToFindLength;
	
	protected boolean			prepared;
	
	protected int				alphabetSize = 1024;
	
	/**
	 * A shared, lazily built comparator that puts longer patterns first and breaks ties with the
	 * identity comparator.
	 */
	protected static Comparator<?> findersCmp;
	
	@Override
	public SearchCursor<V> newSearchCursor(CharSequence sequenceToScan) {
		if (prepared) {
			return super.newSearchCursor(sequenceToScan);
		}
		
		if ((firstFinder == null) || (middleFinders == null) || (lastFinder == null)) {
			prepared = true;
			return super.newSearchCursor(sequenceToScan);
		}
		
		int nbFinders = middleFinders.size();
		if (nbFinders <= 8) {
			prepared = true;
			return super.newSearchCursor(sequenceToScan);
		}
		nbFinders -= 4;

		int density = (totalToFindLength / (nbFinders * nbFinders)); 
		if (density < shortPattern) {
			/*
			 * Many short sub-sequences: move them to an Aho-Corasick finder.
			 */
			prepareAhoCorasickSearch(sequenceToScan);
			prepared = true;
			return super.newSearchCursor(sequenceToScan);
		}
		
		prepared = true;
		return super.newSearchCursor(sequenceToScan);
	}

	@SuppressWarnings("unchecked")
	protected void prepareAhoCorasickSearch(CharSequence sequenceToScan) {
		SingleQuickSubSequenceFinder<V> first = (SingleQuickSubSequenceFinder<V>) firstFinder;
		Collection<SingleQuickSubSequenceFinder<V>> middles = (Collection<SingleQuickSubSequenceFinder<V>>) (Collection<?>) middleFinders;
		SingleQuickSubSequenceFinder<V> last = (SingleQuickSubSequenceFinder<V>) lastFinder;
		
		firstFinder = null;
		middleFinders = null;
		lastFinder = null;
		
		// Counts down with each finder passed in, so each call gets the number of finders still to
		// come; addLongPattern uses it to size the middle set, e.g. 10 middles give 12, and the
		// first finder receives 11.
		int remainingFindersCount = 2 + middles.size();
		
		AhoCorasickFinder<V> aho = new AhoCorasickFinder<V>();
		
		int totalLongPatternLength = addFinder(first, aho, 0, --remainingFindersCount);
		for (SingleQuickSubSequenceFinder<V> finder : middles) {
			totalLongPatternLength += addFinder(finder, aho, totalLongPatternLength, --remainingFindersCount);
		}
		totalLongPatternLength += addFinder(last, aho, totalLongPatternLength, --remainingFindersCount);
		
		// A zero total means no long pattern was kept and every pattern went into the Aho-Corasick
		// finder.
		if (totalLongPatternLength == 0) {
			firstFinder = aho;
		}
		else {
			lastFinder = aho;
		}
	}
	
	protected int addFinder(SingleQuickSubSequenceFinder<V> toAdd, AhoCorasickFinder<V> aho, int totalLongPatternLength, int nbMaxLongPattern) {
		CharSequence sequenceToAdd = toAdd.getCharSequenceToFind();
		int toAddLength = Math.min(sequenceToAdd.length(), alphabetSize);
		
		/*
		 * Goes in Aho-corasick short pattern set if the length is below that of a long pattern.  
		 */
		if (toAddLength < longPattern) {
			aho.addSubSequenceToFind(sequenceToAdd, toAdd.getValueToReturn());
			return 0;
		}
		
		/*
		 * First
		 */
		if (totalLongPatternLength == 0) {
			firstFinder = toAdd;
			return toAddLength;
		}

		/*
		 * Kept as a long pattern while the long pattern density stays high enough.
		 */
		int newTotalLongPatternLength = totalLongPatternLength + toAddLength;
		int newNbLongPattern = (middleFinders != null ? 2 + middleFinders.size() : 2);
		// Density divides the total long length by the square of the slot count, which is taken as
		// 2 before a middle set exists; e.g. a total of 100 plus a 70-character pattern with no
		// middle set gives 170 / 4 = 42, below 64, so the swap path runs.
		int newDensity = (newTotalLongPatternLength  / (newNbLongPattern * newNbLongPattern));
		if (newDensity >= longPattern) {
			addLongPattern(toAdd, nbMaxLongPattern);
			return toAddLength;
		}
		
		/*
		 * Swap with previous smaller long pattern.
		 */
		SingleQuickSubSequenceFinder<V> notLong = swapWithSmallerLongPattern(toAdd);
		
		CharSequence notLongSequence = notLong.getCharSequenceToFind();
		int notLongLength = Math.min(notLongSequence.length(), alphabetSize);
		
		/*
		 * The shorter one goes to the Aho-Corasick set.
		 */
		aho.addSubSequenceToFind(notLongSequence, notLong.getValueToReturn());
		// Whichever of the new pattern and the shortest kept long pattern is shorter goes to
		// Aho-Corasick; the return is the net change in long length, which is 0 when the new
		// pattern is the one sent away.
		return toAddLength - notLongLength;
	}
	
	protected void addLongPattern(SingleQuickSubSequenceFinder<V> finder, int nbMaxLongPattern) {
		if (firstFinder == null) {
			firstFinder = finder;
			return;
		}
		
		Comparator<SubSequenceFinder<V>> cmp = findersComparator();
		if (middleFinders == null) {
			// Capacity is capped at alphabetSize / longPattern, which is 16 with the default
			// values.
			middleFinders = newLongPatternSet(Math.min(nbMaxLongPattern, alphabetSize / longPattern), cmp);
		}
		
		// Keeps firstFinder as the longest long pattern, moving the former first into the middle
		// set when the newcomer sorts before it.
		if (cmp.compare(firstFinder, finder) > 0) {
			middleFinders.add(firstFinder);
			firstFinder = finder;
		}
		else {
			middleFinders.add(finder);
		}
	}
	
	protected SingleQuickSubSequenceFinder<V> swapWithSmallerLongPattern(SingleQuickSubSequenceFinder<V> finder) {
		SingleQuickSubSequenceFinder<V> previousSmaller = lastLongPattern();
		// Only a strictly shorter kept pattern is swapped out; with equal lengths the existing one
		// stays.
		if ( previousSmaller.getCharSequenceToFind().length() < finder.getCharSequenceToFind().length()) {
			if (middleFinders != null) {
				middleFinders.remove(previousSmaller);
				middleFinders.add(finder);
			}
			else {
				// With no middle set, the only long pattern is firstFinder, so the newcomer simply
				// replaces it.
				firstFinder = finder;
			}
			return previousSmaller;
		}
		return finder;
	}
	
	protected SingleQuickSubSequenceFinder<V> lastLongPattern() {
		// Because the comparator orders longest first, last() of the middle set is the shortest
		// kept long pattern.
		return (SingleQuickSubSequenceFinder<V>) (middleFinders != null ? ((SortedSet<SubSequenceFinder<V>>)middleFinders).last() : firstFinder);
	}
	
	protected SortedSet<SubSequenceFinder<V>> newLongPatternSet(int maxNumberOfLongPatterns, Comparator<SubSequenceFinder<V>> cmp) {
		return new ArraySortedSet<SubSequenceFinder<V>>(maxNumberOfLongPatterns, cmp);
	}
	
	@Override
	public void removeAllSubSequenceToFind() {
		super.removeAllSubSequenceToFind();
		
		totalToFindLength = 0;
		prepared = false;
	}

	@Override
	protected SubSequenceFinder<V> newDelegateFinder(CharSequence sequenceToFind, V value) {
		if (prepared) {
			throw new RuntimeException("Can't add a new sub-sequence to find when a search has already been done");
		}
		
		totalToFindLength += Math.min(sequenceToFind.length(), alphabetSize);
		return super.newDelegateFinder(sequenceToFind, value);
	}

	@SuppressWarnings("unchecked")
	protected static <V> Comparator<SubSequenceFinder<V>> findersComparator() {
		if (findersCmp == null) {
			Comparator<SingleQuickSubSequenceFinder<V>> reverseLengthCmp = new Comparator<SingleQuickSubSequenceFinder<V>>() {
				@Override
				public int compare(SingleQuickSubSequenceFinder<V> left, SingleQuickSubSequenceFinder<V> right) {
					// Subtracting left from right puts longer sequences first.
					return right.getCharSequenceToFind().length() - left.getCharSequenceToFind().length(); 
				}
			};
			findersCmp = Comparators.compoundComparator(reverseLengthCmp, Comparators.identityComparator());
		}
		return (Comparator<SubSequenceFinder<V>>) findersCmp;
	}
}
