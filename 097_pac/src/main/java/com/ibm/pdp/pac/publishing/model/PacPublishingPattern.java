package com.ibm.pdp.pac.publishing.model;

import com.ibm.pdp.mdl.meta.Document;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The settings of one publication, read by the publishing serializer.
 */
public class PacPublishingPattern {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public enum OutputFormat {
		_XML, _HTML_FORM, _HTML_LIST, _CSV
	}

	public enum OutputStructure {
		_FILE, _FOLDER
	}

	public enum OutputTarget {
		_LOCAL, _EXTERNAL
	}

	public List<Document> _metaDocuments;
	public OutputFormat _outputFormat;
	public OutputStructure _outputStructure;
	public OutputTarget _outputTarget;
	public boolean _serializeRef;
	public String _title;
	public String _fileLocalFolder;
	public String _fileLocalName;
	public String _fileExternalName;
	public String _folderLocalName;
	public String _folderExternalName;
	/** Names of the published model classes; null or empty publishes them all */
	public Set<String> _checkedClasses;
	/** Published features by model class name; null or empty publishes them all */
	public Map<String, Set<String>> _checkedFeatures;
}
