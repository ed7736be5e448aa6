/*
 * A popup-menu delegate that also acts as an action group. It records the current selection and
 * the part's shell. When filling a context menu, it collects the meta documents of the selected
 * artifacts that share one type. It then builds a Generate submenu from the wizard actions each
 * registered generate implementor offers for those documents. Running the delegate only shows an
 * information dialog. selectionChanged must have been called before fillContextMenu, which reads
 * the stored selection.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Sample action in the popup menu
 */
public class PTSampleAction extends ActionGroup implements IObjectActionDelegate {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Action id
	public static final String _ID = new StringBuilder(
			String.valueOf(PTSampleAction.class.getName())).append("_ID")
			.toString();

	// sample shell

	private Shell _shell;

	/**
	 * Set by selectionChanged; the cast there assumes the framework delivers a structured
	 * selection.
	 */
	private IStructuredSelection _selection;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu_) {
		
		// types_ holds the one document type being kept, and metaDocuments_ holds the matching
		// documents in selection order.
		Set<String> types_ = new HashSet<String>();
		List<Document> metaDocuments_ = new ArrayList<Document>();
		for (Object object_ : _selection.toArray()) {
			if (object_ instanceof IAdaptable) {
				Object adapter = ((IAdaptable) object_).getAdapter(PTArtifact.class);
				// The exact class check keeps only adapters that are PTArtifact itself, not
				// subclasses.
				if (adapter != null && adapter.getClass() == PTArtifact.class) {
					PTArtifact artifact_ = ((IAdaptable) object_).getAdapter(PTArtifact.class);
					if (artifact_ != null) {
						Document metaDocument_ = artifact_.getDocument();
						// The first kept document fixes the type, and later ones are kept only if
						// their type equals it. For types A, B, A, the first and third documents
						// are kept and the set stays at one entry.
						if (types_.size() == 0 || types_.contains(metaDocument_.getType())) {
							types_.add(metaDocument_.getType());
							metaDocuments_.add(metaDocument_);
						}
					}
				}
			}
		}
		String label_ = PTViewLabel.getString(PTViewLabel._GENERATE);
		// The submenu uses _ID as its id and is built even when no implementor contributes
		// actions.
		IMenuManager subMenuRef_ = new MenuManager(label_, _ID);
		List<IPTGenerate> generateImplementors_ = PTModelManager.getGenerateImplementors();
		for (IPTGenerate generateImplementor_ : generateImplementors_) {
			// An implementor that returns null adds nothing.
			List<Action> actions_ = generateImplementor_.getGenerateWizardActions(metaDocuments_);
			if (actions_ != null) {
				for (Action action_ : actions_) {
					subMenuRef_.add(action_);
				}
			}
		}
		// The submenu is appended whenever at least one implementor is registered, even if none
		// returned actions. appendToGroup needs the _SEPARATOR group to exist in the menu.
		if (!generateImplementors_.isEmpty()) {
			menu_.appendToGroup(PTGenerateActionGroup._SEPARATOR, subMenuRef_);
		}
	}

	@Override
	public void setActivePart(IAction action_, IWorkbenchPart targetPart_) {
		// The part's shell is kept as the parent for the dialog shown by run.
		_shell = targetPart_.getSite().getShell();
		action_.setText(PTViewLabel.getString("Dump Metadatas"));
		action_.setToolTipText(action_.getText());
		action_.setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("analyze"));
	}

	@Override
	public void run(IAction action_) {
		MessageDialog.openInformation(_shell, "Sample popup menu", "Sample action executed");
	}

	@Override
	public void selectionChanged(IAction action_, ISelection selection_) {
		_selection = (IStructuredSelection) selection_;
	}

}
