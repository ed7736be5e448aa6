/*
 * Edits one DC line of a block-base Dx list in a form section. When the table selection is a
 * single PacDCLine, handleTableSelectionChanged stores it, brings this section to the top of the
 * page's stack layout, and refresh copies the line's fields into the widgets. Edits flow back
 * through handleFocusLost for the text fields, handleComboSelected for the record type and the
 * button handlers for the segment links. Each handler turns a real change into a setCommand on the
 * line and then refreshes the page sections. Choosing a record type also rebuilds the line's
 * generation lines and clears the segment links that the new type does not keep.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.BlockBaseDxGLineDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationCodasylRecordType;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Edit Section for DCLine Object in Block PAcbase Editor
 *
 */
public class DCLineEditSection extends AbstractDxLineEditSection {

	public static final String copyright = 
	      "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
	    + "5725-H03\n" //$NON-NLS-1$
	    + "(C) Copyright Acme Corp. 2010, 2022.   " //$NON-NLS-1$
	    + "All rights reserved.\n" //$NON-NLS-1$
	    + "US Government Users Restricted Rights - " //$NON-NLS-1$
	    + "Use, duplication or disclosure restricted by " //$NON-NLS-1$
	    + "GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	protected Label _lblNetworkRecordType;
	protected Label _lblDataBaseObjectName;
	protected Label _lblMethodCode;
	protected Label _lblNumberOccurencesOfSet;
	protected Label _lblCommentOrName;
	protected Label _lblSegment;
	protected Label _lblchildSegment;

	/**
	 * The from-segment link is declared here, while _linkSegment and _linkChildSegment are
	 * inherited. createFromSegmentComposite must have run before enableFields, handleButton or
	 * handleHyperlink touch it.
	 */
	private Label _lblFromSegment;
	private PTHyperlink _linkFromSegment;

	/**
	 * Wrapper spanning two columns of _mainComposite that holds the titled segments group.
	 */
	private Composite _groupComposite;

	/**
	 * Items are loaded from PacCodasylRecordTypeValues.VALUES in list order. handleComboSelected
	 * maps a selection index back through VALUES.get, and updateNetworkRecordType selects by a
	 * literal's getValue, so both rely on the combo order matching that list.
	 */
	protected Combo _cbbNetworkRecordType;
	protected Text _txtDataBaseObjectName;
	protected Text _txtMethodCode;
	protected Text _txtNumberOccurencesOfSet;
	protected Text _txtCommentOrName;

	/**
	 * The DCLine object in the Dx List table
	 */
	protected PacDCLine _eLocalObject;

	/**
	 * Constructor
	 * 
	 * @param editorData the parent editor data
	 */
	public DCLineEditSection(PTEditorData editorData) {
		super(editorData);
		// Starting with no line means the first refresh collapses and disables the section.
		_eLocalObject = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	void setHeaderLabel() {
		setHeaderText(PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_EDIT_SECTION_HEADER));
		setDescription(PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_EDIT_SECTION_DESCRIPTION));
	}

	/**
	 * Create the client specific area for DCLine Section
	 */
	@Override
	protected void createSpecificClient(Composite parent) {

		// Each label is created just before its field, so the order of these blocks is the order
		// in which the widgets appear.
		_lblNetworkRecordType = fWf.createLabel(_mainComposite, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_NETWORK_RECORD_TYPE));
		_cbbNetworkRecordType = PTWidgetTool.createCombo(_mainComposite);
		ComboLoader.loadCombo(_cbbNetworkRecordType, PacCodasylRecordTypeValues.VALUES,
			PacCodasylRecordTypeValues.class);
		addSelectionListener(_cbbNetworkRecordType);

		_lblDataBaseObjectName = fWf.createLabel(_mainComposite, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_DATA_BASE_OBJECT_NAME));
		_txtDataBaseObjectName = createText(_mainComposite, 1);
		// Text fields commit in handleFocusLost, which compares each field against the model only
		// when focus leaves it.
		addFocusListener(_txtDataBaseObjectName);

		// Segment section
		createGroupSegment(_mainComposite);

		_lblMethodCode = fWf.createLabel(_mainComposite, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_METHOD_CODE));
		_txtMethodCode = createText(_mainComposite, 1);
		addFocusListener(_txtMethodCode);

		_lblNumberOccurencesOfSet = fWf.createLabel(_mainComposite, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_NUMBER_OF_OCCURENCES_OF_SET));
		_txtNumberOccurencesOfSet = createText(_mainComposite, 1);
		addFocusListener(_txtNumberOccurencesOfSet);

		_lblCommentOrName = fWf.createLabel(_mainComposite, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_COMMENT_OR_NAME));
		_txtCommentOrName = createText(_mainComposite, 1);
		addFocusListener(_txtCommentOrName);

		// Must come after all four text fields exist, because setTextLimits dereferences each one.
		setTextLimits();

	}

	/**
	 * Create the DCline Segment sub-group
	 * 
	 * @param parent
	 */
	protected void createGroupSegment(Composite parent) {

		// Two levels are built: an outer composite spanning two columns, and inside it a Group
		// titled with the segments header that holds three label-and-link rows.
		_groupComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_groupComposite.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gridData.horizontalSpan = 2;
		_groupComposite.setLayoutData(gridData);

		String positionHeader = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_SEGMENTS_HEADER);
		Group grpSegment = fWf.createGroup(_groupComposite, positionHeader);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		gridLayout.horizontalSpacing = 5;
		grpSegment.setLayout(gridLayout);
		GridData gridData1 = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gridData1.horizontalSpan = 2;
		grpSegment.setLayoutData(gridData1);

		_lblSegment = fWf.createLabel(grpSegment, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_SEGMENT));
		createSegmentComposite(grpSegment);
		// createSegmentComposite must run first so _linkSegment exists. The accessible name is the
		// group title followed by the row's label text.
		addAccessibleListener(_linkSegment.getChangeButton(),
			grpSegment.getText() + _lblSegment.getText());

		_lblchildSegment = fWf.createLabel(grpSegment, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_CHILD_SEGMENT));
		createChildSegmentComposite(grpSegment);
		addAccessibleListener(_linkChildSegment.getChangeButton(),
			grpSegment.getText() + _lblchildSegment.getText());

		_lblFromSegment = fWf.createLabel(grpSegment, PacbaseEditorLabel
			.getString(PacbaseEditorLabel._DCLINE_FROM_SEGMENT));
		createFromSegmentComposite(grpSegment);
		addAccessibleListener(_linkFromSegment.getChangeButton(),
			grpSegment.getText() + _lblFromSegment.getText());
		// Only the from-segment row registers an accessible name for its remove button as well as
		// its change button.
		addAccessibleListener(_linkFromSegment.getRemoveButton(),
			grpSegment.getText() + _lblFromSegment.getText());

		fWf.paintBordersFor(_groupComposite);
		fWf.paintBordersFor(grpSegment);
	}

	/**
	 * Create the ChildSegment composite
	 * 
	 * @param container this Group of DxList Segments
	 */
	protected void createChildSegmentComposite(Composite container) {
		// The child link is laid out like the from link: it fills horizontally and is aligned to
		// the top.
		_linkChildSegment = new PTHyperlink(container, this, fWf, true);
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_linkChildSegment.setLayoutData(gridData);
	}

	/**
	 * Create the FromSegment composite
	 * 
	 * @param container this Group of DxList Segments
	 */
	protected void createFromSegmentComposite(Composite container) {
		_linkFromSegment = new PTHyperlink(container, this, fWf, true);
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		_linkFromSegment.setLayoutData(gridData);
	}

	/**
	 * Handle changes for the selection on the table viewer
	 * 
	 * @param e the selection changed event
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {

		// Anything other than exactly one selected element leaves this null. Empty or multiple
		// selections therefore clear the current line and, through refresh, collapse the section.
		Object selectedObject = null;

		IStructuredSelection selection = (IStructuredSelection) e.getSelection();
		if (selection.size() == 1) {
			selectedObject = selection.getFirstElement();
		}
		_eLocalObject = null;
		if (selectedObject instanceof PacDCLine) {
			_eLocalObject = ((PacDCLine) selectedObject);
			_eObject = ((PacDCLine) selectedObject);
			// The section's parent becomes the visible page of the stack layout. SWT applies a new
			// topControl only after layout() is called on its parent.
			getPage().getStackLayout().topControl = this._mainComposite.getParent();
			_mainComposite.getParent().layout();
		}
		// Runs whether or not a line was found, so clearing the selection also updates the
		// collapsed and enabled state.
		refresh();
	}

	/**
	 * Handle the focus lost event
	 * 
	 * @param e a FocusEvent
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		// Guards against a nested focus-lost event arriving while this one is still applying its
		// change. The flag is reset at the end.
		if (_inFocusLost)
			return;

		_inFocusLost = true;

		EStructuralFeature feature = null;
		Object value = null;
		String newText = null;

		// Each branch compares the trimmed field text with the model value. Only a real difference
		// selects a feature, so leaving a field unchanged issues no command.
		if (e.widget == _txtCommentOrName) {
			newText = _txtCommentOrName.getText().trim();
			if (!newText.equals(convertNull(_eLocalObject.getCommentOrName()))) {
				feature = PacbasePackage.eINSTANCE.getPacDCLine_CommentOrName();
				value = new String(newText);
			}
		}

		if (e.widget == _txtNumberOccurencesOfSet) {
			newText = _txtNumberOccurencesOfSet.getText().trim();
			if (!newText.equals(convertNull(_eLocalObject.getNumberOccurrencesSet()))) {
				feature = PacbasePackage.eINSTANCE.getPacDCLine_NumberOccurrencesSet();
				try {
					// An emptied field is stored as 0. Text such as "12a" throws, the field is
					// reloaded from the model, and feature is cleared so no command runs.
					if (newText.length() == 0) {
						newText = "0";
					}
					value = new Integer(newText);
					value = new Integer(newText);
				} catch (NumberFormatException numberFormatException) {
					updateNumberOccurrencesSet();
					feature = null;
				}
			}
		}

		if (e.widget == _txtDataBaseObjectName) {
			newText = _txtDataBaseObjectName.getText().trim();
			if (!newText.equals(convertNull(_eLocalObject.getDataBaseObjectName()))) {
				feature = PacbasePackage.eINSTANCE.getPacDCLine_DataBaseObjectName();
				value = new String(newText);
			}
		}
		if (e.widget == _txtMethodCode) {
			newText = _txtMethodCode.getText().trim();
			if (!newText.equals(convertNull(_eLocalObject.getMethodCode()))) {
				feature = PacbasePackage.eINSTANCE.getPacDCLine_MethodCode();
				value = new String(newText);
			}
		}

		// Only one widget can match the event, so at most one feature is set per focus loss.
		if (feature != null) {
			setCommand(_eLocalObject, feature, value);
			getPage().refreshSections(false);
		}

		_inFocusLost = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void enableFields(boolean enabled) {
		super.enableFields(enabled);

		boolean editable = _editorData.isEditable();

		// With no line all three flags stay false, so every segment control below ends up
		// disabled. isRecord covers the R type; isSet covers S and STAR.
		boolean isRecord = false;
		boolean isSet = false;
		boolean isParentSegment = false;
		if (_eLocalObject != null) {
			isRecord = _eLocalObject.getNetworkRecordType()
				.equals(PacCodasylRecordTypeValues._R_LITERAL);
			// isParentSegment is true only for a record line that already has a from segment.
			if (isRecord && _eLocalObject.getFromSegment() != null) {
				isParentSegment = true;
			}
			isSet = (_eLocalObject.getNetworkRecordType()
				.equals(PacCodasylRecordTypeValues._S_LITERAL)
				|| _eLocalObject.getNetworkRecordType().equals(
					PacCodasylRecordTypeValues._STAR_LITERAL)
			);
		}

		
		// The segment change button is available only on record or set lines in an editable
		// editor. An A-type line gets none, matching handleComboSelected clearing its segment.
		_linkSegment.getChangeButton().setEnabled(editable && (isRecord || isSet));

		_txtNumberOccurencesOfSet.setEditable(isSet);
		_txtNumberOccurencesOfSet.setEnabled(isSet);
		_txtMethodCode.setEditable(isSet);
		_txtMethodCode.setEnabled(isSet);

		if (_linkFromSegment != null) {
			// The link label is enabled only while the link shows an image.
			if (_linkFromSegment.getImageLabel().getImage() == null) {
				_linkFromSegment.getLinkLabel().setEnabled(false);
			} else {
				_linkFromSegment.getLinkLabel().setEnabled(true);
			}
			// The from segment can be edited only on record lines. Remove also needs an image and
			// an existing from segment. For example, an R line with a from segment in an editable
			// editor enables both buttons, while an S line disables both.
			if (!isRecord) {
				_linkFromSegment.getChangeButton().setEnabled(false);
				_linkFromSegment.getRemoveButton().setEnabled(false);
			} else {
				_linkFromSegment.getChangeButton().setEnabled(editable);
				if (_linkFromSegment.getImageLabel().getImage() == null) {
					_linkFromSegment.getRemoveButton().setEnabled(false);
				} else {
					_linkFromSegment.getRemoveButton()
						.setEnabled(editable && isParentSegment && isRecord);
				}
			}
		}

		if (_linkChildSegment != null) {
			if (_linkChildSegment.getImageLabel().getImage() == null) {
				_linkChildSegment.getLinkLabel().setEnabled(false);
			} else {
				_linkChildSegment.getLinkLabel().setEnabled(true);
			}
			// Child-segment buttons follow the same pattern as the from segment, but are keyed on
			// set lines instead of record lines.
			if (!isSet) {
				_linkChildSegment.getChangeButton().setEnabled(false);
				_linkChildSegment.getRemoveButton().setEnabled(false);
			} else {
				_linkChildSegment.getChangeButton().setEnabled(editable);
				if (_linkChildSegment.getImageLabel().getImage() == null) {
					_linkChildSegment.getRemoveButton().setEnabled(false);
				} else {
					_linkChildSegment.getRemoveButton().setEnabled(editable && isSet);
				}
			}
		}

		// These last calls decide the final state of the text fields. Comment and database name
		// follow enabled and editable alone, while occurrences and method code also require isSet.
		// An R line therefore greys both of those out even in an editable editor.
		_txtCommentOrName.setEnabled(enabled);
		_txtNumberOccurencesOfSet.setEnabled(isSet && enabled);
		_txtDataBaseObjectName.setEnabled(enabled);
		_txtMethodCode.setEnabled(isSet && enabled);

		_txtCommentOrName.setEditable(editable);
		_txtNumberOccurencesOfSet.setEditable(isSet && editable);
		_txtDataBaseObjectName.setEditable(editable);
		_txtMethodCode.setEditable(isSet && editable);
		_cbbNetworkRecordType.setEnabled(editable && enabled);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		// Widgets are updated only when a line is shown. Otherwise they keep their old text while
		// the section is collapsed and disabled.
		if (_eLocalObject != null) {
			updateCommentOrName();
			updateNumberOccurrencesSet();
			updateDataBaseObjectName();
			updateMethodCode();
			updateLinkSegment();
			updateLinkChildSegment();
			updateLinkFromSegment();
			updateNetworkRecordType();
		}
		// The collapsed and enabled states depend only on whether a PacDCLine is currently held.
		boolean collapsed = !(_eLocalObject instanceof PacDCLine);
		setCollapsed(collapsed);
		if (!collapsed) {
			getPage().refreshScrollThumb();
		}
		enable(_eLocalObject instanceof PacDCLine);
	}

	/**
	 * Update the network record type combo widget
	 */
	protected void updateNetworkRecordType() {
		// Selects by the literal's numeric value, which assumes that value equals its position in
		// VALUES as loaded into the combo.
		_cbbNetworkRecordType.select(_eLocalObject.getNetworkRecordType().getValue());
	}

	/**
	 * Update the comment field
	 */
	private void updateCommentOrName() {
		// Each update method writes to the widget only when the text differs, avoiding needless
		// setText calls while the value is unchanged.
		String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getCommentOrName());
		if (!txt.equals(_txtCommentOrName.getText())) {
			_txtCommentOrName.setText(txt);
		}
	}

	/**
	 * Update the number occurrences set field
	 */
	protected void updateNumberOccurrencesSet() {
		String txt = _eLocalObject == null ? ""
			: convertNull(_eLocalObject.getNumberOccurrencesSet());
		if (!txt.equals(_txtNumberOccurencesOfSet.getText())) {
			_txtNumberOccurencesOfSet.setText(txt);
		}
	}

	/**
	 * Update the DataBaseObjectName field
	 */
	protected void updateDataBaseObjectName() {
		String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getDataBaseObjectName());
		if (!txt.equals(_txtDataBaseObjectName.getText())) {
			_txtDataBaseObjectName.setText(txt);
		}
	}

	/**
	 * Update the MethodCode field
	 */
	protected void updateMethodCode() {
		String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getMethodCode());
		if (!txt.equals(_txtMethodCode.getText())) {
			_txtMethodCode.setText(txt);
		}
	}

	/**
	 * Update the From Segment link
	 */
	private void updateLinkFromSegment() {
		// Besides updating the link, this method re-applies its accessibility text: the segments
		// header followed by the from-segment label.
		DataAggregate segment = getFromSegment();
		updateLink(_linkFromSegment, segment);
		_labelProvider.getAccessibility(
			_linkFromSegment.getLinkLabel(),
			PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_SEGMENTS_HEADER)
				+ _lblFromSegment.getText());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// Only the G-line button opens a dialog. The dialog is kept in a field while it is open so
		// that refresh(boolean) can refresh it too, and is cleared afterwards. Sections are
		// refreshed after any button.
		if (e.widget == _pbGLine) {
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			dialog = new BlockBaseDxGLineDialog(shell, this, _eLocalObject);
			dialog.open();
			dialog = null;
		}
		getPage().refreshSections(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleButton(SelectionEvent e) {

		// A button is matched to a link by its parent composite, then dispatched to the handler
		// for that link.
		if (e.getSource() instanceof Button) {
			Button aButton = (Button) e.getSource();
			if (aButton.getParent() == _linkFromSegment) {
				handleButtonParentSegment(e, aButton);
			}
			if (aButton.getParent() == _linkChildSegment) {
				handleButtonChildSegment(e, aButton);
			}
			if (aButton.getParent() == _linkSegment) {
				handleButtonSegment(e, getFeatureSegment());
			}
		}

	}

	/**
	 * Manage actions on FromSegment 
	 * 
	 * @param e
	 * @param aButton
	 */
	private void handleButtonParentSegment(SelectionEvent e, Button aButton) {
		// Change opens a single-selection picker for DataAggregate elements. On OK, the chosen
		// element's document is loaded through the editor's paths and becomes the new value. On
		// cancel, feature is cleared so nothing changes.
		Shell shell = getControl().getShell();
		EStructuralFeature feature = getFeatureFromSegment();
		Object value = null;
		if (aButton == _linkFromSegment.getChangeButton()) {
			String type = DataAggregate.class.getSimpleName();
			SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(shell, _editorData, type,
				SWT.SINGLE);
			if (dialog.open() == Dialog.OK) {
				PTElement element = (PTElement) dialog.getSelection().get(0);
				Document metaDocument = element.getDocument();
				List paths = _editorData.getPaths();
				value = PTResourceManager.loadResource(metaDocument, paths, null);
			} else {
				feature = null;
			}
		} else if (aButton == _linkFromSegment.getRemoveButton()) {
			// Remove clears the from segment on the line and blanks the link display.
			setCommand(_eLocalObject, feature, null);
			updateLink(_linkFromSegment, null);
		}

		if (feature != null) {
			// _eObject and _eLocalObject refer to the same line once a table selection has been
			// made.
			setCommand(_eObject, feature, value);
			getPage().refreshSections(true);
		}
	}

	/**
	 * Manage actions on ChildSegment 
	 * 
	 * @param e
	 * @param aButton
	 */
	private void handleButtonChildSegment(SelectionEvent e, Button aButton) {
		// Same flow as handleButtonParentSegment, applied to the child segment feature and link.
		Shell shell = getControl().getShell();
		EStructuralFeature feature = getFeatureChildSegment();
		Object value = null;
		if (aButton == _linkChildSegment.getChangeButton()) {
			String type = DataAggregate.class.getSimpleName();
			SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(shell, _editorData, type,
				SWT.SINGLE);
			if (dialog.open() == Dialog.OK) {
				PTElement element = (PTElement) dialog.getSelection().get(0);
				Document metaDocument = element.getDocument();
				List paths = _editorData.getPaths();
				value = PTResourceManager.loadResource(metaDocument, paths, null);
			} else {
				feature = null;
			}
		} else if (aButton == _linkChildSegment.getRemoveButton()) {
			setCommand(_eLocalObject, feature, null);
			updateLink(_linkChildSegment, null);
		}

		if (feature != null) {
			setCommand(_eObject, feature, value);
			getPage().refreshSections(true);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleHyperlink(Control linkLabel) {

		Entity entity = null;
		// Only the from-segment link is handled here: its label opens an editor on the owner of
		// the referenced aggregate. Every other link goes to the superclass.
		if (_linkFromSegment != null && linkLabel == _linkFromSegment.getLinkLabel()) {
			entity = getFromSegment();
			if (entity != null) {
				openEditor(entity.getOwner());
			}
		} else {
			super.handleHyperlink(linkLabel);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleComboSelected(SelectionEvent e) {
		EStructuralFeature feature = null;
		Object value = null;

		// The generation lines are rebuilt for the new type before any reset. Then each type's
		// links are cleared: A clears all three, S clears the from segment and R clears the child.
		// STAR clears none. For example, switching from S to R clears the child but keeps the
		// segment.
		if (e.widget == _cbbNetworkRecordType) {
			feature = PacbasePackage.eINSTANCE.getPacDCLine_NetworkRecordType();
			value = PacCodasylRecordTypeValues.VALUES.get(_cbbNetworkRecordType.getSelectionIndex());
			updateGuidAndVirtLine((PacCodasylRecordTypeValues) value,
				PacbasePackage.eINSTANCE.getPacDCLine_GGLines());

			if (value.equals(PacCodasylRecordTypeValues._A_LITERAL)) {
				// No Segment on DCline for AREA
				resetSegment();
				resetChild();
				resetFromSegment();
			}

			if (value.equals(PacCodasylRecordTypeValues._S_LITERAL)) {
				// No FromSegment on DCline for SET
				resetFromSegment();
			}

			if (value.equals(PacCodasylRecordTypeValues._R_LITERAL)) {
				// No Child on DCline for RECORD
				resetChild();
			}
		}
		if (feature != null) {

			// The type itself is set last, after the generation-line and reset commands above.
			setCommand(_eLocalObject, feature, value);
			getPage().refreshSections(false);
		}
	}

	/**
	 * Clear the segment of the current line
	 */
	private void resetSegment() {
		// Issues a command setting the segment to null and blanks its link. resetChild and
		// resetFromSegment do the same for their own features.
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Segment();

		if (feature != null) {
			setCommand(_eLocalObject, feature, null);
			updateLink(_linkSegment, null);
		}
	}

	/**
	 * Clear the child segment of the current line
	 */
	private void resetChild() {
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_Child();

		if (feature != null) {
			setCommand(_eLocalObject, feature, null);
			updateLink(_linkChildSegment, null);
		}
	}

	/**
	 * Clear the from segment of the current line
	 */
	private void resetFromSegment() {
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDCLine_FromSegment();

		if (feature != null) {
			setCommand(_eLocalObject, feature, null);
			updateLink(_linkFromSegment, null);
		}
	}

	/**
	 * Builds new generation lines from the owning block's type and the converted record type, then
	 * sets them on the line's GGLines feature. The owner is cast to PacBlockBase, so the line must
	 * belong to a block base.
	 */
	private void updateGuidAndVirtLine(PacCodasylRecordTypeValues value,
			EStructuralFeature featuregg) {

		if (_eLocalObject.getGGLines().isEmpty()) {
			Iterator<?> it = _eLocalObject.getGGLines().iterator();
			List<PacAbstractGenerationElement> linestoRemove = new ArrayList<PacAbstractGenerationElement>();
			while (it.hasNext()) {
				PacGLine gline = (PacGLine) it.next();
				if (gline instanceof PacAbstractGenerationElement) {

					PacAbstractGenerationElement linetoRemove = (PacAbstractGenerationElement) gline;
					linestoRemove.add(linetoRemove);
				}
			}
			_eLocalObject.getGGLines().removeAll(linestoRemove);
		}

		// Here we create the right generation lines for guid and virt_line
		List<?> gglines = PacGenerationElementManager.getNewGUIDAndVIRTFor(
			((PacBlockBase) _eLocalObject.getOwner()).getBlockType(),
			PacTransformationCodasylRecordType.transformCodasylRecordType(value));

		// featuregg comes from the caller, which passes the DC line's GGLines feature.
		if (featuregg != null) {
			setCommand(_eLocalObject, featuregg, gglines);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DataAggregate getLocalSegment() {
		// Like getChildSegment and getFromSegment, this returns null when no line is shown.
		if (_eLocalObject != null) {
			return _eLocalObject.getSegment();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DataAggregate getChildSegment() {
		if (_eLocalObject != null) {
			return _eLocalObject.getChild();
		}
		return null;
	}

	/**
	 * Return the from segment of the current line.
	 * 
	 * @return the from segment, or null if there is no current line
	 */
	private DataAggregate getFromSegment() {
		if (_eLocalObject != null) {
			return _eLocalObject.getFromSegment();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DataAggregate getParentSegment() {
		// Always null for DC lines; this section uses a from segment link instead.
		return null;
	}

	/**
	 * Return the meta feature for the from segment.
	 * 
	 * @return the meta feature for the from segment
	 */
	private EStructuralFeature getFeatureFromSegment() {
		// Returns a feature only when _eObject is a DC line. Otherwise the null result makes the
		// button handlers skip their command. getFeatureChildSegment follows the same rule.
		if (_eObject instanceof PacDCLine) {
			return PacbasePackage.eINSTANCE.getPacDCLine_FromSegment();
		}
		return null;
	}

	/**
	 * Return the meta feature for the child segment.
	 * 
	 * @return the meta feature for the child segment
	 */
	private EStructuralFeature getFeatureChildSegment() {
		if (_eObject instanceof PacDCLine) {
			return PacbasePackage.eINSTANCE.getPacDCLine_Child();
		}
		return null;
	}

	/**
	 * Set the input text limits
	 */
	private void setTextLimits() {
		// Limits are in characters. The occurrences field takes at most 5 digits, so any numeric
		// entry, up to 99999, parses as an Integer.
		_txtCommentOrName.setTextLimit(36);
		_txtDataBaseObjectName.setTextLimit(6);
		_txtMethodCode.setTextLimit(6);
		_txtNumberOccurencesOfSet.setTextLimit(5);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DataAggregate getReferencedTable() {
		// Always null: DC lines have no referenced table here.
		return null;
	}

	/**
	 * Dialog opened for updating the PacGLine
	 */
	BlockBaseDxGLineDialog dialog = null;

	/**
	 * Refresh all widgets. (the dialog is also refreshed)
	 */
	@Override
	public void refresh(boolean forceInput) {
		// After the section refreshes, an open G-line dialog is refreshed with the same forceInput
		// flag.
		super.refresh(forceInput);
		if (dialog != null) {
			dialog.refresh(forceInput);
		}
	}
}
