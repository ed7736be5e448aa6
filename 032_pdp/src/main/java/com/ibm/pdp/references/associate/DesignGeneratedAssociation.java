package com.ibm.pdp.references.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.ide.IContributorResourceAdapter2;

/**
 * Links one generated file to the design element it was generated from and to the generated
 * document's metadata.
 */
public class DesignGeneratedAssociation implements IPTAssociation,
		IPTDocumentWrapper, IAdaptable, IContributorResourceAdapter2 {

	IFile _file = null;
	String _elementDesignId = null;
	private Document _metaDoc;

	public DesignGeneratedAssociation(IFile file, Document metadocument, String elementDesignId) {
		_file = file;
		_elementDesignId = elementDesignId;
		_metaDoc = metadocument;
	}

	/**
	 * Leaves every field null. setFile and setElementDesignId must be called before hashCode,
	 * equals or getAdapter are used.
	 */
	public DesignGeneratedAssociation() {
	}

	// Two associations are the same if they target
	// ONE element and if they come from the same file.
	/**
	 * Hashcode of DGA
	 * @return -
	 */
	public int hashCode() {
		
		String elementDesignId = getElementDesignId();
		
		String filePath = getFile().getFullPath().toString();
		
		// Identity is the file path plus the design id. The metadata document is not part of it.
		// Equal IFiles have equal full paths, so this agrees with equals.
		int hash = elementDesignId.hashCode() + filePath.hashCode();

		return hash;
	}

	/**
	 * Does DGA equals o
	 * @param o obj - 
	 * @return -
	 */
	public boolean equals(Object o) {
		// Object.equals, which is true only for the same instance.
		if (super.equals(o)) {
			return true;
		}
		if (o instanceof DesignGeneratedAssociation) {
			DesignGeneratedAssociation other = (DesignGeneratedAssociation) o;
			
			// This object's file and design id must be non-null. The other object's may be null.
			boolean same =	getFile().equals(other.getFile())
				&&	getElementDesignId().equals(other.getElementDesignId());
			
			return same;
		}
		return false;
	}

	/**
	 * Returns the file
	 * @return the file.
	 */
	public IFile getFile() {
		return this._file;
	}

	/**
	 * Returns the elementDesignId.
	 * @return the elementDesignId.
	 */
	public String getElementDesignId() {
		return this._elementDesignId;
	}

	/**
	 * Returns the resource.
	 * @return resource the resource.
	 */
	public IResource getResource() {
		return this._file;
	}
	
	/**
	 * Sets the elementDesignId.
	 * @param elementDesignId -
	 */
	public void setElementDesignId(String elementDesignId) {
		this._elementDesignId = elementDesignId;
	}

	/**
	 * Sets the file.
	 * @param filename The file.
	 */
	public void setFile(String filename) {
		IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
		// filename must be a workspace-relative full path that starts with the project name, for
		// example "P/dir/a.cbl".
		this._file = wsroot.getFile(new Path(filename));
	}

	/**
	 * Returns the Associate that created this Association (that is the manager)
	 */
	public IPTAssociate getAssociate() {
		// The shared manager, created if none exists yet.
		return DesignGeneratedAssocManager.getInstance();
	}

	/**
	 * Returns project name, folder name, name, extension given a platform URI
	 * @param platformURI -
	 * @return project name, folder name, name, extension
	 */
	private static String[] decomposePlatformURI(String platformURI) {
		String[] result = new String[4];
		Path path = new Path(platformURI); // !! Not generic Path: assumes that
											// one exist...
		result[0] = path.segment(0);
		int n = path.segmentCount() - 1;
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < n; i++) {
			if (sb.length() > 0) {
				sb.append(".");
			}
			sb.append(path.segment(i));
		}
		result[1] = sb.toString();
		String lastSegment = path.lastSegment();
		int end = lastSegment.lastIndexOf(".");
		result[2] = lastSegment.substring(0, end);
		result[3] = lastSegment.substring(end + 1);
		return result;
	}

	public Document getDocument() {
		return _metaDoc;
	}

	public ResourceMapping getAdaptedResourceMapping(IAdaptable adaptable) {
		// Yields the adaptable's own mapping only when it has the expected type, otherwise null.
		Object adapter = adaptable.getAdapter(ResourceMapping.class);
		if(adapter instanceof ResourceMapping)
			return (ResourceMapping)adapter;
	
		return null;
	}

	public IResource getAdaptedResource(IAdaptable adaptable) {

		Object adapter = adaptable.getAdapter(IResource.class);
		if(adapter instanceof IResource)
			return (IResource)adapter;
	
		return null;
	}

	public Object getAdapter(Class adapter) {
		
		// All adaptation is delegated to the generated file. With no file set, null is returned.
		IResource resource = getPhysicalResource();
		if(resource !=null)
			return resource.getAdapter(adapter);
		
		return null;
	}
	
	public IResource getPhysicalResource() 
	{
		return getFile();
	}
}
