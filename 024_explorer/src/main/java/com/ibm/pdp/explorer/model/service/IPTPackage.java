package com.ibm.pdp.explorer.model.service;

import java.util.Iterator;

/**
 * A design package of a location: the elements that share a package name.
 */
public interface IPTPackage {

	public IPTLocation getLocation();

	public String getName();

	public Iterator<IPTElement> elements();
}
