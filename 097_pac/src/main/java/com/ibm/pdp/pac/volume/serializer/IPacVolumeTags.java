/*
 * Declares the element names used in volume XML: the root volume, links, plain lines, and one name
 * for each kind of volume line.
 */
package com.ibm.pdp.pac.volume.serializer;

/**
 * Pac Volume XML tags
 */
public interface IPacVolumeTags {

  public static final String copyright =
      "Licensed Materials - Property of IBM\n"
          + "5725-H03\n"
          + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  // XML tags
  String _TAG_VOLUME         = "volume";
  String _TAG_LINK           = "link";
  String _TAG_LINE           = "line";
  /**
   * These three names match the three line types PacVolumeSerializer handles: title, call and
   * request lines.
   */
  String _TITLE_LINE         = "titleLine";
  String _CALL_LINE          = "callLine";
  String _REQUEST_LINE       = "requestLine";
}
