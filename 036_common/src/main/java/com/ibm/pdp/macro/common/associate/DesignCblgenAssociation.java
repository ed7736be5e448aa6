package com.ibm.pdp.macro.common.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Links a generated CBLGEN file to the design element it came from, within a location.
 */
public class DesignCblgenAssociation implements IPTAssociation {

	/**
	 * the generated file associated to the element (e.g. the *Cblgen* file)
	 */
	IFile _file = null;

	/**
	 * the element from which the generated file was created (e.g. the *Design* file)
	 */
	IPath _elementPath = null;

	/**
	 * The location name is set after construction and plays no part in equality.
	 */
	String _locationName = null;

	/**
	 * Specific constructor.
	 * 
	 * @param file the generated file
	 * @param elementPath the path of the element
	 */
	public DesignCblgenAssociation(IFile file, IPath elementPath) {
		this._file = file;
		this._elementPath = elementPath;
	}

	/**
	 * Leaves all fields null; the string setters must set the file and element path before equals
	 * or hashing by path is used.
	 */
	public DesignCblgenAssociation() {
		super();
	}

	/**
	 * Two associations are equal when their files and element paths are equal.
	 * 
	 * @param o the other object
	 * @return true if both associations are equal
	 */
	@Override
	public boolean equals(Object o) {
		// Same instance shortcut; otherwise file and element path decide, and this instance must
		// have both set.
		if (super.equals(o)) {
			return true;
		}
		if (o instanceof DesignCblgenAssociation) {
			DesignCblgenAssociation other = (DesignCblgenAssociation) o;
			if (getFile().equals(other.getFile()) && getElementPath().equals(other.getElementPath())) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Hash code consistent with equals, from the file and element path.
	 * 
	 * @return the hash code
	 */
	@Override
	public int hashCode() {
		int result = (_file == null) ? 0 : _file.hashCode();
		return 31 * result + ((_elementPath == null) ? 0 : _elementPath.hashCode());
	}

	/**
	 * Interface method from IPTAssociation
	 * 
	 * @return the associate manager
	 */
	public IPTAssociate getAssociate() {
		// Returns the shared manager, creating it if needed.
		return DesignCblgenAssocManager.getInstance();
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

	/**
	 * Local null method, not used.
	 * 
	 * @return always null.
	 */
	public IResource getResource() {
		return null;
	}

	/**
	 * Sets the element path from a string.
	 * 
	 * @param path a string
	 */
	public void setElementPath(String path) {
		_elementPath = new Path(path);
	}

	/**
	 * Sets the generated file from its workspace path given as a string.
	 * 
	 * @param fileName a string
	 */
	public void setFile(String fileName) {
		// Gives a workspace file handle; the file need not exist, which loadLocation checks later.
		_file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileName));
	}

	public void setLocationName(String name) {
		_locationName = name;
	}

}
