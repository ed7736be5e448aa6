/*
 * Holds a reference and a modified word-partitioned text and creates TextPartitionDiffCursor
 * instances over them. The word-level int sequence differencer is built lazily from both
 * partitions' word id sequences and then cached. Setting either text clears the cache, so the next
 * cursor reflects the new words. Each new cursor gets its own word cursor from the shared
 * differencer.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.diff.CharSequenceDifferencer;
import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.IntSequenceDifferencer;

public class TextPartitionDifferencer
implements CharSequenceDifferencer
{
	protected ITextPartition reference;
	protected ITextPartition modified;
	protected IntSequenceDifferencer wordsDifferencer;
	
	public TextPartitionDifferencer(ITextPartition reference, ITextPartition modified)
	{
		this.reference = reference;
		this.modified = modified;
	}
	
	public ITextPartition getReferencePartition()
	{
		return this.reference;
	}
	
	public ITextPartition getModifiedPartition()
	{
		return this.modified;
	}
	
    public CharSequence getModified()
    {
        return this.modified.getText();
    }

    public CharSequence getModified2()
    {
        return null;
    }

    public CharSequence getReference()
    {
        return this.reference.getText();
    }

    public Diff3Cursor newDiff3Cursor()
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setModified(CharSequence modified)
    {
        this.modified.setText(modified);
        // The partition is changed in place, and it is the same object held by any cursor already
        // created.
        this.wordsDifferencer = null;
    }

    public void setModified2(CharSequence modified2)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setReference(CharSequence reference)
    {
        this.reference.setText(reference);
        this.wordsDifferencer = null;
    }

    @Override
    public TextPartitionDiffCursor newDiffCursor()
    {
        // Each call takes a fresh word cursor, so separate cursors keep separate positions while
        // sharing one differencer.
        return new TextPartitionDiffCursor(this.reference, this.modified, newWordsDiffCursor());
    }
    
    protected DiffCursor newWordsDiffCursor()
    {
        return getWordsDifferencer().newDiffCursor();
    }
    
    protected IntSequenceDifferencer getWordsDifferencer()
    {
        // Built on first use from the current word sequences and reused until a text is set again.
        if (this.wordsDifferencer == null)
        {
            this.wordsDifferencer = Ints.newIntSequenceDifferencer(
                this.reference.getWords(), this.modified.getWords());
        }
        return this.wordsDifferencer;
    }
}
