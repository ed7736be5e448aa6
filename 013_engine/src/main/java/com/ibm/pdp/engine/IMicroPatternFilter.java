package com.ibm.pdp.engine;

import java.util.List;

/**
 * Micro pattern filtering extension. This extension type is used to remove
 * specific micro patterns from the analysis results.
 */
public interface IMicroPatternFilter {

  /**
   * Filters run as a chain: each receives the list returned by the previous one. A filter may
   * return the same instance it was handed, so no caller can rely on holding an untouched copy. A
   * null name is allowed.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Get the extension name, this name appear in preferences and can be disabled
   * on user request.
   * 
   * @return Extension name or null.
   */
  String getName();

  /**
   * Filtering method.
   * 
   * @param currentMicroPatterns Micro patterns filtered at previous filtering
   *          step.
   * @param context Micro pattern context.
   * @return Micro patterns after filtering. Extension can return the list
   *         parameter or a brand new list.
   */
  List<IMicroPattern> filters(List<IMicroPattern> currentMicroPatterns,
      IMicroPatternProcessingContext context);
}
