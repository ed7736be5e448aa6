/*
 * Value object linking one workspace file to one model element path, together with the name of the
 * location it belongs to. Equality and hash code use only the file and the element path, so the
 * associate's lists treat two links with the same pair as one, whatever their location name.
 */
package com.ibm.pdp.pacbase.plugin;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

import java.util.Objects;

public class ProgramAssociation implements IPTAssociation {
	IFile _file = null;
	IPath _elementPath = null;
	String _locationName = null;

	public ProgramAssociation(IFile file, IPath path) {
		_file = file;
		_elementPath = path;
	}

	/**
	 * Leaves every field null until the string setters run.
	 */
	public ProgramAssociation() {

	}

	@Override
	public boolean equals(Object other) {
		boolean result = false;
		// Identity is checked first; otherwise two associations match when both their files and
		// their element paths are equal.
		if (super.equals(other)) {
			result = true;
		}
		else if (other instanceof ProgramAssociation) {
			ProgramAssociation otherAssociation = (ProgramAssociation) other;

			result = getFile().equals(otherAssociation.getFile()) //
					&& getElementPath().equals(otherAssociation.getElementPath());
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, which keeps hash-based lookups consistent with
		// it.
		return Objects.hash(getFile(), getElementPath());
	}

	/**
	 * Return the associated IFile with this ProgramAssociation
	 * 
	 * @return _file
	 */
	public IFile getFile() {
		return _file;
	}

	public IPath getElementPath() {
		return _elementPath;
	}

	public void setElementPath(String fullPath) {
		_elementPath = new Path(fullPath);
	}

	public void setFile(String fullPath) {
		// Resolves the full path to a workspace file handle.
		_file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fullPath));
	}

	/** IPTAssociation Methods **/
	@Override
	public IPTAssociate getAssociate() {
		return ProgramAssociate.getInstance();
	}

	@Override
	public String getLocationName() {
		return _locationName;
	}

	public void setLocationName(String locationName) {
		_locationName = locationName;
	}
}
