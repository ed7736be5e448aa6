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

/**
 * Ties a controller to its pdp metadata file and keeps that file's content in step with the
 * generated source text. The file's location is always computed from the controller's resource
 * name.
 */
public class ResourceLink implements IResourceLink {

    /** the pdp controler */
    private IController                _controler;
    public boolean suspendGenerationBeforeSaving = false;

    /** Copyright */
    public static final String         copyright = "Licensed Materials - Property of Acme\n" + "5725-H03\n"
            + "(C) Copyright Acme Corp. 2010, 2019." + "   All rights reserved.\n"
            + "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Pdp resource link constructor
     * 
     * @param aControler
     *            the pdp controler
     * @param aPdpFileName
     *            the pdp file name (not used)
     */
    public ResourceLink(IController aControler, String aPdpFileName) {
        // The given file name is ignored. getComputedPdpFileName always derives the location from
        // the controller.
        _controler = aControler;
    }

    /**
     * Pdp resource link constructor
     * 
     * @param aControler
     *            the pdp controler
     */
    ResourceLink(IController aControler) {
        _controler = aControler;
    }

    @Override
    public IController getController() {
        return _controler;
    }

    /** Get the engine factory for current controler root product
     * 
     * @return the engine factory */
    private IEngineFactory getEngineFactory() {
        return PdpTool.getEngineFactory();
    }

    /**
     * Create the resource (file).
     * 
     * @return the text processor for the resource.
     */
    public ITextProcessor createResource() {
        // Requires the controller to be a Controller. Any other IController implementation fails
        // here with a ClassCastException.
        String sourceCodeFileName = ((Controller) _controler).getResourceName();

        IEngineFactory ief = getEngineFactory();
        ITextProcessor textProcessor = ief.newTextProcessor();

        String newTextToBeRecognized = PdpTool.getTextOfExistingGeneratedFile(sourceCodeFileName);
        // With no existing generated text, the processor is returned without any text set.
        if (newTextToBeRecognized != null) {
            textProcessor.setText(newTextToBeRecognized);
        }
        return textProcessor;
    }

    /**
     * Load the content of the pdp file in a java stream. Deserialize the stream and return the text processor.
     */
    public ITextProcessor loadResource() {

        final String sourceCodeFileName = ((Controller) _controler).getResourceName();
        String pdpFileName = getComputedPdpFileName();

        ITextProcessor textProcessor = null;
        IFile file = null;
        InputStream is = null;
        try {
            file = PdpTool.getFile(pdpFileName);
            // A missing pdp file yields null, so callers must treat null as "no metadata".
            if (!file.exists()) { return null; }
            is = file.getContents();
        } catch (Exception e) {
            Util.rethrow(e);
        }
        try {
            PdpXMLGeneralDeserializer pxgd = new PdpXMLGeneralDeserializer();
            textProcessor = pxgd.deserialize((Controller) _controler, is);
        } catch (Exception e) {
            Util.rethrow(e);
        } finally {
            try { if (is != null) is.close(); } catch (Exception ex) { }
        }

        //
        // Now ensure that the controler that we've just loaded and the source code are
        // in synchro : check that the controler deserialization has left the text processor
        // text unchanged. 
        final String newTextToBeRecognized = PdpTool.getTextOfExistingGeneratedFile(sourceCodeFileName);
        
        // The synchronization check runs only for non-empty source text. An empty file skips the
        // check but can still reach the text replacement below.
        if (newTextToBeRecognized != null && newTextToBeRecognized.length() > 0) {
            CheckerOfSynchroBetweenPdpFileAndFile.check(_controler, textProcessor, newTextToBeRecognized, pdpFileName,
                            PdpTool.getFile(sourceCodeFileName));
        }

        // The source file text wins. If it differs from the deserialized text, it replaces the
        // processor's text. For example, "" against "ABC" sets the text to "".
        if (newTextToBeRecognized != null && !newTextToBeRecognized.equals(textProcessor.getText().toString())) {
            textProcessor.setText(newTextToBeRecognized);
        }
        return textProcessor;
    }
    
    /**
     * Load the content of the pdp file content as byte array. Deserialize the byte array and return the text processor.
     */
    ITextProcessor loadResource(byte[] contents, byte[] pdpContents) {

        ITextProcessor textProcessor = null;
        // Here contents holds the raw source bytes and pdpContents holds the serialized metadata.
        InputStream is = new ByteArrayInputStream(pdpContents);

        try {
            // do not check synchro with pdp file
            PdpXMLGeneralDeserializer pxgd = new PdpXMLGeneralDeserializer();
            textProcessor = pxgd.deserialize((Controller) _controler, is);

        } catch (Exception e) {
            Util.rethrow(e);
        }

        String newTextToBeRecognized;
        try {
            // If the workspace charset lookup or the decoding fails, the bytes are decoded with
            // the platform default charset.
            newTextToBeRecognized = new String(contents, CharsetUtil.getWorkspaceCharset()); // get Eclipse encoding instead of system encoding
        } catch (Exception e) {
            newTextToBeRecognized = new String(contents);
        }
        if (newTextToBeRecognized != null && newTextToBeRecognized.length() > 0) {
        }
        if (newTextToBeRecognized != null && !newTextToBeRecognized.equals(textProcessor.getText().toString())) {
            textProcessor.setText(newTextToBeRecognized);
        }
        return textProcessor;
    }

    /**
     * Save the content of the text processor in the resource file. Serialize the controler and its contents and save it in the pdp file.
     * 
     * @param tp
     *            the text processor to save.
     */
    private void savePdpResource(ITextProcessor tp) {

    	// if controller is in prevent save mode : just throw a runtime exception
    	if (getController().isPreventSaveOperation()) {
    		// Throws before the file is touched, so nothing is written.
    		throw new RuntimeException("Controller is configured to prevent the save operations ");
    	}

    	
        IFile file = null;
        try {
            file = PdpTool.getFile(getComputedPdpFileName());

            // serialize controller in the stream
            PdpXMLGeneralSerializer x = new PdpXMLGeneralSerializer();
            // The whole controller is serialized in memory first. A serialization failure
            // therefore leaves the existing pdp file as it was.
            ByteArrayOutputStream baos = x.serialize((Controller) _controler);
            java.io.InputStream is = new java.io.ByteArrayInputStream(baos.toByteArray());

            IProgressMonitor monitor = null;
            if (file.exists()) {
                file.setContents(is, 256, monitor);
            }
            else {
                // try to create missing folders
                PdpTool.createParentFolders(file.getParent());
                file.create(is, 256, monitor);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("ResourceLink.savePdpResource() failed to save : " + file.getFullPath());
        }
    }

    /**
     * Save the resource in the pdp file. Serialize the controler and its contents and save it in the pdp file.
     */
    @Override
    public void saveResource() {
        // The modified flag is cleared only after a successful save. If the save throws, the flag
        // stays set and the annotations are not updated.
        savePdpResource(_controler.getTextProcessor());
        ((Controller) _controler).setTextProcessorHasBeenModified(false);
        _controler.getEditorLink().updateAnnotations();
    }

    /**
     * Save the resource in the pdp file. Serialize the controler and its contents and save it in the pdp file.
     */
    public void saveResourceWithoutUpdateAnnotation() {
        // Same as saveResource, but the editor annotations are left as they are.
        savePdpResource(_controler.getTextProcessor());
        ((Controller) _controler).setTextProcessorHasBeenModified(false);
    }

    /**
     * Compute the pdp file name from source file name.
     * 
     * @return the pdp file name.
     */
    public String getComputedPdpFileName() {
        // Recomputed on every call from the current resource name.
        return PdpTool.computePdpFileLocationFromSourceFileLocation(_controler.getResourceName());
    }

    /** Revert the Meta Data(pdp generation model) to previously saved version when the model
     *  is being corrupted and validation failed */
    public void revertPdpMetaDataToSaved() {

        // Clear the references under the generation link before deserializing again
        Iterator<IReference> refsToRemove = _controler.getGenerationLink().getSubReferences();
        // Removal goes through the iterator, so the collection behind getSubReferences is changed
        // in place.
        while (refsToRemove.hasNext()) {
            refsToRemove.next();
            refsToRemove.remove();
        }

        Controller theControler = (Controller) _controler;

        IFile file = null;
        InputStream is = null;
        try {
            // The location comes from the controller's own resource link rather than from this
            // instance.
            file = PdpTool.getFile(((ResourceLink) theControler.getResourceLink()).getComputedPdpFileName());
            // Unlike loadResource, a missing metadata file is an error here.
            if (!file.exists()) { throw new RuntimeException("ResourceLink.doRevertToSaved. Pdp metadata file does not exits."); }
            is = file.getContents();
        } catch (Exception e) {
            Util.rethrow(e);
        }

        javax.xml.stream.XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        // External entity resolution is turned off for this reader.
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader xmlReader = null;
        try {
            xmlReader = inputFactory.createXMLStreamReader(is);
            IPdpXMLFmwkDeserializer deserializer = new PdpXMLFrameworkDeserializerV0();
            // One reader is consumed in order: framework data, then the text processor, then
            // migration warnings. The reads must follow the serialized layout.
            deserializer.deserialize(theControler, is, xmlReader);

            // Deserialize text processor
            theControler.getTextProcessor().removeTextChangeListener((EditorLink) theControler.getEditorLink());
            theControler.getTextProcessor().setGeneratedInfo(null);
            PdpTool.getEngineFactory().loadTextProcessor(theControler.getTextProcessor(), xmlReader);
            theControler.getTextProcessor().addTextChangeListener((EditorLink) theControler.getEditorLink());
            theControler.getTextProcessor().segments();
            theControler.setTextProcessorHasBeenModified(false);
            if (theControler instanceof Controller) {
                Controller contr = (Controller) theControler;
                // Load migration warnings
                MigrationHelpTool.loadMigrationWarnings(contr, xmlReader);
                IResource resource = PdpTool.getFile(contr.getResourceName());
                // refresh markers for migration errors
                MigrationHelpTool.refreshMigrationMarkers(contr, resource);
            }
        } catch (Exception e) {
            // A failed revert disposes the controller before rethrowing, so a half-reloaded
            // controller is not left in use.
            ControllerFactory.getInstance().dispose(_controler);
            Util.rethrow(e);
        } finally {
            try { if (xmlReader != null) xmlReader.close(); } catch (Exception ex) { }
            try { if (is != null) is.close(); } catch (Exception ex) { }
        }

    }
}
