package com.ibm.pdp.pacbase.tablesegment.generator;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;
import com.ibm.pdp.pacbase.tablesegment.dataaggregate.TableSegmentGeneration;

/**
 * A <TABLE-SEGMENT> Generator service.
 * Takes Pac Data-Aggregate of type <TABLE-SEGMENT> and generates element table(s).
 */
public class TableSegmentGeneratorLauncher extends CommonPacGeneratorLauncher {

  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n"//$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2015, 2018.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Constructor.
   * @param patternName
   */
  public TableSegmentGeneratorLauncher(String patternName) {
    super(patternName);
  }

  /**
   * @return the generator name
   */
  @Override
  public String getName()  {
    // This is the name this launcher reports as its generator name.
    return "segmentTable Generator";
  }

  /**
   * No generation header.
   */
  @Override
  public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
    // A null result means no generation header is produced for a table segment.
    return null;
  }

  /**
   * Configures the converter.
   */
  protected void initPacConverter(PacbaseGenInfoConverter pacConverter) {
    // tag end moved
    pacConverter.setMoveTagEndAfterEol(true);
    // no sequence number processing
    pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
    // no cut at column 72
    pacConverter.setCutAtColumn72(false);
  }

  /**
   * Creates the generator for the given <TABLE-SEGMENT>.
   */
  public IPacbaseGeneration getNewPacbaseGenerator(final RadicalEntity objRA, String outputExtension) {
    // The entity is cast to DataAggregate, so any other kind throws ClassCastException. The whole
    // model is built inside this constructor call.
    return new TableSegmentGeneration( (DataAggregate)objRA, _patternName) ;
  }

  /**
   * No virtual macro process.
   */
  public VirtualMacroProcess isVirtualMacroProcess() {
    // This launcher does not use virtual macro processing.
    return VirtualMacroProcess.NONE;
  }

}
