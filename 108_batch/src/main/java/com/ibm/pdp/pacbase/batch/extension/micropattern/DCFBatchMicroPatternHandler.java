/*
 * Provides a second date-comparison pattern that inherits the generation of
 * DCDBatchMicroPatternHandler unchanged and differs only in its identifier, its description and
 * one extra fragment. That fragment comes from DCMicroPatternUtilities.AddNextSentenceFragment. It
 * is given the current tag, the context's newline and whether the pattern is in specific code.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler of DCF micro pattern
 *
 */
public class DCFBatchMicroPatternHandler extends DCDBatchMicroPatternHandler {

  public static final String copyright ="Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
                                       "5725-H03\n" + //$NON-NLS-1$
                                       "(C) Copyright IBM Corp. 2015, 2019.   All rights reserved.\n" + //$NON-NLS-1$
                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public String getId() {
    return "DCF"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDescription() {
    return DescriptionContentAssistMP.DCFMicroPattern_DESCRIPTION;
  }

  @Override
  /**{@inheritDoc}*/
  protected void addOtherFragments(IMicroPattern microPattern,
      IGenInfoBuilder genInfoBuilder) {
    // The inherited fragments are added before the next-sentence fragment.
    super.addOtherFragments(microPattern, genInfoBuilder);
    DCMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern, genInfoBuilder, GetProperty_NEW_LINE(microPattern.getProcessingContext()), IsInSpecificCode(microPattern));
  }

  @Override
  /**{@inheritDoc}*/
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
    // Attribute and parameter conversion repeat the DCD versions, so both patterns read their
    // operands the same way.
    convertDCDFAmilyToAttributes(microPattern,parameters);
  }

  @Override
  /**{@inheritDoc}*/
  protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
    LinkedHashMap<String, String> result = convertDCDFamilyToParameters(microPattern, operandes);
    if (result == null) {
      return result;
    }
    result.putAll(super.convertToParameters(microPattern, operandes));
    return result;
  }
}
