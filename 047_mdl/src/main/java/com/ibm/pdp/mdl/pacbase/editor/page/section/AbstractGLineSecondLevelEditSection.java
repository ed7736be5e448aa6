package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.util.PDPInternalObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;

/**
 * Edit section of the G lines of an element below the entity (a segment's data component, a block
 * base's DR line), shown in the dialog that element's line opens. Its tree shows the lines the
 * subclass's initInternalValue() puts in getInternalValues(), each with its index and owner.
 */
public abstract class AbstractGLineSecondLevelEditSection extends AbstractGLineEditSection {

	private final List<PDPInternalObject> _internalValues = new ArrayList<PDPInternalObject>();

	public AbstractGLineSecondLevelEditSection(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * @param localObject the element whose G lines are edited
	 * @param dialog the dialog the section is shown in
	 */
	public AbstractGLineSecondLevelEditSection(PTEditorData editorData, EObject localObject, Dialog dialog) {
		super(editorData);
		_eLocalObject = localObject;
		synchronize();
	}

	@Override
	protected abstract AbstractGLineSecondLevelTreeViewer getGLineTreeViewer();

	/**
	 * Adds the lines of the local object to getInternalValues().
	 */
	protected abstract void initInternalValue();

	public List<PDPInternalObject> getInternalValues() {
		return _internalValues;
	}

	@Override
	public void refresh() {
		_internalValues.clear();
		initInternalValue();
		super.refresh();
	}
}
