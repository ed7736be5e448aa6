/*
 * Holds one generation language string in a static field shared by all callers in the JVM. Any
 * class can read it, but only code in this package can set it.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

public class GenerationLanguage {
	private static String genLang; 
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
	"5724-T07\n" + //
	"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static String getGenerationLanguage(){
		return genLang;
	}
	
	static void setGenerationLanguage(String lg ){
		genLang =lg;
	}
	
}
