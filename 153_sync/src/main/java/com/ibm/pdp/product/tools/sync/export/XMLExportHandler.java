package com.ibm.pdp.product.tools.sync.export;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.publishing.serializer.PacXMLSerializer;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.sync.INotificationHandler;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class XMLExportHandler implements INotificationHandler {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Node of the generated tag tree, holding the modified segments of a tag */
	private static class Node {
		String name;
		/**
		 * Keyed by tag name, so sibling tags sharing a name merge into one node; insertion order
		 * keeps the XML in the order segments were first met.
		 */
		LinkedHashMap<String, Node> children = new LinkedHashMap<String, Node>();
		List<ITextSegment> segments = new ArrayList<ITextSegment>();
	}
	
	private enum Kind {
		NONE, CREATED, UPDATED, DELETED
	}

	/** Logger */
	private Logger logger;
	
	private Path exportDir;
	
	/** PacXMLSerializer to use */
	private PacXMLSerializer pacXMLSerializer = new PacXMLSerializer(null, null);
	
	/** File extension for XML exports */
	private static final String FILE_EXTENSION = "xml";
	
	/** Configuration key for directory where XML exports will be written */
	public static final String XML_EXPORT_DIR_CONFIG = "xmlExportDir=";

	/**
	 * Initialize export handler with provided options.
	 */
	@Override
	public void initialize(CommandLineParser subCommandParser, Logger pLogger) {
		this.logger = pLogger;
		// Only the first entry starting with the prefix is used, e.g. "xmlExportDir=/out" gives
		// "/out"; without one, files go to the current directory.
		List<String> configs = subCommandParser.getValues().get("handlerConfig");
		String sExportDir = null;
		for (String config : configs) {
			if (config.startsWith(XML_EXPORT_DIR_CONFIG)) {
				sExportDir = config.substring(XML_EXPORT_DIR_CONFIG.length());
				break;
			}
		}
		if (sExportDir != null) {
			exportDir = new Path(sExportDir);
		} else {
			logger.log(Level.WARNING, "No output directory defined using " + XML_EXPORT_DIR_CONFIG);
			exportDir = new Path(".");
		}	
	}

	/**
	 * Open an XMLStreamWriter with the head of a 'rpp:operation' tag at a <targetPath> whose <kind> is 'created', 'updated', 'deleted' or 'none'
	 * The output stream is not closed by the writer; the caller must close it.
	 * 
	 * @param outputStream
	 * @param targetPath
	 * @param kind: 'created', 'updated', 'deleted' or 'none'
	 * @return
	 * @throws XMLStreamException
	 */
	private XMLStreamWriter openXMLWriter(OutputStream outputStream, String targetPath, Kind kind) throws XMLStreamException {
		XMLStreamWriter xmlWriter = null;
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		xmlWriter = outputFactory.createXMLStreamWriter(outputStream);
		xmlWriter.writeStartDocument("UTF-8", "1.0");
		// The namespace declarations and attributes must follow this start element before any
		// child is written.
		xmlWriter.writeStartElement("rpp", "operation", "https://com.ibm.pdp.pac.publishing");
		xmlWriter.writeNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		xmlWriter.writeNamespace("rpp", "https://com.ibm.pdp.pac.publishing"); 
		xmlWriter.writeAttribute("targetPath", targetPath);
		String kindValue;
		switch (kind) {
		 	case CREATED: kindValue = "created"; break;
		 	case UPDATED: kindValue = "updated"; break;
		 	case DELETED: kindValue = "deleted"; break;
		 	// NONE and any other value are written as "none".
		 	default : kindValue = "none";
		 		
		}
		xmlWriter.writeAttribute("kind", kindValue);
		return xmlWriter;
		
	}
	/**
	 * Close the writer previously opened
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private void closeXMLWriter(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Ends the rpp:operation element; callers must already have ended every element they
		// opened inside it.
		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();

		xmlWriter.flush();
		xmlWriter.close();
	}
	
	/**
	 * Notification for the creation or update of a radical entity object
	 * 
	 * @param re
	 * @param kind 
	 */
	private void itemNotification(RadicalEntity re, Kind kind) {
	    try {
			// Example: project "P", package "a.b", identifier "X" give "P/a/b/X", written to
			// <exportDir>/P/a/b/X.xml.
			IPath targetPath = new Path(re.getProject()).append(re.getPackage().replace(".", "/")).append(re.getIdentifier());
			IPath fullPath = exportDir.append(targetPath);
			// Ensure target folder exists
			fullPath.removeLastSegments(1).toFile().mkdirs();
			// Open output file
			FileOutputStream outputStream = new FileOutputStream(fullPath.addFileExtension(FILE_EXTENSION).toFile());
			try {
				XMLStreamWriter xmlStreamWriter = openXMLWriter(outputStream, targetPath.toString(), kind);
		    	// The serialized element is wrapped in rpp:target, which must be ended before
		    	// closeXMLWriter.
		    	xmlStreamWriter.writeStartElement("rpp", "target", "https://com.ibm.pdp.pac.publishing");
				RadicalElement radicalElement = MAFModelManager.getInstance().getRadicalElement(re);
		        pacXMLSerializer.serialize(xmlStreamWriter, radicalElement);
		    	xmlStreamWriter.writeEndElement();
		    	closeXMLWriter(xmlStreamWriter);
			} finally {
				outputStream.close();
			}
    	} catch (Exception e) {
	        logger.log(Level.SEVERE, e.getMessage(), e);
	    }
	}

	/**
	 * Notification for the creation of a radical entity object
	 * 
	 * @param re
	  */
	@Override
	public void itemCreated(RadicalEntity re) {
		logger.log(Level.INFO, new StringBuilder("Item created(").append("radicalEntity[").append(re.getIdentifier()).append("])").toString());
		itemNotification(re, Kind.CREATED);
	}
	
	/**
	 * Notification for the update of a radical entity object
	 * 
	 * @param re
	 */
	@Override
	public void itemChanged(RadicalEntity re) {
		logger.log(Level.INFO, new StringBuilder("Item changed(").append("radicalEntity[").append(re.getIdentifier()).append("])").toString());
		itemNotification(re, Kind.UPDATED);
	}

	/**
	 * Notification for the deletion of a radical entity object (The file does not exists)
	 * 
	 * @param document
	 */
	@Override
	public void itemDeleted(Document document) {
		logger.log(Level.INFO, new StringBuilder("Item deleted(").append("document[").append(document.getProject()).append(", ")
				.append(document.getPackage()).append(", ").append(document.getId()).append("])").toString());
		// The package dots become nested folders here.
		IPath p = exportDir.append(document.getProject()).append(document.getPackage().replace(".", "/"));
		p.toFile().mkdirs();
		p = p.append(document.getName());
		if (document.getMetaType() != null && document.getMetaType().length() > 0) {
			// Name "N", meta type "m", type "t" give "N.m.t.xml"; with no meta type the file is
			// "N.t.xml".
			p = p.addFileExtension(document.getMetaType());
		}
		p = p.addFileExtension(document.getType()).addFileExtension(FILE_EXTENSION);
		
		// Document ID begins with a '/', remove it from target path
		String targetPath = document.getId();
		if (targetPath.startsWith("/")) { 
			targetPath = targetPath.substring(1);
		}
		try {
			FileOutputStream outputStream = new FileOutputStream(p.toFile());
			try {
				// A deletion record holds only the rpp:operation element with its attributes,
				// without rpp:target.
				XMLStreamWriter xmlStreamWriter = openXMLWriter(outputStream, targetPath, Kind.DELETED);
				closeXMLWriter(xmlStreamWriter);
			} finally {
				outputStream.close();
			}
	    } catch (Exception e) {
	    	logger.log(Level.SEVERE, e.getMessage(), e);
	    }
	}
	
	/**
	 * Notification for the change of a file
	 * 
	 * Not the right context, so do nothing
	 * @param fullPath
	 */
	@Override
	public void itemChanged(IPath fullPath) {
		logger.log(Level.INFO, new StringBuilder("Item changed(").append(fullPath.toString()).append(") - Do nothing").toString());
	}
	
	/**
	 * Notification for the creation of a a file
	 * 
	 * Not the right context, so do nothing
	 * @param fullPath
	 */
	@Override
	public void itemCreated(IPath fullPath) {
		logger.log(Level.INFO, new StringBuilder("Item created(").append(fullPath.toString()).append(") - Do nothing").toString());
	}

	/**
	 * Notification for the deletion of a file
	 * 
	 * @param fullPath
	 */
	@Override
	public void itemDeleted(IPath fullPath) {
		logger.log(Level.INFO, new StringBuilder("Item deleted(").append(fullPath.toString()).append(")").toString());
	}
	
	/**
	 * Write source and generated file to an XML file with the following format:
	 * <rpp:operation>
	 * 		<rpp:target>
	 * 			<rpp:source>
	 * 				<rpp:tag></rpp:tag> // optional
	 * 					<rpp:segments></rpp:segments> // optional
	 * 						<rpp:segment></rpp:segment> // 1 or many
	 * 			</rpp:source>
	 * 		</rpp:target>
	 * </rpp:operation>
	 * 
	 * @param controler to export
	 * @param kind 
	 */
	@SuppressWarnings("deprecation")
	private void itemNotification(IController controler, Kind kind) {
		// Find the entrypoint
		Iterator<IReference> subRefs = controler.getGenerationLink().getSubReferences();
		IReference entrypoint = null;
		// Stops at the first sub-reference whose relation name ends with "entrypoint".
		while (subRefs.hasNext() && entrypoint == null) {
			IReference reference = subRefs.next();
			if (reference.getRelationName().endsWith("entrypoint")) {
				entrypoint = reference;
			}
		}			
		if (entrypoint == null) {
			logger.severe(new StringBuilder("Unable to find entrypoint for the generated file ").append(controler.getResourceName()).toString());
			return;
		}
		// Write the file
		try {
			// The target path gets the entrypoint type, e.g. "P/a/b/N.t"; the file name then adds
			// the generation output type and "xml", e.g. "N.t.o.xml".
			IPath targetPath = new Path(entrypoint.getProject()).append(entrypoint.getPackage().replace(".", "/")).append(entrypoint.getName()).addFileExtension(entrypoint.getType());
			IPath fullPath = exportDir.append(targetPath);
			// Ensure target folder exists
			fullPath.removeLastSegments(1).toFile().mkdirs();
			// Open XMLStreamWriter on target file
			fullPath = fullPath.addFileExtension(controler.getGenerationLink().getGenerationOutput().getType()).addFileExtension(FILE_EXTENSION);
			FileOutputStream outputStream = new FileOutputStream(fullPath.toFile());
			try {
				XMLStreamWriter xmlStreamWriter = openXMLWriter(outputStream, targetPath.toString(), kind);
				xmlStreamWriter.writeStartElement("rpp", "target", "https://com.ibm.pdp.pac.publishing");
				xmlStreamWriter.writeStartElement("rpp", "source", "https://com.ibm.pdp.pac.publishing");
				xmlStreamWriter.writeAttribute("name", entrypoint.getName());
				xmlStreamWriter.writeAttribute("type", controler.getGenerationLink().getGenerationOutput().getType());
				 
				IEditTree editTree = controler.getTextProcessor().getEditTree();
				
				Node root = new Node();
				// Do not expose the root node name
				root.name = null;
				Iterator<ITextSegment> segments = controler.getTextProcessor().segments();
				// Build a tree of all modified segments
				while (segments.hasNext()) {
					ITextSegment segment = segments.next();
					// Unmodified segments are skipped; if none is modified, rpp:source is written
					// empty.
					if (segment.isModified() ) {		
						ArrayList<IGeneratedTag> ancestors = new ArrayList<IGeneratedTag>();
						ITextNode textNode = editTree.includingNode(segment.beginIndex(), segment.endIndex());
						IGeneratedTag tag = textNode.enclosingGeneratedTag();
						while (tag != null) {
							// Inserting at index 0 leaves the list ordered from the outermost tag
							// down to the innermost.
							ancestors.add(0, tag);
							tag = tag.getParent();
						}
						// Remove the document tag from list
						ancestors.remove(0);
						Node current = root;
						for (IGeneratedTag ancestor : ancestors) {
							Node n = current.children.get(ancestor.getName()); 
							if (n == null) {
								n = new Node();
								n.name = ancestor.getName();
								current.children.put(n.name, n);
							} 
							current = n;
						}
						// Store the segment in the children node
						current.segments.add(segment);
					}
				}
				// Write XML tags to the file
				for (Node n : root.children.values()) {
					// The root itself is never written, so its null name never reaches
					// writeAttribute.
					writeXMLSourceContent(xmlStreamWriter, n, controler.getTextProcessor());
				}
				// Ends rpp:source, then rpp:target, before the operation element is closed.
				xmlStreamWriter.writeEndElement();
				xmlStreamWriter.writeEndElement();
				closeXMLWriter(xmlStreamWriter);
			} finally {
				outputStream.close();
			}
			
		} catch (RuntimeException runtimeException) {
			logger.log(Level.SEVERE, runtimeException.getMessage(), runtimeException);
		} catch (Exception e) {
	        logger.log(Level.SEVERE, e.getMessage(), e);
	    }
	}

	/**
	 * Write a tag and its children to the XMLStreamWriter.
	 * 
	 * @param xmlStreamWriter opened XMLStreamWriter
	 * @param node including the name of the tag, children node and segments
	 * @param textProcessor
	 * @throws XMLStreamException
	 */
	private void writeXMLSourceContent(XMLStreamWriter xmlStreamWriter, Node node, ITextProcessor textProcessor) throws XMLStreamException {
		// Write the tag
		xmlStreamWriter.writeStartElement("rpp", "tag", "https://com.ibm.pdp.pac.publishing");
		xmlStreamWriter.writeAttribute("name", node.name);
		// Process children
		for (Node child : node.children.values()) {
			// Child tags are written before this node's own segments.
			writeXMLSourceContent(xmlStreamWriter, child, textProcessor);
		}
		// Write segments
		if (!node.segments.isEmpty()) {
			xmlStreamWriter.writeStartElement("rpp", "segments", "https://com.ibm.pdp.pac.publishing");
			for (ITextSegment segment : node.segments) {
				xmlStreamWriter.writeStartElement("rpp", "segment", "https://com.ibm.pdp.pac.publishing");
				String kindOfUpdate;
				// A segment flagged both removed and inserted is reported as "removed".
				if (segment.isRemoved()) {
					kindOfUpdate = "removed";
				} else if (segment.isInserted()) {
					kindOfUpdate = "inserted";
				} else {
					kindOfUpdate = "modified";
				}
				xmlStreamWriter.writeAttribute("update", kindOfUpdate);
				// Text comes from the processor's current text between the segment's begin and end
				// indices.
				xmlStreamWriter.writeCharacters(textProcessor.getText().subSequence(segment.beginIndex(), segment.endIndex()).toString());
				xmlStreamWriter.writeEndElement();
			}
			xmlStreamWriter.writeEndElement();
		}
		// Close the tag
		xmlStreamWriter.writeEndElement();
	}

	/**
	 * Notification for the creation of a generated file
	 * 
	 * @param controler
	 */
	@Override
	public void itemCreated(IController controler) {
		logger.log(Level.INFO, new StringBuilder("Item created(").append("controler[").append(controler.getResourceName()).append("])").toString());
		itemNotification(controler, Kind.CREATED);
	}

	/**
	 * Notification for all change of generated file
	 * 
	 * @param controler
	 */
	@Override
	public void itemChanged(IController controler) {		
		logger.log(Level.INFO, new StringBuilder("Item changed(").append("controler[").append(controler.getResourceName()).append("])").toString());
		itemNotification(controler, Kind.UPDATED);
		
	}

}
