package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;

import java.util.Iterator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Auxiliary methods for tags and details management
 * 
 */
public class TagsAndDetails implements ProcedureLineConstants {
  
  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme\n" +
    "5724-T07\n" +
    "(C) Copyright Acme Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Acme Corp.";

	
	/**
	 * Test if a substring of a String contains a 3 digits number (between 000 and 999) 
	 * @param text : the string to analyze
	 * @param pos : the position in the String
	 * @param atEnd : true if the number must end the string
	 * @return True if the substring contains a 3 digits number
	 */
	private static boolean is3Digits (String text, int pos, boolean atEnd) {
		if (text == null) return false;
		// With atEnd the three digits must be exactly the last characters. Otherwise more text may
		// follow them.
		if (   atEnd  && text.length() != pos + 3) return false;
		if (! atEnd   && text.length() <  pos + 3) return false;
		// Only ASCII '0' to '9' are accepted, not other Unicode digits.
		if (text.charAt(pos  ) < '0' || '9' < text.charAt(pos  )) return false;
		if (text.charAt(pos+1) < '0' || '9' < text.charAt(pos+1)) return false;
		if (text.charAt(pos+2) < '0' || '9' < text.charAt(pos+2)) return false;
		return true;
	}
	
	/**
	 * Test if the end of a String, from a position, is two 3 digits numbers separated by a hyphen (nnn-nnn) 
	 * @param tag : the string to analyze
	 * @param pos : the position in the String
	 * @return True if the substring is two 3 digits numbers separated by a hyphen 
	 */
	private static boolean is3Tiret3Digits (String tag, int pos) {
		// The length check makes the hyphen pair end the string, e.g. pos 5 needs 12 characters
		// such as "xxxxx123-456".
		if (tag == null || tag.length() != pos+7) return false;
		if (! is3Digits (tag, pos, false) || ! is3Digits (tag, pos+4, true) ||
			  tag.charAt(pos+3) != '-') return false;
		return true;
	}
	
	/**
	 * Test if a specific tag contains details in the JED generated document 
	 * @param textProc : the given generated document
	 * @param tag : the tag to analyze
	 * @return True if the tag contains details
	 */
	public static boolean hasTagDetails (ITextProcessor textProc, String tag) {
		if (tag == null || tag.length() == 0) return false;
	  IGeneratedTag rootTag = textProc.getGeneratedInfo().getRootTag();
		Iterator<IGeneratedTag> iters = rootTag.sons();
		IGeneratedTag genTag;
		while (iters.hasNext()) {
			genTag = iters.next();
			// Only direct sons of the root named PROCEDURE are searched. Details elsewhere in the
			// document are ignored.
			if (genTag.getName().equals ("PROCEDURE")) {
				if (hasTagDetails (genTag.sons(), tag)) return true;
			}
		}
		return false;
	}
	
	/**
	 * Test if a specific tag contains details in a part of the JED generated document 
	 * @param iters : the iterator that contains the sub-tree of the JED generated document
	 * @param tag : the tag to analyze
	 * @return True if the tag contains details
	 */
	private static boolean hasTagDetails (Iterator<IGeneratedTag> iters, String tag) {
		if (iters == null) return false;
		IGeneratedTag genTag;
		while (iters.hasNext()) {
			genTag = iters.next();
			if (genTag.getName() != null && tag.equals (genTag.getName())) {
				int tagLen = genTag.getName().length();
				Iterator<IGeneratedTag> details = genTag.sons();
				// A matching tag with no sons ends the whole search with false, and later siblings
				// are not examined.
				if (details == null || ! details.hasNext()) return false;
				while (details.hasNext()) {
					IGeneratedTag son = details.next();
					String name = son.getName();
					if (name != null && name.length() >= tagLen) {
						// A son counts as a detail only if it is the tag name followed by exactly
						// three digits, e.g. tag "F05" with son "F05100".
						if (name.substring(0, tagLen).equals (genTag.getName())) {
							boolean valid = is3Digits (name, tagLen, true);
							if (valid) return true;
						}
					}
				}
				// Calls sons() again for a fresh iterator, because the loop above has used up the
				// one in details. Recursion only enters tags whose name equals tag, so a match
				// nested under a differently named tag is not reached.
				if (hasTagDetails (genTag.sons(), tag)) return true;
			}
		}
		return false;
	}
	// end of hasTagDetails
	
	/**
	 * Test if a specific tag is the Tag of any detailed tag 
	 * @param tag : the tag to analyze
	 * @return True if the tag is a detail tag
	 */
	public static boolean isTagDetail (String tag) {
		if (tag == null || tag.length() == 0) return false;
		if (tag.charAt(0) != 'F') return false;
		// Accepts three shapes starting with 'F': 6 characters ending in 3 digits, 8 characters
		// ending in 3 digits, or 12 characters ending in "nnn-nnn" from position 5. Only 'F' and
		// the digit positions are checked.
		if (! is3Digits (tag, 3, true) &&
				! is3Digits (tag, 5, true) &&
				! is3Tiret3Digits (tag, 5)) return false;
		return true;
	}
	// end of isTagDetail
	
  /**
   * Test if a specific tag is the begin tag of a detailed tag of a document 
   * @param txtProc: the treatment to manage the document
   * @param tag : the detailed tag to analyze
   * @return True if the tag is the begin tag of a detailed tag
   */
  public static boolean isTagBeginOfDetail (ITextProcessor txtProc, String tag) {
  	IGeneratedTag rootTag = txtProc.getGeneratedInfo().getRootTag();
  	IGeneratedTag genTag;
  	Iterator<IGeneratedTag> iters = rootTag.sons();
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		if (genTag.getName().equals ("PROCEDURE")) {
  			if (isTagBeginOfDetail (genTag.sons(), tag)) return true;
  		}
  	}
  	return false;
  }

  /**
   * Test if a specific tag is the begin tag of a detailed tag in a part of a document 
   * @param iters : the iterator that contains the part of the document
   * @param tag : the detailed tag to analyze
   * @return True if the tag is the begin tag of a detailed tag
   */
	private static boolean isTagBeginOfDetail (Iterator<IGeneratedTag> iters, String tag) {
		if (iters == null) return false;
		IGeneratedTag genTag;
		int len = tag.length();
		while (iters.hasNext()) {
			genTag = iters.next();
			String name = genTag.getName();
			// The branches are tried in this order, so a name that is exactly tag plus three
			// characters takes the first branch. That branch returns its digit test at once,
			// ending the search even when the test fails.
			if (name != null && name.length() == len+3) {
				if (name.substring(0, len).equals (tag)) return is3Digits (name, len, true);
			} else if (name != null && name.length() == 8 && len == 3) {
				// For a 3-character tag, an 8-character name matches on its first 3 and last 3
				// characters. Characters 3 and 4 are not checked.
				if (tag.equals (name.substring(0, 3)) && is3Digits (name, 5, true)) return true;		
			} else if (name != null && name.length() == 12) {
				// A 12-character name must carry "nnn-nnn" from position 5.
				if (name.substring(0, len).equals (tag)) return is3Tiret3Digits (name, 5);
			}  
			if (isTagBeginOfDetail (genTag.sons(), tag)) return true;
		}
		return false;
	} 

  /**
   * Test if a tag of a document is within an MSP,
   * i.e. its parent tag has a non-empty "msp" property.
   * 
   * @param textProc : the treatment to manage the document
   * @param tag : the tag to analyze
   * @return True if the tag is within an MSP
   */
  public static boolean isTagWithinMSP (ITextProcessor textProc, String tag) {
  	IGeneratedTag rootTag = textProc.getGeneratedInfo().getRootTag();
  	IGeneratedTag genTag;
  	Iterator<IGeneratedTag> iters = rootTag.sons();
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		if (genTag.getName().equals ("PROCEDURE")) {
  			if (isTagWithinMSP (genTag.sons(), tag)) return true;
  		}
  	}
  	return false;
  }

  /**
   * Test if a tag of a document is within an MSP,
   * i.e. its parent tag has a non-empty "msp" property.
   * 
   * @param iters : the iterator within a part of the document
   * @param tag : the tag to analyze
   * @return True if the tag is within an MSP
   */
  private static boolean isTagWithinMSP (Iterator<IGeneratedTag> iters, String tag) {
  	if (iters == null) return false;
  	IGeneratedTag genTag;
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		if (genTag.getName().equals (tag)) {
     		// The "msp" property is read on the parent of the matching tag, not on the tag itself.
     		// A null or empty value means not within an MSP.
     		if (genTag.getParent().getProperty("msp") != null &&
     				genTag.getParent().getProperty("msp").length() > 0)
       			return true;
     	}
     	if (isTagWithinMSP (genTag.sons(), tag)) return true;
     }
     return false;
  }
	// end of isTagWithinMSP
        
  /** 
   * Get the tag from his generated indexes 
   * @param txtProc : the treatment to manage the document
   * @param begIndex : the begin index
   * @param endIndex : the end index
   * @return The tag from the begIndex and endIndex
   */
  public static String getTagFromTagIndexes (ITextProcessor txtProc, int begIndex, int endIndex) {
  	IGeneratedTag rootTag = txtProc.getGeneratedInfo().getRootTag();
  	IGeneratedTag genTag;
  	Iterator<IGeneratedTag> iters = rootTag.sons();
  	String ret;
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		if (genTag.getName().equals ("PROCEDURE")) {
  			ret = getTagFromTagIndexes (genTag.sons(), begIndex, endIndex);
  			if (ret.length() > 0) return ret;
  		}
  	}
  	return "";
  }
   
  /** 
   * Get the tag from his generated indexes
   * @param iters : the iterator that contains a part of the document
   * @param begIndex : the begin index of the tag
   * @param endIndex : the end index of the tag
   * @return  the tag from the begIndex and the endIndex
   */
 private static String getTagFromTagIndexes (Iterator<IGeneratedTag> iters, int begIndex, int endIndex) {
  	if (iters == null) return "";
  	IGeneratedTag genTag;
   	String ret;
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		// Both indexes must match exactly. The search is depth-first, parent before sons, and the
  		// first match wins.
  		if (genTag.getBeginIndex() == begIndex && genTag.getEndIndex() == endIndex) {
  			return genTag.getName();
  		}
  		ret = getTagFromTagIndexes (genTag.sons(), begIndex, endIndex);
			// An empty string means not found, so a matching tag with an empty name is skipped and
			// the search continues.
			if (ret.length() > 0) return ret;
  	}
  	return "";
  }
   
  /** 
   * Get the next detail after a given detail
   * @param textProc : the treatment to manage the document
   * @param tag : the detail to find
   * @return the next detail after the given tag
   */
  public static String getDetailAfter (ITextProcessor textProc, String tag) {
  	// Only the three detail lengths accepted by isTagDetail can have a successor. Any other length
  	// returns "".
  	if (tag == null || (tag.length() != 6 && tag.length() != 8 && tag.length() != 12))
  	return "";
  	IGeneratedTag rootTag = textProc.getGeneratedInfo().getRootTag();
  	IGeneratedTag genTag;
  	String ret;
  	Iterator<IGeneratedTag> iters = rootTag.sons();
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		if (genTag.getName().equals ("PROCEDURE")) {
  			ret = getDetailAfter (genTag.sons(), tag);
  			if (ret.length() > 0) return ret;
  		}
  	}
  	return "";
  }
 
  /** 
   * Get the next detail after a given detail
   * @param iters : the iterator that contains a part of the document
   * @param tag : the detail to find
   * @return the next detail after the given detail
   */
  private static String getDetailAfter (Iterator<IGeneratedTag> iters, String tag) {
  	if (iters == null) return "";
  	IGeneratedTag genTag;
  	String ret;
  	while (iters.hasNext()) {
  		genTag = iters.next();
  		String name = genTag.getName();
      if (name != null && tag.length() == 6 && name.length() == 6) {
    		if (tag.substring(0, 3).equals (name.substring(0, 3))) {
    			// Plain string order works because both sides are fixed-width three-digit fields,
    			// e.g. "100" < "200". The result is the first higher detail met in tree order, not
    			// necessarily the smallest higher one.
    			if (tag.substring(3, 6).compareTo (name.substring(3, 6)) < 0)
      			return name;
    		}
      } else if (name != null && tag.length() == 8 && name.length() == 8 ) {
    		if (tag.substring(0, 5).equals (name.substring(0, 5))) {
    			if (tag.substring(5, 8).compareTo (name.substring(5, 8)) < 0)
    				return name;
    		}
      } else if (name != null && tag.length() == 8 && name.length() == 12 ) {
    		// A 12-character name that extends the 8-character tag, e.g. "xxxxx100-001" after
    		// "xxxxx100", counts as following it whatever its suffix.
    		if (tag.substring(0, 8).equals (name.substring(0, 8))) {
    			return name;
    		}
      } else if (name != null && tag.length() == 12 && name.length() == 12) {
    		if (tag.substring(0, 5).equals (name.substring(0, 5))) {
    			// Compares the whole "nnn-nnn" text. Fixed widths keep the order numeric, e.g.
    			// "100-002" < "100-010".
    			if (tag.substring(5, 12).compareTo (name.substring(5, 12)) < 0)
      			return name;
    		}
      } else if (name != null && tag.length() == 12 && name.length() == 8) {
	    	if (tag.substring(0, 5).equals (name.substring(0, 5))) {
				// Only the first number of a 12-character tag is compared, so an 8-character
				// detail sorts after it only when its number is higher.
				if (tag.substring(5, 8).compareTo (name.substring(5, 8)) < 0)
					return name;
			}
      }
      ret = getDetailAfter (genTag.sons(), tag);
      if (ret.length() > 0) return ret;
  	}
  	return "";
  }

	/** 
   * Get the tag from the node indexes the treatment finds
   * When we find the first node at the given indexes.
   * 
   *  @param txtProc : the treatment
   *  @param startOffset : the start offset of the node
   *  @param endOffset : the end offset of the node
   */
 	public static String getTagFromNodeIndexes (ITextProcessor txtProc, int startOffset, int endOffset) {
  	IEditTree editTree = txtProc.getEditTree();
  	Iterator<ITextNode> nodes = editTree.rootNodes();
  	// Only the first root node of the edit tree is examined.
  	ITextNode node = nodes.next();
  	nodes = node.sons();
  	String ret;
  	while (nodes.hasNext()) {
  		node = nodes.next();
  		if (node.getLabel().toString().equals ("PROCEDURE")) {
  			ret = getTagFromNodeIndexes (node.sons(), startOffset, endOffset);
  			if (ret.length() > 0) return ret;
  		}
  	}
  	return "";
  }

  private static String getTagFromNodeIndexes (Iterator<ITextNode> nodes, int startOffset, int endOffset) {
  	if (nodes == null) return "";
  	ITextNode node;
  	String ret;
  	while (nodes.hasNext()) {
  		node = nodes.next();
  		// Only leaf nodes are matched. The bounds are inclusive, so the first leaf in depth-first
  		// order whose range covers the whole given range wins.
  		if (! node.sons().hasNext()) 
  			if (node.beginIndex() <= startOffset && endOffset <= node.endIndex() ) {
  				return node.enclosingTagName();
  			}
  		ret = getTagFromNodeIndexes (node.sons(), startOffset,  endOffset);
  		if (ret.length() > 0) return ret;
  		}
  	return "";
  }

  /**
   * Determine if there are at least 2 lines between the startOffet and the endOffset,
   * in the same tag. This can be used for complex tags not starting on the begining of the doc
   *  
   *  @param txtProc : the treatment
   *  @param startOffset : the start offset of the node
   *  @param endOffset : the end offset of the node
   */
 	public static boolean moreThanOneLineInTagFromNodeIndexes (ITextProcessor txtProc, int startOffset, int endOffset) {
  	IEditTree editTree = txtProc.getEditTree();
  	Iterator<ITextNode> nodes = editTree.rootNodes();
  	ITextNode node = nodes.next();
  	nodes = node.sons();
  	boolean ret;
  	while (nodes.hasNext()) {
  		node = nodes.next();
  		if (node.getLabel().toString().equals ("PROCEDURE")) {
  			ret = moreThanOneLineInTagFromNodeIndexes (node.sons(), startOffset, endOffset);
  			if (ret) return ret;
  		}
  	}
  	return false;
  }

  private static boolean moreThanOneLineInTagFromNodeIndexes (Iterator<ITextNode> nodes, int startOffset, int endOffset) {
  	if (nodes == null) return false;
  	ITextNode node;
  	boolean ret = false;
  	while (nodes.hasNext()) {
  		node = nodes.next();
  		// ret is overwritten by each subtree result. This is harmless because a true result
  		// returns immediately below.
  		if (node.sons().hasNext()) ret = moreThanOneLineInTagFromNodeIndexes (node.sons(), startOffset,  endOffset);
  		else {
  			if (node.beginIndex() <= startOffset && endOffset <= node.endIndex()) {
  				// True when a leaf covers the range but is larger than it, so the range is only
  				// part of that leaf's text.
  				if (node.beginIndex() != startOffset || endOffset != node.endIndex())
  					return true;
  			}
  		}
  		if (ret) return true;
  	}
  	return ret;
  }

  /**
   * Determine if the line between the startOffset and the endOffset is the last line
   * of a leaf node that begins before the startOffset.
   *  
   *  @param txtProc : the treatment
   *  @param startOffset : the start offset of the node
   *  @param endOffset : the end offset of the node
   */
 	public static boolean isLastLineInTagFromNodeIndexes (ITextProcessor txtProc, int startOffset, int endOffset) {
  	IEditTree editTree = txtProc.getEditTree();
  	Iterator<ITextNode> nodes = editTree.rootNodes();
  	ITextNode node = nodes.next();
  	nodes = node.sons();
  	boolean ret;
  	while (nodes.hasNext()) {
  		node = nodes.next();
  		if (node.getLabel().toString().equals ("PROCEDURE")) {
  			ret = isLastLineInTagFromNodeIndexes (node.sons(), startOffset, endOffset);
  			if (ret) return ret;
  		}
  	}
  	return false;
  }

  private static boolean isLastLineInTagFromNodeIndexes (Iterator<ITextNode> nodes, int startOffset, int endOffset) {
  	if (nodes == null) return false;
  	ITextNode node;
  	boolean ret = false;
  	while (nodes.hasNext()) {
  		node = nodes.next();
  		if (node.sons().hasNext()) ret = isLastLineInTagFromNodeIndexes (node.sons(), startOffset,  endOffset);
  		else {
  			// The leaf must start strictly before startOffset and end exactly at endOffset.
  			if (node.beginIndex() < startOffset && endOffset == node.endIndex()) return true;
  		}
  		if (ret) return true;
  	}
  	return ret;
  }

  /**
   * Determine if one of the lines contained between the two line numbers belongs to a detail tag
   *  
   *  @param txtProc : the treatment
   *  @param doc : the document
   *  @param firstLine : the start line number
   *  @param lastLine : the end line number
   */
  public static boolean containsDetails (ITextProcessor txtProc, IDocument doc, int firstLine, int lastLine) {
	  int startOffset = -1;
	  int endOffset = -1;
	  // Both firstLine and lastLine are included.
	  for (int l = firstLine; l <= lastLine; l++) {
			try {
			  startOffset = doc.getLineOffset(l);
			  // Each line's range covers the line's full length, so it includes the line
			  // delimiter when there is one.
			  endOffset = startOffset + doc.getLineLength(l);
			}
			catch (BadLocationException e) {
				// A line that cannot be located ends the scan with false. Earlier lines in the
				// range had already tested as non-detail.
				return false;
			}
			String tagEnd = getTagFromNodeIndexes (txtProc, startOffset, endOffset);
			boolean isDetailed = isTagDetail (tagEnd);
			if (isDetailed) {
				return true;
			}
	  }
    return false;
  }
}
