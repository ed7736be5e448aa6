package com.ibm.pdp.explorer.model.service;

import java.util.Iterator;

/**
 * A design project of a location: the elements of one workspace project.
 */
public interface IPTProject {

	public IPTLocation getLocation();

	public String getName();

	public Iterator<IPTElement> elements();
}
