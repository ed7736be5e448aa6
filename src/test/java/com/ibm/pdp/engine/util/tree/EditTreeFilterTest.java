/*
 * Checks EditTreeFilter over a tree of proxy nodes. The filter's ITextNodeFilter skips some nodes,
 * putting their sons in their place, and hides the sons of others. The test reads roots, sons,
 * counts, parents, visibility and lookups through the filter. The IEditTree is a proxy answering
 * only rootNodes, nodeFromTagName and includingNode.
 */
package com.ibm.pdp.engine.util.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class EditTreeFilterTest {

	/** Test-local text node (no engine edit tree is in the build yet): label, parent and sons only */
	static class Node implements InvocationHandler {
		final String label;
		final List<ITextNode> sons;
		ITextNode parent;

		Node(String label, ITextNode[] sons) {
			this.label = label;
			this.sons = Arrays.asList(sons);
		}

		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getLabel":
			case "toString":
				return label;
			case "parentNode":
				return parent;
			case "sons":
				return sons.iterator();
			case "hashCode":
				// Hashing and equality use the proxy's identity, so a node equals only itself.
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		}
	}

	/**
	 * Sons exist before their parent proxy, so the parent is written into each son's handler
	 * afterwards.
	 */
	static ITextNode node(String label, ITextNode... sons) {
		ITextNode node = (ITextNode) Proxy.newProxyInstance(ITextNode.class.getClassLoader(), new Class<?>[] { ITextNode.class },
				new Node(label, sons));
		for (ITextNode son : sons) {
			((Node) Proxy.getInvocationHandler(son)).parent = node;
		}
		return node;
	}

	/**
	 * Depth first: a node is checked before its sons, and earlier siblings before later ones; null
	 * when no label matches.
	 */
	static ITextNode find(Iterator<ITextNode> nodes, String label) {
		while (nodes.hasNext()) {
			ITextNode node = nodes.next(), found = label.equals(node.getLabel()) ? node : find(node.sons(), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String labels(Iterator<ITextNode> nodes) {
		StringBuilder sb = new StringBuilder();
		while (nodes.hasNext()) {
			sb.append(nodes.next().getLabel()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void filteredTreeReplacesSkippedNodesByTheirSonsAndHidesSubTrees() {
		// R1(A(A1, A2(A21)), B(B1), C) and a second root R2 with no sons.
		List<ITextNode> roots = Arrays.asList(
				node("R1", node("A", node("A1"), node("A2", node("A21"))), node("B", node("B1")), node("C")), node("R2"));
		IEditTree tree = (IEditTree) Proxy.newProxyInstance(IEditTree.class.getClassLoader(), new Class<?>[] { IEditTree.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "rootNodes":
						return roots.iterator();
					case "nodeFromTagName":
						return find(roots.iterator(), (String) args[0]);
					// Always answers B1, whatever the offsets.
					case "includingNode":
						return find(roots.iterator(), "B1");
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
		// as the generated code structure view filters its tree
		EditTreeFilter filter = new EditTreeFilter(new ITextNodeFilter() {
			public boolean skipNode(ITextNode node) {
				// A and A2 give way to their sons, so R1 shows A1 A21 B C; R2 has no sons and
				// drops out of the roots.
				return Arrays.asList("A", "A2", "R2").contains(node.getLabel().toString());
			}

			public boolean skipSubNodes(ITextNode node) {
				return "B".equals(node.getLabel());
			}
		});

		assertEquals("R1", labels(filter.rootNodes(tree)));
		assertEquals(1, filter.nbOfRoots(tree));
		ITextNode r1 = find(roots.iterator(), "R1");
		assertEquals("A1 A21 B C", labels(filter.sons(r1)));
		assertEquals(4, filter.nbOfSons(r1));
		ITextNode b = find(roots.iterator(), "B");
		assertFalse(filter.sons(b).hasNext());
		assertEquals(0, filter.nbOfSons(b));

		// A21's parents A2 and A are both skipped, so its filtered parent is R1.
		assertSame(r1, filter.parentNode(find(roots.iterator(), "A21")));
		assertFalse(filter.isVisible(find(roots.iterator(), "B1")));
		// B1 is hidden under B, so the including node falls back to B, and looking B1 up by name
		// finds nothing.
		assertSame(b, filter.includingNode(tree, 0, 1));
		assertNull(filter.nodeFromTagName(tree, "B1"));
		assertSame(find(roots.iterator(), "C"), filter.nodeFromTagName(tree, "C"));
	}
}
