package com.ibm.teampdp.designpath.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client interface for remote calls to get and set the design path content.
 * <p>
 * IDesignPathClient is registered with the TeamRepository so for most clients
 * instances must be accessed using the {@link DesignPathClientFactory}
 * </p>
 */
public interface IDesignPathClient {
	
	/**
	 * Interface fields are implicitly public, static and final, so every implementation shares
	 * this constant. PTDesignPathClient declares its own field of the same name, which hides this
	 * one when accessed through that class.
	 */
	String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Get string representation of the design path XML for the specified location.
	 *
	 * @param location - String that represents the location of the parent folder that contains  
	 * the design.path file
	 * @param monitor - the progress monitor to use
	 * 
	 * @return  String representation of the design path XML
	 * 
	 * @throws TeamRepositoryException
	 *             if an error involving the remote call occurred
	 */
	public String getDesignPathContent(String location, IProgressMonitor monitor) throws TeamRepositoryException;
	
	/**
	 * Remote call to set the project design paths from the XML for the 
	 * specified location.
	 * 
	 * @param location - String that represents the location of the parent folder that contains the
	 *            design path file
	 * @param design - String representation of the design path XML
	 * @param monitor - the progress monitor to use
	 * 
	 * @throws TeamRepositoryException
	 *             if an error involving the remote call occurred
	 */

	public void setDesignPathContent(String location, String design, IProgressMonitor monitor) throws TeamRepositoryException;
}
