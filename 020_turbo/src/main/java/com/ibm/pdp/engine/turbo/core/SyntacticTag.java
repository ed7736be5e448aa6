package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.Iterators;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A tag keeps two singly linked lists of marks, one for begin marks and one for end marks. Only
 * the head of each list counts for the tag's indices, its validity and each mark's peer. Any later
 * marks in a list are ignored by those checks.
 */
public class SyntacticTag {

	/**
	 * Tag name.
	 */
	protected String name;
	
	/**
	 * The first mark of the list of marks which point to the tag beginning.
	 * The marks of this list have distinct indices.
	 */
	protected SyntacticTagBegin beginMark;
	
	/**
	 * The first mark of the list of marks which point to the tag end.
	 * The marks of this list have distinct indices.
	 */
	protected SyntacticTagEnd endMark;
	
	/**
	 * Live property map.
	 */
	protected Map<String,String> properties;
	
	/**
	 * Constructor where the tag name is provided.
	 * @param tagName The tag name.
	 */
	public SyntacticTag(String tagName) {
		name = tagName;
		properties = new HashMap<String,String>();
		// Every new tag carries the property "SyntacticTag" set to "true", so a fresh tag never
		// lists zero property names.
		properties.put("SyntacticTag",  "true"); //$NON-NLS-1$//$NON-NLS-2$
	}
	
	/**
	 * Answers the tag name.
	 * @return The tag name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Answers the property names.
	 * @return The property names.
	 */
	public Iterator<String> propertyNames() {
		// A null map answers an empty iterator instead of failing. The constructor always creates
		// the map.
		if (properties == null) {
			return Iterators.emptyIterator();
		}
		return properties.keySet().iterator();
	}
	
	/**
	 * Answers the value of the property that has the provided name.
	 * @param name The name of the searched property.
	 * @return The value of the property that has the provided name.
	 */
	public String getProperty(String name) {
		return properties != null ? 
				properties.get(name):
				null;
	}
	
	/**
	 * Sets the value of the property that has the provided name.
	 * @param name The name of the property which value is to be set.
	 * @param value The value of to set to the property which name is provided.
	 */
	public void setProperty(String name, String value) {
		if (properties == null) {
			properties = new HashMap<String,String>();
		}
		properties.put(name, value);
	}
	
	/**
	 * Answers the begin index, that is well the begin mark index.
	 * @return The begin index, or -1 when there is no begin mark.
	 */
	public int beginIndex() {
		return beginMark != null ?
				beginMark.index :
				-1;
	}
	
	/**
	 * Answers the end index, that is well the end mark index.
	 * @return The end index, or -1 when there is no end mark.
	 */
	public int endIndex() {
		return endMark != null ?
				endMark.index :
				-1;
	}
	
	/**
	 * Answers the validity state.
	 * It is valid if its marks are consistent (begin index lower than end one)
	 * and it has not been invalidated.
	 * @return True when it is valid: its marks are consistent and it has not been invalidated.
	 */
	public boolean isValid() {
		String invalid;
		
		invalid = getProperty("invalid"); //$NON-NLS-1$
		if (invalid != null && invalid.equalsIgnoreCase("true")) { //$NON-NLS-1$
			return false;
		}
		// Only the two head marks are compared, and equal indices are accepted. For example, begin
		// 5 and end 5 is valid (an empty tag), begin 7 and end 5 is not, and a negative index on
		// either head is not.
		if (beginMark != null && endMark != null && beginMark.index >= 0 && endMark.index >= 0 && beginMark.index <= endMark.index) {
			return true;
		}
		return false;
	}
	
	/**
	 * Answers if it must be inserted in the edit tree.
	 * @return True when it must be inserted in the edit tree.
	 */
	public boolean isToInsertInEditTree() {
		String editTreeValue;
		
		if (properties == null) {
			return true;
		}
		editTreeValue = properties.get("EditTree"); //$NON-NLS-1$
		// Only the value "ignore", in any letter case, excludes the tag. A missing property or any
		// other value means it is inserted.
		if (editTreeValue != null && editTreeValue.equalsIgnoreCase("ignore")) { //$NON-NLS-1$
			return false;
		}
		return true;
	}
	
	/**
	 * Answers if it must be reconciled.
	 * @return True when it must be reconciled.
	 */
	public boolean isToReconcile() {
		String reconcileValue;
		
		if (properties == null) {
			return true;
		}
		reconcileValue = properties.get("ReconcileMode"); //$NON-NLS-1$
		if (reconcileValue != null && reconcileValue.equalsIgnoreCase("ignore")) { //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Adds the begin mark handling the provided index
	 * if no begin mark for this index is already found.
	 * @param index The index of the mark to add.
	 * @return The added mark when no begin mark for this index is already found, null otherwise.
	 */
	protected SyntacticTagBegin addBeginMark(int index) {
		SyntacticTagBegin lastMark;
		SyntacticTagBegin newMark;
		
		lastMark = null;
		// Duplicate indices are rejected, and a new mark is appended at the tail. The head
		// therefore stays the first mark added. For example, adding 10 and then 4 leaves
		// beginIndex() at 10.
		for (SyntacticTagBegin mark = beginMark; mark != null; mark = mark.next) {
			if (mark.index == index) {
				return null;
			}
			lastMark = mark;
		}
		newMark = new SyntacticTagBegin(this, index);
		if (lastMark != null) {
			lastMark.next = newMark;
		} else {
			beginMark = newMark;
		}
		return newMark;
	}
	
	/**
	 * Adds the end mark handling the provided index
	 * if no end mark for this index is already found.
	 * @param index The index of the mark to add.
	 * @return The added mark when no end mark for this index is already found, null otherwise.
	 */
	protected SyntacticTagEnd addEndMark(int index) {
		SyntacticTagEnd lastMark;
		SyntacticTagEnd newMark;
		
		lastMark = null;
		// As for begin marks, the first end mark added stays the head that defines endIndex().
		for (SyntacticTagEnd mark = endMark; mark != null; mark = mark.next) {
			if (mark.index == index) {
				return null;
			}
			lastMark = mark;
		}
		newMark = new SyntacticTagEnd(this, index);
		if (lastMark != null) {
			lastMark.next = newMark;
		} else {
			endMark = newMark;
		}
		return newMark;
	}
	
	/**
	 * Removes the mark argument from the appropriate list.
	 * Removes it if found, does nothing otherwise.
	 * @param mark The mark to remove.
	 * @return True when it has been removed. 
	 */
	protected boolean removeMark(SyntacticMark mark) {
		// The mark is searched only in the list matching its own kind.
		return mark.isBeginMark() ?
			removeBeginMark(mark) :
			removeEndMark(mark);
	}
	
	/**
	 * Removes the provided mark argument from the begin marks list.
	 * Does nothing if the provided mark is not found.
	 * @param markToRemove The mark to remove.
	 * @return True when it has been removed.
	 */
	protected boolean removeBeginMark(SyntacticMark markToRemove) {
		SyntacticTagBegin previous;
		SyntacticTagBegin mark;
		
		mark = beginMark;
		if (mark == null) {
			return false;
		}
		// Removing the head promotes the next mark, if any, to define the index and validity of
		// the tag.
		if (mark == markToRemove) {
			beginMark = mark.next;
			return true;
		}
		previous = mark;
		for (mark = mark.next; mark != null; mark = mark.next) {
			if (mark == markToRemove) {
				previous.next = mark.next;
				return true;
			}
			previous = mark;
		}
		return false;
	}
	
	/**
	 * Removes the provided mark argument from the end marks list.
	 * Does nothing if the provided mark is not found.
	 * @param markToRemove The mark to remove.
	 * @return True when it has been removed.
	 */
	protected boolean removeEndMark(SyntacticMark markToRemove) {
		SyntacticTagEnd previous;
		SyntacticTagEnd mark;
		
		mark = endMark;
		if (mark == null) {
			return false;
		}
		// Removing the head promotes the next end mark, if any, to define endIndex() and the tag's
		// validity.
		if (mark == markToRemove) {
			endMark = mark.next;
			return true;
		}
		previous = mark;
		for (mark = mark.next; mark != null; mark = mark.next) {
			if (mark == markToRemove) {
				previous.next = mark.next;
				return true;
			}
			previous = mark;
		}
		return false;
	}
	
	/**
	 * Removes all the begin and end marks.
	 */
	protected void removeAllMarks() {
		// The dropped marks still refer to this tag, but they no longer answer valid because they
		// are no longer list heads.
		beginMark = null;
		endMark = null;
	}
	

	//--------------------------------------------- OBJECT METHODS ---------------------------------------------
	
	
	@Override
	public String toString() {
		return name;
	}
	
	
}
