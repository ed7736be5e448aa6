/*
 * Extends the quick finder with a one-time preparation done on the first cursor request. When
 * there are more than eight middle finders and the summed pattern length is small relative to
 * their count, all delegates are merged into one Aho-Corasick finder. Once prepared, adding a
 * pattern throws until removeAllSubSequenceToFind clears both the length total and the flag.
 */
package com.ibm.pdp.util.strings.search;

import com.ibm.pdp.util.strings.search.aho.AhoCorasickFinder;
import com.ibm.pdp.util.strings.search.quick.QuickSubSequenceFinder;
import com.ibm.pdp.util.strings.search.quick.SingleQuickSubSequenceFinder;

import java.util.Collection;

public class DefaultSubSequenceFinder<V> extends QuickSubSequenceFinder<V> {
	protected static final int	shortPattern = 1;
	
	protected int				alphabetSize = 1024;
	
	protected int				totalToFindLength;
	
	protected boolean			prepared;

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

		// Example: 12 middle finders become 8, so density is totalToFindLength / 64; a total of 50
		// characters gives 0, which is below shortPattern, so the Aho-Corasick path is taken.
		int density = (totalToFindLength / (nbFinders * nbFinders)); 
		if (density < shortPattern) {
			/*
			 * Many short sub-sequences: use a single Aho-Corasick finder.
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
		
		AhoCorasickFinder<V> aho = new AhoCorasickFinder<V>();
		
		/*
		 * All one bucket.
		 */
		aho.addSubSequenceToFind(first.getCharSequenceToFind(), first.getValueToReturn());
		for (SingleQuickSubSequenceFinder<V> finder : middles) {
			aho.addSubSequenceToFind(finder.getCharSequenceToFind(), finder.getValueToReturn());
		}
		aho.addSubSequenceToFind(last.getCharSequenceToFind(), last.getValueToReturn());
		
		// The merged finder takes the first slot and the other two slots are cleared, so only
		// firstFinder remains set.
		firstFinder = aho;
		middleFinders = null;
		lastFinder = null;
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
		
		// Each pattern counts at most alphabetSize characters toward the density total.
		totalToFindLength += Math.min(sequenceToFind.length(), alphabetSize);
		return super.newDelegateFinder(sequenceToFind, value);
	}
}
