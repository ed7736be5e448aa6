/*
 * Publishes the meta documents chosen by a PacPublishingPattern as XML, HTML (a form per document
 * or one list) or CSV. The output goes either into one file or into a folder tree, in the
 * workspace or on the external file system. serialize picks a path from the output format and
 * structure. Each path builds its content in in-memory byte buffers through an XMLStreamWriter or
 * CsvWriter and hands per-document content to PacXMLSerializer or PacCSVSerializer. The HTML paths
 * first copy rpp.css and then run XSL transformers, which are cached in static fields shared by
 * all instances, before writeFile or writeFileInFolder stores the bytes. Failures become ERROR
 * statuses in the returned list instead of exceptions, and the monitor is checked for cancellation
 * after each document.
 */
package com.ibm.pdp.pac.publishing.serializer;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.plugin.PacPublishingPlugin;
import com.ibm.pdp.pac.publishing.tool.PacMappingTool;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * The MAF artifacts serializer
 * 
*/

public class PacPublishingSerializer implements IPacPublishingTags {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * _XSL is appended to a style sheet base name to build its lookup id, such as
	 * "TableContents.xsl". _XML and _HTML are the extensions given to output files.
	 */
	private static final String _XSL = "xsl"; //$NON-NLS-1$
	private static final String _XML = "xml"; //$NON-NLS-1$
	private static final String _HTML = "html"; //$NON-NLS-1$
	
	/**
	 * _INDEX is the base name of the table-of-contents file in folder output. _TABLE_OF_CONTENTS
	 * is the form style sheet used for that table. _ALL_LIST is the base name of the single list
	 * style sheet.
	 */
	private static final String _INDEX = "index"; //$NON-NLS-1$
	private static final String _TABLE_OF_CONTENTS = "TableContents"; //$NON-NLS-1$
	private static final String _ALL_LIST = "All_list"; //$NON-NLS-1$
	
	/**
	 * Used both as the BufferedWriter size for CSV and as the BufferedOutputStream size for
	 * external files.
	 */
	private static final int _BUFFER_SIZE = 10000;
	
	/**
	 * Names of the parameters that formTransform and listTransform pass to the XSL style sheets.
	 */
	private static final String _OUTPUT_TITLE = "output.title"; //$NON-NLS-1$
	private static final String _OUTPUT_CSS = "output.css"; //$NON-NLS-1$
	private static final String _OUTPUT_STRUCTURE = "output.structure"; //$NON-NLS-1$
	/**
	 * Value of output.structure when the folder structure is chosen; in one-file output the
	 * parameter is the empty string.
	 */
	private static final String _STRUCTURE_FOLDER = "folder"; //$NON-NLS-1$
	private static final String _OUTPUT_FEATURES = "output.features"; //$NON-NLS-1$
	
	
	/** XSL transformers for HTML */
	private static Map<String, Transformer> _formTransformers;
	
	/** XSL transformer for instance list */
	private static Transformer _listTransformer;
	
	/**
	 * Get the transformer of a given style sheet
	 * 
	 * @param styleSheet the style sheet
	 * @return the corresponding transformer
	 * @throws TransformerConfigurationException
	 */
	private static Transformer getFormTransformer(final String styleSheet) throws TransformerConfigurationException {
		// The cache is created on first use and is shared by every serializer, because the field
		// is static.
		if (_formTransformers == null) {
			_formTransformers = new HashMap<String, Transformer>(); 
		}
		// The cache key is the full id, so "TableContents" is stored and looked up as
		// "TableContents.xsl".
		StringBuilder buffer = new StringBuilder(styleSheet);
		buffer.append(".").append(_XSL);
		String styleSheetId = buffer.toString();
		Transformer transformer = _formTransformers.get(styleSheetId);
		if (transformer == null) {
			// The resolver makes hrefs in xsl:include or xsl:import load through the plugin's form
			// style sheet lookup, so included sheets come from the same place as the main one.
			TransformerFactory factory = TransformerFactory.newInstance();
			factory.setURIResolver(new URIResolver() {
				@Override
				public Source resolve(String href, String base) throws TransformerException {
					InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLFormInputStream(href);
					return new StreamSource(xslInputStream);
				}
			});
			InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLFormInputStream(styleSheetId);
			// When the plugin has no such style sheet, nothing is cached and null is returned, so
			// the lookup is tried again on the next call; formTransform turns the null into a
			// TransformerException.
			if (xslInputStream != null) {
				// The style sheet exists
				Source xslSource = new StreamSource(xslInputStream);
				transformer = factory.newTransformer(xslSource);
				_formTransformers.put(styleSheetId, transformer);
			}
		}
		return transformer;
	}

	/**
	 * Get the transformer for the list of instances
	 * 
	 * @return the corresponding transformer
	 * @throws TransformerConfigurationException
	 */
	private static Transformer getListTransformer() throws TransformerConfigurationException {
		// Built once and then reused; if "All_list.xsl" cannot be found, the field stays null and
		// the lookup is repeated on the next call.
		if (_listTransformer == null) {
			TransformerFactory factory = TransformerFactory.newInstance();
			factory.setURIResolver(new URIResolver() {
				@Override
				public Source resolve(String href, String base) throws TransformerException {
					// Included sheets are resolved through the list lookup, not the form lookup
					// used by getFormTransformer.
					InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLListInputStream(href);
					return new StreamSource(xslInputStream);
				}
			});
			StringBuilder buffer = new StringBuilder(_ALL_LIST);
			buffer.append(".").append(_XSL);
			String styleSheetId = buffer.toString();
			InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLListInputStream(styleSheetId);
			if (xslInputStream != null) {
				// The style sheet exists
				Source xslSource = new StreamSource(xslInputStream);
				_listTransformer = factory.newTransformer(xslSource);
			}
		}
		return _listTransformer;
	}
	
	/**
	 * Get the output file extension
	 * 
	 * @param format the output format
	 * @return the corresponding file extension
	 */
	private static String getFileExtension(final PacPublishingPattern.OutputFormat format) {
		// Any other format yields "". getFileName is only reached from the folder paths, which
		// serialize uses only for XML and HTML form.
		if (format == PacPublishingPattern.OutputFormat._XML) {
			return _XML;
		} else if (format == PacPublishingPattern.OutputFormat._HTML_FORM) {
			return _HTML;
		}
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Get the output file name 
	 * 
	 * @param metaDocument the meta document
	 * @param format the output format
	 * @return the corresponding file name
	 */
	private static String getFileName(final Document metaDocument, final PacPublishingPattern.OutputFormat format) {
		// Name, optional meta type, mapped type and extension are joined with dots. With name N,
		// meta type M, mapped type T and _XML this gives "N.M.T.xml"; a null or empty meta type
		// gives "N.T.xml".
		StringBuilder buffer = new StringBuilder(metaDocument.getName());
		if (metaDocument.getMetaType() != null && metaDocument.getMetaType().length() > 0) {
			buffer.append(".").append(metaDocument.getMetaType()); //$NON-NLS-1$
		}
		buffer.append(".").append(PacMappingTool.getMAFType(metaDocument.getType())); //$NON-NLS-1$
		buffer.append(".").append(getFileExtension(format)); //$NON-NLS-1$
		return buffer.toString();
	}
	
	/** The pattern */
	private PacPublishingPattern _pattern;
	
	/**
	 * Constructor
	 * 
	 * @param pattern the pattern
	 */
	public PacPublishingSerializer(final PacPublishingPattern pattern) {
		// Every method reads its settings from this pattern when it runs, so the pattern's fields
		// decide the output of each serialize call.
		_pattern = pattern;
	}

	/**
	 * Get the pattern
	 * 
	 * @return the pattern
	 */
	private PacPublishingPattern getPattern() {
		return _pattern;
	}

	/**
	 * Update the publishing
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	public List<IStatus> serialize(final IProgressMonitor monitor) {
		// This stays an immutable empty list when the format, or the structure for XML and HTML
		// form, matches none of the branches below.
		List<IStatus> statusList = Collections.emptyList();
		if (getPattern()._outputFormat == PacPublishingPattern.OutputFormat._XML) {
			if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FILE) {
				statusList = serializeXMLInFile(monitor);
			} else if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FOLDER) {
				statusList = serializeXMLInFolder(monitor);
			}
		} else if (getPattern()._outputFormat == PacPublishingPattern.OutputFormat._HTML_FORM) {
			if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FILE) {
				statusList = serializeHTMLFormInFile(monitor);
			} else if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FOLDER) {
				statusList = serializeHTMLFormInFolder(monitor);
			}
		} else if (getPattern()._outputFormat == PacPublishingPattern.OutputFormat._HTML_LIST) {
			// HTML list and CSV ignore _outputStructure and always produce a single file.
			statusList = serializeHTMLListInFile(monitor);
		} else if (getPattern()._outputFormat == PacPublishingPattern.OutputFormat._CSV) {
			statusList = serializeCSVInFile(monitor);
		}
		return statusList;
	}
	
	/**
	 * Update the XML publishing in one file
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	private List<IStatus> serializeXMLInFile(final IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		try {
			// The task starts with unknown length (-1) while the table of contents is written,
			// then restarts below with one unit per document.
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES), -1);
			ByteArrayOutputStream xmlStream = new ByteArrayOutputStream();
			// A single writer collects the table of contents and every document under one
			// rpp:publishing root, so the file is one XML document.
			XMLStreamWriter xmlWriter = openXMLWriter(xmlStream);
			serializeTableContents(getPattern()._metaDocuments, false, xmlWriter);
			IStatus status = null;
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES),
					getPattern()._metaDocuments.size());
			int nbInstances = 0;
			for (Document metaDocument : getPattern()._metaDocuments) {
				try {
					// A document that throws XMLStreamException is recorded as an ERROR status,
					// and the loop goes on with the next document.
					status = serializeXML(metaDocument, false, xmlWriter);
				} catch (XMLStreamException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_ARTIFACT, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
				}
				if (status != null) {
					statusList.add(status);
				}
				// Cancellation is checked after a document is written; breaking out still closes
				// the writer and writes the file with the documents done so far.
				if (monitor.isCanceled()) {
					break;
				}
				nbInstances++;
				String[] array = new String[] { Integer.toString(nbInstances) };
				monitor.subTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._NB_PUBLISHED_INSTANCES, array));
				monitor.worked(1);
			}
			// The root element must be ended and the writer flushed before writeFile reads the
			// buffer, or the file would be truncated XML.
			closeXMLWriter(xmlWriter);
			status = writeFile(xmlStream);
			if (status != null) {
				statusList.add(status);
			}
		} catch (XMLStreamException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		}
		return statusList;
	}

	/**
	 * Update the HTML publishing with a form in one file
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	private List<IStatus> serializeHTMLFormInFile(final IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		try {
			// The css copy comes first; if it fails, nothing else is produced and only that status
			// is returned.
			IStatus status = serializeStyleSheet();
			if (status != null) {
				statusList.add(status);
				return statusList;
			}
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES), -1);
			ByteArrayOutputStream xmlStream = new ByteArrayOutputStream();
			XMLStreamWriter xmlWriter = openXMLWriter(xmlStream);
			// The table of contents is a separate XML document, transformed by the TableContents
			// style sheet; its HTML starts the output buffer.
			serializeTableContents(getPattern()._metaDocuments, true, xmlWriter);
			closeXMLWriter(xmlWriter);
			ByteArrayOutputStream htmlStream = null;
			try {
				htmlStream = formTransform(_TABLE_OF_CONTENTS, new ByteArrayInputStream(xmlStream.toByteArray()));
			} catch (TransformerException e) {
				String[] array = new String[] { _TABLE_OF_CONTENTS, e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._TRANSFORM_FILE, array);
				statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
				return statusList;
			}
			StringBuilder htmlBuffer = new StringBuilder(htmlStream.toString());
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES),
					getPattern()._metaDocuments.size());
			int nbInstances = 0;
			for (Document metaDocument : getPattern()._metaDocuments) {
				try {
					// Each document gets its own XML document and writer, because it is
					// transformed separately by the style sheet of its own type.
					xmlStream = new ByteArrayOutputStream();
					xmlWriter = openXMLWriter(xmlStream);
					status = serializeXML(metaDocument, true, xmlWriter);
					closeXMLWriter(xmlWriter);
					if (status != null) {
						statusList.add(status);
					}
					// The MAF type selects the style sheet, so a type T is transformed with
					// "T.xsl".
					String mafType = PacMappingTool.getMAFType(metaDocument);
					htmlStream = formTransform(mafType, new ByteArrayInputStream(xmlStream.toByteArray()));
					// The file ends up as the table-of-contents HTML followed by each document's
					// HTML, in document order.
					htmlBuffer.append(htmlStream.toString());
				} catch (XMLStreamException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_ARTIFACT, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
					statusList.add(status);
				} catch (TransformerException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._TRANSFORM_FILE, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
					statusList.add(status);
				}
				if (monitor.isCanceled()) {
					break;
				}
				nbInstances++;
				String[] array = new String[] { Integer.toString(nbInstances) };
				monitor.subTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._NB_PUBLISHED_INSTANCES, array));
				monitor.worked(1);
			}
			htmlStream = new ByteArrayOutputStream();
			htmlStream.write(htmlBuffer.toString().getBytes());
			status = writeFile(htmlStream);
			if (status != null) {
				statusList.add(status);
			}
		} catch (XMLStreamException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		} catch (IOException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._BUFFER_ACCESS, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		}
		return statusList;
	}

	/**
	 * Update the HTML publishing with a list in one file
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	private List<IStatus> serializeHTMLListInFile(final IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		try {
			ByteArrayOutputStream xmlStream =  new ByteArrayOutputStream();
			// A single writer gathers all documents with no table of contents; the whole result is
			// transformed once by the list style sheet.
			XMLStreamWriter xmlWriter = openXMLWriter(xmlStream);
			IStatus status = serializeStyleSheet();
			if (status != null) {
				statusList.add(status);
				return statusList;
			}
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES),
					getPattern()._metaDocuments.size());
			int nbInstances = 0;
			for (Document metaDocument : getPattern()._metaDocuments) {
				try {
					status = serializeXML(metaDocument, true, xmlWriter);
				} catch (XMLStreamException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_ARTIFACT, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
				}
				if (status != null) {
					statusList.add(status);
				}
				// Cancelling breaks the loop, but the documents serialized so far are still
				// transformed and written.
				if (monitor.isCanceled()) {
					break;
				}
				nbInstances++;
				String[] array = new String[] { Integer.toString(nbInstances) };
				monitor.subTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._NB_PUBLISHED_INSTANCES, array));
				monitor.worked(1);
			}
			closeXMLWriter(xmlWriter);
			// The list transform runs only after the root is closed, since it needs a complete XML
			// document.
			ByteArrayOutputStream htmlStream = listTransform(new ByteArrayInputStream(xmlStream.toByteArray()));
			status = writeFile(htmlStream);
			if (status != null) {
				statusList.add(status);
			}
		} catch (XMLStreamException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		} catch (TransformerException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._TRANSFORM_LIST, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		}
		return statusList;
		
	}

	/**
	 * Update the CSV publishing in one file
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	private List<IStatus> serializeCSVInFile(final IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES), -1);
		// Columns are worked out once from all documents, so every row lines up under the same
		// header.
		PacCSVSerializer serializer = new PacCSVSerializer(getPattern()._checkedClasses, getPattern()._checkedFeatures);
		List<Method> columns = serializer.retrieveColumns(getPattern()._metaDocuments);
		ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
	    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);
	    // Only the first character of the localized separator is used, so ";" gives ';'. An empty
	    // label keeps the comma.
	    String separator = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._CSV_SEPARATOR);
	    char csvSep = ','; //$NON-NLS-1$
	    if (separator.length() > 0) {
	    	csvSep = separator.charAt(0);
	    }
	    // Cells are quoted with '"', and rows end with the platform line separator.
	    CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$
	    // The header row is "Class" followed by one cell per column method.
	    csvWriter.addCell("Class"); //$NON-NLS-1$
	    for (Method method : columns) {
	    	// Only a leading "get" is removed: getName gives "Name",
	    	// getTarget gives "Target".
	    	csvWriter.addCell(method.getName().replaceFirst("^get", "")); //$NON-NLS-1$ //$NON-NLS-2$ 
	    }
	    csvWriter.endOfRow();
		IStatus status = null;
		monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES),
				getPattern()._metaDocuments.size());
		int nbInstances = 0;
		for (Document metaDocument : getPattern()._metaDocuments) {
			// CSV serialization throws no checked exception; each document's problems come back as
			// a status.
			status = serializeCSV(metaDocument, columns, csvWriter);
			if (status != null) {
				statusList.add(status);
			}
			// On cancel the loop stops, and the rows written so far are still saved.
			if (monitor.isCanceled()) {
				break;
			}
			nbInstances++;
			String[] array = new String[] { Integer.toString(nbInstances) };
			monitor.subTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._NB_PUBLISHED_INSTANCES, array));
			monitor.worked(1);
		}
	    // csvStream is read only after the CSV writer has been closed.
	    csvWriter.close();
	    status = writeFile(csvStream);
		if (status != null) {
			statusList.add(status);
		}
		return statusList;
	}

	/**
	 * Update the XML publishing in a folder structure
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	private List<IStatus> serializeXMLInFolder(final IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		try {
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES), -1);
			ByteArrayOutputStream xmlStream = new ByteArrayOutputStream();
			XMLStreamWriter xmlWriter = openXMLWriter(xmlStream);
			// The table of contents becomes its own file, index.xml, at the folder root; the null
			// sub folder keeps it out of any project sub folder.
			serializeTableContents(getPattern()._metaDocuments, false, xmlWriter);
			closeXMLWriter(xmlWriter);
			StringBuilder buffer = new StringBuilder(_INDEX);
			buffer.append(".").append(getFileExtension(getPattern()._outputFormat));
			// If the index cannot be written, no document files are attempted.
			IStatus status = writeFileInFolder(buffer.toString(), null, xmlStream);
			if (status != null) {
				statusList.add(status);
				return statusList;
			}
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES),
					getPattern()._metaDocuments.size());
			int nbInstances = 0;
			for (Document metaDocument : getPattern()._metaDocuments) {
				try {
					// A fresh stream and writer per document give one standalone XML file each.
					xmlStream = new ByteArrayOutputStream();
					xmlWriter = openXMLWriter(xmlStream);
					status = serializeXML(metaDocument, false, xmlWriter);
				} catch (XMLStreamException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_ARTIFACT, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
				}
				if (status != null) {
					statusList.add(status);
				}
				// The file is still closed and written after a serialization error. An
				// XMLStreamException raised here leaves through the outer catch and skips the
				// remaining documents.
				closeXMLWriter(xmlWriter);
				String fileName = getFileName(metaDocument, getPattern()._outputFormat);
				// Files are grouped by project: with folder "/W/out", project P and name
				// "N.T.xml", the path is "/W/out/P/N.T.xml".
				status = writeFileInFolder(fileName, metaDocument.getProject(), xmlStream);
				if (status != null) {
					statusList.add(status);
				}
				// Cancelling returns at once; the files already written stay in place.
				if (monitor.isCanceled()) {
					return statusList;
				}
				nbInstances++;
				String[] array = new String[] { Integer.toString(nbInstances) };
				monitor.subTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._NB_PUBLISHED_INSTANCES, array));
				monitor.worked(1);
			}
		} catch (XMLStreamException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		}
		return statusList;
	}
	
	/**
	 * Update the HTML publishing with a form in a folder structure
	 * 
	 * @param monitor the progress monitor to use
	 * @return the list of generation statuses
	 */
	private List<IStatus> serializeHTMLFormInFolder(final IProgressMonitor monitor) {
		List<IStatus> statusList = new ArrayList<IStatus>();
		try {
			IStatus status = serializeStyleSheet();
			if (status != null) {
				statusList.add(status);
				return statusList;
			}
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES), -1);
			ByteArrayOutputStream xmlStream = new ByteArrayOutputStream();
			XMLStreamWriter xmlWriter = openXMLWriter(xmlStream);
			serializeTableContents(getPattern()._metaDocuments, true, xmlWriter);
			closeXMLWriter(xmlWriter);
			ByteArrayOutputStream htmlStream = null;
			try {
				// In folder output the table-of-contents HTML refers to "rpp.css" in its own
				// folder, since index.html sits beside the copied css.
				htmlStream = formTransform(_TABLE_OF_CONTENTS, new ByteArrayInputStream(xmlStream.toByteArray()));
			} catch (TransformerException e) {
				String[] array = new String[] { _TABLE_OF_CONTENTS, e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._TRANSFORM_FILE, array);
				statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
				return statusList;
			}
			StringBuilder buffer = new StringBuilder(_INDEX);
			buffer.append(".").append(getFileExtension(getPattern()._outputFormat));
			status = writeFileInFolder(buffer.toString(), null, htmlStream);
			if (status != null) {
				statusList.add(status);
				return statusList;
			}
			monitor.beginTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES),
					getPattern()._metaDocuments.size());
			int nbInstances = 0;
			for (Document metaDocument : getPattern()._metaDocuments) {
				try {
					xmlStream = new ByteArrayOutputStream();
					xmlWriter = openXMLWriter(xmlStream);
					status = serializeXML(metaDocument, true, xmlWriter);
					closeXMLWriter(xmlWriter);
					if (status != null) {
						statusList.add(status);
					}
					String mafType = PacMappingTool.getMAFType(metaDocument);
					// Document pages sit one level down in project sub folders, which is why
					// formTransform gives them "../rpp.css".
					htmlStream = formTransform(mafType, new ByteArrayInputStream(xmlStream.toByteArray()));
				} catch (XMLStreamException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_ARTIFACT, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
					statusList.add(status);
					// A null stream marks the document as failed, so the check below writes no
					// file for it.
					htmlStream = null;
				} catch (TransformerException e) {
					String[] array = new String[] { metaDocument.getId(), e.getMessage() };
					String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._TRANSFORM_FILE, array);
					status = new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
					statusList.add(status);
					htmlStream = null;
				}
				String fileName = getFileName(metaDocument, getPattern()._outputFormat);
				status = htmlStream == null ? null : writeFileInFolder(fileName, metaDocument.getProject(), htmlStream);
				if (status != null) {
					statusList.add(status);
				}
				if (monitor.isCanceled()) {
					return statusList;
				}
				nbInstances++;
				String[] array = new String[] { Integer.toString(nbInstances) };
				monitor.subTask(PacPublishWizardLabel.getString(PacPublishWizardLabel._NB_PUBLISHED_INSTANCES, array));
				monitor.worked(1);
			}
		} catch (XMLStreamException e) {
			String[] array = new String[] { e.getMessage() };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
		}
		return statusList;
	}

	/**
	 * Open the XML stream writer
	 * 
	 * @param outputStream the output stream
	 * @return the corresponding XML stream writer
	 * @throws XMLStreamException 
	 */
	private XMLStreamWriter openXMLWriter(OutputStream outputStream) throws XMLStreamException {
		// Every writer starts with a UTF-8 1.0 declaration and an open rpp:publishing root
		// declaring the xsi and rpp namespaces. Each open must be paired with closeXMLWriter,
		// which ends that root.
		XMLStreamWriter xmlWriter = null;
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		xmlWriter = outputFactory.createXMLStreamWriter(outputStream);
		xmlWriter.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		xmlWriter.writeStartElement("rpp:publishing"); //$NON-NLS-1$
		xmlWriter.writeNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance"); //$NON-NLS-1$ //$NON-NLS-2$
		xmlWriter.writeNamespace("rpp", "https://com.ibm.pdp.pac.publishing"); //$NON-NLS-1$ //$NON-NLS-2$
		return xmlWriter;
	}
	
	/**
	 * Close the XML stream writer
	 * 
	 * @param xmlWriter the XML stream writer
	 * @throws XMLStreamException 
	 */
	private void closeXMLWriter(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Ends the root opened by openXMLWriter. writeEndDocument also closes any start tags still
		// open, and flush pushes the text into the byte stream before the caller reads it.
		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();
		xmlWriter.flush();
		xmlWriter.close();
	}

	/**
	 * Copy the style sheet into the output directory
	 * 
	 * @return the associated status
	 */
	private IStatus serializeStyleSheet() {
		InputStream cssInputStream = null;
		// Local target: the css goes to a workspace path at the root of the output, the file
		// folder for one file or the folder name for a tree, such as "/Proj/out/rpp.css".
		if  (getPattern()._outputTarget == PacPublishingPattern.OutputTarget._LOCAL) {
			StringBuilder buffer = new StringBuilder();
			if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FILE) {
				buffer.append(getPattern()._fileLocalFolder);
			} else if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FOLDER) {
				buffer.append(getPattern()._folderLocalName);
			}
			buffer.append("/").append("rpp.css"); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				cssInputStream = PacPublishingPlugin.getDefault().getCSSInputStream();
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				IFile file = workspaceRoot.getFile(new Path(buffer.toString()));
				// An existing css file is left as it is; it is only created when missing.
				if (!file.exists()) {
					file.create(cssInputStream, true, new NullProgressMonitor());
				}
			} catch (CoreException e) {
				String[] array = new String[] { buffer.toString(), e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS, array);
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
			} finally {
				try {
					cssInputStream.close();
				} catch (IOException e) {
					// Nothing to do 
				}
			}
			return null;
		}
		// External target, one file: the directory is rebuilt from the device and every segment
		// but the last. "C:/pub/doc.html" gives "C:/pub/rpp.css", and "/pub/doc.html" gives
		// "/pub/rpp.css".
		if  (getPattern()._outputTarget == PacPublishingPattern.OutputTarget._EXTERNAL) {
			StringBuilder buffer = new StringBuilder();
			if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FILE) {
				Path path = new Path(getPattern()._fileExternalName);
				if (path.getDevice() != null) {
					buffer.append(path.getDevice());
				}
				for (int i = 0; i < path.segmentCount() - 1; i++) {
					buffer.append("/").append(path.segment(i)); //$NON-NLS-1$
				}
			} else if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FOLDER) {
				buffer.append(getPattern()._folderExternalName);
			}
			buffer.append("/").append("rpp.css"); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				cssInputStream = PacPublishingPlugin.getDefault().getCSSInputStream();
				File file = new File(buffer.toString());
				if (!file.exists()) {
					// The css is read one byte at a time into memory, then written in a single
					// buffered write.
					ByteArrayOutputStream cssBuffer = new ByteArrayOutputStream();
					int c = 0;
					while (true) {
						if ((c = cssInputStream.read()) == -1) {
							break;
						}
						cssBuffer.write(c);
					}
					FileOutputStream fos = createExternalFile(buffer.toString());
					try {
						BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
						outputStreamBuffer.write(cssBuffer.toByteArray());
						outputStreamBuffer.close();
					} finally {
						fos.close();
					}
				}
			} catch (IOException e) {
				String[] array = new String[] { buffer.toString(), e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS, array);
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
			} finally {
				try {
					cssInputStream.close();
				} catch (IOException e) {
					// Nothing to do 
				}
			}
			return null;
		}
		// A null result means success or no known target; callers stop only on a non-null status.
		return null;
	}

	/**
	 * Update the table of contents in an XML output stream
	 * 
	 * @param metaDocuments the meta documents
	 * @param xmlWriter the XML stream writer 
	 * @throws XMLStreamException
	 */
	private void serializeTableContents(List<Document> metaDocuments, boolean forHTML, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// A new PacXMLSerializer is built on each call and configured with the pattern's checked
		// classes and features.
		PacXMLSerializer serializer = new PacXMLSerializer(
				getPattern()._checkedClasses, getPattern()._checkedFeatures);
		serializer.serializeTableContents(metaDocuments, xmlWriter);
	}
	
	/**
	 * Update the XML publishing for one meta document
	 * 
	 * @param metaDocument the meta document
	 * @param xmlWriter the XML stream writer 
	 * @throws XMLStreamException
	 */
	private IStatus serializeXML(Document metaDocument, boolean forHTML, XMLStreamWriter xmlWriter) throws XMLStreamException {
		PacXMLSerializer serializer = new PacXMLSerializer(
				getPattern()._checkedClasses, getPattern()._checkedFeatures);
		return serializer.serialize(metaDocument, xmlWriter);
	}
	
	/**
	 * Update the CSV publishing for one meta document
	 * 
	 * @param metaDocument the meta document
	 * @param columns the table columns
	 * @param csvWriter the CSV writer 
	 */
	private IStatus serializeCSV(Document metaDocument, List<Method> columns, CsvWriter csvWriter) {
		// A new CSV serializer per document, given the same class and feature filters as the one
		// that computed the columns.
		PacCSVSerializer serializer = new PacCSVSerializer(
				getPattern()._checkedClasses, getPattern()._checkedFeatures);
		return serializer.serialize(metaDocument, columns, csvWriter);
	}
	
	/**
	 * Write the file built by the serializer and save it in one file
	 * 
	 * @param outputStream the output stream
	 * @return the associated status
	 */
	private IStatus writeFile(ByteArrayOutputStream outputStream) {
		// Local target: the workspace path is folder plus "/" plus name, so "/Proj/out" and
		// "pub.xml" give "/Proj/out/pub.xml". External target: _fileExternalName is used as it is
		// and any existing file is overwritten.
		if (getPattern()._outputTarget == PacPublishingPattern.OutputTarget._LOCAL) {
			StringBuilder buffer = new StringBuilder(getPattern()._fileLocalFolder);
			buffer.append("/").append(getPattern()._fileLocalName); //$NON-NLS-1$
			try {
				createLocalFile(buffer.toString(), outputStream);
			} catch (CoreException e) {
				String[] array = new String[] { buffer.toString(), e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS, array);
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
			}
		} else if (getPattern()._outputTarget == PacPublishingPattern.OutputTarget._EXTERNAL) {
			try {
				FileOutputStream fos = createExternalFile(getPattern()._fileExternalName);
				try {
					BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
					outputStreamBuffer.write(outputStream.toByteArray());
					// Closing the buffer flushes the bytes to the file. The finally block closes
					// the FileOutputStream even when the write fails.
					outputStreamBuffer.close();
				} finally {
					fos.close();
				}
			} catch (IOException e) {
				String[] array = new String[] { getPattern()._fileExternalName, e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS, array);
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
			}
		}
		return null;
	}

	/**
	 * Write the file built by the serializer and save it in a folder structure
	 * 
	 * @param fileName the file name
	 * @param subFolderName the sub folder name
	 * @param outputStream the output stream
	 * @return the associated status
	 */
	private IStatus writeFileInFolder(String fileName, String subFolderName, ByteArrayOutputStream outputStream) {
		if (getPattern()._outputTarget == PacPublishingPattern.OutputTarget._LOCAL) {
			// Without a sub folder name the file goes to the folder root, as index files do;
			// otherwise it goes one level down, for example "/Proj/out/P".
			StringBuilder buffer = new StringBuilder(getPattern()._folderLocalName);
			if (subFolderName != null && subFolderName.length() > 0) {
				buffer.append("/").append(subFolderName); //$NON-NLS-1$
			}
			try {
				// Folders are created before the file name is appended. createLocalFolder creates
				// nothing when the path's first segment names no existing project.
				createLocalFolder(buffer.toString());
				buffer.append("/").append(fileName); //$NON-NLS-1$
				createLocalFile(buffer.toString(), outputStream);
			} catch (CoreException e) {
				String[] array = new String[] { buffer.toString(), e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS, array);
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
			}
		} else if (getPattern()._outputTarget == PacPublishingPattern.OutputTarget._EXTERNAL) {
			StringBuilder buffer = new StringBuilder(getPattern()._folderExternalName);
			if (subFolderName != null && subFolderName.length() > 0) {
				buffer.append("/").append(subFolderName); //$NON-NLS-1$
			}
			try {
				// Only the last directory level is created. A directory that still does not exist
				// raises FileNotFoundException, which is reported as a file access error.
				createExternalFolder(buffer.toString());
				buffer.append("/").append(fileName); //$NON-NLS-1$
				FileOutputStream fos = createExternalFile(buffer.toString());
				try {
					BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
					outputStreamBuffer.write(outputStream.toByteArray());
					outputStreamBuffer.close();
				} finally {
					fos.close();
				}
			} catch (IOException e) {
				String[] array = new String[] { buffer.toString(), e.getMessage() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS, array);
				return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null); //$NON-NLS-1$
			}
		}
		return null;
	}

	/**
	 * Create a local file
	 * 
	 * @param fileName the file name
	 * @param fileContent the file content
	 * @throws CoreException
	 */
	private void createLocalFile(String fileName, ByteArrayOutputStream fileContent) throws CoreException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IFile file = workspaceRoot.getFile(new Path(fileName));
		// An existing file gets new contents with flags 0, meaning neither force nor keep history;
		// a new file is created with force set.
		if (file.exists()) {
			file.setContents(new ByteArrayInputStream(fileContent.toByteArray()),  0,  new NullProgressMonitor());	
		} else {
			file.create(new ByteArrayInputStream(fileContent.toByteArray()), true, new NullProgressMonitor());
		}
	}
	
	/**
	 * Create an external file
	 * 
	 * @param fileName the file name
	 * @return the corresponding output stream
	 * @throws FileNotFoundException
	 */
	private FileOutputStream createExternalFile(String fileName) throws FileNotFoundException {
		// Creates the file or truncates an existing one; the parent directory must already exist,
		// or FileNotFoundException is thrown.
		return new FileOutputStream(fileName);
	}
	
	/**
	 * Create a folder in the local workspace
	 * 
	 * @param folderName the folder name
	 * @throws CoreException
	 */
	private void createLocalFolder(String folderName) throws CoreException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IPath path = new Path(folderName);
		Object o = null;
		// The first segment names a project and each later segment is a folder below the previous
		// container. "/Proj/out/P" walks project Proj, then out, then out/P, creating each missing
		// folder.
		for (int i = 0; i < path.segmentCount(); i++) {
			String segment = path.segment(i);
			if (i == 0) {
				IProject project = workspaceRoot.getProject(segment);
				// A missing project ends the method silently, with no folder created.
				if (project == null || (! project.exists())) {
					return;
				}
				o = project;
			} else {
				IFolder folder = ((IContainer) o).getFolder(new Path(segment));
				if (folder == null || (! folder.exists())) {
					folder.create(true,  true, new NullProgressMonitor());
				}
				o = folder;
			}
		}
	}

	/**
	 * Create a folder
	 * 
	 * @param folderName the folder name
	 * @throws FileNotFoundException 
	 */
	private void createExternalFolder(String folderName) throws FileNotFoundException {
		File file = new File(folderName);
		if (!file.exists()) {
			// mkdir creates one level only and its result is ignored; the existence check below
			// decides success.
			file.mkdir();
		}
		if (!file.exists()) {
			throw new FileNotFoundException();
		}
	}
	
	/**
	 * Perform the XSL transformation of a file
	 * 
	 * @param styleSheet the style sheet
	 * @param xmlInputStream the input stream
	 * @return the corresponding output stream
	 * @throws TransformerException
	 */
	private ByteArrayOutputStream formTransform(String styleSheet, InputStream xmlInputStream) throws TransformerException {
		Transformer transformer = getFormTransformer(styleSheet);
		// A missing style sheet is reported as a TransformerException whose message is the style
		// sheet name, so callers treat it as a failed transform.
		if (transformer == null) {
			throw new TransformerException(styleSheet);
		}
		// The transformer is cached and shared, so all three parameters are set again on every
		// call to keep values from an earlier transform out of this one.
		transformer.setParameter(_OUTPUT_TITLE, getPattern()._title);
		transformer.setParameter(_OUTPUT_CSS, "rpp.css"); //$NON-NLS-1$
		transformer.setParameter(_OUTPUT_STRUCTURE, ""); //$NON-NLS-1$
		// Folder, document page: "../rpp.css" and "folder". Folder, table of contents: "rpp.css"
		// and "folder". One file: "rpp.css" and "".
		if (getPattern()._outputStructure == PacPublishingPattern.OutputStructure._FOLDER) {
			if (! styleSheet.equals(_TABLE_OF_CONTENTS)) {
				transformer.setParameter(_OUTPUT_CSS, "../rpp.css"); //$NON-NLS-1$
			}
			transformer.setParameter(_OUTPUT_STRUCTURE, _STRUCTURE_FOLDER);
		}
		ByteArrayOutputStream htmlOutputStream = new ByteArrayOutputStream();
        Source xmlSource = new StreamSource(xmlInputStream);
        Result htmlResult = new StreamResult(htmlOutputStream);
        transformer.transform(xmlSource, htmlResult);
        return htmlOutputStream;
	}

	/**
	 * Perform the XSL transformation of the list of instances
	 * 
	 * @param xmlInputStream the input stream
	 * @return the corresponding output stream
	 * @throws TransformerException
	 */
	private ByteArrayOutputStream listTransform(InputStream xmlInputStream) throws TransformerException {
		Transformer transformer = getListTransformer();
		transformer.setParameter(_OUTPUT_TITLE, getPattern()._title);
		// Reset on every call because the cached transformer keeps parameters between transforms.
		transformer.setParameter(_OUTPUT_FEATURES, ""); //$NON-NLS-1$
		if (getPattern()._checkedFeatures != null) {
			StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
			// Each checked feature becomes "#Class.feature", using the part after the last dot of
			// the class name. {"a.b.Screen": {"label","size"}} gives "#Screen.label#Screen.size",
			// in set iteration order.
			for (Map.Entry<String, Set<String>> entry : getPattern()._checkedFeatures.entrySet()) {
				String className = entry.getKey();
				int index = className.lastIndexOf('.');
				// index > 0 keeps a name that has no dot, or only a leading dot, whole.
				if (index > 0) {
					className = className.substring(index + 1);
				}
				for (String featureName : entry.getValue()) {
					buffer.append("#").append(className).append(".").append(featureName); //$NON-NLS-1$ //$NON-NLS-2$ 
				}
			}
			transformer.setParameter(_OUTPUT_FEATURES, buffer.toString());
		}
		ByteArrayOutputStream htmlOutputStream = new ByteArrayOutputStream();
        Source xmlSource = new StreamSource(xmlInputStream);
        Result htmlResult = new StreamResult(htmlOutputStream);
        transformer.transform(xmlSource, htmlResult);
        return htmlOutputStream;
	}

}
