/*
 * Plugs error label generation into the Pacbase pattern framework: an entry point is accepted only
 * on a supported OS and when its path ends with the error label extension. The launcher it returns
 * carries this pattern's name, and the menu text comes from the localized Messages bundle.
 */
package com.ibm.pdp.pacbase.errorLabel.pattern;

import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.errorLabel.generator.ErrorLabelGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

/**
 * This pattern generates from error label files (.pacerrorlabel)
 */
public class ErrorLabelPattern extends AbstractPacbasePattern {

  /** Copyright. */
  public static final String copyright =
      "Licensed Materials - Property of ExampleSoft\n5725-H03\n" + "(C) Copyright ExampleSoft 2014, 2016.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with ExampleSoft.";

  /** Extension of Pacbase error label files. */
  public static final String PAC_ERRORLABEL_EXTENSION = ".pacerrorlabel";

  /** The error label generation menu. */
  private static final String ERRORLABEL_GENERATION = Messages.PacbaseErrorLabelPattern_ERRORLABEL_GENERATION;

  /**
   * {@inheritDoc}
   */
  @Override
  public String getName() {
    return "com.ibm.pdp.pacbase.errorlabel"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canGenerate(String entryPoint) {
    // The check is case-sensitive, so "x.pacerrorlabel" passes but "x.PACERRORLABEL" does not.
    if (isOsSupported() && entryPoint.endsWith(PAC_ERRORLABEL_EXTENSION))
      return true;
    return false;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public String getGenerationMenuName() {
    // Copied from Messages when this class is initialized, after the bundle has loaded.
    return ERRORLABEL_GENERATION;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IGeneratorLauncher getGeneratorLauncher() {
    // A new launcher is created on every call, tagged with the identifier from getName.
    return new ErrorLabelGeneratorLauncher(getName());
  }
}
