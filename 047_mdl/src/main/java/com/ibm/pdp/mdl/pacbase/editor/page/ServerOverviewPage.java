/*
 * Builds the server overview page, whose sections depend on whether the server has a generation
 * header. With no header, or for a radical object that isn't a PacServer, it shows library calls
 * and CS, CP and G line summaries; with a header, it shows a generation header section instead.
 * createSections registers the sections, and createSpecificSectionControls places them in the left
 * and right groups. Both methods test the header the same way, so controls are built only for
 * sections that were registered. The help context follows the same test.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GLineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GenerationHeaderEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.LibraryCallEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.program.CPLineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.CSLineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.server.ServerDetailSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Server overview page
 * 
 */
public class ServerOverviewPage extends AbstractKernelOverviewPage {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Page Id
	 */
	public static final String _PAGE_ID = ServerOverviewPage.class.getName() + "_ID";

	/**
	 * Server detail section
	 */
	public ServerDetailSection _serverDetailSection;

	/**
	 * Library call section
	 */
	public LibraryCallEditSection _libraryCallEditSection;

	/**
	 * CS lines detail section
	 */
	public CSLineDetailSection _csLineDetailSection;

	/**
	 * CP lines detail section
	 */
	public CPLineDetailSection _cpLineDetailSection;

	/**
	 * G lines detail section
	 */
	public GLineDetailSection _gLineDetailSection;

	/**
	 * Generation Header section
	 */
	public GenerationHeaderEditSection _generationHeaderEditSection;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public ServerOverviewPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * Get context Id
	 */
	protected String getContextId() {
		// Only a PacServer with a generation header gets the derived help context. Null editor
		// data, another object type or a missing header all give the server help context.
		if (_editorData != null) {
			RadicalEntity re = _editorData.getRadicalObject();
			PacGenerationHeader pacGenHeader = null;
			if (re instanceof PacServer) {
				pacGenHeader = ((PacServer) re).getGenerationHeader();
				if (pacGenHeader != null) {
					return "com.ibm.pdp.doc.cshelp.Derive_Overview"; //$NON-NLS-1$
				}
			}
		}
		// Default Server
		return "com.ibm.pdp.doc.cshelp.Server_Overview"; //$NON-NLS-1$
	}

	/**
	 * Create and register the sections of this page
	 * 
	 * @param editorData
	 *            Editor data
	 */
	protected void createSections(PTEditorData editorData) {
		// The inherited sections are created first, and the kernel sections are added last, after
		// the server-specific ones.
		super.createSections(editorData);
		setScrollable(true);
		RadicalEntity re = editorData.getRadicalObject();
		// Stays null for objects that aren't a PacServer, so they get the same sections as a
		// server without a header.
		PacGenerationHeader pacGenHeader = null;
		if (re instanceof PacServer) {
			pacGenHeader = ((PacServer) re).getGenerationHeader();
		}

		_serverDetailSection = new ServerDetailSection(editorData);
		registerSection(_serverDetailSection);
		// The four summary sections and the generation header section are exclusive. Only one
		// branch runs, so the fields of the other branch stay null.
		if (pacGenHeader == null) {
			_libraryCallEditSection = new LibraryCallEditSection(editorData);
			registerSection(_libraryCallEditSection);
			_csLineDetailSection = new CSLineDetailSection(editorData);
			registerSection(_csLineDetailSection);
			_cpLineDetailSection = new CPLineDetailSection(editorData);
			registerSection(_cpLineDetailSection);
			_gLineDetailSection = new GLineDetailSection(editorData);
			registerSection(_gLineDetailSection);
		} else {
			_generationHeaderEditSection = new GenerationHeaderEditSection(editorData);
			registerSection(_generationHeaderEditSection);
		}
		createKernelSections(editorData);
	}

	/**
	 * Initialize the content of this page.
	 */
	protected void createSpecificSectionControls(Composite parent) {
		RadicalEntity re = _editorData.getRadicalObject();
		// Repeats the test from createSections. The branch below must pick the same sections,
		// because it calls createControl on fields that are set only in the matching branch there.
		PacGenerationHeader pacGenHeader = null;
		if (re instanceof PacServer) {
			pacGenHeader = ((PacServer) re).getGenerationHeader();
		}

		// Sets a label text limit of 36 on the inherited general section.
		_generalEditSection.setLabelTextLimit(36);
		// Server details and keywords go in the left group; the remaining sections go in the right
		// group in the order listed.
		Control section = _serverDetailSection.createControl(_leftGroup);
		_serverDetailSection.setGridData(section);
		section = _keywordDetailSection.createControl(_leftGroup);
		_keywordDetailSection.setGridData(section);

		if (pacGenHeader == null) {
			section = _libraryCallEditSection.createControl(_rightGroup);
			_libraryCallEditSection.setGridData(section);
			section = _csLineDetailSection.createControl(_rightGroup);
			_csLineDetailSection.setGridData(section);
			section = _cpLineDetailSection.createControl(_rightGroup);
			_cpLineDetailSection.setGridData(section);
			section = _gLineDetailSection.createControl(_rightGroup);
			_gLineDetailSection.setGridData(section);
		} else {
			section = _generationHeaderEditSection.createControl(_rightGroup);
			_generationHeaderEditSection.setGridData(section);
		}

		// Kernel section controls are built after the server-specific ones, matching the order in
		// createSections.
		createKernelSectionControls(parent, true);
	}

}
