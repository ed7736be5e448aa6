package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.AbstractCELineTableSection;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Label provider of the CE lines of a segment, a logical view or a table: the texts of a data
 * call's or a filler's columns, from the line, the description it calls and its Pacbase extension.
 */
public class SegmentCELineLabelProvider extends AbstractWithColumnsLabelProvider implements ITableToolTipLabelProvider {

	private AbstractCELineTableSection _ceLineTable;

	public SegmentCELineLabelProvider(PTEditorData editorData, AbstractCELineTableSection tableSection) {
		super(editorData);
		_ceLineTable = tableSection;
	}

	/**
	 * The text of the column at that index, known by the column's data; null without the section's
	 * tree or for an unknown column.
	 */
	public String getColumnText(Object element, int columnIndex) {
		TreeViewer treeViewer = _ceLineTable.getTreeViewer();
		if (treeViewer == null) {
			return null;
		}
		getAccessibility(treeViewer, element, columnIndex);
		Object column = treeViewer.getTree().getColumn(columnIndex).getData();
		if (AbstractCELineTableSection._name.equals(column)) {
			return getName(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL.equals(column)) {
			return getLabel(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_FORMAT.equals(column)) {
			return getFormat(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_USAGE.equals(column)) {
			return getUsage(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_OCCURS.equals(column)) {
			return getOccurs(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_SORTKEY.equals(column)) {
			return getSortKey(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_CMS456.equals(column)) {
			return getCMS456(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_CONT.equals(column)) {
			return getCont(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_VALUE_SFC.equals(column)) {
			return getValueSfc(element);
		} else if (PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_UPDATE_TARGET.equals(column)
				|| PacbaseEditorLabel._LV_CELINE_COLUMN_TRANSFER.equals(column)) {
			return getUpdtTarget(element);
		} else if (PacbaseEditorLabel._LV_CELINE_COLUMN_PRESENCE.equals(column)) {
			return getPresence(element);
		} else if (PacbaseEditorLabel._LV_CELINE_COLUMN_DIRECTION.equals(column)) {
			return getTransferDirection(element);
		} else if (PacbaseEditorLabel._LV_CELINE_COLUMN_OPER.equals(column)) {
			return getTransferOperator(element);
		} else if (PacbaseEditorLabel._LV_CELINE_COLUMN_SCHEMA.equals(column)) {
			return getSchemes(element);
		}
		return null;
	}

	/**
	 * The tool tip of a cell: the problems of the line, as the section lists them.
	 */
	@Override
	public String getColumnToolTipText(Object element, int columnIndex, int severity) {
		return _ceLineTable.getColumnToolTipText(element, columnIndex, severity);
	}

	@Override
	public String getFirstColumnData(Object object) {
		return getName(object);
	}

	/**
	 * FILLER for a filler; for a call, the name of the entity or of the description it calls.
	 */
	public String getName(Object object) {
		if (object instanceof Filler) {
			return "FILLER"; //$NON-NLS-1$
		}
		if (object instanceof DataCall) {
			DataCall dataCall = (DataCall) object;
			if (dataCall.getDataDefinition() != null) {
				return text(dataCall.getDataDefinition().getName());
			}
			if (dataCall.getDataDescription() != null) {
				return text(dataCall.getDataDescription().getName());
			}
			return text(dataCall.getUsageName());
		}
		return ""; //$NON-NLS-1$
	}

	public String getLabel(Object object) {
		if (object instanceof DataCall) {
			DataCall dataCall = (DataCall) object;
			if (dataCall.getDataDefinition() != null) {
				return text(dataCall.getDataDefinition().getLabel());
			}
			if (dataCall.getDataDescription() != null) {
				return text(dataCall.getDataDescription().getLabel());
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * The internal format of the data element the line calls or describes; the length of a filler.
	 */
	public String getFormat(Object object) {
		if (object instanceof Filler) {
			return String.valueOf(((Filler) object).getLength());
		}
		PacDataElementDescription description = getPacDescription(object);
		return description == null ? "" : text(description.getInternalFormat()); //$NON-NLS-1$
	}

	public String getUsage(Object object) {
		PacDataElementDescription description = getPacDescription(object);
		return description == null ? "" : getLiteral(description.getInternalUsage()); //$NON-NLS-1$
	}

	/**
	 * The number of occurrences, none when the line does not repeat.
	 */
	public String getOccurs(Object object) {
		if (object instanceof DataComponent && ((DataComponent) object).getMinimumCardinality() > 0) {
			return String.valueOf(((DataComponent) object).getMinimumCardinality());
		}
		return ""; //$NON-NLS-1$
	}

	public String getSortKey(Object object) {
		PacDataComponent component = getPacComponent(object);
		return component == null ? "" : text(component.getSortKey()); //$NON-NLS-1$
	}

	/**
	 * The presence check in creation, modification, deletion and types 4, 5 and 6: one character
	 * each, a space where it is not checked.
	 */
	public String getCMS456(Object object) {
		PacDataComponent component = getPacComponent(object);
		PacPresenceCheck check = null;
		if (component instanceof PacDataCall) {
			check = ((PacDataCall) component).getPresenceCheck();
		} else if (component instanceof PacFiller) {
			check = ((PacFiller) component).getPresenceCheck();
		}
		if (check == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder builder = new StringBuilder();
		for (AbstractEnumerator value : new AbstractEnumerator[] { check.getInCreation(), check.getInModification(),
				check.getInDeletion(), check.getInType4(), check.getInType5(), check.getInType6() }) {
			String literal = getLiteral(value);
			builder.append(literal.isEmpty() || "F".equals(literal) ? " " : literal); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return builder.toString();
	}

	/**
	 * The class control, then the operator, negation and type of the first control: one character
	 * each, a space where there is none.
	 */
	public String getCont(Object object) {
		PacDataComponent component = getPacComponent(object);
		if (component == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder builder = new StringBuilder();
		if (component instanceof PacDataCall) {
			builder.append(character(getLiteral(((PacDataCall) component).getClassControl())));
		}
		PacDataCallMore more = getMore(object);
		if (more != null) {
			builder.append(character(more.getOperator())).append(character(more.getNegation()))
					.append(character(more.getControlType()));
		}
		return builder.toString().trim().isEmpty() ? "" : builder.toString(); //$NON-NLS-1$
	}

	/**
	 * The value or sub-function code of the first control.
	 */
	public String getValueSfc(Object object) {
		PacDataCallMore more = getMore(object);
		return more == null ? "" : text(more.getControlValue()); //$NON-NLS-1$
	}

	/**
	 * The update (or transfer) target of the first control.
	 */
	public String getUpdtTarget(Object object) {
		PacDataCallMore more = getMore(object);
		return more == null ? "" : text(more.getUpdateTarget()); //$NON-NLS-1$
	}

	public String getPresence(Object object) {
		PacDataComponent component = getPacComponent(object);
		return component instanceof PacLogicalViewCall ? getLiteral(((PacLogicalViewCall) component).getPresence()) : ""; //$NON-NLS-1$
	}

	public String getTransferDirection(Object object) {
		PacDataCallMore more = getMore(object);
		return more == null ? "" : getLiteral(more.getTransferDirection()); //$NON-NLS-1$
	}

	public String getTransferOperator(Object object) {
		PacDataCallMore more = getMore(object);
		return more == null ? "" : text(more.getOperator()); //$NON-NLS-1$
	}

	/**
	 * The ten sub-schemas of a logical view's line: O for each one it belongs to, a space otherwise.
	 */
	public String getSchemes(Object object) {
		PacDataComponent component = getPacComponent(object);
		PacSubSchemaAssignment assignment = component instanceof PacLogicalViewCall ? ((PacLogicalViewCall) component)
				.getSubSchemaAssignment() : null;
		if (assignment == null) {
			return ""; //$NON-NLS-1$
		}
		boolean[] subSchemas = { assignment.isSubSchema1(), assignment.isSubSchema2(), assignment.isSubSchema3(),
				assignment.isSubSchema4(), assignment.isSubSchema5(), assignment.isSubSchema6(), assignment.isSubSchema7(),
				assignment.isSubSchema8(), assignment.isSubSchema9(), assignment.isSubSchema10() };
		StringBuilder builder = new StringBuilder();
		for (boolean subSchema : subSchemas) {
			builder.append(subSchema ? 'O' : ' ');
		}
		return builder.toString();
	}

	/**
	 * The Pacbase extension of the line, or null.
	 */
	private static PacDataComponent getPacComponent(Object object) {
		if (object instanceof DataComponent) {
			for (Object extension : ((DataComponent) object).getExtensions()) {
				if (extension instanceof PacDataComponent) {
					return (PacDataComponent) extension;
				}
			}
		}
		return null;
	}

	/**
	 * The first control of the line, or null.
	 */
	private static PacDataCallMore getMore(Object object) {
		PacDataComponent component = getPacComponent(object);
		if (component != null) {
			for (Object more : component.getMoreLines()) {
				if (more instanceof PacDataCallMore) {
					return (PacDataCallMore) more;
				}
			}
		}
		return null;
	}

	/**
	 * The Pacbase description of the data element that the call calls or describes, or null.
	 */
	private static PacDataElementDescription getPacDescription(Object object) {
		if (!(object instanceof DataCall)) {
			return null;
		}
		DataCall dataCall = (DataCall) object;
		DataDescription description = dataCall.getDataDefinition() != null ? dataCall.getDataDefinition().getDataDescription()
				: dataCall.getDataDescription();
		if (description != null) {
			for (Object extension : description.getExtensions()) {
				if (extension instanceof PacDataElementDescription) {
					return (PacDataElementDescription) extension;
				}
			}
		}
		return null;
	}

	/**
	 * The literal of an enumeration value without its leading underscore; none for no value.
	 */
	private static String getLiteral(AbstractEnumerator value) {
		if (value == null || "_None".equals(value.getLiteral())) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		return value.getLiteral().substring(1);
	}

	private static String character(String value) {
		return value == null || value.isEmpty() ? " " : value; //$NON-NLS-1$
	}

	private static String text(String value) {
		return value == null ? "" : value; //$NON-NLS-1$
	}
}
