package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.internal.PTAdapterUtils;
import com.ibm.pdp.compare.ui.internal.PTObjectUtils;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerColor;
import com.ibm.pdp.compare.ui.viewer.content.part.IPTPartViewer;
import com.ibm.pdp.compare.ui.viewer.content.part.PTContentMergePart;
import com.ibm.pdp.compare.ui.viewer.content.part.PTGraphicWrapper;
import com.ibm.pdp.mdl.compare.change.ChangeElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Scrollable;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Composition viewer of a pdp compare part: the tree of the objects contained or referenced by
 * the side's root, each change marked on the item of its object (or on its nearest displayed
 * parent when that item is folded).
 */
public final class PTCompositionTreeViewer extends TreeViewer implements IPTPartViewer {

	private PTContentMergePart _parentPart;

	/** The root item of the shown tree. */
	private PTCompositionItem _rootItem;

	/** The item of each object of the tree. */
	private Map<EObject, PTCompositionItem> _objectToItem = new HashMap<>();

	/** The item that holds each change of this side. */
	private Map<ChangeElement, PTCompositionItem> _changeToItem = new HashMap<>();

	private Map<ChangeElement, PTGraphicWrapper> _changeToWrapper = new HashMap<>();

	public PTCompositionTreeViewer(Composite parent, PTContentMergePart parentPart) {
		super(parent, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		_parentPart = parentPart;
		setUseHashlookup(true);
		setContentProvider(new PTCompositionContentProvider());
		setLabelProvider(new PTCompositionLabelProvider(new AdapterFactoryLabelProvider(PTAdapterUtils.getAdapterFactory())));
		setComparator(new PTCompositionSorter());

		getTree().addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				for (PTGraphicWrapper wrapper : getVisibleWrappers()) {
					Rectangle bounds = ((TreeItem) wrapper.getVisibleItem()).getBounds();
					e.gc.setLineStyle(SWT.LINE_SOLID);
					e.gc.setForeground(PTCompareViewerColor.getColor(wrapper.getLineColorId()));
					e.gc.drawRoundRectangle(bounds.x - 2, bounds.y, bounds.width + 4, bounds.height - 1, 5, 5);
				}
			}
		});
		// A user selection is published to the other parts through the configuration.
		getTree().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Object data = e.item.getData();
				if (data instanceof PTCompositionItem) {
					_parentPart.getParentViewer().getConfiguration().setProperty("composition.selection", data); //$NON-NLS-1$
				}
			}
		});
		// Folding moves the marks: the other parts and the center are redrawn.
		getTree().addTreeListener(new TreeListener() {
			public void treeExpanded(TreeEvent e) {
				getTree().getDisplay().asyncExec(() -> redrawAll());
			}

			public void treeCollapsed(TreeEvent e) {
				getTree().getDisplay().asyncExec(() -> redrawAll());
			}
		});
		getTree().getVerticalBar().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_parentPart.getParentViewer().getCenterPart().redraw();
			}
		});
	}

	private void redrawAll() {
		if (!getTree().isDisposed()) {
			getTree().redraw();
			_parentPart.getParentViewer().getCenterPart().redraw();
		}
	}

	public PTPartSide getPartSide() {
		return _parentPart.getPartSide();
	}

	private PTComparisonSnapshot getSnapshot() {
		return _parentPart.getParentViewer().getComparisonSnapshot();
	}

	@Override
	public void setInput(EObject eObject) {
		_rootItem = null;
		List<PTCompositionItem> roots = new ArrayList<>(1);
		if (eObject != null && getSnapshot() != null) {
			_rootItem = new PTCompositionItem(eObject);
			_rootItem.setupChildren(getSnapshot());
			roots.add(_rootItem);
		}
		super.setInput(roots);
		expandToLevel(2);
		initCaches();
	}

	/**
	 * Rebuilds the items of a reference of an object after a merge changed it.
	 */
	public void updateComposition(EObject eContainer, EReference eReference) {
		initCaches();
		PTCompositionItem containerItem = _objectToItem.get(eContainer);
		if (containerItem == null) {
			return;
		}
		for (Iterator<PTCompositionItem> children = containerItem.getChildren().iterator(); children.hasNext();) {
			if (children.next().getEReference() == eReference) {
				children.remove();
			}
		}
		containerItem.setupReference(getSnapshot(), eReference, false);
		refresh(containerItem);
		initCaches();
	}

	private void initCaches() {
		_objectToItem.clear();
		_changeToItem.clear();
		_changeToWrapper.clear();
		if (_rootItem == null || getSnapshot() == null) {
			return;
		}
		for (PTCompositionItem item : _rootItem.getAllChildren()) {
			if (item.getEObject() != null && !_objectToItem.containsKey(item.getWrappedEObject())) {
				_objectToItem.put(item.getWrappedEObject(), item);
			}
		}
		for (ChangeElement change : getSnapshot().getLeafChanges()) {
			PTCompositionItem item = getItem(change);
			if (item != null) {
				_changeToItem.put(change, item);
				// The tree item is created when its parent is first expanded: compute finds the one
				// displayed.
				_changeToWrapper.put(change, new PTGraphicWrapper(change, null));
			}
		}
	}

	/**
	 * The item of the object of this side that holds the change: the object itself, else the list
	 * of its reference in its container, else the container.
	 */
	private PTCompositionItem getItem(ChangeElement change) {
		PTCompositionItem item = _objectToItem.get(_parentPart.getSideObject(change));
		if (item == null) {
			PTCompositionItem containerItem = _objectToItem.get(_parentPart.getSideContainer(change));
			if (containerItem != null) {
				item = containerItem;
				EReference eReference = PTObjectUtils.getEReference(change);
				for (PTCompositionItem child : containerItem.getChildren()) {
					if (child.getEReference() == eReference && child.getEList() != null) {
						item = child;
					}
				}
			}
		}
		return item;
	}

	/**
	 * Selects the item of an object of this side.
	 */
	@Override
	public void select(Object element) {
		PTCompositionItem item = element instanceof EObject ? _objectToItem.get(element) : null;
		if (item != null) {
			setSelection(new StructuredSelection(item), true);
		}
		else {
			setSelection(StructuredSelection.EMPTY);
		}
	}

	/**
	 * The tree item displayed for a composition item: its own when all its parents are expanded,
	 * else the one of its nearest displayed parent.
	 */
	private TreeItem getDisplayedItem(PTCompositionItem compositionItem) {
		TreeItem displayed = null;
		for (PTCompositionItem item = compositionItem; item != null && displayed == null; item = item.getParent()) {
			Widget widget = testFindItem(item);
			if (widget instanceof TreeItem && isDisplayed((TreeItem) widget)) {
				displayed = (TreeItem) widget;
			}
		}
		return displayed;
	}

	private boolean isDisplayed(TreeItem treeItem) {
		for (TreeItem parent = treeItem.getParentItem(); parent != null; parent = parent.getParentItem()) {
			if (!parent.getExpanded()) {
				return false;
			}
		}
		return true;
	}

	private void compute(PTGraphicWrapper wrapper, TreeItem treeItem) {
		wrapper.setSelection(wrapper.getChange() == _parentPart.getParentViewer().getSelectedChange());
		wrapper.setVisibleItem(treeItem);
		wrapper.setY(treeItem.getBounds().y + treeItem.getBounds().height / 2);
		Scrollable control = (Scrollable) getControl();
		wrapper.setVerticalOffset(control.getBounds().y + control.getClientArea().height
				- (control.getClientArea().y + control.getBounds().height));
	}

	@Override
	public List<PTGraphicWrapper> getVisibleWrappers() {
		List<PTGraphicWrapper> visibles = new ArrayList<>();
		if (getSnapshot() == null || getSnapshot().getLeafChanges().isEmpty()) {
			return visibles;
		}
		Rectangle clientArea = getTree().getClientArea();
		for (ChangeElement change : new ArrayList<>(_changeToWrapper.keySet())) {
			TreeItem treeItem = getDisplayedItem(_changeToItem.get(change));
			if (treeItem != null) {
				compute(_changeToWrapper.get(change), treeItem);
				int y = treeItem.getBounds().y;
				if (y >= clientArea.y && y <= clientArea.y + clientArea.height) {
					visibles.add(_changeToWrapper.get(change));
				}
			}
		}
		return visibles;
	}

	@Override
	public PTGraphicWrapper getWrapper(ChangeElement change) {
		return _changeToWrapper.get(change);
	}

	@Override
	public void redraw(boolean initCache) {
		if (initCache) {
			initCaches();
		}
		refresh();
		getTree().redraw();
	}

	@Override
	public void dispose() {
		_objectToItem.clear();
		_changeToItem.clear();
		_changeToWrapper.clear();
		getTree().dispose();
	}

	@Override
	public String toString() {
		return _parentPart.toString();
	}
}
