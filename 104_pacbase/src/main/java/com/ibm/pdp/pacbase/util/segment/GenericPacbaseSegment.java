package com.ibm.pdp.pacbase.util.segment;

import org.eclipse.core.runtime.ILog;

/**
 * Generic Pacbase data element segment.
 */
public abstract class GenericPacbaseSegment {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n"//
											+ "5725-H03\n" //
											+ "(C) Copyright IBM Corp. 2010, 2015. " 
											+ "  All rights reserved.\n"//
											+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
											+ "GSA ADP Schedule Contract with IBM Corp.";
	
	/** The Constant BLANKS. */
    public static final String BLANKS = "                                                                                                    ";

    /**
     * Character 0 is a leading position that getCompleteContentForSegment omits and toString
     * keeps. Field offsets therefore start at 1.
     */
    protected StringBuilder completeContentForSegment;
    
    /** The extension log. */
  public static ILog _statusLog;
  
	/**
	 * Complete with blanks.
	 * 
	 * @param content
	 *            the content
	 * @param length
	 *            the length
	 * 
	 * @return the string
	 */
	public static String CompleteWithBlanks(String content, int length) {
		// Appends whole BLANKS chunks until long enough, then cuts to length: "AB" with 5 gives
		// "AB   ". Content already at least length long is returned untruncated.
		int index = content.length();
		if (index < length) {
			StringBuilder sb = new StringBuilder(content);
			while(index < length) {
				sb.append(BLANKS);
				index = sb.length();
			}
			return sb.substring(0, length);
		}
		return content;
	}

	/**
	 * Complete with zeros.
	 * 
	 * @param content
	 *            the content
	 * @param length
	 *            the length
	 * 
	 * @return the string
	 */
	protected static String CompleteWithZeros(String content, int length) {
		// Left-pads with zeros: "42" with 5 gives "00042". Longer content is cut to its leftmost
		// characters, so "123456" with 4 gives "1234".
		int index = content.length();
		if (index < length) {
			StringBuilder sb = new StringBuilder();			
			while(index++ < length) {
				sb.append("0");
			}
			sb.append(content);
			return sb.toString();
		}
		return content.substring(0, length);
	}

	

	/**
	 * Initialize the segment with the given value.
	 * 
	 * @param elementValue
	 *            the element value
	 * @param datalength
	 *            the length of the segment content
	 */
	protected void initializeWith(String elementValue, int datalength) {
		completeContentForSegment = new StringBuilder(CompleteWithBlanks(elementValue, datalength));
	}

	/**
	 * Gets the complete content for segment.
	 * 
	 * @return the complete content for segment
	 */
	public String getCompleteContentForSegment() {
		return completeContentForSegment.substring(1);
	}


	
	/**
	 * Get the int value of a part of the complete content string between start and end.
	 * @param start
	 * @param end
	 * @param value
	 * @param defaultLength
	 * @return
	 */
	protected int getIntContentFor(int start, int end, String value, int defaultLength) {
		// value and defaultLength are ignored here. A blank or non-numeric slice throws
		// NumberFormatException.
		return Integer.parseInt(completeContentForSegment.substring(start, end));
	}
	
	/**
	 * Get the int value of a part of the complete content string between start and end.
	 * @param start
	 * @param end
	 * @return
	 */
	protected int getIntContentFor(int start, int end) {
		return Integer.parseInt(completeContentForSegment.substring(start, end));
	}

	/**
	 * Replace a part of the complete content string between start and end by value with a certain length of characters.
	 * If length is less than the end-begin then blanks are added to the end of the value.
	 * @param start
	 * @param end
	 * @param value
	 * @param length of the value
	 */
	public int setCharContentFor(int start, int end, String value, int length) {
		// The range [start, end) is replaced by exactly length characters. If length differs from
		// end - start, all later content shifts.
		if (value.length() > length) {
			completeContentForSegment.replace(start, end, value.substring(0, length));
		} else {
			completeContentForSegment.replace(start, end, CompleteWithBlanks(value, length));
		}
		
		// Returns 1 when the value was truncated and 0 otherwise, so callers can count overflows.
		return (value.length() > length)? 1:0;
	}

	
	/**
	 * Replace a part of the complete content string between start and end by value with a certain length of characters.
	 * If length is less than the end-begin then zeros are added before the value.
	 * @param start
	 * @param end
	 * @param value
	 * @param length of the value
	 */
	public int setIntContentFor(int start, int end, String value, int length) {
		// Same shifting rule as setCharContentFor when length differs from end - start.
		completeContentForSegment.replace(start, end, CompleteWithZeros(value, length));
		// Returns 1 when CompleteWithZeros dropped characters, 0 otherwise.
		return (value.length() > length)? 1:0;
	}
	/**
	 * Replace a part of the complete content string between start and end by value with a certain length of characters.
	 * If length is less than the end-begin then zeros are added before the value.
	 * @param start
	 * @param end
	 * @param num
	 * @param length of the value
	 */
	public int setIntContentFor(int start, int end, int num, int length) {
	  return setIntContentFor(start, end, String.valueOf(num), length);
	}

	/**
	 * to String method : return the complete content of segment.
	 *  
	 * @return the string
	 */
	@Override
	public String toString() {
		return completeContentForSegment.toString();
	}
}
