/*
 * Picks and configures the generator for a block base entity. The entity is cast to a block base,
 * and its block type decides the generator: relational types go to the SQL generator and all
 * others to the data-block generator. Both receive the destination and the pattern name. Before
 * generation, the shared output converter is set to move tag ends after the end of line, ignore
 * sequence numbers and keep long lines whole. No generation header is supplied and no virtual
 * macro processing is requested.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.DataBlockBaseGenerationNew;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.SQLBlockBaseGenerationNew;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

/**
 * Pacbase DataBaseBlock generator
 * 
 */
public class DataBaseBlockGeneratorLauncher extends CommonPacGeneratorLauncher {
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
                                         "5725-H03\n" + //$NON-NLS-1$
                                         "(C) Copyright Acme Software 2014, 2018.   All rights reserved.\n" + //$NON-NLS-1$
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

  
  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "Cobol DataBaseBlock Generator"; //$NON-NLS-1$
  }
  
  /**
   * Constructor.
   * 
   * @param patternName the pattern name
   */
  public DataBaseBlockGeneratorLauncher(String patternName) {
    super(patternName);
  }
  
  /**
   * {@inheritDoc}
   */
  public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
    // The cast assumes every entity handed to this launcher is a block base, so any other entity
    // type fails here with a ClassCastException.
    PacBlockBase bb = (PacBlockBase) re;
    // The block type alone decides the generator, so a relational type such as an SQL base never
    // reaches the data-block generator.
    if (PacTransformationBlockBaseType.isRelationalBlockBaseType(bb.getBlockType())) {
      return new SQLBlockBaseGenerationNew(bb, destination, _patternName);
    }
    return new DataBlockBaseGenerationNew(bb, destination, _patternName);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void initPacConverter(PacbaseGenInfoConverter pacConverter) {
    // These three settings shape the converted output of every generator this launcher returns,
    // since the converter is set once for the launcher rather than per generator.
    pacConverter.setMoveTagEndAfterEol(true);
    pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
    // With cutting turned off, lines longer than 72 columns are kept whole instead of being split
    // at that column.
    pacConverter.setCutAtColumn72(false);
  }
  
  /**
   * Is Virtual Macro Process
   * 
   * @return VirtualMacroProcess.NONE
   */
  public VirtualMacroProcess isVirtualMacroProcess() {
    return VirtualMacroProcess.NONE;
  }
}
