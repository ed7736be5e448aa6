package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mixes user changes with generated source code.
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable {

	/**
	 * A <code>Simplifier</code> matches generated tags against user code and applies the best matching found to the
	 * generated nodes: nodes whose text is found again are restored, the others get the user's text.
	 */
	protected static class Simplifier implements Serializable {

		/**
		 * The current node manager being simplified.
		 */
		protected UserChangesMgr mgr;

		/**
		 * The number of steps done by the matching algorithm.
		 */
		protected long stepCount;

		/**
		 * A temporary structure which exists only when looking for a "best match" simplification. A TagMatching
		 * indicates how a tag matches the user code :
		 * <ul>
		 * <li>tag : the tag currently being matched against user code.</li>
		 * <li>tokens : the tokens of the tag.</li>
		 * <li>indexes : indexes[i] is the position of tokens[i] within the user code.</li>
		 * <li>start, stop : the interval of the user code covered by the matching.</li>
		 * <li>matchingLength : the total length of all the tokens, PLUS the total length of all sub-tag matchings.</li>
		 * <li>fullMatching : whether all tokens and sub-tag matchings actually have been found in the user code.</li>
		 * <li>subTagMatchings : the sub-tags matchings of _this_ TagMatching.</li>
		 * </ul>
		 */
		protected static class TagMatching implements Serializable {
			protected GeneratedTag tag;
			protected CharSequence[] tokens;
			protected boolean fullMatching;
			protected int start;
			protected int stop;
			protected int matchingLength;
			protected int[] indexes;
			protected TagMatching[] subTagMatchings;
			protected TagMatching() {
			}
			protected TagMatching(GeneratedTag tag) {
				this.tag = tag;
			}
		}

		/**
		 * Returns all the matchings of <code>tag</code> found in <code>userCode</code>, or null if there is none.
		 */
		protected TagMatching[] findAllMatchings0(GeneratedTag tag, CharSequenceInterval userCode) {
			if (tag.sons().isEmpty()) {
				return findAllMatchingsLeaf(tag, userCode);
			}
			CharSequence[] tokens = tag.tokens();
			int nbOfToken = tokens.length;
			int matchingLength = tag.tokensTotalLength();
			// The tokens alone need at least this many characters, so shorter user code cannot
			// hold a matching.
			if (userCode.length() < matchingLength) {
				return null;
			}
			ListSortedSet matchings = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
			int level = 0;
			int index = 0;
			int[] indexes = new int[tokens.length];
			while (true) {
				// indexes[level] stores the location of the current token in the user code for the corresponding
				// TagMatching.
				indexes[level] = findSubSequence(userCode, tokens[level], index);
				if (indexes[level] < 0) {
					// The current token wasn't found. We will explore backwards to the previous non-empty token.
					if (level == 0) {
						if (matchings.isEmpty()) {
							return null;
						}
						TagMatching[] result = new TagMatching[matchings.size()];
						matchings.toArray(result);
						return result;
					}
					level--;
					index = 1 + indexes[level];
					// An empty token matches at any position, so retrying it would only shift it
					// by one character. Backtracking goes on to the previous non-empty token, and
					// returns the collected matchings once level 0 is passed.
					while (tokens[level].length() == 0) {
						if (level == 0) {
							if (matchings.isEmpty()) {
								return null;
							}
							TagMatching[] result = new TagMatching[matchings.size()];
							matchings.toArray(result);
							return result;
						}
						level--;
						index = 1 + indexes[level];
					}
				} else if (level == nbOfToken - 1) {
					// The token has been found, and is the last token of the current tag. The whole set of tokens has
					// been found.
					// A new TagMatching may be created, then we will try to continue exploring the current TagMatching
					// granularity.
					if (tokens[level].length() == 0) {
						// An empty last token is anchored at the end of the user code, so the
						// matching extends to it. findSubTagMatchings may pull it back later.
						indexes[level] = userCode.length();
					}
					TagMatching matching = newTagMatching(tag);
					matching.tokens = tokens;
					matching.start = indexes[0];
					matching.stop = indexes[level] + tokens[level].length();
					// Cloned because the loop keeps reusing indexes for the next combinations.
					matching.indexes = (int[]) indexes.clone();
					matching.matchingLength = matchingLength;
					matching.fullMatching = true;
					findSubTagMatchings(matching, userCode);
					// Matchings that cover no characters are dropped.
					if (matching.matchingLength > 0) {
						matchings.add(matching);
					}
					// The search resumes with the last token one character further right, to find
					// further matchings with the same prefix.
					index = indexes[level] + 1;
				} else {
					// The current token has been found. The next token will be looked for at the right of the
					// indexes[level].
					index = indexes[level] + tokens[level].length();
					level++;
				}
				stepCount++;
			}
		}

		/**
		 * Returns the sum of all matchingLength of all non-null matchings in <code>matchings</code>.
		 * @param matchings an array of <code>TagMatching</code>s
		 * @return the sum of the lengths of the <code>matchings</code>
		 */
		protected int addMatchingLengths(TagMatching[] matchings) {
			int result = 0;
			int count = matchings.length;
			// Null entries count as 0, and an empty array gives 0.
			while (--count >= 0) {
				TagMatching matching = matchings[count];
				if (matching != null) {
					result += matching.matchingLength;
				}
			}
			return result;
		}

		/**
		 * Returns whether all the matchings in <code>matchings</code> are non-null full matchings.
		 * @param matchings an array of TagMatchings
		 * @return whether all <code>matchings</code> are full matchings
		 */
		protected boolean allFullMatchings(TagMatching[] matchings) {
			int count = matchings.length;
			TagMatching matching;
			do {
				// An empty array gives true, and any null entry gives false.
				if (--count < 0) {
					return true;
				}
				matching = matchings[count];
			} while (matching != null && matching.fullMatching);
			return false;
		}

		/**
		 * Returns the index of token in text, starting the search at the specified index.
		 * @param text the text to look into
		 * @param token the sequence to look for
		 * @param idx the index at which to start the search
		 * @return the index of <code>token</code> within <code>text</code>, starting at <code>idx</code>, or -1 if
		 * it is not found
		 */
		protected int findSubSequence(CharSequenceInterval text, CharSequence token, int idx) {
			int len = token.length();
			if (len == 0) {
				// An empty token matches at the start index itself, provided idx is within the
				// text, the end included.
				return idx <= text.length() ? idx : -1;
			}
			char firstChar = token.charAt(0);
			// Last position where the token still fits. For example, text length 10 and token
			// length 3 give 7.
			int max = text.length() - len;
			for (int i = idx; i <= max; i ++) {
				stepCount++;
				if (text.charAt(i) != firstChar) {
					continue;
				}
				// The first character match ! Compare all the other characters
				if (mgr.sequenceEquals(text, i + 1, token, 1, len - 1) && acceptCharSequenceMatching(text.text, text.startIdx + i, text.startIdx + i + len)) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * Indicates whether the specified text interval may be considered as a correct matching for the corresponding
		 * token. This method is only invoked when all the characters of the token have been found.
		 * @param text the text in which the sequence has been found
		 * @param fromIndex the first char index in text where the sequence was found
		 * @param endIndex the first char index after the match that was found
		 * @return whether the match in <code>text</code> at <code>fromIndex</code> is right (by default, accept all)
		 */
		protected boolean acceptCharSequenceMatching(CharSequence text, int fromIndex, int endIndex) {
			return true;
		}

		/**
		 * Fills <code>matching</code> with tag matchings of the sons of <code>matching.tag</code>. This method updates
		 * <code>matching.subTagMatchings</code>, increments its <code>matchingLength</code> with the sum of all added
		 * matchings, and indicates in <code>matching.fullMatching</code> whether all sub-tags could be matched.
		 * @param matching a matching for an existing tag
		 * @param userCode the intervals which should be matched with the sons of the matching's tag
		 */
		protected void findSubTagMatchings(TagMatching matching, CharSequenceInterval userCode) {
			GeneratedTag tag = matching.tag;
			int[] indexes = matching.indexes;
			CharSequence[] tokens = matching.tokens;
			int nbOfSubTags = tag.sons().size();
			TagMatching[] subTagMatchings = new TagMatching[nbOfSubTags];
			int totalSubTagMatchingLength = 0;
			boolean fullMatching = true;
			int nbOfTagsToMatch;
			for (int i = 0; i < nbOfSubTags; i += nbOfTagsToMatch){
				stepCount ++;
				GeneratedTag subTag = (GeneratedTag) tag.sons().get(i);
				// Sub-tag i lies between tokens[i] and tokens[i + 1], so a tag with n sons is
				// expected to have n + 1 tokens.
				int startIdx = indexes[i] + tokens[i].length();
				int stopIdx;
				CharSequenceInterval subUserCode;
				TagMatching subTagMatching;
				// Sub-tags separated by empty tokens are matched together
				nbOfTagsToMatch = 1;
				// Between empty tokens there is no text anchor, so consecutive sub-tags separated
				// only by empty tokens are matched as one sequence within the same interval.
				while (i + nbOfTagsToMatch < nbOfSubTags && tokens[i + nbOfTagsToMatch].length() == 0) {
					nbOfTagsToMatch ++;
				}
				if (nbOfTagsToMatch == 1) {
					stopIdx = indexes[i + 1];
					subUserCode = new CharSequenceInterval(userCode, startIdx, stopIdx);
					subTagMatching = findBestMatch(subTag, subUserCode);
					subTagMatchings[i] = subTagMatching;
					if (subTagMatching != null) {
						totalSubTagMatchingLength += subTagMatching.matchingLength;
						fullMatching &= subTagMatching.fullMatching;
					} else {
						fullMatching = false;
					}
					continue;
				}
				GeneratedTag[] tagsToMatch = new GeneratedTag[nbOfTagsToMatch];
				tag.sons().subList(i, i + nbOfTagsToMatch).toArray(tagsToMatch);
				stopIdx = indexes[i + nbOfTagsToMatch];
				subUserCode = new CharSequenceInterval(userCode, startIdx, stopIdx);
				MultiTagMatching sequenceMatching = findBestMatch(tagsToMatch, subUserCode);
				if (sequenceMatching == null) {
					fullMatching = false;
					for (int j = 1; j < nbOfTagsToMatch; j ++) {
						indexes[i + j] = stopIdx;
					}
					continue;
				}
				boolean nextNull = false;
				int localStop = stopIdx;
				// The group is walked from its last sub-tag back to its second one. Each matching
				// is rebased so its first index is 0, and the empty token before it is placed at
				// its start in the parent's coordinates. An unmatched sub-tag's token takes the
				// start of the next matched one, or stopIdx if none follows.
				for (int j = nbOfTagsToMatch - 1; j > 0; j --) {
					TagMatching matching2 = sequenceMatching.matchings[j];
					if (matching2 == null) {
						nextNull = true;
						fullMatching = false;
					} else {
						// Copied before rebasing so that the matching held by sequenceMatching
						// keeps its own indexes.
						matching2 = copyMatching(matching2);
						int[] newIndexes = matching2.indexes;
						int count = newIndexes.length;
						int shift = newIndexes[0];
						while (--count >= 0) {
							newIndexes[count] -= shift;
						}
						// A following sub-tag had no matching, so its slot is made to begin right
						// after this matching ends, overriding the value set for it earlier.
						if (nextNull) {
							indexes[i + j + 1] = startIdx + matching2.stop;
							nextNull = false;
						}
						matching2.start = 0;
						matching2.stop -= shift;
						localStop = startIdx + shift;
						subTagMatchings[i + j] = matching2;
						if (matching2 != null) {
							totalSubTagMatchingLength += matching2.matchingLength;
							fullMatching &= matching2.fullMatching;
						} else {
							fullMatching = false;
						}
					}
					indexes[i + j] = localStop;
				}
				subTagMatching = sequenceMatching.matchings[0];
				subTagMatchings[i] = subTagMatching;
				if (subTagMatching != null) {
					totalSubTagMatchingLength += subTagMatching.matchingLength;
					fullMatching &= subTagMatching.fullMatching;
					if (nextNull) {
						indexes[i + 1] = startIdx + subTagMatching.stop;
					}
				} else {
					fullMatching = false;
				}
			}
			// A trailing empty token was anchored at the end of the user code. The matching is
			// pulled back to end after the last matched sub-tag, or after the last non-empty
			// token, and every trailing index is set to that end.
			if (tokens[nbOfSubTags].length() == 0) {
				int newEnd = matching.stop;
				int idx = nbOfSubTags;
				while (--idx >= 0) {
					if (subTagMatchings[idx] != null) {
						// A sub-tag matching's stop is relative to its interval, which begins just
						// after tokens[idx].
						newEnd = indexes[idx] + tokens[idx].length() + subTagMatchings[idx].stop;
						break;
					}
					else if (tokens[idx].length() != 0) {
						newEnd = indexes[idx] + tokens[idx].length();
						break;
					}
				}
				// If no earlier slot was found, idx is -1 here and indexes 0 through nbOfSubTags
				// all take matching.stop.
				while (++idx <= nbOfSubTags) {
					indexes[idx] = newEnd;
				}
				matching.stop = newEnd;
			}
			// An empty first token is always found at position 0, so the matching start moves to
			// where the first sub-tag matching begins. Without one, it moves to the next token.
			if (tokens[0].length() == 0) {
				TagMatching subTagMatching = subTagMatchings[0];
				if (subTagMatching == null) {
					matching.start = indexes[0] = indexes[1];
				} else {
					subTagMatching = copyMatching(subTagMatching);
					int[] newIndexes = subTagMatching.indexes;
					int count = newIndexes.length;
					int shift = newIndexes[0];
					while (--count >= 0) {
						newIndexes[count] -= shift;
					}
					subTagMatching.start = 0;
					subTagMatching.stop -= shift;
					matching.start = indexes[0] = shift;
					subTagMatchings[0] = subTagMatching;
				}
			}
			matching.subTagMatchings = subTagMatchings;
			// The length is the tokens' total plus the lengths of all sub-tag matchings.
			matching.matchingLength += totalSubTagMatchingLength;
			matching.fullMatching = fullMatching;
		}

		/**
		 * Returns a copy of the specified TagMatching.
		 * @param matching the matching to copy
		 * @return a copy of <code>matching</code>, with the same field values and a cloned indexes array.
		 */
		protected TagMatching copyMatching(TagMatching matching) {
			TagMatching newMatching = newTagMatching(matching.tag);
			newMatching.fullMatching = matching.fullMatching;
			newMatching.tokens = matching.tokens;
			newMatching.indexes = (int[]) matching.indexes.clone();
			newMatching.matchingLength = matching.matchingLength;
			newMatching.start = matching.start;
			newMatching.stop = matching.stop;
			// The sub-tag matchings array is shared with the original. Only indexes is cloned, so
			// rebasing a copy leaves the original intact.
			newMatching.subTagMatchings = matching.subTagMatchings;
			return newMatching;
		}

		/**
		 * Applies a matching to the current nodes in subSetToSimplify. The text between the matched nodes is moved
		 * into the nodes lying between them.
		 * @param subSetToSimplify the set of Generated nodes to patch
		 * @param matching the computed matching to apply on the subSetToSimplify
		 * @param userCode the source code associated with the matching's TagMatchings
		 * @return whether the matching has been applied
		 */
		protected boolean applyMatching(ListSortedSet subSetToSimplify, MultiTagMatching matching, CharSequenceInterval userCode) {
			int[][] oldIndexes = new int[matching.length][];
			int[][] newIndexes = new int[matching.length][];
			List nodes = computeIndexesOfOverridenNodes(subSetToSimplify, matching, oldIndexes, newIndexes);
			int overrideIndex = 0;
			int previousOverrideIndex = -1;
			int nodeIndex = 0;
			int previousNodeIndex = -1;
			GeneratedTag previousTag = null;
			Iterator nodesIter = nodes.iterator();
			while (nodesIter.hasNext()) {
				Node node = (Node) nodesIter.next();
				if (node.isOverride()) {
					// Override nodes without a matching have a null newIndexes entry and keep
					// their text. The text around them goes to the containers between the applied
					// overrides.
					if (newIndexes[overrideIndex] != null) {
						int oldStart = previousOverrideIndex == -1
							? 0
							: oldIndexes[previousOverrideIndex][1];
						int oldStop = oldIndexes[overrideIndex][0];
						int newStart = previousOverrideIndex == -1
							? 0
							: newIndexes[previousOverrideIndex][1];
						int newStop = newIndexes[overrideIndex][0];
						// The user text between the previous applied override and this one goes to
						// the non-override nodes between them, with the start and stop shifts
						// between the old and new intervals.
						CharSequence newText = userCode.subSequence(newStart, newStop);
						GeneratedTag tag = node.getTag();
						moveTextToContainers(newText, previousTag, newStart - oldStart, nodes
							.subList(previousNodeIndex + 1, nodeIndex), tag, newStop - oldStop);
						// Reference comparison: the matched tokens are the tag's own array only
						// when the generated text itself was found. Then the node is restored.
						// Otherwise the node gets the first matched token and is reindented.
						if (matching.matchings[overrideIndex].tokens == tag.tokens()) {
							mgr.restoreNode(node);
							node.reindent = false;
						} else {
							mgr.changeText(node, matching.matchings[overrideIndex].tokens[0]);
							node.reindent = true;
						}
						if (! tag.sons().isEmpty()) {
							applySubTagsMatchings(matching.matchings[overrideIndex], userCode);
						}
						previousOverrideIndex = overrideIndex;
						previousNodeIndex = nodeIndex;
						previousTag = tag;
					}
					overrideIndex ++;
				}
				nodeIndex ++;
			}
			// The user text after the last applied override goes to the nodes after it, with no
			// following tag.
			if (previousOverrideIndex != -1) {
				int oldStart = oldIndexes[previousOverrideIndex][1];
				int newStart = newIndexes[previousOverrideIndex][1];
				CharSequence newText = userCode.subSequence(newStart, userCode.length());
				moveTextToContainers(newText, previousTag, newStart - oldStart, nodes
					.subList(previousNodeIndex + 1, nodes.size()), null, 0);
			}
			return true;
		}

		/**
		 * Applies the matchings of the sons of <code>parentMatching.tag</code>.
		 * @param parentMatching a matching for an existing tag
		 * @param userCode the intervals which should be patched for the sons of the matching's tag
		 */
		protected void applySubTagsMatchings(TagMatching parentMatching, CharSequenceInterval userCode) {
			List subTags = parentMatching.tag.sons();
			CharSequence[] tokens = parentMatching.tokens;
			int[] indexes = parentMatching.indexes;
			TagMatching[] matchings = parentMatching.subTagMatchings;
			int nbOfSubTags = parentMatching.tag.sons().size();
			for (int i = 0; i < nbOfSubTags; i ++) {
				int startIdx = indexes[i] + tokens[i].length();
				int stopIdx = indexes[i + 1];
				CharSequenceInterval newUserCode = new CharSequenceInterval(userCode, startIdx, stopIdx);
				TagMatching match = matchings[i];
				GeneratedTag subTag = (GeneratedTag) subTags.get(i);
				if (match == null) {
					// Blanks shared with the previous sub-tag are overridden only when that
					// sub-tag has a matching.
					boolean overrideBlanksBefore = ! subTag.areBlanksBeforeShared() || matchings[i - 1] != null;
					if (subTag.length() == 0) {
						restoreEmptyTag(subTag, newUserCode, overrideBlanksBefore, true);
					} else {
						overrideTag(subTag, newUserCode, overrideBlanksBefore, true);
					}
				}
				else {
					boolean overrideBlanksBefore = ! subTag.areBlanksBeforeShared();
					boolean overrideBlanksAfter = ! subTag.areBlanksAfterShared() || matchings[i + 1] != null;
					applyTagMatching(match, newUserCode, overrideBlanksBefore, overrideBlanksAfter);
				}
			}
		}

		/**
		 * Fills the text of an empty <code>tag</code> with the whole <code>userCode</code>, and restores its sub-tags
		 * as empty. This method is called when a matching for <code>tag</code> has not been found.
		 * @param tag any empty generated tag
		 * @param userCode the user's text to insert into the tag
		 * @param overrideBlanksBefore whether blanks located before the tag may be replaced by the new text
		 * @param overrideBlanksAfter whether blanks located after the tag may be replaced by the new text
		 */
		protected void restoreEmptyTag(GeneratedTag tag, CharSequenceInterval userCode, boolean overrideBlanksBefore, boolean overrideBlanksAfter) {
			int nbOfSubTags = tag.sons().size();
			CharSequence toInsertBefore = null;
			CharSequence toInsertAfter = null;
			CharSequence toReplace = null;
			if (overrideBlanksBefore && overrideBlanksAfter) {
				int len = userCode.length();
				int rightIdx = len - 1;
				while (rightIdx >= 0 && Character.isWhitespace(userCode.charAt(rightIdx))) {
					rightIdx --;
				}
				if (rightIdx < 0) {
					// All-whitespace text keeps its last nbBlanksAfter characters for the blanks
					// after, and the rest goes before. For example, length 5 with 2 blanks after
					// gives 3 and 2 characters. If nbBlanksAfter is not less than the length, all
					// of it goes after.
					rightIdx = tag.nbBlanksAfter() < len
						? len - tag.nbBlanksAfter() - 1
						: - 1;
				}
				toInsertBefore = userCode.subSequence(0, rightIdx + 1);
				toInsertAfter = userCode.subSequence(rightIdx + 1, len);
			}
			else if (! overrideBlanksBefore) {
				toInsertAfter = userCode.toCharSequence();
			}
			else if (! overrideBlanksAfter) {
				toInsertBefore = userCode.toCharSequence();
			}
			else {
				toReplace = userCode.toCharSequence();
			}
			// Positions -1, 0 and 1 stand for the blanks before, the middle and the blanks after
			// of the tag. A blank slot is written only when its text differs.
			if (toInsertBefore != null && ! mgr.sequenceEquals(toInsertBefore, tag.getBlanksBefore())) {
				mgr.setTextAt(tag, - 1, toInsertBefore);
			}
			if (toReplace != null && toReplace.length() > 0) {
				mgr.setTextAt(tag, 0, toReplace);
			}
			if (toInsertAfter != null && ! mgr.sequenceEquals(toInsertAfter, tag.getBlanksAfter())) {
				mgr.setTextAt(tag, 1, toInsertAfter);
			}
			if (nbOfSubTags > 0) {
				Node middleContainedNode = (Node) mgr.getNodeAtPosition(tag, 0, false);
				middleContainedNode.mixedContentCount = 0;
				Iterator iter = tag.sons().iterator();
				while (iter.hasNext()) {
					GeneratedTag subTag = (GeneratedTag) iter.next();
					// Sub-tags of a tag that was not matched are restored as empty, each one
					// recursively.
					restoreEmptyTag(subTag, new CharSequenceInterval("", 0, 0), ! subTag.areBlanksBeforeShared(), true);
				}
			}
		}

		/**
		 * Fills the text of <code>tag</code> with the entire <code>userCode</code>. This method is called when a
		 * matching could not be found for <code>tag</code>.
		 * @param tag any non-empty generated tag
		 * @param userCode the user's text to insert into the tag
		 * @param overrideBlanksBefore whether leading whitespaces should be inserted into the tag blanks before
		 * @param overrideBlanksAfter whether trailing whitespaces should be inserted into the tag blanks after
		 */
		protected void overrideTag(GeneratedTag tag, CharSequenceInterval userCode, boolean overrideBlanksBefore, boolean overrideBlanksAfter) {
			// With neither side overridable, the whole text, whitespace included, becomes the
			// middle.
			if (! overrideBlanksBefore && ! overrideBlanksAfter) {
				mgr.setTextAt(tag, 0, userCode.toCharSequence());
				return;
			}
			int len = userCode.length();
			int leftIdx = 0;
			if (overrideBlanksBefore) {
				while (leftIdx < len && Character.isWhitespace(userCode.charAt(leftIdx))) {
					leftIdx ++;
				}
				CharSequence insertBefore = userCode.subSequence(0, leftIdx);
				if (! mgr.sequenceEquals(insertBefore, tag.getBlanksBefore())) {
					mgr.setTextAt(tag, - 1, insertBefore);
				}
			}
			int rightIdx = len - 1;
			if (overrideBlanksAfter) {
				// The scan stops at leftIdx, so all-whitespace text is not split twice. For
				// example, "   " gives 3 blanks before and empty middle and after.
				while (rightIdx >= leftIdx && Character.isWhitespace(userCode.charAt(rightIdx))) {
					rightIdx --;
				}
				CharSequence insertAfter = userCode.subSequence(rightIdx + 1, len);
				if (! mgr.sequenceEquals(insertAfter, tag.getBlanksAfter())) {
					mgr.setTextAt(tag, 1, insertAfter);
				}
			}
			mgr.setTextAt(tag, 0, userCode.subSequence(leftIdx, rightIdx + 1));
		}

		/**
		 * Applies a TagMatching to its corresponding tag.
		 * @param matching the computed matching for a tag
		 * @param userCode the user's text to insert into the matching's tag
		 * @param overrideBlanksBefore whether leading whitespaces should be inserted into the tag blanks before
		 * @param overrideBlanksAfter whether trailing whitespaces should be inserted into the tag blanks after
		 */
		protected void applyTagMatching(TagMatching matching, CharSequenceInterval userCode, boolean overrideBlanksBefore, boolean overrideBlanksAfter) {
			GeneratedTag tag = matching.tag;
			int nbOfSubTags = tag.sons().size();
			if (overrideBlanksBefore) {
				int startIndex = matching.indexes[0];
				CharSequence toInsertBefore = userCode.subSequence(0, startIndex);
				if (! mgr.sequenceEquals(toInsertBefore, tag.getBlanksBefore())) {
					mgr.setTextAt(tag, - 1, toInsertBefore);
				}
			}
			if (overrideBlanksAfter) {
				// The end of the last token marks where the text for the blanks after begins.
				int stopIndex = matching.indexes[nbOfSubTags] + matching.tokens[nbOfSubTags].length();
				CharSequence toInsertAfter = userCode.subSequence(stopIndex, userCode.length());
				if (! mgr.sequenceEquals(toInsertAfter, tag.getBlanksAfter())) {
					mgr.setTextAt(tag, 1, toInsertAfter);
				}
			}
			Node middleContainer = (Node) mgr.getNodeAtPosition(tag, 0, false);
			middleContainer.mixedContentCount = 0;
			// As in applyMatching, a different token array means the middle text is replaced by
			// the first matched token.
			if (matching.tokens != tag.tokens()) {
				mgr.overrideNode(middleContainer, matching.tokens[0]);
				middleContainer.reindent = true;
			} else {
				middleContainer.reindent = false;
			}
			if (nbOfSubTags > 0) {
				applySubTagsMatchings(matching, userCode);
			}
		}

		/**
		 * Computes the old and new intervals of the overridden nodes of subSetToSimplify.
		 * @param subSetToSimplify the set of tags to simplify
		 * @param matching the matching found for subSetToSimplify
		 * @param oldIndexes filled by this method with the intervals of the nodes in subSetToSimplify which have been
		 * overridden
		 * @param newIndexes filled by this method with the intervals of the text which has been mapped to each
		 * overridden node, according to matching.matchings
		 * @return a List of all the Nodes in subSetToSimplify
		 */
		protected List computeIndexesOfOverridenNodes(ListSortedSet subSetToSimplify, MultiTagMatching matching, int[][] oldIndexes, int[][] newIndexes) {
			List nodes = new ArrayList(subSetToSimplify.size());
			// Intervals are relative to the first extremity. For example, a node at 120..150 with
			// a first index of 100 gives [20, 30].
			int startIndex = ((TextSegmentExtremity) subSetToSimplify.first()).index();
			int nodeCount = 0;
			Iterator iter = subSetToSimplify.iterator();
			while (iter.hasNext()) {
				TextSegmentExtremity e = (TextSegmentExtremity) iter.next();
				// Stop extremities are skipped, so each node is listed once, in set order.
				if (e.isStop()) {
					continue;
				}
				Node node = (Node) e.getNode();
				nodes.add(node);
				if (! node.isOverride()) {
					continue;
				}
				int[] indexes = new int[2];
				indexes[0] = node.start - startIndex;
				indexes[1] = node.stop - startIndex;
				oldIndexes[nodeCount] = indexes;
				// nodeCount counts only override nodes, so it lines up with matching.matchings.
				// With no matching, newIndexes keeps null there.
				if (matching.matchings[nodeCount] != null) {
					indexes = new int[2];
					indexes[0] = matching.matchings[nodeCount].start;
					indexes[1] = matching.matchings[nodeCount].stop;
					newIndexes[nodeCount] = indexes;
				}
				nodeCount ++;
			}
			return nodes;
		}

	}

}
