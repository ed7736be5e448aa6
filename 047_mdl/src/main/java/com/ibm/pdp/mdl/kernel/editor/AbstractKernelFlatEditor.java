package com.ibm.pdp.mdl.kernel.editor;

import com.ibm.etools.webtools.flatui.IFlatPage;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.FieldValueDescriptionPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;

import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.ui.PartInitException;

/**
 * Superclass of the kernel flat editors: it adds the pages that the facet contributors give for
 * the edited type, and the field value description page of the meta-entity types.
 */
public abstract class AbstractKernelFlatEditor extends PTFlatEditor {

	/**
	 * Returns the page contributors registered for the preferred facet and the edited type.
	 */
	public List<IPTFlatPagesContributor> getFlatPageContributors() {
		String type = getEditorData().getRadicalObject().eClass().getName().toLowerCase();
		return KernelEditorPlugin.getDefault().getFlatEditorPageExtensions(PTModelManager.getPreferredFacet(), type);
	}

	/**
	 * Adds the pages of the facet contributors, in contributor order.
	 */
	protected void addFacetPagesContribor(AbstractKernelOverviewPage overviewPage) {
		for (IPTFlatPagesContributor contributor : getFlatPageContributors()) {
			List<IPTFlatPageContributorResult> results = contributor.createPages(this, overviewPage);
			if (results == null) {
				continue;
			}
			for (IPTFlatPageContributorResult result : results) {
				PTFlatPageContributorResult pageResult = (PTFlatPageContributorResult) result;
				int index;
				if (pageResult.getFlatPage() != null) {
					addPage(pageResult.getFlatPage(), pageResult.getPageId());
					index = pageResult.getFlatPage().getPageIndex();
				} else {
					try {
						index = addPage(pageResult.getEditorPart(), pageResult.getEditorInput());
					} catch (PartInitException e) {
						PTMessageManager.handleError(e, true);
						continue;
					}
				}
				if (pageResult.getPageText() != null) {
					setPageText(index, pageResult.getPageText());
				}
				contributor.postInit(result);
				if (pageResult.isActive()) {
					setActivePage(index);
				}
			}
		}
	}

	/**
	 * Adds the field value description page when meta-entity types describe the edited element.
	 */
	protected void addKernelCommonPages(AbstractKernelOverviewPage overviewPage) {
		if (hasFieldValueDescriptions()) {
			FieldValueDescriptionPage page = new FieldValueDescriptionPage(getEditorData());
			addPage(page, FieldValueDescriptionPage._PAGE_ID);
		}
	}

	/**
	 * Editable: a meta-entity type of the selected location names the edited type (or all types).
	 * Read-only: the element already holds description types.
	 */
	private boolean hasFieldValueDescriptions() {
		RadicalEntity entity = getEditorData().getRadicalObject();
		if (getEditorData().isEditable() && PTModelManager.getSelectedLocation() != null) {
			String type = entity.eClass().getName().toLowerCase();
			PTLocation location = PTModelManager.getLocation(PTModelManager.getSelectedLocation().getName());
			for (IPTElement element : location.getByType("metaentitytype")) { //$NON-NLS-1$
				MetaEntityType metaEntityType = (MetaEntityType) PTModelService.getResource(element.getProject().getName(),
						element.getPackage().getName(), element.getName(), element.getDocument().getType());
				if (metaEntityType == null) {
					continue;
				}
				for (String typeName : metaEntityType.getTypeNames()) {
					int index = typeName.indexOf('#');
					if (index > 0 && entity instanceof UserEntity) {
						StringTokenizer tokenizer = new StringTokenizer(typeName.substring(index + 1), ","); //$NON-NLS-1$
						while (tokenizer.hasMoreTokens()) {
							String name = tokenizer.nextToken().trim();
							if (name.equals("ALL_TYPE_NAME") || name.equals(type)) { //$NON-NLS-1$
								return true;
							}
						}
					} else if (typeName.equals("ALL_TYPE_NAME") || typeName.equals(type)) { //$NON-NLS-1$
						return true;
					}
				}
			}
			return false;
		}
		return !entity.getDescriptionTypes().isEmpty();
	}

	/**
	 * Adds as the tab of the index the CS page that fits the screen or dialog as its model stands: the
	 * server's, which gives the lines a client usage and organization, for a client one (by its type,
	 * or its dialog's for an inherited screen), the screen's for the others.
	 */
	protected void addCSLinePage(int index) {
		if (PacTransformationDialog.isServerDialogOrScreen((PacAbstractDialog) getEditorData().getRadicalObject())) {
			addPage(index, new ServerCSLinePage(getEditorData()), ServerCSLinePage._PAGE_ID);
		} else {
			addPage(index, new ScreenCSLinePage(getEditorData()), ScreenCSLinePage._PAGE_ID);
		}
	}

	/**
	 * Once a change makes a screen or dialog client or no longer client, the CS page that fits it takes
	 * the place of the one its editor holds, at its tab.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (getEditorData().getRadicalObject() instanceof PacAbstractDialog) {
			getContainer().getDisplay().asyncExec(() -> {
				if (isDisposed()) {
					return;
				}
				boolean client = PacTransformationDialog.isServerDialogOrScreen((PacAbstractDialog) getEditorData().getRadicalObject());
				IFlatPage held = getKeyedPages().remove(client ? ScreenCSLinePage._PAGE_ID : ServerCSLinePage._PAGE_ID);
				if (held != null) {
					int index = held.getPageIndex();
					boolean active = getActivePage() == index;
					removePage(index);
					addCSLinePage(index);
					if (active) {
						setActivePage(index);
					}
				}
			});
		}
	}

	/**
	 * Refreshes the pages once the meta-entity of the edited element has changed.
	 */
	public void refreshMetaEntity() {
		refresh(true);
	}
}
