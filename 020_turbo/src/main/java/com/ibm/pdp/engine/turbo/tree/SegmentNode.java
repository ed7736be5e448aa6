package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.internal.ITextNode;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.Iterator;

/**
 * The root class for all kinds of {@link Segment} related 
 * tree node, including {@link SecondaryDetailNode}s.
 *
 */
public class SegmentNode implements ITextNode {
	
	// the segment related to this node
    protected Segment segment;

    // the node label
    protected CharSequence label;
    
    // Maximum label length
    protected static final int MaxLabelLength = 48; 
    
    /**
     * Constructor.
     * 
     * @param segment the segment of this node
     */
    public SegmentNode(Segment segment) {
    	this.segment = segment;
    }

    public IEditTree getEditTree() {
    	return segment.getChangeSet().getTextProcessor().getEditTree();
    }

    public ITagProperties getProperties() {
    	return segment.getTagProperties();
    }
    
    /**
     * @return true if this segment node is visible in the tree,
     * that is, true iff it is (the top of) a tagged segments or
     * a user code segment without detailed changes
     */
    protected boolean isVisible() {
    	Segment s = segment.supersedingSegment();
    	if ((s == this.segment) &&
    		(s.isTagged() || (s.getChangeNature().isUserCode())&&(s.detailedChanges() == null)) ) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * @return the visible node associated to the segment of this one:
     * the node of the superseding segment, this node itself, or the
     * node of the segment's parent.
     */
    protected com.ibm.pdp.engine.tree.ITextNode visibleNode() {
    	Segment s = segment.supersedingSegment();
    	if (s != segment) {
    		return EditTree.linkedNode(s);
    	}
    	if (s.isTagged() ||
    		(s.getChangeNature().isUserCode() && (s.detailedChanges() == null))) {
    		return this;
    	}
    	return EditTree.linkedNode(s.parent());
    }
    
    /**
     * @return the visible segment associated to this segment.
     */
    protected Segment visibleSegment() {
    	return EditTree.visibleSegment(segment);
    }
    
	@Override
	public TextStatus getTextStatus() {
    	return EditTree.textStatusFromChangeNature(segment.getChangeNature());
    }

    public boolean includeChangedText() {
    	if (segment.getTreeChangeNature() != ChangeNature.Unchanged) {
    		return true;
    	}
    	return false;
    }

    public boolean includeUserSubNode() {
    	if (segment.isLeaf()) {
    		if (segment.detailedChanges() != null) {
    			return true;
    		}
    		return false;
    	}
    	return segment.getTreeChangeNature().isUserCode();
    }

    /*
     * Builds the label on first use and caches it.
     */
    public CharSequence getLabel() {
    	if (label == null) {
			label = buildLabel();
		}
    	return label;
    }

    public void setLabel(CharSequence newLabel) {
    	label = newLabel;
    }

    public int nbOfSons() {
    	if (segment.isLeaf()) {
    		IDetailedChanges details = segment.detailedChanges();
    		return ((details != null) ? details.getNbOfDifferences() : 0);
    	}
    	int count = 0;
    	Iterator<com.ibm.pdp.engine.tree.ITextNode> iter = sons();
    	while(iter.hasNext()) {
    		count++;
    		iter.next();
    	}
    	return count;
    }

    public com.ibm.pdp.engine.tree.ITextNode parentNode() {
    	return EditTree.visibleNode(segment.enclosingSegment());
    }
    
    public Iterator<com.ibm.pdp.engine.tree.ITextNode> sons() {
		return new SubNodeIterator(segment);
	}
	
    public int length() {
        return endIndex() - beginIndex();
    }

    public int beginIndex() {
        return segment.beginIndex();
    }

    public int endIndex() {
    	return segment.endIndex();
    }

	public CharSequence text() {
    	return segment.getChangeSet().textPartition().getTextInterval(beginIndex(), endIndex());
	}

    public char charAt(int index) {
        return segment.getChangeSet().textPartition().charAt(index + beginIndex());
    }

    public CharSequence subSequence(int beginIdx, int endIdx) {
        int shift = beginIndex();
        return segment.getChangeSet().textPartition().getTextInterval(shift + beginIdx,shift + endIdx);
    }

    public boolean isTagged() {
    	return segment.isTagged();
    }
    
    public boolean isSyntacticTag() { //TODO to be moved to TaggedNode
    	if (segment.isTagged() && segment.isSyntactic()) {
    		return true;
    	}
    	return false;
    }
    public boolean isGeneratedTag() { //TODO to be moved to TaggedNode
    	if (isTagged() && !segment.isSyntactic()) {
    		return true;
    	}
    	return false;
    }
    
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
    
    public CharSequence generatedText() {
    	return segment.getChangeSet().generatedText().subSequence(generatedBeginIndex(),generatedEndIndex());
    }
    
    
    /******************************************************
     * label building
     ******************************************************/

    /**
     * Compute and return the first word beginning index (inclusive)
     * in the given interval.
     * 
     * @param partition the text partition where words are located.
     * @param begin the first valid index to consider, inclusive.
     * @param end the last valid index to consider, exclusive.
     * @return begin if it lies inside a word, otherwise the beginning
     * 		index of the next word, or end if that word begins after end.
     */
    protected int firstWordBeginIndex(ITextPartition partition, int begin, int end) {
    	if (begin == end) {
    		return begin;
    	}
    	int wordRank = partition.wordRankFromIndex(begin);
    	if (wordRank >= 0) { //we are inside a word
    		return begin;
    	}
    	//find the next word
    	int index = partition.wordBeginIndex(~wordRank);
    	return ((index <= end) ? index : end);
    }
    

    /**
     * Compute and return the last word ending index (exclusive)
     * in the given interval.
     * 
     * @param partition the text partition where words are located.
     * @param begin the first valid index to consider, inclusive.
     * @param end the last valid index to consider, exclusive.
     * @return end if the last character lies inside a word, otherwise
     * 		the ending index of the previous word, or end if that word
     * 		does not end after begin.
     */
    protected int lastWordEndIndex(ITextPartition partition, int begin, int end) {
    	if (begin == end) {
    		return begin;
    	}
    	int wordRank = partition.wordRankFromIndex(end - 1);
    	if (wordRank >= 0) { //we are inside a word
    		return end;
    	}
    	//find the previous word
    	int index = partition.wordEndIndex(~wordRank - 1);
    	return ((index > begin) ? index : end);
    }
    
    /**
     *  Builds an appropriate label for this segment.<br>
     *  Tagged segments are represented by their enclosing tag name,
     *  generated parts by their surrounding tag names, and other
     *  parts by a summary of their text.
     */	
	protected CharSequence buildLabel() {
    	if (segment.isTagged()) {
    		return segment.enclosingTagName();
    	}
    	if (segment.getChangeNature().isGeneratedCode()) {
    		return buildGeneratedPartLabel(segment);
    	}
        ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(segment.beginIndex(),segment.endIndex());
        ITextPartition genPartition = segment.getChangeSet().generatedTextPartition().subTextPartition(segment.generatedBeginIndex(),segment.generatedEndIndex());
        return buildModifiedPartLabel(partition, genPartition);
    }
	
	/**
	 * Build an appropriate label for a generated part of the tree.
	 */
	protected CharSequence buildGeneratedPartLabel(Segment segment) {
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
	 * Build an appropriate label for a modified text partition in the tree.
	 */
	protected CharSequence buildModifiedPartLabel(ITextPartition partition, ITextPartition genPartition) {
        int trimmedLength = trimmedCharsCount(partition);
        int genTrimmedLength = trimmedCharsCount(genPartition);
        if (trimmedLength == 0) {
        	return compactLabel(genPartition,genTrimmedLength);
        }
        return compactLabel(partition,trimmedLength);
	}
	
	/*
	 * Returns the number of non-white characters location in a text with its white spaces,
	 * with additional separator space between two words.<br>
	 * This function stops as soon as its result exceeds the max label length.
	 */
	protected int trimmedCharsCount(ITextPartition partition) {
		int nbWord = partition.getWordsCount();
		if (nbWord == 0) {
			return 0;
		}
		int count = trimmedWordLength(partition, 0);
		int idx = partition.wordEndIndex(0);
		for(int wordRank= 1; wordRank < nbWord; wordRank++) {
			int wordLength = trimmedWordLength(partition, wordRank);
			//account an extra character for the separator space when it is not reduced to nothing
			count +=  ((partition.wordBeginIndex(wordRank) > idx) ? wordLength + 1 : wordLength);
	    	if (count > MaxLabelLength) {
	    		return count;
	    	}
	    	idx = partition.wordEndIndex(wordRank);
		}
		return count;
	}
	
	
	/*
	 * Returns the length of its substring that would produce after
	 * a {@link #trimmedWord} call.
	 */
	protected int trimmedWordLength(ITextPartition partition, int wordRank) {
		int count = 0;
		int idx = partition.wordBeginIndex(wordRank);
		int stop = partition.wordEndIndex(wordRank);
		boolean foundVisibleChar = false;
		while (idx < stop) {
			if (Character.isWhitespace(partition.charAt(idx++))) {
				if (foundVisibleChar) {
					count++;
				}
				foundVisibleChar = false;
			} else {
				count++;
				foundVisibleChar = true;
			}
		}
		return count;
	}
	
	/*
	 * Trims all white spaces of its input text and replaces them by a
	 * single space character.
	 */
	protected CharSequence compactLabel(ITextPartition partition, int trimmedLength) {
    	if (trimmedLength <= MaxLabelLength)  {
    		StringBuilder buffer = new StringBuilder(trimmedLength);
    		trimmedLabel(partition, buffer);
    		return buffer.toString();
    	}
    	//node label too long, cut at the max allowed length
    	StringBuilder buffer = new StringBuilder(MaxLabelLength);
    	cutLabel(partition, trimmedLength,MaxLabelLength, buffer);
		return buffer.toString();
	}
	
	/*
	 * Compute the node label from the left and the right parts of
	 * a modification, expressed as a difference, knowing their respective
	 * trimmer length.
	 */
	protected CharSequence compactDualLabel(ITextPartition left, int leftTrimmedLength, 
											ITextPartition right, int rightTrimmedLength) {
    	if (leftTrimmedLength + rightTrimmedLength + 2 <= MaxLabelLength)  {
    		//length on both sides is short enough, display everything:
    		//format in the label {trimmed left} (trimmed right)
    		StringBuilder buffer = new StringBuilder(leftTrimmedLength + rightTrimmedLength + 2);
    		trimmedLabel(left, buffer);
    		buffer.append('(');
    		trimmedLabel(right, buffer);
    		buffer.append(')');
    		return buffer.toString();
    	}
    	//we mainly focus on the left part if the right one is short enough
    	//however we reserve some space in the label to see the right part anyway
    	int halfLength = MaxLabelLength / 2;
    	StringBuilder buffer = new StringBuilder(MaxLabelLength);
    	if (leftTrimmedLength <= halfLength) {
    		//display trimmed left
    		trimmedLabel(left, buffer);
    		buffer.append('(');
    		//display right and left for what remains
    		cutLabel(right, rightTrimmedLength,MaxLabelLength - leftTrimmedLength - 2, buffer);
    		buffer.append(')');
    		return buffer.toString();
    	}
    	if (rightTrimmedLength <= halfLength - 2) {
    		//display left and trimmed right
    		cutLabel(left, leftTrimmedLength,MaxLabelLength - rightTrimmedLength - 2, buffer);
    		buffer.append('(');
    		trimmedLabel(right, buffer);
    		buffer.append(')');
    		return buffer.toString();
    	}
    	//display left and right for what remains for each side
    	cutLabel(left, leftTrimmedLength,halfLength, buffer);
    	buffer.append('(');
		cutLabel(right, rightTrimmedLength,halfLength - 2, buffer);
		buffer.append(')');
		return buffer.toString();
	}
	
	/*
	 * Trims all its input text with a single separator space
	 * between two words, if any.
	 */
	protected void trimmedLabel(ITextPartition partition, StringBuilder buffer) {
		int nbWord = partition.getWordsCount();
		if (nbWord == 0) {
			return;
		}
		trimmedWord(partition, 0, buffer);
		int endIdx = partition.wordEndIndex(0);
		for(int wordRank= 1; wordRank < nbWord; wordRank++) {
	    	if (partition.wordBeginIndex(wordRank) > endIdx) {
	    		buffer.append(' ');
	    	}
	    	trimmedWord(partition, wordRank, buffer);
	    	endIdx = partition.wordEndIndex(wordRank);
		}
	}
	
	/*
	 * Appends the non white space part of the character sequence designed
	 * by the rank r of its input partition.
	 */
	protected void trimmedWord(ITextPartition partition, int wordRank, StringBuilder buffer) {
		int idx = partition.wordBeginIndex(wordRank);
		int stop = partition.wordEndIndex(wordRank);
		boolean foundVisibleChar = false;
		while (idx < stop) {
			char c = partition.charAt(idx++);
			if (Character.isWhitespace(c)) {
				if (foundVisibleChar) {
					buffer.append(' ');
				}
				foundVisibleChar = false;
				continue;
			} else {
				buffer.append(c);
				foundVisibleChar = true;
			}
		}
	}
	
	
	/*
	 * Compute the node label designed by its input partition.<br>
	 * The trimmed form is truncated so that it fits in the given cut length,
	 * and is appended with a ".." indicator to show it does not contain the
	 * entire partition text. 
	 */
	protected void cutLabel(ITextPartition partition, int trimmedLength, int cutLength, StringBuilder buffer) {
		cutLength -= 2; //keep 2 characters aside for the dots
		int nbWord = partition.getWordsCount();
		if (nbWord == 0) {
			buffer.append("..");
			return;
		}
		int wordLength = trimmedWordLength(partition, 0);
		if (wordLength > cutLength) {
			cutWord(partition, 0, buffer, cutLength);
			buffer.append("..");
			return;
		}
		trimmedWord(partition, 0, buffer);
		cutLength -= wordLength;
		int endIdx = partition.wordEndIndex(0);
		for(int wordRank= 1; (wordRank < nbWord) && (cutLength > 0); wordRank++) {
	    	if (partition.wordBeginIndex(wordRank) > endIdx) {
	    		buffer.append(' ');
	    		cutLength--;
	    	}
	    	wordLength = trimmedWordLength(partition,wordRank);
	    	if (wordLength > cutLength) {
	    		cutWord(partition, wordRank, buffer, cutLength);
	    		buffer.append("..");
	    		return;
	    	}
	    	trimmedWord(partition, wordRank, buffer);
	    	cutLength -= wordLength;
	    	endIdx = partition.wordEndIndex(wordRank);
		}
		buffer.append("..");
	}
	
	/*
	 * Appends a trimmed character sequence from the given rank of its input 
	 * partition, cutting it at the given length.<br>
	 * Used when a single word does not fit in the remaining label length.
	 */
	protected void cutWord(ITextPartition partition, int wordRank, StringBuilder buffer, int cutLength) {
		int initialLength = buffer.length();
		int idx = partition.wordBeginIndex(wordRank);
		int stop = partition.wordEndIndex(wordRank);
		boolean foundVisibleChar = false;
		while ((idx < stop) && (cutLength > 0)) {
			char c = partition.charAt(idx++);
			if (Character.isWhitespace(c)) {
				if (foundVisibleChar) {
					buffer.append(' ');
					cutLength--;
				}
				foundVisibleChar = false;
				continue;
			} else {
				buffer.append(c);
				cutLength--;
				foundVisibleChar = true;
			}
		}
		if (!foundVisibleChar && (buffer.length() > initialLength)) {
			//remove dangling separator space
			buffer.setLength(buffer.length()-1);
		}
	}

	public void restoreGeneratedCode() {
		segment.getChangeSet().replaceText(
				beginIndex(), endIndex(), 
				generatedText());
	}
	
}
