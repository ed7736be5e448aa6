package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTAbstractElementRow;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.team.scm.common.IWorkspace;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A row of the server search results table: an element found in a stream, with its folder, stream,
 * component, location, project, package, name and label, and its document properties.
 */
public class PTServerElementRow extends PTAbstractElementRow implements IAdaptable {

	private PTServerElement _element = null;

	public PTServerElementRow(IWorkspace workspace, PTServerElement element) {
		super(element.getDocument());
		_element = element;
		// for user entities the folder is the meta type
		if (UserEntity.class.getSimpleName().equalsIgnoreCase(getDocument().getType())) {
			getFields().put("rpp.folder", getDocument().getMetaType()); //$NON-NLS-1$
		} else {
			getFields().put("rpp.folder", element.getFolderName()); //$NON-NLS-1$
		}
		getFields().put("rpp.stream", workspace != null ? workspace.getName() : ""); //$NON-NLS-1$ //$NON-NLS-2$
		getFields().put("rpp.component", element.getComponentName()); //$NON-NLS-1$
		getFields().put("rpp.location", element.getLocationName()); //$NON-NLS-1$
		getFields().put("rpp.project", getDocument().getProject()); //$NON-NLS-1$
		getFields().put("rpp.package", getDocument().getPackage()); //$NON-NLS-1$
		getFields().put("rpp.name", getDocument().getName()); //$NON-NLS-1$
		getFields().put("rpp.label", getDocument().getLabel()); //$NON-NLS-1$
		for (Property metaProperty : getDocument().getProperties()) {
			if (!metaProperty.getName().equals("decoration")) { //$NON-NLS-1$
				getFields().put(metaProperty.getName(), metaProperty.getValue());
			}
		}
	}

	public PTServerElement getElement() {
		return _element;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return getElement().getAdapter(adapter);
	}

	public String toString() {
		return getFieldValue("rpp.name"); //$NON-NLS-1$
	}
}
