package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

/**
 * Specializing an atomic segment for representing the words built in a text with no generated info 
 * and a unique segment (hierarchical root) equal to the entire content.
 * 
 * Both the atomic segment and the root segment are represented by this unique object.
 *
 */
public class SingleSegment extends AtomicSegment 
{

	/**
	 * Has no tag and no parent, so this object is both atom 0 and the root, with level, ranks and
	 * begin index fixed at 0.
	 */
	public SingleSegment(UserChangeSet changeSet)
	{
		super(changeSet, null, null);
	}
	
	@Override
	protected TagProperties findSegmentProperties()
	{
		return changeSet.getGeneratedProperties();
	}
	
	@Override
	public int level()
	{
		return 0;
	}

	@Override
	public Segment parent()
	{
		return null;
	}

	@Override
	public Segment root()
	{
		return this;
	}

	@Override
	public boolean isTagged()
	{
		return false;
	}

	@Override
	public boolean isPart()
	{
		return true;
	}

	/**
	 * The root's only part is both first and last.
	 */
	@Override
	public boolean isFirstPart()
	{
		return true;
	}

	@Override
	public boolean isMiddlePart()
	{
		return false;
	}

	@Override
	public boolean isLastPart()
	{
		return true;
	}

	@Override
	public IGeneratedTag enclosingTag()
	{
		return null;
	}

	@Override
	public IGeneratedTag fromTag()
	{
		return null;
	}

	@Override
	public IGeneratedTag toTag()
	{
		return null;
	}

	@Override
	public Segment previousBrother()
	{
		return null;
	}

	@Override
	public Segment nextBrother()
	{
		return null;
	}

	@Override
	public Segment previousAtom()
	{
		return null;
	}

	@Override
	public Segment nextAtom()
	{
		return null;
	}

	@Override
	public int minRank()
	{
		return 0;
	}

	@Override
	public int maxRank()
	{
		return 0;
	}

	@Override
	public int beginIndex()
	{
		return 0;
	}

	@Override
	public int endIndex()
	{
		return changeSet.length();
	}

	/**
	 * Ignored, because the segment always starts at 0 and spans the whole text.
	 */
	@Override
	public void setBeginIndex(int index)
	{
	}

	@Override
	public int length()
	{
		return changeSet.length();
	}

	@Override
	public boolean isBlank()
	{
		return changeSet.blankInterval(0, changeSet.length());
	}

	@Override
	public CharSequence getText()
	{
		return changeSet.getText();
	}

	@Override
	public void setText(CharSequence text)
	{
		changeSet.setText(text);
	}

	/**
	 * There is no generated text, so the generated range is empty at 0 and its text is "".
	 */
	@Override
	public int generatedBeginIndex()
	{
		return 0;
	}

	@Override
	public int generatedEndIndex()
	{
		return 0;
	}
	
	@Override
	public int generatedLength()
	{
		return 0;
	}

	@Override
	public boolean isGeneratedBlank()
	{
		return true;
	}

	@Override
	public CharSequence generatedText()
	{
		return "";
	}

	@Override
	public ChangeNature getChangeNature()
	{
		// non-empty user text is considered replaced
		if( length() > 0 )
			return ChangeNature.Replaced;
		else
			return ChangeNature.Unchanged;
	}

	@Override
	public void setChangeNature(ChangeNature changeNature)
	{
		// status is not changeable
	}

	/**
	 * Returns false, because a touch never alters the derived status.
	 */
	@Override
	protected boolean touch(boolean empty)
	{
		return false;
	}
	
	@Override
	protected boolean changeStatus(int newStatus)
	{
		// status is immutable
		return false;
	}


	@Override
	public ChangeNature getSubtreesChangeNature()
	{
		return ChangeNature.Unchanged;
	}

	@Override
	public ChangeNature getTreeChangeNature()
	{
		return getChangeNature();
	}

	@Override
	protected void setSegmentStatus(int newStatus) // see getChangeNature: internal use
	{
		// cannot be modified
	}

	@Override
	protected int getSubtreesStatus()
	{
		return 0;
	}

	/**
	 * Status is derived from the current text length rather than stored, so edits need no
	 * bookkeeping. For the same reason, the setters, touch and changeStatus change nothing.
	 */
	@Override
	protected int getSegmentStatus() // see getChangeNature: internal use
	{
		if( length() > 0 )
			return 5; // non-empty segment is considered always replaced
		else
			return 0;
	}

	@Override
	protected int getTreeStatus()
	{
		return getSegmentStatus();
	}

	/**
	 * Returns itself, since there is no generated element to supersede it.
	 */
	@Override
	public Segment supersedingSegment()
	{
		// no generated element to restore
		return this;
	}

	@Override
	public boolean restoreGeneratedText()
	{
		return false;
	}

	@Override
	public ITextNode getTextNode()
	{
		return node;
	}

	@Override
	public void setTextNode(ITextNode node)
	{
		this.node = node;
	}

	@Override
	public IDetailedChanges detailedChanges()
	{
		// no generated text: no detailed changes to return
		return null;
	}
}
