package com.ibm.pdp.engine;

/**
 * Extension to wrap the generation of a set of micro pattern.
 */
public interface IMicroPatternGenerationExtension {
  
  /**
   * start and end bracket the generation of one generated info, and all its micro patterns share
   * one context. end runs even after failure, so undo work done in start there. Check
   * context.getStatus() >= 5 to tell a failed run, and only do cleanup in that case.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2011, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * This method is called once for each {@link IGeneratedInfo} and before the
   * generation of any micro pattern inside this {@link IGeneratedInfo}.
   * The {@link IMicroPatternProcessingContext#getGeneratedInfo()} is different for each
   * {@link IGeneratedInfo} when generation by project is enabled and all {@link IMicroPattern}
   * related to the same {@link IGeneratedInfo} have the same {@link IMicroPatternProcessingContext}
   * 
   * @see IMicroPatternProcessingContext
   * @param context micro pattern processing context.
   */
  void start(IMicroPatternProcessingContext context);
  
  /**
   * This method is called once for each {@link IGeneratedInfo} and after the
   * generation of any micro pattern inside this {@link IGeneratedInfo}, whatever
   * the overall success of the generation. On failure, the status has been set such
   * that only cleanup code can be called to undo the operations from
   * {@link IMicroPatternGenerationExtension#start(IMicroPatternProcessingContext)}
   * 
   * @see IMicroPatternProcessingContext
   * @param context micro pattern processing context.
   */
  void end(IMicroPatternProcessingContext context);
}
