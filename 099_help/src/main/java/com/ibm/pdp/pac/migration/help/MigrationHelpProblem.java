/*
 * Holds three related strings for one migration problem: the text, the generated text and a light
 * generated text. They are set in the constructor and read through getters; the fields are
 * package-private and not final.
 */
package com.ibm.pdp.pac.migration.help;

public class MigrationHelpProblem {
	String text;
	String generatedText;
	String LightGeneratedText;

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public MigrationHelpProblem(String text, String generatedText,
			String lightGeneratedText) {
		this.text = text;
		this.generatedText = generatedText;
		LightGeneratedText = lightGeneratedText;
	}

	public String getText() {
		return this.text;
	}

	public String getGeneratedText() {
		return this.generatedText;
	}

	public String getLightGeneratedText() {
		return LightGeneratedText;
	}
}
