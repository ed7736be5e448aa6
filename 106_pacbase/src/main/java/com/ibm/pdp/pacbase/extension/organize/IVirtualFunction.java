package com.ibm.pdp.pacbase.extension.organize;

import java.util.Properties;

/**
 * Describes a virtual Function.
 *
 */
public interface IVirtualFunction
  extends IFunction
{

  /** Copyright notice. */
  static final String copyright =
      "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Vendor 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * @return the condition of this function.
   */
  String getCondition();
  
  /**
   * @return the properties of this function.
   */
  Properties getProperties();

}
