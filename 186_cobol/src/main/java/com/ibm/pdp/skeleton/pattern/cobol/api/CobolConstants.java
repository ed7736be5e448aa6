/*
 * Holds the shared constants of the COBOL pattern: the pattern name, which the generation classes
 * return as their own name, and the extensions given to generated program and copy sources.
 */
package com.ibm.pdp.skeleton.pattern.cobol.api;

public interface CobolConstants extends com.ibm.pdp.skeleton.framework.api.SkeletonConstants {
 
  static final String copyright =        
        "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Software 2014.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$
 
  static final String COBOL_PATTERN_NAME  = "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$  
  
  /**
   * Extensions carry no leading dot; CobolGenResult picks "cpy" for a Copy and "cbl" for any other
   * source code.
   */
  public static final String PROGRAM_SOURCE_EXT = "cbl";
  public static final String COPY_SOURCE_EXT = "cpy";
}
