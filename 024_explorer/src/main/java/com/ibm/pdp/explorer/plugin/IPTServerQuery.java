package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.model.server.PTServerElement;

import java.util.List;

/**
 * Interface for Query definition
 */
public interface IPTServerQuery {

	/**
	 * Return Query definition name
	 * 
	 * @return query name
	 */
	public String getName();

	/**
	 * Execute query
	 * 
	 * @param path
	 *            Path to project root
	 * @param pattern
	 *            Search pattern
	 * @return A list of server elements for which search pattern is found
	 * @throws Exception
	 *             when the query fails
	 */
	public List<PTServerElement> execute(String path, String pattern)
			throws Exception;

	/**
	 * Return dependencies from element selected
	 * 
	 * @param element
	 *            Server element selected
	 * @return A list of found dependencies
	 */
	public List<PTServerElement> getDependencies(PTServerElement element);

}
