package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

/**
 * Holds a design with its previous entities and its printable generated files.
 */
public class PacSourceDerivationDesign
{

  // Main design
  private RadicalEntity _design;

  // Previous entities
  private List < RadicalEntity > _previousEntities;

  // Printables Generated Files
  private List < String > _printableGeneratedFiles;

  /**
   * Package-private, so only classes in this package create instances. Both lists are kept as
   * passed, not copied, so the caller and this object share them.
   */
  PacSourceDerivationDesign (RadicalEntity design, List < RadicalEntity > entities, List < String > printableGeneratedFiles)
  {
    _design = design;
    _previousEntities = entities;
    _printableGeneratedFiles = printableGeneratedFiles;
  }

  /**
   * @return the _design
   */
  public RadicalEntity getDesign ()
  {
    return _design;
  }

  /**
   * @return the _previousEntities
   */
  public List < RadicalEntity > getPreviousEntities ()
  {
    return _previousEntities;
  }

  /**
   * @return the _printableGeneratedFiles
   */
  public List < String > getPrintableGeneratedFiles ()
  {
    return _printableGeneratedFiles;
  }

  /**
   * @param design the design to set
   */
  public void setDesign (RadicalEntity design)
  {
    // Only the design can be replaced; the two lists remain the ones given to the constructor.
    _design = design;
  }

  public static final String copyright = "Licensed Materials - Property of Acme\n" +
      "5724-T07\n" +
      "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
