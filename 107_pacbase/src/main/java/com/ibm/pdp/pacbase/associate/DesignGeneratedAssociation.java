package com.ibm.pdp.pacbase.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Association between a generated file and the pacbase design element
 * it was generated from, within a given location.
 */
public class DesignGeneratedAssociation implements IPTAssociation
{
	// File is an association : (.cob or .pdp) + original pacbase design file.
	IFile _file = null;
	IPath _elementPath = null;
	String _locationName = null;
	
	public DesignGeneratedAssociation(String locationName, IFile file, IPath designFile)
	{
		_locationName = locationName;
		_file = file;
		_elementPath = designFile;
	}

	// parsing constructor
	public DesignGeneratedAssociation()
	{
	
	}
	
	// Redefinition of the hashCode() method consistant with the equals(Object) method.
	public int hashCode()
	{
		// Element path and file must be set before hashing, as after the parsing constructor both
		// are null.
		int hp = this.getElementPath().toString().hashCode();
		int ha = this.getFile().getFullPath().toString().hashCode();
		
		return hp + ha;
	}
	
	// Redefinition of the equals(Object) method consistant with the hashCode() method.
	// Objects are equal if the two associated files, design elements and location names are the same.
	public boolean equals(Object o)
	{
		// Object.equals here is identity, so the same instance is equal without reading any field.
		if (super.equals(o))
			return true;
		
		if(o instanceof DesignGeneratedAssociation)
		{
			DesignGeneratedAssociation da = (DesignGeneratedAssociation) o;
			return this.getFile().equals(da.getFile()) &&
				   this.getElementPath().equals(da.getElementPath()) && 
				   this.getLocationName().equals(da.getLocationName());
		}
		else
			return false;
	}
	
	public IFile getFile()
	{
		return _file;
	}
	
	public IPath getElementPath()
	{
		return _elementPath;
	}

	public void setElementPath(String designPathAsString)
	{
		// Used by the parser to set the design element path from its string form.
		_elementPath = new Path(designPathAsString);
	}

	// Setter for the file of a DesignGeneratedAssociation, from its workspace full path.
	public void setFile(String name)
	{
		_file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
	}
	
	public IPTAssociate getAssociate()
	{
		// Calling this creates the manager on first use, which registers its listeners.
		return DesignGeneratedAssocManager.getInstance();
	}	

	// Getter for the location name of a DesignGeneratedAssociation.
	public String getLocationName()
	{
		return _locationName;
	}

	// Setter for the location name of a DesignGeneratedAssociation.
	public void setLocationName(String locationName)
	{
		_locationName = locationName;
	}


}
