/*
 * Keeps the elements to publish in its own PTLocation, where removeDocument looks them up by
 * document id, next to the output settings the wizard edits through the getters and setters.
 * getDocuments and getPattern turn this state into the serializer's input, and duplicate makes a
 * copy whose settings and check sets change without touching the original. The defaults are XML
 * format, one file, external target, empty names and empty class and feature sets, which
 * PacPublishingPattern reads as publishing everything.
 */
package com.ibm.pdp.pac.publishing.model;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A publishing session: the elements to publish, held in an editable location, and the output
 * settings chosen in the publishing wizard.
 */
public class PacPublishingSession {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private String _title = ""; //$NON-NLS-1$
	/**
	 * No default: it stays null until setDate is called, and duplicate passes the same Date object
	 * to the copy.
	 */
	private Date _date;
	private PTLocation _editableLocation = new PTLocation(""); //$NON-NLS-1$
	private boolean _serializeRef;
	private PacPublishingPattern.OutputFormat _outputFormat = PacPublishingPattern.OutputFormat._XML;
	private PacPublishingPattern.OutputStructure _outputStructure = PacPublishingPattern.OutputStructure._FILE;
	private PacPublishingPattern.OutputTarget _outputTarget = PacPublishingPattern.OutputTarget._EXTERNAL;
	private String _fileLocalFolder = ""; //$NON-NLS-1$
	private String _fileLocalName = ""; //$NON-NLS-1$
	private String _fileExternalName = ""; //$NON-NLS-1$
	private String _folderLocalName = ""; //$NON-NLS-1$
	private String _folderExternalName = ""; //$NON-NLS-1$
	/**
	 * Empty by default, and per PacPublishingPattern an empty set publishes every class.
	 */
	private Set<String> _checkedClasses = new HashSet<String>();
	private Map<String, Set<String>> _checkedFeatures = new HashMap<String, Set<String>>();

	public PTLocation getEditableLocation() {
		return _editableLocation;
	}

	/**
	 * The documents of the session's elements.
	 */
	public List<Document> getDocuments() {
		List<Document> documents = new ArrayList<Document>();
		// One document per element, in the iteration order of the location's element map; an empty
		// session gives an empty list.
		for (PTElement element : _editableLocation.getElements().values()) {
			documents.add(element.getDocument());
		}
		return documents;
	}

	public void removeDocument(Document document) {
		// The element map is keyed so that a document id finds its element; a document not in the
		// session is ignored.
		PTElement element = _editableLocation.getElements().get(document.getId());
		if (element != null) {
			_editableLocation.removeElement(element);
		}
	}

	/**
	 * A copy of this session, with its own location holding the same elements.
	 */
	public PacPublishingSession duplicate() {
		PacPublishingSession copy = new PacPublishingSession();
		// The copy's own location receives the same PTElement objects, so the elements themselves
		// are shared.
		for (PTElement element : _editableLocation.getElements().values()) {
			copy._editableLocation.addElement(element);
		}
		copy._title = _title;
		copy._date = _date;
		copy._serializeRef = _serializeRef;
		copy._outputFormat = _outputFormat;
		copy._outputStructure = _outputStructure;
		copy._outputTarget = _outputTarget;
		copy._fileLocalFolder = _fileLocalFolder;
		copy._fileLocalName = _fileLocalName;
		copy._fileExternalName = _fileExternalName;
		copy._folderLocalName = _folderLocalName;
		copy._folderExternalName = _folderExternalName;
		// The check sets get fresh containers, one level deep for the feature map, so toggling a
		// class or feature in the copy leaves the original's selection as it was.
		copy._checkedClasses = new HashSet<String>(_checkedClasses);
		for (Map.Entry<String, Set<String>> entry : _checkedFeatures.entrySet()) {
			copy._checkedFeatures.put(entry.getKey(), new HashSet<String>(entry.getValue()));
		}
		return copy;
	}

	/**
	 * The serializer settings of this session.
	 */
	public PacPublishingPattern getPattern() {
		PacPublishingPattern pattern = new PacPublishingPattern();
		// Built fresh on each call from the current elements, so a pattern taken before an edit
		// keeps its older document list.
		pattern._metaDocuments = getDocuments();
		pattern._title = _title;
		pattern._serializeRef = _serializeRef;
		pattern._outputFormat = _outputFormat;
		pattern._outputStructure = _outputStructure;
		pattern._outputTarget = _outputTarget;
		pattern._fileLocalFolder = _fileLocalFolder;
		pattern._fileLocalName = _fileLocalName;
		pattern._fileExternalName = _fileExternalName;
		pattern._folderLocalName = _folderLocalName;
		pattern._folderExternalName = _folderExternalName;
		// Unlike the document list, the check sets are handed over as the same objects, so later
		// changes to the session's sets show through in the pattern.
		pattern._checkedClasses = _checkedClasses;
		pattern._checkedFeatures = _checkedFeatures;
		return pattern;
	}

	public String getTitle() { return _title; }
	public void setTitle(String title) { _title = title; }
	public Date getDate() { return _date; }
	public void setDate(Date date) { _date = date; }
	public boolean getSerializeRef() { return _serializeRef; }
	public void setSerializeRef(boolean serializeRef) { _serializeRef = serializeRef; }
	public PacPublishingPattern.OutputFormat getOutputFormat() { return _outputFormat; }
	public void setOutputFormat(PacPublishingPattern.OutputFormat outputFormat) { _outputFormat = outputFormat; }
	public PacPublishingPattern.OutputStructure getOutputStructure() { return _outputStructure; }
	public void setOutputStructure(PacPublishingPattern.OutputStructure outputStructure) { _outputStructure = outputStructure; }
	public PacPublishingPattern.OutputTarget getOutputTarget() { return _outputTarget; }
	public void setOutputTarget(PacPublishingPattern.OutputTarget outputTarget) { _outputTarget = outputTarget; }
	public String getFileLocalFolder() { return _fileLocalFolder; }
	public void setFileLocalFolder(String fileLocalFolder) { _fileLocalFolder = fileLocalFolder; }
	public String getFileLocalName() { return _fileLocalName; }
	public void setFileLocalName(String fileLocalName) { _fileLocalName = fileLocalName; }
	public String getFileExternalName() { return _fileExternalName; }
	public void setFileExternalName(String fileExternalName) { _fileExternalName = fileExternalName; }
	public String getFolderLocalName() { return _folderLocalName; }
	public void setFolderLocalName(String folderLocalName) { _folderLocalName = folderLocalName; }
	public String getFolderExternalName() { return _folderExternalName; }
	public void setFolderExternalName(String folderExternalName) { _folderExternalName = folderExternalName; }
	/**
	 * Returns the live set; with no setter, callers change the selection by editing it in place.
	 */
	public Set<String> getCheckedClasses() { return _checkedClasses; }
	public Map<String, Set<String>> getCheckedFeatures() { return _checkedFeatures; }
}
