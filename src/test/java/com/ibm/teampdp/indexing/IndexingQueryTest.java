/*
 * Builds a repository folder whose stream Stream holds project P1 in component Design. The project
 * contains EMF-serialized kernel entities, a plain text file and a .designpath file, and the
 * helper then logs in. Indexing tests run the indexing client over the stream and inspect the
 * index file written under storage/team_enterprise_scd/_itemId=<stream id>. Query tests run SPARQL
 * through the query client and compare each Atom entry's bindings, flattened by entries into
 * sorted maps, to expected strings. stream finds the stream by exact name, and streamURL builds
 * the storage URL that scopes a query to it.
 */
package com.ibm.teampdp.indexing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.indexing.client.IIndexingClient;
import com.ibm.teampdp.indexing.client.IndexingClientFactory;
import com.ibm.teampdp.rdf.query.client.IQueryClient;
import com.ibm.teampdp.rdf.query.client.QueryClientFactory;

/** A stream indexed through the indexing client and queried through the query client, on the team repository stand-in. */
class IndexingQueryTest {

	/**
	 * Shared by every query. The references query splices a dep prefix in by replacing the text
	 * "PREFIX union", so this string must keep that substring.
	 */
	private static final String PREFIXES = "PREFIX scm: <http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/>\n"
			+ "PREFIX rpp: <http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/>\n"
			+ "PREFIX union: <http://www.ibm.com/teampdp/query/union/>\n";

	/**
	 * JUnit creates a new test instance per test method by default, so each test gets its own
	 * monitor.
	 */
	private final NullProgressMonitor monitor = new NullProgressMonitor();

	/** A repository whose stream Stream holds, in component Design, project P1 with two data elements, an aggregate that calls the first, and its design path. */
	private ITeamRepository repository(Path folder) throws Exception {
		// Contributes the descriptors only when no registry exists or the services extension point
		// is missing, so repeated calls across tests in one JVM add them once.
		if (RegistryFactory.getRegistry() == null
				|| RegistryFactory.getRegistry().getExtensionPoint("com.ibm.team.repository.services") == null) {
			for (String bundle : new String[] { "com.ibm.team.repository", "com.ibm.teampdp" }) {
				TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
			}
		}
		Files.writeString(folder.resolve("repository.properties"), "user=alice\npassword=secret\nhttp.port=0\n");
		// The layout is workspaces/<workspace>/<component>/<project>; createDirectories also
		// creates the missing parents.
		Path project = Files.createDirectories(folder.resolve("workspaces/Stream/Design/P1"));
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so resources can be created
		// under whatever identifier each entity yields.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		List<RadicalEntity> entities = new ArrayList<RadicalEntity>();
		// CUSTNO lands at index 0 of the list, which the data call below relies on.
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
		// The call makes CUSTOMER reference CUSTNO, the dependency that the references query
		// expects to find.
		call.setDataDefinition((DataElement) entities.get(0));
		description.getComponents().add(call);
		customer.setDataDescription(description);
		entities.add(customer);
		for (RadicalEntity entity : entities) {
			// Each entity gets its own resource under data/, named by getIdentifier. The tests
			// expect ORDNO's file to be data/ORDNO.dataelement.
			resourceSet.createResource(URI.createFileURI(project.resolve("data/" + entity.getIdentifier()).toString())).getContents().add(entity);
		}
		for (Resource resource : resourceSet.getResources()) {
			// Saving happens only after every entity is in the resource set, so CUSTOMER's call to
			// CUSTNO is written as a reference into CUSTNO's own file.
			resource.save(null);
		}
		// A non-design file whose name the first test checks never appears in the index.
		Files.writeString(project.resolve("readme.txt"), "not a design file");
		// Declares location Main, layer L1 at level 1, and path P1 requiring "P0;P2": the values
		// the path query expects back.
		Files.writeString(project.resolve(".designpath"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><designPath version=\"9.7\" location=\"Main\""
				+ " organization=\"layer\" pathMode=\"strict\"><layer name=\"L1\" level=\"1\"><path name=\"P1\" requires=\"P0;P2\" domains=\"\"/></layer></designPath>");
		System.setProperty(RepositoryServer.FOLDER_PROPERTY, folder.toString());
		ITeamRepository repository = TeamPlatform.getTeamRepositoryService().getTeamRepository("repository:" + folder);
		repository.registerLoginHandler(r -> new UsernameAndPasswordLoginInfo("alice", "secret"));
		repository.login(null);
		return repository;
	}

	/**
	 * Asks for at most one workspace named exactly Stream; get(0) throws if none exists.
	 */
	private IWorkspaceHandle stream(ITeamRepository repository) throws Exception {
		return SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, monitor).get(0);
	}

	/**
	 * Ends with the same storage path and stream UUID that the tests use to find the index file
	 * under the folder.
	 */
	private static String streamURL(IWorkspaceHandle stream) throws Exception {
		return RepositoryServer.getDefault().getPublicRepositoryURL() + "jazz/storage/team_enterprise_scd/_itemId=" + stream.getItemId().getUuidValue();
	}

	/** The bindings of each entry of a query's Atom feed, in the order of the feed. */
	private static List<TreeMap<String, String>> entries(String feed) throws Exception {
		// Returns one map per Atom entry, e.g. {filePath=P1/data/CUSTNO.dataelement, label=CUSTNO
		// label, ...}. TreeMap orders the binding names, so toString is stable whatever order the
		// feed lists them in.
		List<TreeMap<String, String>> entries = new ArrayList<TreeMap<String, String>>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Needed because entries and bindings are looked up by namespace URI, which a
		// non-namespace-aware parser would not match.
		factory.setNamespaceAware(true);
		NodeList entryElements = factory.newDocumentBuilder().parse(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)))
				.getElementsByTagNameNS("http://www.w3.org/2005/Atom", "entry");
		for (int i = 0; i < entryElements.getLength(); i++) {
			TreeMap<String, String> bindings = new TreeMap<String, String>();
			NodeList bindingElements = ((Element) entryElements.item(i)).getElementsByTagNameNS("http://www.w3.org/2005/sparql-results#", "binding");
			for (int j = 0; j < bindingElements.getLength(); j++) {
				// getTextContent joins the text of any nested value element, so a binding maps
				// straight to its literal value.
				bindings.put(((Element) bindingElements.item(j)).getAttribute("name"), bindingElements.item(j).getTextContent());
			}
			entries.add(bindings);
		}
		return entries;
	}

	@Test
	void aStreamIsIndexedThroughTheIndexingClient(@TempDir Path folder) throws Exception {
		ITeamRepository repository = repository(folder);
		IIndexingClient client = IndexingClientFactory.getIndexingClient(repository);
		IWorkspaceHandle stream = stream(repository);
		assertTrue(client.isScannable(stream, monitor));
		// A handle built as a lambda whose item id is derived from "workspace:Other" names no
		// existing workspace and must not be scannable.
		assertFalse(client.isScannable(() -> UUID.forName("workspace:Other"), monitor));

		// Builds the index for the stream's current content; both element names must appear, and
		// the text file must not.
		client.runUpdateIndex(stream, monitor);
		String index = Files.readString(folder.resolve("storage/team_enterprise_scd/_itemId=" + stream.getItemId().getUuidValue()));
		assertTrue(index.contains("CUSTNO") && index.contains("ORDNO"), index);
		assertFalse(index.contains("readme.txt"), index);

		// Re-running after deleting ORDNO's file must drop ORDNO from the index while keeping
		// CUSTNO.
		Files.delete(folder.resolve("workspaces/Stream/Design/P1/data/ORDNO.dataelement"));
		client.runUpdateIndex(stream, monitor);
		index = Files.readString(folder.resolve("storage/team_enterprise_scd/_itemId=" + stream.getItemId().getUuidValue()));
		assertTrue(index.contains("CUSTNO") && !index.contains("ORDNO"), index);
	}

	@Test
	void aDesignPathWithADoctypeIsIndexed(@TempDir Path folder) throws Exception {
		ITeamRepository repository = repository(folder);
		Path designPath = folder.resolve("workspaces/Stream/Design/P1/.designpath");
		// Inserts a DOCTYPE naming a designpath.dtd that this test never writes. Indexing must
		// still pick up the requires value, so the parse must not fail on the missing external
		// DTD.
		Files.writeString(designPath, Files.readString(designPath).replace("<designPath ", "<!DOCTYPE designPath SYSTEM \"designpath.dtd\"><designPath "));
		IWorkspaceHandle stream = stream(repository);
		IndexingClientFactory.getIndexingClient(repository).runUpdateIndex(stream, monitor);
		String index = Files.readString(folder.resolve("storage/team_enterprise_scd/_itemId=" + stream.getItemId().getUuidValue()));
		assertTrue(index.contains("P0;P2"), index);
	}

	@Test
	void anIndexedDesignEntityIsFoundThroughTheQueryClient(@TempDir Path folder) throws Exception {
		ITeamRepository repository = repository(folder);
		IWorkspaceHandle stream = stream(repository);
		IndexingClientFactory.getIndexingClient(repository).runUpdateIndex(stream, monitor);
		IQueryClient client = QueryClientFactory.getQueryClient(repository);
		String[] streamURLs = { streamURL(stream) };

		String entity = PREFIXES + "SELECT DISTINCT ?project ?name ?type ?label ?filePath\nWHERE {\n?rppVar rpp:name \"CUSTNO\" .\n"
				+ "?rppVar rpp:name ?name .\n?rppVar rpp:project ?project .\n?rppVar rpp:type ?type .\n"
				+ "OPTIONAL {?rppVar rpp:label ?label} .\n?rppVar scm:filePath ?filePath .\n}\n";
		// Only CUSTNO matches the name filter. The optional label is bound because the element was
		// saved with one.
		assertEquals("[{filePath=P1/data/CUSTNO.dataelement, label=CUSTNO label, name=CUSTNO, project=P1, type=dataelement}]",
				entries(client.runQuery(streamURLs, entity, monitor)).toString());

		// Every variable is required, so only path records carrying a location, project, layer,
		// level and requires value match.
		String paths = PREFIXES + "SELECT DISTINCT ?location ?project ?layer ?level ?requires\nWHERE {\n?pathVar rpp:location ?location .\n"
				+ "?pathVar rpp:project ?project .\n?pathVar rpp:layer ?layer .\n?pathVar rpp:level ?level .\n?pathVar rpp:requires ?requires .\n}\n";
		assertEquals("[{layer=L1, level=1, location=Main, project=P1, requires=P0;P2}]", entries(client.runQuery(streamURLs, paths, monitor)).toString());

		// over all streams: the stream records name the graph of each stream's index
		String allStreams = PREFIXES + "SELECT DISTINCT ?streamId ?name\nWHERE {\n?streamVar scm:streamId ?streamId .\n"
				+ "?streamVar scm:fragment ?fragment .\nGRAPH ?fragment {\n?rppVar rpp:type \"dataelement\" .\n?rppVar rpp:name ?name .\n}\n} ORDER BY ?name\n";
		// With null stream URLs the query spans every stream. Both names come from the one stream,
		// and ORDER BY ?name puts CUSTNO before ORDNO.
		String id = stream.getItemId().getUuidValue();
		assertEquals("[{name=CUSTNO, streamId=" + id + "}, {name=ORDNO, streamId=" + id + "}]", entries(client.runQuery(null, allStreams, monitor)).toString());

		// the entities that depend on CUSTNO
		String references = PREFIXES.replace("PREFIX union", "PREFIX dep: <http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/>\nPREFIX union")
				+ "SELECT DISTINCT ?name\nWHERE {\n?rppVar dep:dependency ?dependencyVar .\n?dependencyVar dep:dependencyLogicalName \"CUSTNO\" .\n"
				+ "?dependencyVar dep:dependencyFileType \"dataelement\" .\n?dependencyVar dep:dependencyReferenceType ?relation .\n?rppVar rpp:name ?name .\n}\n";
		// CUSTOMER is the only entity whose description calls CUSTNO.
		assertEquals("[{name=CUSTOMER}]", entries(client.runQuery(streamURLs, references, monitor)).toString());

		// a dynamic query joins the names that its stored resource lists
		String dynamic = PREFIXES + "SELECT DISTINCT ?name\nWHERE {\n?rppVar rpp:name ?name .\n<http://www.ibm.com/teampdp/query/union/resource> union:fieldId ?name .\n}\n";
		// RDF/XML giving the union resource a single fieldId, ORDNO. Joined with the stream's
		// names, it narrows the result from CUSTNO and ORDNO to ORDNO.
		String xmlContent = "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" xmlns:union=\"http://www.ibm.com/teampdp/query/union/\">"
				+ "<rdf:Description rdf:about=\"http://www.ibm.com/teampdp/query/union/resource\"><union:fieldId>ORDNO</union:fieldId></rdf:Description></rdf:RDF>";
		// The second URL addresses storage entry q1 under rpp_query_scd, the same id passed with
		// the XML content to runDynamicQuery.
		String[] dynamicURLs = { streamURLs[0], RepositoryServer.getDefault().getPublicRepositoryURL() + "jazz/storage/rpp_query_scd/q1" };
		assertEquals("[{name=ORDNO}]", entries(client.runDynamicQuery(dynamicURLs, dynamic, "q1", xmlContent, monitor)).toString());
	}
}
