/*
 * Holds constants for the skeleton COBOL pattern and is marked deprecated. They cover its name and
 * version, the property key for the pattern, entry point extensions, generated source extensions
 * and a tag prefix.
 */
package com.ibm.pdp.skeleton.pattern.cobol.api;

@Deprecated
public interface SkeletonConstants {

 
  static final String copyright =        
        "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Software 2014.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$
 
  static final String SKELETON_PATTERN_NAME  = "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$  
  static final String PATTERN_PROP           = "pattern";
  static final String SKELETON_PATTERN_VERSION = "1.0.0";
 
  /**
   * Entry point extensions keep their dot, unlike the source extensions below, so ".program" is
   * matched as a suffix including the dot.
   */
  String PROGRAM_EXT = ".program";
  String COPY_EXT = ".copy";
  String PROGRAM_SOURCE_EXT = "cbl";
  String COPY_SOURCE_EXT = "cpy";

  String TAG_PREFIX = "TAG:";
}
