package com.ibm.pdp.explorer.model.service;

import java.util.Iterator;

/**
 * A design location: the set of design projects, packages and folders indexed together.
 */
public interface IPTLocation {

	public IPTLocation getLocation();

	public String getName();

	public boolean isOpened();

	public Iterator<IPTFolder> folders();

	public IPTFolder getFolder(String folderName);

	public Iterator<IPTPackage> packages();

	public IPTPackage getPackage(String packageName);

	public Iterator<IPTProject> projects();

	public IPTProject getProject(String projectName);

	public IPTElement getElement(String designId);
}
