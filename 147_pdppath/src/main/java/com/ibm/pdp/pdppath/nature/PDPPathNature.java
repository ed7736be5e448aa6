package com.ibm.pdp.pdppath.nature;

import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * This is the PDP path project properties nature
 */
public class PDPPathNature implements IProjectNature {

	public static final String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5725-H03
    (C) Copyright IBM Corp. 2010, 2014.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";

	/** Set while the RPP root folder is being renamed. **/
	static public boolean isRppRootFolderRenamingInProgress = false;
	
	/**
	 * The ID of this nature in the extension point
	 */
	static final public String 	_NATURE_ID		= "com.ibm.pdp.pdppath.PDPPathNature";

	/**
	 * The name of the file used to store PDP Path configuration along a Project
	 */
	static public final String 	_PDP_TARGET_PROJECT_PROPERTIES_FILENAME	= ".pdppath";
	
	private IProject 			_project;
	private PDPPath _projectProperties;

	
	public PDPPathNature() {
	}

	public void 		configure() throws CoreException {
	}

	public void deconfigure() throws CoreException {
	}

	private String encodePdpProject(PDPPath pdppp) {
		PDPPathSerializer   	serializer 	= new PDPPathSerializer();
		return serializer.serialize(pdppp);
	}

	/**
	 * Get the nature from the project name,
	 * 
	 * @param projectName
	 * @return a PDPPathNature or null, if not found
	 */
	@SuppressWarnings("nls")
	public static PDPPathNature getNature(String projectName) {
		PDPPathNature nature = null;
		if (projectName == null || projectName.length() == 0)
			return null;
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		if (project.exists()) {
			try {
				// A CoreException, for instance from a closed project, is swallowed, and null is
				// returned as if the nature were absent.
				nature = (PDPPathNature) project.getNature(_NATURE_ID);
			} catch (CoreException e) {}
		}
		return nature;
	}

	/**
	 * Loaded once, on first use. If the project is inaccessible or has no .pdppath file, an empty
	 * PDPPath with null paths is cached. It is not reread later, even if the file appears. Only
	 * savePdpPath replaces the cache.
	 */
	PDPPath 	getPdpProjectProperties()
	{
		if (this._projectProperties == null)
		{
			this._projectProperties = new PDPPath();
		
			IProject project = getProject();
			if (project.isAccessible())
			{
				IFile 		designPathFile 	= getProject().getFile(_PDP_TARGET_PROJECT_PROPERTIES_FILENAME);
				if (designPathFile.exists())
				{
					try 
					{
						InputStream 			inputStream = designPathFile.getContents();
						PDPPathParser 			parser 		= new PDPPathParser();
						this._projectProperties 			= parser.parse(inputStream);
					} 
					catch (CoreException e)
					{
						throw Util.rethrow(e);
					}
				}
			}
		}
		return this._projectProperties;
	}
	
	public String getGenRootPath()
	{
		return getPdpProjectProperties().getGenRootPath();
	}

	public String getMetaRootPath()
	{
		return getPdpProjectProperties().getMetaRootPath();
	}

	public String getRppRootPath()
	{
		return getPdpProjectProperties().getRppRootPath();
	}
	
	@Override
	public IProject getProject() {
		return this._project;
	}

	/**
	 * Save project rpp, generation and meta pathes
	 * @return a boolean that indicates if there are modifications
	 */
	public boolean savePdpPath(String rppRootPath, String genRootPath, String metaRootPath) 
	{
		if (getProject().isAccessible() == false)
			return false;
		
		PDPPath pdppp = new PDPPath();
		pdppp.setRppRootPath(rppRootPath);
		pdppp.setGenRootPath(genRootPath);
		pdppp.setMetaRootPath(metaRootPath);
		// None of the three paths may be null, because isEqualsTo dereferences the new values.
		if (getPdpProjectProperties().isEqualsTo(pdppp))
		{
			// nothing changed: the .pdppath file is left untouched
			return false;
		}
		
		try 
		{
			setSharedProperty(_PDP_TARGET_PROJECT_PROPERTIES_FILENAME, encodePdpProject(pdppp));
			// The cache is updated only after the file has been written, so a failed write leaves
			// the previous values in place.
			this._projectProperties = pdppp;
			return true;
		} 
		catch (CoreException e) 
		{
			throw Util.rethrow(e);
		}
	}

	public void setProject(IProject project) {
		this._project = project;
	}

	/**
	 * Set a file content.
	 * 
	 * @param key
	 * @param value
	 * @throws CoreException
	 */
    @SuppressWarnings("nls")
	public void setSharedProperty(String key, String value) throws CoreException {
		IFile resourceFile = getProject().getFile(key);
		// The content is written as UTF-8, the encoding that the .pdppath XML declares.
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		InputStream inputStream = new ByteArrayInputStream(bytes);
		// FORCE lets both calls proceed even if the workspace is out of sync with the file system.
		if (resourceFile.exists()) {
			resourceFile.setContents(inputStream, IResource.FORCE, null);
		} else {
			resourceFile.create(inputStream, IResource.FORCE, null);
		}
	}
}
