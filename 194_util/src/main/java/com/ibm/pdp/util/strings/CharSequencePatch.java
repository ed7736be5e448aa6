package com.ibm.pdp.util.strings;

public class CharSequencePatch {

  /**
   * A char array plus a begin and end index into it; nothing here checks that the indexes lie
   * within the array.
   */
  protected char[] chars;
  protected int beginIdx;
  protected int endIdx;

  public final static String copyright = "Licensed Materials - Property of Example Software\n" //
      + "5724-T07\n" //
      + "(C) Copyright Example Software Inc. 2010.   All rights reserved.\n" //
      + "US Government Users Restricted Rights - Use, duplication or disclosure " + //
      "restricted by GSA ADP Schedule Contract with Example Software Inc.";

}
