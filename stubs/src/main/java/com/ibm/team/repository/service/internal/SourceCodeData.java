/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.service.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.teampdp.metadata.common.tool.PTTeamCommonTool;

/**
 * The source code data of the streams, as the data queries read it: one stream directory for each
 * stream's scan, stored in the storage under team_enterprise_scd. A design file gives a file with an
 * artifact item and its dependencies, each path of a design path a file with a project item.
 */
public final class SourceCodeData {

	private static final String SCM = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scm/";

	private static final String RPP = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/scanner/rpp/";

	private static final String DEP = "http://www.ibm.com/xmlns/prod/rational/rtc/metadata/sourcefile/dependency/";

	/** The scanned items by id, as the last scan read them. */
	private static final Map<UUID, Item> ITEMS = new HashMap<UUID, Item>();

	private SourceCodeData() {
	}

	public static synchronized Item getItem(UUID itemId) {
		return ITEMS.get(itemId);
	}

	/** The stream directories of the repository folder's scans. */
	public static synchronized List<Map<String, Object>> streamDirectories(File repositoryFolder) {
		List<Map<String, Object>> directories = new ArrayList<Map<String, Object>>();
		File[] scans = new File(repositoryFolder, "storage/team_enterprise_scd").listFiles(File::isFile);
		for (File scan : scans == null ? new File[0] : scans) {
			Model model = ModelFactory.createDefaultModel();
			try (InputStream in = new FileInputStream(scan)) {
				model.read(in, null, "RDF/XML");
			} catch (Exception notAScan) {
				continue;
			}
			for (Resource stream : model.listSubjectsWithProperty(model.createProperty(SCM, "streamId")).toList()) {
				directories.add(streamDirectory(model, string(stream, SCM, "streamId")));
			}
		}
		return directories;
	}

	private static Map<String, Object> streamDirectory(Model model, String streamId) {
		Map<String, Object> directory = new LinkedHashMap<String, Object>();
		directory.put("scanConfiguration", one("stream", one("itemId", UUID.valueOf(streamId))));
		directory.put("buildDefinition", one("itemId", null));
		directory.put("buildResult", one("itemId", null));
		Map<String, List<Object>> components = new LinkedHashMap<String, List<Object>>();
		for (Resource file : model.listSubjectsWithProperty(model.createProperty(SCM, "fileItemId")).toList()) {
			String filePath = string(file, SCM, "filePath");
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("file", one("itemId", UUID.valueOf(string(file, SCM, "fileItemId"))));
			data.put("fileName", filePath.substring(filePath.lastIndexOf('/') + 1));
			data.put("filePath", filePath);
			Map<String, Object> artifact = new HashMap<String, Object>();
			artifact.put("project", string(file, RPP, "project"));
			artifact.put("pkg", string(file, RPP, "package"));
			artifact.put("name", string(file, RPP, "name"));
			artifact.put("metaType", string(file, RPP, "metaType"));
			artifact.put("type", string(file, RPP, "type"));
			artifact.put("label", string(file, RPP, "label"));
			artifact.put("context", string(file, RPP, "context"));
			List<Object> keywords = new ArrayList<Object>();
			for (Statement keyword : file.listProperties(model.createProperty(RPP, "keyword")).toList()) {
				keywords.add(keyword.getString());
			}
			artifact.put("keywords", keywords);
			data.put("extendedItem", item("ArtifactItem", "artifact:" + file.getURI(), artifact));
			List<Object> dependencies = new ArrayList<Object>();
			for (Statement statement : file.listProperties(model.createProperty(DEP, "dependency")).toList()) {
				Resource node = statement.getResource();
				Map<String, Object> dependency = new LinkedHashMap<String, Object>();
				dependency.put("logicalName", string(node, DEP, "dependencyLogicalName"));
				dependency.put("fileType", string(node, DEP, "dependencyFileType"));
				dependency.put("referenceType", string(node, DEP, "dependencyReferenceType"));
				dependency.put("path", PTTeamCommonTool.getDependencyPath(string(node, DEP, "dependencyPackage"),
						string(node, DEP, "dependencyLogicalName"), string(node, DEP, "dependencyMetaType"),
						string(node, DEP, "dependencyFileType")));
				Map<String, Object> relation = new HashMap<String, Object>();
				relation.put("project", string(node, DEP, "dependencyProject"));
				relation.put("pkg", string(node, DEP, "dependencyPackage"));
				relation.put("metaType", string(node, DEP, "dependencyMetaType"));
				relation.put("relationType", string(node, DEP, "dependencyRelationType"));
				String cardinality = string(node, DEP, "dependencyCardinality");
				relation.put("cardinality", Integer.valueOf(cardinality.isEmpty() ? "0" : cardinality));
				dependency.put("extendedItem", item("DependencyItem", "dependency:" + file.getURI() + "/" + dependencies.size(), relation));
				dependencies.add(dependency);
			}
			data.put("dependencies", dependencies);
			components.computeIfAbsent(string(file, SCM, "componentId"), id -> new ArrayList<Object>()).add(data);
		}
		for (Resource path : model.listSubjectsWithProperty(model.createProperty(RPP, "location")).toList()) {
			Map<String, Object> project = new HashMap<String, Object>();
			project.put("location", string(path, RPP, "location"));
			project.put("name", string(path, RPP, "project"));
			project.put("organization", Integer.valueOf("layer".equals(string(path, RPP, "organization")) ? 1 : 0));
			project.put("requires", string(path, RPP, "requires"));
			project.put("pathMode", Integer.valueOf("normal".equals(string(path, RPP, "pathMode")) ? 1 : 0));
			project.put("layer", string(path, RPP, "layer"));
			String level = string(path, RPP, "level");
			project.put("level", Integer.valueOf(level.isEmpty() ? "0" : level));
			project.put("domains", string(path, RPP, "domains"));
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("file", one("itemId", null));
			data.put("fileName", ".designpath");
			data.put("extendedItem", item("ProjectItem", path.getURI(), project));
			data.put("dependencies", new ArrayList<Object>());
			components.computeIfAbsent("", id -> new ArrayList<Object>()).add(data);
		}
		List<Object> componentDirectories = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> component : components.entrySet()) {
			Map<String, Object> componentDirectory = new LinkedHashMap<String, Object>();
			componentDirectory.put("component", one("itemId", component.getKey().isEmpty() ? null : UUID.valueOf(component.getKey())));
			componentDirectory.put("fileSourceCodeDatas", component.getValue());
			componentDirectories.add(componentDirectory);
		}
		directory.put("componentDirectories", componentDirectories);
		return directory;
	}

	private static Item item(String type, String name, Map<String, Object> properties) {
		UUID itemId = UUID.forName(name);
		Item item = ItemType.createItem(type, itemId, properties);
		ITEMS.put(itemId, item);
		return item;
	}

	private static Map<String, Object> one(String name, Object value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(name, value);
		return map;
	}

	/** A literal of the resource, "" when it has none. */
	private static String string(Resource resource, String namespace, String name) {
		Property property = resource.getModel().createProperty(namespace, name);
		Statement statement = resource.getProperty(property);
		RDFNode value = statement == null ? null : statement.getObject();
		return value == null || !value.isLiteral() ? "" : value.asLiteral().getLexicalForm();
	}
}
