package com.ibm.pdp.macro.common.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Design Cbl - CblMsp association
 * 
 * @see com.ibm.pdp.explorer.associate.IPTAssociation
 */
public class DesignCblmspAssociation implements IPTAssociation {

  IFile _file = null;

  IPath _elementPath = null;

  String _locationName = null;

  public static final String copyright = "Licensed Materials - Property of Example Corp" //$NON-NLS-1$
  + "\n5724-T07" //$NON-NLS-1$
  + "\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved." //$NON-NLS-1$
  + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Constructor.
   * 
   * @param file the associated file.
   * @param elementPath the associated element path.
   */
  public DesignCblmspAssociation(IFile file, IPath elementPath) {
	_file = file;
	_elementPath = elementPath;
  }

  /**
   * Constructor.
   */
  public DesignCblmspAssociation() {

  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
	// Identity check first; otherwise equality is decided by file and element path alone.
	if (super.equals(o)) {
	  return true;
	}
	if (o instanceof DesignCblmspAssociation) {
	  DesignCblmspAssociation pa = (DesignCblmspAssociation) o;
	  // The location name plays no part, so add and remove in the manager ignore it.
	  if (getFile().equals(pa.getFile()) && getElementPath().equals(pa.getElementPath())) {
		return true;
	  }
	  return false;
	}
	return false;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
	// Consistent with equals: file and element path only.
	int result = (_file == null) ? 0 : _file.hashCode();
	return 31 * result + ((_elementPath == null) ? 0 : _elementPath.hashCode());
  }

  /**
   * Return associate manager.
   * 
   * @return the IPTAssociate.
   * @see com.ibm.pdp.explorer.associate.IPTAssociation#getAssociate()
   */
  public IPTAssociate getAssociate() {
	// Creates the manager, and registers its listeners, if none exists yet.
	return DesignCblmspAssocManager.getInstance();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.associate.IPTAssociation#getElementPath()
   */
  public IPath getElementPath() {
	return _elementPath;
  }

  /**
   * Return associated file.
   * 
   * @return the associated file.
   */
  public IFile getFile() {
	return _file;
  }

  public String getLocationName() {
	return _locationName;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.associate.IPTAssociation#getResource()
   */
  public IResource getResource() {
	// The associated resource is the file itself.
	return _file;
  }

  /**
   * Define element path.
   * 
   * @param path the element path.
   */
  public void setElementPath(String path) {
	_elementPath = new Path(path);
  }

  /**
   * Define associated file.
   * 
   * @param fileName the associated file name.
   */
  public void setFile(String fileName) {
	// The name is taken as a workspace full path. The handle is created whether or not the file
	// exists.
	_file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileName));
  }

  /**
   * Define location name.
   * 
   * @param name the location name.
   */
  public void setLocationName(String name) {
	_locationName = name;
  }

}
