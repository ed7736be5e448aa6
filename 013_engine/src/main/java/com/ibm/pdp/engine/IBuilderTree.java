package com.ibm.pdp.engine;

/**
 * Interface for generated tree.
 */
public interface IBuilderTree {

  /**
   * The field is implicitly public static final, so every implementor inherits it and readers get
   * the inlined literal.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2012.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Get generated code of generated tree.
   * 
   * @return CharSequence The generated code
   */
  CharSequence getText();

}
