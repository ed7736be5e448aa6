package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IControlerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * <p align="left">
 * Singleton factory giving one controler per resource name.
 * </p>
 * 
 */
public class ControlerFactory implements IControlerFactory {

	private Map<String, IControler>  controlers;
	
	private static ControlerFactory controlerFactoryUniqueInstance = null;
	
	public static final String copyright = "Licensed Materials - Property of Sample Software\n5724-T07\n(C) Copyright Sample Software 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";
	
	private ControlerFactory () {
		// if we don't use this constructor, default constructor is used
		// (with public access but we want to prohibit uncontrolled instantiation)
	}
	
	public static synchronized ControlerFactory getInstance() {
		if ( controlerFactoryUniqueInstance == null ) {
			controlerFactoryUniqueInstance = new ControlerFactory();
			// The map is only ever created here, which is the only path to an instance.
			controlerFactoryUniqueInstance.controlers = new HashMap<String, IControler>();
		}
		
		return controlerFactoryUniqueInstance;
	}
	
	/**
	 * @see com.ibm.pdp.macro.common.interfaces.IControlerFactory#getControler(String)
	 */
	@Override
	public IControler getControler(String resourceName) {
		// One controler per resource name: the first request creates and registers it, and later
		// requests share it.
		IControler c = (IControler)controlers.get(resourceName);
		if ( c == null ) {
			c = new Controler(resourceName);
			controlers.put(resourceName, c);
		}
		return c;
	}
	
	/**
	 * Disposes the specified controler. 
	 * Is called when the last editor using it is closed
	 * 
	 * @param controler
	 */
	void dispose(IControler controler) {
		// Nothing to remove from an empty map.
		if (controlers.size() == 0) return;
		// Removed by resource name, so the next getControler for that name builds a fresh
		// Controler.
		controlers.remove(controler.getResourceName());
	}
}
