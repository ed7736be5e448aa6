package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.DesignEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.LineTableSection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A page of a Pacbase entity editor that lists one kind of the entity's lines (CD, CP, CE, CS, LS,
 * DR lines, ...) or the entities its definition names, in one table section, under which a page
 * of single references (a definition page) edits them with their owner's attributes. The editor
 * navigator opens it on the line that refers to an entity.
 */
public abstract class AbstractLinePage extends PacSpecificPage {

	public LineTableSection _lineTableSection;

	/**
	 * The section that edits the page's references, when each is a single reference; else null.
	 */
	public DesignEditSection _designEditSection;

	protected AbstractLinePage(PTEditorData editorData, String tabText) {
		super(editorData);
		setTabText(PacbaseEditorLabel.getString(tabText));
		if (_lineTableSection != null) {
			_lineTableSection.setHeaderText(PacbaseEditorLabel.getString(tabText));
		}
		refreshHeader();
	}

	/**
	 * The features whose values the page lists; a feature that neither the entity, its data
	 * description nor the description's extensions hold is skipped.
	 */
	protected abstract EStructuralFeature[] getFeatures();

	/**
	 * The values of the page's features, in their order.
	 */
	public List<Object> getLines() {
		List<Object> lines = new ArrayList<Object>();
		for (EStructuralFeature feature : getFeatures()) {
			EObject owner = DesignEditSection.getOwner(_editorData.getRadicalObject(), feature);
			if (owner == null) {
				continue;
			}
			Object value = owner.eGet(owner.eClass().getEStructuralFeature(feature.getName()));
			if (value instanceof List<?>) {
				lines.addAll((List<?>) value);
			} else if (value != null) {
				lines.add(value);
			}
		}
		return lines;
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		_lineTableSection = new LineTableSection(editorData, this);
		registerSection(_lineTableSection);
	}

	@Override
	protected void createSectionControls(Composite parent) {
		super.createSectionControls(parent);
		createLineControls(parent);
	}

	/**
	 * Creates the controls of the page's sections: the table, and under it, when each of the
	 * page's features is a single reference, the section that edits them.
	 */
	protected void createLineControls(Composite parent) {
		parent.setLayout(new FillLayout(SWT.VERTICAL));
		_lineTableSection.setCollapsable(false);
		_lineTableSection.createControl(parent);
		for (EStructuralFeature feature : getFeatures()) {
			if (feature.isMany() || !(feature instanceof EReference) || ((EReference) feature).isContainment()) {
				return;
			}
		}
		_designEditSection = new DesignEditSection(_editorData, PacbaseEditorLabel.getString(PacbaseEditorLabel._DEFINITION_TABTEXT), getFeatures());
		registerSection(_designEditSection);
		_designEditSection.createControl(parent);
	}

	/**
	 * Selects the rankInPage-th line that is the document's entity or refers to it, itself or
	 * through the elements it holds.
	 */
	@Override
	public boolean selectAndReveal(Document metaDocument, String relationPath, int rankInPage) {
		int matchingCount = 0;
		for (Object line : getLines()) {
			if (line instanceof EObject && refersTo((EObject) line, metaDocument)) {
				if (matchingCount == rankInPage) {
					getLineViewer().setSelection(new StructuredSelection(line), true);
					return true;
				}
				matchingCount++;
			}
		}
		return false;
	}

	/**
	 * The tree that shows the lines.
	 */
	protected TreeViewer getLineViewer() {
		return _lineTableSection.getTreeViewer();
	}

	private boolean refersTo(EObject line, Document metaDocument) {
		if (line instanceof RadicalEntity && isDocumentMatch(metaDocument, (RadicalEntity) line)) {
			return true;
		}
		List<EObject> objects = new ArrayList<EObject>();
		objects.add(line);
		for (Iterator<EObject> contents = line.eAllContents(); contents.hasNext();) {
			objects.add(contents.next());
		}
		for (EObject object : objects) {
			for (EObject reference : object.eCrossReferences()) {
				if (reference instanceof RadicalEntity && isDocumentMatch(metaDocument, (RadicalEntity) reference)) {
					return true;
				}
			}
		}
		return false;
	}
}
