/*
 * Contract for reporting a mapping run: a start naming the mapping file, messages about associated
 * data set and language definitions, free text and errors, and a completion notice. Quiet and
 * verbose switches set how much is reported, and getPrintStream exposes the underlying
 * destination.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz.zcommap;

import java.io.OutputStream;

public interface IRPPzDSLangDefWriter {

	 public static final String copyright =  
			 "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
					+ "5725-H03\n" //$NON-NLS-1$
					+ "(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 
	void setQuiet(boolean b);

	void setVerbose(boolean b);

	void associatedDataSetDefinition(String dsdef, String name);

	void associatedLangdef(String langdef, String name);

	void complete();

	void start(String mappingFileName);

	void write(String s);

	void println(String s);

	void println(String string, Exception exception);

	OutputStream getPrintStream();

}
