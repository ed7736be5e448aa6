/*
 * Lists the DH lines of a block base in a tree with a column titled by a single space and eight
 * labeled columns, each holding its title as data by way of the parent class. Rows come from
 * LineTableSection's shared list content provider. A label provider built lazily from the
 * section's editor data fills the cells. getFeature points at the block base's DH line list.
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
 * Tree of the DH lines (hierarchical segments) of a block base: a spacer column, then one column a
 * property of the line.
 */
public class DHLineTreeViewer extends AbstractDxTreeViewer {

	/**
	 * Titles are read once when the class loads. _childSegment is read from the plain DH segment
	 * key.
	 */
	public static final String _databaseBlock = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_DATABASE);

	public static final String _childSegment = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_SEGMENT);

	public static final String _parentSegment = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_PARENT_SEGMENT);

	public static final String _relation = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_RELATION);

	public static final String _indic = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_KEY_INDICATOR_OPTION);

	public static final String _occurences = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_ESTIMATED_LINE_NB);

	/**
	 * This column and the next are two separate columns: this one from the DH line's own comment
	 * key, the next from the generic comment key shared with the DC and DR trees.
	 */
	public static final String _comment = PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_COMMENT);

	public static final String _comments = PacbaseEditorLabel.getString(PacbaseEditorLabel._COMMENT);

	/**
	 * Null until first requested, then the same instance is returned each time.
	 */
	private BlockBaseDxLineLabelProvider _labelProvider;

	public DHLineTreeViewer(Composite parent, int style, AbstractEditableTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
	}

	@Override
	public ITableLabelProvider getPDPLabelProvider() {
		// The provider is created on first call because it needs the section's editor data, which
		// is read here rather than in the constructor.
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
		// Nine titles: the space, then eight labels whose order is the column order on screen.
		return new String[] { " ", _databaseBlock, _childSegment, _parentSegment, _relation, _indic, _occurences, //$NON-NLS-1$
				_comment, _comments };
	}

	@Override
	protected EStructuralFeature getFeature() {
		// The block base's DH line list is the feature this tree edits.
		return PacbasePackage.eINSTANCE.getPacBlockBase_DHLines();
	}
}
