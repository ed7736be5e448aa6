package com.ibm.pdp.server.ui.test;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.server.page.PacServerDesignAdvancedSearchPage;
import com.ibm.pdp.pac.server.result.PacServerDesignAdvancedSearchResult;
import com.ibm.pdp.server.dialog.PTEditPatternDialog;
import com.ibm.pdp.server.dialog.PTNewPatternDialog;
import com.ibm.pdp.server.dialog.PTThesaurusDialog;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.page.PTServerAdvancedDesignSearchPage;
import com.ibm.pdp.server.page.PTServerDesignSearchPage;
import com.ibm.pdp.server.pattern.PTPatternManager;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.pdp.server.plugin.PTServerThesaurus;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.pdp.server.thesaurus.PTThesaurus;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * In the workbench, on the team repository stand-in's scanned stream: the location thesaurus
 * edited in its dialog and used by a design search by synonym, a search pattern saved from the
 * advanced design search page and run again, and the Pacbase advanced server search.
 */
class ServerPatternChecks {

	private static void press(Object owner, String button) throws Exception {
		((Button) ServerUITestApplication.field(owner, button)).notifyListeners(SWT.Selection, new Event());
	}

	private static void okPressed(Dialog dialog) throws Exception {
		Method okPressed = dialog.getClass().getDeclaredMethod("okPressed"); //$NON-NLS-1$
		okPressed.setAccessible(true);
		okPressed.invoke(dialog);
	}

	private static <T> T proxy(Class<T> type, Object selection) {
		return type.cast(Proxy.newProxyInstance(ServerPatternChecks.class.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> method.getName().equals("getShell") ? PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() //$NON-NLS-1$
						: method.getName().equals("getStructuredSelection") ? selection //$NON-NLS-1$
								: method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? Integer.valueOf(0) : null));
	}

	/** The registered page of the search dialog, its controls created in a shell as the dialog does. */
	private static ISearchPage page(String pageId, Shell shell) throws Exception {
		for (IConfigurationElement registered : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.search.searchPages")) { //$NON-NLS-1$
			if (pageId.equals(registered.getAttribute("id"))) { //$NON-NLS-1$
				ISearchPage page = (ISearchPage) registered.createExecutableExtension("class"); //$NON-NLS-1$
				page.setContainer(proxy(ISearchPageContainer.class, null));
				page.createControl(shell);
				return page;
			}
		}
		throw new IllegalStateException("the search dialog has no page " + pageId); //$NON-NLS-1$
	}

	/** Selects the stream Stream in the page's server scope and tells the page, as a click does. */
	private static void selectStream(Object page) throws Exception {
		((Button) ServerUITestApplication.field(page, "_rdbAllStreams")).setSelection(false); //$NON-NLS-1$
		((Button) ServerUITestApplication.field(page, "_rdbStream")).setSelection(true); //$NON-NLS-1$
		Combo streams = (Combo) ServerUITestApplication.field(page, "_cbbStream"); //$NON-NLS-1$
		for (String item : streams.getItems()) {
			if (item.contains("Stream")) { //$NON-NLS-1$
				streams.select(streams.indexOf(item));
			}
		}
		streams.notifyListeners(SWT.Selection, new Event());
	}

	/** Runs the page's search, waits for its job and lets the view it opens show the result. */
	private static void perform(ISearchPage page) throws Exception {
		page.performAction();
		Job.getJobManager().join("RPP_FAMILY", null); //$NON-NLS-1$
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	private static String shown(IPTInternalSearchResult result) {
		PTServerDesignSearchView view = PTServerDesignSearchView.getFromActivePerspective();
		return view != null && view.getInput() == result ? null : "the result view does not show the search's result"; //$NON-NLS-1$
	}

	private static TreeSet<String> names(List<PTServerElementRow> rows) {
		TreeSet<String> found = new TreeSet<String>();
		for (PTServerElementRow row : rows) {
			found.add(row.getFieldValue("rpp.project") + "/" + row.getFieldValue("rpp.name")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return found;
	}

	/**
	 * The explorer's thesaurus action of the server plug-in, on the location Main, opens the
	 * thesaurus dialog; a keyword client with the synonyms customer and buyer, added there and
	 * confirmed, is held by the server's thesaurus, and the design search page's search by synonym
	 * for buyer finds CUSTNO, whose keyword is client.
	 */
	static String thesaurus() throws Exception {
		ServerUITestApplication.scannedStream();
		IPTThesaurus contributor = null;
		for (IPTThesaurus registered : PTModelManager.getThesaurusContributors()) {
			contributor = registered instanceof PTServerThesaurus ? registered : contributor;
		}
		if (contributor == null) {
			return "the explorer has no server thesaurus"; //$NON-NLS-1$
		}
		Display display = Display.getCurrent();
		String[] problem = new String[1];
		display.asyncExec(() -> {
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof PTThesaurusDialog) {
					PTThesaurusDialog dialog = (PTThesaurusDialog) shell.getData();
					try {
						press(dialog, "_pbAdd"); //$NON-NLS-1$
						TableViewer viewer = (TableViewer) ServerUITestApplication.field(dialog, "_tblViewer"); //$NON-NLS-1$
						Table table = viewer.getTable();
						viewer.getCellModifier().modify(table.getItem(table.getSelectionIndex()), "_NAME", "client"); //$NON-NLS-1$ //$NON-NLS-2$
						viewer.getCellModifier().modify(table.getItem(table.getSelectionIndex()), "_SYNONYMS", "customer buyer"); //$NON-NLS-1$ //$NON-NLS-2$
						okPressed(dialog);
					} catch (Exception e) {
						problem[0] = e.toString();
						dialog.close();
					}
				}
			}
		});
		contributor.getThesaurusAction(proxy(IPTView.class, new StructuredSelection(new PTLocation("Main")))).run(); //$NON-NLS-1$
		if (problem[0] != null) {
			return problem[0];
		}
		TreeSet<String> synonyms = new TreeSet<String>(PTThesaurus.loadThesaurus(PTRepositoryManager.getTeamRepository(), "Main").getSynonyms("buyer", false)); //$NON-NLS-1$ //$NON-NLS-2$
		if (!"[buyer, client, customer]".equals(synonyms.toString())) { //$NON-NLS-1$
			return "the server's thesaurus gives for buyer " + synonyms; //$NON-NLS-1$
		}
		// the page starts from the last search: by synonym, in the location Main
		for (IPTInternalSearchResult result : PTModelManager.getServerDesignSearchResults()) {
			if (result instanceof PTServerDesignSearchResult && ((PTServerDesignSearchResult) result).getBasicSearchPattern() != null) {
				((PTServerDesignSearchResult) result).getBasicSearchPattern()._limitTo = 4;
				((PTServerDesignSearchResult) result).getBasicSearchPattern()._locationName = "Main"; //$NON-NLS-1$
			}
		}
		String problem2 = new ServerUITestApplication().search(PTServerDesignSearchPage._PAGE_ID, "buyer", false); //$NON-NLS-1$
		if (problem2 != null) {
			return problem2;
		}
		IPTInternalSearchResult result = PTModelManager.getServerDesignSearchResults().get(0);
		TreeSet<String> found = names(((PTServerDesignSearchResult) result).getElementRows());
		return "[P1/CUSTNO]".equals(found.toString()) ? shown(result) : "the search by synonym for buyer finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * From the advanced design search page's pattern list, the new pattern dialog copies the
	 * built-in pattern of all data elements as "Customer data" and the edit dialog gives it a
	 * free-form clause on names starting with CUST; the pattern is kept in pattern.xml and read
	 * again after a restart, and the page runs it on the stream: CUSTNO and not ORDNO or the
	 * aggregate CUSTOMER.
	 */
	static String savedPattern() throws Exception {
		ServerUITestApplication.scannedStream();
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			ISearchPage page = page(PTServerAdvancedDesignSearchPage._PAGE_ID, shell);
			String builtIn = null;
			for (PTServerAdvancedDesignSearchPattern pattern : PTPatternManager.getPatterns().values()) {
				if (pattern.isFormatted() && "?rppVar rpp:type \"dataelement\"".equals(pattern.getFormattedWhereClause())) { //$NON-NLS-1$
					builtIn = pattern.getName();
				}
			}
			((Combo) ServerUITestApplication.field(page, "_cbbPattern")).setText(builtIn); //$NON-NLS-1$
			PTNewPatternDialog newDialog = new PTNewPatternDialog(shell, ((Combo) ServerUITestApplication.field(page, "_cbbPattern")).getText()); //$NON-NLS-1$
			newDialog.setBlockOnOpen(false);
			newDialog.open();
			((Text) ServerUITestApplication.field(newDialog, "_txtPattern")).setText("Customer data"); //$NON-NLS-1$ //$NON-NLS-2$
			((Button) ServerUITestApplication.field(newDialog, "_ckbEditPattern")).setSelection(true); //$NON-NLS-1$
			okPressed(newDialog);
			if (!newDialog.getEditPattern()) {
				return "the new pattern dialog does not hand the pattern to the edit dialog"; //$NON-NLS-1$
			}
			PTEditPatternDialog editDialog = new PTEditPatternDialog(shell, newDialog.getPattern());
			editDialog.setBlockOnOpen(false);
			editDialog.open();
			((Button) ServerUITestApplication.field(editDialog, "_rdbFormatted")).setSelection(false); //$NON-NLS-1$
			((Button) ServerUITestApplication.field(editDialog, "_rdbFreeForm")).setSelection(true); //$NON-NLS-1$
			press(editDialog, "_rdbFormatted"); //$NON-NLS-1$
			((Text) ServerUITestApplication.field(editDialog, "_txtWhereClause")).setText("?rppVar rpp:type \"dataelement\"; rpp:name ?name FILTER (regex(?name, \"^CUST\"))"); //$NON-NLS-1$ //$NON-NLS-2$
			okPressed(editDialog);
			Path stored = Path.of(PTServerPlugin.getDefault().getStateLocation().append("pattern.xml").toOSString()); //$NON-NLS-1$
			if (!Files.exists(stored) || !Files.readString(stored).contains("Customer data")) { //$NON-NLS-1$
				return "pattern.xml does not hold the pattern"; //$NON-NLS-1$
			}
			// a restart: the manager reads the patterns again
			Field instance = PTPatternManager.class.getDeclaredField("_instance"); //$NON-NLS-1$
			instance.setAccessible(true);
			instance.set(null, null);
			PTServerAdvancedDesignSearchPattern kept = PTPatternManager.getPatterns().get("Customer data"); //$NON-NLS-1$
			if (kept == null || kept.isFormatted() || kept.isBuiltIn() || !kept.getFreeWhereClause().contains("^CUST")) { //$NON-NLS-1$
				return "the patterns read again hold " + (kept == null ? "no Customer data" : kept.getFreeWhereClause()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			page = page(PTServerAdvancedDesignSearchPage._PAGE_ID, shell);
			Combo patterns = (Combo) ServerUITestApplication.field(page, "_cbbPattern"); //$NON-NLS-1$
			patterns.select(patterns.indexOf("Customer data")); //$NON-NLS-1$
			patterns.notifyListeners(SWT.Selection, new Event());
			selectStream(page);
			perform(page);
		} finally {
			shell.dispose();
		}
		IPTInternalSearchResult result = PTModelManager.getServerDesignSearchResults().get(0);
		if (!(result instanceof PTServerDesignSearchResult) || ((PTServerDesignSearchResult) result).getAdvancedSearchPattern() == null
				|| !"Customer data".equals(result.getSearchPattern().getName())) { //$NON-NLS-1$
			return "the search does not run the saved pattern"; //$NON-NLS-1$
		}
		TreeSet<String> found = names(((PTServerDesignSearchResult) result).getElementRows());
		return "[P1/CUSTNO]".equals(found.toString()) ? shown(result) : "the saved pattern finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The Pacbase advanced server search page, on data elements by format, finds in the stream the
	 * data element QTY of Pacbase format 9(5) for 99999, not TITLE of format X(20), gives its format
	 * column and shows the result in the server design search view.
	 */
	static String pacbaseAdvancedSearch() throws Exception {
		ServerUITestApplication.scannedStream();
		// the stream's project holds two Pacbase data elements in place of the kernel ones
		Path project = Path.of(System.getProperty(RepositoryServer.FOLDER_PROPERTY), "workspaces/Stream/Design/P1"); //$NON-NLS-1$
		try (java.util.stream.Stream<Path> kernel = Files.list(project.resolve("data"))) { //$NON-NLS-1$
			kernel.forEach(file -> file.toFile().delete());
		}
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		for (String[] element : new String[][] { { "QTY", "9(5)" }, { "TITLE", "X(20)" } }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
			dataElement.setName(element[0]);
			dataElement.setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
			PacDataElementDescription pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			pacDescription.setInternalFormat(element[1]);
			dataElement.getDataDescription().getExtensions().add(pacDescription);
			Resource resource = resourceSet.createResource(URI.createFileURI(project.resolve("data/" + dataElement.getIdentifier()).toString())); //$NON-NLS-1$
			resource.getContents().add(dataElement);
			resource.save(null);
		}
		IndexingClientFactory.getIndexingClient(PTRepositoryManager.getTeamRepository()).runUpdateIndex(SCMPlatform.getWorkspaceManager(PTRepositoryManager.getTeamRepository())
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, null).get(0), new NullProgressMonitor()); //$NON-NLS-1$
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			ISearchPage page = page(PacServerDesignAdvancedSearchPage._PAGE_ID, shell);
			Combo types = (Combo) ServerUITestApplication.field(page, "_cbbDisplayName"); //$NON-NLS-1$
			Method folders = page.getClass().getSuperclass().getDeclaredMethod("getByDisplayNameFolders"); //$NON-NLS-1$
			folders.setAccessible(true);
			for (Object entry : ((Map<?, ?>) folders.invoke(page)).entrySet()) {
				if ("dataelement".equals(((Map.Entry<?, ?>) entry).getValue())) { //$NON-NLS-1$
					types.select(types.indexOf((String) ((Map.Entry<?, ?>) entry).getKey()));
				}
			}
			types.notifyListeners(SWT.Selection, new Event());
			TableViewer searchPatterns = (TableViewer) ServerUITestApplication.field(page, "_tblSearchPatterns"); //$NON-NLS-1$
			for (Object pattern : (List<?>) searchPatterns.getInput()) {
				if ("com.ibm.pdp.pac.search.pattern.PacDataElementByFormat".equals(((IPTAdvancedSearchPattern) pattern).getId())) { //$NON-NLS-1$
					searchPatterns.setSelection(new StructuredSelection(pattern));
				}
			}
			((Combo) ServerUITestApplication.field(page, "_cbbExpression")).setText("99999"); //$NON-NLS-1$ //$NON-NLS-2$
			selectStream(page);
			perform(page);
		} finally {
			shell.dispose();
		}
		IPTInternalSearchResult result = PTModelManager.getServerDesignSearchResults().get(0);
		if (!(result instanceof PacServerDesignAdvancedSearchResult)) {
			return "the search gives no Pacbase advanced result"; //$NON-NLS-1$
		}
		List<PTServerElementRow> rows = ((PacServerDesignAdvancedSearchResult) result).getElementRows();
		if (!"[P1/QTY]".equals(names(rows).toString())) { //$NON-NLS-1$
			return "the format 99999 finds " + names(rows); //$NON-NLS-1$
		}
		String format = rows.get(0).getElement().getDocument().getProperty("dataElement.format").getValue(); //$NON-NLS-1$
		return "9(5)".equals(format) ? shown(result) : "the format column is " + format; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
