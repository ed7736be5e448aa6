/*
 * Declares the copybook pattern. It accepts an entry point only when the OS is supported and the
 * path ends with the copybook extension. Its menu label comes from the localized message, and each
 * call builds a new launcher named after this pattern.
 */
package com.ibm.pdp.pacbase.copybook.pattern;

import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.copybook.generator.CopyBookGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

/**
 * A CopyBook Pattern
 * 
 */
public class CopyBookPattern extends AbstractPacbasePattern {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Systems 2014, 2016.   All rights reserved.\n"+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/** The PacCopyBook file extension */
	public static final String PAC_COPYBOOK_EXTENSION = ".paccopybook"; //$NON-NLS-1$
	/** The "COPYBOOK_GENERATION" message */
	private static final String COPYBOOK_GENERATION = Messages.PacbaseCopyBookPattern_COPYBOOK_GENERATION;
	
	public String getName() {
		return "com.ibm.pdp.pacbase.copybook"; //$NON-NLS-1$
	}

	@Override
	public boolean canGenerate(String entryPoint) {
		// endsWith is case-sensitive, so "A.paccopybook" matches but "A.PACCOPYBOOK" does not.
		if (isOsSupported() && entryPoint.endsWith(PAC_COPYBOOK_EXTENSION)){
			return true;	
		}
		return false;
	}
	
	@Override
	public String getGenerationMenuName() {
		return COPYBOOK_GENERATION;
	}
	
	@Override
	public IGeneratorLauncher getGeneratorLauncher() {
		// The launcher keeps this identifier as its pattern name and passes it to every data unit
		// it creates.
		return new CopyBookGeneratorLauncher(getName());
	}
}
