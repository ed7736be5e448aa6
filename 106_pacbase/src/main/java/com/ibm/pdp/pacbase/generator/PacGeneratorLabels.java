/*
 * Exposes the generator's message strings as public constants, each read from the matching field
 * of Messages, so callers can reach them through one class. The class has no logic and no instance
 * state, and all of its fields are set once, when the class is initialized.
 */
package com.ibm.pdp.pacbase.generator;

public class PacGeneratorLabels
{
  
  /**
   * The initializer reads a Messages field, not a literal, so this is not a compile-time constant.
   * Callers read it at run time and see the value Messages held when this class was first
   * initialized, and later changes to Messages are not reflected here.
   */
  public static final String  GENERATION_PROCESS = Messages.PacGeneratorLabels_GENERATION_PROCESS; 

  public static final String ONE_FILE_HAS_BEEN_GENERATED = Messages.PacGeneratorLabels_ONE_FILE_HAS_BEEN_GENERATED;
    
  public static final String GENERATION_FAILED_FOR = Messages.PacGeneratorLabels_GENERATION_FAILED_FOR;
  
  public static final String SEE_ERROR_LOG_FOR_DETAILS = Messages.PacGeneratorLabels_SEE_ERROR_LOG_FOR_DETAILS;
  
  public static final String PAC_GENERATION_REPORT_BELOW = Messages.PacGeneratorLabels_PAC_GENERATION_REPORT_BELOW;
  
  public static final String PAC_REPORT_WAS_NOT_CREATED = Messages.PacGeneratorLabels_PAC_REPORT_WAS_NOT_CREATED;
  
  public static final String DEFAULT_MESS = Messages.PacGeneratorLabels_DEFAULT_MESS;
  
  public static final String DOUBLE = Messages.PacGeneratorLabels_DOUBLE;
  
  public static final String OVERRIDE = Messages.PacGeneratorLabels_OVERRIDE;
  
  public static final String AND = Messages.PacGeneratorLabels_AND;
  
  public static final String LABEL = Messages.PacGeneratorLabels_LABEL;
    
  public static final String ON_LINE = Messages.PacGeneratorLabels_ON_LINE;
  
  public static final String VERIFY_POSITION = Messages.PacGeneratorLabels_VERIFY_POSITION;
  
  public static final String MODEL_ANALYSIS = Messages.PacGeneratorLabels_MODEL_ANALYSIS;

  public static final String CODE_GENERATION = Messages.PacGeneratorLabels_CODE_GENERATION;

  public static final String CONSOLIDATION = Messages.PacGeneratorLabels_CONSOLIDATION;
  
  public static final String ERROR_WINDOW_TITLE = Messages.PacGeneratorLabels_ERROR_WINDOW_TITLE;
  
  public static final String OPER_CANCELED_AT_BEGINNING = Messages.PacGeneratorLabels_OPER_CANCELED_AT_BEGINNING;
  
  public static final String OPER_CANCELED_BEFORE_RECONCILIATION = Messages.PacGeneratorLabels_OPER_CANCELED_BEFORE_RECONCILIATION;
  
  /**
   * Unlike its neighbours, this reads a Messages field named without the PacGeneratorLabels_
   * prefix, so renaming either field means editing this line.
   */
  public static final String GENERATION_PROHIBITED_WITH_VIRTUAL_MACRO = Messages.GENERATION_PROHIBITED_WITH_VIRTUAL_MACRO;
    
  public static final String SERVER_MANAGER_NAME_KO = Messages.PacGeneratorLabels_SERVER_MANAGER_NAME_KO;
  
  public static final String copyright =
  "Licensed Materials - Property of Acme\n" +
  "5725-H03\n" +
  "(C) Copyright Acme Corp. 2010, 2017.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
 
}
