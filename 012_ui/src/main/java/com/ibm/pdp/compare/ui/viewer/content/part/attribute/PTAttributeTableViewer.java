/*
 * Shows the attributes of one side of a model comparison (left, right or ancestor) as a two-column
 * name/value table, and outlines the rows whose attributes changed. setInput swaps non-root
 * radical entities for a PTProxyWrapper, then builds two caches: attribute to table row, and
 * attribute change to PTGraphicWrapper, kept only for changes on this side's input object. The
 * paint listener calls getVisibleWrappers, which recomputes each wrapper's position, selection and
 * scroll offset before keeping only rows on screen. Refreshes clear the caches before the table
 * update and rebuild them after it, so rows and wrappers stay aligned.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.attribute;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.internal.PTAdapterUtils;
import com.ibm.pdp.compare.ui.internal.PTObjectUtils;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerColor;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerLabel;
import com.ibm.pdp.compare.ui.viewer.content.part.IPTPartViewer;
import com.ibm.pdp.compare.ui.viewer.content.part.PTContentMergePart;
import com.ibm.pdp.compare.ui.viewer.content.part.PTGraphicWrapper;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Scrollable;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Attributes viewer of a pdp compare part
 *
 */
public final class PTAttributeTableViewer
		extends TableViewer
		implements IPTPartViewer {

	public static final String copyright = "Licensed Materials - Property of Acme" + "\n"
			+ "5725-H03" + "\n"
			+ "(C) Copyright Acme Corp. 2013, 2015. All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * The parent part
	 */
	private PTContentMergePart _parentPart;

	/**
	 * Tells which row contains an attribute.
	 */
	private Map<EAttribute, TableItem> _dataToTableItem;


	/**
	 * One wrapper per attribute change on this side, tying the change to its table row; filled by
	 * mapChangeToWrapper and read by getWrapper and getVisibleWrappers.
	 */
	private Map<AttributeChange, PTGraphicWrapper> _changeToWrapper;

	/**
	 * Constructor
	 */
	public PTAttributeTableViewer(Composite parent_p, PTContentMergePart parentPart_p) {
		super(parent_p, SWT.NONE);
		_dataToTableItem = new HashMap<>();
		_changeToWrapper = new HashMap<>();
		_parentPart = parentPart_p;
		// Rows are ArrayLists, so hash lookup relies on List equals and hashCode over the
		// attribute and the value.
		setUseHashlookup(true);
		setContentProvider(new PTAttributeTableContentProvider());
		setLabelProvider(new PTAttributeTableLabelProvider(PTAdapterUtils.getAdapterFactory()));

		getTable().addPaintListener(new PTPaintListener());

		getTable().setLinesVisible(true);
		getTable().setHeaderVisible(true);
		
		// A temporary GC reads the table font's metrics so column widths can be given in
		// characters; it is disposed as soon as the metrics are read.
		GC gc = new GC(getTable());
		gc.setFont(getTable().getFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		gc.dispose();
        //
		final TableColumn firstColumn = new TableColumn(getTable(), SWT.LEFT);
		firstColumn.setText(PTCompareViewerLabel
						.getString(PTCompareViewerLabel._AttributePartNameColumn));
		// The width is three times the header length in average characters; for example, a
		// 4-character header gets a 12-character-wide column.
		firstColumn.setWidth(Dialog.convertWidthInCharsToPixels(fontMetrics,
				firstColumn.getText().length() * 3));
		//
		final TableColumn secondColumn = new TableColumn(getTable(), SWT.RIGHT);
		secondColumn.setText(PTCompareViewerLabel
						.getString(PTCompareViewerLabel._AttributePartValueColumn));
		// The value column gets six times its header length, so it is wider than the name column
		// for a header of equal length.
		secondColumn.setWidth(Dialog.convertWidthInCharsToPixels(fontMetrics,
				secondColumn.getText().length() * 6));
		//
		getTable().addSelectionListener(new SelectionAdapter() {
			
			/**
             * {@inheritDoc}
             */
			@Override
			public void widgetSelected(SelectionEvent e_p) {
				// The input may be the PTProxyWrapper set by setInput rather than the model object
				// itself.
				EObject object = (EObject)getInput();
				EAttribute attribute = null;
				Object data = e_p.item.getData();
				if (data instanceof List<?> &&
							((List<?>) data).size() > 0 &&
									((List<?>) data).get(0) instanceof EAttribute) {
					attribute = (EAttribute) ((List<?>) data).get(0);
				}
				//
				if (attribute != null) {
					CompareConfiguration comparConfiguration = _parentPart.getParentViewer().getConfiguration();
					EObject[] array = new EObject[] {object, attribute};
					// Publishes the input and the clicked attribute as a two-element array under
					// the "attribute.selection" property of the shared compare configuration.
					comparConfiguration.setProperty("attribute.selection", array);
				}
			}
		});
		
		getTable().getVerticalBar().addSelectionListener(new SelectionAdapter() {
            
			/**
             * {@inheritDoc}
             */
			@Override
			public void widgetSelected(SelectionEvent e_p) {
				// Keep the center part in sync with the scrolled table
				_parentPart.getParentViewer().getCenterPart().redraw();				
			}
		});
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public PTPartSide getPartSide() {
		return _parentPart.getPartSide();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh(Object element, boolean updateLabels) {		
		// Caches are cleared first so no stale TableItem is kept while the table rebuilds its
		// rows, then they are refilled from the new rows.
		clearCaches();
		super.refresh(element, updateLabels);
        initCaches();
	}
	
	/**
	 * Clear cache
	 */
	private void clearCaches() {
		_dataToTableItem.clear();
		_changeToWrapper.clear();
	}
	
	/**
	 * Fill the caches when a comparison snapshot is available
	 */
	private void initCaches() {
		// Without a snapshot the caches stay empty, so getWrapper returns null and
		// getVisibleWrappers returns an empty list.
		if (_parentPart.getParentViewer().getComparisonSnapshot() != null) {
			// The row map must be filled before the change map, because mapChangeToWrapper looks
			// up each change's row in it.
			mapDataToTableItem();
			mapChangeToWrapper();
		}
	}
	
	/**
	 * Map table items to their data element
	 */
	private void mapDataToTableItem() {
		_dataToTableItem.clear();
		for (TableItem tableItem : getTable().getItems()) {
			if (tableItem.getData() instanceof List<?>) {
				List<?> data = (List<?>) tableItem.getData();
				if (data.size() > 0 && data.get(0) instanceof EAttribute) {
					_dataToTableItem.put((EAttribute) data.get(0), tableItem);
				}
			}
		}
	}
	
	/**
	 * Map changes to their associated wrapper
	 */
	private void mapChangeToWrapper() {
		_changeToWrapper.clear();
		// All leaf changes of the snapshot are scanned, but only AttributeChange ones are turned
		// into wrappers.
		List<ChangeElement> changes = _parentPart.getParentViewer().getComparisonSnapshot().getLeafChanges();
		for (ChangeElement change : changes) {
			if (change instanceof AttributeChange) {
				AttributeChange attChange = (AttributeChange) change;
				EObject inputObject = (EObject) getInput();
				EObject eObject = null;
				if (getPartSide() == PTPartSide.Left) {
					eObject = attChange.getLeftObject();
				} 
				else if (getPartSide() == PTPartSide.Right) {
					eObject = attChange.getRightObject();
				}
				else if (getPartSide() == PTPartSide.Ancestor) {
					PTComparisonSnapshot snapshot = _parentPart.getParentViewer().getComparisonSnapshot();
					// The ancestor side has no getter on the change, so its object is resolved
					// through the snapshot.
					eObject = PTObjectUtils.getAncestorObject(snapshot, change);
				}
				// Identity test keeps only changes made on the object shown; when the input is a
				// PTProxyWrapper created in setInput, no change's object can be that instance, so
				// no wrapper is made.
				if (inputObject == eObject) {
					TableItem tableItem = _dataToTableItem.get(attChange.getAttribute());
					PTGraphicWrapper wrapper = new PTGraphicWrapper(change, tableItem);
					_changeToWrapper.put(attChange, wrapper);
				}
			}
		}
	}
	
	/**
	 * Compute wrapper
	 *
	 * @param wrapper_p
	 */
	private void compute(PTGraphicWrapper wrapper_p) {
	    // Is the change selected ? 
		wrapper_p.setSelection(false);
		// The selected change is matched by identity against the parent viewer's selected change.
		if (wrapper_p.getChange() == _parentPart.getParentViewer().getSelectedChange()) {
			wrapper_p.setSelection(true);
		}
		// Ordinate = geometric center of the corresponding table item
		TableItem tableItem = (TableItem) wrapper_p.getVisibleItem();
		// Vertical middle of the row: for example, a row at y=40 with height 18 gives 49.
		int ordinate = tableItem.getBounds().y + tableItem.getBounds().height / 2;
		wrapper_p.setY(ordinate);
		// Set vertical offset.
		Scrollable control = (Scrollable) getControl();
		// Computed as bounds.y - clientArea.y + clientArea.height - bounds.height; for example,
		// bounds y 10, client y 0, client height 180 and bounds height 200 give -10.
		int verticalOffset = control.getBounds().y + control.getClientArea().height
				- (control.getClientArea().y + control.getBounds().height);
		// When the rows are wider than the client area, the horizontal
		// scrollbar height is added to the vertical offset.
		if (control.getClientArea().width < tableItem.getBounds().width) {
			// For example, -10 plus a 15-pixel horizontal scrollbar gives 5.
			verticalOffset += control.getHorizontalBar().getSize().y;
		}
		wrapper_p.setVerticalOffset(verticalOffset);
	}
	
	
	/**
     * {@inheritDoc}
     */
	@Override
	public void setInput(EObject eObject) {
		// Objects other than the side's root are shown through a proxy wrapper
		if (eObject instanceof RadicalEntity && isProxy((RadicalEntity) eObject)) {
			PTProxyWrapper proxyWrapper = new PTProxyWrapper((RadicalEntity) eObject);
			super.setInput(proxyWrapper);
		} else {
			super.setInput(eObject);
		}
		// Caches are filled only after the viewer has created rows for the new input.
		initCaches();
	}

	
	/**
	 * Reads the snapshot's match model directly, so setInput with a RadicalEntity requires a
	 * comparison snapshot on the parent viewer.
	 */
	private boolean isProxy(RadicalEntity radicalObject_p) {
		boolean isProxy = false;
		PTComparisonSnapshot snapshot = _parentPart.getParentViewer().getComparisonSnapshot();
		MatchModel matchModel = snapshot.getMatchModel();
		// Get snapshot objects (root)
		if (getPartSide() == PTPartSide.Left) {
			// An entity is a proxy when it is not, by identity, this side's root in the match
			// model; a side that is none of the three gives false.
			isProxy = radicalObject_p != matchModel.getLeftRoot();
		} 
		else if (getPartSide() == PTPartSide.Right) {
			isProxy = radicalObject_p != matchModel.getRightRoot();
		}
		else if (getPartSide() == PTPartSide.Ancestor) {
			isProxy = radicalObject_p != matchModel.getAncestorRoot();
		}
		return isProxy;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void select(Object element_p) {
		// Look for the corresponding attribute in all rows
		Object itemToSelect = null;
		for (TableItem tableItem : getTable().getItems()) {
			if (tableItem.getData() instanceof List<?>) {
				List<?> data = (List<?>) tableItem.getData();
				// Matches the row whose attribute is the same instance as element_p; the row list
				// itself is selected because the list is the viewer's element.
				if (data.size() > 0 && data.get(0) == element_p) {
					itemToSelect = data;
					break;
				}
			}
		}
		if (itemToSelect != null) {
			setSelection(new StructuredSelection(itemToSelect));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<PTGraphicWrapper> getVisibleWrappers() {
		List<PTGraphicWrapper> visibles = new ArrayList<PTGraphicWrapper>();
		PTComparisonSnapshot comparisonSnapshot = _parentPart.getParentViewer().getComparisonSnapshot();
		// Returns an empty list when there is no snapshot or it has no leaf changes.
		if (comparisonSnapshot != null && comparisonSnapshot.getLeafChanges().size() != 0) {
			for (Map.Entry<AttributeChange, PTGraphicWrapper> entry : _changeToWrapper.entrySet()) {
				AttributeChange attChange = entry.getKey();
				PTGraphicWrapper wrapper = entry.getValue();
				// Compute y and offset
				compute(wrapper);
				// Is the attribute containing item is displayed on screen ?
				TableItem tableItem = _dataToTableItem.get(attChange.getAttribute());
				// A row counts as visible when its top edge lies within the client area, both ends
				// included, so a row partly scrolled above the top is left out.
				if (tableItem != null && tableItem.getBounds().y >= getTable().getClientArea().y
						&& tableItem.getBounds().y <= getTable().getClientArea().y + getTable().getClientArea().height) {
					visibles.add(wrapper);
				}
			}
		}
		return visibles;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PTGraphicWrapper getWrapper(ChangeElement change_p) {
		return _changeToWrapper.get(change_p);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void redraw(boolean cache_p) {
		// With cache_p the caches are rebuilt from the current rows before the table is refreshed
		// and repainted.
		if (cache_p) {
			clearCaches();
			initCaches();
		}
		refresh();
		getTable().redraw();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// Disposes the table widget directly after emptying both caches.
		clearCaches();
		getTable().dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return _parentPart.toString();
	}

	//
	// Paint rectangle on each table item (doesn't have a graphical id)
	//
	class PTPaintListener
			implements PaintListener {

		/**
		 * {@inheritDoc}
		 */
		public void paintControl(PaintEvent e_p) {
			// Each paint recomputes wrapper positions through getVisibleWrappers and outlines only
			// the rows on screen.
			List<PTGraphicWrapper> wrappers = getVisibleWrappers();
			for (PTGraphicWrapper wrapper : wrappers) {
				drawRectangle(e_p.gc, wrapper);
			}
		}

		/**
		 * Draw a rectangle surrounding attributes in a table item, with the
		 * line color of the wrapper
		 * 
		 * @param gc_p
		 *            The graphic context
		 * @param wrapper_p
		 *            The wrapper holding the drawing informations
		 */
		private void drawRectangle(GC gc_p, PTGraphicWrapper wrapper_p) {
			// Rectangle surrounding the table item
			Rectangle rectangle = getTable().getClientArea();
			Rectangle itemRectangle = ((TableItem) wrapper_p.getActualItem()).getBounds();
			gc_p.setLineStyle(SWT.LINE_SOLID);
			gc_p.setForeground(PTCompareViewerColor.getColor(wrapper_p.getLineColorId()));
			int margin = 4;
			// Shrink the rectangle to prevent from drawing on edges
			Rectangle rect = null;
			// Left outline starts at x=4 and spans the full client width; right starts at -2 and
			// ends 4 pixels short; ancestor spans half the width minus 34, for example 166 for a
			// 400-pixel width.
			if (getPartSide() == PTPartSide.Left) {
				// Stick it to left
				rect = new Rectangle(margin,
						itemRectangle.y, rectangle.width,
						itemRectangle.height);
			} 
			else if (getPartSide() == PTPartSide.Right) {
				// Stick it to right
				rect = new Rectangle(-margin / 2,
						itemRectangle.y, rectangle.width - margin,
						itemRectangle.height);
			}
			else if (getPartSide() == PTPartSide.Ancestor) {
				int width = rectangle.width / 2 - 34;			
				rect = new Rectangle(margin,
						itemRectangle.y, width,
						itemRectangle.height);
			}
			// A side outside the three leaves rect null and nothing is drawn; corners use an arc
			// of 5 pixels.
			if (rect != null) {
				gc_p.drawRoundRectangle(rect.x, rect.y, rect.width, rect.height, 5, 5);
			}
		}
	}
	
	/**
	 * Runs getVisibleWrappers, which recomputes every wrapper's position and selection, and
	 * discards the list.
	 */
	public void test() {
		List<PTGraphicWrapper> wrappers = getVisibleWrappers();
		wrappers.size();
	}
}
