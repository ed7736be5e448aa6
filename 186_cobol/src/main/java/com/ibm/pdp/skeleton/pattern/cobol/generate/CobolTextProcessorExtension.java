/*
 * Provides the COBOL text processing pieces the generation engine asks for. The edit tree uses a
 * COBOL analyzer, and matching supplies only a full-line COBOL partitioner. The micro pattern
 * manager's parser reads markers starting with "*!", continued by "*-" and split at "/". The
 * reconcile, reformat and post-generation hooks return null, as do the matcher, text analyzer and
 * pattern analyzer inside the matching extension. The generated info is a plain field that
 * setGeneratedInfo writes and getGeneratedInfo returns.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.cobol.matching.CobolAnalyzer;
import com.ibm.pdp.framework.cobol.matching.CobolFullLinePartitioner;
import com.ibm.pdp.framework.service.MicroPatternService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.skeleton.pattern.cobol.api.CobolConstants;

public class CobolTextProcessorExtension implements ITextProcessorExtension {
  public static final String copyright =        
      "Licensed Materials - Property of Example Software\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Software 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$
 
  /**
   * Micro Pattern illustration :
   *
   *000001*! ===========================================================================
   *000002*! Example: Micro pattern with parameters post-generation exclusion from match
   *000003*! ===========================================================================
   *000004*!/MP_EXCLUDE_FROM_POST_GENERATION_MATCH
   *000005*!/&COMMENT[< -> /&&LT;][> -> /&&GT;]
   *000006*! ===========================================================================
   *000031*!
   */

  /** Micro pattern keyword prefix */
  private static final String MP_TAG_PREFIX = "*!";    

  /** Micro pattern suite line character */
  private static final String MP_SUITE_CHARACTER = "*-";

  /** Micro pattern header line delimiter */
  private static final String MP_HEADER_DELIMITER = "/";

  /** The generated info set on this extension */
  IGeneratedInfo _generatedInfo;

  /** {@inheritDoc} */
  public IGeneratedInfo getGeneratedInfo() {
    // Returns the value last stored by setGeneratedInfo, or null if it has never been called.
    return _generatedInfo;
  }

  /** {@inheritDoc} */
  public IEditTreeExtension getEditTreeExtension() {
    // Builds a new anonymous extension per call; each analyzer request on it creates a fresh
    // CobolAnalyzer.
    return new IEditTreeExtension() {
      /** {@inheritDoc} */
      @Override
      public ITextAnalyzer newTextAnalyzer() {
        return new CobolAnalyzer();
      }
    };
  }

  /** {@inheritDoc} */
  @Override
  public IMatchingExtension getMatchingExtension() {
    // Only the partitioner is supplied here, so a caller receives null for the matcher, the text
    // analyzer and the pattern analyzer.
    return new IMatchingExtension() {
      @Override
      public ITextMatcher newTextMatcher() {
        //none
        return null;
      }

      @Override
      public ITextAnalyzer newTextAnalyzer() {
        //none
        return null;
      }

      @Override
      public IPatternAnalyzer newPatternAnalyser() {
        //none
        return null;
      }

      /** {@inheritDoc} */
      @Override
      public ITextPartitioner newTextPartitioner() {
        // Each request yields a new CobolFullLinePartitioner, which partitions the text by full
        // lines.
        return new CobolFullLinePartitioner();
      }
    };

  }

  /** {@inheritDoc} */
  @Override
  public IReconcileExtension getReconcileExtension() {
    //none
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public IReformatExtension getReformatExtension() {
    //none
    return null;
  }

  /** Return micro pattern generation extension */
  @SuppressWarnings("restriction")
  @Override
  public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
    // The manager is keyed by the same COBOL pattern name that CobolPattern and the launcher
    // report.
    IMicroPatternHandlerManager microPatternManager = PdpUtil.newMicroPatternHandlerManager(CobolConstants.COBOL_PATTERN_NAME);

    // In the sample above, "*!/MP_EXCLUDE_FROM_POST_GENERATION_MATCH" starts with the "*!" prefix
    // and "/" marks its header. "*-" marks a line that continues the micro pattern on the line
    // before it.
    microPatternManager.setParser(MicroPatternService.newGenericMicroPatternParser(MP_TAG_PREFIX, MP_SUITE_CHARACTER, 
        MP_HEADER_DELIMITER));

    // The parser must be set before the manager is returned, since the manager is built without
    // one.
    return microPatternManager;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {
    // No null check is made, so passing null clears the stored info.
    _generatedInfo = newGeneratedInfo;
  }


  /**
   * No post-processing step runs after generation for this pattern.
   */
  @Override
  public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() {
    //none
    return null;
  }
}
