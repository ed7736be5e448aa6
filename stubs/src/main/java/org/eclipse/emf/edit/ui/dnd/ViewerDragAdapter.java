/*
 * Stand-in for EMF's edit UI bundle (org.eclipse.emf.edit.ui), which no registry serves:
 * written from this project's callers.
 */
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Drags the viewer's selection: the selection is put into the local transfer when the drag
 * starts, and let go when it ends.
 */
public class ViewerDragAdapter extends DragSourceAdapter {

	protected Viewer viewer;

	protected ISelection selection;

	public ViewerDragAdapter(Viewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		selection = viewer.getSelection();
		event.doit = selection != null && !selection.isEmpty();
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		if (LocalTransfer.getInstance().isSupportedType(event.dataType)) {
			event.data = selection;
		}
	}

	@Override
	public void dragFinished(DragSourceEvent event) {
		selection = null;
	}
}
