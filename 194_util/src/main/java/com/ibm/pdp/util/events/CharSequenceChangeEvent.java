package com.ibm.pdp.util.events;

import com.ibm.pdp.util.strings.ArrayCharSequence;
import com.ibm.pdp.util.strings.MutableCharSequence;
import com.ibm.pdp.util.undo.Undoable;

/**
 * CharSequenceChangeEvent parameters are characters instead of string, and source is a CharSequence.<br>
 *  They are used for the mutable CharSequences implemented in this framework, but also as optimization
 *  of operations with java Strings, StringBuffers and StringBuilders
 */
public class CharSequenceChangeEvent extends ChangeEvent {
	
	private static final long serialVersionUID = -6769726133655420282L;

	/**
	 * Shortcut for an addChar() operation
	 * @param c the char that was added
	 * @return the new CharSequenceChangeEvent
	 */
	public static CharSequenceChangeEvent newSimpleAddEvent(Object source, char c, int idx)
	{
		return new CharSequenceChangeEvent(source, null, new ArrayCharSequence(c), idx);
	}

	/**
	 * Shortcut for an removeChar() operation
	 * @param c the char that was removed
	 * @return the new CharSequenceChangeEvent
	 */
	public static CharSequenceChangeEvent newSimpleRemoveEvent(Object source, char c, int idx)
	{
		return new CharSequenceChangeEvent(source, new ArrayCharSequence(c), null, idx);
	}

	/**
	 * Shortcut for an replaceChar() operation
	 * @param removedChar the char that is removed
	 * @param addedChar the char that is added
	 * @param idx the index at which this replacement occured   
	 * @return the new CharSequenceChangeEvent
	 */
	public static CharSequenceChangeEvent newSimpleReplaceEvent(Object source, char removedChar, char addedChar, int idx)
	{
		return new CharSequenceChangeEvent(source, new ArrayCharSequence(removedChar), new ArrayCharSequence(addedChar), idx);
	}

	/**
	 * The CharSequence that has been removed
	 */
	protected CharSequence removed;
	/**
	 * The CharSequence that has been added
	 */
	protected CharSequence added;

	/**
	 * Index of the change
	 */
	protected int index;
	
    /**
     * Constructor for a CharSequenceChangeEvent.
     */
    public CharSequenceChangeEvent() 
    {
		this(null, null, null, 0);
    }
    
	/**
	 * Constructor for a CharSequenceChangeEvent.
	 * @param source
	 */
	public CharSequenceChangeEvent(Object source) 
	{
		this(source, null, null, 0);
	}

    /**
     * Constructor for a CharSequenceChangeEvent.
     *
     * @param source
     * @param removedChars 
     * @param addedChars 
     * @param idx
     */
    public CharSequenceChangeEvent(Object source, CharSequence removedChars, CharSequence addedChars, int idx) 
    {
		super(source);
		removed = removedChars;
		added = addedChars;
		index = idx;
		// Undoable by default. newUndo returns null here, so isUndoable stays false unless a
		// subclass supplies an undo.
		undoable  = true;
    }

    /**
	 * @return the removed char sequence value.
	 */
	public CharSequence getRemoved() 
	{
		return removed;
	}

	/**
	 * Set the removed value.
	 * @param newRemovedChars The removedChars to set
	 */
	public void setRemoved(CharSequence newRemovedChars) 
	{
		removed = newRemovedChars;
	}

	/**
	 * @return the added char sequence value.
	 */
	public CharSequence getAdded() 
	{
		return added;
	}

	/**
	 * Set the addedChars value.
	 * @param newAddedChars The addedChars to set
	 */
	public void setAdded(CharSequence newAddedChars) 
	{
		added = newAddedChars;
	}

	/**
	 * @return the index value.
	 */
	public int getIndex() 
	{
		return index;
	}

	/**
	 * Set the index value.
	 * @param newIndex The index to set
	 */
	public void setIndex(int newIndex) 
	{
		index = newIndex;
	}

	 /**
	   * @see com.ibm.pdp.util.CloneEnabled#newInstance()
	   */
	  public Object newInstance() 
	  {
	  	return new CharSequenceChangeEvent(source);
	  }

	    /**
		 * Check if the event is compatible with this event, 
		 * that is, if it is possible to merge the other event with this event.
		 * The other event must have the same source but also be a subtype (or sub
		 * subtype, etc) of CharSequenceChangeEvent.
		 * @param other other event; other.getSource() == getSource
		 * @return true if other can be merged with this event
		 */
	    public boolean canMergeWith(ChangeEvent other)
	    {
	    	// Requires the very same source instance, not an equal one, and a
	    	// CharSequenceChangeEvent subtype.
	    	if ((other.getSource() == source) && (other instanceof CharSequenceChangeEvent))
	    	{
	    		return true;
	    	}
	    	return false;
	    }

	    
	    /**
	     * The enclosing sequence will take care of its undo
	     * @see com.ibm.pdp.util.events.ChangeEvent#newUndo(Object)
	     */
	    public Undoable newUndo(Object target)
	    {
	    	return null;
	    }
	        
	    
	    /**
	     * @return true if no character has been added nor removed
	     */
	    public boolean isNoChange() 
	    {    
	    	// Null and empty both count as nothing. mergeWith absorbs such an event before
	    	// specificMerge runs.
	    	if (((added == null) || (added.length() == 0)) &&
			    ((removed == null) || (removed.length() == 0))) return true;
			else return false;
	    }
	    
	    /**
	     * @see com.ibm.pdp.util.events.ChangeEvent#specificMerge(ChangeEvent)
	     */
	    protected ChangeEvent specificMerge(ChangeEvent latter)
	    {
	    	// The cast holds because mergeWith calls this only after both canMergeWith checks
	    	// pass.
	    	CharSequenceChangeEvent newEvent = (CharSequenceChangeEvent) latter;
	    	int nbRemoved = nbCharsRemoved();
	    	int nbAdded = nbCharsAdded();
	    	int nbRemovedNext = newEvent.nbCharsRemoved();
	    	int nbAddedNext = newEvent.nbCharsAdded();

	    	if (nbAdded > 0)  // gray
	    	{	    		
	    		// This event added text and latter removes text. The merge is accepted only when
	    		// unionLength equals one side's count.
	    		if (nbRemovedNext > 0) // gray after gray. You can only remove added objects or part of added objects (cases 1 and 2)
	    		{
	    			// Problem: the two removed zones might intersect !
	    			int union = unionLength(index, nbAdded, newEvent.index, nbRemovedNext);
	    			if (union == nbAdded) // case 1: the gray addition contains the gray removal (otherwise, it would be possible to add first and to remove then...)
	    			{
	    				// A locked event has already been delivered, so a clone is edited instead.
	    				// Listeners therefore never see a delivered event change.
	    				CharSequenceChangeEvent mergedEvent = (locked)?(CharSequenceChangeEvent) clone() : this;
	    	    		mergedEvent.added = replaceChars(mergedEvent.added, newEvent.index-index, newEvent.index-index+nbRemovedNext, (newEvent.added == null) ? "" : newEvent.added);
	    				return mergedEvent.simplify();
	    			}
	    			else if (union == nbRemovedNext)  // case 2
	    			{
	    				// Latter's removal covers what this added. The added chars are replaced in
	    				// latter.removed by what this removed, so the result reads as a single
	    				// removal.
	    				CharSequenceChangeEvent mergedEvent = (newEvent.locked)?(CharSequenceChangeEvent) newEvent.clone() : newEvent;
	    				mergedEvent.removed = replaceChars(mergedEvent.removed, index-newEvent.index, index-newEvent.index+nbAdded, (removed == null) ? "" : removed);
	    				return mergedEvent.simplify();
	    			}
	    			else return null;
	    		}
	    		else if (nbAddedNext > 0) // gray after red recently added
	    		{
		    		// Latter inserts inside or at either end of what this added. Example: this
		    		// added "abc" at 5 and latter adds "X" at 7; the result added "abXc" at 5.
		    		if ((newEvent.index >= index) && (newEvent.index <= index + nbAdded))
		    		{
		    			CharSequenceChangeEvent mergedEvent = (locked)?(CharSequenceChangeEvent) clone() : this;
		    			mergedEvent.added = insertChars(mergedEvent.added, newEvent.index-index, newEvent.added);
		    			return mergedEvent.simplify();
		    		}
		    		else return null; // adding red chars while deleting gray chars is impossible
	    		}
	    		else return this; // gray event here; consider locked (nothing removed)
	    	}
	    	else if (nbRemoved > 0) // red
	    	{
	    		if (nbRemovedNext > 0) // red after red
	    		{
	    			// This removal's index lies within or at an end of latter's removed span.
	    			// Example: this removed "cd" at 4 and latter removes "ab" at 2; the result
	    			// removed "abcd" at 2.
	    			if ((index >= newEvent.index) && (index <= newEvent.index + nbRemovedNext))
		    		{
		    			CharSequenceChangeEvent mergedEvent = (newEvent.locked)?(CharSequenceChangeEvent) newEvent.clone() : newEvent;
		    			mergedEvent.removed = insertChars(mergedEvent.removed, index-newEvent.index, removed);
		    			return mergedEvent.simplify();
		    		}
	    			else return null; // cannot add gray chars while removing red chars previously added
	    		}	    		
	    		else if (nbAddedNext > 0) // red after gray
	    		{
	    			// previous red chars where added and now deleted
	    			if (index != newEvent.index) return null;
		    		// Keep this unless it is locked, else latter unless it is locked, else a clone
		    		// of this. The chosen event receives the other side as a fresh
		    		// ArrayCharSequence.
		    		CharSequenceChangeEvent mergedEvent = (locked)?(newEvent.locked)?(CharSequenceChangeEvent) clone() : newEvent : this;
    				if (mergedEvent == newEvent)mergedEvent.removed = new ArrayCharSequence(removed);
    				else mergedEvent.added = new ArrayCharSequence(newEvent.added);
	    			return mergedEvent.simplify();
	    		}
	    		else return this; // red event here; consider locked (nothing added)
	    	}
	     	else return latter; // no change event
	    }
	    

	    /**
	     * Replace the desired part of the given CharSequence
	     * 
	     * @param buffer 
	     * @param start 
	     * @param end 
	     * @param toAdd
	     * @return the same char sequence once modified
	     */
	    protected CharSequence replaceChars(CharSequence buffer, int start, int end, CharSequence toAdd) 
	    {
	    	// A String yields a new String. MutableCharSequence, StringBuffer and StringBuilder
	    	// are edited in place and returned. Any other type is copied, so callers must keep the
	    	// return value.
	    	if (buffer instanceof String) // immutable so create a new one
	    	{
	    		String s = (String) buffer;
	    	    return s.substring(0, start)+toAdd.toString()+s.substring(end);
	    	}
	    	if (buffer instanceof MutableCharSequence) 
	    	{
	    		((MutableCharSequence) buffer).replace(start, end, toAdd);
	    		return buffer;
	    	}
	    	if (buffer instanceof StringBuffer) 
	    	{
	    		StringBuffer sb = (StringBuffer) buffer;
	    	    // try to use operations on java StringBuffer
	    	    int toRemoveLength = end - start;
	    	    int toAddLength = toAdd.length();
	    	    int toReplaceLength = (toRemoveLength < toAddLength)? toRemoveLength : toAddLength;
	    	    for (int i = 0; i < toReplaceLength; i++) // first replace common chars
	    	    {
	    	    	sb.setCharAt(start+i, toAdd.charAt(i));
	    	    }
	    	    if (toRemoveLength > toAddLength) // there were more chars than what we add
	    	    {
	    	    	sb.delete(start+toAddLength, end);
	    	    }
	    	    else // less chars in the range than what we need to add
	    	    {
	    	    	sb.insert(start+toRemoveLength, toAdd.subSequence(toRemoveLength, toAddLength));
	    	    }
	    		return buffer;
	    	}
	    	if (buffer instanceof StringBuilder) 
	    	{
	    		StringBuilder sb = (StringBuilder) buffer;
	    	    // try to use operations on java StringBuilder
	    	    int toRemoveLength = end - start;
	    	    int toAddLength = toAdd.length();
	    	    int toReplaceLength = (toRemoveLength < toAddLength)? toRemoveLength : toAddLength;
	    	    for (int i = 0; i < toReplaceLength; i++) // first replace common chars
	    	    {
	    	    	sb.setCharAt(start+i, toAdd.charAt(i));
	    	    }
	    	    if (toRemoveLength > toAddLength) // there were more chars than what we add
	    	    {
	    	    	sb.delete(start+toAddLength, end);
	    	    }
	    	    else // less chars in the range than what we need to add
	    	    {
	    	    	sb.insert(start+toRemoveLength, toAdd.subSequence(toRemoveLength, toAddLength));
	    	    }
	    		return buffer;
	    	}
	    	// last choice, local array buffer
	    	MutableCharSequence mcs = new ArrayCharSequence(buffer.length() + toAdd.length()- end + start);
	    	mcs.append(buffer.subSequence(0, start));
	    	mcs.append(toAdd);
	    	mcs.append(buffer.subSequence(end, buffer.length()));
	    	return mcs;
	    }


	    /**
	     * Insert the chars in the given CharSequence at the given index
	     * @param buffer 
	     * @param idx 
	     * @param toInsert 
	     * @return the same char sequence once modified
	     */
	    protected CharSequence insertChars(CharSequence buffer, int idx, CharSequence toInsert) 
	    {
	    	if (buffer instanceof String) // immutable so create a new one
	    	{
	    		String s = (String) buffer;
	    	    return s.substring(0, idx)+toInsert.toString()+s.substring(idx);
	    	}
	    	if (buffer instanceof MutableCharSequence) 
	    	{
	    		((MutableCharSequence) buffer).insert(idx, toInsert);
	    		return buffer;
	    	}
	    	if (buffer instanceof StringBuffer) 
	    	{
	    		((StringBuffer) buffer).insert(idx, toInsert);
	    		return buffer;
	    	}
	    	if (buffer instanceof StringBuilder) 
	    	{
	    		((StringBuilder) buffer).insert(idx, toInsert);
	    		return buffer;
	    	}

	    	MutableCharSequence mcs = new ArrayCharSequence(buffer.length() + toInsert.length());
	    	mcs.append(buffer.subSequence(0, idx));
	    	mcs.append(toInsert);
	    	mcs.append(buffer.subSequence(idx, buffer.length()));
	    	return mcs;
	    }

	    /**
	     * Delete the desired part of the given CharSequence
	     * 
	     * @param buffer 
	     * @param start 
	     * @param end 
	     * @return the same char sequence once modified
	     */
	    protected CharSequence deleteChars(CharSequence buffer, int start, int end) 
	    {
	    	if (buffer instanceof String) // immutable so create a new one
	    	{
	    	    return ((String) buffer).substring(0, start)+((String) buffer).substring(end);
	    	}
	    	if (buffer instanceof MutableCharSequence) 
	    	{
	    		((MutableCharSequence) buffer).delete(start, end);
	    		return buffer;
	    	}
	    	if (buffer instanceof StringBuffer) 
	    	{
	    		((StringBuffer) buffer).delete(start, end);
	    		return buffer;
	    	}
	    	if (buffer instanceof StringBuilder) 
	    	{
	    		((StringBuilder) buffer).delete(start, end);
	    		return buffer;
	    	}
 	    	// last choice, local array buffer
	    	MutableCharSequence mcs = new ArrayCharSequence(buffer.length() - end + start);
	    	mcs.append(buffer.subSequence(0, start));
	    	mcs.append(buffer.subSequence(end, buffer.length()));
	    	return mcs;
	    }

	    /**
	     * Simplify the size of the add and removed parts by cutting their common
	     * left and right parts.
	     * 
	     * @return this (for cascading properties only)
	     */
	    protected ChangeEvent simplify()
	    {
	    	// Only an event with both sides present is trimmed.
	    	if ((removed == null) || (added == null)) return this;
	    	int remLen = removed.length();
	    	int addLen = added.length();
	    	// count the number of common chars starting from left
	    	int leftCut = 0;
	    	// Example: removed "hello" and added "help" give leftCut 3 and rightCut 0. That leaves
	    	// removed "lo" and added "p".
	    	while ((leftCut < remLen) && (leftCut < addLen) && (removed.charAt(leftCut) == added.charAt(leftCut)))
	    		leftCut++; 
	    	
	    	// count the number of common chars starting from right
	    	int nbCut = leftCut;
	    	int rightCut = 0;
	    	// The right scan continues from nbCut = leftCut, so the left and right cuts never
	    	// overlap on the shorter side.
	    	while ((nbCut < remLen) && (nbCut < addLen) && 	(removed.charAt(remLen-rightCut-1) == added.charAt(addLen-rightCut-1))) 
	    	{
	    		rightCut++;
		    	nbCut++;
	    	}
    		if (nbCut > 0) // cut the left and right sides of removed
    		{
    			// A side entirely consumed by the cuts becomes null, not empty.
    			removed = (nbCut < remLen)?removed.subSequence(leftCut, remLen-rightCut) : null;
    		}
    		if (nbCut > 0) // cut the left and right sides of added
    		{
    			added = (nbCut < addLen)?added.subSequence(leftCut, addLen-rightCut) : null;
    		}
	    	
	    	return this;
	    }

	    /**
	     * @param min1 min of first interval
	     * @param nb1 number of elements of 1st interval
	     * @param min2 min of 2nd interval
	     * @param nb2 number of elements of 2nd interval
	     * @return the length of the interval where 1st and 2nd intersect
	     */
	    protected int intersectionLength(int min1, int nb1, int min2, int nb2)
	    {
	    	// Overlap of [min1, min1+nb1) and [min2, min2+nb2). Example: (2,5) and (4,10) give 3.
	    	// Intervals that only touch give 0.
	    	if (min1 <= min2)
	    	{
	    		if (min1+nb1 <= min2) return 0;
	    		if (min1+nb1 > min2+nb2) return nb2;
	    		return min1+nb1 - min2;
	    	}
	    	if (min2+nb2 <= min1) return 0;
	    	if (min2+nb2 > min1+nb1) return nb1;
	    	return min2+nb2 - min1;
	    }

	    /**
	     * @param min1 min of first interval
	     * @param nb1 number of elements of 1st interval
	     * @param min2 min of 2nd interval
	     * @param nb2 number of elements of 2nd interval
	     * @return the length of the interval covered by 1st and 2nd
	     */
	    protected int unionLength(int min1, int nb1, int min2, int nb2)
	    {
	    	// Spans from the lowest start to the highest end. Example: (0,3) and (1,1)
	    	// give 3.
	    	int min = (min1 < min2)?min1:min2;
	    	int max = (min1+nb1 > min2+nb2)?min1+nb1:min2+nb2;
	    	return max - min;
	    }
	    
	    /**
	     * @return the number of characters removed
	     */
	    protected int nbCharsRemoved()
	    {
	    	return (removed != null)?removed.length() : 0;
	    }
	    
	    /**
	     * @return the number of characters added
	     */
	    protected int nbCharsAdded()
	    {
	    	return (added != null)?added.length() : 0;
	    }
	    
	    /**
	     * @return the number of characters that were replaced
	     */
	    protected int nbCharsReplaced()
	    {
	    	int nbAdded = nbCharsAdded();
	    	int nbRemoved = nbCharsRemoved();
	    	// The smaller of the added and removed counts.
	    	return (nbAdded < nbRemoved)? nbAdded : nbRemoved;
	    }
}
