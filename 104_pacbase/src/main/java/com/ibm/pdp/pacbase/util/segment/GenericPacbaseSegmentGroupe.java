package com.ibm.pdp.pacbase.util.segment;

/**
 * Generic Pacbase Segment Group.
 */
public abstract class GenericPacbaseSegmentGroupe extends GenericPacbaseSegment {
	
	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n"//
											+ "5725-H03\n" //
											+ "(C) Copyright IBM Corp. 2010, 2014. " 
											+ "  All rights reserved.\n"//
											+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
											+ "GSA ADP Schedule Contract with IBM Corp.";
	
	/** The beginning index (with 1 as starting index) of the group in the complete internal content of its mother. */
	protected int beginningIndexInGroup = 0;
	
	/** The length of the group. */
	protected int lengthGroup = 0;
	
	/**
	 * A group keeps no content of its own and sends every read and write through this mother. It
	 * must be set before use, or a NullPointerException follows.
	 */
	private GenericPacbaseSegment motherGroup;
	
	/**
	 * set the beginning index (with 1 as starting index) of the group in the complete internal content of its mother.
	 * @param beginningIndex the beginningIndexInGroup to set
	 */
	protected void setBeginningIndexInGroup(int beginningIndex) {
		// Group position 1 maps to mother index beginningIndexInGroup. With begin 3, start 1 and
		// end 5, the mother range [3, 7) is written.
		this.beginningIndexInGroup = beginningIndex;
	}

	/**
	 * get the beginning index (with 1 as starting index) of the group in the complete internal content of its mother.
	 * @return the beginningIndexInGroup
	 */
	protected int getBeginningIndexInGroup() {
		return beginningIndexInGroup;
	}

	/**
	 * Return the a part of the complete content of segment of the mother (between beginningIndexInGroup and beginningIndexInGroup + lengthGroup).
	 *  
	 * @return the completeContentForSegment
	 */
	@Override
	public String getCompleteContentForSegment() {
		//we suppose the mother has a complete content
		String tmp = getMotherGroup().getCompleteContentForSegment();
		
		// One past the group's last position, counted 1-based in the mother's content. With begin
		// 3 and length 4 this gives 6, i.e. slice [2, 6).
		int lengthWithMother = getBeginningIndexInGroup() + lengthGroup-1;
		// When the group would end one character past the mother's content, the remainder is
		// returned shorter than lengthGroup instead of throwing.
		if (tmp.length()+1 == lengthWithMother) {
			return tmp.substring(getBeginningIndexInGroup()-1);
		}
		//we substract 1 to begin index
		return tmp.substring(getBeginningIndexInGroup()-1, lengthWithMother);
	}
	
	/**
	 * Replace a part of the complete content string between start and end by value with a certain length of characters.
	 * Blanks are completed until the total length is reached.
	 * @param start
	 * @param end
	 * @param value
	 * @param length of the value
	 */
	@Override
	public int setCharContentFor(int start, int end, String value, int length) {
		//we have to increment start and end by the beginning index of the group in its mother. 
		return getMotherGroup().setCharContentFor(getBeginningIndexInGroup()+start-1, getBeginningIndexInGroup()+end-1, value, length);
	}
	
	/**
	 * get the int value of a part of the complete content string between start and end.
	 * @param start
	 * @param end
	 * @return
	 */
	@Override
	protected int getIntContentFor(int start, int end) {
		//we have to increment start and end by the beginning index of the group in its mother. 
		//here, we have to decrease 1 to the end index
		return getMotherGroup().getIntContentFor(
												getBeginningIndexInGroup()+start-1, 
												(end==lengthGroup)?getBeginningIndexInGroup()+end:getBeginningIndexInGroup()+end-1);
	}

	/**
	 * get the int value of the given value, or 0 if it is blank.
	 * @param start
	 * @param end
	 * @param value
	 * @param defaultLength
	 * @return
	 */
	@Override
	protected int getIntContentFor(int start, int end, String value, int defaultLength) {
		// Positions are ignored and the given value is parsed. A blank value gives 0, and
		// non-numeric text throws NumberFormatException.
		return value.trim().length() == 0? 0: Integer.parseInt(value.trim());
	}

	
	/**
	 * Replace a part of the complete content string between start and end by value with a certain length of characters.
	 * If length is less than the end-begin then zeros are added before the value.
	 * @param start
	 * @param end
	 * @param value
	 * @param length of the value
	 */
	@Override
	public int setIntContentFor(int start, int end, String value, int length) {
		//we have to increment start and end by the beginning index of the group in its mother. 
		return getMotherGroup().setIntContentFor(getBeginningIndexInGroup()+start-1, getBeginningIndexInGroup()+end-1, value, length);
	}
	/**
	 * Replace a part of the complete content string between start and end by value with a certain length of characters.
	 * If length is less than the end-begin then zeros are added before the value.
	 * @param start
	 * @param end
	 * @param num
	 * @param length of the value
	 */
	@Override
	public int setIntContentFor(int start, int end, int num, int length) {
	  // Goes to the String overload, which forwards to the mother with shifted offsets.
	  return setIntContentFor(start, end, String.valueOf(num), length);
	}
	/**
	 * @return the motherGroup
	 */
	protected GenericPacbaseSegment getMotherGroup() {
		return motherGroup;
	}

	/**
	 * @param motherGroup the motherGroup to set
	 */
	protected void setMotherGroup(GenericPacbaseSegment motherGroup) {
		this.motherGroup = motherGroup;
	}

	/**
	 * @return the lengthGroup
	 */
	public int getLengthGroup() {
		return lengthGroup;
	}

	/**
	 * @param lengthGroup the lengthGroup to set
	 */
	public void setLengthGroup(int lengthGroup) {
		// Defaults to 0. It sets the slice end and decides which end-index rule getIntContentFor
		// uses for the mother.
		this.lengthGroup = lengthGroup;
	}

	/**
	 * to String method : return the complete content of segment.
	 *  
	 * @return the string
	 */
	@Override
	public String toString() {
		// Unlike the base class, shows only the group's slice, with no leading character.
		return getCompleteContentForSegment();
	}
	

}
