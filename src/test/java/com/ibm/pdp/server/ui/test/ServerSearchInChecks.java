/*
 * Checks the Pacbase server "search in" against a fresh repository: two macros are written into
 * stream P1, the stream is indexed again, and a CUSTNO server element, selected in a throwaway
 * table viewer, gets its context menu from the registered menu contributors. The Server Search In
 * action taken from that menu is run while a queued runnable fills its dialog. The check then
 * reads the newest search result and the view's state, and steps to the next match. Each check
 * returns null on success and a message describing what was seen otherwise.
 */
package com.ibm.pdp.server.ui.test;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.explorer.dialog.PacSearchInDialog;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.server.action.PacServerSearchInAction;
import com.ibm.pdp.pac.server.action.PacServerShowMatchesAction;
import com.ibm.pdp.pac.server.plugin.PacServerPlugin;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;
import com.ibm.pdp.pac.server.view.PacServerSearchInView;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The Pacbase "search in" on the team server, on the team repository stand-in.
 */
final class ServerSearchInChecks {

	private ServerSearchInChecks() {
	}

	/**
	 * Two macros of P1 use CUSTNO, CUSTMAC twice and ORDMAC once; the stream is scanned again. The
	 * server views' menu offers Server Search In on the server element CUSTNO; run for CUST* through
	 * its dialog, it puts its result first among the server "search in" results and shows it in its
	 * view: CUSTMAC alone, with 2 matches, opened on its two lines; the next match selects the
	 * first of them.
	 */
	static String serverSearchIn() throws Exception {
		// Rebuilds the repository in a new temporary folder and resets the folder property, so the
		// path below points into that fresh stream.
		ServerUITestApplication.scannedStream();
		Path project = Path.of(System.getProperty(RepositoryServer.FOLDER_PROPERTY), "workspaces/Stream/Design/P1"); //$NON-NLS-1$
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// CUSTMAC names CUSTNO on both of its lines; ORDMAC names it once, so only a file-name
		// filter can leave ORDMAC out.
		String[][] macros = { { "CUSTMAC", "           MOVE WW00-CUSTNO TO WW00-ORDNO.\n           ADD 1 TO WW00-CUSTNO.\n" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "ORDMAC", "           MOVE WW00-CUSTNO TO WW00-ORDNO.\n" } }; //$NON-NLS-1$ //$NON-NLS-2$
		for (String[] source : macros) {
			PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
			macro.setName(source[0]);
			macro.setSource(source[1]);
			Resource resource = resourceSet.createResource(URI.createFileURI(project.resolve("macro/" + macro.getIdentifier()).toString())); //$NON-NLS-1$
			resource.getContents().add(macro);
			resource.save(null);
		}
		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		IWorkspaceHandle stream = SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, null).get(0); //$NON-NLS-1$
		// Indexes the stream again, because the scan inside scannedStream ran before these macros
		// existed.
		IndexingClientFactory.getIndexingClient(repository).runUpdateIndex(stream, new NullProgressMonitor());
		// Uses the stream's first component; the stream built by scannedStream holds only Design.
		String componentID = ((IComponentHandle) SCMPlatform.getWorkspaceManager(repository).getWorkspaceConnection(stream, null).getComponents().get(0)).getItemId().getUuidValue();
		Document element = MetaFactory.eINSTANCE.createDocument();
		element.setProject("P1"); //$NON-NLS-1$
		element.setName("CUSTNO"); //$NON-NLS-1$
		element.setType("dataelement"); //$NON-NLS-1$

		Display display = Display.getCurrent();
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			TableViewer viewer = new TableViewer(shell);
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			// The stream and component ids plus the CUSTNO document form the server element the
			// contributors see selected.
			PTServerElement selected = new PTServerElement(stream.getItemId().getUuidValue(), componentID, element);
			viewer.setInput(List.of(selected));
			viewer.setSelection(new StructuredSelection(selected));
			MenuManager menu = new MenuManager();
			// Gives the menu the References group that contributors can fill; only the menu's
			// top-level items are searched below.
			menu.add(new MenuManager("References", PTSearchRefActionGroup._ID)); //$NON-NLS-1$
			for (IPTMenuContributor contributor : PTModelManager.getMenuContributors()) {
				// Passing the design search view's id makes each contributor build the menu it
				// would show in that view.
				contributor.menuAboutToShow(PTServerDesignSearchView._VIEW_ID, viewer, menu);
			}
			PacServerSearchInAction action = null;
			// If several top-level items hold the action, the last one found is used.
			for (IContributionItem item : menu.getItems()) {
				if (item instanceof ActionContributionItem && ((ActionContributionItem) item).getAction() instanceof PacServerSearchInAction) {
					action = (PacServerSearchInAction) ((ActionContributionItem) item).getAction();
				}
			}
			if (action == null) {
				return "the server views' menu offers no Server Search In on a data element"; //$NON-NLS-1$
			}
			// the dialog asks for the files to search in
			display.asyncExec(() -> {
				for (Shell dialog : display.getShells()) {
					if (dialog.getData() instanceof PacSearchInDialog) {
						find(dialog, Text.class).setText("CUST*"); //$NON-NLS-1$
						Button ok = find(dialog, Button.class);
						ok.notifyListeners(SWT.Selection, new Event());
					}
				}
			});
			action.run();
		} finally {
			// Disposing the temporary shell also disposes the viewer inside it, including on the
			// early return above.
			shell.dispose();
		}
		PacServerSearchInView view = PacServerSearchInView.getFromActivePerspective();
		List<?> results = PacServerPlugin.getSearchInResults();
		// Compares by identity: the view must show the newest result, which sits first in the
		// list.
		if (view == null || results.isEmpty() || view.getInput() != results.get(0)) {
			return "the search in view does not show the search's result"; //$NON-NLS-1$
		}
		PacServerSearchInResult result = (PacServerSearchInResult) results.get(0);
		List<PacSearchInFile> files = result.getFiles();
		// CUST* picks files by name, so only CUSTMAC should match, with its two usages of CUSTNO.
		if (files.size() != 1 || !"CUSTMAC.pacmacro".equals(files.get(0).getName()) || result.getMatches() != 2) { //$NON-NLS-1$
			return "the search in finds " + files + " with " + result.getMatches() + " matches"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		PacSearchInFile file = files.get(0);
		String lines = file.getChildren().keySet().toString();
		// The children are keyed by nine-digit line numbers, so "[000000001, 000000002]" means
		// both lines of CUSTMAC were parsed and kept.
		if (!file.isParsed() || file.getMatches() != 2 || !"[000000001, 000000002]".equals(lines)) { //$NON-NLS-1$
			return "the view opens CUSTMAC on the lines " + lines + " with " + file.getMatches() + " matches"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// next match, from the file the view selects: its first usage
		new PacServerShowMatchesAction(view, 0).run();
		Object selected = view.getStructuredSelection().getFirstElement();
		// Passes only if the first line's entry is selected and the offset is 16, the number of
		// characters before WW00-CUSTNO on that line (eleven spaces plus "MOVE ").
		return selected == file.getChildren().firstEntry().getValue() && result.getMatchOffset() == 16 ? null
				: "the next match selects " + selected + " at " + result.getMatchOffset(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The first text field, or the OK button, under the composite. */
	private static <T extends Control> T find(Composite parent, Class<T> type) {
		// Searches depth first and returns the first hit in child order, including hits inside
		// nested composites.
		for (Control child : parent.getChildren()) {
			// A Text matches on type alone; any other type is cast to Button and must carry the OK
			// label, so this helper serves only Text and Button lookups.
			if (type.isInstance(child) && (type == Text.class || IDialogConstants.OK_LABEL.equals(((Button) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof Composite) {
				T found = find((Composite) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		// Null when nothing under the parent matches; the callers above use the result without a
		// null check.
		return null;
	}
}
