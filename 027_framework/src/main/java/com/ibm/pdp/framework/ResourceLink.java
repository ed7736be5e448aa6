/*
 * Links a controller to two files derived from its resource name: an XML metadata file and the
 * generated source file. Loading deserializes the metadata into a text processor, then lets the
 * source file's current text replace the stored text when they differ. Saving serializes the
 * controller to XML, writes or creates the metadata file and clears the controller's modified
 * flag. Reverting empties the generation sub-references, then reloads the framework data, the text
 * processor and the migration warnings from one XML reader, in that order. Every method casts the
 * shared controller to Controller, so it must be of that concrete type.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceLink;
import com.ibm.pdp.framework.serialization.IPdpXMLFmwkDeserializer;
import com.ibm.pdp.framework.serialization.PdpXMLFrameworkDeserializerV0;
import com.ibm.pdp.framework.serialization.PdpXMLGeneralDeserializer;
import com.ibm.pdp.framework.serialization.PdpXMLGeneralSerializer;
import com.ibm.pdp.framework.util.CharsetUtil;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;

public class ResourceLink implements IResourceLink 
{

	/**
	 * Shared by every method; its resource name is the basis for both the metadata file name and
	 * the source file name.
	 */
	private IController _controler;
	
	public boolean suspendGenerationBeforeSaving = false;

	public static final String copyright = "Licensed Materials - Property of Acme Software\n"//$NON-NLS-1$
		+ "5725-H03\n"//$NON-NLS-1$
		+ "(C) Copyright Acme Software 2010, 2023.   All rights reserved.\n"//$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";

	/**
	 * The metadata file name is computed later from the controller's resource name by
	 * getComputedPdpFileName.
	 */
	public ResourceLink(IController aControler, String aPdpFileName) {
		super();
		_controler = aControler;
	}

	ResourceLink(IController aControler){
		super();
		_controler = aControler;
	}	
	
	@Override
	public IController getController() {
		return _controler;
	}

	private IEngineFactory getEngineFactory() {
		return PdpTool.getEngineFactory();
	}

	/**
	 * Builds a fresh text processor without reading any metadata. Text is set only when the
	 * generated file's text is non-null; otherwise the processor keeps the text that
	 * newTextProcessor gives it.
	 */
	public ITextProcessor createResource() {
		String sourceCodeFileName = ((Controller) _controler).getResourceName();
		IEngineFactory ief = getEngineFactory();
		ITextProcessor textProcessor = ief.newTextProcessor();
		String newTextToBeRecognized = PdpTool.getTextOfExistingGeneratedFile(sourceCodeFileName);
		if (newTextToBeRecognized != null)
			textProcessor.setText(newTextToBeRecognized);
		return textProcessor;
	}	

	/**
	 * Returns null, not an exception, when the metadata file is absent. Any other failure while
	 * opening or deserializing is passed to Util.rethrow.
	 */
	public ITextProcessor loadResource() {
		String sourceCodeFileName = ((Controller) _controler).getResourceName();
		String pdpFileName = getComputedPdpFileName();
		ITextProcessor textProcessor = null;

		IFile file = null;
		InputStream is = null;
		try {
			file = PdpTool.getFile(pdpFileName);
			if (! file.exists()) return null; // no pdp file

			is = file.getContents();
   		} catch (Exception e) {
			Util.rethrow(e);
		}

		// The stream is closed in finally, so it is released even when deserializing fails, and
		// close errors are ignored.
		try {
			PdpXMLGeneralDeserializer pxgd = new PdpXMLGeneralDeserializer();
			textProcessor = pxgd.deserialize((Controller)_controler, is);
		} catch (Exception e) {
			Util.rethrow(e);
		} finally {
			try { if (is != null) is.close(); } catch (Exception ex) { }
		}
		
		// check synchro
		String newTextToBeRecognized = PdpTool.getTextOfExistingGeneratedFile(sourceCodeFileName);
		// The synchro check runs only for non-empty text. An empty string skips the check but
		// still reaches the next test. For example, "" against a stored "ABC" replaces the
		// processor text with "".
		if (newTextToBeRecognized != null && newTextToBeRecognized.length() > 0) {
			CheckerOfSynchroBetweenPdpFileAndFile.check(_controler,
					textProcessor,
					newTextToBeRecognized,
					pdpFileName,
					PdpTool.getFile(sourceCodeFileName));
		}
		
		// Text from the source file takes precedence over the text stored in the metadata. A null
		// value means no source text was found, so the metadata text is kept.
		if (newTextToBeRecognized != null && !newTextToBeRecognized.equals(textProcessor.getText().toString())) {
			textProcessor.setText(newTextToBeRecognized);
		}
		return textProcessor;
	}	
	
	/**
	 * Loads the text processor from in-memory metadata and source contents.
	 * 
	 * @param contents source contents
	 * @param pdpContents metadata contents
	 * @return the text processor
	 */
	ITextProcessor loadResource(byte[] contents, byte[] pdpContents) {
		// Same flow as the file-based loader, but it reads from byte arrays, so no file-existence
		// test or stream closing is needed.
		ITextProcessor textProcessor = null;

		InputStream is = new ByteArrayInputStream(pdpContents);

		try {
			PdpXMLGeneralDeserializer pxgd = new PdpXMLGeneralDeserializer();
			textProcessor = pxgd.deserialize((Controller)_controler, is);
		} catch (Exception e) {
			Util.rethrow(e);
		}
		String newTextToBeRecognized;
		// Decodes with the workspace charset. If that fails for any reason, it falls back to the
		// platform default, so the text is never null after this step.
		try {newTextToBeRecognized = new String(contents, CharsetUtil.getWorkspaceCharset());} 
		catch (Exception e) {
			newTextToBeRecognized = new String(contents);
		}
		// CheckerOfSynchroBetweenPdpFileAndFile.check(...) is not called here
		if (newTextToBeRecognized != null) {
			newTextToBeRecognized.length();
		}
		
		// As in the file-based loader, the given source contents win over the deserialized text
		// whenever the two differ.
		if (newTextToBeRecognized != null && !newTextToBeRecognized.equals(textProcessor.getText().toString())) {
			textProcessor.setText(newTextToBeRecognized);
		}
		return textProcessor;
	}

	/**
	 * Save the textProcessor in the metadata file.
	 * This is NOT the generated source code or the file put by the user in its source view.
	 * 
	 * @param tp Text processor
	 */
	private void savePdpResource(ITextProcessor tp) {
		
		// Checked before any file access, so a controller that blocks saving leaves the metadata
		// file untouched.
		if (getController().isPreventSaveOperation()){
			throw new RuntimeException("Controller is configured to prevent the save operations ");
		}
		
		IFile file = null;
		try {
			file = PdpTool.getFile(getComputedPdpFileName());
			PdpXMLGeneralSerializer x = new PdpXMLGeneralSerializer();
			ByteArrayOutputStream baos = x.serialize((Controller)_controler);

			ByteArrayOutputStream newBaos = baos;
			// The serialized bytes are decoded, edited and re-encoded with the platform default
			// charset through toString and getBytes. Each literal "#0D" becomes "&#xD;".
			if (Util.IS_JAVA_SUN_XML_FRAMEWORK) {
				// For the Sun XML framework, #0D is written as the character reference &#xD;
				newBaos = new ByteArrayOutputStream();
				newBaos.write(baos.toString().replace("#0D", "&#xD;").getBytes());
			}
			InputStream is = new ByteArrayInputStream(newBaos.toByteArray());

			IProgressMonitor monitor = null;			
			// An existing file is overwritten in place. Otherwise the parent folders are created
			// first, so create has a folder to put the file in.
			if (file.exists()) {
				file.setContents(is, 256, monitor);
			} else {
				PdpTool.createParentFolders(file.getParent());
				file.create(is, 256, monitor);
			}			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("ResourceLink.savePdpResource() failed to save : " + file.getFullPath());
		}
	}
	
	/**
	 * Save the textProcessor in the metadata file.
	 * This is NOT the generated source code or the file put by the user in its source view.
	 * 
	 */
	@Override
	public void saveResource() {
		// The order matters. If the save throws, the modified flag stays set and the annotations
		// are not refreshed.
		savePdpResource(_controler.getTextProcessor());
		((Controller)_controler).setTextProcessorHasBeenModified(false);
		_controler.getEditorLink().updateAnnotations();
	}	
	
	/**
	 * Save the textProcessor in the metadata file.
	 * This is NOT the generated source code or the file put by the user in its source view.
	 * 
	 */
	public void saveResourceWithoutUpdateAnnotation() {
		// Same steps as saveResource, minus the editor annotation refresh.
		savePdpResource(_controler.getTextProcessor());
		((Controller)_controler).setTextProcessorHasBeenModified(false);
	}
	
	/** 
	 * Returns the name of the file which must contain the XML data 
	 * representing the PDP information.
	 * 
	 * @return the name of the file
	 */
	public String getComputedPdpFileName() {
		// Derived only from the controller's resource name, so both the loaders and the savers
		// reach the same metadata file.
		return PdpTool.computePdpFileLocationFromSourceFileLocation(_controler.getResourceName());
	}
	
	/** 
	 * Revert pdp metadata to saved
	 * 
	 */
	public void revertPdpMetaDataToSaved() {
		// Removes every sub-reference through the iterator, so the generation link is empty before
		// the metadata re-deserializes the references.
		Iterator<IReference> refsToRemove = _controler.getGenerationLink().getSubReferences();
		while (refsToRemove.hasNext()) {
			refsToRemove.next();
			refsToRemove.remove();
		}
		
		Controller theControler = (Controller)_controler;
		IFile file = null;
		InputStream is = null;
		try {
			file = PdpTool.getFile(((ResourceLink)theControler.getResourceLink()).getComputedPdpFileName());
			if (! file.exists()) {
				throw new RuntimeException("ResourceLink.doRevertToSaved. Pdp metadata file does not exits."); //$NON-NLS-1$
			}
			is = file.getContents();
		} catch (Exception e) {
			Util.rethrow(e);
		}

		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// Turns off external entity resolution for the reader that parses the metadata file.
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader xmlReader = null;
		try{
		    xmlReader = inputFactory.createXMLStreamReader(is);
		    IPdpXMLFmwkDeserializer deserializer = new PdpXMLFrameworkDeserializerV0();
		    // The framework deserializer, the engine and the migration helper all read the same
		    // stream reader one after another. Reordering these calls would hand each one the
		    // wrong part of the XML.
		    deserializer.deserialize(theControler, is, xmlReader);
		    // The editor listener is detached while the text processor reloads and is reattached
		    // afterwards, so the reload does not reach the editor as text changes.
		    theControler.getTextProcessor().removeTextChangeListener((EditorLink)theControler.getEditorLink());
		    theControler.getTextProcessor().setGeneratedInfo(null);
		    PdpTool.getEngineFactory().loadTextProcessor(theControler.getTextProcessor(), xmlReader);
		    theControler.getTextProcessor().addTextChangeListener((EditorLink)theControler.getEditorLink());                 
		    theControler.getTextProcessor().segments();
		    theControler.setTextProcessorHasBeenModified(false);
		    
		    // Migration
		    if(theControler instanceof Controller) {
		        Controller contr = theControler;
		        MigrationHelpTool.loadMigrationWarnings(contr, xmlReader);
		        IResource resource = PdpTool.getFile(contr.getResourceName());
		        MigrationHelpTool.refreshMigrationMarkers(contr, resource);
		    }
		}catch(Exception e) {
			// On any failure, the controller is disposed before the exception is rethrown, so a
			// half-reverted controller is not left in use.
			ControllerFactory.getInstance().dispose(_controler);
			Util.rethrow(e);
		} finally {
			// Reader and stream are both closed whatever the outcome; errors while closing are
			// swallowed.
			try { if (xmlReader != null) xmlReader.close(); } catch (Exception ex) { }
			try { if (is != null) is.close(); } catch (Exception ex) { }
		}
	}	

}
