/*
 * Builds an RDF index of a stream and keeps it in the server's storage. runUpdateIndex walks each
 * component folder of the stream's workspace. It sends each .designpath file to indexDesignPath
 * and every other regular file to indexDesignFile, both of which add statements to one Jena model.
 * The model is then written as RDF/XML and handed to store. setupOAuth must run before any storage
 * call, since it fills the shared Config with this server and its token. Deleting drops the stored
 * resource, and rebuilding repeats the full update.
 */
package com.ibm.teampdp.indexing.service;

import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.link.design.MacrosMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.teampdp.indexing.common.IIndexingService;
import com.ibm.teampdp.jfs.commons.Config;
import com.ibm.teampdp.jfs.commons.ResourceUtil;
import com.ibm.teampdp.jfs.commons.storage.Resource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Indexes a stream: the design files of its components and the design paths of their projects become
 * RDF (the scm and rpp vocabularies that the queries read), stored as the stream's resource
 * team_enterprise_scd/_itemId=STREAM of the server's storage, which the query service reads.
 */
public class PTIndexingService extends AbstractService implements IIndexingService {

	/**
	 * The three namespaces get the prefixes scm, rpp and dep in the written model. scm carries
	 * stream and file identity, rpp carries entity and design path data, and dep carries
	 * dependency nodes.
	 */
	private static final String SCM = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/"; //$NON-NLS-1$

	private static final String RPP = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/"; //$NON-NLS-1$

	private static final String DEP = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/"; //$NON-NLS-1$

	/**
	 * The file item id is appended to this prefix to form a design file's resource URI.
	 */
	private static final String FILE = "http://www.ibm.com/xmlns/prod/rational/rtc/scd/file/_itemId="; //$NON-NLS-1$

	private static final String STREAM_NAMESPACE = "team_enterprise_scd"; //$NON-NLS-1$

	/**
	 * The file of a project that holds its design path.
	 */
	private static final String DESIGN_PATH_FILE = ".designpath"; //$NON-NLS-1$

	private IOAuthImplicitKeyService getOAuthImplicitKeyService() {
		return (IOAuthImplicitKeyService) getService(IOAuthImplicitKeyService.class);
	}

	/**
	 * Points the storage configuration at this server and gets an access token for it.
	 */
	private void setupOAuth() throws Exception {
		// Only the scheme, host and port of the public URL are passed to Config; its path is
		// dropped.
		URI repository = URI.create(getPublicRepositoryURL());
		Config.setServerProperties(repository.getScheme(), repository.getHost(), repository.getPort());
		String userId = "ADMIN"; //$NON-NLS-1$
		// Both calls go to the key service for the ADMIN user: first the consumer key and secret,
		// then a request token authorized with that key. The consumer and the token are handed to
		// Config.
		IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = getOAuthImplicitKeyService().getKeyAndSecret("com.ibm.team.enterprise.dependencyMetadata", userId); //$NON-NLS-1$
		Config.getInstance().setConsumer(new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret));
		String token = getOAuthImplicitKeyService().getAuthorizedRequestToken(keyAndSecret.key, userId);
		Config.getInstance().initAccessToken(new OAuthRequestToken(token, keyAndSecret.secret));
	}

	/**
	 * A stream can be scanned when it stands in the repository.
	 */
	public Boolean isScannable(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException {
		// Nothing is read or stored; only the existence of the workspace folder is tested.
		return Boolean.valueOf(getWorkspaceFolder(workspaceHandle) != null);
	}

	public void runUpdateIndex(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException {
		File workspace = getWorkspaceFolder(workspaceHandle);
		// A missing stream fails before any OAuth setup. This ItemNotFoundException is thrown
		// outside the try, so it is not wrapped.
		if (workspace == null) {
			throw new ItemNotFoundException("no stream " + workspaceHandle.getItemId()); //$NON-NLS-1$
		}
		String streamId = workspaceHandle.getItemId().getUuidValue();
		// The same slug names the stream's resource in the stream URL and in store: _itemId=
		// followed by the stream's UUID value.
		String slug = "_itemId=" + streamId; //$NON-NLS-1$
		try {
			// Runs before the URL is built and before store, so Config already holds this server's
			// properties and token.
			setupOAuth();
			String streamURL = Config.getAbsoluteURL("jazz/storage") + "/" + STREAM_NAMESPACE + "/" + slug; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Model index = ModelFactory.createDefaultModel();
			index.setNsPrefix("scm", SCM); //$NON-NLS-1$
			index.setNsPrefix("rpp", RPP); //$NON-NLS-1$
			index.setNsPrefix("dep", DEP); //$NON-NLS-1$
			index.createResource(streamURL).addProperty(scm(index, "streamId"), streamId) //$NON-NLS-1$
					.addProperty(scm(index, "fragment"), index.createResource(streamURL)); //$NON-NLS-1$
			// Only folders whose names do not start with a dot count as components. listFiles
			// gives null when the folder cannot be listed, and the loop then reads that as no
			// components.
			File[] components = workspace.listFiles(file -> file.isDirectory() && !file.getName().startsWith(".")); //$NON-NLS-1$
			for (File component : components == null ? new File[0] : components) {
				// The component id is derived by UUID.forName from the text "component:" plus the
				// folder name; it is not read from the repository.
				String componentId = UUID.forName("component:" + component.getName()).getUuidValue(); //$NON-NLS-1$
				List<Path> files;
				try (Stream<Path> walk = Files.walk(component.toPath())) {
					// Only regular files are kept, sorted by path, so statements are added in path
					// order within a component. The try closes the walk stream.
					files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
				}
				for (Path file : files) {
					// The path is made relative to the component folder and the platform separator
					// becomes /; for example proj\src\A.x on Windows becomes proj/src/A.x.
					String filePath = component.toPath().relativize(file).toString().replace(File.separatorChar, '/');
					// A file named exactly .designpath, in any folder of the component, is read as
					// a design path; every other file is tried as a design file.
					if (file.getFileName().toString().equals(DESIGN_PATH_FILE)) {
						indexDesignPath(index, streamURL, file.toFile());
					} else {
						indexDesignFile(index, component.getName(), componentId, filePath, file.toFile());
					}
				}
			}
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			index.write(content, "RDF/XML"); //$NON-NLS-1$
			store(slug, content.toString(StandardCharsets.UTF_8));
		} catch (TeamRepositoryException e) {
			throw e;
		} catch (Exception e) {
			throw new TeamRepositoryException("the index of " + workspace.getName() + " cannot be updated: " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Removes the stream's resource, when it has one.
	 */
	public void runDelete(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException {
		// This is the same slug the update writes, so only that stream's resource is removed.
		String slug = "_itemId=" + workspaceHandle.getItemId().getUuidValue(); //$NON-NLS-1$
		try {
			setupOAuth();
			ResourceUtil resourceUtil = new ResourceUtil();
			// A stream that was never indexed has no resource, and deleting it then does nothing
			// instead of failing.
			if (resourceUtil.getResource(STREAM_NAMESPACE, slug) != null) {
				resourceUtil.deleteResource(STREAM_NAMESPACE, slug);
			}
		} catch (Exception e) {
			throw new TeamRepositoryException("the index of " + slug + " cannot be deleted: " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Indexes all the files of the stream; the update already reads them all.
	 */
	public void runRebuild(IWorkspaceHandle workspaceHandle) throws TeamRepositoryException {
		runUpdateIndex(workspaceHandle);
	}

	private static Property scm(Model index, String name) {
		return index.createProperty(SCM, name);
	}

	private static Property rpp(Model index, String name) {
		return index.createProperty(RPP, name);
	}

	private static Property dep(Model index, String name) {
		return index.createProperty(DEP, name);
	}

	/**
	 * A design file: its entity's name, type, project, package, label and keywords; other files are
	 * not indexed.
	 */
	private void indexDesignFile(Model index, String componentName, String componentId, String filePath, File file) {
		// Touching the package's eClass makes the kernel package initialize before any file is
		// loaded.
		KernelPackage.eINSTANCE.eClass();
		// A fresh resource set is made for each file, so no loaded resource or resolved proxy
		// carries over to the next file. The * key loads files of every extension as XMI.
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Util.addRppSpecificEmfOptions(resourceSet.getLoadOptions());
		EObject root;
		try {
			org.eclipse.emf.ecore.resource.Resource resource = resourceSet.getResource(org.eclipse.emf.common.util.URI.createFileURI(file.getAbsolutePath()), true);
			root = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
		} catch (RuntimeException notADesignFile) {
			return;
		}
		// An empty resource gives a null root, which fails this test too, so only files whose root
		// is a RadicalEntity are indexed.
		if (!(root instanceof RadicalEntity)) {
			return;
		}
		RadicalEntity entity = (RadicalEntity) root;
		// For example, component comp and path proj/a/B.x give the name file:comp/proj/a/B.x to
		// UUID.forName.
		String fileItemId = UUID.forName("file:" + componentName + "/" + filePath).getUuidValue(); //$NON-NLS-1$ //$NON-NLS-2$
		org.apache.jena.rdf.model.Resource design = index.createResource(FILE + fileItemId);
		design.addProperty(scm(index, "componentId"), componentId); //$NON-NLS-1$
		design.addProperty(scm(index, "fileItemId"), fileItemId); //$NON-NLS-1$
		design.addProperty(scm(index, "filePath"), filePath); //$NON-NLS-1$
		// The project is the first path segment: proj/a/B.x gives proj. A file at the component
		// root has indexOf -1, which Math.max turns into 0, so its project is the empty string.
		design.addProperty(rpp(index, "project"), filePath.substring(0, Math.max(0, filePath.indexOf('/')))); //$NON-NLS-1$
		design.addProperty(rpp(index, "name"), entity.getName()); //$NON-NLS-1$
		design.addProperty(rpp(index, "type"), entity.eClass().getName().toLowerCase()); //$NON-NLS-1$
		// A null or empty package or label adds no statement, so queries find it absent.
		if (entity.getPackage() != null && entity.getPackage().length() > 0) {
			design.addProperty(rpp(index, "package"), entity.getPackage()); //$NON-NLS-1$
		}
		if (entity.getLabel() != null && entity.getLabel().length() > 0) {
			design.addProperty(rpp(index, "label"), entity.getLabel()); //$NON-NLS-1$
		}
		for (Keyword keyword : entity.getKeywords()) {
			design.addProperty(rpp(index, "keyword"), keyword.getName()); //$NON-NLS-1$
		}
		indexDependencies(index, design, entity.getSolidRelations(), false);
		indexDependencies(index, design, entity.getFreeRelations(), true);
		if (entity instanceof PacMacro && ((PacMacro) entity).getSource() != null) {
			indexUsages(index, design, ((PacMacro) entity).getSource());
		}
	}

	/**
	 * One "usage" dependency for each data element that a macro's source uses, with the number of
	 * its usages, as the "search in" of a data element counts them.
	 */
	private void indexUsages(Model index, org.apache.jena.rdf.model.Resource design, String source) {
		// The TreeMap keeps names sorted, so dependencies are added in name order. merge counts
		// repeats: three references with the same third token give one dependency with cardinality
		// 3.
		Map<String, Integer> usages = new TreeMap<String, Integer>();
		for (Reference usage : new MacrosMicroPatternsAndDEUsagesParser().parse("", new ByteArrayInputStream(source.getBytes())).getDetailedUsages()) { //$NON-NLS-1$
			// getTokens must return at least three tokens for each target id, or this line throws.
			usages.merge(MetadataService.getTokens(usage.getTargetId())[2], 1, Integer::sum);
		}
		for (Map.Entry<String, Integer> usage : usages.entrySet()) {
			org.apache.jena.rdf.model.Resource dependency = index.createResource();
			design.addProperty(dep(index, "dependency"), dependency); //$NON-NLS-1$
			dependency.addProperty(dep(index, "dependencyLogicalName"), usage.getKey()); //$NON-NLS-1$
			dependency.addProperty(dep(index, "dependencyFileType"), "dataelement"); //$NON-NLS-1$ //$NON-NLS-2$
			dependency.addProperty(dep(index, "dependencyReferenceType"), "usage"); //$NON-NLS-1$ //$NON-NLS-2$
			dependency.addProperty(dep(index, "dependencyCardinality"), usage.getValue().toString()); //$NON-NLS-1$
		}
	}

	/**
	 * One dependency for each relation to another entity: the target's name, type and package, and
	 * the relation.
	 */
	private void indexDependencies(Model index, org.apache.jena.rdf.model.Resource design, Map<RadicalEntity, List<String>> relations, boolean free) {
		for (Map.Entry<RadicalEntity, List<String>> relation : relations.entrySet()) {
			RadicalEntity target = relation.getKey();
			// There is one dependency node per reference type, so a target related by two types
			// gets two nodes.
			for (String referenceType : relation.getValue()) {
				org.apache.jena.rdf.model.Resource dependency = index.createResource();
				design.addProperty(dep(index, "dependency"), dependency); //$NON-NLS-1$
				// An unresolved proxy is named by its proxy name, and its package is never read.
				dependency.addProperty(dep(index, "dependencyLogicalName"), target.eIsProxy() ? target.getProxyName() : target.getName()); //$NON-NLS-1$
				dependency.addProperty(dep(index, "dependencyFileType"), target.eClass().getName().toLowerCase()); //$NON-NLS-1$
				if (!target.eIsProxy() && target.getPackage() != null && target.getPackage().length() > 0) {
					dependency.addProperty(dep(index, "dependencyPackage"), target.getPackage()); //$NON-NLS-1$
				}
				dependency.addProperty(dep(index, "dependencyReferenceType"), referenceType); //$NON-NLS-1$
				// Only free relations get a relation type; solid ones carry none.
				if (free) {
					dependency.addProperty(dep(index, "dependencyRelationType"), "free"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}

	/**
	 * A project's design path: one path for each project of it, with the location, organization,
	 * path mode, layer and level, domains and requires.
	 */
	private void indexDesignPath(Model index, String streamURL, File file) throws Exception {
		// External general and parameter entities, external DTD loading, XInclude and entity
		// expansion are all turned off before parsing.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		Element designPath = factory.newDocumentBuilder().parse(file).getDocumentElement();
		String location = designPath.getAttribute("location"); //$NON-NLS-1$
		// Every path element at any depth is taken, whether or not it sits inside a layer.
		NodeList paths = designPath.getElementsByTagName("path"); //$NON-NLS-1$
		for (int i = 0; i < paths.getLength(); i++) {
			Element path = (Element) paths.item(i);
			String project = path.getAttribute("name"); //$NON-NLS-1$
			// For example, location My Loc and project P1 give streamURL/path/My+Loc/P1, because
			// URLEncoder encodes a space as +.
			org.apache.jena.rdf.model.Resource pathResource = index.createResource(streamURL + "/path/" //$NON-NLS-1$
					+ URLEncoder.encode(location, StandardCharsets.UTF_8) + "/" + URLEncoder.encode(project, StandardCharsets.UTF_8)); //$NON-NLS-1$
			pathResource.addProperty(rpp(index, "location"), location); //$NON-NLS-1$
			pathResource.addProperty(rpp(index, "project"), project); //$NON-NLS-1$
			pathResource.addProperty(rpp(index, "organization"), designPath.getAttribute("organization")); //$NON-NLS-1$ //$NON-NLS-2$
			pathResource.addProperty(rpp(index, "pathMode"), designPath.getAttribute("pathMode")); //$NON-NLS-1$ //$NON-NLS-2$
			// The layer is the direct parent only when that parent is a layer element; a path
			// nested deeper gets no layer.
			Element layer = path.getParentNode() instanceof Element && ((Element) path.getParentNode()).getTagName().equals("layer") //$NON-NLS-1$
					? (Element) path.getParentNode() : null;
			if (layer != null) {
				pathResource.addProperty(rpp(index, "layer"), layer.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// A path outside a layer gets level 0 and no layer statement.
			pathResource.addProperty(rpp(index, "level"), layer != null ? layer.getAttribute("level") : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// hasAttribute keeps absent domains and requires out. The root attributes above are
			// added even when absent, as getAttribute then returns the empty string.
			if (path.hasAttribute("domains")) { //$NON-NLS-1$
				pathResource.addProperty(rpp(index, "domains"), path.getAttribute("domains")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (path.hasAttribute("requires")) { //$NON-NLS-1$
				pathResource.addProperty(rpp(index, "requires"), path.getAttribute("requires")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * Creates or replaces the stream's resource.
	 */
	private void store(String slug, String content) throws Exception {
		// A namespace missing on first use is created. The resource is then created, or updated in
		// place when one already exists.
		ResourceUtil resourceUtil = new ResourceUtil();
		Resource namespace = resourceUtil.getNamespace(STREAM_NAMESPACE);
		if (namespace == null) {
			namespace = resourceUtil.createNamespace(STREAM_NAMESPACE);
		}
		if (resourceUtil.getResource(STREAM_NAMESPACE, slug) == null) {
			resourceUtil.createResource(namespace, slug, content);
		} else {
			resourceUtil.updateResource(STREAM_NAMESPACE, slug, content);
		}
	}
}
