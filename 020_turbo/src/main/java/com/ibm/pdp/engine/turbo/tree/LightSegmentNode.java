package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.internal.ITextNode;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

/**
 * Node for one Segment. Its label and its sons are computed on first request and cached.
 */
public class LightSegmentNode implements ITextNode {
	
	// Fields
	protected LightEditTree editTree;
	
	protected com.ibm.pdp.engine.tree.ITextNode parent;

	protected Segment segment;

	protected CharSequence label; // loaded lazily
	
	protected com.ibm.pdp.engine.tree.ITextNode[] sons; // loaded lazily

	protected static final int MaxLabelLength = 48;
	
    public static final String copyright =
    	"Licensed Materials - Property of Example Corp\n5725-H03\n" +
    	"(C) Copyright Example Corp. 2012, 2014.   All rights reserved.\n" +
    	"US Government Users Restricted Rights - Use, duplication "+
    	"or disclosure restricted by GSA ADP Schedule Contract "+
		"with Example Corp.";

	// Constructors
	
	public LightSegmentNode(LightEditTree tree, com.ibm.pdp.engine.tree.ITextNode parentNode, Segment segment) {
		editTree = tree;
		parent = parentNode;
		this.segment = segment;
	}
	
	// Accessing

	public IEditTree getEditTree() {
		return editTree;
	}

	public ITagProperties getProperties() {
		return segment.getTagProperties();
	}

	@Override
	public TextStatus getTextStatus() {
		return EditTree.textStatusFromChangeNature(segment.getChangeNature());
	}

	public boolean includeChangedText() {
		// return true if there are changes
		if (segment.getTreeChangeNature() != ChangeNature.Unchanged) {
			return true;
		}
		return false;
	}

	/**
	 * An atomic segment has sub nodes only when it carries detailed changes. A composite one has
	 * them when its tree change nature is user code.
	 */
	public boolean includeUserSubNode() {
		// return true if there are significant changes
		if (segment.isAtomic()) {
			if (segment.detailedChanges() != null) {
				return true;
			} else {
				return false;
			}
		} else {
			return segment.getTreeChangeNature().isUserCode();
		}
	}

	@Override
	public CharSequence getLabel() {
		if (label == null) {
			label = buildLabel();
		}
		return label;
	}
	
	@Override
	public void setLabel(CharSequence newLabel) {
		label = newLabel;
	}

	public com.ibm.pdp.engine.tree.ITextNode parentNode() {
		return parent;
	}

	@Override
	public int nbOfSons() {
		// Either this method or sons() fills the cache; later calls reuse the same array.
		if (sons == null) {
			sons = computeSons();
		}
		return sons.length;
	}

	@Override
	public Iterator<com.ibm.pdp.engine.tree.ITextNode> sons() {
		if (sons == null) {
			sons = computeSons();
		}
		return Iterators.iterator(sons);
	}
	
	/**
	 * Drains a LightSubNodeIterator once into an array that both nbOfSons and sons share.
	 */
	protected com.ibm.pdp.engine.tree.ITextNode[] computeSons() {
		return Iterators.toArray(
				new LightSubNodeIterator(editTree, this, segment), com.ibm.pdp.engine.tree.ITextNode.class);
	}

	public int length() {
		return endIndex() - beginIndex();
	}

	@Override
	public int beginIndex() {
		return segment.beginIndex();
	}

	@Override
	public int endIndex() {
		return segment.endIndex();
	}

	@Override
	public CharSequence text() {
		return segment.getChangeSet().textPartition().getTextInterval(beginIndex(), endIndex());
	}

	/**
	 * The index is relative to the segment start: for a segment beginning at 100, charAt(3) reads
	 * text index 103.
	 */
	public char charAt(int index) {
		return segment.getChangeSet().textPartition().charAt(index + beginIndex());
	}

	public CharSequence subSequence(int beginIdx, int endIdx) {
		int shift = beginIndex();
		return segment.getChangeSet().textPartition().getTextInterval(
				shift + beginIdx, shift + endIdx);
	}

	@Override
	public boolean isTagged() {
		return segment.isTagged();
	}
	
	public boolean isSyntacticTag() {
		if (segment.isTagged() && segment.isSyntactic()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isGeneratedTag() {
		if (isTagged() && !segment.isSyntactic()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String enclosingTagName() {
		return segment.enclosingTagName();
	}

	public IGeneratedTag enclosingGeneratedTag() {
		return segment.enclosingTag();
	}

	public int generatedBeginIndex() {
		return segment.generatedBeginIndex();
	}

	public int generatedEndIndex() {
		return segment.generatedEndIndex();
	}

	public int generatedLength() {
		return generatedEndIndex() - generatedBeginIndex();
	}

	@Override
	public CharSequence generatedText() {
		return segment.getChangeSet().generatedText().
				subSequence(generatedBeginIndex(), generatedEndIndex());
	}
	
	/**
	 * A negative rank means the index lies between words, and its complement is the rank of the
	 * next word. Example: -3 gives rank 2. The result is clamped to end.
	 */
	protected int firstWordBeginIndex(ITextPartition partition, int begin, int end) {
		if (begin == end) {
			return begin;
		}
		int wordRank = partition.wordRankFromIndex(begin);
		if (wordRank >= 0) {
			return begin;	
		}
		int index = partition.wordBeginIndex(~wordRank);
		return index <= end ? index : end;		
	}
	
	protected int lastWordEndIndex(ITextPartition partition, int begin, int end) {
		if (begin == end) {
			return begin;
		}
		// Here the complement minus one is the word before the gap. If that word does not end
		// after begin, end is returned.
		int wordRank = partition.wordRankFromIndex(end - 1);
		if (wordRank >= 0) {
			return end;	
		}
		int index = partition.wordEndIndex(~wordRank -1);
		return index > begin ? index : end;		
	}
	
	
	// Operations

	protected CharSequence buildLabel() {
		if (segment.isTagged()) {
			return segment.enclosingTagName();
		} else if (segment.getChangeNature().isGeneratedCode()) {
			return buildGeneratedPartLabel(segment);
		} else {
			ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(
					segment.beginIndex(), segment.endIndex());
			ITextPartition genPartition = segment.getChangeSet().generatedTextPartition().subTextPartition(
					segment.generatedBeginIndex(), segment.generatedEndIndex());
			return buildModifiedPartLabel(partition, genPartition);
		}
	}
	
	/**
	 * Answer the label of the generated part {@code segment}, built from its bounding tags
	 * @param segment
	 */
	protected CharSequence buildGeneratedPartLabel(Segment segment) {
		// The missing side becomes "..": with tags A and B the label is "A..B"; with no from tag
		// it is "..B".
		IGeneratedTag fromTag = segment.fromTag();
		IGeneratedTag toTag = segment.toTag();
		if (fromTag == null) {
			return new StringBuilder("..").append(toTag.getName()).toString();
		} else if (toTag == null) {
			return new StringBuilder(String.valueOf(fromTag.getName())).append("..").toString();
		} else {
			return new StringBuilder(String.valueOf(fromTag.getName())).append("..").append(toTag.getName()).toString();
		}
	}
	
	/**
	 * Answer the label of a segment with modifications to be displayed.
	 * @param partition, the text partition used as a base for the label
	 * @param genPartition, the generated partition, if {@code partition} is empty
	 * @return the label for {@code partition}
	 * <ul>
	 * <li>if {@code partition} is empty, then the generated text is used instead
	 * <li>if the trimmed partition has a length <= MaxLabelLength, then the whole (trimmed) partition is answered
	 * <li>otherwise return a shortened partition, with cuts if necessary
	 * </ul>
	 */
	protected CharSequence buildModifiedPartLabel(ITextPartition partition, ITextPartition genPartition) {
		int trimmedLength = trimmedCharsCount(partition);
		int genTrimmedLength = trimmedCharsCount(genPartition);
		if (trimmedLength == 0) {
			return compactLabel(genPartition, genTrimmedLength);
		} else {
			return compactLabel(partition, trimmedLength);
		}
	}
	
	/**
	 * Answer the number of characters in {@code partition} when ignoring leading, trailing and repeated spaces.
	 * <br>*** counting stops as soon as the count gets greater than MaxLabelLength (we do not need a real count)
	 * @param partition
	 * @return the trimmed char count
	 */
	protected int trimmedCharsCount(ITextPartition partition) {
		// Counts exactly what trimmedLabel would append, so the count decides between the full
		// label and a cut one. One separator is counted only when there is a gap between a word's
		// end and the next word's begin. Example: "ab" at [0,2) and "cd" at [3,5) give 2+1+2 = 5.
		// Counting stops once the total exceeds MaxLabelLength (48).
		int nbWord = partition.getWordsCount();
		if (nbWord == 0) {
			return 0;
		} else {
			int count = trimmedWordLength(partition, 0);
			int idx =partition.wordEndIndex(0);
			for (int wordRank = 1; wordRank < nbWord; wordRank ++) {
				int wordLength = trimmedWordLength(partition, wordRank);
				count += partition.wordBeginIndex(wordRank) > idx ? wordLength + 1 : wordLength;
				if (count > MaxLabelLength) {
					return count;
				}
				idx = partition.wordEndIndex(wordRank);
			}
			return count;
		}
	}
	
	/**
	 * Answer the trimmed character count in word at {@code wordRank} in {@code partition}
	 * (assumed not to be a space word)
	 * @param partition
	 * @param wordRank
	 * @return the number of characters in the word when ignoring leading, trailing and repeated spaces.
	 */
	protected int trimmedWordLength(ITextPartition partition, int wordRank) {
		// Leading whitespace is dropped, and each inner or trailing whitespace run counts as one.
		// Example: "  a  b" gives 3. This must stay in step with trimmedWord.
		int count = 0;
		int idx = partition.wordBeginIndex(wordRank);
		int stop = partition.wordEndIndex(wordRank);
		boolean foundVisibleChar = false;
		while (idx < stop) {
			if (Character.isWhitespace(partition.charAt(idx ++))) {
				if (foundVisibleChar) {
					count ++;
				}
				foundVisibleChar = false;
			} else {
				count ++;
				foundVisibleChar = true;
			}
		}
		return count;
		
	}
	
	/**
	 * Answer the {@code partition} label with leading and trailing spaces removed, and only one repeated space kept.
	 * If the label cannot be fit in MaxLabelLength, cuts are introduced
	 * @param partition
	 * @param trimmedLength
	 * {@code partition} assumed not to be empty
	 * @return the compact label 
	 */
	protected CharSequence compactLabel(ITextPartition partition, int trimmedLength) {
		// Up to 48 characters the whole trimmed text is kept. Beyond that it is cut to 48
		// characters, the final ".." included.
		if (trimmedLength <= MaxLabelLength) {
			StringBuilder builder = new StringBuilder(trimmedLength);
			trimmedLabel(partition, builder);
			return builder.toString();
		} else {
			StringBuilder builder = new StringBuilder(MaxLabelLength);
			cutLabel(partition, trimmedLength, MaxLabelLength, builder);
			return builder.toString();
		}
	}
	
	/**
	 * The +2 pays for the parentheses. halfLength is 24, and the right side gets 22 because its
	 * parentheses count against it. Example: 30 and 30 become 24 + "(" + 22 + ")" = 48. 20 and 40
	 * keep the left whole and cut the right to 48-20-2 = 26.
	 */
	protected CharSequence compactDualLabel(
			ITextPartition left, int leftTrimmedLength, 
			ITextPartition right, int rightTrimmedLength) {
		if (leftTrimmedLength + rightTrimmedLength + 2 <= MaxLabelLength) {
			// leftLabel(rightLabel) fits entirely in MaxLabelLength
			StringBuilder builder = new StringBuilder(leftTrimmedLength + rightTrimmedLength + 2);
			trimmedLabel(left, builder);
			builder.append('(');
			trimmedLabel(right, builder);
			builder.append(')');
			return builder.toString();
		} else {
			// leftLabel(rightLabel) does not fit entirely in MaxLabelLength,
			// let's compact it
			final int halfLength = MaxLabelLength / 2;
			StringBuilder builder = new StringBuilder(MaxLabelLength);
			if (leftTrimmedLength <= halfLength) {
				// leftLabel fits entirely
				trimmedLabel(left, builder);
				builder.append('(');
				cutLabel(right, rightTrimmedLength, MaxLabelLength - leftTrimmedLength - 2, builder);
				builder.append(')');
				return builder.toString();
			} else if (rightTrimmedLength <= halfLength - 2) {
				// rightLabel fits entirely
				cutLabel(left, leftTrimmedLength, MaxLabelLength - rightTrimmedLength - 2, builder);
				builder.append('(');
				trimmedLabel(right, builder);
				builder.append(')');
				return builder.toString();
			} else {
				// halfLength fits for both leftLabel and rightLabel
				cutLabel(left, leftTrimmedLength, halfLength, builder);
				builder.append('(');
				cutLabel(right, rightTrimmedLength, halfLength - 2, builder);
				builder.append(')');
				return builder.toString();
			}
		}
	}
	
	/**
	 * Append the {@code partition} label to {@code builder}, with leading and trailing spaces removed, and only one repeated space kept.
	 * @param partition
	 * @param builder
	 */
	protected void trimmedLabel(ITextPartition partition, StringBuilder builder) {
		int nbWord = partition.getWordsCount();
		if (nbWord == 0) {
			return;
		} else {
			trimmedWord(partition, 0, builder);
			int endIdx = partition.wordEndIndex(0);
			for (int wordRank = 1; wordRank < nbWord; wordRank ++) {
				if (partition.wordBeginIndex(wordRank) > endIdx) {
					builder.append(' ');
				}
				trimmedWord(partition, wordRank, builder);
				endIdx = partition.wordEndIndex(wordRank);
			}
		}
	}
	
	/**
	 * Append the trimmed word at {@code wordRank} (assumed not to be a space word) to {@code builder}
	 * @param partition
	 * @param wordRank
	 * @param builder
	 */
	protected void trimmedWord(ITextPartition partition, int wordRank, StringBuilder builder) {
		int idx = partition.wordBeginIndex(wordRank);
		int stop = partition.wordEndIndex(wordRank);
		boolean foundVisibleChar = false;
		while (idx < stop) {
			char c = partition.charAt(idx ++);
			if (Character.isWhitespace(c)) {
				if (foundVisibleChar) {
					builder.append(' ');
				}
				foundVisibleChar = false;
			} else {
				builder.append(c);
				foundVisibleChar = true;
			}
		}
	}
	
	/**
	 * The ".." is always appended and is included in cutLength. A space between words also uses up
	 * budget, and the loop stops when the budget reaches zero. With no words only ".." is
	 * appended.
	 */
	protected void cutLabel(ITextPartition partition, int trimmedLength, int cutLength, StringBuilder builder) {
		cutLength -= 2; // to leave room for ".."
		int nbWord = partition.getWordsCount();
		if (nbWord == 0) {
			builder.append("..");
			return;
		} else {
			int wordLength = trimmedWordLength(partition, 0);
			if (wordLength > cutLength) {
				// not enough room to fit entirely the first label word
				cutWord(partition, 0, builder, cutLength);
				builder.append("..");
				return;
			} else {
				trimmedWord(partition, 0, builder);
				cutLength -= wordLength;
				int endIdx = partition.wordEndIndex(0);
				for (int wordRank = 1; wordRank < nbWord && cutLength > 0; wordRank ++) {
					if (partition.wordBeginIndex(wordRank) > endIdx) {
						builder.append(' ');
						cutLength --;
					}
					wordLength = trimmedWordLength(partition, wordRank);
					if (wordLength > cutLength) {
						cutWord(partition, wordRank, builder, cutLength);
						builder.append("..");
						return;
					} else {
						trimmedWord(partition, wordRank, builder);
						cutLength -= wordLength;
						endIdx = partition.wordEndIndex(wordRank);
					}
				}
				builder.append("..");
			}
		}
	}
	
	/**
	 * Appends at most cutLength characters of the trimmed word. If the cut falls on whitespace,
	 * the space just appended is removed. initialLength keeps that removal from touching text
	 * appended before this call.
	 */
	protected void cutWord(ITextPartition partition, int wordRank, StringBuilder builder, int cutLength) {
		int initialLength = builder.length();
		int idx = partition.wordBeginIndex(wordRank);
		int stop = partition.wordEndIndex(wordRank);
		boolean foundVisibleChar = false;
		while (idx < stop && cutLength > 0) {
			char c = partition.charAt(idx ++);
			if (Character.isWhitespace(c)) {
				if (foundVisibleChar) {
					builder.append(' ');
					cutLength --;
				}
				foundVisibleChar = false;
			} else {
				builder.append(c);
				cutLength --;
				foundVisibleChar = true;
			}
		}
		if (!foundVisibleChar && builder.length() > initialLength) {
			// remove last trailing space
			builder.setLength(builder.length() - 1);
		}
	}

	/**
	 * Overwrites this node's current text span with the generated text.
	 */
	public void restoreGeneratedCode() {
		segment.getChangeSet().replaceText(beginIndex(), endIndex(), generatedText());
	}

}
