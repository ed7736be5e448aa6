package com.ibm.pdp.product.tools.sync;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;

import java.util.logging.Logger;

import org.eclipse.core.runtime.IPath;

/**
 * Interface defining API to be implemented (by clients) in order to synchronize another tool or application
 *
 */
public interface INotificationHandler {
	/**
	 * NotificationEmitter calls exactly one notification per reported path. A path resolved by the
	 * model service gets the RadicalEntity form. Otherwise a path with a controller gets the
	 * IController form, and anything else gets the IPath form. A deletion gets a Document only for
	 * model extensions in projects with a PTNature. initialize is always called once, before any
	 * listening or notification starts.
	 */
	static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * API called by PDP to initialize the handler once created.
	 * 
	 * @param parser user parameters
	 * @param logger RPP logger
	 */
	public void initialize(CommandLineParser parser, Logger logger);
	
	/**
	 * Notify handler that an item, defined as a model element, has been created
	 * 
	 * @param relativePath path to the created item
	 */
	public void itemCreated(IPath relativePath);
	
	/**
	 * Notify handler that an item, defined as a model element, has been created
	 * 
	 * @param controller controller of the created item
	 */
	public void itemCreated(IController controller);
	
	/**
	 * Notify handler that an item, defined as a model element, has been created
	 * 
	 * @param modelResource model element created
	 */
	public void itemCreated(RadicalEntity modelResource);
	
	/**
	 * Notify handler that an item, defined as a model element, has been changed
	 * 
	 * @param relativePath path to the changed item
	 */
	public void itemChanged(IPath relativePath);
	
	/**
	 * Notify handler that an item, defined as a model element, has been changed
	 * 
	 * @param controller controller of the changed item
	 */
	public void itemChanged(IController controller);
	
	/**
	 * Notify handler that an item, defined as a model element, has been changed
	 * 
	 * @param modelResource model element changed
	 */
	public void itemChanged(RadicalEntity modelResource);
	
	/**
	 * Notify handler that an item, defined as a model element, has been deleted
	 * 
	 * @param relativePath path to the deleted item
	 */
	public void itemDeleted(IPath relativePath);
	
	/**
	 * Notify handler that an item, defined as a model element, has been deleted
	 * 
	 * @param modelResource document representing the deleted item
	 */
	public void itemDeleted(Document modelResource);
}
