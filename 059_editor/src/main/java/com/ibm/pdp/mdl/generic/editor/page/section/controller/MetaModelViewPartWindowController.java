package com.ibm.pdp.mdl.generic.editor.page.section.controller;

import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.detail.PropertyTableViewer;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.MetaModelViewPart;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;

/**
 * detail view management for EntityModel and MetamodelInstances
 */
public class MetaModelViewPartWindowController extends AbstractWindowController {
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Static, so every controller instance shares it. It is true only while refresh rewrites
	 * viewer inputs and selections, so selection handlers can tell those changes apart from user
	 * clicks.
	 */
	static public boolean lockedByRefresh = false;

	@Override
	public void refresh(int readFrom, MetaModelDataListWrapper dataSet, AbstractViewPart viewPart) {

		if (!(viewPart instanceof MetaModelViewPart)) {
			return;
		}

		lockedByRefresh = true;
		// Always fills exactly three viewers, for data set positions readFrom to readFrom + 2, so
		// the view part must hold at least three table viewers.
		for (int i = 0; i < 3; i++) {
			TableViewer tableViewer = (TableViewer) viewPart.getTableViewers().get(i);

			// Clears the old selection first, so a window with no stored selection shows nothing
			// selected after its input changes.
			tableViewer.getTable().deselectAll();
			tableViewer.setInput(dataSet.getEReferenceList(readFrom + i));
			Object obj = null;

			if ((obj = dataSet.getSelectedEReference(readFrom + i)) != null) {
				tableViewer.setSelection(new StructuredSelection(obj));
				tableViewer.getTable().showSelection();
			}
		}
		lockedByRefresh = false;
	}

	/**
	 * 
	 * Navigation forward management case of MetaModel
	 * 
	 */
	public void showNext(MetaModelDataListWrapper dataSet, MetaModelViewPart viewPart) {
		int index = 0;
		// Position just past the last visible window. Example: first position 2 and 3 windows
		// check list 5, and the view only scrolls if that list exists.
		int currentEnd = dataSet.getFirstWindowPosition() + viewPart.getMaxWindows();
		if (dataSet.getEReferenceList(currentEnd) != null) {
			dataSet.setFirstWindowPosition(dataSet.getFirstWindowPosition() + 1);
			// The selected position moves opposite to the first position, so it keeps pointing at
			// the same list after the shift.
			dataSet.setSelectedWindowPosition(dataSet.getSelectedWindowPosition() - 1);
			viewPart.buttons.get(0).setText(
					GenericEditorMessage._PREVIOUS + " (" + dataSet.getFirstWindowPosition() + ")");
			// Number of lists beyond the three visible ones. Example: size 7 and first position 2
			// give 2. A size of 3 or less gives 0.
			index = (dataSet.getSize() > 3 ? dataSet.getSize() - dataSet.getFirstWindowPosition() - 3 : 0);
			viewPart.buttons.get(1).setText("(" + index + ") " + GenericEditorMessage._NEXT);
			refresh(dataSet.getFirstWindowPosition(), dataSet, viewPart);
		}
	}

	/**
	 * 
	 * Navigation backward management case of MetaModel
	 * 
	 */
	public void showPrevious(MetaModelDataListWrapper dataSet, MetaModelViewPart viewPart) {
		int index = 0;
		int currentBegin = dataSet.getFirstWindowPosition();
		if (currentBegin > 0) {
			dataSet.setFirstWindowPosition(dataSet.getFirstWindowPosition() - 1);
			dataSet.setSelectedWindowPosition(dataSet.getSelectedWindowPosition() + 1);
			viewPart.buttons.get(0).setText(
					GenericEditorMessage._PREVIOUS + " (" + dataSet.getFirstWindowPosition() + ")");
			index = (dataSet.getSize() > 3 ? dataSet.getSize() - dataSet.getFirstWindowPosition() - 3 : 0);
			viewPart.buttons.get(1).setText("(" + index + ") " + GenericEditorMessage._NEXT);
			refresh(dataSet.getFirstWindowPosition(), dataSet, viewPart);
		} else if (currentBegin == 0) {
			refresh(dataSet.getFirstWindowPosition(), dataSet, viewPart);
		}
	}

	/**
	 * 
	 * Add new edits of an new EMF Feature (Reference or Attribute) when details in the LHS has been clicked Sample of
	 * callers: MetaModel case: first double click in MetaModel ACE Model case: first click in model clicks and so on
	 * 
	 * @param indexInWindowsList
	 *            : position of the window in the list of displayed windows
	 * @param dataSet
	 *            : data providing the lists of each window
	 * @param viewPart
	 *            : receiver of the updated windows
	 */
	@Override
	public void showModel(int indexInWindowsList, MetaModelDataListWrapper dataSet, AbstractViewPart viewPart) {

		int indexInMap = indexInWindowsList + dataSet.getFirstWindowPosition();
		if (!(viewPart instanceof MetaModelViewPart)) {
			return;
		}

		// Index inside the visible windows: show its list and blank every window after it, because
		// their contents depended on the old list.
		if (indexInWindowsList < viewPart.getTableViewers().size()) {
			TableViewer viewer = (TableViewer) viewPart.getTableViewers().get(indexInWindowsList);
			if (dataSet.getEReferenceList(indexInMap) != null) {
				viewer.setInput(dataSet.getEReferenceList(indexInMap));

				// reset windows and its context to first Item
				for (int i = indexInWindowsList + 1; i < viewPart.getMaxWindows(); i++) {
					viewPart.getTableViewers().get(i).setInput(new Object[0]);
				}
			} else {
				// No list at this position, so this window is blanked too.
				for (int i = indexInWindowsList; i < viewPart.getMaxWindows(); i++) {
					viewPart.getTableViewers().get(i).setInput(new Object[0]);
				}
			}
		} else if (indexInWindowsList == viewPart.getTableViewers().size()) {
			while (dataSet.getFirstWindowPosition() + viewPart.getMaxWindows() < dataSet.getSize()) {
				showNext(dataSet, (MetaModelViewPart) viewPart);
			}
		}
	}
}
