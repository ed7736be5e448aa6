package com.ibm.pdp.resources;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * Provide methods to handle PDP resources, independently of UI
 */
public class PdpResourceParser {

	public final static String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * To get all the project names in the workspace
	 * @param installLocation Complete path of the workspace
	 * @return Array of string containing all the project names
	 */
	static String[] getAllProjectsNames(IPath installLocation) {

		// controls
		if (installLocation == null || installLocation.isEmpty()) {

			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager
					.getTraceLevel("com.ibm.pdp.framework"); //$NON-NLS-1$
			// The trace is written only when tracing is enabled for the framework category;
			// otherwise the invalid path is ignored silently.
			if (engineTraceLevel > 0) {
				String message = "\r\nEnter getAllProjectsNames."; //$NON-NLS-1$
				message += "\r\nInvalid path passed in parameter : " //$NON-NLS-1$
						+ installLocation;
				traceManager.trace(PdpResourceParser.class,
						"com.ibm.pdp.framework", //$NON-NLS-1$
						1, message);
			}

			// A null or empty path gives an empty array rather than an exception.
			return new String[0];
		}

		// get the folders list under the install location
		File dir = new File(installLocation.toString());
		if (dir != null && dir.isDirectory()) {
			File[] dirList = dir.listFiles();

			// result
			List<String> temp = new ArrayList<String>(dirList.length);

			// copy
			for (int i = 0; i < dirList.length; i++)
				if (dirList[i].isDirectory())
					temp.add(dirList[i].getName());

			// extract in a string array
			String[] result = new String[temp.size()];
			// Only subdirectory names are kept; plain files at the workspace root are skipped.
			temp.toArray(result);

			return result;
		} else
			return new String[0];
	}

	/**
	 * This method is used to read from the lucene repository all the document
	 * and put them in the table generatedResources
	 * 
	 */
	public static void loadAllDocumentsFromLucene(MetadataAccess metaDataAccess, Map<String,Map<String,Document>> generatedResources)
	{
		// Reads every document stored under the "generatedResource" context.
		MetadataContext context = new MetadataContext("generatedResource", null); //$NON-NLS-1$
		List<Document> docs = metaDataAccess.readDocuments(context);
		for (Document aDoc : docs) {
			// Documents are grouped by the project name taken from their id.
			String projectName = PdpResourcesMgr.getProjectName(aDoc.getId());
			Map<String,Document> docsMap = generatedResources.get(projectName);
			if (docsMap == null)
				docsMap = new HashMap<String,Document>();
			// A second document with the same id replaces the earlier one in that project.
			docsMap.put(aDoc.getId(), aDoc);
			// Putting the map back is needed when it was just created. The caller's map is filled
			// in place, and entries already in it are kept.
			generatedResources.put(projectName, docsMap);
		}
 	}
}
