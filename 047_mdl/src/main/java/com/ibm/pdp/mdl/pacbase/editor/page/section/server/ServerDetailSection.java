/*
 * Shows, in a server's overview, one link to the dialog the server belongs to, opening the server
 * definition page; the link reads the dialog's name, followed by its label when it has one.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Overview section of a server's definition: the dialog it belongs to, as a link to its
 * definition page.
 */
public class ServerDetailSection extends AbstractDetailSection {

	public ServerDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SERVER_TABTEXT));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		// Only a server whose dialog is set gets the link; any other edited object, or a server
		// with a null dialog, gets a blank label instead.
		if (_eRadicalObject instanceof PacServer && ((PacServer) _eRadicalObject).getDialog() != null) {
			addLink(composite, new PacbaseCallLabelProvider(_editorData).getText(((PacServer) _eRadicalObject).getDialog()),
					((PacServer) _eRadicalObject).getDialog());
			return 1;
		}
		fWf.createLabel(composite, ""); //$NON-NLS-1$
		// No link was added, so the count is 0.
		return 0;
	}

	@Override
	protected String getPageId() {
		return ServerDefinitionPage._PAGE_ID;
	}
}
