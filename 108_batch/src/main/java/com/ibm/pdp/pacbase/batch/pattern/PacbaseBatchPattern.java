/*
 * Registers the batch COBOL pattern with the framework: most methods hand back a new instance of a
 * batch-specific launcher, adapter, model manager, extension or menu builder. canGenerate limits
 * generation to .pacprogram entry points on a supported OS. getNewGeneratedInfoForSpecialEquality
 * decides whether regenerated COBOL counts as equivalent to the earlier text and, if so, re-aligns
 * the generated info against that earlier content.
 */
package com.ibm.pdp.pacbase.batch.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.batch.designview.actions.BatchPatternDVContextualMenuBuilder;
import com.ibm.pdp.pacbase.batch.designview.contentprovider.BatchDesignModelMgr;
import com.ibm.pdp.pacbase.batch.designview.contentprovider.BatchModelAdapter;
import com.ibm.pdp.pacbase.batch.editors.BatchPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.batch.generator.CobolGeneratorLauncher;
import com.ibm.pdp.pacbase.batch.nodesview.BatchPatternGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;

public class PacbaseBatchPattern extends CobolPacbasePattern {

  public static final String copyright =
      "Licensed Materials - Property of IBM\n"
    + "5725-H03\n"
    + "(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Read once when this class initializes; referencing Messages loads its bundle first, so the
   * translated text is already in place.
   */
  private final static String PROGRAM_GENERATION = Messages.PacbaseBatchPattern_PROGRAM_GENERATION;

  /**
   * Suffix that canGenerate requires of an entry point; String.endsWith is case-sensitive, so
   * "X.PACPROGRAM" is refused.
   */
  public static final String PAC_PROGRAM_EXTENSION = ".pacprogram";

  /**
   * {@inheritDoc}
   */
  @Override
  public ITextProcessorExtension getTextProcessorExtension() {
    return new PacBatchTextProcessorExtension();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IGeneratorLauncher getGeneratorLauncher() {
    // The launcher is given this pattern's name, "com.ibm.pdp.pacbase.batch".
    return new CobolGeneratorLauncher(getName());
  }

  @Override
  public String getName() {
    return "com.ibm.pdp.pacbase.batch"; //$NON-NLS-1$
  }

  @Override
  public String getVersion() {
    return "1.0.0"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDesignViewModelAdapter getDesignViewModelAdapter() {
    return new BatchModelAdapter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
    return new BatchPatternDVContextualMenuBuilder();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
    return new BatchDesignModelMgr(designLink, designFileId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
    return new BatchPatternGSVContextualMenuBuilder();
  }

  @Override
  public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
    return new BatchPatternEditorContextualMenuBuilder();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canGenerate(String entryPoint) {
    // The OS check runs first and short-circuits, so on an unsupported OS the entry point is never
    // read; otherwise a null entry point would throw. E.g. "ACCT.pacprogram" gives true on a
    // supported OS, "ACCT.cbl" gives false.
    if (super.isOsSupported() && entryPoint.endsWith(PAC_PROGRAM_EXTENSION)) {
      return true;
    }
    return false;
  }

  @Override
  public String getGenerationMenuName() {
    return PROGRAM_GENERATION;
  }

  public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration, String contentBeforeGeneration,
      String contentAfterGeneration) {
    // Only texts that CobolCompare judges equivalent go on to alignment; otherwise the method
    // returns null.
    boolean equivalentCobols = CobolCompare.compare(contentBeforeGeneration, contentAfterGeneration);

    if (!equivalentCobols) {
      return null;
    } else {
      // Two alignment passes run in sequence, each given the content from before generation and a
      // different section marker; the second pass works on the first pass's result, so the
      // returned info carries the outcome of both.
      IGeneratedInfo result = CobolPacbasePattern.allignConstantsAndDate(genInfoAfterGeneration, contentBeforeGeneration,
        " CONSTANTES-PAC.     ");
      result = CobolPacbasePattern.allignConstantsAndDate(result, contentBeforeGeneration, " PACBASE-CONSTANTS.      ");
      return result;
    }
  }
}
