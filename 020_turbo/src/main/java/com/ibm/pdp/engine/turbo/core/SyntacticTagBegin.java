package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IProblem;

/**
 * SyntacticTagBegin structures are live instances describing registered beginning marks of tags.
 * They are owned by the SyntacticTag they refer to. A tag holds at most one SyntacticTagBegin
 * per index.
 *
 */
public class SyntacticTagBegin extends SyntacticMark {

	/**
	 * The tag to which it refers.
	 */
	protected SyntacticTag tag;
	
	/**
	 * The next begin mark in the list of begin marks of the same tag.
	 * The begin marks of this list have distinct indices.
	 * The matching end mark is obtained by using the getPeer() method.
	 */
	protected SyntacticTagBegin next;
	
	/**
	 * Constructor which refers to the provided tag and is located with
	 * the provided index.
	 * @param syntacticTag The tag to which the created begin mark refers.
	 * @param index The index of the created begin mark.
	 */
	public SyntacticTagBegin(SyntacticTag syntacticTag, int index) {
		super(index);
		tag = syntacticTag;
	}
	
	public int index() {
		return index;
	}

	public boolean isBeginMark() {
		return true;
	}

	public boolean isEndMark() {
		return false;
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

	/**
	 * The peer is always the head end mark, and only when this mark is the valid head begin.
	 * Otherwise it is null.
	 */
	public SyntacticMark getPeer() {
		return isValid() ?
				tag.endMark :
				null;
	}
	
	public boolean isValid() {
		String invalid;

		// Unlike SyntacticTag.isValid, the "invalid" property must be exactly "true" here, with
		// case significant.
		invalid = tag.getProperty("invalid"); //$NON-NLS-1$
		if (invalid != null && invalid.equals("true")) { //$NON-NLS-1$
			return false;
		}
		// Only the head begin mark can be valid. An end head at the same index is accepted, for
		// example begin 5 and end 5.
		if (tag.beginMark == this && tag.endMark != null && tag.endMark.index >= index) {
			return true;
		}
		return false;
	}

	
	//--------------------------------------------- OBJECT METHODS ---------------------------------------------
	
	
	@Override
	public String toString() {
		return new StringBuilder("SyntacticTagBegin : ") //$NON-NLS-1$
				.append(tag).append(" :") //$NON-NLS-1$
				.append(index)
				.toString();
	}

}
