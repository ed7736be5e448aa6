package com.ibm.pdp.mdl.pacbase.editor.tool;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Keeps the unions (a line and the lines that redefine it) of a description sound, through the
 * commands of the section that edits them.
 */
public class RedefinesTool {

	private PTFlatPageSection _section;

	private TreeViewer _treeViewer;

	/**
	 * @param treeViewer the tree that shows the lines, refreshed after a change; none when null
	 */
	public RedefinesTool(PTFlatPageSection section, TreeViewer treeViewer) {
		_section = section;
		_treeViewer = treeViewer;
	}

	/**
	 * After a line of the union was removed: a union left with one line gives way to that line, in
	 * its place; an empty union is removed.
	 */
	public void cleanUnionDescription(DataCall unionCall) {
		DataUnionDescription union = (DataUnionDescription) unionCall.getDataDescription();
		EObject owner = unionCall.eContainer();
		if (owner == null || union.getRedefines().size() > 1) {
			return;
		}
		EStructuralFeature feature = unionCall.eContainingFeature();
		if (union.getRedefines().isEmpty()) {
			_section.removeCommand(owner, feature, new StructuredSelection(unionCall));
		} else {
			_section.replaceCommand(owner, feature, unionCall, union.getRedefines().get(0));
		}
		if (_treeViewer != null) {
			_treeViewer.refresh();
		}
	}
}
