package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;

/**
 * SyntacticTagEnd structures are live instances describing registered
 * end marks of tags. They are owned by the SyntacticTag
 * they refer to. A tag holds at most one SyntacticTagEnd per index. 
 *
 */
public class SyntacticTagEnd extends SyntacticMark {

	/**
	 * The tag to which it refers.
	 */
	protected SyntacticTag tag;
	
	/**
	 * The next end mark in the list of end marks of the same tag.
	 * The end marks of this list have distinct indices.
	 * The matching begin mark is obtained by using the getPeer() method.
	 */
	protected SyntacticTagEnd next;
	
	/**
	 * Constructor which refers to the provided tag and is located with
	 * the provided index.
	 * @param syntacticTag The tag to which the created end mark refers.
	 * @param index The index of the created end mark.
	 */
	public SyntacticTagEnd(SyntacticTag syntacticTag, int index) {
		super(index);
		tag = syntacticTag;
	}
	
	public int index() {
		return index;
	}

	public boolean isBeginMark() {
		return false;
	}

	public boolean isEndMark() {
		return true;
	}

	public boolean isTag() {
		return true;
	}

	public SyntacticTag toTag() {
		return tag;
	}

	public boolean isProblem() {
		return false;
	}

	public IProblem toProblem() {
		return null;
	}

	public SyntacticMark getPeer() {
		// The peer is always the head begin mark, and only when this mark is the valid head end.
		// Otherwise it is null.
		return isValid() ?
			tag.beginMark :
			null;
	}
	
	public boolean isValid() {
		String invalid;

		// The "invalid" property must be exactly "true" here, with case significant, unlike in
		// SyntacticTag.isValid.
		invalid = tag.getProperty("invalid"); //$NON-NLS-1$
		if (invalid != null && invalid.equals("true")) { //$NON-NLS-1$
			return false;
		}
		// Only the head end mark can be valid. A begin head at the same index is accepted.
		if (tag.endMark == this && tag.beginMark != null && tag.beginMark.index <= index) {
			return true;
		}
		return false;
	}
	
	
	//--------------------------------------------- OBJECT METHODS ---------------------------------------------
	
	
	@Override
	public String toString() {
		return new StringBuilder("SyntacticTagEnd : ") //$NON-NLS-1$
				.append(tag).append(" :") //$NON-NLS-1$
				.append(index)
				.toString();
	}

}
