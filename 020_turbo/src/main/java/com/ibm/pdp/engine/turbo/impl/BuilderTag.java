package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.turbo.properties.PropertiesIgnoreCase;

/**
 * Tags are stored in a tree structure
 *
 */
public class BuilderTag extends PropertiesIgnoreCase implements IBuilderTag
{
    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n" +
    "(C) Copyright Acme Ltd. 2011, 2013.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Acme Ltd.";
    
	/** start index of tag, relative to parent */
	protected int relativeBeginIndex;

	/** length of tag */
	protected int tagLength;

	/** name of tag */
	protected String name;

	/** the GenInfoBuilder that created this BuilderTag */
	protected GenInfoBuilder genInfoBuilder;

	protected BuilderTag parent;

	protected BuilderTag firstSon;

	protected BuilderTag previousTag;

	protected BuilderTag nextTag;

	protected BuilderTag lastSon;

	/**
	 * Constructor of BuilderTag
	 * 
	 * @param genInfoBuilder
	 * The GenInfoBuilder which creates this new BuilderTag
	 */
	public BuilderTag(GenInfoBuilder genInfoBuilder)
	{
		this.genInfoBuilder = genInfoBuilder;
	}

	/**
	 * Gets the beginIndex of this tag. The beginIndex is the absolute index in the document so this method calculates
	 * it depending of the relative beginIndex of this tag and of all its parents' tag.
	 * 
	 * @return the absolute beginIndex of this tag in the document
	 */
	public int getBeginIndex()
	{
		// The absolute index is the sum of relativeBeginIndex over this tag and every ancestor.
		// For example, root 0, son 10 and grandson 5 give 15, so the cost grows with the depth of
		// the tag.
		int beginIndex = relativeBeginIndex;
		BuilderTag tag = parent;
		while (tag != null)
		{
			beginIndex += tag.relativeBeginIndex;
			tag = tag.parent;
		}
		return beginIndex;
	}

	/**
	 * Gets the relative beginIndex of this tag, in relation with its parent.
	 * 
	 * @return the relative beginIndex of this tag
	 */
	public int getRelativeBeginIndex()
	{
		return relativeBeginIndex;
	}

	/**
	 * Gets the endIndex, according to beginIndex and length of this tag. The endIndex is the absolute value in the
	 * document.
	 * 
	 * @return the endIndex of this tag
	 */
	public int getEndIndex()
	{
		return getBeginIndex() + tagLength;
	}

	/**
	 * Gets the relative endIndex of this tag, in relation with its parent. According to relativeBeginIndex and length
	 * 
	 * @return the relative endIndex of ths tag
	 */
	public int getRelativeEndIndex()
	{
		return relativeBeginIndex + tagLength;
	}

	/**
	 * Return the tagLength of this tag.
	 * 
	 * @return the tag length
	 */
	public int getLength()
	{
		return tagLength;
	}

	/**
	 * Return the name of this tag.
	 * 
	 * @return the name of this tag
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Gets the tag parent of this tag.
	 * 
	 * @return
	 * the BuilderTag parent
	 */
	public BuilderTag getParent()
	{
		return parent;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#previousTag()
	 */
	public IBuilderTag previousTag()
	{
		return previousTag;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#nextTag()
	 */
	public IBuilderTag nextTag()
	{
		return nextTag;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#hasSon()
	 */
	public boolean hasSon()
	{
		if (firstSon != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#firstSon()
	 */
	public IBuilderTag firstSon()
	{
		return firstSon;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#lastSon()
	 */
	public IBuilderTag lastSon()
	{
		return lastSon;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#getGenInfoBuilder()
	 */
	public IGenInfoBuilder getGenInfoBuilder()
	{
		return genInfoBuilder;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#getText()
	 */
	public CharSequence getText()
	{
		return genInfoBuilder.text.getTextInterval(getBeginIndex(), getEndIndex());
	}

	/**
	 * Find the first different character in s1 and s2.
	 * 
	 * @param s1
	 * The first CharSequence
	 * @param s2
	 * The second CharSequence to compare with the first one
	 * @return
	 * Index of the first difference in s1 and s2. If no difference is found, the length of the shorter one
	 */
	protected int findFirstDifference(CharSequence s1, CharSequence s2)
	{
		int length = Math.min(s1.length(), s2.length());
		for (int i = 0; i < length; i++)
		{
			if (s1.charAt(i) != s2.charAt(i))
			{
				return i;
			}
		}
		return length;
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#setText(CharSequence)
	 */
	public void setText(CharSequence newText)
	{
		// Text is only replaced on leaf tags. On a tag with sons the call silently does nothing.
		if (hasSon())
		{
			return;
		}
		int difference = newText.length() - tagLength;
		// The first difference must be measured before the replace, while the old text is still in
		// the document.
		int firstDifference = findFirstDifference(genInfoBuilder.text.getTextInterval(getBeginIndex(), getEndIndex()), newText);
		genInfoBuilder.text.replace(getBeginIndex(), getEndIndex(), newText);
		// The length is updated here because modifyAllIndexes shifts only later siblings and
		// ancestors, never this tag's own length.
		tagLength = newText.length();
		// The shift starts at the first changed character. For example, replacing "ABCD" with
		// "ABXD" gives firstDifference 2 and difference 0.
		modifyAllIndexes(getBeginIndex() + firstDifference, difference);
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#setTextAfter(CharSequence)
	 */
	public void setTextAfter(CharSequence newText)
	{
		int[] res;
		res = getTextAfterIndexes();
		int firstDifference = findFirstDifference(genInfoBuilder.text.getTextInterval(res[0], res[1]), newText);
		int textAfterLength = res[1] - res[0];
		// The gap after this tag lies inside the parent. Propagating from this tag shifts the
		// later siblings and grows every ancestor.
		int difference = newText.length() - textAfterLength;
		genInfoBuilder.text.replace(res[0], res[1], newText);
		modifyAllIndexes(res[0] + firstDifference, difference);
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#getTextAfter()
	 */
	public CharSequence getTextAfter()
	{
		int[] res;
		res = getTextAfterIndexes();
		return genInfoBuilder.text.getTextInterval(res[0], res[1]);
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#setTextBefore(CharSequence)
	 */
	public void setTextBefore(CharSequence newText)
	{
		int[] res;
		res = getTextBeforeIndexes();
		int firstDifference = findFirstDifference(genInfoBuilder.text.getTextInterval(res[0], res[1]), newText);
		int textBeforeLength = res[1] - res[0];
		int difference = newText.length() - textBeforeLength;
		genInfoBuilder.text.replace(res[0], res[1], newText);
		// With a previous sibling, propagating from it shifts this tag and all later siblings.
		if (previousTag != null)
		{
			previousTag.modifyAllIndexes(res[0] + firstDifference, difference);
		}
		else
		{
			// With no previous sibling the gap starts at the parent's beginning, so this tag must
			// shift itself before shifting its later siblings and the ancestors.
			relativeBeginIndex += difference;
			modifyAllIndexes(res[0] + firstDifference, difference);
		}
	}

	/**
	 * @see com.ibm.pdp.engine.IBuilderTag#getTextBefore()
	 */
	public CharSequence getTextBefore()
	{
		int[] res;
		res = getTextBeforeIndexes();
		return genInfoBuilder.text.getTextInterval(res[0], res[1]);
	}

	/**
	 * Computes the indexes of the text between the end of this tag and the beginning of its next sibling, or the end
	 * of its parent if there is no next sibling.
	 * 
	 * @return the beginIndex and the endIndex
	 */
	protected int[] getTextAfterIndexes()
	{
		int[] res = new int[] { -1, -1 };
		res[0] = getEndIndex();
		// A tag without parent uses tagLength, which is its own end when it begins at 0, so the
		// interval is then empty.
		res[1] = nextTag != null ? nextTag.getBeginIndex() : (parent != null ? parent.getEndIndex() : tagLength);
		return res;
	}

	/**
	 * Computes the indexes of the text between the end of the previous sibling (or the beginning of the parent if
	 * there is no previous sibling) and the beginning of this tag.
	 * 
	 * @return the beginIndex and the endIndex
	 */
	protected int[] getTextBeforeIndexes()
	{
		int[] res = new int[] { -1, -1 };
		// A tag without parent uses 0, which is its own begin when it begins at 0.
		res[0] = previousTag != null ? previousTag.getEndIndex() : (parent != null ? parent.getBeginIndex() : 0);
		res[1] = getBeginIndex();
		return res;
	}

	/**
	 * Modify relative beginIndex from brothers and all tag between this tag and the root tag (included) The calcul is
	 * only used if a tag has been modified (tagLength) or has text before, in the middle, or text after inserted or
	 * deleted
	 * 
	 * @param startingIndex
	 * the absolute index where the modified text starts
	 * @param difference
	 * the difference after/before the insertion/removal of text
	 */
	protected void modifyAllIndexes(int startingIndex, int difference)
	{
		modifyBrothersIndexesAndPropagateToParent(difference);
		// Every text edit clears the share flag and passes the changed position and size delta on
		// to the builder.
		genInfoBuilder.share = false;
		genInfoBuilder.shiftMicroPatterns(startingIndex, difference);
	}

	/**
	 * Modifies the relative beginIndex of the next siblings of this tag. Propagates the difference to the parents.
	 * 
	 * @param difference
	 * the difference after the modification of text
	 */
	protected void modifyBrothersIndexesAndPropagateToParent(int difference)
	{
		// A zero delta changes nothing here or above, so propagation stops at once.
		if (difference == 0)
		{
			return;
		}
		BuilderTag currentTag = nextTag;
		while (currentTag != null)
		{
			// Only later siblings move. Earlier siblings and this tag keep their relative
			// positions.
			currentTag.relativeBeginIndex += difference;
			currentTag = currentTag.nextTag;
		}
		if (parent != null)
		{
			// The parent grows by the delta, then its own later siblings shift, and so on up to
			// the root.
			parent.tagLength += difference;
			parent.modifyBrothersIndexesAndPropagateToParent(difference);
		}
	}

	/**
	 * Tests if newTag must be inserted before relativeTag
	 * 
	 * @param newTag
	 * the new BuilderTag to insert
	 * @param relativeTag
	 * the BuilderTag to test
	 * @return
	 * true if newTag begins before relativeTag, or at the same index unless both tags are empty
	 */
	private boolean canInsertTag(BuilderTag newTag, BuilderTag relativeTag)
	{
		int begRelative = relativeTag.getRelativeBeginIndex();
		int begNew = newTag.getRelativeBeginIndex();
		// On equal begins the new tag goes first, so it can enclose the existing one. Two empty
		// tags at the same index keep arrival order instead.
		if (begNew == begRelative)
		{
			if ((newTag.tagLength == 0) && (relativeTag.tagLength == 0))
			{
				return false;
			}
			return true;
		}
		if (begNew < begRelative)
		{
			return true;
		}
		return false;
	}

	/**
	 * Inserts a new tag as a son. This method adds different connections between the new tag, its siblings and this if
	 * there are no sibling
	 * 
	 * @param newSon
	 * the new BuilderTag to insert as a son
	 */
	protected void insertSon(BuilderTag newSon)
	{
		// Sons are kept ordered by relativeBeginIndex. The caller must set newSon.parent
		// beforehand, because getEndIndex below walks the parent chain.
		if (firstSon == null)
		{
			firstSon = newSon;
			lastSon = newSon;
		}
		else
		{
			BuilderTag currentTag = firstSon;
			while ((currentTag != null) && (!canInsertTag(newSon, currentTag)))
			{
				currentTag = currentTag.nextTag;
			}

			if (currentTag == null)
			{
				lastSon.nextTag = newSon;
				newSon.previousTag = lastSon;
				lastSon = newSon;
			}
			else
			{
				if (currentTag.previousTag != null)
				{
					currentTag.previousTag.nextTag = newSon;
					newSon.previousTag = currentTag.previousTag;
				}
				else
				{
					currentTag.parent.firstSon = newSon;
				}
				newSon.nextTag = currentTag;
				currentTag.previousTag = newSon;

				BuilderTag tmpTag = null;
				// Following siblings that end at or before newSon's end are nested inside it. The
				// order by begin lets the loop stop at the first one that reaches past newSon.
				while ((currentTag != null) && (currentTag.getEndIndex() <= newSon.getEndIndex()))
				{
					tmpTag = currentTag.nextTag;
					moveTree(currentTag, newSon);
					currentTag = tmpTag;
				}
				// This re-links newSon to the first sibling that stayed outside it, or to nothing.
				newSon.nextTag = currentTag;
				if (currentTag != null)
				{
					currentTag.previousTag = newSon;
				}
			}
		}
		genInfoBuilder.share = false;
	}

	/**
	 * inserts a sibling tag, after a BuilderTag
	 * 
	 * @param newSon
	 * the BuilderTag to insert as a sibling
	 * @param currentTag
	 * the BuilderTag to insert after
	 */
	protected void insertSonAfter(BuilderTag newSon, BuilderTag currentTag)
	{
		if (currentTag.nextTag != null)
		{
			currentTag.nextTag.previousTag = newSon;
			newSon.nextTag = currentTag.nextTag;
		}
		else
		{
			// currentTag must have a parent, since the last son of that parent is updated.
			// newSon.parent is left to the caller.
			currentTag.parent.lastSon = newSon;
		}
		newSon.previousTag = currentTag;
		currentTag.nextTag = newSon;
	}

	/**
	 * inserts a sibling tag, before a BuilderTag
	 * 
	 * @param newSon
	 * the BuilderTag to insert as a sibling
	 * @param currentTag
	 * the BuilderTag to insert before
	 */
	protected void insertSonBefore(BuilderTag newSon, BuilderTag currentTag)
	{
		if (currentTag.previousTag != null)
		{
			currentTag.previousTag.nextTag = newSon;
			newSon.previousTag = currentTag.previousTag;
		}
		else
		{
			// currentTag must have a parent, since the first son of that parent is updated.
			currentTag.parent.firstSon = newSon;
		}
		newSon.nextTag = currentTag;
		currentTag.previousTag = newSon;
	}

	/**
	 * Moves a tree given as parameter into a new parent tag
	 * 
	 * @param rootTag
	 * the root of this tree
	 * @param newParent
	 * the new tag which will be the parent
	 */
	protected void moveTree(BuilderTag rootTag, BuilderTag newParent)
	{
		// The absolute begin is taken before detaching, because getBeginIndex depends on the old
		// parent chain. This tag must be rootTag's current parent, as disconnectTag edits its
		// first and last son.
		int beginIndexBefore = rootTag.getBeginIndex();
		disconnectTag(rootTag);
		rootTag.parent = newParent;
		newParent.insertSon(rootTag);
		// Recomputed after attaching so the tree keeps its place in the document. For example,
		// absolute 25 under a new parent at 20 gives 5.
		rootTag.relativeBeginIndex = beginIndexBefore - newParent.getBeginIndex();
	}

	/**
	 * Removes only the given son and promotes its sons in its place among the siblings. The relativeBeginIndex of the
	 * promoted sons is shifted so that they keep their position in the document.
	 * 
	 * @param tagToRemove
	 * the tag to dettach
	 */
	protected void removeSon(BuilderTag tagToRemove)
	{
		// Do nothing if the tag is not a son of this tag
		if (tagToRemove.parent != this)
		{
			return;
		}

		// Promoted sons keep their document position by adding the removed tag's offset. For
		// example, 10 plus 3 gives 13.
		if (tagToRemove.firstSon != null)
		{
			// Saves the relative beginIndex of tagToRemove
			int tagToRemoveRelativeBeginIndex = tagToRemove.relativeBeginIndex;

			// Reconstruction of the siblings
			BuilderTag currentTag = tagToRemove.firstSon;
			if (firstSon == tagToRemove)
			{
				firstSon = currentTag;
			}
			else if (tagToRemove.previousTag != null)
			{
				tagToRemove.previousTag.nextTag = currentTag;
				currentTag.previousTag = tagToRemove.previousTag;
			}

			currentTag.parent = this;
			currentTag.relativeBeginIndex += tagToRemoveRelativeBeginIndex;
			if (currentTag.nextTag != null)
			{
				currentTag = currentTag.nextTag;
				// The last promoted son is handled after the loop so it can also be linked to
				// tagToRemove's next sibling.
				while (currentTag != tagToRemove.lastSon)
				{
					currentTag.parent = this;
					currentTag.relativeBeginIndex += tagToRemoveRelativeBeginIndex;
					currentTag = currentTag.nextTag;
				}
				
				if (lastSon == tagToRemove)
				{
					lastSon = currentTag;
				}
				else if (tagToRemove.nextTag != null)
				{
					tagToRemove.nextTag.previousTag = currentTag;
					currentTag.nextTag = tagToRemove.nextTag;
				}
				
				currentTag.parent = this;
				currentTag.relativeBeginIndex += tagToRemoveRelativeBeginIndex;
			}
			else
			{
				if (lastSon == tagToRemove)
				{
					lastSon = currentTag;
				}
				
				if (tagToRemove.nextTag != null)
				{
					tagToRemove.nextTag.previousTag = currentTag;
					currentTag.nextTag = tagToRemove.nextTag;
				}
			}

		}
		else
		{
			disconnectTag(tagToRemove);
		}

		tagToRemove.parent = null;
		genInfoBuilder.share = false;
	}

	/**
	 * Remove the connections to siblings and parent to detach the tree without detaching tree's sons.
	 * 
	 * @param tagToRemove
	 * the BuilderTag to detach
	 */
	private void disconnectTag(BuilderTag tagToRemove)
	{
		if (firstSon == tagToRemove)
			firstSon = tagToRemove.nextTag;
		if (lastSon == tagToRemove)
			lastSon = tagToRemove.previousTag;
			
		if (tagToRemove.previousTag != null)
			tagToRemove.previousTag.nextTag = tagToRemove.nextTag;
		if (tagToRemove.nextTag != null)
			tagToRemove.nextTag.previousTag = tagToRemove.previousTag;
		tagToRemove.previousTag = null;
		tagToRemove.nextTag = null;
		tagToRemove.parent = null;
	}

	/**
	 * Removes the tag given as parameter and its children.
	 * 
	 * @param tagToRemove
	 * the BuilderTag to remove
	 */
	protected void removeSonTree(BuilderTag tagToRemove)
	{
		// only a son of this tag can be removed
		if (tagToRemove.parent != this)
		{
			return;
		}

		// do not remove the text
		disconnectTag(tagToRemove);

		tagToRemove.parent = null;
		genInfoBuilder.unReferenceTagAndChildren(tagToRemove);
	}

	/**
	 * Finds the deepest tag between the beginIndex and endIndex given as parameter.
	 * 
	 * @param beginIndex
	 * first index where search starts
	 * @param endIndex
	 * the end of the research
	 * @param currentIndex
	 * the beginIndex of the parent of this tag (0 if there are no parents)
	 * @return the deepest tag if there's a tag which can surround the interval
	 */
	protected BuilderTag searchTagBetweenIndexes(int beginIndex, int endIndex, int currentIndex)
	{
		// Bounds are inclusive, so an interval touching the tag's edges still matches. The first
		// son that encloses it wins, and this tag is returned when none does.
		int tagBeginIndex = currentIndex + relativeBeginIndex;
		int tagEndIndex = tagBeginIndex + tagLength;
		if ((tagBeginIndex <= beginIndex) && (tagEndIndex >= endIndex))
		{
			BuilderTag currentTag = firstSon;
			BuilderTag result = null;
			while (currentTag != null)
			{
				result = currentTag.searchTagBetweenIndexes(beginIndex, endIndex, tagBeginIndex);
				if (result != null)
				{
					return result;
				}
				else
				{
					currentTag = currentTag.nextTag;
				}
			}
			if (currentTag == null)
			{
				return this;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Finds the deepest tag at the simple index given as parameter.
	 * 
	 * @param index
	 * index
	 * @param currentIndex
	 * the beginIndex of the parent of this tag (0 if there are no parents)
	 * @return the deepest tag if there's a tag at this index otherwise null
	 */
	protected BuilderTag searchTagWithSimpleIndex(int index, int currentIndex)
	{
		int tagBeginIndex = currentIndex + relativeBeginIndex;
		int tagEndIndex = tagBeginIndex + tagLength;
		// Bounds are strict. For a tag spanning [10,20) index 15 matches but 10 and 20 do not, and
		// an empty tag never matches.
		if ((tagBeginIndex < index) && (tagEndIndex > index))
		{
			BuilderTag currentTag = firstSon;
			while (currentTag != null)
			{
				BuilderTag result = currentTag.searchTagWithSimpleIndex(index, tagBeginIndex);
				if (result != null)
				{
					return result;
				}
				else
				{
					currentTag = currentTag.nextTag;
				}
			}

			return this;
		}
		else
		{
			return null;
		}
	}

	public String toString()
	{
		StringBuilder result = new StringBuilder("<Tag name=\"");

		result.append(getName());
		result.append("\">");
		BuilderTag current;
		// Sons are written with the gap text before each one and after the last, so the whole text
		// of this tag is reproduced.
		if (firstSon != null)
		{
			current = firstSon;
			while (current != null)
			{
				result.append(current.getTextBefore());
				result.append(current.toString());
				current = current.nextTag;
			}
			result.append(lastSon.getTextAfter());
		}
		else
		{
			result.append(getText());
		}
		result.append("</Tag name=\"");
		result.append(getName());
		result.append("\">");
		return result.toString();
	}
}
