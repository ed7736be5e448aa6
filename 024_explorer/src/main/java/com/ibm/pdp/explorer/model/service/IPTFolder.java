package com.ibm.pdp.explorer.model.service;

import java.util.Iterator;

/**
 * A design folder of a location: the elements of one type.
 */
public interface IPTFolder {

	public IPTLocation getLocation();

	public String getName();

	public String getDisplayName();

	public Iterator<IPTElement> elements();
}
