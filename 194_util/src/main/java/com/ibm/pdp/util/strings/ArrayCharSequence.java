/*
 * Implements a mutable character sequence as a gap buffer. One char array holds the characters
 * before holeIdx at its start and the remaining characters packed against its end, with the unused
 * gap between, so edits near the gap move few characters. Every edit first moves the gap to the
 * edit position (setHoleIdx, or ensureCapacity when the array must grow), then writes into or
 * widens the gap and bumps modCount. Reads translate logical indexes at or past holeIdx by the gap
 * size, data.length-length. The nested SubSequence is a view over a range of the parent that
 * checks modCount to detect edits made around it, and the empty toAdd/toRemove hooks let
 * subclasses observe each change.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.CloneEnabled;
import com.ibm.pdp.util.OptimizationProperties;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ConcurrentModificationException;

/**
 * {@link MutableCharSequence} implementation based on a automatically extended char array.
 */
public class ArrayCharSequence
        implements MutableCharSequence, Comparable<CharSequence>, CloneEnabled, Serializable {
    /**
     * The Serial ID
     */
    private static final long serialVersionUID = 2522356762709171730L;

    /**
     * Optimization properties
     */
    protected OptimizationProperties properties;

    /**
     * The length of the sequence
     */
    protected int length;

    /**
     * The content
     */
    protected transient char[] data;

    /**
     * The index before which is all character of the sequence plus the index from which it's unused data
     */
    protected transient int holeIdx;
    /**
     * Cached hashCode value; 0 means not yet computed, and every edit resets it to 0.
     */
    protected transient int hash;

    /**
     * Edit counter compared by SubSequence views; clone() and deserialization start it at 0.
     * Moving the gap alone never changes it, since the content stays the same.
     */
    protected transient int modCount;
		
	/**
	 * Without a given capacity the initial gap size is the properties' capacity increment; length
	 * and holeIdx start at 0, so the whole array is gap.
	 */
	public ArrayCharSequence() { this(OptimizationProperties.defaultValues()); }
	public ArrayCharSequence(OptimizationProperties props) { this(props, props.getCapacityIncrement()); }
	
	public ArrayCharSequence(int initialCapacity) { this(OptimizationProperties.defaultValues(), initialCapacity); }
	public ArrayCharSequence(OptimizationProperties props, int initialCapacity) {
		properties = props;
		data = newCharArray(initialCapacity);
	}
	
	public ArrayCharSequence(char c) { this(OptimizationProperties.defaultValues(), c); }
	/**
	 * The array is sized exactly, so the gap is empty and holeIdx equals length.
	 */
	public ArrayCharSequence(OptimizationProperties props,char c) {
		properties = props;
		data = newCharArray(1);
		data[0] = c;
		length = holeIdx = 1;
	}
	public ArrayCharSequence(char[] chars, int start, int end) {
		this(OptimizationProperties.defaultValues(), chars, start, end);
	}
	/**
	 * Copies chars[start,end) into an exactly sized array, so the gap is empty and holeIdx equals
	 * length.
	 */
	public ArrayCharSequence(OptimizationProperties props,char[] chars, int start, int end) {
		properties = props;
		data = newCharArray(end-start);
		System.arraycopy(chars, start, data, 0, end - start);
		length = holeIdx = end - start;
	}
   
    public ArrayCharSequence(CharSequence cs) { this(OptimizationProperties.defaultValues(), cs); }
    
    /**
     * Sized to cs exactly, so the gap is empty and every logical index maps straight to
     * data[index].
     */
    public ArrayCharSequence(OptimizationProperties props,CharSequence cs) {
    	properties = props;
    	data = newCharArray(cs.length());
    	
    	char[] d = data;
    	length = holeIdx = d.length;
        for (int i=length-1; i >= 0; i--)
            d[i] = cs.charAt(i);
    }

    @Override
    public int length() { return length; }

    @Override
    public char charAt(int index) {
    	if (index < 0 || index >= length)
    		throw newIndexOutOfBoundsException("ArrayCharSequence");
        // Indexes at or past holeIdx are shifted by the gap size. Example: data.length 10, length
        // 6, holeIdx 2: index 3 reads data[10-6+3] = data[7], and the tail fills data[6..9].
        return index<holeIdx ? data[index] : data[data.length-length+index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
    	if (start < 0 || end > length || start > end)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.subSequence");
    	return newSubSequence(start, end);    	
    }
    @Override
    public String toString() {
    	// Moves the gap to the end so all characters lie contiguously in data[0,length); this
    	// changes layout only, so modCount stays the same and views remain valid.
    	setHoleIdx(length);
        return new String(data, 0, length);
    }
    /**
     * A range wholly before the hole is read in place, one wholly after it is shifted by the gap
     * size, and one straddling the hole moves the gap to end so the range becomes contiguous.
     */
    protected String toString(int start, int end) {
    	int len = end - start;
    	int delta;
    	if (end > holeIdx && (delta = data.length-length) != 0) {
    		if (start < holeIdx)
    			setHoleIdx(end);
    		else
    			start += delta;
    	}
    	return new String(data, start, len);
    }
    public char[] toCharArray() {
    	char[] a = newCharArray(length);
    	toCharArray(0, length, a, 0);
    	return a;
    }
    public char[] toCharArray(int start, int end) {
    	char[] a = newCharArray(end-start);
    	toCharArray(start, end, a, 0);
    	return a;
    }
    /**
     * Copies the part before the hole, then the part after it with source indexes shifted by the
     * gap size. Example: data.length 10, length 6, holeIdx 2, range [1,4): data[1] is copied, then
     * start 2 and end 4 become 6 and 8, copying data[6..7].
     */
    public void toCharArray(int start, int end, char[] a, int idx) {
    	int delta;
    	if (end > holeIdx && (delta = data.length-length) != 0) {
    		if (start < holeIdx) {
    			int dataLength = holeIdx - start;
    			System.arraycopy(data, start, a, idx, dataLength);
    			start = holeIdx;
    			idx += dataLength;
    		}
   			start += delta;
   			end += delta;
    	}
    	System.arraycopy(data, start, a, idx, end - start);
    }
    
    @Override
    public Object clone() {
    	ArrayCharSequence newCharSequence = (ArrayCharSequence)defaultClone();
    	
    	char[] newData = newCharSequence.newCharArray(length);
    	if (holeIdx > 0)
    		System.arraycopy(data, 0, newData, 0, holeIdx);
    	if (holeIdx < length)
    		System.arraycopy(data, (data.length-length)+holeIdx, newData, holeIdx, length-holeIdx);
       	newCharSequence.data = newData;
    	newCharSequence.holeIdx = length;
    	newCharSequence.modCount = 0;
		return newCharSequence;
    }
    /**
     * Builds a sequence of this class holding logical range [start,end), with capacity at least
     * the capacity increment so the leftover becomes gap. Used by SubSequence.clone and
     * newInstance; the range is not checked here.
     */
    protected Object clone(int start, int end) {
    	ArrayCharSequence newCharSequence = (ArrayCharSequence)defaultClone();
    	
    	int newLength = end-start;
    	char[] newData = newCharSequence.newCharArray(newLength >  properties.getCapacityIncrement() ? newLength : properties.getCapacityIncrement());
    	int firstCopyLength = 0;
    	int delta;
    
    	// When the range crosses the hole, the front part is copied first and start jumps past the
    	// gap to holeIdx+delta; a range wholly after the hole is only shifted.
    	if (end > holeIdx && (delta = data.length-length) != 0) {
    		if (start < holeIdx) {
    			firstCopyLength = holeIdx-start;
    			System.arraycopy(data, start, newData, 0, firstCopyLength);
    			start = holeIdx+delta;
    		}
    		else
    			start += delta;
    	}
    	if (firstCopyLength < newLength)
    		System.arraycopy(data, start, newData, firstCopyLength, newLength-firstCopyLength);
       	newCharSequence.data = newData;
    	newCharSequence.holeIdx = newCharSequence.length = newLength;
       	newCharSequence.hash = 0;
    	newCharSequence.modCount = 0;
    	return newCharSequence;
    }    
    /**
     * Field-by-field copy from Object.clone; both callers then give the copy its own data array.
     */
    protected Object defaultClone() {
		try { return super.clone(); }
		catch (CloneNotSupportedException e) { return null; }
		
    }

    @Override
    public boolean equals(Object o) {
    	if (o == this)
    		return true;
    	if (o == null)
    		return false;
    	try {
    		CharSequence cs = (CharSequence)o;
    		if (cs.length() != length)
    			return false;
    		return equals(0, length, cs);
    	}
    	catch (ClassCastException e) { return false; }
    }
    /**
     * Compares logical range [start,end) with cs from its index 0, reading the part before the
     * hole first and then the rest shifted by the gap size; callers have already matched the
     * lengths.
     */
    protected boolean equals(int start, int end, CharSequence cs) {
    	char[] d = data;
    	int h = holeIdx;
    	int i = 0;
    	int delta;
    	if (end > h && (delta = d.length-length) != 0) {
    		while (start < h)
					if (d[start++] != cs.charAt(i++))
						return false;
    		start += delta;
    		end += delta;    			
    	}
    	while (start < end)
				if (d[start++] != cs.charAt(i++))
					return false;
    	return true;
    }

    public int compareTo(CharSequence cs) {
    	return cs == this ? 0 : compareTo(0, length, cs);
    }
    /**
     * Compares char by char over the shorter length and returns the first difference; if that
     * prefix matches, the result is the length difference. Example: range "abc" against "ab": len
     * 3, n 2, end becomes 2, both chars match, result 3-2 = 1.
     */
    protected int compareTo(int start, int end, CharSequence cs) {
    	int n = cs.length();
    	int len = end - start;
    	if (len > n)
    		end = start + n;
    	char[] d = data;
    	int i = 0;
    	int h = holeIdx;
    	int delta;
    	if (end > h && (delta = d.length-length) != 0) {
    		int cmp;
    		while (start < h) {
    			if ((cmp = d[start++] - cs.charAt(i++)) != 0)
    				return cmp;
    		}
    		start += delta;
    		end += delta;
    	}
    	int cmp;
    	while (start < end) {
    		if ((cmp = d[start++] - cs.charAt(i++)) != 0)
    			return cmp;
    	}
    	return len - n;
    }

    @Override
    public int hashCode() {
    	// Content whose hash is 0 is recomputed on each call.
    	if (hash == 0)
    		hash = hashCode(0, length);
        return hash;
    }
    /**
     * Uses the same polynomial as String.hashCode, h = 31*h + c over each char, so the value
     * equals that of a String with the same content; the gap is skipped as in equals.
     */
    protected int hashCode(int start, int end) {
    	int h = 0;
    	char[] d = data;
    	int hole = holeIdx;
    	int delta;
    	if (end > hole && (delta = d.length-length) != 0) {
    		while (start < hole)
    			h = 31*h + d[start++];
    		start += delta;
    		end += delta;
    	}
    	while (start < end)
   			h = 31*h + d[start++];
   	return h;
    }

    @Override
    public Object newInstance() {
    	return clone(0,0);
    }

    @Override
    public MutableCharSequence delete(int idx) {
    	if (idx < 0 || idx >= length)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.delete");

    	// Moving the hole to idx puts the char to delete first after the gap, at data[idx+gap];
    	// decrementing length then widens the gap by one and absorbs it without further copying.
    	setHoleIdx(idx);
    	toRemove(idx, data[idx+data.length-length]);
    	
    	--length;
    	hash = 0;
    	modCount++;
    	return this;
    }

    @Override
    public MutableCharSequence insert(int idx, char c) {
    	if (idx < 0 || idx > length)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.insert");

    	// Grows if needed and moves the hole to idx, so the new char goes into the first gap slot
    	// and holeIdx advances past it.
    	ensureCapacity(length+1,idx);
    	toAdd(idx, c);
    	data[idx] = c;
    	++holeIdx;
    	++length;
    	hash = 0;
    	modCount++;
    	return this;
    }

    @Override
    public MutableCharSequence replace(int idx, char c) {
    	if (idx < 0 || idx >= length)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.replace");

    	// Overwrites at the physical slot without moving the gap or changing length; the hooks see
    	// the old char removed and the new one added.
    	if (idx < holeIdx) { 	
    		toRemove(idx, data[idx]);
    		data[idx] = c;
    	}
    	else {
    		int oldDataIdx = data.length-length+idx;
    		toRemove(idx, data[oldDataIdx]);
    		data[oldDataIdx] = c;
    	}
    	toAdd(idx, c);
    	hash = 0;
    	modCount++;
    	return this;
    }

    @Override
    public MutableCharSequence append(char c) {
    	// Moves the hole to the end, so data[length] is the first gap slot.
    	ensureCapacity(length+1, length);
    	toAdd(length, c);
    	data[length] = c;
    	++holeIdx;
    	++length;
    	hash = 0;
    	modCount++;
    	return this;
    }

    @Override
    public MutableCharSequence delete(int start, int end) {
    	if (start < 0 || end > length || start > end)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.delete");
    	
    	int nbToRemove = end - start;
    	if (nbToRemove == 0)
    		return this;
    	// With the hole at end, setting it back to start turns [start,end) into gap. Example:
    	// "abcdef" delete(1,3): hole at 3, then holeIdx 1 and length 4 leave "adef".
    	setHoleIdx(end);
    	toRemove(start, data, start, end);
    	holeIdx = start;
    	length -= nbToRemove;
    	hash = 0;
    	modCount++;
    	return this;
    }

    @Override
    public MutableCharSequence insert(int idx, CharSequence toInsert) {
    	if (idx<0 || idx > length)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.insert");
    	int nbToInsert = toInsert.length();
    	if (nbToInsert == 0)
    		return this;
    	// Moves the hole to idx with room for all of toInsert, copies its chars into the gap and
    	// advances holeIdx past them; an empty toInsert returns before anything changes.
    	ensureCapacity(length+nbToInsert,idx);
    	
    	int i;
    	int j = idx;
    	char[] d = data;
    	for (i = 0; i < nbToInsert; i++)
    		d[j++] = toInsert.charAt(i);
    	toAdd(idx, d, idx, j);
    	holeIdx = j;
    	length += nbToInsert;
    	hash = 0;
    	modCount++;
    	return this;
    }

    @Override
    public MutableCharSequence replace(int start, int end, CharSequence cs) {
    	int i;
    	int toAdd = cs.length();
    	// An empty replacement is a delete and an empty range an insert; both run their own bounds
    	// checks.
    	if (toAdd == 0)
    		return delete(start, end);
    	if (start >= end)
    		return insert(start, cs);
    	if (start < 0 || end > length || start > end)
    		throw newIndexOutOfBoundsException("ArrayCharSequence.replace");

    	// delta is the change in length: new text length minus replaced length.
    	int delta = toAdd-end+start;
    	
    	// Shrinking: the hole moves to start+toAdd, so after the first toAdd chars are
    	// overwritten, lowering length by -delta drops the leftover chars just after the hole.
    	// Example: "abcdef" replace(1,4,"X"): delta -2, hole at 2, "aXcdef" becomes "aXef".
    	if (delta < 0)
    		setHoleIdx(end = start+toAdd);

    	pureReplace(start, end, cs);

    	// Growing: the replaced range has taken the first end-start chars of cs; the hole now
    	// moves to the old end and the rest of cs, from index toAdd-delta, is written into the
    	// gap. Example: "abc" replace(1,2,"XYZ"): delta 2, "aXc", then Y and Z fill slots 2 and 3,
    	// giving "aXYZc".
    	if (delta > 0) {
    		start = end;
			    		
    		end += delta;
    		toAdd -= delta;
    		ensureCapacity(length+delta, start);
    		char[] d = data;
    		i = start;
    		do { d[i++] = cs.charAt(toAdd++); } while (i < end);
    		toAdd(start, d, start, end);
    		holeIdx = end;
    	}
    	length += delta;
    	hash = 0;
    	modCount++;
    	return this;
    }
    /**
     * Overwrites logical range [start,end) with the first end-start chars of cs without changing
     * length or moving the hole. A range crossing the hole takes two passes, the second at
     * physical indexes shifted by the gap size; hooks get the logical index and the physical
     * range, toRemove before overwriting and toAdd after.
     */
    protected void pureReplace(int start, int end, CharSequence cs) {
    	if (start >= end)
    		return;
    	
    	int i;
    	char[] d = data;
    	int delta;
    	int h = holeIdx;
    	delta = d.length-length;
    	
    	int j = 0;
    	if (end <= h || delta == 0) {
    		toRemove(start, d, start, end);
    		i = start;
    		do { d[i++] = cs.charAt(j++); } while (i < end);
    		toAdd(start, d, start, end);
    	}
    	else {
    		if (start < h) {
    			toRemove(start, d, start, h);
    			i = start;
    			do { d[i++] = cs.charAt(j++); } while (i < h);
    			toAdd(start, d, start, h);
    			start = h;
    		}
    		int s = start;
    		start += delta;
    		end += delta;
    		toRemove(s, d, start, end);
    		i = start;
    		do { d[i++] = cs.charAt(j++); } while (i < end);
    		toAdd(s, d, start, end);
    	}
    }

    @Override
    public MutableCharSequence append(CharSequence toAppend) {
    	// Moves the hole to the end with room for all of toAppend and copies it into the gap; the
    	// hook runs before length and holeIdx move past the new chars.
    	int nbToAppend = toAppend.length();
    	int idx = length;
    	ensureCapacity(idx+nbToAppend,idx);
    	char[] d = data;
    	int i;
    	for (i = 0; i < nbToAppend; i++)
    		d[idx++] = toAppend.charAt(i);
    	toAdd(length, d, length, idx);
    	length = idx;
    	holeIdx = idx;
    	hash = 0;
    	modCount++;
    	return this;
    }
    
    /**
     * Grows without moving the hole: the front part stays at index 0 and the tail goes to the end
     * of the new array, so the added space joins the gap.
     */
    protected void ensureCapacity(int minCapacity) {
    	if (data.length >= minCapacity)
    		return;
    	
    	int newCapacity = computeNewCapacity(minCapacity);
    	char[] newData = newCharArray(newCapacity);
    	if (holeIdx > 0)
    		System.arraycopy(data, 0, newData, 0, holeIdx);
    	if (holeIdx < length) {
    		int nbDataCharAfterHoleIdx = length-holeIdx;
    		System.arraycopy(data, data.length-nbDataCharAfterHoleIdx, newData, newCapacity-nbDataCharAfterHoleIdx, nbDataCharAfterHoleIdx);
    	}
    	data = newData;
    }
    /**
     * Grows and moves the hole in one copy pass instead of growing and then shifting again; with
     * enough room it only moves the hole.
     */
    protected void ensureCapacity(int minCapacity, int newHoleIdx) {
    	if (data.length >= minCapacity) {
    		setHoleIdx(newHoleIdx);
    		return;
    	}
    	
    	if (newHoleIdx == holeIdx) {
    		ensureCapacity(minCapacity);
    		return;
    	}
    	
    	int newCapacity = computeNewCapacity(minCapacity);
    	char[] newData = newCharArray(newCapacity);
    	int holeIdxShift = newHoleIdx-holeIdx;
    	int nbDataCharAfterHoleIdx = length-holeIdx;
    	int nbDataCharAfterNewHoleIdx = length-newHoleIdx;
    	
    	// Hole moves right: the first holeIdxShift chars of the old tail go right after the front
    	// part, and the rest of the tail goes to the end of the new array.
    	if (holeIdxShift > 0) {
    		if (holeIdx > 0)
    			System.arraycopy(data, 0, newData, 0, holeIdx);
    		System.arraycopy(data, data.length-nbDataCharAfterHoleIdx, newData, holeIdx, holeIdxShift);
    		if (newHoleIdx < length)
    			System.arraycopy(data, data.length-nbDataCharAfterNewHoleIdx, newData, newCapacity-nbDataCharAfterNewHoleIdx, nbDataCharAfterNewHoleIdx);
    	}
    	else {
    		// Hole moves left: front chars from newHoleIdx to the old holeIdx are placed just
    		// before the old tail at the end of the new array.
    		if (newHoleIdx > 0)
    			System.arraycopy(data, 0, newData, 0, newHoleIdx);
    		System.arraycopy(data, newHoleIdx, newData, newCapacity-nbDataCharAfterNewHoleIdx, -holeIdxShift);
    		if (holeIdx < length)
    			System.arraycopy(data, data.length-nbDataCharAfterHoleIdx, newData, newCapacity-nbDataCharAfterHoleIdx, nbDataCharAfterHoleIdx);
    	}
    	data = newData;
    	holeIdx = newHoleIdx;
    }
    
    /**
     * Change hooks, empty here: they get the logical index and either the char or the physical
     * range of data holding the chars. toRemove runs before chars are overwritten or dropped; the
     * range forms of toAdd run after the chars are written there.
     */
    protected void toAdd(int dataIdx, char c) {}
    protected void toAdd(int dataIdx, char[] oldData, int start, int end) {}
    protected void toRemove(int dataIdx, char c) {}
    protected void toRemove(int dataIdx, char[] oldData, int start, int end) {}
    
    /**
     * Adds about 1/32 of the needed size plus the capacity increment. Example: minCapacity 64 and
     * increment 16 give 64+2+16 = 82.
     */
    protected int computeNewCapacity(int minCapacity) {
    	return minCapacity+(minCapacity>>5)+properties.getCapacityIncrement();
    }
    
    /**
     * Moves the gap by copying only the chars between the old and new hole positions; with no gap
     * only holeIdx changes. Example: data.length 10, length 6, holeIdx 2 to 4: data[6..7] move to
     * data[2..3], while logical 4 stays at data[10-6+4] = data[8].
     */
    protected void setHoleIdx(int newHoleIdx) {
    	if (newHoleIdx == holeIdx)
    		return;
    	int delta = data.length-length;
    	if (delta != 0) {
    		int d = newHoleIdx-holeIdx;
    		if (d > 0)
       		System.arraycopy(data, holeIdx+delta, data, holeIdx, d);
    		else
    			System.arraycopy(data, newHoleIdx, data, newHoleIdx+delta, -d);
    	}
    	holeIdx = newHoleIdx;
    }
    
    /**
     * Overridable allocation; clone calls it on the new copy.
     */
    protected char[] newCharArray(int length) { return new char[length]; }
    protected IndexOutOfBoundsException newIndexOutOfBoundsException(String message) { return new IndexOutOfBoundsException(message); }
    
    /**
     * Returns a view, not a copy: the SubSequence reads this sequence's array.
     */
    protected CharSequence newSubSequence(int start, int end) {
    	return new SubSequence(this, start, end);
    }
    
	/**
	 * defaultWriteObject writes properties and length; the chars follow in logical order, so
	 * neither the gap nor the capacity reaches the stream.
	 */
	private synchronized void writeObject(ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
		writeChars(s, 0, length);
	}
	protected void writeChars(ObjectOutputStream s, int start, int end) throws IOException {
    	char[] d = data;
    	int h = holeIdx;
    	int delta;
    	if (end > h && (delta = d.length-length) != 0) {
    		while (start < h)
 		  		writeChar(s, d[start++]);
    		start += delta;
    		end += delta;    			
    	}
    	while (start < end)
 	  		writeChar(s, d[start++]);
   	return;
	}
	/**
	 * Variable-length form: 7 bits per byte, low bits first, high bit set on every byte but the
	 * last; chars below 0x80 take one byte and any char at most three. Example: 0xE9 is written as
	 * 0xE9 then 0x01.
	 */
	protected void writeChar(ObjectOutputStream s, char c) throws IOException {
		while (c >= 0x80) {
			s.writeByte((byte)(0x80 | (c & 0x7F)));
			c >>= 7;
		}
		s.writeByte((byte)c);
	}
	
	/**
	 * Rebuilds data at exactly length chars, so the gap is empty; holeIdx, hash and modCount are
	 * transient and come back as 0, and with no gap holeIdx 0 still maps each index to
	 * data[index].
	 */
	private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
   	s.defaultReadObject();
		readChars(s, length);
	}
	protected void readChars(ObjectInputStream s, int nbChars) throws IOException, ClassNotFoundException {
		char[] d = newCharArray(nbChars);
		int idx = 0;
		while (idx < nbChars)
			d[idx++] = readChar(s);
		data = d;
	}
	/**
	 * Reverses writeChar: a non-negative byte ends the char, and each earlier negative byte adds
	 * its low 7 bits at the next shift. Example: bytes 0xE9, 0x01 give 0x69 | (1<<7) = 0xE9.
	 */
	protected char readChar(ObjectInputStream s) throws IOException, ClassNotFoundException {
    byte b = s.readByte();
    if (b >= 0)
    	return (char)b;
    
    char c = (char)(b & 0x7F);
    int shift = 7;
    while ((b = s.readByte()) < 0) {
    	c |= ((b & 0x7F) << shift);
    	shift += 7;
    }
   	return (char)(c | (b << shift));
	}

	/**
	 * View on [from, from+length) of seq whose reads go to seq's array. An edit of seq made
	 * outside this view changes modCount and makes the view throw ConcurrentModificationException.
	 * Its own edits go to seq at offset from, adjust length and resave modCount, keeping this view
	 * valid while other views on seq go stale.
	 */
	protected static class SubSequence implements MutableCharSequence, Serializable {
		private static final long serialVersionUID = -5393262063409771660L;
		
		protected ArrayCharSequence seq;
		protected int from;
		protected int length;
		protected transient int hash;
		/**
		 * modCount of seq when this view was made or last edited through.
		 */
		protected transient int savedModCount;
		
		public SubSequence(ArrayCharSequence sequence) { this(sequence, 0, sequence.length);	}
		public SubSequence(ArrayCharSequence sequence, int start, int end) {
			this.seq = sequence;
			this.from = start;
			this.length = end - start;
			this.savedModCount = sequence.modCount;
		}
		
		protected void checkConcurrentChange() {
			if (savedModCount != seq.modCount)
				throw new ConcurrentModificationException("ArrayCharSequence.SubSequence");
		}

		/* Optimization interface */
		public Object newInstance() { return seq.newInstance(); }
		/**
		 * Copies the viewed range into a new independent sequence of seq's class.
		 */
		public Object clone() {
			checkConcurrentChange();
			return seq.clone(from, from+length);
		}
		protected Object defaultClone() {
			try { return super.clone(); }
			catch (CloneNotSupportedException e) { return null; }
		}
		/* Object overrides */
		@Override
		public boolean equals(Object obj) {
			checkConcurrentChange();
			if (obj == null)
				return false;
			try {
				CharSequence cs = (CharSequence)obj;
				if (cs.length() != length)
					return false;
				return seq.equals(from, from+length, cs);
			}
			catch (ClassCastException e) { return false; }
		}
		/**
		 * A non-CharSequence argument fails the cast with ClassCastException.
		 */
		public int compareTo(Object o) {
			checkConcurrentChange();
			return o == this ? 0 : seq.compareTo(from, from+length, (CharSequence)o);
		}
		@Override
		public int hashCode() {
			checkConcurrentChange();
			if (hash == 0)
				hash = seq.hashCode(from, from+length);
			return hash;
		}
		
		@Override
		public String toString() { checkConcurrentChange(); return seq.toString(from, from+length); }
		public char[] toCharArray() { checkConcurrentChange(); return seq.toCharArray(from, from+length); }
		public char[] toCharArray(int start, int end) {
			checkConcurrentChange();
			if (start < 0 || end > length || start > end)
				throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.toCharArray");
			return seq.toCharArray(from+start, from+end);
		}
		public void toCharArray(int start, int end, char[] a, int idx) {
			checkConcurrentChange();
			if (start < 0 || end > length || start > end)
				throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.toCharArray");
			seq.toCharArray(from+start, from+end, a, idx);
		}
		
		public MutableCharSequence append(char c) {
			checkConcurrentChange();
			// Inserts at the view's end inside seq, before any chars that follow the range.
			seq.insert(from+length, c);
			length++;
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence append(CharSequence toAppend) {
			checkConcurrentChange();
			seq.insert(from+length, toAppend);
			length += toAppend.length();
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence delete(int start, int end) {
			checkConcurrentChange();
	    	if (start < 0 || end > length || start > end)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.delete");

			seq.delete(from+start, from+end);
			length -= (end - start);
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence delete(int idx) {
			checkConcurrentChange();
	    	if (idx < 0 || idx >= length)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.delete");
			seq.delete(from+idx);
			--length;
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence insert(int idx, char c) {
			checkConcurrentChange();
	    	if (idx < 0 || idx > length)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.insert");
			seq.insert(from+idx, c);
			++length;
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence insert(int idx, CharSequence toInsert) {
			checkConcurrentChange();
	    	if (idx < 0 || idx > length)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.insert");
			seq.insert(from+idx, toInsert);
			length += toInsert.length();
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence replace(int idx, char c) {
			checkConcurrentChange();
	    	if (idx < 0 || idx >= length)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.replace");
			seq.replace(from+idx, c);
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}
		public MutableCharSequence replace(int start, int end, CharSequence cs) {
			checkConcurrentChange();
	    	if (start < 0 || end > length || start > end)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.replace");
			seq.replace(from+start, from+end, cs);
			// Length changes by cs.length() minus the replaced length.
			length += (cs.length()-end+start);
			hash = 0;
			savedModCount = seq.modCount;
			return this;
		}

		public char charAt(int index) {
			checkConcurrentChange();
	    	if (index < 0 || index >= length)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.charAt");
	    	index += from;
	      // Repeats seq's index mapping: at or past seq.holeIdx it adds the gap size.
	      return index<seq.holeIdx ? seq.data[index] : seq.data[seq.data.length-seq.length+index];
		}
		public int length() { checkConcurrentChange(); return length; }
		public CharSequence subSequence(int start, int end) {
			checkConcurrentChange();
	    	if (start < 0 || end > length || start > end)
	    		throw seq.newIndexOutOfBoundsException("ArrayCharSequence.SubSequence.subSequence");
			// Creates a view on seq itself, offset by from, rather than a view on this view.
			return seq.newSubSequence(from+start, from+end);
		}
	}
}
