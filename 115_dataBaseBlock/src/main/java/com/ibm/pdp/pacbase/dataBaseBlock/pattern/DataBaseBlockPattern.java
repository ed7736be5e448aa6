/*
 * Ties the block base generator into the pattern framework. It accepts an entry point only when
 * the inherited OS check passes and the path ends with the block base extension. It gives the
 * localized menu label and builds a new launcher on each request, named with this pattern's id. It
 * also allows files generated from another design to be overwritten.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.pattern;

import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.dataBaseBlock.generator.DataBaseBlockGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

/**
 * The Pacbase DataBaseBlock generator pattern
 */
public class DataBaseBlockPattern extends AbstractPacbasePattern {

  public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
                                         "5725-H03\n" + //$NON-NLS-1$
                                         "(C) Copyright Acme Software 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

  /**
   * Copied from Messages when this class loads, so it keeps whatever value the bundle gave that
   * field at that time.
   */
  private static final String BLOCKBASE_GENERATION = Messages.PacbaseDataBaseBlockPattern_DATABASEBLOCK_GENERATION;

  /** The Pacbase Block Base extension name */
  public static final String  PAC_BLOCKBASE_EXTENSION = ".pacblockbase"; //$NON-NLS-1$ 
  
  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "com.ibm.pdp.pacbase.databaseblock"; //$NON-NLS-1$ 
  }

  /**
   * {@inheritDoc}
   */
  public boolean canGenerate(String entryPoint) {    
    // Both tests must pass, and the suffix match is case-sensitive: "x.pacblockbase" is accepted,
    // "x.PACBLOCKBASE" is not. A null entry point throws once the OS check passes.
    if (isOsSupported() && entryPoint.endsWith(PAC_BLOCKBASE_EXTENSION)) {   
        return true;
    } 
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public String getGenerationMenuName() {
    return BLOCKBASE_GENERATION;
  }
 
  /**
   * {@inheritDoc}
   */
  public IGeneratorLauncher getGeneratorLauncher() {
    // A fresh launcher is built on each call, and it is given this pattern's id string as its
    // pattern name.
    return new DataBaseBlockGeneratorLauncher(getName());
  }

  /**
   * {@inheritDoc}
   */
  public boolean canOverwriteGeneratedFileFromOtherDesign() {
    return true; 
  }
}
