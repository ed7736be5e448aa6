/*
 * Stand-in for EMF's edit UI bundle (org.eclipse.emf.edit.ui), which no registry serves:
 * written from this project's callers.
 */
package org.eclipse.emf.edit.ui.dnd;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.DragAndDropFeedback;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.Item;

/**
 * Drops the dragged selection on the item under the cursor through the editing domain's
 * drag-and-drop command, which runs on the domain's command stack.
 */
public class EditingDomainViewerDropAdapter extends DropTargetAdapter {

	protected EditingDomain domain;

	protected Viewer viewer;

	public EditingDomainViewerDropAdapter(EditingDomain domain, Viewer viewer) {
		this.domain = domain;
		this.viewer = viewer;
	}

	@Override
	public void dragOver(DropTargetEvent event) {
		Command command = createCommand(event);
		if (command == null || !command.canExecute()) {
			event.detail = DND.DROP_NONE;
		}
		if (command != null) {
			command.dispose();
		}
	}

	@Override
	public void drop(DropTargetEvent event) {
		Command command = createCommand(event);
		if (command != null && command.canExecute()) {
			domain.getCommandStack().execute(command);
		} else {
			event.detail = DND.DROP_NONE;
		}
	}

	/**
	 * The command for the dragged objects on the item's data, or null without both.
	 */
	protected Command createCommand(DropTargetEvent event) {
		Object data = LocalTransfer.getInstance().nativeToJava(event.currentDataType);
		if (!(data instanceof IStructuredSelection) || !(event.item instanceof Item)) {
			return null;
		}
		Collection<Object> source = new ArrayList<Object>(((IStructuredSelection) data).toList());
		Object target = ((Item) event.item).getData();
		int operations = DragAndDropFeedback.DROP_COPY | DragAndDropFeedback.DROP_MOVE | DragAndDropFeedback.DROP_LINK;
		int operation = event.detail == DND.DROP_COPY ? DragAndDropFeedback.DROP_COPY
				: event.detail == DND.DROP_LINK ? DragAndDropFeedback.DROP_LINK : DragAndDropFeedback.DROP_MOVE;
		return DragAndDropCommand.create(domain, target, 0.5f, operations, operation, source);
	}
}
