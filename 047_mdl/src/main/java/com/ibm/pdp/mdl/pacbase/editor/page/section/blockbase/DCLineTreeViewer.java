/*
 * Lists the DC lines of a block base in a tree of ten columns: a column titled by a single space,
 * then nine titles resolved through PacbaseEditorLabel. The parent class copies each column's
 * title into its data. Rows come from LineTableSection's shared list content provider rather than
 * a custom tree provider like the one the DR tree uses. A label provider built on first request
 * draws the cells, and getFeature names the block base's DC line list.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.LineTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.BlockBaseDxLineLabelProvider;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree of the DC lines (network records and sets) of a block base: a spacer column, then one
 * column a property of the line.
 */
public class DCLineTreeViewer extends AbstractDxTreeViewer {

	/**
	 * The titles are static, so they are read once when the class loads, and they are the same
	 * strings each column carries as data.
	 */
	public static final String _networkType = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_NETWORK_TYPE);

	public static final String _networkName = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_COMMENT_OR_NAME);

	public static final String _parentSegment = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_SEGMENT);

	public static final String _childSegment = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_CHILD_SEG);

	public static final String _fromSegment = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_FROM_SEG);

	public static final String _methodName = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_METHOD);

	public static final String _occurences = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_OCC);

	public static final String _areaName = PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_AREA_NAME);

	/**
	 * This uses the same generic comment key as the DH and DR trees.
	 */
	public static final String _comments = PacbaseEditorLabel.getString(PacbaseEditorLabel._COMMENT);

	/**
	 * Null until the first getPDPLabelProvider call, then reused for the life of the viewer.
	 */
	private BlockBaseDxLineLabelProvider _labelProvider;

	public DCLineTreeViewer(Composite parent, int style, AbstractEditableTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
	}

	@Override
	public ITableLabelProvider getPDPLabelProvider() {
		// The provider is built on first request and not in the constructor; it reads the
		// section's editor data, and every later call returns this same instance.
		if (_labelProvider == null) {
			_labelProvider = new BlockBaseDxLineLabelProvider(_editableTableSection.getEditorData(), this);
		}
		return _labelProvider;
	}

	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		return LineTableSection.createListContentProvider();
	}

	@Override
	public String[] getColumnsNames() {
		// Ten titles in all: the space, then nine labels. Reordering this array reorders the
		// columns shown.
		return new String[] { " ", _networkType, _networkName, _parentSegment, _childSegment, _fromSegment, //$NON-NLS-1$
				_methodName, _occurences, _areaName, _comments };
	}

	@Override
	protected EStructuralFeature getFeature() {
		// The block base's DC line list is the feature this tree works on.
		return PacbasePackage.eINSTANCE.getPacBlockBase_DCLines();
	}
}
