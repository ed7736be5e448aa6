package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.runtime.IPath;

/**
 * A design element of a location: the explorer's view of one design file and its meta document.
 */
public interface IPTElement {

	public IPTLocation getLocation();

	public String getName();

	public IPTFolder getFolder();

	public IPTPackage getPackage();

	public IPTProject getProject();

	public Document getDocument();

	public IPath getPath();

	public String getLocationName();

	public String getProjectName();

}
