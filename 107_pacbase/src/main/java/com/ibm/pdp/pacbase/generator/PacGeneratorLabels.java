/*
 * Exposes the generator's user-facing strings as public constants, each copied from the field of
 * the same name in the Messages class of this package. The copies are made once, when this class
 * is initialized, so code using these constants sees the values Messages held at that moment. The
 * names follow the steps and outcomes of a generation run: analysis, code generation,
 * consolidation, failures, cancellation and the report.
 */
package com.ibm.pdp.pacbase.generator;

/**
 * PacBase generation labels class
 * 
 */
public class PacGeneratorLabels {

    /**
     * Not a compile-time constant, so it is read from Messages when the class loads rather than
     * inlined into callers.
     */
    public static final String GENERATION_PROCESS =
        Messages.PacGeneratorLabels_GENERATION_PROCESS;
    
    public static final String ONE_FILE_HAS_BEEN_GENERATED =
        Messages.PacGeneratorLabels_ONE_FILE_HAS_BEEN_GENERATED;

    public static final String GENERATION_FAILED_FOR =
        Messages.PacGeneratorLabels_GENERATION_FAILED_FOR;
    
    public static final String SEE_ERROR_LOG_FOR_DETAILS =
        Messages.PacGeneratorLabels_SEE_ERROR_LOG_FOR_DETAILS;
    
    public static final String PAC_GENERATION_REPORT_BELOW =
        Messages.PacGeneratorLabels_PAC_GENERATION_REPORT_BELOW;
    
    public static final String PAC_REPORT_WAS_NOT_CREATED =
        Messages.PacGeneratorLabels_PAC_REPORT_WAS_NOT_CREATED;
    
    public static final String DEFAULT_MESS =
        Messages.PacGeneratorLabels_DEFAULT_MESS;
    
    public static final String MODEL_ANALYSIS =
        Messages.PacGeneratorLabels_MODEL_ANALYSIS;

    public static final String CODE_GENERATION =
        Messages.PacGeneratorLabels_CODE_GENERATION;

    public static final String CONSOLIDATION =
        Messages.PacGeneratorLabels_CONSOLIDATION;
    
    public static final String ERROR_WINDOW_TITLE =
        Messages.PacGeneratorLabels_ERROR_WINDOW_TITLE;
    
    public static final String OPER_CANCELED_AT_BEGINNING =
        Messages.PacGeneratorLabels_OPER_CANCELED_AT_BEGINNING;
    
    public static final String OPER_CANCELED_BEFORE_RECONCILIATION =
        Messages.PacGeneratorLabels_OPER_CANCELED_BEFORE_RECONCILIATION;

    /**
     * Plain text that is not localized; the NON-NLS markers keep externalization tools from
     * flagging each piece.
     */
    public static final String copyright = 
      "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010.   " + //$NON-NLS-1$
      "All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - " + //$NON-NLS-1$
      "Use, duplication or " + //$NON-NLS-1$
      "disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
      "Contract with IBM Corp."; //$NON-NLS-1$

}
