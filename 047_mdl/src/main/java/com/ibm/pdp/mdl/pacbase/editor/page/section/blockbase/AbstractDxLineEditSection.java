package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.IPTHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Edit section of the D line (DC, DH or DR line) selected in the block base's D-line table: the
 * subclass's fields, the links to the line's segments and a button that edits the line's comment
 * lines.
 */
public abstract class AbstractDxLineEditSection extends PTFlatPageSection implements IPTHyperlinkListener {

	/** The D line edited, or null. */
	protected EObject _eObject;

	/** Set while a text left is being applied, against the focus events that applying raises. */
	protected boolean _inFocusLost;

	protected PTHyperlink _linkSegment;

	protected PTHyperlink _linkChildSegment;

	protected PTHyperlink _linkReferencedTable;

	/** Opens the comment lines of the D line. */
	protected Button _pbGLine;

	protected PacbaseCallLabelProvider _labelProvider;

	public AbstractDxLineEditSection(PTEditorData editorData) {
		super(editorData);
		_labelProvider = new PacbaseCallLabelProvider(editorData);
		setHeaderLabel();
	}

	/**
	 * Sets the header text and the description of the section.
	 */
	abstract void setHeaderLabel();

	/**
	 * Creates the fields of the D line in the main composite.
	 */
	protected abstract void createSpecificClient(Composite parent);

	protected abstract DataAggregate getLocalSegment();

	protected abstract DataAggregate getChildSegment();

	protected abstract DataAggregate getParentSegment();

	protected abstract DataAggregate getReferencedTable();

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);
		createSpecificClient(_mainComposite);
		_pbGLine = fWf.createButton(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT), SWT.PUSH);
		addSelectionListener(_pbGLine);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * The link to the line's segment, with a change button.
	 */
	protected void createSegmentComposite(Composite container) {
		_linkSegment = new PTHyperlink(container, this, fWf, false);
		_linkSegment.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
	}

	/**
	 * The feature of the edited line that holds its segment.
	 */
	protected EStructuralFeature getFeatureSegment() {
		if (_eObject instanceof PacDCLine) {
			return PacbasePackage.eINSTANCE.getPacDCLine_Segment();
		}
		if (_eObject instanceof PacDHLine) {
			return PacbasePackage.eINSTANCE.getPacDHLine_Segment();
		}
		if (_eObject instanceof PacDRLine) {
			return PacbasePackage.eINSTANCE.getPacDRLine_Segment();
		}
		return null;
	}

	/**
	 * The change button of the segment link: a segment chosen among the callable ones.
	 */
	public void handleButton(SelectionEvent e) {
		if (e.getSource() instanceof Button && ((Button) e.getSource()).getParent() == _linkSegment
				&& e.getSource() == _linkSegment.getChangeButton()) {
			handleButtonSegment(e, getFeatureSegment());
		}
	}

	protected void handleButtonSegment(SelectionEvent e, EStructuralFeature feature) {
		SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(getControl().getShell(), _editorData,
				DataAggregate.class.getSimpleName(), SWT.SINGLE);
		if (feature != null && dialog.open() == Window.OK && !dialog.getSelection().isEmpty()) {
			PTElement element = (PTElement) dialog.getSelection().get(0);
			Object value = PTResourceManager.loadResource(element.getDocument(), _editorData.getPaths(), null);
			setCommand(_eObject, feature, value);
			getPage().refreshSections(true);
		}
	}

	/**
	 * Opens the editor of the segment a link shows.
	 */
	public void handleHyperlink(Control linkLabel) {
		DataAggregate segment = null;
		if (_linkSegment != null && linkLabel == _linkSegment.getLinkLabel()) {
			segment = getLocalSegment();
		} else if (_linkChildSegment != null && linkLabel == _linkChildSegment.getLinkLabel()) {
			segment = getChildSegment();
		} else if (_linkReferencedTable != null && linkLabel == _linkReferencedTable.getLinkLabel()) {
			segment = getReferencedTable();
		}
		if (segment != null) {
			openEditor(segment.getOwner());
		}
	}

	/**
	 * Shows a segment in a link: its image and name, nothing when it is null.
	 */
	protected void updateLink(PTHyperlink link, DataAggregate segment) {
		if (link == null || link.getImageLabel() == null || link.getLinkLabel() == null) {
			return;
		}
		link.setObject(segment);
		link.getImageLabel().setImage(segment == null ? null : _labelProvider.getImage(segment));
		link.getLinkLabel().setText(segment == null ? "" : _labelProvider.getText(segment)); //$NON-NLS-1$
		link.getLinkLabel().setToolTipText(link.getLinkLabel().getText());
		redrawComposite(link);
	}

	protected void updateLinkSegment() {
		updateLink(_linkSegment, getLocalSegment());
	}

	protected void updateLinkChildSegment() {
		updateLink(_linkChildSegment, getChildSegment());
	}

	protected void updateLinkReferencedTable() {
		updateLink(_linkReferencedTable, getReferencedTable());
	}

	/**
	 * Whether the G lines hold only generation elements (the GUID and VIRT lines the block type
	 * gives), none that the user wrote.
	 */
	protected boolean onlyGuidAndVirt(EList<?> gLines) {
		for (Object gLine : gLines) {
			if (!(gLine instanceof PacAbstractGenerationElement)) {
				return false;
			}
		}
		return true;
	}
}
