package com.ibm.pdp.compare.ui.viewer.content.part;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.compare.ui.PTDisplayMode;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.internal.PTObjectUtils;
import com.ibm.pdp.compare.ui.viewer.content.PTContentMergeViewer;
import com.ibm.pdp.compare.ui.viewer.content.part.attribute.PTAttributeTableViewer;
import com.ibm.pdp.compare.ui.viewer.content.part.composition.PTCompositionItem;
import com.ibm.pdp.compare.ui.viewer.content.part.composition.PTCompositionTreeViewer;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.PageBook;

/**
 * One side (left, right or ancestor) of the pdp content merge viewer: a page book that shows
 * either the composition tree or the attribute table of the side's root.
 */
public class PTContentMergePart {

	private PTContentMergeViewer _parentViewer;

	private PTPartSide _partSide;

	private PageBook _pageBook;

	private PTCompositionTreeViewer _compositionViewer;

	private PTAttributeTableViewer _attributeViewer;

	private RadicalEntity _root;

	public PTContentMergePart(PTContentMergeViewer parentViewer, Composite parent, PTPartSide partSide) {
		_parentViewer = parentViewer;
		_partSide = partSide;
		_pageBook = new PageBook(parent, SWT.BORDER);
		_compositionViewer = new PTCompositionTreeViewer(_pageBook, this);
		_attributeViewer = new PTAttributeTableViewer(_pageBook, this);
		_pageBook.showPage(getCurrentViewer().getControl());
	}

	public PTContentMergeViewer getParentViewer() {
		return _parentViewer;
	}

	public PTPartSide getPartSide() {
		return _partSide;
	}

	public PageBook getPageBook() {
		return _pageBook;
	}

	public PTCompositionTreeViewer getCompositionViewer() {
		return _compositionViewer;
	}

	public PTAttributeTableViewer getAttributeViewer() {
		return _attributeViewer;
	}

	/**
	 * The viewer shown in the current display mode of the parent viewer.
	 */
	public IPTPartViewer getCurrentViewer() {
		if (getParentViewer().getDisplayMode() == PTDisplayMode.Attribute) {
			return _attributeViewer;
		}
		return _compositionViewer;
	}

	/**
	 * Shows the root of this side (null for an absent side).
	 */
	public void setInput(RadicalEntity root) {
		_root = root;
		_compositionViewer.setInput(root);
		_attributeViewer.setInput(root);
	}

	public void redraw(boolean initCache) {
		if (_root == null) {
			return;
		}
		_compositionViewer.redraw(initCache);
		_attributeViewer.redraw(initCache);
	}

	public void setBounds(int x, int y, int width, int height) {
		_pageBook.setBounds(x, y, width, height);
	}

	/**
	 * Selects the object of this side that holds the change, and shows its attributes.
	 */
	public void setSelection(ChangeElement change) {
		if (_root == null) {
			return;
		}
		EObject eObject = null;
		if (change != null) {
			eObject = getSideObject(change);
			if (eObject == null) {
				eObject = getSideContainer(change);
			}
		}
		_compositionViewer.select(eObject);
		if (eObject != null) {
			_attributeViewer.setInput(eObject);
			if (change instanceof AttributeChange) {
				_attributeViewer.select(((AttributeChange) change).getAttribute());
			}
		}
		redraw(false);
	}

	/**
	 * Selects the object of this side matched with the object of the item.
	 */
	public void setSelection(PTCompositionItem compositionItem) {
		if (_root == null) {
			return;
		}
		EObject eObject = null;
		if (compositionItem != null && compositionItem.getWrappedEObject() != null) {
			EObject itemObject = compositionItem.getWrappedEObject();
			PTComparisonSnapshot snapshot = getParentViewer().getComparisonSnapshot();
			if (snapshot != null) {
				eObject = snapshot.getMatchedObject(itemObject, getPartSide());
			}
			if (eObject == null && (itemObject == _root || EcoreUtil.isAncestor(_root, itemObject))) {
				eObject = itemObject;
			}
		}
		_compositionViewer.select(eObject);
		if (eObject != null) {
			_attributeViewer.setInput(eObject);
		}
		redraw(false);
	}

	/**
	 * Selects the row of the attribute in the attribute table.
	 */
	public void setSelection(EAttribute eAttribute) {
		if (_root == null) {
			return;
		}
		_attributeViewer.select(eAttribute);
		redraw(false);
	}

	/**
	 * The object of this side that the change is about, or null when it stands on another side only.
	 */
	public EObject getSideObject(ChangeElement change) {
		if (getPartSide() == PTPartSide.Left) {
			return PTObjectUtils.getLeftObject(change);
		}
		else if (getPartSide() == PTPartSide.Right) {
			return PTObjectUtils.getRightObject(change);
		}
		return PTObjectUtils.getAncestorObject(getParentViewer().getComparisonSnapshot(), change);
	}

	/**
	 * The object of this side that contains the object of the change.
	 */
	public EObject getSideContainer(ChangeElement change) {
		if (getPartSide() == PTPartSide.Left) {
			return PTObjectUtils.getLeftContainer(change);
		}
		else if (getPartSide() == PTPartSide.Right) {
			return PTObjectUtils.getRightContainer(change);
		}
		return PTObjectUtils.getAncestorContainer(getParentViewer().getComparisonSnapshot(), change);
	}

	public void dispose() {
		_compositionViewer.dispose();
		_attributeViewer.dispose();
		_pageBook.dispose();
	}

	@Override
	public String toString() {
		return getPartSide().toString();
	}
}
