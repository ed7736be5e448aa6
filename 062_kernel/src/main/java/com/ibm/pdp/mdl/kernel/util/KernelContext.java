/*
 * Keeps one static project descriptor shared by all callers; it can be read or replaced, and by
 * default it returns "rpp" as the design folder for any project name.
 */
package com.ibm.pdp.mdl.kernel.util;

/**
 * Definition of the context for certain kernel functionalities. 
 *
 */
public class KernelContext {

	/**
	 * The default ignores projectName.
	 */
	private static IProjectDescriptor _projectDescriptor = new IProjectDescriptor() {
		public String getDesignFolder(String projectName) {			
			return "rpp";
		}
	};
	
	public static IProjectDescriptor getProjectDescriptor() {
		return _projectDescriptor;
	}
	
	/**
	 * Replaces the descriptor for every later caller; null is stored as given.
	 */
	public static void setProjectDescriptor(IProjectDescriptor projectDescriptor) {
		_projectDescriptor = projectDescriptor;
	}
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft Inc.\n5724-T07\n(C) Copyright Examplesoft Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";
}
