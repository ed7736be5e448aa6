/*
 * Holds the output choices for volume generation, read by PacVolumeSerializer: format (XML or
 * HTML), target (workspace or file system) and file locations.
 */
package com.ibm.pdp.pac.volume.pattern;

/**
 * Pac volume pattern
 */
public class PacVolumePattern {

  public static final String copyright            =
      "Licensed Materials - Property of IBM\n"
          + "5725-H03\n"
          + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Output format enumeration
   */
  public enum OutputFormat {
    _XML, _HTML
  }

  /**
   * Output target enumeration
   */
  public enum OutputTarget {
  	_LOCAL, _EXTERNAL
  }
  
  // Members
  public OutputFormat _outputFormat;
  public OutputTarget _outputTarget;
  /**
   * PacVolumeSerializer joins this folder and _fileLocalName with "/" into a workspace path.
   */
  public String       _fileLocalFolder;
  public String       _fileLocalName;
  /**
   * A file system path; for HTML output, volume.css is also copied into its parent folder.
   */
  public String       _fileExternalName;
  public String       _folderLocalName;
  public String       _folderExternalName;
}
