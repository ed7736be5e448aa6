/*
 * Compares the tag trees of two generated infos in debug mode and reports the tag differences,
 * either through the tracer or as CSV rows. The older entry point walks builder tags by their root
 * path. It stores the first mismatching pair in the shared static Buffer and prints it once a
 * different design file comes in. The newer entry point copies both tag trees into Node trees and
 * flattens the new one in preorder. It then walks the old tree against that list twice: first to
 * find deleted and inserted tags, then, after the inserted nodes are flagged, to find tags whose
 * parent or neighbours changed. Each difference becomes one report line through addLine.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * 
 * GenInfoUtil class contains methods comparing the generated tags
 * of two generated infos and reporting their differences.
 *
 */
public class GenInfoUtil {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor Corp. 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * End of line: OS dependent 
	 */
	private static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$
	
	/**
	 * Variables to save changes and logs
	 */
	private static String PreviousGenInfoName = null;
	/**
	 * Shared by CompareGeneratedInfosOld and CompareTags: CompareTags appends the first
	 * mismatching path pair here and the caller prints it later; being static, all callers share
	 * one buffer.
	 */
	private static StringBuilder Buffer = new StringBuilder();

	public static final String BUILD_WKS_LOC = "build.wks.loc"; //$NON-NLS-1$
	
	/**
	 * Specific internal Generation Info Class
	 */
	private static class Node {
		/**
		 * A Node mirrors one kept IGeneratedTag; parent and sons are linked only through addSon,
		 * which sets both sides at once.
		 */
		String name;
		Node parent;
        IGeneratedTag tag;
        List<Node> sons;
        /**
         * Set by CompareGeneratedInfos so that getNodeBefore and getNodeAfter can skip such
         * siblings when asked to ignore them.
         */
        boolean isNew = false;
        boolean isDeleted = false;
        /**
         * Filled only for order differences, on the old-tree node: before/after come from the new
         * tree and the mia names from the old tree; miaParentName is set on a new-tree node and
         * holds the old parent's name.
         */
        public String beforeName;
        public String afterName;
        public String miaBeforeName;
        public String miaAfterName;
        public String miaParentName;

        public Node (IGeneratedTag tag) {
        	this.tag = tag;
            // Interned so the matching methods can compare names from both trees with ==.
            this.name = tag.getName().intern();
        }

        private void addSon (Node son) {
            if(sons == null) {
                sons = new ArrayList<Node>();
            }
            sons.add(son);
            son.parent = this;
        }

        public int nbOfSons () {
            if(sons == null) {
                return 0;
            }
            return sons.size();
        }

        public Iterator<Node> sons () {
            if(sons == null) {
                return new ArrayList<Node>().iterator();
            }
            return sons.iterator();
        }
        
        /**
         * Previous sibling among the parent's sons (optionally filtered), the parent when this is
         * the first son, or the node itself for the root; e.g. with sons [A,B,C], A gives the
         * parent and C gives B.
         */
        public Node getNodeBefore(boolean ignoredNewAndDeleted) {
        	if (parent != null) {
        		List<Node> _sons = parent.getFilteredSons(ignoredNewAndDeleted);
                int idx = _sons.indexOf(this);
                if (idx == 0) {
                	return parent;
                }
                return _sons.get(idx-1);
			}
        	return this;
        }
        
        /**
         * Mirror of getNodeBefore: the next sibling, the parent when this is the last son, or the
         * node itself for the root; with sons [A,B,C], A gives B and C gives the parent.
         */
        public Node getNodeAfter(boolean ignoredNewAndDeleted) {
        	if (parent != null) {
        		List<Node> _sons = parent.getFilteredSons(ignoredNewAndDeleted);
                int idx = _sons.indexOf(this);
                if (idx == _sons.size() - 1) {
                	return parent;
                }
                return _sons.get(idx+1);
			}
        	return this;
        }
        
        private List<Node> getFilteredSons(boolean ignoredNewAndDeleted) {
			// A fresh list on each call, so indexOf in the callers works on the filtered order
			// rather than on sons.
			List<Node> nodes = new ArrayList<Node>();
			for (Node son : sons) {
				if (ignoredNewAndDeleted && (son.isDeleted || son.isNew)) {
					continue;
				}
				nodes.add(son);
			}
			return nodes;
		}
        
        /**
         * Report form: the name followed by each difference name that is set, separated by '#'; a
         * parent change adds the current parent then the old one, e.g. X#NEWP#OLDP.
         */
        public String toString() {

        	StringBuilder builder = new StringBuilder(50);
        	builder.append(name);
        	
        	if (beforeName!=null) {
        		builder.append("#" + beforeName);
				}
				if (afterName!=null) {
					builder.append("#" + afterName);
				}
				if (miaBeforeName!=null) {
					builder.append("#" + miaBeforeName);
				}
				if (miaAfterName!=null) {
					builder.append("#" + miaAfterName);
				}
				if (miaParentName!=null) {
					builder.append("#" + parent.name+"#" + miaParentName);
				}
    		return builder.toString();
        }
        
    }
	
	
	/**
     * Compare the generated tags between old and new versions to log changes
     * Only activated in debug mode
     * @param oldGenInfo
     * @param newGenInfo
     */
	public static void CompareGeneratedInfosOld (IGeneratedInfo oldGenInfo, IGeneratedInfo newGenInfo) {
		
		if (newGenInfo == null || oldGenInfo == null) return;
		
			/**
			 * Only in debug mode
			 */
			final String currentGenInfoName = newGenInfo.getProperty("TranscientDesignFilePath"); //$NON-NLS-1$
			// Runs only when the tracer's debug flag is on (system property compareRppAndMiaTags
			// for the default tracer) and the new info names its design file.
			if (!getTracer().isDebugModeEnabled() || currentGenInfoName == null) {
				return;
			}
			
			/**
			* Debug mode & smart display (handling duplicates)
			*/
			boolean suppressDouble = true; // set to false to log every change, duplicates included
			// With suppressDouble on, a repeat call for the same design file clears Buffer and
			// returns without comparing; a buffered diff is printed only when a different design
			// file arrives.
			if (suppressDouble) {
				if (PreviousGenInfoName == null) {
					PreviousGenInfoName = currentGenInfoName;
					Buffer = new StringBuilder();
				} else if (PreviousGenInfoName.equals(currentGenInfoName)) {
					Buffer = new StringBuilder();
					return;
				} else {
					// Prints the diff left by the previous design file's comparison before this
					// one starts.
					if (Buffer != null && Buffer.length()!=0) {
						getTracer().info(null, "CompareGeneratedInfos", PreviousGenInfoName); //$NON-NLS-1$
						getTracer().info(null, "       -> ", Buffer.toString()); //$NON-NLS-1$
					}
					PreviousGenInfoName = currentGenInfoName;
					Buffer = new StringBuilder();
				}
			}
			
			
			/**
			 * Compare both generation info
			 */
			IGenInfoBuilder oldBuilder = oldGenInfo.toGeneratedInfoBuilder();
			IGenInfoBuilder newBuilder = newGenInfo.toGeneratedInfoBuilder();
			IBuilderTag oldTag = oldBuilder.getRootTag();
			IBuilderTag newTag = newBuilder.getRootTag();
			
			// False means CompareTags stopped at the first mismatch and left its pair in Buffer.
			boolean continu = CompareTags(oldTag, newTag);
			if (continu == false) {
				if (!suppressDouble) {
					getTracer().info(null, "CompareGeneratedInfos", newGenInfo.getProperty("TranscientDesignFilePath")); //$NON-NLS-1$ //$NON-NLS-2$
					getTracer().info(null, "       -> ", Buffer.toString()); //$NON-NLS-1$
				}
			}
		}
      
	
	/**
	 * Compare old tag to new tag: recursive
	 * @param oldTag
	 * @param newTag
	 * @return
	 */
	public static boolean CompareTags(IBuilderTag oldTag, IBuilderTag newTag) {
		
		/**
		 * Accept PROCEDURE for MIA only
		 */
		
		final String oldAscendance = CalculateAscendance(oldTag);
		// Not final, because the PROCEDURE branch below rewrites it.
		String newAscendance = CalculateAscendance(newTag);
		
		// Same root path: recurse into each old son that has a same-named tag in the new builder;
		// old sons missing from it are skipped, and the first false ends the whole walk.
		if (oldAscendance.equals(newAscendance)) {
			IBuilderTag tag = oldTag.firstSon();
			while (tag != null) {
				IBuilderTag tmpTag = newTag.getGenInfoBuilder().tagFromName(tag.getName());
				if (tmpTag != null) {
					boolean continu = CompareTags(tag, tmpTag);
					if (continu == false) return false;
				}
				tag = tag.nextTag();
			}
			return true;
		} else if (!oldAscendance.contains("PROCEDURE#") && newAscendance.contains("PROCEDURE#")) {  //$NON-NLS-1$//$NON-NLS-2$
			newAscendance = newAscendance.replace("PROCEDURE#", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (oldAscendance.equals(newAscendance)) {
				return true;
			}
		}
		
		// Only the first mismatch is recorded, because every recursive caller returns false at
		// once.
		Buffer.append(oldAscendance+" / "+newAscendance); //$NON-NLS-1$
		return false;	
	}
	
	/**
	 * Calculate the ascendance of a given tag
	 * @param tag
	 * @return
	 */
	public static String CalculateAscendance (IBuilderTag tag) {
		// Builds the path from the tag up to the root; e.g. C under B under A gives C#B#A.
		StringBuilder ascendance = new StringBuilder();
		ascendance.append(tag.getName());
		while (tag.getParent() != null) {
			ascendance.append("#"); //$NON-NLS-1$
			tag = tag.getParent();
			ascendance.append(tag.getName());
		}
		return ascendance.toString();
	}
                          
    /**
     * Compare generated tags between old and new source for ANALYSIS ONLY and LOGS
     * @param oldGeneratedInfo
     * @param newGeneratedInfo
     * @param textProcessor
     */
    public static void CompareGeneratedInfos (IGeneratedInfo oldGeneratedInfo, IGeneratedInfo newGeneratedInfo, TextProcessor textProcessor) {
    	
    	try {
    	
			final String transcientDesignFilePath = newGeneratedInfo.getProperty("TranscientDesignFilePath"); //$NON-NLS-1$
			final String transcientCobolFilePath = newGeneratedInfo.getProperty("TranscientCobolFilePath"); //$NON-NLS-1$
			if (!getTracer().isDebugModeEnabled() || transcientDesignFilePath == null) {
				return;
			}
	
			// Change set
			UserChangeSet oldChangeSet = textProcessor.changeSet;
			// A Dirty change set has its matcher run first, before addLine looks up segments in
			// it.
			if (oldChangeSet.getChangeNature() == ChangeNature.Dirty) {
				textProcessor.getMatcher().match();
			}
			
			// Optional CSV report
			BufferedWriter writer = null;
			// When MIGRATION_REPORT_FOLDER is set, rows are appended to one CSV file in that
			// folder; otherwise addLine prints them to standard output.
			if (System.getProperty("MIGRATION_REPORT_FOLDER")!=null) { //$NON-NLS-1$
				final String outputFileName = System.getProperty("MIGRATION_REPORT_FOLDER")+"/MigrationMiaAndRppGenInfoDiffList.csv"; //$NON-NLS-1$ //$NON-NLS-2$
				File file = new File(outputFileName);
				boolean fileExists = file.exists();
				file.getParentFile().mkdirs();
				FileWriter fstream = new FileWriter(outputFileName, fileExists);
				writer = new BufferedWriter(fstream);
				// The header is written only when the file is new, so repeated runs append rows
				// under one header.
				if (!fileExists) {
					writer.write("Model;Cobol;State;Name;Leaf;Generated Code"+"\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}

			// Create a tree structure for new and old generated info
			IGeneratedTag newRootTag = newGeneratedInfo.getRootTag();
			IGeneratedTag oldRootTag = oldGeneratedInfo.getRootTag();
			LinkedList<Node> newNodes = new LinkedList<Node>();
			Node newRootNode = new Node(newRootTag);
			Node oldRootNode = new Node(oldRootTag);
			// Only the new tree is flattened (preorder, parent before sons); the old tree is
			// walked recursively instead.
			populateListFromTags(newRootNode, newNodes);
			populateListFromTags(oldRootNode, null);

			// Compute inserted and deleted generated tags
			final LinkedList<Node> newNodes2 = new LinkedList<Node>();
			Iterator<Node> iter = newNodes.iterator();
			while(iter.hasNext()){
				newNodes2.add(iter.next());
			}	
			final HashSet<Node> nodesDeletedInNew = new HashSet<Node>();
			final HashSet<Node> nodesInsertedInNew = new HashSet<Node>();
			final HashSet<Node> nodesParentDiffer = new HashSet<Node>();
			final HashSet<Node> nodesOrderDiffer = new HashSet<Node>();
			final HashSet<Node> nodesOrderWithoutNewDeletedDiffer = new HashSet<Node>();
			// Afterwards newNodes holds only tags with no match in the old tree, and each
			// unmatched old node is flagged isDeleted.
			compareInsertedAndRemovedGeneratedNodes(oldRootNode, newNodes, null, nodesDeletedInNew);

			// Report inserted tags first
			ListIterator<Node> newNodesIter = newNodes.listIterator();
			
			while(newNodesIter.hasNext()){
				Node newNode = newNodesIter.next();
				nodesInsertedInNew.add(newNode);
				// isNew must be set before the second pass, so that
				// getNodeBefore/getNodeAfter(true) skip inserted siblings.
				newNode.isNew = true;
				String type = "new"; //$NON-NLS-1$
				addLine (transcientDesignFilePath, transcientCobolFilePath, type, newNode, oldChangeSet, writer);
			}				
			// The second pass runs over the full copy: parent changes are collected as new-tree
			// nodes, neighbour changes as old-tree nodes.
			compareMovedNodesGeneratedNodes(oldRootNode, newNodes2, null, nodesInsertedInNew, nodesDeletedInNew, nodesParentDiffer, nodesOrderDiffer, nodesOrderWithoutNewDeletedDiffer);

			// Deleted tags
			Iterator<Node> newDeletedTagsIter =  nodesDeletedInNew.iterator();
			while(newDeletedTagsIter.hasNext()){
				Node deletedNode = newDeletedTagsIter.next();
				String type = "deleted"; //$NON-NLS-1$
				addLine (transcientDesignFilePath, transcientCobolFilePath, type, deletedNode, oldChangeSet, writer);
			}

			// Tags whose parent changed
			Iterator<Node> newTreeDifferIter = nodesParentDiffer.iterator();
			while(newTreeDifferIter.hasNext()){
				Node node = newTreeDifferIter.next();
				String type = "parent"; //$NON-NLS-1$
				addLine (transcientDesignFilePath, transcientCobolFilePath, type, node, oldChangeSet, writer);
			}

			// Tags whose order changed
			Iterator<Node> newOrderDifferIter = nodesOrderDiffer.iterator();
			while(newOrderDifferIter.hasNext()){
				Node node = newOrderDifferIter.next();
				
				// Deleted nodes are already reported
				if (nodesDeletedInNew.contains(node)) continue;
				
				String type = "order"; //$NON-NLS-1$
				addLine (transcientDesignFilePath, transcientCobolFilePath, type, node, oldChangeSet, writer);
			}
			
			// The report file is flushed and closed only on this normal path.
			if (writer != null) {
				writer.flush();
				writer.close();
			}
    	} catch (Exception e) {
    		// Any exception, including I/O errors on the report file, is printed and swallowed, so
    		// it does not reach the caller.
    		e.printStackTrace();
    	}
		
	}


	/**
	 * Add a line to report
	 * @param transcientDesignFilePath
	 * @param transcientCobolFilePath
	 * @param type
	 * @param newNode
	 * @param oldChangeSet
	 * @param writer
	 */
	private static void addLine(String transcientDesignFilePath, String transcientCobolFilePath, String type, Node newNode, UserChangeSet oldChangeSet, BufferedWriter writer) {
		
		// Feeds the Generated Code column: true when the old change set has no segment for this
		// tag name, else whether that segment's change nature counts as generated code.
		Segment segment = oldChangeSet.segmentFromTagName(newNode.tag.getName(), 0);
		// Columns follow the CSV header Model;Cobol;State;Name;Leaf;Generated Code, where Leaf is
		// true for a node with no kept sons.
		String message = transcientDesignFilePath+";"+transcientCobolFilePath+";"+type+";"+newNode.toString() +";"+(newNode.nbOfSons() == 0) +";"+(segment == null ? "true" : segment.getChangeNature().isGeneratedCode());  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

		if (writer != null) {
			// A failed write drops only that row.
			try {
				writer.write(message);
				writer.write(EOL);
			} catch (Exception e) {}
		} else {
			System.out.println(message);
		}
	}
	
	/**
	 * @return true if running in a build
	 */
	protected boolean isBuildEnv() {
		// True whenever the build.wks.loc system property is set, whatever its value.
		if (System.getProperty(BUILD_WKS_LOC) != null) {
			return true;
		}
			return false;
	}
	
	/**
	 * @param node
	 * @param list
	 * @param listIter
	 * @param nodesDeletedInNew
	 * @return
	 */
	private static ListIterator<Node> compareInsertedAndRemovedGeneratedNodes(Node node, LinkedList<Node> list, ListIterator<Node> listIter, HashSet<Node> nodesDeletedInNew) {
		// A null iterator restarts the search at the head of the list.
		if (listIter == null) {
			listIter = list.listIterator();
		}
		boolean sameTagFound = false;
		boolean atFirstPosition = true;
		
		while(listIter.hasNext()){
			Node newNode = listIter.next();
			// == is enough here because Node names are interned.
			if (newNode.name == node.name) {
				listIter.remove();
				sameTagFound = true;
				break;
			}
			atFirstPosition = false;
		}
		
		// The iterator is kept only when the match was the first element it returned; it then sits
		// where that element was. E.g. old A,B,C against new A,C,D: A matches at once and keeps
		// it, B is not found and resets it, C is then found from the head, leaving D as inserted.
		if (!sameTagFound || !atFirstPosition) {
			listIter = null;
		}

		if (!sameTagFound) {
			// The old node's name is left nowhere in the searched part of the list, so it counts
			// as deleted.
			node.isDeleted = true;
			nodesDeletedInNew.add(node);
		}

		// Iterate sons...
		int nbSons = node.nbOfSons();
		if(nbSons != 0){
			Iterator<Node> sons = node.sons(); 
			while(sons.hasNext()){
				Node son =  sons.next();
				listIter = compareInsertedAndRemovedGeneratedNodes(son, list, listIter, nodesDeletedInNew);
			}
		}	
		return listIter;
	}

	/**
	 * @param node
	 * @param list
	 * @param listIter
	 * @param nodesInsertedInNew
	 * @param nodesDeletedInNew
	 * @param nodesParentDiffer
	 * @param nodesOrderDiffer
	 * @param nodesOrderWithoutNewDeletedDiffer
	 * @return
	 */
	private static ListIterator<Node> compareMovedNodesGeneratedNodes(Node node, LinkedList<Node> list,
			ListIterator<Node> listIter, HashSet<Node> nodesInsertedInNew, HashSet<Node> nodesDeletedInNew, HashSet<Node> nodesParentDiffer, HashSet<Node> nodesOrderDiffer, HashSet<Node> nodesOrderWithoutNewDeletedDiffer) {
		
		// Same search and reset scheme as compareInsertedAndRemovedGeneratedNodes, run over the
		// untouched copy of the new list.
		if (listIter == null) {
			listIter = list.listIterator();
		}
		boolean sameTagFound = false;
		boolean atFirstPosition = true;
		
		while(listIter.hasNext()){
			Node newGeneratedNode = listIter.next();
			if (newGeneratedNode.name == node.name) {
				listIter.remove();
				sameTagFound = true;
				
				// Same parent?
				boolean result;
				// A parent change is recorded on the new-tree node with the old parent's name
				// ("null" for the old root), and the order check is skipped.
				if (!isSameParent (newGeneratedNode, node)) {
					newGeneratedNode.miaParentName = (node.parent == null ? "null" : node.parent.name); //$NON-NLS-1$ 
					nodesParentDiffer.add(newGeneratedNode);
					break;
				}
				
				// Same order ?
				Node p1Before = newGeneratedNode.getNodeBefore(true);
				Node p1After  = newGeneratedNode.getNodeAfter(true);
				Node p2Before = node.getNodeBefore(true);
				Node p2After  = node.getNodeAfter(true);
				result = (p1Before.name == p2Before.name) && (p1After.name.equals( p2After.name));
				if(!result){
					node.beforeName     = p1Before.name;	
					node.afterName      = p1After.name;
					node.miaBeforeName  = p2Before.name;
					node.miaAfterName   = p2After.name;
					nodesOrderDiffer.add(node);
				}
				break;
			}
			atFirstPosition = false;
		}
		// Same rule as in the first pass: the iterator is kept only after a match on the first
		// element it returned.
		if(!sameTagFound || !atFirstPosition){
			listIter = null;
		}
		// Iterate sons
		int nbSons = node.nbOfSons();
		if(nbSons != 0){
			Iterator<Node> sons = node.sons(); 
			while(sons.hasNext()){
				Node son =  sons.next();
				listIter = compareMovedNodesGeneratedNodes(son, list, listIter, nodesInsertedInNew, nodesDeletedInNew, nodesParentDiffer, nodesOrderDiffer, nodesOrderWithoutNewDeletedDiffer);
			}
		}	
		return listIter;
	}

	/**
	 * @param tag
	 * @return
	 */
	private static boolean isRejectedValidTag(IGeneratedTag tag) {
		// Tags with an "mp" property, a "-LTH" suffix or a "BATCH_WORKING_" prefix are rejected
		if( ( tag.getProperty("mp") == null //$NON-NLS-1$
			&& !tag.getName().endsWith("-LTH") //$NON-NLS-1$
			&& !tag.getName().startsWith("BATCH_WORKING_") //$NON-NLS-1$
			)
			) {
			return false;
		}
		return true;
	}

	/**
	 * @param node1
	 * @param node2
	 * @return
	 */
	private static boolean isSameParent(Node node1, Node node2){
		// Compares "name#parentName" strings, e.g. X under P gives X#P and a root X gives just X.
		String s1 = node1.name + (node1.parent == null ? "" : "#" + node1.parent.name);  //$NON-NLS-1$//$NON-NLS-2$
		String s2 = node2.name + (node2.parent == null ? "" : "#" + node2.parent.name);  //$NON-NLS-1$//$NON-NLS-2$

		return s1.equals(s2);
	}

	/**
	 * @param node
	 * @param list
	 */
	private static void populateListFromTags(Node node, List<Node> list) {
		// A null list builds only the Node tree; a non-null list receives the nodes in preorder.
		if (list != null) {
			list.add(node);
		}
		int nbSons = node.tag.nbOfSons();
		if(nbSons != 0){
			Iterator<IGeneratedTag> sons = node.tag.sons(); 
			while(sons.hasNext()){
				IGeneratedTag son =  sons.next();
				// A rejected tag is dropped with its whole subtree, so none of its sons are
				// mirrored or compared.
				if (!isRejectedValidTag(son)) {
					Node sonNode = new Node(son);
					node.addSon(sonNode);
					populateListFromTags (sonNode, list);
				}					
			}
		}
	}
	
	/**
	 * Access to tracer delegate
	 */
	private static ITracerDelegate tracer = null;
	private static ITracerDelegate getTracer() {

		// Created once, on first use; DEBUG_MODE is read from the system property at that moment,
		// so later changes to the property are not seen.
		if (tracer == null) {
			tracer = new DefaultTracerDelegate(); 
		}
		return tracer;

	}

	/**
	 * Default tracer delegate
	 */
	private static class DefaultTracerDelegate implements ITracerDelegate {

		/**
		 * Debug comparison is on only when compareRppAndMiaTags is exactly "true".
		 */
		private boolean DEBUG_MODE = "true".equals(System.getProperty("compareRppAndMiaTags"));  //$NON-NLS-1$//$NON-NLS-2$

		public boolean isDebugModeEnabled (){

			return DEBUG_MODE; 
		}

		public void info (Object sourceObject, String methodName, String message) {

			System.out.println(methodName + " " + message); //$NON-NLS-1$
		}

		public void debug (Object sourceObject, String methodName, String message) {

			System.out.println(methodName + " " + message); //$NON-NLS-1$
		}
		
	} // End of tracer delegate
	
}
