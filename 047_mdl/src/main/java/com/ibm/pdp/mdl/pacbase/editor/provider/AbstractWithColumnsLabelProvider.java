package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeLabelProvider;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of a table of lines in columns: the image and text of a line come from the
 * editor's item providers, the decorator marks its problems.
 */
public abstract class AbstractWithColumnsLabelProvider extends PDPAbstractTreeLabelProvider implements ITableLabelProvider {

	protected PTEditorData _editorData;

	protected PTDecorator _decorator = PTDecorator.getInstance();

	private final AdapterFactoryLabelProvider _labelProvider;

	public AbstractWithColumnsLabelProvider(PTEditorData editorData) {
		_editorData = editorData;
		_labelProvider = new AdapterFactoryLabelProvider(editorData.getEditingDomain().getAdapterFactory());
	}

	@Override
	public Image getImage(Object element) {
		return _labelProvider.getImage(element);
	}

	@Override
	public String getText(Object element) {
		return _labelProvider.getText(element);
	}

	@Override
	public void dispose() {
		_labelProvider.dispose();
		super.dispose();
	}

	/**
	 * The image of a line, in the column after the spacer column.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return columnIndex == 1 ? getImage(element) : null;
	}

	/**
	 * The tool tip of a cell: its text, which a narrow column may cut.
	 */
	public String getColumnToolTipText(Object element, int columnIndex, int severity) {
		String text = getColumnText(element, columnIndex);
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
