package com.ibm.pdp.screen.emulator;

import com.ibm.pdp.screen.emulator.api.IScreenEmulator;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClient;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IStartup;

/**
 * Emulator Manager.
 * This class is used to provide the right implementation to emulate virtual output.
 */
public class ScreenEmulatorManager implements IStartup 
{

	// singleton
	private static ScreenEmulatorManager instance = null;
	  
	static public final String copyright = 
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software Ltd. 2013, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA"
		+ " ADP Schedule Contract with Acme Software Ltd.";

	/**
	 * screen Emulator rendering implementation
	 */
	IScreenEmulator screenEmulator = null ;
	
	/**
	 * screen Emulator View
	 */
	IScreenEmulatorClient screenEmulatorView = null ;

	/**
	 * getInstance
	 */
	public static synchronized ScreenEmulatorManager getInstance() 
	{
	    // Creates the single manager on the first call and fills it from the extension registry.
	    // Later calls return the same instance without loading again, even if loading failed.
	    if (instance == null) {
	      instance = new ScreenEmulatorManager();
	      
	      try 
	      {
	    	  ScreenEmulatorManager.loadScreenEmulatorExtensions();
	      } 
	      catch (Exception e) {
	                    // A failure leaves the instance in place with whatever was chosen before
	                    // the error, possibly nothing, so both getters may return null.
	                    e.printStackTrace();
	      }
	    }
	    return instance;
	}
	
	/*
	 * Get screen emulator rendering class.
	 * @return
	 */
	public IScreenEmulator getScreenEmulator()
	{
		return screenEmulator ;
	}
	
	/*
	 * Get ScreenEmulatorClient if synchronous display is activated.
	 * @return
	 */
	public IScreenEmulatorClient getScreenEmulatorClient()
	{
		return screenEmulatorView ;
	}
	
	/*
	 * Load screen emulator extensions.
	 * @throws Exception
	 */
	private static void loadScreenEmulatorExtensions() throws Exception 
	{
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();

		// Without a registry nothing is loaded and both getters return null.
		if (extRegistry == null) {
			return;
		}

		IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.screen.emulator", "screenEmulator");

		if (extPoint != null) 
		{
			IExtension[] extensions = extPoint.getExtensions();
			if (extensions.length > 0) 
			{
				for (int i = 0; i < extensions.length; i++) 
				{
					IExtension extension = extensions[i];
					IConfigurationElement[] configs = extension.getConfigurationElements();
					if (configs.length > 0) 
					{
						for (int j = 0; j < configs.length; j++) 
						{
							IConfigurationElement config = configs[j];
							try {
							// Elements are told apart by which id attribute they carry. An element
							// with neither attribute is skipped.
							if (config.getAttribute("screenEmulatorId") != null) 
							{
								// this is a screen emulator
								IScreenEmulator emulator = (IScreenEmulator) config.createExecutableExtension("class");
								// Unsupported emulators are dropped before selection, so they
								// never become the current emulator.
								if (!emulator.isOsSupported())
								{
									// not supported, so ignored
									continue ;
								}
								
								// The first supported emulator is kept, and any later one
								// reporting isDefault replaces it. With several defaults, the last
								// one read wins.
								if ((instance.screenEmulator != null) && emulator.isDefault())
								{
									// default emulator
									instance.screenEmulator = emulator ;
								}
								else if (instance.screenEmulator == null) {
									// first emulator always accepted
									instance.screenEmulator = emulator ;
								}
							}
							else if (config.getAttribute("screenEmulatorClientId") != null) 
							{
								// this is a screen emulator client
								IScreenEmulatorClient emulatorClient = (IScreenEmulatorClient) config
										.createExecutableExtension("class");
								
								// Same rule for clients, but with no OS check: the first one is
								// kept, each later default replaces it, and the last default wins.
								if ((instance.screenEmulatorView != null) && emulatorClient.isDefault())
								{
									// default emulator client
									instance.screenEmulatorView = emulatorClient;
								}
								else if (instance.screenEmulatorView == null)
								{
									// first emulator client gets accepted
									instance.screenEmulatorView = emulatorClient;
								}
							}
							} catch (Exception e) {
								// this element could not be loaded, so it is skipped
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Runs at workbench startup, so the extension lookup happens then rather than on first use.
	 */
	@Override
	public void earlyStartup() 
	{
		// Instanciate manager on startup
		getInstance() ;
		
	}
	
}
