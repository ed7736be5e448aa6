/*
 * Launches error-label generation for a pattern. getNewPacbaseGenerator picks the generator class
 * from the error label's generation type. No generation header is given, no virtual macro
 * processing is used, and the converter is set up for error-label output.
 */
package com.ibm.pdp.pacbase.errorLabel.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacErrorLabelWrapper;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.errorLabel.batch.BatchErrorLabelGeneration;
import com.ibm.pdp.pacbase.errorLabel.dialog.DialogErrorLabelGeneration;
import com.ibm.pdp.pacbase.errorLabel.dialogCS.ClientServerErrorLabelGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

/**
 * The error label generation launcher
 */
public class ErrorLabelGeneratorLauncher extends CommonPacGeneratorLauncher {

  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  @Override
  public String getName()
  {
    return "LabelError Generator";
  }

  /**
   * Constructor
   * 
   */
  public ErrorLabelGeneratorLauncher(String patternName)
  {
    super(patternName);
  }

  /**
   * No generation header for error labels
   */
  @Override
  public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
    return null;
  }

  /**
   * get the error label generator matching the generation type
   */
  @Override
  public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
	// The cast throws ClassCastException when the entity is not a PacErrorLabel; the wrapper is
	// what the chosen generator receives.
	PacErrorLabel el = new PacErrorLabelWrapper((PacErrorLabel) re);
	// Type B gives the batch generator and O the dialog generator, while C and S both give the
	// client/server generator.
	if (el.getGenerationType().equals(PacErrorLabelGenerationTypeValues._B_LITERAL)) {
		return new BatchErrorLabelGeneration(el, _patternName);
	} else if (el.getGenerationType().equals(PacErrorLabelGenerationTypeValues._O_LITERAL)) {
		return new DialogErrorLabelGeneration(el, _patternName);
	} else if (el.getGenerationType().equals(PacErrorLabelGenerationTypeValues._C_LITERAL) 
			|| el.getGenerationType().equals(PacErrorLabelGenerationTypeValues._S_LITERAL)){ //Le code C&S sert aussi à la génération du serveur
		return new ClientServerErrorLabelGeneration(el, _patternName);
	}
    // Any other generation type gives no generator, so callers must handle null.
    return null;
  }

  /**
   * Initialize PacConverter
   */
  @Override
  protected void initPacConverter(PacbaseGenInfoConverter pacConverter)
  {
	// The tag end is moved after the end of line, sequence numbers are ignored in conversion, and
	// lines are not cut at column 72.
	pacConverter.setMoveTagEndAfterEol(true);
    pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
    pacConverter.setCutAtColumn72(false);
  }
  
  @Override
  public VirtualMacroProcess isVirtualMacroProcess() {
    // Error-label generation runs no virtual macro process.
    return VirtualMacroProcess.NONE;
  }
}
