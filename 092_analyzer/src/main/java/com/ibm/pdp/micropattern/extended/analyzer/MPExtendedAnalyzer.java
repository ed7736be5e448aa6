package com.ibm.pdp.micropattern.extended.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPExtendedAnalyzer;

import java.util.List;
import java.util.Map;

/**
 * Extended analyzer base class
 */
public abstract class MPExtendedAnalyzer
  implements IMPExtendedAnalyzer
{
  /** copyright notice */
  public static final String copyright = "Licensed Materials - Property of Example Org\n5725-H03\n(C) Copyright Example Org 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Org."; //$NON-NLS-1$

  /** Corresponding namespace */
  private String _namespace;
  
  /** this analyzer identifier */
  private String _identifier;
  
  /**
   * {@inheritDoc}
   */
  public final String getNamespace() {
    // A null namespace, whether never set or set to null, is stored as an empty string on first
    // read, so callers never get null.
    if (_namespace == null) {
      _namespace = ""; //$NON-NLS-1$
    }
    return _namespace;
  }
  
  /**
   * Set the corresponding namespace
   *   
   * @param namespace the corresponding namespace
   */
  public final void setNamespace(String namespace) {
    _namespace = namespace;
  }
  
  /**
   * {@inheritDoc}
   */
  public final String getIdentifier() {
    // Same empty-string default as the namespace.
    if (_identifier == null) {
      _identifier = ""; //$NON-NLS-1$
    }
    return _identifier;
  }
  
  /**
   * Set this analyzer identifier
   * 
   * @param identifier this analyzer identifier
   */
  public final void setIdentifier(String identifier) {
    _identifier = identifier;
  }

  /**
   * {@inheritDoc}
   * Implementation that does nothing and returns true !
   */
  public boolean acceptParameters (Map<String, Object> parameters, String lineSeparator, IMicroPatternProcessingContext context, List<String> malformedMessages) throws MPException {
    // Accepts every parameter map and leaves malformedMessages untouched; subclasses override this
    // to validate.
    return true;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    // Goes through getIdentifier, so an analyzer with no identifier prints as an empty string,
    // never as null.
    return getIdentifier();
  }
}
