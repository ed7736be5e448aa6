/*
 * Picks the extractor that builds the error labels from the error label's generation type. The C
 * literal gives the client-side dialog extractor, the S literal gives the server-side one, and any
 * other type gives null. It also supplies the command script to run.
 */
package com.ibm.pdp.pacbase.errorLabel.dialogCS;

import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult;
import com.ibm.pdp.pacbase.errorLabel.GenericErrorLabelGeneration;

public class ClientServerErrorLabelGeneration extends GenericErrorLabelGeneration {

	/**
	 * Set once when the class loads, from the inherited isUnix flag: a shell script two folders up
	 * on Unix, otherwise a .cmd script.
	 */
	private static String w3CmdFile = (isUnix ? "/../../script_linux/GEC35.sh" //$NON-NLS-1$
			: "/GEC35.cmd"); //$NON-NLS-1$
	
	public ClientServerErrorLabelGeneration(PacErrorLabel errorLabel,
			String patternName) {
		super(errorLabel, patternName);
	}

	protected ErrorLabelExtractResult extractInformations() {
		if (getErrorLabel().getGenerationType()
				.equals(PacErrorLabelGenerationTypeValues._C_LITERAL))
			return new DialogClientLibelGeneration(getErrorLabel(), patternName);
		else if (getErrorLabel().getGenerationType()
				.equals(PacErrorLabelGenerationTypeValues._S_LITERAL))
			return new DialogServerLibelGeneration(getErrorLabel(), patternName);
		return null;
	}

	protected String getCmdFile(){
		return w3CmdFile;
	}
}
