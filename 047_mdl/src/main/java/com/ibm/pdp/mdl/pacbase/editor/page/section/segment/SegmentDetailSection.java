/*
 * Shows, read-only, the type and the number of occurrences of the edited segment, taken from its
 * first PacDataAggregate extension. createClient builds two label and text pairs and calls refresh
 * once to fill them. getPacDataAggregate is static and public, and the SS line sections use it to
 * reach the same extension.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Overview section showing the type and the number of occurrences of a segment (a data aggregate
 * with its Pacbase extension).
 */
public class SegmentDetailSection extends PTFlatPageSection {

	private Text _txtType;

	private Text _txtOccurrences;

	public SegmentDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._SEGMENT_DETAIL_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._SEGMENT_DETAIL_SECTION_DESCRIPTION, array));
	}

	/**
	 * The first PacDataAggregate extension of a data aggregate, or null.
	 */
	public static PacDataAggregate getPacDataAggregate(RadicalEntity radicalObject) {
		// An object that is not a DataAggregate gives null without its extensions being looked at;
		// when there are several PacDataAggregate extensions, the first one wins.
		if (radicalObject instanceof DataAggregate) {
			for (Object extension : radicalObject.getExtensions()) {
				if (extension instanceof PacDataAggregate) {
					return (PacDataAggregate) extension;
				}
			}
		}
		return null;
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout(2, false));
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._SEGMENT_TYPE));
		// Read-only text rather than a label, so the value can still be selected and copied.
		_txtType = fWf.createText(_mainComposite, "", SWT.READ_ONLY); //$NON-NLS-1$
		_txtType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._SEGMENT_OCCURRENCES));
		_txtOccurrences = fWf.createText(_mainComposite, "", SWT.READ_ONLY); //$NON-NLS-1$
		_txtOccurrences.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		fWf.paintBordersFor(_mainComposite);
		// Filled at once, because refresh does nothing before these fields exist.
		refresh();
		return _mainComposite;
	}

	@Override
	public void refresh() {
		// Skipped before createClient has run and after disposal.
		if (_txtType == null || _txtType.isDisposed()) {
			return;
		}
		PacDataAggregate pacDA = getPacDataAggregate(_eRadicalObject);
		// Without an extension, the type shows the label of _NONE_LITERAL and the occurrences
		// field stays blank.
		PacDataAggregateTypeValues type = pacDA == null ? PacDataAggregateTypeValues._NONE_LITERAL : pacDA.getDataAggregateType();
		_txtType.setText(convertNull(PacEnumerationLabel.getString(PacDataAggregateTypeValues.class, type)));
		_txtOccurrences.setText(pacDA == null ? "" : convertNull(pacDA.getOccurencesNumber())); //$NON-NLS-1$
	}
}
