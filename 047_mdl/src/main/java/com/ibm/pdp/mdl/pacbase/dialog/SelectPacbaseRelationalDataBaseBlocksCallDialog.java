/*
 * Narrows the parent dialog's list of block bases to relational ones by loading each candidate's
 * design document through the editor's paths and testing its block type; the result is cached like
 * the parent's.
 */
package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Selects block bases of a relational type among those of the location.
 */
public class SelectPacbaseRelationalDataBaseBlocksCallDialog extends SelectPacbaseCallDialog {

	public SelectPacbaseRelationalDataBaseBlocksCallDialog(Shell shell, PTEditorData editorData, String type, int style) {
		super(shell, editorData, type, style);
	}

	@Override
	protected List getInstances() {
		if (_instances == null) {
			List<PTElement> blocks = new ArrayList<PTElement>();
			// super.getInstances() runs while _instances is still null, so it builds and stores
			// the unfiltered list; the assignment below replaces it with the filtered list, which
			// later calls return.
			for (Object element : super.getInstances()) {
				// A candidate that does not load as a PacBlockBase, or whose block type is not
				// relational, is left out.
				Object block = PTResourceManager.loadResource(((PTElement) element).getDocument(), getEditorData().getPaths(), null);
				if (block instanceof PacBlockBase
						&& PacTransformationBlockBaseType.isRelationalBlockBaseType(((PacBlockBase) block).getBlockType())) {
					blocks.add((PTElement) element);
				}
			}
			_instances = blocks;
		}
		return _instances;
	}
}
