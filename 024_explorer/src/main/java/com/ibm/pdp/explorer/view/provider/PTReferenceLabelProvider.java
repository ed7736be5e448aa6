package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.meta.Document;

import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the reference view trees. An item shows the image of its type, grayed when the
 * reference is not resolved, and its name followed by what the display mode asks for: project and
 * package, label and the relations to its parent item in the direction of the tree.
 */
public class PTReferenceLabelProvider extends LabelProvider implements IPTLabelProvider {

	/**
	 * The display mode
	 */
	private int _displayMode;

	/**
	 * The reference direction (0 for the sub references, 1 for the super references)
	 */
	private int _direction;

	/**
	 * Constructor
	 * 
	 * @param direction the reference direction
	 * @param displayMode the display mode
	 */
	public PTReferenceLabelProvider(int direction, int displayMode) {
		_direction = direction;
		_displayMode = displayMode;
	}

	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (element instanceof PTReferenceItem) {
			PTReferenceItem reference = (PTReferenceItem) element;
			Document metaDocument = reference.getDocument();
			String type = metaDocument.getType();
			// Types of the model go to the preferred facet, others to the first contributor
			// accepting them
			if (PTModelManager.accept(type)) {
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
				if (labelProvider != null) {
					image = labelProvider.getImage(metaDocument);
				}
			} else {
				for (IPTArtifactContributor contributor : PTModelManager.getArtifactContributors()) {
					if (contributor.accept(type)) {
						image = contributor.getImage(type);
						break;
					}
				}
			}
			if (!reference.isResolved()) {
				image = PTDecorator.getInstance().grayImage(image);
			}
		}
		return image;
	}

	@Override
	public String getText(Object element) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTReferenceItem) {
			PTReferenceItem reference = (PTReferenceItem) element;
			Document metaDocument = reference.getDocument();
			StringBuilder buffer = new StringBuilder(reference.getName());
			if (metaDocument.getType().equalsIgnoreCase(UserEntity.class.getSimpleName())) {
				buffer.append(" (").append(metaDocument.getMetaType()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			boolean displayProjectName = (_displayMode & PTDisplayAction._PROJECT) == PTDisplayAction._PROJECT;
			boolean displayPackageName = (_displayMode & PTDisplayAction._PACKAGE) == PTDisplayAction._PACKAGE;
			if (reference.isResolved() && (displayProjectName || displayPackageName)) {
				buffer.append("  ["); //$NON-NLS-1$
				if (displayProjectName) {
					buffer.append(reference.getProjectName());
				}
				if (displayProjectName && displayPackageName) {
					buffer.append("/"); //$NON-NLS-1$
				}
				if (displayPackageName) {
					buffer.append(reference.getPackageName());
				}
				buffer.append("]"); //$NON-NLS-1$
			}
			if (reference.isResolved() && (_displayMode & PTDisplayAction._LABEL) == PTDisplayAction._LABEL && metaDocument.getLabel().length() > 0) {
				buffer.append("  ").append(metaDocument.getLabel()); //$NON-NLS-1$
			}
			if ((_displayMode & PTDisplayAction._RELATION) == PTDisplayAction._RELATION) {
				appendRelations(buffer, reference);
			}
			text = buffer.toString();
		}
		return text;
	}

	/**
	 * Appends the relations of the item to its parent, with their count when above one
	 */
	private void appendRelations(StringBuilder buffer, PTReferenceItem reference) {
		Map<String, Integer> relations = reference.getRelations();
		String fromType = reference.getParent() != null ? reference.getParent().getType() : null;
		String toType = reference.getType();
		boolean first = true;
		for (Map.Entry<String, Integer> relation : relations.entrySet()) {
			if (first) {
				buffer.append(_direction == 0 ? "  <-- " : "  --> "); //$NON-NLS-1$ //$NON-NLS-2$
				first = false;
			} else {
				buffer.append(", "); //$NON-NLS-1$
			}
			if (relation.getKey().length() > 0) {
				if (_direction == 0) {
					buffer.append(PTLabelFactory.getReferenceLabel(relation.getKey(), fromType, toType, true));
				} else {
					buffer.append(PTLabelFactory.getReferenceLabel(relation.getKey(), toType, fromType, true));
				}
				if (relation.getValue() > 1) {
					buffer.append("(").append(relation.getValue()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}

	@Override
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
	}
}
