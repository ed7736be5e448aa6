/*
 * Edits a server's own attributes in a section titled with the server tab text.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractAttributesEditSection;

import org.eclipse.emf.ecore.EObject;

/**
 * Definition section of a server: its own attributes.
 */
public class ServerEditSection extends AbstractAttributesEditSection {

	public ServerEditSection(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel.getString(PacbaseEditorLabel._SERVER_TABTEXT));
	}

	@Override
	protected EObject getEditedObject() {
		// The edited object is the entity the editor opened, so the fields show the server's
		// attributes, not those of one of its lines.
		return _eRadicalObject;
	}
}
