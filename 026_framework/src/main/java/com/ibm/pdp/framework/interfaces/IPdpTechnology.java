package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension;

import java.util.List;

/**
 * Define the techno managed by this plug-in
 *
 */
public interface IPdpTechnology {
	
	/**
	 * Return the techno name
	 */
	public String getName();
	
	/**
	 * Return the list of supported extensions
	 */
	public String[] getExtensions();
	
	/**
	 * Return the Version
	 */
	public String getVersion();
	
	/**
	 * Return the PDP Generators
	 */
	public List<IGeneratorLauncher> getGeneratorLaunchers();
	
	/**
	 * Return the Matching extension
	 */
	public IMatchingExtension getMatchingExtension();

	/**
	 * Return the Reconcile extension
	 */
	public IReconcileExtension getReconcileExtension();

	/**
	 * Return the Outline view extension
	 * 
	 */
	public IPDPTreeContentProviderExtension getGsvExtension();

	/**
	 * Returns the Design View ViewID
	 */
	public String getDesignViewID();
	
}
