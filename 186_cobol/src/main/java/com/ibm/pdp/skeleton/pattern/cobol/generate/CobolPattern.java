/*
 * Defines the COBOL skeleton pattern. It creates a CobolGeneratorLauncher on first request and
 * returns that same one afterwards, and accepts entry points whose name ends in .program or .copy.
 * It also hands out a new COBOL text processor extension on every request and gives the label for
 * the generate menu action.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonPattern;
import com.ibm.pdp.skeleton.pattern.cobol.api.CobolConstants;

public class CobolPattern extends SkeletonPattern implements CobolConstants{
  public static final String copyright =        
      "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Software 2014.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$

  public CobolPattern() {
    super();
  }

  //Entry point extensions to handle
  private static final String PROGRAM_EXT = ".program";  
  private static final String COPY_EXT = ".copy";

  /** {@inheritDoc} */
  @Override
  public IGeneratorLauncher getGeneratorLauncher() {
    // The launcher is kept in the inherited field, so later calls return the same instance.
    if (generatorLauncher == null) {
      generatorLauncher = new CobolGeneratorLauncher();
    }
    return generatorLauncher;
  }

  public String getName() { 
    return COBOL_PATTERN_NAME; 
  }
  

  /** {@inheritDoc} */
  @SuppressWarnings("unused")
  public boolean canGenerate(String entryPoint) {
    boolean result = false;
    // A null entry point gives false instead of throwing; the suffix test is case-sensitive, so
    // "main.program" is accepted and "MAIN.PROGRAM" is not.
    if(entryPoint!=null) {
      if (entryPoint.endsWith(PROGRAM_EXT)||entryPoint.endsWith(COPY_EXT)) {
        result = true;
      }
    }
    return result;
  }  
  
  
  @Override
  public ITextProcessorExtension getTextProcessorExtension() {
    // Each call returns a new instance, so generated info set on an earlier one does not carry
    // over.
    return new CobolTextProcessorExtension();
  }
  
  
  
  /**
   * The name of the action in 'Generate' main menu 
   */ 
  public String getGenerationMenuName() {
    // Label taken from the message constants rather than a literal.
    return CobolMessage._COBOL_CODE_GENERATE;
  }

}
