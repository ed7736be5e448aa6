package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesignViewEditingSupport;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * EditingSupport for Pac design view Content Provider
 */
public class PacDesignEditingSupport extends EditingSupport implements IDesignViewEditingSupport {

	// Messages
	private static String UPDATE_FORBIDDEN_TITLE = Messages.PacDesignEditingSupport_UPDATE_FORBIDDEN_TITLE;
	private static String UPDATE_FORBIDDEN_MESS = Messages.PacDesignEditingSupport_UPDATE_FORBIDDEN_MESS;

	/**
	 * Index of the column handled by this editing support
	 */
	private int _column;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the editing support.
	 *
	 * @return the editing support.
	 */
	public EditingSupport getEditingSupport() {
		// This class is both the interface implementation and the JFace EditingSupport, so it
		// hands itself back.
		return this;
	}

	/**
	 * Says whether this node can be edited or not.
	 *
	 * @param node
	 *            (IDesignViewNode)
	 * @return true, if the node can be edited.
	 */
	public boolean canEditNode(IDesignViewNode node) {
		// Exposes the protected JFace check through the design view interface, so both callers
		// apply the same rule.
		return canEdit(node);
	}

	/**
	 * Constructor for Pac Design EditingSupport
	 *
	 * @param viewer
	 *            (TreeViewer)
	 * @param column
	 *            column index
	 */
	public PacDesignEditingSupport(TreeViewer viewer, int column) {
		super(viewer);
		// Column 0 leaves _column at its default 0, which getValue, setValue and getCellEditor all
		// treat as not editable.
		if (column == 0) {
			// not editable
			return;
		}
		_column = column;
	}

	/**
	 * Returns true if the given element can be edited.
	 */
	@Override
	protected boolean canEdit(Object element) {
		DesignViewNode node = (DesignViewNode) element;
		// A node is editable only when it has data, is marked editable, and its attribute type has
		// a matching editor.
		if (node.getData() != null && node.isEditable()) {
			if (getCellEditor(element) != null) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Get TextCellEditor for String Editable attribute
	 *
	 * @return CellEditor (TextCellEditor)
	 */
	private TextCellEditor getTextCellEditor() {
		return new TextCellEditor(((TreeViewer) getViewer()).getTree());
	}

	/**
	 * Get TextCellEditor for Integer Editable attribute
	 *
	 * @return CellEditor (TextCellEditor)
	 */
	private TextCellEditor getIntegerCellEditor() {
		return new TextCellEditor(((TreeViewer) getViewer()).getTree());
	}

	/**
	 * Get TextCellEditor for Float Editable attribute
	 *
	 * @return CellEditor (TextCellEditor)
	 */
	private TextCellEditor getFloatCellEditor() {
		return new TextCellEditor(((TreeViewer) getViewer()).getTree());
	}

	/**
	 * Get Boolean ComboBox CellEditor for Boolean Editable attribute
	 *
	 * @return CellEditor (BooleanComboBoxCellEditor)
	 */
	private BooleanComboBoxCellEditor getBooleanCellEditor() {
		return new BooleanComboBoxCellEditor(((TreeViewer) getViewer()).getTree());
	}

	/**
	 * Get ComboBox CellEditor for Enumeration Editable attribute
	 *
	 * @param items
	 *            Enumeration string values
	 * @return CellEditor (ComboBoxCellEditor)
	 */
	private ComboBoxCellEditor getComboBoxCellEditor(String[] items) {
		return new ComboBoxCellEditor(((TreeViewer) getViewer()).getTree(), items);
	}

	/**
	 * provides readable Enumeration values
	 *
	 * @param attributeTypeClass
	 *            enumeration class
	 * @return readable labels of the enumeration values
	 */
	private String[] getComboBoxItems(Class<AbstractEnumerator> attributeTypeClass) {
		return PacModelAttributeUtil.getComboBoxItems(attributeTypeClass);
	}

	/**
	 * Returns the CellEditor
	 *
	 * @param element
	 *            (Object)
	 * @return CellEditor matching the attribute type, else null
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		// Only column 1 gets an editor. Every other column, and any data that is not an editable
		// AttributeWrapper, returns null.
		if (_column != 1) {
			return null; // not editable
		}
		DesignViewNode node = (DesignViewNode) element;
		Object obj = node.getData();
		if (obj instanceof AttributeWrapper && ((AttributeWrapper) obj).isEditable()) {
			AttributeWrapper attributeWrapper = (AttributeWrapper) obj;
			// The editor is chosen from the Java instance class of the attribute's EMF data type.
			Class attributeTypeClass = attributeWrapper.getAttribute().getEAttributeType().getInstanceClass();
			if (String.class.equals(attributeTypeClass)) {
				return getTextCellEditor();
			} else if (int.class.equals(attributeTypeClass)) {
				return getIntegerCellEditor();
			} else if (int.class.equals(attributeTypeClass)) {
				return getIntegerCellEditor();
			} else if (float.class.equals(attributeTypeClass)) {
				return getFloatCellEditor();
			} else if (boolean.class.equals(attributeTypeClass)) {
				return getBooleanCellEditor();
			} else if (AbstractEnumerator.class.equals(attributeTypeClass.getSuperclass())) {
				// Items follow the order of the enumeration's VALUES list, and the combo editor
				// reports the selected position as an Integer.
				String[] items = getComboBoxItems(attributeTypeClass);
				// Create editor for Enumeration with value set depending on basic type for attribute
				ComboBoxCellEditor cbce = getComboBoxCellEditor(items);
				return cbce;
			}
		}
		return null;
	}

	/**
	 * Returns the value that can be editable
	 *
	 * @param element
	 *            (Object)
	 * @return Object or null if attrib doesn't exists.
	 */
	@Override
	protected Object getValue(Object element) {
		DesignViewNode node = (DesignViewNode) element;
		if (_column == 0) {
			return null;
		}
		Object data = node.getData();
		if (data == null) {
			return null;
		}
		if (data instanceof AttributeWrapper) {
			Entity entity = ((AttributeWrapper) data).getEntity();
			EAttribute attribute = ((AttributeWrapper) data).getAttribute();
			Class<?> attributeTypeClass = attribute.getEAttributeType().getInstanceClass();
			if (String.class.equals(attributeTypeClass)) {
				return entity.eGet(attribute);
			} else if (Integer.class.equals(attributeTypeClass)) {
				// Integer values are shown in a text editor, so they are turned into strings. For
				// example, 5 becomes "5".
				return entity.eGet(attribute) + "";
			} else if (int.class.equals(attributeTypeClass)) {
				return entity.eGet(attribute) + "";
			} else if (float.class.equals(attributeTypeClass)) {
				return entity.eGet(attribute) + "";
			} else if (boolean.class.equals(attributeTypeClass)) {
				return entity.eGet(attribute);
			} else {
				// we assume to get a EnumerationClass
				AbstractEnumerator ae = (AbstractEnumerator) entity.eGet(attribute);
				// The combo selects by position, so a literal's value must equal its index in
				// VALUES. A literal with value 2 selects the third item.
				return new Integer(ae.getValue());
			}
		}
		return null;
	}

	/**
	 * Sets the value of the property according to the cell editor
	 *
	 * @param element
	 *            (Object)
	 * @param newValue
	 *            (Object)
	 */
	@Override
	protected void setValue(Object element, Object newValue) {
		DesignViewNode node = (DesignViewNode) element;
		if (_column == 0) {
			return;
		}
		AttributeWrapper attributeWrapper = (AttributeWrapper) node.getData();
		Entity entity = attributeWrapper.getEntity();
		EAttribute attribute = attributeWrapper.getAttribute();
		Class<?> attributeTypeClass = attribute.getEAttributeType().getInstanceClass();
		// dispatch on the attribute type
		if (AbstractEnumerator.class.equals(attributeTypeClass.getSuperclass())) {
			// newValue here is the combo index, which is turned back into a literal through the
			// enumeration's static get(int).
			Object o = getObjectFor(attributeTypeClass, newValue);
			doUpdate(entity, attribute, o);
		} else { // must be some other class
			try {
				if (int.class.equals(attributeTypeClass)) {
					// An emptied text box stores 0. Any other text must parse as a decimal int.
					if ("".equals(newValue)) { // cleared text box
						newValue = new Integer(0);
					} else {
						newValue = Integer.parseInt((String) newValue);
					}
				} else if (float.class.equals(attributeTypeClass)) {
					if ("".equals(newValue)) { // cleared text box
						newValue = new Float(0);
					} else {
						newValue = Float.parseFloat((String) newValue);
					}
				}
			} catch (NumberFormatException e) {
				return; // text is not a number, the edit is dropped
			}
			doUpdate(entity, attribute, newValue);
		}
	}

	/**
	 * Applies the new attribute value through the editing domain command stack.
	 *
	 * @param entity
	 *            entity to update
	 * @param attribute
	 *            attribute to update
	 * @param newValue
	 *            new value
	 */
	private void doUpdate(Entity entity, EAttribute attribute, Object newValue) {
		Command command = null;
		RadicalEntity radicalEntity = null;
		if (entity instanceof RadicalEntity) {
			radicalEntity = (RadicalEntity) entity;
		} else {
			radicalEntity = entity.getOwner();
		}
		// When the owning entity is still an EMF proxy, no command is issued and the user sees an
		// error dialog instead.
		if (radicalEntity.eIsProxy()) {
			Shell parent = getViewer().getControl().getShell();
			MessageDialog.openError(parent, UPDATE_FORBIDDEN_TITLE, UPDATE_FORBIDDEN_MESS);
			return;
		}
		Object o = entity.eGet(attribute);
		// No command is issued when the current value is null or already equals the new value.
		if (o != null && !o.equals(newValue)) {
			OpenEditorUtil.getEditor(radicalEntity, false);
			IPath relativePath = radicalEntity.getPath(radicalEntity.getProject());
			// The editing domain is looked up from the owner's path relative to its project.
			EditingDomain editingDomain = PTEditorService.getEditingDomain(relativePath);
			// The entity is not set directly. A fresh segment call is built for each component of
			// the real parent's data structure, and the list is added to that parent.
			if (entity instanceof VirtualPacSegmentCall) {
				String oldCodeInProgram = ((VirtualPacSegmentCall) entity).getCodeInProgram();
				Object realParent = ((VirtualPacSegmentCall) entity).getRealParent();
				DataUnit du = null;
				if (realParent instanceof PacDataStructureCall) {
					du = ((PacDataStructureCall) realParent).getDataStructure();
				} else if (realParent instanceof PacWLineF) {
					du = ((PacWLineF) realParent).getDataStructure();
				}
				List<PacSegmentCall> newList = new ArrayList<PacSegmentCall>();
				EList<?> segmentsInDico = du.getComponents();
				for (Object object2 : segmentsInDico) {
					DataAggregate segment = (DataAggregate) ((DataCall) object2).getDataDefinition();
					// The segment's name minus its first two characters is compared, ignoring
					// case, with the old code. For example, "AB10" gives "10". Names must have at
					// least two characters.
					String suffix = segment.getName().substring(2);
					PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
					// Only the segment matching the old code gets the new code. The others keep no
					// code in program.
					if (suffix.equalsIgnoreCase(oldCodeInProgram)) {
						pSegmentCall.setCodeInProgram(newValue.toString());
					}
					pSegmentCall.setSegment(segment);
					newList.add(pSegmentCall);
				}
				if (realParent instanceof PacDataStructureCall) {
					// The target feature is picked by its position in the class's feature list, so
					// reordering the model's features changes what is updated.
					int featureID = 1;
					EStructuralFeature feature = ((PacDataStructureCall) realParent).eClass().getEStructuralFeature(featureID);
					command = AddCommand.create(editingDomain, (PacDataStructureCall) realParent, feature, newList);
				} else if (realParent instanceof PacWLineF) {
					int featureID = 5;
					EStructuralFeature feature = ((PacWLineF) realParent).eClass().getEStructuralFeature(featureID);
					command = AddCommand.create(editingDomain, (PacWLineF) realParent, feature, newList);
				}
			} else {
				command = SetCommand.create(editingDomain, entity, attribute, newValue);
			}
			// Running through the command stack lets the change be undone with the editor's other
			// edits.
			editingDomain.getCommandStack().execute(command);
		}
	}

	/**
	 * Resolves the enumeration literal for the given value via the static "get(int)" method.
	 *
	 * @param attributeTypeClass
	 *            enumeration class
	 * @param newValue
	 *            selected index
	 * @return the enumeration literal, or null if it cannot be resolved
	 */
	private Object getObjectFor(Class attributeTypeClass, Object newValue) {
		Object obj = null;
		try {
			// get is static, so it is invoked with a null receiver. The Integer index is unboxed
			// to the int parameter.
			Method method = attributeTypeClass.getDeclaredMethod("get", int.class);
			obj = method.invoke(null, newValue);
		} catch (Exception e) {
			// On any failure null is returned, and it is reported only when tracing is on.
			if (Trace.traceOn) {
				String s = "PacDesignEditingSupport.getObjectFor : " + attributeTypeClass.getName() + " , " + newValue.toString();
				Trace.outPrintln(s);
			}
		}
		return obj;
	}
}
