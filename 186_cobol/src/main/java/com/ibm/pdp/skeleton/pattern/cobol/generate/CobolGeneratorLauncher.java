/*
 * Launches COBOL generation. It accepts every design, reports the COBOL pattern name, and wraps
 * each generated design in a CobolGenResult that also carries the references field inherited from
 * the base launcher.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonGenResult;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonGeneratorLauncher;
import com.ibm.pdp.skeleton.pattern.cobol.api.CobolConstants;

public class CobolGeneratorLauncher extends SkeletonGeneratorLauncher implements CobolConstants{
  public static final String copyright =        
      "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Software 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$
 
  /** Default constructor */
  public CobolGeneratorLauncher() {
    super();
  }

  /** {@inheritDoc} */
  public boolean isGenerationPossible(Object design) {
    // No check is made on the design, so this returns true even for null or for an object that is
    // not SourceCode.
    return true;
  }  

  /** {@inheritDoc} */
  public String getName() {
    return COBOL_PATTERN_NAME;
  }
  
  /** {@inheritDoc} */
  @Override
  protected SkeletonGenResult getSkeletonGenResult(Object design,
      IGeneratedInfo generatedInfo) {
    // The design must be a SourceCode or this cast throws ClassCastException; references is the
    // inherited field, passed on as it is.
    return new CobolGenResult((SourceCode)design, generatedInfo, references);
  }

}
