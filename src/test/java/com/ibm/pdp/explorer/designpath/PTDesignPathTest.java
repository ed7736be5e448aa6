/*
 * Builds PTProjectNode maps from "NAME REQUIRES..." strings and checks PTDesignPath's two layouts.
 * In layer diagrams a project sits above what it requires, with ordering, domain filtering and
 * visibility tuning. In tree diagrams a project hangs under a require. Message lists collect what
 * is reported when requires cannot be laid out.
 */
package com.ibm.pdp.explorer.designpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.explorer.view.provider.PTTableDiagramContentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PTDesignPathTest {

	/**
	 * The first word is the project name and the other words, split on single spaces, are the
	 * names it requires; nodes start with no context.
	 */
	private static Map<String, PTProjectNode> nodes(String... namesAndRequires) {
		Map<String, PTProjectNode> nodes = new HashMap<String, PTProjectNode>();
		for (String nameAndRequires : namesAndRequires) {
			String[] names = nameAndRequires.split(" ");
			PTProjectNode node = new PTProjectNode(names[0], null);
			for (int i = 1; i < names.length; i++) {
				node.getRequires().add(names[i]);
			}
			nodes.put(names[0], node);
		}
		return nodes;
	}

	/**
	 * Uses toString, which gives "layer N" for a layer and the name for a project.
	 */
	private static List<String> names(List<Object> items) {
		List<String> names = new ArrayList<String>();
		for (Object item : items) {
			names.add(item.toString());
		}
		return names;
	}

	@Test
	void aLayerDiagramPutsEachProjectAboveWhatItRequires() {
		Map<String, PTProjectNode> nodes = nodes("BASE", "COMMON BASE", "SALES COMMON BASE", "TOOLS");
		nodes.get("SALES").setDomains("sales billing");
		List<String> messages = new ArrayList<String>();
		PTDesignPath designPath = new PTDesignPath("LOC");
		designPath.setOrganization("layer");
		// Each returned layer is linked to the design path and added to its layers before anything
		// is read from the path.
		for (PTLayer layer : PTDesignPath.getLayerDiagram(null, nodes, messages)) {
			layer.setDesignPath(designPath);
			designPath.getLayers().add(layer);
		}

		assertTrue(messages.isEmpty());
		// a project that nothing requires is moved up to the last layer
		assertEquals(List.of("layer 0", "BASE", "layer 1", "COMMON", "layer 2", "SALES", "TOOLS"),
				names(designPath.getOrderedItems(null, 128)));
		// The second argument sets the order: here layers run top to bottom and the projects
		// inside layer 2 come reversed.
		assertEquals(List.of("layer 2", "TOOLS", "SALES", "layer 1", "COMMON", "layer 0", "BASE"),
				names(designPath.getOrderedItems(null, 1024)));
		// a domain filter keeps the projects of the domain and what they require
		Set<String> filteredNames = designPath.getFilteredNames("BIL", false);
		// Only SALES has domains, so "BIL" can only pick it; COMMON and BASE join as what SALES
		// requires, and TOOLS is left out.
		assertEquals(Set.of("SALES", "COMMON", "BASE"), filteredNames);
		// as the table diagram shows them
		PTTableDiagramContentProvider tableProvider = new PTTableDiagramContentProvider(1024);
		tableProvider.setFilteredNames(filteredNames);
		assertEquals(List.of("layer 2", "SALES", "layer 1", "COMMON", "layer 0", "BASE"),
				names(List.of(tableProvider.getElements(designPath))));
		assertEquals(List.of("SALES", "COMMON", "BASE"), designPath.getMergedRequires("SALES"));
	}

	@Test
	void optimizeVisibilityMovesAProjectJustBelowItsLowestDependent() {
		// as the diagram property page does: one layer by number of requires
		Map<String, PTProjectNode> nodes = nodes("BASE", "COMMON BASE", "SALES COMMON BASE");
		PTDesignPath designPath = new PTDesignPath("LOC");
		designPath.setOrganization("layer");
		for (String name : List.of("BASE", "COMMON", "SALES")) {
			PTProjectNode node = nodes.get(name);
			// The level is the number of requires: BASE 0, COMMON 1, SALES 2.
			PTLayer layer = PTDesignPath.getLayer(designPath.getLayers(), node.getRequires().size());
			layer.setDesignPath(designPath);
			layer.getProjectNodes().add(node);
			node.setContext(layer);
		}
		// UTIL starts in layer 0, but only SALES at level 2 requires it. It ends at level 1, while
		// BASE stays at 0 below COMMON.
		PTProjectNode util = new PTProjectNode("UTIL", designPath.getLayers().get(0));
		designPath.getLayers().get(0).getProjectNodes().add(util);
		nodes.put("UTIL", util);
		nodes.get("SALES").getRequires().add("UTIL");

		PTDesignPath.optimizeVisibility(nodes, designPath.getLayers());

		assertEquals(1, util.getLayer().getLevel());
		assertEquals(0, nodes.get("BASE").getLayer().getLevel());
	}

	@Test
	void crossedRequiresCannotBeLayered() {
		List<String> messages = new ArrayList<String>();

		// A and B require each other, so no layering exists: null and one message.
		assertNull(PTDesignPath.getLayerDiagram(null, nodes("A B", "B A"), messages));
		assertEquals(1, messages.size());
	}

	@Test
	void aTreeDiagramHangsEachProjectUnderItsFirstRequire() {
		Map<String, PTProjectNode> sourceNodes = nodes("BASE", "COMMON BASE", "SALES COMMON BASE", "TOOLS");
		List<String> messages = new ArrayList<String>();
		// A consistent set passes and adds no message, so the count checked after the second check
		// is 1.
		assertTrue(PTDesignPath.checkTreeDiagram(new HashMap<String, PTProjectNode>(), sourceNodes, messages));

		// Projects without requires, BASE and TOOLS, become roots, and the design path lists nodes
		// depth first from them.
		List<PTProjectNode> roots = PTDesignPath.getTreeDiagram(new HashMap<String, PTProjectNode>(), sourceNodes);

		assertEquals(List.of("BASE", "TOOLS"), roots.stream().map(PTProjectNode::getName).toList());
		PTDesignPath designPath = new PTDesignPath("LOC");
		designPath.getRootNodes().addAll(roots);
		assertEquals(List.of("BASE", "COMMON", "SALES", "TOOLS"), designPath.getNodes().stream().map(PTProjectNode::getName).toList());
		// SALES hangs under COMMON, its first require, and its computed requires follow that
		// chain.
		assertEquals(List.of("COMMON", "BASE"), sourceNodes.get("SALES").getComputedRequires());

		// SALES must also require what COMMON requires
		assertFalse(PTDesignPath.checkTreeDiagram(new HashMap<String, PTProjectNode>(), nodes("BASE", "COMMON BASE", "SALES COMMON"), messages));
		assertEquals(1, messages.size());
		// projects that require each other end their chain at the project met again
		assertEquals(2, PTDesignPath.getTreeDiagram(new HashMap<String, PTProjectNode>(), nodes("A B", "B A")).size());
	}
}
