package com.ibm.pdp.server.ui.test;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactStream;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.page.PTServerArtifactSearchPage;
import com.ibm.pdp.server.page.PTServerDesignSearchPage;
import com.ibm.pdp.server.page.PTServerKeywordSearchPage;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerArtifactSearchResult;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;
import com.ibm.pdp.server.view.PTServerArtifactSearchView;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.server.view.PTServerKeywordSearchView;
import com.ibm.pdp.test.WorkbenchChecks;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * In the workbench, on the team repository stand-in: the server design, artifact and keyword
 * search pages, as the search dialog creates them, run their queries on a scanned stream and show
 * the result in their views; the other server jobs are checked from their menus, pages and wizards
 * (the check classes beside this one).
 */
public class ServerUITestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("serverui"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench("org.eclipse.ui.resourcePerspective", false, () -> { //$NON-NLS-1$
			checks.check("design search", this::designSearch); //$NON-NLS-1$
			checks.check("artifact search", this::artifactSearch); //$NON-NLS-1$
			checks.check("keyword search", this::keywordSearch); //$NON-NLS-1$
			checks.check("references", ServerRemoteChecks::references); //$NON-NLS-1$
			checks.check("open a remote file read-only", ServerRemoteChecks::openReadOnly); //$NON-NLS-1$
			checks.check("sparse load", ServerRemoteChecks::sparseLoad); //$NON-NLS-1$
			checks.check("project load", ServerRemoteChecks::projectLoad); //$NON-NLS-1$
			checks.check("Pacbase server search in", ServerSearchInChecks::serverSearchIn); //$NON-NLS-1$
			checks.check("Pacbase advanced server search", ServerPatternChecks::pacbaseAdvancedSearch); //$NON-NLS-1$
			checks.check("saved search pattern", ServerPatternChecks::savedPattern); //$NON-NLS-1$
			checks.check("thesaurus", ServerPatternChecks::thesaurus); //$NON-NLS-1$
			checks.check("rebuild index", ServerIndexChecks::rebuildIndex); //$NON-NLS-1$
			checks.check("update index", ServerIndexChecks::updateIndex); //$NON-NLS-1$
			checks.check("consumer preference page", ServerPageChecks::consumerPage); //$NON-NLS-1$
			checks.check("server design path diagram", ServerPageChecks::diagramPage); //$NON-NLS-1$
			checks.check("SPARQL search page", ServerPageChecks::sparqlPage); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/**
	 * A repository whose stream Stream, of project area Sales, holds, in project P1, CUSTNO, ORDNO and
	 * CUSTOMER (which calls CUSTNO), CUSTNO with keyword client; the stream is scanned. The earlier
	 * repositories, whose streams have the same ids, are logged out.
	 */
	static void scannedStream() throws Exception {
		for (ITeamRepository repository : PTRepositoryManager.getLoggedRepositories().values()) {
			repository.logout();
		}
		Path folder = Files.createTempDirectory("repository"); //$NON-NLS-1$
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Path project = Files.createDirectories(folder.resolve("workspaces/Stream/Design/P1")); //$NON-NLS-1$
		// a stream belongs to a project area
		Files.createDirectories(folder.resolve("projectareas/Sales")); //$NON-NLS-1$
		Files.writeString(folder.resolve("workspaces/Stream/.owner"), "Sales"); //$NON-NLS-1$ //$NON-NLS-2$
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		List<RadicalEntity> entities = new ArrayList<RadicalEntity>();
		for (String name : new String[] { "CUSTNO", "ORDNO" }) { //$NON-NLS-1$ //$NON-NLS-2$
			DataElement element = KernelFactory.eINSTANCE.createDataElement();
			element.setName(name);
			entities.add(element);
		}
		Keyword keyword = KernelFactory.eINSTANCE.createKeyword();
		keyword.setName("client"); //$NON-NLS-1$
		entities.get(0).getKeywords().add(keyword);
		DataAggregate customer = KernelFactory.eINSTANCE.createDataAggregate();
		customer.setName("CUSTOMER"); //$NON-NLS-1$
		DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		call.setDataDefinition((DataElement) entities.get(0));
		description.getComponents().add(call);
		customer.setDataDescription(description);
		entities.add(customer);
		for (RadicalEntity entity : entities) {
			resourceSet.createResource(URI.createFileURI(project.resolve("data/" + entity.getIdentifier()).toString())).getContents().add(entity); //$NON-NLS-1$
		}
		for (Resource resource : resourceSet.getResources()) {
			resource.save(null);
		}
		Files.writeString(project.resolve(".designpath"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><designPath version=\"9.7\" location=\"Main\"" //$NON-NLS-1$ //$NON-NLS-2$
				+ " organization=\"layer\" pathMode=\"normal\"><layer name=\"L1\" level=\"0\"><path name=\"P1\" requires=\"\" domains=\"\"/></layer></designPath>"); //$NON-NLS-1$
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repository:" + folder); //$NON-NLS-1$
		repository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret")); //$NON-NLS-1$ //$NON-NLS-2$
		repository.login(null);
		PTRepositoryManager.setTeamRepository(repository);
		IWorkspaceHandle stream = SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, null).get(0); //$NON-NLS-1$
		IndexingClientFactory.getIndexingClient(repository).runUpdateIndex(stream, new NullProgressMonitor());
	}

	static Object field(Object page, String name) throws Exception {
		for (Class<?> owner = page.getClass(); owner != null; owner = owner.getSuperclass()) {
			try {
				Field field = owner.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(page);
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Creates the page registered on the search dialog under the id, as the dialog does, searches
	 * the stream Stream for the expression, and waits for the search job and the view it opens.
	 */
	String search(String pageId, String expression, boolean checkTypes) throws Exception {
		ISearchPage page = null;
		for (IConfigurationElement registered : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.search.searchPages")) { //$NON-NLS-1$
			if (pageId.equals(registered.getAttribute("id"))) { //$NON-NLS-1$
				page = (ISearchPage) registered.createExecutableExtension("class"); //$NON-NLS-1$
			}
		}
		if (page == null) {
			return "the search dialog has no page " + pageId; //$NON-NLS-1$
		}
		page.setContainer((ISearchPageContainer) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISearchPageContainer.class }, (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0) : null));
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			page.createControl(shell);
			((Combo) field(page, "_cbbExpression")).setText(expression); //$NON-NLS-1$
			if (checkTypes) {
				((Button) field(page, "_rdbByName")).setSelection(true); //$NON-NLS-1$
				Method checkTypesMethod = PTServerDesignSearchPage.class.getSuperclass().getDeclaredMethod("setTypesCheckState", boolean.class); //$NON-NLS-1$
				checkTypesMethod.setAccessible(true);
				checkTypesMethod.invoke(page, Boolean.TRUE);
			}
			((Button) field(page, "_rdbAllStreams")).setSelection(false); //$NON-NLS-1$
			((Button) field(page, "_rdbStream")).setSelection(true); //$NON-NLS-1$
			Combo streams = (Combo) field(page, "_cbbStream"); //$NON-NLS-1$
			for (String item : streams.getItems()) {
				if (item.contains("Stream")) { //$NON-NLS-1$
					streams.select(streams.indexOf(item));
				}
			}
			if (streams.getSelectionIndex() < 0) {
				return "the page offers the streams " + List.of(streams.getItems()); //$NON-NLS-1$
			}
			page.performAction();
			Job.getJobManager().join("RPP_FAMILY", null); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return null;
	}

	/**
	 * The page registered on the search dialog searches the stream for cust*: its job puts the result
	 * first among the server design results and opens the result view on it, with CUSTNO and
	 * CUSTOMER and not ORDNO.
	 */
	private String designSearch() throws Exception {
		scannedStream();
		String problem = search(PTServerDesignSearchPage._PAGE_ID, "cust*", true); //$NON-NLS-1$
		if (problem != null) {
			return problem;
		}
		PTServerDesignSearchView view = PTServerDesignSearchView.getFromActivePerspective();
		List<IPTInternalSearchResult> results = PTModelManager.getServerDesignSearchResults();
		if (view == null || results.isEmpty() || view.getInput() != results.get(0)) {
			return "the result view does not show the search's result"; //$NON-NLS-1$
		}
		TreeSet<String> found = new TreeSet<String>();
		for (PTServerElementRow row : ((PTServerDesignSearchResult) results.get(0)).getElementRows()) {
			found.add(row.getFieldValue("rpp.project") + "/" + row.getFieldValue("rpp.name")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return "[P1/CUSTNO, P1/CUSTOMER]".equals(found.toString()) ? null : "the search finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The artifact search page finds the file ORDNO of P1 for ORD* and shows it in its view. */
	private String artifactSearch() throws Exception {
		String problem = search(PTServerArtifactSearchPage._PAGE_ID, "ORD*", false); //$NON-NLS-1$
		if (problem != null) {
			return problem;
		}
		PTServerArtifactSearchView view = PTServerArtifactSearchView.getFromActivePerspective();
		List<IPTInternalSearchResult> results = PTModelManager.getServerArtifactSearchResults();
		if (view == null || results.isEmpty() || view.getInput() != results.get(0)) {
			return "the result view does not show the search's result"; //$NON-NLS-1$
		}
		TreeSet<String> found = new TreeSet<String>();
		for (PTServerArtifactStream stream : ((PTServerArtifactSearchResult) results.get(0)).getStreams().values()) {
			for (PTServerArtifact artifact : stream.getArtifacts()) {
				found.add(artifact.getDocument().getProject() + "/" + artifact.getDocument().getName()); //$NON-NLS-1$
			}
		}
		return "[P1/ORDNO]".equals(found.toString()) ? null : "the search finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The keyword search page finds the keyword client for cli* and shows it in its view. */
	private String keywordSearch() throws Exception {
		String problem = search(PTServerKeywordSearchPage._PAGE_ID, "cli*", false); //$NON-NLS-1$
		if (problem != null) {
			return problem;
		}
		PTServerKeywordSearchView view = PTServerKeywordSearchView.getFromActivePerspective();
		List<IPTInternalSearchResult> results = PTModelManager.getServerKeywordSearchResults();
		if (view == null || results.isEmpty() || view.getInput() != results.get(0)) {
			return "the result view does not show the search's result"; //$NON-NLS-1$
		}
		TreeSet<String> found = new TreeSet<String>();
		for (PTServerKeyword keyword : ((PTServerKeywordSearchResult) results.get(0)).getKeywords()) {
			found.add(keyword.getName());
		}
		return "[client]".equals(found.toString()) ? null : "the search finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
