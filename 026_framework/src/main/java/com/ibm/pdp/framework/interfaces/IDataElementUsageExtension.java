package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.mdl.link.design.DataElementUsage;

import java.util.List;

/**
 * Interface that an extension can implement :
 *  to consider specific source file type in the Data Element Usage
 * 
 */
public interface IDataElementUsageExtension {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5725-H03\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2015.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
  
	/**
	 * Return the Data Element Usage
	 *
	 * @param projectName
	 * @param dataElementName
	 * @return the data element usage list 
	 */
	public List<DataElementUsage> getDataElementUsage(String projectName, String dataElementName);
	
	/**
	 * Tells the extension the name of the current resource to analyze
	 * 
	 * @param resourceName
	 * @return true if the resource is accepted
	 */
	public boolean accept(String resourceName);
}
