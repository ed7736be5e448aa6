package com.ibm.pdp.pacbase.design;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

/**
 * The batch model loader and saver.
 **/
public class EMFBatchModelLoaderSaver {

	/**
	 * Copyright.
	 */
	public static final String copyright = "" //$NON-NLS-1$
			+ "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Default constructor.
	 */
	public EMFBatchModelLoaderSaver() {
	}

	/**
	 * Load resource based on it full path.
	 * 
	 * @param uriName
	 * @return
	 */
	public static EObject loadResource(IPath uriName) {
		// The lookup goes through the shared-entity path. That path briefly switches the editor
		// resolving mode and returns the shared resource for this path.
		RadicalEntity radEntity = ModelUtil.getSharedRadicalEntity(uriName);
		return radEntity;
	}

	/**
	 * Load resource.
	 * 
	 * @param uriName
	 * @return resource
	 */
	public static EObject loadResource(String uriName) {
		return loadResource(new Path(uriName));
	}

	/**
	 * Load resource based on its file.
	 * 
	 * @param file
	 * @return
	 */
	public static EObject loadResource(IFile file) {
		// Uses the workspace full path, the same form the IPath overload expects.
		return loadResource(file.getFullPath());
	}

	/**
	 * Save the specified radical object.
	 * 
	 * @param radicalObject
	 */
	public static void saveResource(RadicalEntity radicalObject) {
		try {
			radicalObject.save();
		} catch (IOException e) {
			// IOException goes to Util.rethrow instead of being declared, so callers need no
			// checked-exception handling.
			Util.rethrow(e);
		}
	}

	/**
	 * Get project name given a radical given the specified radcial object and its full file name.
	 * 
	 * @param radObj
	 * @param fullFileName
	 * @return
	 */
	public static String getProjectFromRadicalObject(RadicalEntity radObj, String fullFileName) {
		// The project comes from fullFileName alone. radObj does not influence the result.
		return ModelUtil.getProjectFromRadicalObject(fullFileName);
	}
}
