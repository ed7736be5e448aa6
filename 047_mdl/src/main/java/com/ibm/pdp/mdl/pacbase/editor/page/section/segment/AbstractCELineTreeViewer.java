package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.editor.provider.SegmentCELineLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Tree of the CE lines of a segment, a logical view or a table: the data calls and fillers of its
 * description, the lines of a group or of a union below it. One column a property that the
 * section's label provider fills; each column holds its name as data, by which the label provider
 * knows it.
 */
public abstract class AbstractCELineTreeViewer extends PDPAbstractTreeViewer {

	/**
	 * The beginning and the ending value of the line last edited; a new selection in the section
	 * clears them.
	 */
	public static String oldValueBeginning;

	public static String oldValueEnding;

	public AbstractCELineTreeViewer(Composite parent, int style, AbstractCELineTableSection tableSection, int height) {
		super(parent, style, tableSection, height);
		for (TreeColumn column : getTree().getColumns()) {
			column.setData(column.getText());
		}
	}

	/**
	 * The label provider of the section.
	 */
	@Override
	public SegmentCELineLabelProvider getPDPLabelProvider() {
		return ((AbstractCELineTableSection) _editableTableSection)._labelProvider;
	}

	/**
	 * The lines of the description; a group shows its lines and a union its redefining lines below
	 * its call.
	 */
	@Override
	protected ITreeContentProvider getPDPContentProvider() {
		return new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return input instanceof List<?> ? ((List<?>) input).toArray() : new Object[0];
			}

			public Object[] getChildren(Object element) {
				if (element instanceof DataCall) {
					DataDescription description = ((DataCall) element).getDataDescription();
					if (description instanceof DataAggregateDescription) {
						return ((DataAggregateDescription) description).getComponents().toArray();
					}
					if (description instanceof DataUnionDescription) {
						return ((DataUnionDescription) description).getRedefines().toArray();
					}
				}
				return new Object[0];
			}

			public Object getParent(Object element) {
				EObject description = element instanceof EObject ? ((EObject) element).eContainer() : null;
				return description != null && description.eContainer() instanceof DataCall ? description.eContainer() : null;
			}

			public boolean hasChildren(Object element) {
				return getChildren(element).length > 0;
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		};
	}

	@Override
	protected Object getInstances() {
		return ((AbstractCELineTableSection) _editableTableSection)._eRootObject.getComponents();
	}

	@Override
	protected EStructuralFeature getFeature() {
		return KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
	}
}
