package com.ibm.pdp.engine;

import java.util.List;
import java.util.Map;

/**
 * A Micro pattern defines a piece of the artefact to process and is the root
 * object for micro pattern usage. It associates several thing :
 * <ul>
 * <li>A unique id attached to micro patterns in the artefact.</li>
 * <li>A location.</li>
 * <li>Several header attributes.</li>
 * <li>A list of sub micro patterns defined inside the current one.</li>
 * <li>A list of users code.</li>
 * </ul>
 * Micro patterns are created by micro pattern analyzer. Micro patterns are only
 * available for micro pattern extensions and filtering extensions.
 * 
 */
public interface IMicroPattern {

  /**
   * Status values are combined with bitwise OR, and a | b is never below the larger of a and b.
   * Once ERROR_RAISED or UNRECOVERABLE_ERROR is recorded, the combined status therefore stays at 5
   * or above. For example, 4 | 5 = 5 and 5 | 6 = 7. Keep these values matched to the thresholds
   * documented on IMicroPatternProcessingContext.getStatus: below 4 is not a warning, 4 or more is
   * a warning, and 5 or more is a failure. An empty id is valid, so test ids for null rather than
   * for emptiness. After setUsageId, getVisibleId can differ from getId when one header declares
   * several patterns. getAttribute returns null for an absent name.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2019.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /** Attribute name for the namespace of an element */
  String ATTRIBUTE_NAMESPACE = "namespace"; //$NON-NLS-1$

  /** "micro_pattern" tag category */
  String MICRO_PATTERN_TAG_CATEGORY = "micro_pattern"; //$NON-NLS-1$
  
  /** Name of the context key for the list of micro patterns to analyze */
  String MICRO_PATTERN_LIST_CONTEXT_KEY = "_micro.patterns"; //$NON-NLS-1$

  /** No status */
  public static final int STATUS_OK = 0;

  /** Warning status */
  public static final int WARNING_RAISED = 4;

  /** Error status */
  public static final int ERROR_RAISED = 5;

  /** Unrecoverable or fatal error */
  public static final int UNRECOVERABLE_ERROR = 6;

  /**
   * Return the micro pattern identifier. The identifier is used to retrieve
   * generation properties. Empty identifier are correct.
   * 
   * @return The micro pattern id.
   */
  String getId();

  /**
   * Get the visible id that is displayed in editor. Since many patterns can be
   * specified in the header delimiter, the visible id can be adapted.
   * 
   * @return The visble id to use in editor.
   */
  String getVisibleId();

  /**
   * Set the id of micro pattern usage. Several micro patterns declarations can
   * be grouped in the same micro pattern delimiter begin header. To use just
   * one, it is necessary to adjust the usage id to just after this parameter.
   * 
   * @param usageId The micro pattern used id.
   */
  void setUsageId(String usageId);

  /**
   * Get the location of micro pattern. This location is given by the result of
   * micro pattern analysis.
   * 
   * @return The location.
   */
  ITextArtefactLocation getLocation();

  /**
   * Full source code of micro pattern header.
   * 
   * @return A string with full original micro pattern header.
   */
  String getOriginalHeaderDeclaration();

  /**
   * Get the value associated to an attribute.
   * 
   * @param attributeName Name of the attribute.
   * @return The attribute value or null if not found.
   */
  String getAttribute(String attributeName);

  /**
   * Get all attributes of the micro pattern.
   * 
   * @return The attributes map.
   */
  Map<String, String> getAttributes();

  /**
   * Get micro pattern analyser result.
   * 
   * @return The analyser result.
   */
  IAnalyzerResult getAnalyzerResult();

  /**
   * Specify the analyzer result for the micro pattern.
   * 
   * @param analyzerResult The analyser result.
   */
  void setAnalyzerResult(IAnalyzerResult analyzerResult);

  /**
   * Returns the {@link String} representation of the micro pattern header standard area
   * @return The standard header sequence
   */
  String getStandardHeaderArea();
  
  /**
   * Returns the {@link String} representation of the micro pattern header configuration area
   * @return the configuration area sequence
   */
  String getConfigurationArea();
  
  /**
   * Returns the delimiter used for this micro pattern header
   * @return the micro pattern delimiters
   */
  String getHeaderDelimiterSequence();
  
  /**
   * Retrieve the processing context of the micro pattern
   * @return The micro pattern processing context.
   */
  IMicroPatternProcessingContext getProcessingContext();
  
  /**
   * Get chidren list of the micro pattern
   * @return The micro pattern children
   */
  List<IMicroPattern> getChildren();
  
  /**
   * Returns true if no error was detected in the micro pattern analysis
   * @return whether no error was detected in the micro pattern analysis
   */
  boolean isWellFormed();
}
