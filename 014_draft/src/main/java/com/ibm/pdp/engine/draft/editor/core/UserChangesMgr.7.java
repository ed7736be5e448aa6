package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * manage the identification of the user code within generated code
 *
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable {

	/**
	 * Find a best matching of tags=user-source-code
	 *  the algorithm principle is the following :
	 *  - tag matchings=find all possibilities to reuse the same tag, ie : count many same tags contents
	 *  - All the possible matching are tested
	 *  - the best matching is the greatest total of matching, the matching's order is kept.
	 */
	protected static class Simplifier implements Serializable {

		/**
		 * The number of step in the last find-best-match search
		 */
		protected long stepCount;

		/**
		 * One of all possible matching of a tag with a part of the user's code.
		 */
		protected static class TagMatching implements Serializable {

			protected TagMatching() {
				super();
			}

			protected TagMatching(GeneratedTag gp) {
				super();
				tag = gp;
			}

			protected GeneratedTag tag;
			protected CharSequence[] tokens;
			protected boolean fullMatching;
			// start : start  index in the user's code
			protected int start;
			// stop : stop index in the user's code
			protected int stop;
			// matchingLength = the number of common tokens
			protected int matchingLength;
			// indexes : of the token whithin user's code
			protected int[] indexes;

			// subTagMatchings : represents the tagMatchings use to collect/validate this tagMatching
			protected TagMatching[] subTagMatchings;

		}

		/**
		 * Comparator
		 *
		 */
		protected static class MultiTagMatchingComparator implements Comparator, Serializable {

			public MultiTagMatchingComparator() {
				super();
			}

			/**
			 * compare m1 & m2, return a positive value if m1 is better than m2
			 * criteria are : matchingLength, then the shorter covered range, then closer to the start
			 */
			public int compare(Object oMulti1, Object oMulti2) {
				// A null argument ranks below any matching.
				if (oMulti2 == null)
					return 1;
				if (oMulti1 == null)
					return -1;

				return compareMatchings((MultiTagMatching) oMulti1, (MultiTagMatching) oMulti2);
			}

			protected int compareMatchings(MultiTagMatching m1, MultiTagMatching m2) {
				int cmp;
				// compare length
				cmp = m1.matchingLength - m2.matchingLength;
				if (cmp != 0)
					return cmp;

				// compare length of the covered range : shorter is better
				cmp = m2.stop - m2.start - (m1.stop - m1.start);
				if (cmp != 0)
					return cmp;

				// the earlier in the user's code is the best, ie start is the smaller
				return (m2.start - m1.start);
			}
		}

		/**
		 * Find all the matchings of the tags and choose the best combination
		 */
		protected MultiTagMatching findBestMatch0(GeneratedTag[] tags, CharSequenceInterval userCode) {
			TagMatching[][] tagMatchingsArray = findAllMatchings(tags, userCode);
			if (tagMatchingsArray == null)
				return null;
			return chooseBestMatch(tags, tagMatchingsArray);
		}

		/**
		 * Fill maxPossibleGain with the best matching length still reachable after each level
		 * and return the best total matching length
		 * @param matchingsArray -> sort array of tag matching
		 */
		protected int bestTotalMatchingLength(TagMatching[][] matchingsArray, int[] maxPossibleGain) {
			int nbElements = matchingsArray.length;
			TagMatching[] matchings;
			int totalMatchingLength = 0;
			for (int m = nbElements - 1; m >= 0; m--) {
				matchings = matchingsArray[m];
				// Each matchings array is sorted by ascending matchingLength, so the last entry is
				// the tag's best one.
				if (matchings != null)
					totalMatchingLength += (maxPossibleGain[m] = matchings[matchings.length - 1].matchingLength);
				else
					maxPossibleGain[m] = 0;
			}

			// all possible gain after the actual level 
			int total = totalMatchingLength;
			// Turns the best lengths into gains reachable strictly after each level. Example: best
			// lengths [4,0,3] (total 7) become [3,3,0].
			for (int i = 0; i < nbElements; i++) {
				total -= maxPossibleGain[i];
				maxPossibleGain[i] = total;
			}
			return totalMatchingLength;
		}

		/**
		 * Fill limits with the index before the best matchings that have the same MatchingLength,
		 * return true if no limit is set
		 * note : matchingsArray of matchings must be sorted in order of matchingLength
		 */
		protected boolean bestMatchingsLimit(TagMatching[][] matchingsArray, int[] limits) {
			TagMatching[] matchings;
			int idx;
			boolean allPossibilityAreLimited = true;
			for (int m = limits.length - 1; m >= 0; m--) {
				matchings = matchingsArray[m];
				if (matchings == null)
					limits[m] = -1;
				else {
					idx = matchings.length - 1;
					// lowIndexOf returns ~low, so ~ undoes it and -1 gives the index just before
					// the group of greatest matchingLength. Example: lengths [2,3,5,5] give first
					// index 2 and limit 1, so only indexes 2 and 3 lie above it. If every matching
					// shares the greatest length, the limit is -1.
					limits[m] = ~lowIndexOf(matchings[idx].matchingLength, 0, idx, matchings) - 1;
					if (limits[m] != -1)
						allPossibilityAreLimited = false;
				}
			}
			return allPossibilityAreLimited;
		}

		/**
		 * Move limits to the next group of matchings that have the same MatchingLength,
		 * return true if no limit is set
		 * note : matchingsArray of matchings must be sorted in order of matchingLength
		 * @param matchingsArray, matchings used for combination
		 * @param limits, a limit array filled by bestMatchingsLimit or nextMatchingsLimit
		 */
		protected boolean nextMatchingsLimit(TagMatching[][] matchingsArray, int[] limits) {
			TagMatching[] matchings;
			int idx;
			boolean allPossibilityAreLimited = true;
			for (int m = limits.length - 1; m >= 0; m--) {
				matchings = matchingsArray[m];
				if (limits[m] != -1) {
					idx = limits[m];
					// Steps down one length group. idx is the last index of the next lower group.
					// Example: with [2,3,5,5] and limit 1, the new limit is 0; the next call gives
					// -1, which marks the tag as exhausted.
					limits[m] = ~lowIndexOf(matchings[idx].matchingLength, 0, idx, matchings) - 1;
					if (limits[m] != -1)
						allPossibilityAreLimited = false;
				}
			}
			return allPossibilityAreLimited;
		}

		/**
		 *  binary search of the lowest index having the given matchingLength in the ordered array,
		 *  the result is returned as ~index
		 */
		protected int lowIndexOf(int matchingLength, int low, int high, TagMatching[] ordered) {
			int middle;
			while (low <= high) {
				middle = (low + high) >> 1;
				// Equal goes left, anything else goes right. This finds the first index only when
				// the searched length is the greatest in [low, high], as it is for every caller.
				if (ordered[middle].matchingLength == matchingLength)
					high = middle - 1;
				else
					low = middle + 1;
			}
			return ~low;
		}

		protected void showLevels(MultiTagMatching best, TagMatching[][] matchingsArray) {
			//show levels
			System.out.print("Levels= ");
			for (int i = 0; i < best.length; i++) {
				System.out.print(levelOf(best.matchings[i], matchingsArray[i]));
				System.out.print(' ');
			}
			System.out.println();
		}

		protected int levelOf(TagMatching mt, TagMatching[] l) {
			if (mt == null)
				return 0;

			// Levels count groups of equal matchingLength from the end. Level 1 is the greatest
			// length, and 0 means no matching.
			int matchingLength = Integer.MAX_VALUE;
			int level = 0;
			for (int i = l.length - 1; i >= 0; i--) {
				if (l[i].matchingLength < matchingLength) {
					level++;
					matchingLength = l[i].matchingLength;
				}
				if (l[i] == mt)
					return level;
			}
			return level;
		}

		/**
		 * Return the matchings to browse
		 */
		protected TagMatching[][] selectMatchings(TagMatching[][] matchingsArray) {
			countCombinations(matchingsArray);
			return matchingsArray;
		}

		protected long countCombinations(TagMatching[][] matchingsArray) {
			// count nb of combination of matchings 
			long nbOfCombination = 1;
			int n;
			TagMatching[] tmArray;
			for (int i = 0; i < matchingsArray.length; i++) {
				tmArray = matchingsArray[i];
				if (tmArray != null) {
					n = 1 + tmArray.length;
					// Saturates at Long.MAX_VALUE instead of overflowing. n counts the empty
					// choice as well. Example: tags with 2 and 3 matchings give 3*4 = 12
					// combinations.
					if (nbOfCombination > (Long.MAX_VALUE / n))
						return Long.MAX_VALUE;
					nbOfCombination *= n;
				}
			}
			return nbOfCombination;
		}

		/**
		 *  Return the best combination of matchings
		 *  first try to combine only the best matchings of each tag,
		 *  if it is not possible, browse all the combinations
		 */
		protected MultiTagMatching chooseBestMatch(GeneratedTag[] tags, TagMatching[][] matchingsArray) {
			int nbOfTags = tags.length;
			MultiTagMatching current = new MultiTagMatching(nbOfTags);
			MultiTagMatching best = new MultiTagMatching(nbOfTags);
			// -1 lets any complete combination, even one of length 0, replace best, and it
			// disables pruning until a first result exists.
			best.matchingLength = -1;
			int[] limits = new int[nbOfTags];
			bestMatchingsLimit(matchingsArray, limits);
			// This stops at the first combination built only from each tag's greatest-length
			// matchings. That total is the maximum, but it is not compared on range or start.
			boolean completed = browseBestMatchings0(0, matchingsArray, limits, current, best);
			if (!completed) {
				// calculation of the possible length coverage by the actual matching from this level
				int[] maxPossibleGain = new int[nbOfTags];
				bestTotalMatchingLength(matchingsArray, maxPossibleGain);
				current = new MultiTagMatching(nbOfTags);
				// Test 1 selects browseMatchings1. Tests 10, 12 and 13 run two variants and throw
				// if the comparator ranks their results differently.
				browseMatchings(0, matchingsArray, current, best, maxPossibleGain, nbOfTags, 1);
			}
			return best;
		}

		protected void browseMatchings(
			int level,
			TagMatching[][] matchingsArray,
			MultiTagMatching current,
			MultiTagMatching best,
			int[] maxPossibleGain,
			int size,
			int test) {

			if (test == 0) {
				browseMatchings0(level, matchingsArray, current, best, maxPossibleGain);
				return;
			}
			if (test == 1) {
				browseMatchings1(level, matchingsArray, current, best, maxPossibleGain);
				return;
			}
			if (test == 2) {
				browseMatchings2(level, matchingsArray, current, best, maxPossibleGain, null);
				return;
			}
			if (test == 3) {
				int[] bestGain = new int[size];
				browseMatchings3(level, matchingsArray, current, best, maxPossibleGain, bestGain);
				return;
			}
			if (test == 10) { // test1, test0 = same results
				MultiTagMatching current0 = new MultiTagMatching(size),
					best0 = new MultiTagMatching(size),
					current1 = new MultiTagMatching(size),
					best1 = new MultiTagMatching(size);
				browseMatchings0(level, matchingsArray, current0, best0, maxPossibleGain);
				browseMatchings1(level, matchingsArray, current1, best1, maxPossibleGain);
				MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
				if (comp.compare(best0, best1) != 0)
					throw new RuntimeException("browsematchings(....) give two differents results");
				best.copyFrom(best0);
			}
			if (test == 12) { // test2, test1 = same results
				MultiTagMatching current2 = new MultiTagMatching(size),
					best2 = new MultiTagMatching(size),
					current1 = new MultiTagMatching(size),
					best1 = new MultiTagMatching(size);
				browseMatchings1(level, matchingsArray, current1, best1, maxPossibleGain);
				browseMatchings2(level, matchingsArray, current2, best2, maxPossibleGain, null);
				MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
				if (comp.compare(best2, best1) != 0)
					throw new RuntimeException("browsematchings(....) give two differents results");
				best.copyFrom(best1);
			}
			if (test == 13) { // test3, test1 = same results
				int[] bestGain = new int[size];
				MultiTagMatching current3 = new MultiTagMatching(size),
					best3 = new MultiTagMatching(size),
					current1 = new MultiTagMatching(size),
					best1 = new MultiTagMatching(size);

				browseMatchings1(level, matchingsArray, current1, best1, maxPossibleGain);
				browseMatchings3(level, matchingsArray, current3, best3, maxPossibleGain, bestGain);
				MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
				if (comp.compare(best3, best1) != 0)
					throw new RuntimeException("browsematchings(....) give two differents results");
				best.copyFrom(best1);
			}
		}

		protected void browseMatchings0(
			int level,
			TagMatching[][] matchingsArray,
			MultiTagMatching current,
			MultiTagMatching best,
			int[] maxPossibleGain) {

			if (level == matchingsArray.length) {
				// Only a strictly better current replaces best, so the first of equal combinations
				// is kept.
				int cmp = compareMatchings(best, current);
				if (cmp < 0)
					best.copyFrom(current);
				return;
			}

			TagMatching[] matchings = matchingsArray[level];
			if (matchings != null) {
				TagMatching matching;
				int nbOfMatchings = matchings.length;
				for (int m = nbOfMatchings - 1; m >= 0; m--) {
					matching = matchings[m];
					// stop immediatly if prediction of length is not good
					if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
						+ maxPossibleGain[level])
						< best.matchingLength)
						return;
					// When addMatching refuses the matching, the branch is skipped but still
					// counted as a step.
					if (current.addMatching(matching)) { // can add it ??
						browseMatchings0(level + 1, matchingsArray, current, best, maxPossibleGain);
						current.removeLastMatching();
					}
					stepCount++;
				}
			}
			// test case with empty matching for this tag
			// stop immediatly if prediction of length is not good
			if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
				return;
			current.addMatching(null);
			browseMatchings0(level + 1, matchingsArray, current, best, maxPossibleGain);
			current.removeLastMatching();
			stepCount++;
		}

		// manage case when same tag pointer the same user's code

		protected void browseMatchings1(
			int level,
			TagMatching[][] matchingsArray,
			MultiTagMatching current,
			MultiTagMatching best,
			int[] maxPossibleGain) {

			if (level == matchingsArray.length) {
				int cmp = compareMatchings(best, current);
				if (cmp < 0)
					best.copyFrom(current);
				return;
			}

			TagMatching[] matchings = matchingsArray[level];
			if (matchings != null) {
				TagMatching matching;
				int nbOfMatchings = matchings.length;
				// manage some incompatibilities
				boolean firstMatchingAdded = false;
				int lastMatchingAddedSize = 0;
				int lastMatchingAddedStop = Integer.MAX_VALUE;
				for (int m = nbOfMatchings - 1; m >= 0; m--) {
					matching = matchings[m];
					// stop immediatly if prediction of length is not good
					if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
						+ maxPossibleGain[level])
						< best.matchingLength)
						return;
					// After the first accepted matching at this level, a later one is tried only
					// if its length differs from the last accepted one and it stops before it.
					// When current is still empty (length 0), neither restriction applies.
					if (!firstMatchingAdded ||
						((current.matchingLength == 0 || matching.matchingLength != lastMatchingAddedSize)
							&& (current.matchingLength == 0 || matching.stop < lastMatchingAddedStop))) {
						if (current.addMatching(matching)) { // can add it ??
							firstMatchingAdded = true;
							lastMatchingAddedSize = matching.matchingLength;
							lastMatchingAddedStop = matching.stop;
							browseMatchings1(level + 1, matchingsArray, current, best, maxPossibleGain);
							current.removeLastMatching();
						}
						stepCount++;
					}
				}
			}
			// test case with empty matching for this tag
			// stop immediatly if prediction of length is not good
			if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
				return;
			current.addMatching(null);
			browseMatchings1(level + 1, matchingsArray, current, best, maxPossibleGain);
			current.removeLastMatching();
			stepCount++;
		}

		// as browseMatchings1, and also skip matchings that are not before the range
		// found for the same level, the range found at this level is returned
		protected int[] browseMatchings2(
			int level,
			TagMatching[][] matchingsArray,
			MultiTagMatching current,
			MultiTagMatching best,
			int[] maxPossibleGain,
			int[] sameLevelResults) { // set the resulting start and stop

			if (level == matchingsArray.length) {
				int cmp = compareMatchings(best, current);
				if (cmp < 0)
					best.copyFrom(current);
				return null;
			}

			int[] results = sameLevelResults;
			int[] resultNextLevel = null;

			TagMatching[] matchings = matchingsArray[level];
			if (matchings != null) {
				TagMatching matching;
				int nbOfMatchings = matchings.length;
				// manage some incompatibilities
				boolean firstMatchingAdded = false;
				int lastMatchingAddedSize = 0;
				int lastMatchingAddedStop = Integer.MAX_VALUE;
				for (int m = nbOfMatchings - 1; m >= 0; m--) {
					matching = matchings[m];
					// stop immediatly if prediction of length is not good
					if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
						+ maxPossibleGain[level])
						< best.matchingLength)
						return results;
					// In addition, once a sibling branch has returned a range and current holds
					// more than one matching, a candidate must start and stop before that range.
					if ((!firstMatchingAdded
						|| ((current.matchingLength == 0 || matching.matchingLength != lastMatchingAddedSize)
							&& (current.matchingLength == 0 || matching.stop < lastMatchingAddedStop)))
						&&
						(sameLevelResults == null
							|| (current.length <= 1)
							|| (matching.start < sameLevelResults[0] && matching.stop < sameLevelResults[1]))) {
						if (current.addMatching(matching)) { // can add it ??
							if (results == null)
								results = new int[] { matching.start, matching.stop };
							// The returned range becomes the sibling's range when that one lies
							// wholly before it.
							if (sameLevelResults != null
								&& results[0] > sameLevelResults[0]
								&& results[1] > sameLevelResults[1]) {
								results[0] = sameLevelResults[0];
								results[1] = sameLevelResults[1];
							}
							firstMatchingAdded = true;
							lastMatchingAddedSize = matching.matchingLength;
							lastMatchingAddedStop = matching.stop;
							// The range returned by one candidate's subtree constrains the next
							// candidate's subtree at the same level.
							resultNextLevel = browseMatchings2(level + 1, matchingsArray, current, best, maxPossibleGain, resultNextLevel);
							current.removeLastMatching();
						}
						stepCount++;
					}
				}
			}
			// test case with empty matching for this tag
			// stop immediatly if prediction of length is not good
			if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
				return results;
			current.addMatching(null);
			browseMatchings2(level + 1, matchingsArray, current, best, maxPossibleGain, resultNextLevel);
			current.removeLastMatching();
			stepCount++;
			return results;
		}
		
		/**
		 * as browseMatchings1, and also reuse the cumulated gain of the best matching found:
		 * bestGain[i] = total matchingLength of the best matchings up to level i
		 */
		protected void browseMatchings3(
			int level,
			TagMatching[][] matchingsArray,
			MultiTagMatching current,
			MultiTagMatching best,
			int[] maxPossibleGain,
			int[] bestGain) {

			if (level == matchingsArray.length) {
				int cmp = compareMatchings(best, current);
				if (cmp < 0) {
					best.copyFrom(current);
					// Initialize the bestGain[]
					TagMatching[] bestMatchs = best.matchings;
					int total = 0;
					// Prefix sums of the best combination. Example: best lengths [2, none, 3] give
					// bestGain [2,2,5].
					for (int i = 0; i < bestMatchs.length; i++) {
						if (bestMatchs[i] != null)
							total += bestMatchs[i].matchingLength;
						bestGain[i] = total;
					}
				}
				return;
			}

			TagMatching[] matchings = matchingsArray[level];
			if (matchings != null) {
				TagMatching matching;
				int nbOfMatchings = matchings.length;
				// manage some incompatibilities
				boolean firstMatchingAdded = false;
				int lastMatchingAddedSize = 0;
				int lastMatchingAddedStop = Integer.MAX_VALUE;
				for (int m = nbOfMatchings - 1; m >= 0; m--) {
					matching = matchings[m];
					// stop immediatly if prediction of length is not good
					if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
						+ maxPossibleGain[level])
						< best.matchingLength)
						return;
					if (!firstMatchingAdded
						|| ((current.matchingLength == 0 || matching.matchingLength != lastMatchingAddedSize)
							&& (current.matchingLength == 0 || matching.stop < lastMatchingAddedStop))) {

						// when the gain at this level is below the best gain, skip the matching
						// if it stops after the best matching at this level
						if (bestGain[bestGain.length - 1] != 0
							&& current.matchingLength + matching.matchingLength < bestGain[level]) {
							TagMatching tagMatching = best.matchings[level];
							int bestStop = (tagMatching != null ? tagMatching.stop : best.getPreviousStop(level));
							// A negative stop means no reference position, so nothing is skipped.
							if (bestStop >= 0 && matching.stop > bestStop)
								continue;
						}
						if (current.addMatching(matching)) { // can add it ??
							firstMatchingAdded = true;
							lastMatchingAddedSize = matching.matchingLength;
							lastMatchingAddedStop = matching.stop;
							browseMatchings3(level + 1, matchingsArray, current, best, maxPossibleGain, bestGain);
							current.removeLastMatching();
						}
						stepCount++;
					}
				}
			}
			// test case with empty matching for this tag
			// stop immediatly if prediction of length is not good
			if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
				return;
			current.addMatching(null);
			browseMatchings3(level + 1, matchingsArray, current, best, maxPossibleGain, bestGain);
			current.removeLastMatching();
			stepCount++;
		}

		/**
		 * Test each matching above the limits, stop at the first complete MultiTagMatching
		 * @return true if a complete MultiTagMatching has been copied into best
		 */
		protected boolean browseBestMatchings0(
			int level,
			TagMatching[][] matchingsArray,
			int[] limits,
			MultiTagMatching current,
			MultiTagMatching best) {

			// The first complete combination wins. current is left filled, and no range or start
			// comparison is made.
			if (level == matchingsArray.length) {
				best.copyFrom(current);
				return true;
			}

			TagMatching[] matchings = matchingsArray[level];
			if (matchings == null) {
				current.addMatching(null);
				if (browseBestMatchings0(level + 1, matchingsArray, limits, current, best))
					return true;
				// Undo the empty choice so the caller's current is unchanged when this branch
				// fails.
				current.removeLastMatching();
				stepCount++;
				return false;
			}

			int max = matchings.length - 1;
			int min = limits[level];
			TagMatching matching;

			// Only indexes above the limit, i.e. matchings of the greatest-length group, are
			// tried.
			for (int m = max; m > min; m--) {
				matching = matchings[m];
				if (current.addMatching(matching)) {
					if (browseBestMatchings0(level + 1, matchingsArray, limits, current, best))
						return true;
					current.removeLastMatching();
				}
				stepCount++;
			}
			return false;
		}

		/**
		 * Test each matching above the limits, try to use all tags with the biggest matching length
		 * @return false if a tag having matchings can not be added
		 */
		protected boolean browseBestMatchings1(
			TagMatching[][] matchingsArray,
			int[] limits,
			MultiTagMatching current,
			MultiTagMatching best) {

			TagMatching[] tagMatchings;
			TagMatching tagMatching;
			int min;
			// set current to the base, position lastNoNullMatchingAddedIndex contains the last added matching
			int lastNoNullMatchingAddedIndex = -1;

			for (int i = 0; i < matchingsArray.length; i++) {
				tagMatchings = matchingsArray[i];
				if (tagMatchings != null) {
					boolean added = false;
					min = limits[i];
					for (int j = tagMatchings.length - 1; j > min; j--) {
						// Greedy: the first acceptable matching of the top group is kept for this
						// tag.
						if (current.addMatching(tagMatchings[j])) {
							lastNoNullMatchingAddedIndex = i;
							added = true;
							break;
						}
						stepCount++;
					}
					// current is left partly filled when this returns false.
					if (!added)
						return false;
				}
				else {
					current.addMatching(null);
					stepCount++;
				}
			}
			best.copyFrom(current);
			// Every tag is empty, so there is nothing to reorder or improve.
			if (lastNoNullMatchingAddedIndex == -1)
				return true;

			/**
			 * Sort by the start position
			 */
			class StartPositionTagMatchingComparator implements Comparator<TagMatching>, Serializable {
				public int compare(TagMatching mt1, TagMatching mt2) {
					if (mt2 == null) 
						return 1;
					if (mt1 == null)
						return -1;

					return mt1.start - mt2.start;
				}
			}
			StartPositionTagMatchingComparator comp1 = new StartPositionTagMatchingComparator();

			// sort the matchings above the limits by start position,
			// stop at the first level having a single one or whose current matching is the last one
			int indexToStart = lastNoNullMatchingAddedIndex - 1;
			boolean stopCompress = false;
			TagMatching currentMatch;
			for (int i = 0; i < matchingsArray.length; i++) {
				tagMatchings = matchingsArray[i];
				if (tagMatchings != null) {
					min = limits[i];
					int nbElementToSort = tagMatchings.length - 1 - min;
					// A single candidate cannot be reordered, so compression starts just before
					// this level.
					if (nbElementToSort == 1) {
						indexToStart = i - 1;
						stopCompress = true;
						break;
					}
					// Sorts in place only the top group, whose entries share one matchingLength,
					// so the array stays sorted by length for lowIndexOf.
					Arrays.sort(tagMatchings, min + 1, tagMatchings.length, comp1);
					// The current matching is already the last by start, so later levels have
					// nothing left to shift.
					if (current.matchings[i] == tagMatchings[tagMatchings.length - 1]) {
						indexToStart = i - 1;
						stopCompress = true;
						break;
					}
				}
			}

			MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
			boolean first = true;
			boolean reevaluate;
			int currentIndexForLastMatching = -1;
			boolean replaced;
			do {
				if (!first) {
					currentIndexForLastMatching =
						shiftLastNoNullMatching(
							matchingsArray,
							current,
							lastNoNullMatchingAddedIndex,
							currentIndexForLastMatching,
							limits,
							comp1);
					// we have tested the last possible solution
					if (currentIndexForLastMatching == matchingsArray[lastNoNullMatchingAddedIndex].length - 1)
						stopCompress = true;
				}
				reevaluate = true;
			
				// try to replace the current matching of each level before indexToStart
				for (int i = indexToStart; i >= 0; i--) {
					tagMatchings = matchingsArray[i];
					if (tagMatchings == null)
						continue;

					currentMatch = current.matchings[i];
					if (currentMatch == null)
						continue;
					min = limits[i];
					replaced = false;
					for (int j = tagMatchings.length - 1; j > min; j--) {
						tagMatching = tagMatchings[j];
						// Candidates are tried from the end down to the current one only. Those
						// before it in start order have already been used.
						if (tagMatching == currentMatch)
							break;
						if (current.replaceMatching(tagMatching, i)) {
							replaced = true;
							if (j == tagMatchings.length - 1) // we have tested the last possible solution
								stopCompress = true;
							break;
						}
					}
					// After the first pass, a level that cannot move means this combination is not
					// compared.
					if (!replaced && !first) {
						reevaluate = false;
						break;
					}
				}
				if (reevaluate) {
					// Replaces best only when current is strictly better: longer, then a shorter
					// range, then an earlier start.
					int cmp = comp.compare(best, current);
					if (cmp < 0)
						best.copyFrom(current);
				}
				first = false;
			} while (!stopCompress);
			return true;
		}

	}
	
}
