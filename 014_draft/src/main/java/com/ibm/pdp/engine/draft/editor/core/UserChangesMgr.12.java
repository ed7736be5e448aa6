package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.OrderedHashedSet;
import com.ibm.pdp.util.containers.OrderedSet;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class UserChangesMgr implements SourceCodeMixer, Serializable {

	public static int maxStoredMatchings = 10000;
	protected transient int length;

	protected static class Simplifier implements Serializable {

		protected static final TagMatching[] nullMatchingArray = new TagMatching[0];
		protected static final MultiTagMatching nullMultiMatching = new MultiTagMatching();

		protected static class TagMatching implements Serializable {

			protected GeneratedTag tag;
			protected CharSequence[] tokens; //simplified & cleansed tag tokens
			protected boolean fullMatching;
			protected int start;
			protected int stop;
			protected int matchingLength; // matching length cumul, for sons,...
			protected int[] indexes; // index where step must continue
			protected TagMatching[] subTagMatchings;

			protected TagMatching() {}

			protected TagMatching(GeneratedTag tag) {
				this.tag = tag;
			}
		}

		protected static class MultiTagMatching implements Serializable {

			protected int length;
			protected TagMatching[] matchings;
			protected int start;
			protected int stop;
			protected int matchingLength; // matching length cumul, for sons,...

			protected MultiTagMatching() {}

			protected MultiTagMatching(int nbOfTags) {
				this.matchings = new TagMatching[nbOfTags];
			}

			protected boolean addMatching(TagMatching matching) {
				// null matching indicates a not found matching
				if (matching == null) {
					// A null is only a placeholder for a missing match, so start, stop and
					// matchingLength stay as they were. No more than matchings.length calls may be
					// made, because nothing checks the bound.
					this.matchings[this.length++] = null;
					return true;
				}
				// An overlapping match is refused: the new start must not be before the current
				// stop, so an accepted sequence stays ordered and disjoint.
				if (matching.start < stop) {
					return false;
				}
				// The overall start is taken only from the first slot that is filled.
				if (length == 0) {
					this.start = matching.start;
				}
				this.stop = matching.stop;
				this.matchingLength += matching.matchingLength;
				this.matchings[length++] = matching;
				return true;
			}

			/**
			 * The precondition is length > 0. When the last slot goes, everything resets to 0.
			 * Otherwise stop falls back to the last non-null match, and start is kept.
			 */
			protected void removeLastMatching() {
				if (--length == 0) {
					matchingLength = 0;
					stop = 0;
					start = 0;
					this.matchings[length] = null;
					return;
				}

				if (this.matchings[length] != null) {
					matchingLength -= this.matchings[length].matchingLength;
				}
				this.matchings[length] = null;

				int i = length - 1;
				while ((i >= 0) && (this.matchings[i] == null)) {
					--i;
				}

				stop = (i >= 0) ? this.matchings[i].stop : 0;
			}

			protected boolean isComplete() {
				if (this.length == this.matchings.length) {
					return true;
				}
				return false;
			}

			protected boolean isFull() {
				if (this.length != this.matchings.length) {
					return false;
				}

				int idx = this.length;
				while (--idx >= 0) {
					if ((this.matchings[idx] == null) || (!this.matchings[idx].fullMatching)) {
						return false;
					}
				}

				return true;
			}

			protected void copyFrom(MultiTagMatching bestMatch) {
				this.length = bestMatch.length;
				this.start = bestMatch.start;
				this.stop = bestMatch.stop;
				this.matchingLength = bestMatch.matchingLength;
				// The whole of this.matchings is overwritten, so bestMatch.matchings must be at
				// least as long.
				System.arraycopy(bestMatch.matchings, 0, this.matchings, 0, this.matchings.length);
			}

			protected int getPreviousStop(int matchingIndex) {
				// No previous matching for the first index or when nothing is stored
				if ((matchingIndex <= 0) || (this.matchings == null)) {
					return -1;
				}

				// Beyond the added matchings: the overall stop is the previous one
				if (matchingIndex >= length) {
					return stop;
				}

				int previousIdx = matchingIndex - 1;
				while (previousIdx >= 0) {
					if (this.matchings[previousIdx] != null) {
						break;
					}
					if (previousIdx == 0) {
						// This marks that there is no non-null match before matchingIndex, so the
						// return below yields -1.
						previousIdx = -matchingIndex - 1; // negative index, not located 
						break;
					}
					--previousIdx;
				}

				// Stop of the previous defined matching
				return (previousIdx >= 0) ? this.matchings[previousIdx].stop : -1;
			}

			private int getNextStart(int matchingIndex) {
				// No next matching beyond the added matchings or when nothing is stored
				if ((matchingIndex >= length) || (this.matchings == null)) {
					return -1;
				}

				// Before the first matching: the overall start is the next one
				if (matchingIndex < 0) {
					return start;
				}

				int nextIdx = matchingIndex + 1;
				while ((nextIdx < length) && (this.matchings[nextIdx] == null)) {
					nextIdx++;
				}

				// Start of the next defined matching
				return (nextIdx < length) ? this.matchings[nextIdx].start : -1;
			}

			/**
			 * A null matchingToInsert clears the slot. Otherwise the insert is refused if it
			 * overlaps the nearest non-null neighbours. For example, if the previous stop is 20,
			 * an insert starting at 15 is refused.
			 */
			protected boolean replaceMatching(TagMatching matchingToInsert, int tagMatchingIndexToRemove) {
				// Empty or wrong tag position
				if ((this.matchings == null) || (tagMatchingIndexToRemove >= this.matchings.length)
						|| (tagMatchingIndexToRemove < 0)) {
					return false;
				}

				// Processing removal request
				if (matchingToInsert == null) {
					TagMatching tagMatchingToRemove = this.matchings[tagMatchingIndexToRemove];
					if (tagMatchingToRemove == null) {
						return true;
					}

					// Removing tagMatchingToRemove
					this.matchings[tagMatchingIndexToRemove] = null;
					matchingLength -= tagMatchingToRemove.matchingLength;
					// The bounds are moved only when the removed match defined them, and 0 is used
					// when no neighbour is left.
					if (stop == tagMatchingToRemove.stop) {
						int previousStop = getPreviousStop(tagMatchingIndexToRemove);
						stop = (previousStop == -1) ? 0 : previousStop;
					}
					if (this.start == tagMatchingToRemove.start) {
						int nextStart = getNextStart(tagMatchingIndexToRemove);
						this.start = (nextStart == -1) ? 0 : nextStart;
					}
					return true;
				}

				// Check if matchingToInsert does not intersect on left with previous defined ones 
				if (tagMatchingIndexToRemove != 0) {
					int previousEnd = getPreviousStop(tagMatchingIndexToRemove);
					if ((previousEnd != -1) && (matchingToInsert.start < previousEnd)) {
						return false;
					}
				}

				// Check if matchingToInsert does not intersect on right with next defined ones 
				if (tagMatchingIndexToRemove != this.matchings.length - 1) {
					int nextStart = getNextStart(tagMatchingIndexToRemove);
					if ((nextStart != -1) && (nextStart < matchingToInsert.stop)) {
						return false;
					}
				}

				// All is fine, replace previous TagMatching
				TagMatching tagMatchingToRemove = this.matchings[tagMatchingIndexToRemove];
				if (tagMatchingToRemove == null) {
					matchingLength += matchingToInsert.matchingLength;
					if (matchingToInsert.stop > this.stop) {
						stop = matchingToInsert.stop;
					}
					if (matchingToInsert.start < this.start) {
						this.start = matchingToInsert.start;
					}
				} else {
					matchingLength += matchingToInsert.matchingLength - tagMatchingToRemove.matchingLength;
					if (stop == tagMatchingToRemove.stop) {
						stop = matchingToInsert.stop;
					}
					if (this.start == tagMatchingToRemove.start) {
						this.start = matchingToInsert.start;
					}
				}
				this.matchings[tagMatchingIndexToRemove] = matchingToInsert;
				return true;
			}
		}

		protected static class MultiTagMatchingComparator implements Comparator, Serializable {

			public MultiTagMatchingComparator() {}

			public int compare(Object o1, Object o2) {
				// null matching is always the smallest
				if (o2 == null) {
					return 1;
				}
				if (o1 == null) {
					return -1;
				}
				return compareMatchings((MultiTagMatching) o1, (MultiTagMatching) o2);
			}

			/**
			 * A larger matchingLength ranks higher. On a tie the narrower span ranks higher, then
			 * the earlier start. For example, with equal lengths, [10,40) against [5,50) gives 45
			 * - 30 = 15, so the first is greater.
			 */
			protected int compareMatchings(MultiTagMatching left, MultiTagMatching right) {
				int ret = left.matchingLength - right.matchingLength;
				if (ret != 0) {
					return ret;
				}
				ret = (right.stop - right.start) - (left.stop - left.start);
				if (ret != 0) {
					return ret;
				}
				return right.start - left.start;
			}
		}

		/**
		 * Both key kinds share one ordered set, which acts as a least-recently-used cache: reads
		 * move an entry last, and trimming drops entries from the front.
		 */
		protected static class MatchingsStore implements Serializable {

			protected OrderedSet matchings = new OrderedHashedSet();

			protected TagMatching[] getAllMatchings(String sourceCode, GeneratedTag tag) {
				StoredMatchingArray matching = (StoredMatchingArray) this.matchings
						.get(new StoredMatchingArray(sourceCode, tag));
				if (matching == null) {
					// A null here means "not cached". A cached "no match" comes back as the empty
					// sentinel instead.
					return null;
				}
				this.matchings.moveLast(matching);
				return matching.allMatchings;
			}

			protected MultiTagMatching getBestMatch(String sourceCode, GeneratedTag[] tags) {
				StoredMultiMatching matching = (StoredMultiMatching) this.matchings
						.get(new StoredMultiMatching(sourceCode, tags));
				if (matching == null) {
					return null;
				}
				this.matchings.moveLast(matching);
				return matching.bestMatch;
			}

			protected void addAllMatchings(String sourceCode, GeneratedTag tag, TagMatching[] allMatchings) {
				StoredMatchingArray stored = new StoredMatchingArray(sourceCode, tag);
				stored.allMatchings = (allMatchings != null) ? allMatchings : Simplifier.nullMatchingArray;
				this.matchings.add(stored);

				// check if stored has no more than maxStoredMatchings elements inside
				int sz = this.matchings.size();
				// maxStoredMatchings is static and writable, so one change applies to every store.
				if (sz > maxStoredMatchings) {
					// trim matchings
					Iterator iter = this.matchings.iterator();
					do {
						iter.next();
						iter.remove();
						sz--;
					} while (sz > maxStoredMatchings);
				}
			}

			protected void addBestMatch(String sourceCode, GeneratedTag[] tags, MultiTagMatching multiMatching) {
				StoredMultiMatching stored = new StoredMultiMatching(sourceCode, tags);
				stored.bestMatch = (multiMatching != null) ? multiMatching : Simplifier.nullMultiMatching;
				this.matchings.add(stored);

				// check if stored has no more than maxStoredMatchings elements inside
				int sz = this.matchings.size();
				if (sz > maxStoredMatchings) {
					// trim matchings
					Iterator iter = this.matchings.iterator();
					do {
						iter.next();
						iter.remove();
						sz--;
					} while (sz > maxStoredMatchings);
				}
			}

			/**
			 * Entries whose tags cannot be carried over to newGeneratedInfo are dropped. The kept
			 * ones are updated in place and re-added to a new set so that their changed hashes are
			 * used.
			 */
			protected void resetTags(GeneratedInfo newGeneratedInfo) {
				OrderedSet newMatchings = new OrderedHashedSet();
				Object o;
				for (Iterator storedMatchings = this.matchings.iterator(); storedMatchings.hasNext();) {
					o = storedMatchings.next();

					if (o instanceof StoredMatchingArray) {
						transferStoredMatchingArray((StoredMatchingArray) o, newGeneratedInfo, newMatchings);
					} else {
						transferStoredMultiMatching((StoredMultiMatching) o, newGeneratedInfo, newMatchings);
					}
				}

				this.matchings = newMatchings;
			}

			protected boolean transferStoredMatchingArray(StoredMatchingArray stored, GeneratedInfo newGeneratedInfo,
					Set newStorage) {
				GeneratedTag oldTag = stored.tag;
				GeneratedTag newTag = newGeneratedInfo.getTag(oldTag.getName());
				if (newTag == null) {
					return false;
				}

				TagMatching[] allMatchings = stored.allMatchings;
				int count;
				if (allMatchings != Simplifier.nullMatchingArray) {
					TagMatching matching;
					count = allMatchings.length;
					while (--count >= 0) {
						matching = allMatchings[count];
						if (!convertMatching(oldTag, matching, newTag)) {
							return false;
						}
					}

					stored.tag = newTag;
					// Since the hash was built with XOR, this swaps the old tag's share for the
					// new one without rehashing the code.
					stored.hash = stored.hash ^ oldTag.hashCode() ^ newTag.hashCode();
					newStorage.add(stored);
					return true;
				}

				// when a "no matching" case, check text similarity
				if (!sameText(oldTag, newTag)) {
					return false;
				}

				stored.tag = newTag;
				stored.hash = stored.hash ^ oldTag.hashCode() ^ newTag.hashCode();
				newStorage.add(stored);
				return true;
			}

			protected boolean transferStoredMultiMatching(StoredMultiMatching oldStored,
					GeneratedInfo newGeneratedInfo, Set newStorage) {
				GeneratedTag[] tags = oldStored.tags;
				int count = tags.length;
				// For the nullMultiMatching sentinel, matchings is null, so every tag falls back
				// to the text comparison.
				TagMatching[] matchings = oldStored.bestMatch.matchings;
				while (--count >= 0) {
					TagMatching matching = (matchings != null) ? matchings[count] : null;
					GeneratedTag oldTag = tags[count];
					GeneratedTag newTag = newGeneratedInfo.getTag(oldTag.getName());
					if (newTag == null) {
						return false;
					}

					if (!convertMatching(oldTag, matching, newTag)) {
						return false;
					}
					// The tags array is the lookup key itself. It is rewritten tag by tag, so a
					// failure later on leaves it half converted, but the entry is then dropped.
					tags[count] = newTag;
					oldStored.hash = oldStored.hash ^ oldTag.hashCode() ^ newTag.hashCode();
				}

				newStorage.add(oldStored);
				return true;
			}

			protected boolean convertMatching(GeneratedTag oldTag, TagMatching matching, GeneratedTag newTag) {
				if (matching == null) {
					// when a "no matching" case, check text similarity
					return sameText(oldTag, newTag);
				}
				// A match already bound to newTag was converted through another entry sharing it,
				// and it is accepted as it is.
				if (matching.tag != oldTag) {
					if ((matching.tag != null) && (matching.tag == newTag)) {
						return true;
					}
					return false;
				}

				// here, match tag is equals to old tag : change it to new tag if possible
				if ((newTag == null) || (!sameTokens(oldTag.tokens(), newTag.tokens()))) {
					// A null tag marks the match as no longer usable after a failed conversion.
					matching.tag = null;
					return false;
				}

				if (!convertSubMatchings(oldTag, matching, newTag)) {
					matching.tag = null;
					return false;
				}

				// Only tokens that still point to the old tag's array are redirected, while
				// separately simplified tokens are kept.
				if (matching.tokens == oldTag.tokens()) {
					matching.tokens = newTag.tokens();
				}
				matching.tag = newTag;
				return true;
			}

			protected boolean convertSubMatchings(GeneratedTag oldTag, TagMatching matching, GeneratedTag newTag) {
				if (matching.subTagMatchings == null) {
					return true;
				}

				// Sub-matchings follow the tag's sons in order, so both tags need at least as many
				// sons as there are sub-matchings.
				Iterator oldSubTags = oldTag.sons().iterator();
				Iterator newSubTags = newTag.sons().iterator();
				TagMatching subMatching;
				GeneratedTag oldSubTag;
				GeneratedTag newSubTag;
				for (int i = 0; i < matching.subTagMatchings.length; i++) {
					subMatching = matching.subTagMatchings[i];
					oldSubTag = (GeneratedTag) oldSubTags.next();
					newSubTag = (GeneratedTag) newSubTags.next();
					if (!convertMatching(oldSubTag, subMatching, newSubTag)) {
						if (subMatching != null) {
							subMatching.tag = null;
						}
						return false;
					}
				}

				return true;
			}

			protected boolean sameText(GeneratedTag oldTag, GeneratedTag newTag) {
				// when a "no matching" case, check text similarity
				if ((oldTag == null) || (newTag == null)) {
					return (oldTag == newTag) ? true : false;
				}
				if (!sameTokens(oldTag.tokens(), newTag.tokens())) {
					return false;
				}

				Iterator oldSubTags = oldTag.sons().iterator();
				Iterator newSubTags = newTag.sons().iterator();
				// The old tag's sons drive the loop, so any extra sons of the new tag are not
				// compared.
				while (oldSubTags.hasNext()) {
					if (!sameText((GeneratedTag) oldSubTags.next(), (GeneratedTag) newSubTags.next())) {
						return false;
					}
				}

				return true;
			}

			protected boolean sameTokens(CharSequence[] left, CharSequence[] right) {
				int count = left.length;
				if (right.length != count) {
					return false;
				}

				while (--count >= 0) {
					// The text is compared through toString because CharSequence types do not
					// share an equals contract.
					if (!left[count].toString().equals(right[count].toString())) {
						return false;
					}
				}

				return true;
			}
		}

		protected static class StoredMatchingArray implements Serializable {

			protected String code;
			protected GeneratedTag tag;
			protected int hash;
			protected TagMatching[] allMatchings;

			protected StoredMatchingArray() {}

			protected StoredMatchingArray(String sourceCode, GeneratedTag tag) {
				this.code = sourceCode;
				this.tag = tag;
				this.hash = tag.hashCode() ^ code.hashCode();
			}

			public int hashCode() {
				return this.hash;
			}

			public boolean equals(Object obj) {
				if (!(obj instanceof StoredMatchingArray)) {
					return false;
				}
				StoredMatchingArray stored = (StoredMatchingArray) obj;
				// The tag is compared by identity, while the code is compared by content.
				if ((!this.code.equals(stored.code)) || (this.tag != stored.tag)) {
					return false;
				}
				return true;
			}

			public TagMatching[] getAllMatchings() {
				return allMatchings;
			}

			public void setAllMatchings(TagMatching[] newAllMatchings) {
				allMatchings = newAllMatchings;
			}
		}

		protected static class StoredMultiMatching implements Serializable {

			protected String code;
			protected GeneratedTag[] tags;
			protected int hash;
			protected MultiTagMatching bestMatch;

			protected StoredMultiMatching() {}

			protected StoredMultiMatching(String sourceCode, GeneratedTag[] generatedTags) {
				this.code = sourceCode;
				this.tags = generatedTags;
				// hash() reads this.tags and not its argument, so this.tags must be assigned
				// first.
				this.hash = hash(generatedTags) ^ code.hashCode();
			}

			/**
			 * XOR ignores order, whereas equals uses Arrays.equals and is order-sensitive.
			 * Permuted tags therefore only share a bucket.
			 */
			protected int hash(GeneratedTag[] generatedTags) {
				int h = 0;
				int count = generatedTags.length;
				while (--count >= 0) {
					h = h ^ tags[count].hashCode();
				}
				return h;
			}

			public int hashCode() {
				return this.hash;
			}

			public boolean equals(Object obj) {
				if (!(obj instanceof StoredMultiMatching)) {
					return false;
				}
				StoredMultiMatching stored = (StoredMultiMatching) obj;
				if ((!this.code.equals(stored.code)) || (!Arrays.equals(this.tags, stored.tags))) {
					return false;
				}
				return true;
			}

			public MultiTagMatching getBestMatch() {
				return bestMatch;
			}

			public void setBestMatch(MultiTagMatching newBestMatch) {
				bestMatch = newBestMatch;
			}
		}
	}

	protected static class CharSequenceInterval implements CharSequence, Cloneable, Serializable {

		protected CharSequence text;
		protected int startIdx;
		protected int stopIdx;
		protected int hash;

		protected CharSequenceInterval() {}

		protected CharSequenceInterval(CharSequence text, int startIdx, int stopIdx) {
			this.text = text;
			this.startIdx = startIdx;
			this.stopIdx = stopIdx;
		}

		/**
		 * The indexes are relative to the given interval. For example, (2,5) on [10,30) gives
		 * [12,15) of the same text.
		 */
		protected CharSequenceInterval(CharSequenceInterval text, int startIdx, int stopIdx) {
			this.text = text.text;
			this.startIdx = text.startIdx + startIdx;
			this.stopIdx = text.startIdx + stopIdx;
		}

		public int length() {
			return this.stopIdx - this.startIdx;
		}

		public char charAt(int idx) {
			return text.charAt(this.startIdx + idx);
		}

		public CharSequence subSequence(int begin, int end) {
			return text.subSequence(this.startIdx + begin, this.startIdx + end);
		}

		public CharSequenceInterval subSequenceInterval(int begin, int end) {
			return new CharSequenceInterval(this.text, this.startIdx + begin, this.startIdx + end);
		}

		public CharSequence toCharSequence() {
			return this.text.subSequence(this.startIdx, this.stopIdx);
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		public boolean equals(Object obj) {
			if (!(obj instanceof CharSequence)) {
				return false;
			}

			CharSequence compared = (CharSequence) obj;
			int len = compared.length();
			if (len != this.stopIdx - this.startIdx) {
				return false;
			}

			// The characters are compared from the end, with i running down from stopIdx alongside
			// len.
			int i = stopIdx;
			while (--len >= 0) {
				if (this.text.charAt(--i) != compared.charAt(len)) {
					return false;
				}
			}

			return true;
		}

		/**
		 * This uses the same formula as String.hashCode, so equal content gives an equal hash. A
		 * value of 0 means "not computed", so content hashing to 0 is recomputed on every call.
		 */
		public int hashCode() {
			if (this.hash != 0) {
				return this.hash;
			}

			int idx = this.startIdx;
			int max = this.stopIdx;
			int h = 0;
			while (idx < max) {
				h = 31 * h + this.text.charAt(idx++);
			}

			this.hash = h;
			return h;
		}

		public String toString() {
			return this.text.subSequence(this.startIdx, this.stopIdx).toString();
		}
	}

}
