package com.ibm.pdp.engine;

/**
 * Interface to access results of text processor.
 */
public interface ITextSegment extends ITextInterval {

  /**
   * The flags are not mutually exclusive: a removed segment is always also generated. An inserted
   * segment has no link to any generated info. Removed segments are never editable, and an
   * inserted segment cannot be split by a user insertion.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Is a generated segment. A generated segment can be inserted, modified or
   * removed.
   * 
   * @return Return generated segment state
   */
  boolean isGenerated();

  /**
   * Is a generated and modified segment. A generated segment can be reformated,
   * but cannot be edited by user.
   * 
   * @return Return generated modified segment state
   */
  boolean isReformated();
  
  /**
   * Is a user modified segment. An segment can be modified, inserted or
   * removed.
   * 
   * @return Return modified segment state
   */
  boolean isModified();

  /**
   * Is a user inserted segment. An inserted segment is not generated and not
   * linked to any generated info.
   * 
   * @return Return inserted segment state
   */
  boolean isInserted();

  /**
   * Is a user marked as removed segment. A removed segment is always a
   * generated segment.
   * 
   * @return Return user removed generated segment state
   */
  boolean isRemoved();

  /**
   * Is the segment editable<br>
   * Note one segment is NOT editable IF
   * <ol> 
   *   <li> generated text inside a segment is not all blank. If generated blank text is modified
   * then intermediate gen info tags may take concept of reformat text change</li>
   * <li> generated blank text is rewritten in the case inserted text match the beginning
   *   or the end of intersected blank portions.</li>
   * </ol>
   * <br>
   * Removed segments cannot be edited and string cannot be inserted before end index
   * and after begin index if they are not inside "\r\n". Inserted segments
   * cannot be spitted by a user insertion.
   * 
   * @return Return editable status of segment
   */
  boolean isEditable();

  /**
   * Return the generated text associated to this text segment or null
   * @return CharSequence generated text associated to this text segment or null
   */
  CharSequence generatedText();
}
