package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;

import java.util.List;

/**
 * The Pdp pattern representation
 * 
 */

public interface IPdpPattern {

	/**
	 * Get the pattern name
	 * 
	 * @return the pattern name
	 */
	String getName();
	
	/**
	 * Return the pattern extensions as an array
	 * @return the array of pattern extensions
	 */
	String [] getExtensions();
	
	/**
	 * Return the pattern version
	 * @return the pattern version
	 */
	String getVersion();
	
	/**
	 * Return the generator launchers
	 * @return the generator launchers
	 */
	List<IGeneratorLauncher> getGeneratorLaunchers();
	
	/**
	 * Get text processor extension
	 * 
	 * @return text processor extension
	 */
	ITextProcessorExtension getTextProcessorExtension();
	
	/**
	 * Get design view id
	 * @return the design view id
	 */
	String getDesignViewID();

}
