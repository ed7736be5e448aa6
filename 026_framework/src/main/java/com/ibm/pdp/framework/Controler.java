package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IEditorLink;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IResourceLink;
import com.ibm.pdp.framework.pattern.PdpPatternManager;

/**
 * The implementation of the IControler interface.
 * <P>
 * The connection is made with the PDP resource.
 */
public class Controler implements IControler {

	/** The name of the PDP resource */
	private String _resourceName;
	/** This resource as a TextProcessor */
	private ITextProcessor _textProcessor;
	/** The generation link */
	private IGenerationLink _generationLink;
	/** The editor link */
	private EditorLink _editorLink;
	/** The design edition connection */
	private DesignLink _designLink;
	/** Manage the load of the PDP resource */
	private ResourceLink _resourceLink;
	/** The pattern associated to this PDP resource */
	private IPattern _pattern;
	/** Save the fact that the text processor has been modified or not */
	private boolean _textProcessorHasBeenModified = false;

	/** Migration warnings */
	private MigrationWarnings migrationWarnings;

	/** The generation information needed for migration **/
	private IGeneratedInfo genInfoForMigration;

	public static final String copyright = "Licensed Materials - Property of Example\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	/**
	 * Controler constructor.
	 * 
	 * @param aResourceName
	 *            The name of the PDP resource
	 */
	Controler(String aResourceName) {
		// No design id is passed, so the load path below skips the design consistency check.
		this(aResourceName, null);
	}

	/**
	 * Controler constructor.
	 * 
	 * @param aResourceName
	 *            The name of the PDP resource
	 * @param designId
	 *            The id of the design
	 */
	Controler(String aResourceName, String designId) {
		_resourceName = aResourceName;
		// The PDP file is located from the source file name, the same mapping ControlerFactory
		// uses before it decides to build a controller.
		String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(_resourceName);
		_resourceLink = new ResourceLink(this, pdpFileLocation);
		_textProcessor = _resourceLink.loadResource();
		// A controller is never left without a text processor: a missing or unreadable PDP file
		// aborts construction, with its location in the message.
		if (_textProcessor == null)
			throw new RuntimeException(pdpFileLocation + " has not been found or could not be processed.");
		// Let's see if the PDP resource is consistent with the design.
		if (designId != null)
			ConsistencyCheck.checkDesign(getDesignLink().getFileId(), designId);
		// The editor link
		_editorLink = new EditorLink(this);
	}

	/**
	 * Controler constructor.
	 * 
	 * @param aDesignId
	 *            the design id
	 * @param patternName
	 *            The name of the pattern
	 * @param aResourceName
	 *            The name of the PDP resource
	 */
	Controler(String aDesignId, String patternName, String aResourceName) {
		// This constructor creates a new PDP resource instead of loading one and requires a design
		// id; a null id throws after the name and pattern fields are already set.
		_resourceName = aResourceName;
		_pattern = PdpPatternManager.getPdpPattern(patternName);
		// We have created a new PDP resource
		String designId = aDesignId;
		// There is a design coming with
		if (designId != null) {
			// The design link is set before createResource runs, so it is already reachable
			// through this controller while the resource is being created.
			_designLink = new DesignLink(this, designId);
			// We create the corresponding PDP resource.
			String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(_resourceName);
			_resourceLink = new ResourceLink(this, pdpFileLocation);
			_textProcessor = _resourceLink.createResource();
		}
		// No design is associated to the resource
		else
			throw new RuntimeException("Design associated to " + aResourceName + " could not be found.");
		// The editor link is built last in both constructors, once the resource and text processor
		// fields are in place.
		_editorLink = new EditorLink(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public IDesignLink getDesignLink() {
		return _designLink;
	}

	/**
	 * Set the IDesignLink
	 * 
	 * @param designLink
	 *            the DesignLink
	 */
	public void setDesignLink(DesignLink designLink) {
		_designLink = designLink;
	}

	/**
	 * {@inheritDoc}
	 */
	public IEditorLink getEditorLink() {
		return _editorLink;
	}

	/**
	 * {@inheritDoc}
	 */
	public IGenerationLink getGenerationLink() {
		// Created on first request and reused by later calls.
		if (_generationLink == null)
			_generationLink = new GenerationLink(this);
		return _generationLink;
	}

	/**
	 * {@inheritDoc}
	 */
	public ITextProcessor getTextProcessor() {
		return _textProcessor;
	}

	/**
	 * Set the text processor on this resource.
	 *
	 * @param textProcessor
	 *            The text processor
	 */
	public void setTextProcessor(ITextProcessor textProcessor) {
		_textProcessor = textProcessor;
	}

	/**
	 * {@inheritDoc}
	 */
	public IResourceLink getResourceLink() {
		return _resourceLink;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getResourceName() {
		return _resourceName;
	}

	/**
	 * Set the name of the PDP resource.
	 *
	 * @param resourceName
	 *            The new name
	 */
	public void setResourceName(String resourceName) {
		_resourceName = resourceName;
	}

	/**
	 * {@inheritDoc}
	 */
	public IPattern getPattern() {
		return _pattern;
	}

	/**
	 * Set the pattern name on this controler
	 * 
	 * @param patternName
	 *            The pattern name
	 */
	public void setPatternName(String patternName) {
		// An unknown pattern name throws and leaves the current pattern unchanged.
		IPattern p = PdpPatternManager.getPdpPattern(patternName);
		if (p != null)
			_pattern = p;
		else
			throw new RuntimeException("No pattern corresponds to the pattern : " + patternName);
	}

	/**
	 * Tell whether the text processor has been modified.
	 * Returns true if the text processor has been modified
	 */
	public boolean textProcessorHasBeenModified() {
		return _textProcessorHasBeenModified;
	}

	/** Notify the textProcessor has been modified */
	public void setTextProcessorHasBeenModified(boolean b) {
		// The flag starts false and changes only through this setter.
		_textProcessorHasBeenModified = b;
	}

	/** Return the migration warnings */
	public MigrationWarnings getMigrationWarnings() {
		return migrationWarnings;
	}

	/** Returns the GenInfoForMigration */
	public IGeneratedInfo getGenInfoForMigration() {
		return genInfoForMigration;
	}

	/** Sets the GenInfoForMigration */
	public void setGenInfoForMigration(IGeneratedInfo genInfoForMigration) {
		this.genInfoForMigration = genInfoForMigration;
	}

	/** Sets the MigrationWarnings */
	public void setMigrationWarnings(MigrationWarnings migrationWarnings) {
		this.migrationWarnings = migrationWarnings;
	}
}
