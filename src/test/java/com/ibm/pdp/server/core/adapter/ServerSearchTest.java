/*
 * Runs the server searches end to end against a repository laid out on disk in a temporary folder.
 * scannedStream writes a stream holding two data elements and an aggregate that calls one of them,
 * saves them as XMI, adds a design path file, logs in, runs the index update and returns the
 * stream's id. Tests that need folder names also call installModelManager, which puts a
 * reflectively built model manager into the static instance field; each of them sets that field
 * back to null before asserting. The last test needs no repository and only checks quoting in a
 * formatted where clause.
 */
package com.ibm.pdp.server.core.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.pattern.PTPatternProperty;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.query.PTServerArtifactSearchQuery;
import com.ibm.pdp.server.query.PTServerDesignSearchQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.result.PTServerArtifactSearchResult;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;

/** The searches of the server plug-in (design, artifact, references, design paths), over a stream of the team repository stand-in that the indexing service has scanned. */
class ServerSearchTest {

	/**
	 * One no-op monitor, passed to every repository, index and query call in the class.
	 */
	private final NullProgressMonitor monitor = new NullProgressMonitor();

	/** Stream Stream holds, in component Design, project P1 with data elements CUSTNO and ORDNO, aggregate CUSTOMER and its design path; it is scanned. */
	private String scannedStream(Path folder) throws Exception {
		// The plug-in manifests are contributed only when there is no registry or the repository
		// services point is missing, so a later test in the same JVM skips this once the point
		// exists.
		if (RegistryFactory.getRegistry() == null
				|| RegistryFactory.getRegistry().getExtensionPoint("com.ibm.team.repository.services") == null) {
			for (String bundle : new String[] { "com.ibm.team.repository", "com.ibm.teampdp" }) {
				TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
			}
		}
		// The repository reads its login settings from this file; the login handler below must
		// offer the same user and password.
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n");
		// The path under workspaces is stream, then component, then project, which is why the
		// stream is later found by the exact name Stream.
		Path project = Files.createDirectories(folder.resolve("workspaces/Stream/Design/P1"));
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// Every extension maps to the XMI factory, because the resource files created below have
		// no extension.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		List<RadicalEntity> entities = new ArrayList<RadicalEntity>();
		for (String name : new String[] { "CUSTNO", "ORDNO" }) {
			DataElement element = KernelFactory.eINSTANCE.createDataElement();
			element.setName(name);
			element.setLabel(name + " label");
			entities.add(element);
		}
		DataAggregate customer = KernelFactory.eINSTANCE.createDataAggregate();
		customer.setName("CUSTOMER");
		DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		// entities.get(0) is CUSTNO, so CUSTOMER's description calls CUSTNO; this is the reference
		// the references test expects.
		call.setDataDefinition((DataElement) entities.get(0));
		description.getComponents().add(call);
		customer.setDataDescription(description);
		entities.add(customer);
		for (RadicalEntity entity : entities) {
			// Each entity gets its own resource under the project's data folder, named by
			// getIdentifier().
			resourceSet.createResource(URI.createFileURI(project.resolve("data/" + entity.getIdentifier()).toString())).getContents().add(entity);
		}
		for (Resource resource : resourceSet.getResources()) {
			// A null options map saves with default options.
			resource.save(null);
		}
		// Declares location Main, layer L1 at level 1 and project P1 requiring P0;P2;
		// theDesignPathsOfTheStreamAreRead expects exactly these values, with requires split into
		// [P0, P2].
		Files.writeString(project.resolve(".designpath"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><designPath version=\"9.7\" location=\"Main\""
				+ " organization=\"layer\" pathMode=\"normal\"><layer name=\"L1\" level=\"1\"><path name=\"P1\" requires=\"P0;P2\" domains=\"\"/></layer></designPath>");
		// The repository service finds its folder through this property, and the repository URI
		// below names the same folder.
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repository:" + folder);
		repository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret"));
		// login(null) takes its credentials from the handler registered just above.
		repository.login(null);
		// Stored as the current repository, which the tests later read back through
		// getTeamRepository().
		PTRepositoryManager.setTeamRepository(repository);
		// Exact-name search with a limit of 1; get(0) throws if the folder scan did not produce
		// the stream.
		IWorkspaceHandle stream = SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, monitor).get(0);
		// Every search in the tests runs after this index update of the stream.
		IndexingClientFactory.getIndexingClient(repository).runUpdateIndex(stream, monitor);
		// The stream's UUID string is the key the patterns, queries and adapters use for the
		// stream.
		return stream.getItemId().getUuidValue();
	}

	/** The explorer's model manager with the kernel facet, whose folders the search patterns read. */
	private static Field installModelManager() throws Exception {
		// the pattern reads the folders of the kernel facet, which the explorer's model manager loads from its contributors
		if (RegistryFactory.getRegistry().getExtensionPoint("com.ibm.pdp.explorer.facetContributor") == null) {
			// Declares the facetContributor point and plugs the kernel facet contributor into it,
			// only when the point is not yet present.
			TestExtensionRegistry.contribute("com.ibm.pdp.explorer", "<plugin><extension-point id=\"facetContributor\" name=\"facetContributor\"/></plugin>");
			TestExtensionRegistry.contribute("com.ibm.pdp.mdl.kernel.editor", "<plugin><extension point=\"com.ibm.pdp.explorer.facetContributor\">"
					+ "<facetContributor class=\"com.ibm.pdp.mdl.kernel.editor.plugin.KernelFacetContributor\"/></extension></plugin>");
		}
		// The constructor and loadExtensionPoints are opened with setAccessible so a fresh manager
		// loads the facet contributors.
		Constructor<PTModelManager> constructor = PTModelManager.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		PTModelManager manager = constructor.newInstance();
		Method load = PTModelManager.class.getDeclaredMethod("loadExtensionPoints", String.class);
		load.setAccessible(true);
		load.invoke(manager, "facetContributor");
		// Setting the static _instance makes this manager the one the patterns reach; the field is
		// returned so each test can reset it to null.
		Field instance = PTModelManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, manager);
		return instance;
	}

	@Test
	void theServerDesignSearchFindsDesignsByNameInTheScannedStream(@TempDir Path folder) throws Exception {
		String streamID = scannedStream(folder);
		Field instance = installModelManager();
		PTServerDesignSearchPattern pattern = new PTServerDesignSearchPattern(new PTLocation("Main"));
		// cust* matches both CUSTNO and CUSTOMER, as the expected rows show, and the "*" entry
		// checks every type.
		pattern._expression = "cust*";
		pattern._checkedTypes.add("*");
		pattern._streamScope = PTServerDesignSearchPattern._STREAM;
		pattern._streamID = streamID;
		// Maps the id to the name Stream, the value the expected rows carry as rpp.stream.
		pattern._streamIDs = Map.of(streamID, "Stream");
		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		IWorkspaceHandle handle = SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, monitor).get(0);
		// The query is built from complete workspace items keyed by stream id, so the handle is
		// fetched in full.
		IWorkspace stream = (IWorkspace) repository.itemManager().fetchCompleteItem(handle, 0, monitor);
		PTServerDesignSearchQuery query = new PTServerDesignSearchQuery(pattern, Map.of(streamID, stream));

		query.run(monitor);
		PTServerDesignSearchResult result = (PTServerDesignSearchResult) query.getSearchResult();
		// A TreeSet sorts the row strings, so the assertion does not depend on the order of the
		// rows.
		TreeSet<String> found = new TreeSet<String>();
		for (PTServerElementRow row : result.getElementRows()) {
			found.add(row.getFieldValue("rpp.location") + " " + row.getFieldValue("rpp.stream") + " " + row.getFieldValue("rpp.project") + "/"
					+ row.getFieldValue("rpp.name") + " " + row.getFieldValue("rpp.folder"));
		}
		// Reset before the assertions, so a failing assertion does not leave this manager
		// installed.
		instance.set(null, null);
		// Two matches: CUSTNO and CUSTOMER; ORDNO does not start with cust.
		assertEquals(2, query.getMatches());
		assertEquals("[Main Stream P1/CUSTNO Data Element, Main Stream P1/CUSTOMER Data Aggregate]", found.toString());
	}

	@Test
	void theDesignPathsOfTheStreamAreRead(@TempDir Path folder) throws Exception {
		String streamID = scannedStream(folder);
		// P1's single .designpath file gives exactly one path.
		List<PTPath> paths = PTServerDesignSearchQueryAdapter.retrievePaths(streamID, null, monitor);
		assertEquals(1, paths.size());
		PTPath path = paths.get(0);
		assertEquals("Main P1 layer normal L1 1 [P0, P2]", path.getLocationName() + " " + path.getProjectName() + " " + path.getOrganization() + " "
				+ path.getPathMode() + " " + path.getLayerName() + " " + path.getLayerLevel() + " " + path.getRequires());
	}

	@Test
	void theDesignsThatReferenceADesignAreFound(@TempDir Path folder) throws Exception {
		String streamID = scannedStream(folder);
		Field instance = installModelManager();
		// The Document only identifies the target: project P1, name CUSTNO and the lower-case type
		// dataelement.
		Document custno = MetaFactory.eINSTANCE.createDocument();
		custno.setProject("P1");
		custno.setName("CUSTNO");
		custno.setType("dataelement");
		List<String> found = new ArrayList<String>();
		for (PTDocumentResponse response : PTServerReferenceItemAdapter.retrieveReferences(streamID, custno, 1, monitor)) {
			found.add(response.getDocument().getName() + "." + response.getDocument().getType());
		}
		instance.set(null, null);
		// Only CUSTOMER calls CUSTNO, so it is the one reference found; ORDNO does not appear.
		assertEquals("[CUSTOMER.dataaggregate]", found.toString());
	}

	@Test
	void artifactsAreFoundByFileName(@TempDir Path folder) throws Exception {
		String streamID = scannedStream(folder);
		Field instance = installModelManager();
		PTServerArtifactSearchPattern pattern = new PTServerArtifactSearchPattern();
		// ORD* matches only ORDNO; the other two names start with C.
		pattern._expression = "ORD*";
		List<String> found = new ArrayList<String>();
		for (PTDocumentResponse response : PTServerArtifactSearchQueryAdapter.retrieveArtifacts(streamID, pattern, monitor)) {
			found.add(response.getDocument().getProject() + "/" + response.getDocument().getName());
		}
		instance.set(null, null);
		assertEquals("[P1/ORDNO]", found.toString());
	}

	@Test
	void nextAndPreviousMatchGiveNothingOnceEveryArtifactFoundIsRemoved(@TempDir Path folder) throws Exception {
		String streamID = scannedStream(folder);
		Field instance = installModelManager();
		PTServerArtifactSearchPattern pattern = new PTServerArtifactSearchPattern();
		pattern._expression = "ORD*";
		// The query result groups artifacts by stream, and the test looks up its artifacts under
		// this id.
		pattern._streamIDs = Map.of(streamID, "Stream");
		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		IWorkspaceHandle handle = SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, monitor).get(0);
		IWorkspace stream = (IWorkspace) repository.itemManager().fetchCompleteItem(handle, 0, monitor);
		PTServerArtifactSearchQuery query = new PTServerArtifactSearchQuery(pattern, Map.of(streamID, stream));
		query.run(monitor);
		PTServerArtifactSearchResult result = (PTServerArtifactSearchResult) query.getSearchResult();

		// the stream stays in the result, with no artifact left
		result.removeMatches(new StructuredSelection(result.getStreams().get(streamID).getArtifacts()), false);
		// Nodes are compared by their string forms; with no artifact left, both the next (true)
		// and previous (false) searches from index 0 return null.
		Comparator<Object> comparator = Comparator.comparing(String::valueOf);
		Object[] next = result.getMatchPath(0, comparator, null, true);
		Object[] previous = result.getMatchPath(0, comparator, null, false);
		instance.set(null, null);
		// getMatches still reports the one ORDNO match counted by the run, even after the removal.
		assertEquals(1, query.getMatches());
		assertNull(next);
		assertNull(previous);
	}

	@Test
	void aQuoteInAnAdvancedPatternValueStaysInsideItsLiteral() {
		PTServerAdvancedDesignSearchPattern pattern = new PTServerAdvancedDesignSearchPattern();
		pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._LABEL, "say \"hi\""));
		// The label becomes a triple pattern on ?rppVar with the value as a double-quoted literal;
		// each inner quote gets a backslash, so the literal ends only at its own closing quote.
		assertEquals("?rppVar rpp:label \"say \\\"hi\\\"\"", pattern.getFormattedWhereClause());
	}
}
