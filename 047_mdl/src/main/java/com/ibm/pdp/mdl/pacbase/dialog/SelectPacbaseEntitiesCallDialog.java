package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;

import org.eclipse.swt.widgets.Shell;

/**
 * Selects Pacbase design elements of every type of the pacbase facet.
 */
public class SelectPacbaseEntitiesCallDialog extends SelectPacbaseCallDialog {

	public SelectPacbaseEntitiesCallDialog(Shell shell, PTEditorData editorData, int style) {
		super(shell, editorData, "pacbase", style); //$NON-NLS-1$
	}

	@Override
	protected boolean accept(String type) {
		PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		return facet != null && facet.accept(type);
	}
}
