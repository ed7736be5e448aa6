/*
 * Pairs a design element path with a workspace file generated from it, plus a location name, and
 * exposes that file as the resource used for adapter lookups. Equality and hashing use only the
 * file and the element path, so two instances that differ only in location name count as the same
 * pair in hash-based collections. An instance is built either with the three-argument constructor
 * or with the no-argument constructor followed by the string setters, which turn path strings into
 * IFile and IPath values. getAssociate links every instance to the shared manager instance.
 */
package com.ibm.pdp.dataBaseBlock.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A simple association, associating a design file with a generated file.
 */
public class DesignGeneratedAssociation implements IPTAssociation, IAdaptable {

  /**
   * Generated file; getResource and getPhysicalResource both return it, so getAdapter depends on
   * it being set.
   */
  IFile _file = null;

  IPath _elementPath = null;
  
  /**
   * Not part of equals or hashCode.
   */
  String _locationName = null;
  
  public static final String copyright = "Licensed Materials - Property of IBM\n" +
	  	"5724-T07\n" +
	  	"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" +
	  	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  
  /**
   * Creates an association.
   * 
   * @param locationName
   * @param iFile
   * @param elementPath
   */
  public DesignGeneratedAssociation(String locationName, IFile iFile,
      IPath elementPath) {
    super();
    _file = iFile;
    _elementPath = elementPath;
    _locationName = locationName;
  }

  /**
   * Constructor for reflection
   */
  public DesignGeneratedAssociation() {
    super();
  }

  /**
   * Used to add only one association for a given pair.
   */
  public boolean equals(Object object) {
    // Identity match returns true without touching the fields.
    if (super.equals(object))
      return true;
    else if (object instanceof DesignGeneratedAssociation) {
      DesignGeneratedAssociation pa = (DesignGeneratedAssociation) object;
      // Only file and element path are compared; the location name is ignored.
      if (getFile().equals(pa.getFile())
          && getElementPath().equals(pa.getElementPath()))
        return true;
      else
        return false;
    } else
      return false;
  }

  public int hashCode() {
	  // Null fields add 0, and the same two fields as equals are mixed with the factor 31, so
	  // equal pairs give equal hashes.
	  int result = (getFile() == null) ? 0 : getFile().hashCode();
	  return 31 * result + ((getElementPath() == null) ? 0 : getElementPath().hashCode());
  }
  
  public IPTAssociate getAssociate() {
	  return DesignGeneratedAssocManager.getInstance();
  }
  
  public IPath getElementPath() {
    return _elementPath;
  }

  public IFile getFile() {
    return _file;
  }

  public String getLocationName() {
    return _locationName;
  }


  public IResource getResource() {
    return _file;
  }

   public void setElementPath(String path) {
    _elementPath = new Path(path);
  }

  public void setFile(String fileName) {
    // The name is resolved as a full path under the workspace root; this yields a file handle
    // whether or not the file exists yet.
    _file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileName));
  }

  public void setLocationName(String name) {
	    _locationName = name;
	  }

  
  /**
   * With no file set there is nothing to adapt, so null is returned for every adapter class.
   */
  public Object getAdapter(Class adapter) {
    IResource resource = getPhysicalResource();
    if (resource != null)
      return resource.getAdapter(adapter);
    return null;
  }

  public IResource getPhysicalResource() {
    IResource resource = getFile();
    return resource;
  }
}
