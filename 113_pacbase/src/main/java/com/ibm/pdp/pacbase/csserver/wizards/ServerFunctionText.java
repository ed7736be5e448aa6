/*
 * Function text for the server pattern, which reuses the dialog function text and changes only how
 * the attach line is written.
 */
package com.ibm.pdp.pacbase.csserver.wizards;

import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogFunctionText;
import com.ibm.pdp.pacbase.extension.organize.Location;

public class ServerFunctionText extends DialogFunctionText {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
                                         "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure " +
                                         "restricted by GSA ADP Schedule Contract with IBM Corp.";

  public ServerFunctionText() {
    super();
  }

  public ServerFunctionText(String functionName, String title, float level, String condition,
      String tagName, String attachType) {
    super(functionName, title, level, condition, tagName, attachType);
  }

  @Override
  protected void buildAttachLine(String ref, String attachType) {
    // Let the parent build its default line first, then replace it below for the one attach type
    // handled here.
    super.buildAttachLine(ref, attachType);
    // attachType must not be null here or equals throws; for the insert location, a function F10
    // with ref F05 gives "      *<label> F10=F05".
    if (attachType.equals(Location.ATTACH.getInsertMspName())) {
      _attachLine = new StringBuilder().append("      *")
          .append(getAttachLabel(attachType)).append(" ").append(_functionName).append("=")
          .append(ref).toString();
    }
  }

  @Override
  public void initialize(String functionName, String title, float level,
      String condition, String ref, String attachType) {
    super.initialize(functionName, title, level, condition, ref, attachType);
  }

  /**
   * Pattern identifier reported for texts built by this class.
   */
  public String getPattern() {
    return "com.ibm.pdp.pacbase.csserver";
  }
}
