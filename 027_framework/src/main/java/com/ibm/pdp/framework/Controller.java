package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IEditorLink;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IResourceLink;
import com.ibm.pdp.framework.pattern.PdpPatternManager;

/**
 * Composite object linking the text processor to its design, editor, generation and resource links
 */
public class Controller implements IController {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private boolean _textProcessorHasBeenModified = false; // true if the text processor has been modified
	
	private boolean _isGenerationInProgress = false;
	
	private String _resourceName;
	
	/** text processor */
	private ITextProcessor _textProcessor;

	/** generation link */
	private IGenerationLink _generationLink ;
	
	/** editor link */
	private EditorLink _editorLink;

	/** design link */
	private DesignLink _designLink;

	/** resource link */
	private ResourceLink _resourceLink;
	
	/** duplicated flag **/
	boolean isDuplicated;
	
	private IPattern _pattern;
	
	private MigrationWarnings migrationWarnings;
	private IGeneratedInfo genInfoForMigration;
	
	/**
	 * Boolean indicating that no save should be performed
	 */
	private boolean preventSaveOperation = false;

	/**
	 * Constructor (without design check)
	 *  @param aResourceName
	 */
	Controller(String aResourceName) {
		// A null design id means no design consistency check is done.
		this(aResourceName, null);
	}

	/**
	 * Constructor (with given text contents)
	 * @param contents source file content
	 * @param pdpContents PDP file content
	 */
	Controller(byte[] contents, byte[] pdpContents) {		
		// This resource link has no PDP file location; both texts come from the given bytes.
		_resourceLink = new ResourceLink(this);
		_textProcessor = _resourceLink.loadResource(contents, pdpContents);
		// A null processor means the two contents could not be matched; the editor link is then
		// never created.
		if(_textProcessor == null){
			throw new RuntimeException("PDP file is not compatible with source file");
		}
		_editorLink = new EditorLink(this); 
	}
	
	/**
	 * Constructor on a file
	 * @param aResourceName name of file being loaded
	 * @param designId expected design id, or null for no check
	 */
	Controller(String aResourceName, String designId) {
		_resourceName = aResourceName;         
		// The PDP file location is always derived from the source file location.
		String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(_resourceName);
		_resourceLink = new ResourceLink(this, pdpFileLocation);
		_textProcessor = _resourceLink.loadResource();
		if(_textProcessor == null) {
			throw new RuntimeException(pdpFileLocation + " has not been found or could not be processed.");
		}
		// Consistency check between design Id and connected Design
		if(designId != null) {
			ConsistencyCheck.checkDesign(getDesignLink().getFileId(), designId);
		}
		_editorLink = new EditorLink(this);
	}
	
	/**
	 * Constructor on a file, creating a new resource
	 * @param aDesignId design for the file
	 * @param patternName
	 * @param aResourceName file name
	 */
	Controller(String aDesignId, String patternName, String aResourceName) {
		_resourceName = aResourceName;
		
		// Unlike setPatternName, a name with no matching pattern is not rejected here.
		_pattern = PdpPatternManager.getPdpPattern(patternName);	
		
		String designId = aDesignId;
		// The design link is created before the resource link. A null design id throws before any
		// resource is created.
		if (designId != null) {
			_designLink = new DesignLink(this, designId);
			String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(_resourceName);
			_resourceLink = new ResourceLink(this, pdpFileLocation);
			_textProcessor = _resourceLink.createResource();
			_editorLink = new EditorLink(this);
		} else {
			throw new RuntimeException("Design associated to " + aResourceName + " could not be found.");
		}
	}

	/**
	 * Controller - duplicate the target controller
	 * @param cont target controller to duplicate
	 */
	Controller(Controller cont) {
		// A duplicate has saving disabled and a resource link with no PDP location, so it cannot
		// write back to the original files.
		isDuplicated = true;
		_resourceName = cont.getResourceName();
		
		preventSaveOperation = true;
		// The source controller must already have a design link, because its file id is read.
		_designLink = duplicateDesinLink(cont._designLink);
		_textProcessor = duplicateTextProcessor((TextProcessor)cont.getTextProcessor());
		_editorLink = duplicateEditorLink(cont._editorLink);
		_generationLink = duplicateGenerationLink((GenerationLink)cont._generationLink);
		_pattern = cont._pattern;
	
		// resource link without PDP file location
		_resourceLink = new ResourceLink(this);
		
		// Duplication is refused when the source controller carries migration warnings.
		MigrationWarnings warnings = cont.getMigrationWarnings();
		if (warnings != null) {
			throw new RuntimeException("Duplication of a controller with Migration warnings is not authorized.");
		}
	}
	
	private DesignLink duplicateDesinLink(DesignLink designLink) {
		DesignLink newDesignLink = new DesignLink(this, designLink.getFileId());
		// The new link is bound to this controller, with its state copied from the source link.
		newDesignLink.duplicateFrom(designLink);
		return newDesignLink;
	}

	private EditorLink duplicateEditorLink(EditorLink editorLink) {
		return new EditorLink(this);
	}
	
	private GenerationLink duplicateGenerationLink(GenerationLink generationLink) {
		GenerationLink newGenLink = new GenerationLink(this);
		newGenLink.duplicateFrom(generationLink);
		return newGenLink;
	}
	
	private ITextProcessor duplicateTextProcessor(TextProcessor textProcessor) {
		IEngineFactory factory = PdpTool.getEngineFactory();
		ITextProcessor newTextProcessor = factory.newTextProcessor();
		if(newTextProcessor instanceof TextProcessor){
			((TextProcessor)newTextProcessor).duplicateFrom(textProcessor);
		}
		return newTextProcessor;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getDesignLink()
	 */
	public IDesignLink getDesignLink() {
		return _designLink;
	}
		
	/**
	 * @param designLink the designLink to set
	 */
	public void setDesignLink(DesignLink designLink) {
		_designLink = designLink;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getEditorLink()
	 */
	public IEditorLink getEditorLink() {
		return _editorLink;
	}	
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getGenerationLink()
	 */
	public IGenerationLink getGenerationLink() {
		// Created lazily on first request and reused afterwards.
		if (_generationLink == null) {
			_generationLink = new GenerationLink(this);
		}
		return _generationLink;
	}	

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getTextProcessor()
	 */
	public ITextProcessor getTextProcessor() {
		return _textProcessor;
	}
	
	/**
	 * @param textProcessor the _textProcessor to set
	 */
	public void setTextProcessor(ITextProcessor textProcessor) {
		_textProcessor = textProcessor;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getResourceLink()
	 */
	public IResourceLink getResourceLink() {
		return _resourceLink;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getResourceName()
	 */
	public String getResourceName() {
		return _resourceName;
	}
	
	/**
	 * @param resourceName the _resourceName to set
	 */
	public void setResourceName(String resourceName) {
		_resourceName = resourceName;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IController#getPattern()
	 */
	public IPattern getPattern() {
		return _pattern;
	}
	
	/**
	 * Sets the name of the pattern attached to this controller
	 * @param patternName name of the pattern
	 */
	public void setPatternName(String patternName) {
		// An unknown pattern name throws and leaves the current pattern unchanged.
		IPattern p = PdpPatternManager.getPdpPattern(patternName);
		if (p == null) {
			throw new RuntimeException("No pattern corresponds to the pattern : " + patternName);
		}
		_pattern = p;
	}

	/**
	 * Informs if the text processor has been modified
	 * @return true if the text processor has been modified
	 */
	public boolean textProcessorHasBeenModified() {
		return _textProcessorHasBeenModified; 
	}
	
	/**
	 * Sets the flag telling whether the text processor has been modified
	 */
	 public void setTextProcessorHasBeenModified(boolean b) {
		_textProcessorHasBeenModified = b;
	}
	
	/**
	 * @return the migrationWarnings
	 */
	public MigrationWarnings getMigrationWarnings() {
		return migrationWarnings;
	}

	/**
	 * @return gen info for migration
	 */
	public IGeneratedInfo getGenInfoForMigration() {
		return genInfoForMigration;
	}

	/**
	 * @param genInfoForMigration
	 */
	public void setGenInfoForMigration(IGeneratedInfo genInfoForMigration) {
		this.genInfoForMigration = genInfoForMigration;
	}
	
	/**
	 * @param migrationWarnings warnings to set
	 */
	public void setMigrationWarnings(MigrationWarnings migrationWarnings) {
		this.migrationWarnings = migrationWarnings;
	}

	/**
	 * @return the preventSaveOperation
	 */
	public boolean isPreventSaveOperation() {
		return preventSaveOperation;
	}

	/**
	 * @param preventSaveOperation : set to true to prevent save operations
	 */
	public void setPreventSaveOperation(boolean preventSaveOperation) {
		this.preventSaveOperation = preventSaveOperation;
	}
	
	public void setGenerationInProgress(boolean inProgress) {
		_isGenerationInProgress = inProgress;
	}
	
	public boolean isGenerationInProgress() {
		return _isGenerationInProgress;
	}
	
	public boolean isDuplicated() {
		return isDuplicated;
	}
}
