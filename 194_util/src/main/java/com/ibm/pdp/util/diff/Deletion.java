package com.ibm.pdp.util.diff;

/**
 * Deletion
 */
public class Deletion extends LinkedDifference
{
  /**
   * Constructor
   * @param  nextDifference       next difference
   * @param  referenceBeginIndex  begin index in the reference
   * @param  modifiedBeginIndex   begin index in the modified
   */
  protected Deletion(LinkedDifference nextDifference, int referenceBeginIndex, int modifiedBeginIndex)
  {
    super(nextDifference, referenceBeginIndex, modifiedBeginIndex);
  }
  
  /**
   * Return false
   * @return false
   */
  protected boolean isInsertion()
  {
    return false;
  }
  
  /**
   * Return true
   * @return true
   */
  protected boolean isDeletion()
  {
    return true;
  }
  
  /**
   * Return length
   * Return 1 (reference)
   * @return length
   */
  protected int length()
  {
    // The length counts reference elements only, one for each Deletion.
    return 1;
  }
  
  /**
   * Return a String representing this difference
   * @return string representing this diff
   */
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // The reference begin comes first, then the modified begin, as in Deletion[4,7].
    builder.append("Deletion").append("[").append(this.refBeginIdx).append(",").append(this.modBeginIdx).append("]");
    return builder.toString();
  }
  
  public static final String copyright =
    "Licensed Materials - Property of Acme Ltd.\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";//$NON-NLS-1$
}
