/*
 * Holds a search result as a tree of projects, folders, files and details, and lets a viewer step
 * forward or backward through the matches, wrapping at either end. The project map is the root.
 * getFiles flattens it into an ordered file list that stays cached until a removal or reset clears
 * it. getMatches recounts the details per file whenever the count is -1. Navigation remembers a
 * current detail and a current offset inside that detail's offset map, so repeated next or
 * previous calls first walk one detail's offsets, then its sibling details, then neighbouring
 * files. Subclasses supply the label and the query.
 */
package com.ibm.pdp.pac.explorer.result;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInFolder;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

public abstract class PacAbstractSearchInResult implements IPacSearchInResult {

	/** The copyright */
	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
			"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by" +
			" GSA ADP Schedule Contract with IBM Corp.";

	/** The list of search result listeners */
	private Set<ISearchResultListener> _listeners = new HashSet<ISearchResultListener>();

	/** The match number */
	private int _matches;

	/** The projects */
	private TreeMap<String, PacSearchInProject> _projects = null;

	/** The flat list of files */
	private List<PacSearchInFile> _flatList = null;

	/** The current detail */
	private PacSearchInDetail _matchDetail;

	/** The current match offset */
	private int _matchOffset;

	/**
	 * {@inheritDoc}
	 */
	public void addListener(ISearchResultListener listener) {
		_listeners.add(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeListener(ISearchResultListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public int getMatches() {
		// A value of -1 marks the count as stale; reset, removeMatches and removeSelection set it.
		// The count is then rebuilt as the sum of detail children over the flattened files, so
		// files with 2 and 3 details give 5. Any other stored value is returned unchanged.
		if (_matches == -1) {
			_matches = 0;
			for (PacSearchInFile file : getFiles()) {
				_matches += file.getChildren().size();
			}
		}
		return _matches;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMatches(int matches) {
		_matches = matches;
	}

	/**
	 * {@inheritDoc}
	 */
	public abstract String getLabel();

	/**
	 * {@inheritDoc}
	 */
	public String getTooltip() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	public ImageDescriptor getImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("search_result");
	}

	/**
	 * {@inheritDoc}
	 */
	public abstract ISearchQuery getQuery();

	/**
	 * {@inheritDoc}
	 */
	public void removeMatches(IStructuredSelection selection, boolean allMatches) {
		// Removing a selection prunes the tree item by item, while removing all empties the
		// project map and marks the count stale.
		if (!allMatches) {
			removeSelection(selection.toList());
		}
		else {
			getProjects().clear();
			setMatches(-1);
		}
		// The cached file list is dropped in both cases, so the next getFiles rebuilds it from
		// what is left of the tree.
		_flatList = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public PacSearchInDetail getMatchDetail() {
		return _matchDetail;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMatchDetail(PacSearchInDetail matchDetail) {
		_matchDetail = matchDetail;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getMatchOffset() {
		return _matchOffset;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMatchOffset(final int matchOffset) {
		_matchOffset = matchOffset;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getMatchObject(Object current, boolean next) {
		// getNext and getPrevious read the first or last entry of getFiles(), so an empty tree has
		// to return null before they run.
		if (getProjects().isEmpty()) {
			return null;
		}
		Object matchObject = null;
		if (next) {
			matchObject = getNext(current);
		}
		else { // !next
			matchObject = getPrevious(current);
		}
		return matchObject;
	}

	/**
	 * Give next match object
	 * @param current The current object (null if none)
	 * @return The next match object
	 */
	private Object getNext(Object current) {
		// First resolves an anchor from current: either a file, whose first detail is then taken,
		// or a sibling detail, which is used directly. The chosen detail and its first offset
		// become the new match context.
		Object nextObject = null;
		PacSearchInFile anchorFile = null;
		PacSearchInDetail anchorDetail = null;
		// With nothing selected, the walk starts at the first file of the flattened list.
		if (current == null) {
			resetMatch();
			anchorFile = getFiles().get(0);
		}
		else if (current instanceof PacSearchInProject || current instanceof PacSearchInFolder) {
			resetMatch();
			for (PacSearchInFile file : getFiles()) {
				if (isParent((PacSearchInItem)current, file)) {
					anchorFile = file;
					break;
				}
			}
		}
		else if (current instanceof PacSearchInFile) {
			resetMatch();
			anchorFile = (PacSearchInFile)current;
		}
		else if (current instanceof PacSearchInDetail) {
			PacSearchInDetail detail = (PacSearchInDetail)current;
			// Stepping inside one detail happens only when it is the current match detail and its
			// offset map holds a key above the current offset; then just the offset moves. For
			// example, offsets {10, 25} with current offset 10 give offset 25 and the same detail.
			if (detail == getMatchDetail()) {
				Map.Entry<Integer, Integer> entry = detail.getOffsets().higherEntry(getMatchOffset());
				if (entry != null) {
					_matchOffset = entry.getKey();
					return getMatchDetail();
				}
			}
			// Otherwise the walk takes the next detail by identifier within the same file, or,
			// after the last detail, the next file in wraparound order.
			TreeMap<String, PacSearchInItem> brothers = detail.getParent().getChildren();
			Map.Entry<String, PacSearchInItem> entry = brothers.higherEntry(detail.getIdentifier());
			if (entry == null) {
				anchorFile = getNextFile(detail.getParent());
			}
			else {
				anchorDetail = (PacSearchInDetail)entry.getValue();
			}
		}
		if (anchorDetail == null) {
			nextObject = anchorFile;
			// Files that are parsed but have no details are skipped. Arriving back at the starting
			// file means a full loop found no detail, so that file is returned as is.
			while (anchorFile.isParsed() && anchorFile.getChildren().size() == 0) {
				anchorFile = getNextFile(anchorFile);
				if (anchorFile == nextObject) {
					return nextObject;
				}
			}
			// The loop also stops on a file that is not parsed; if such a file has no children,
			// the file itself is returned instead of a detail.
			if (anchorFile.getChildren().size() > 0) {
				nextObject = anchorFile.getChildren().firstEntry().getValue();
				setMatchDetail((PacSearchInDetail)nextObject);
				setMatchOffset(getMatchDetail().getOffsets().firstKey());
			}
			else {
				nextObject = anchorFile;
			}
		}
		else {
			nextObject = anchorDetail;
			setMatchDetail((PacSearchInDetail)nextObject);
			setMatchOffset(getMatchDetail().getOffsets().firstKey());
		}
		return nextObject;
	}

	/**
	 * Give file next the given item
	 * @param current The given item
	 * @return The next file
	 */
	private PacSearchInFile getNextFile(PacSearchInItem current) {
		// A null item starts from the first file, and the last file is followed by the first. An
		// item missing from the list gives indexOf -1, which also leads to the first file; with 3
		// files, index 2 wraps to index 0.
		if (current == null) {
			return getFiles().get(0);
		}
		PacSearchInFile nextFile = null;
		int index = getFiles().indexOf(current);
		if (index < getFiles().size() - 1) {
			nextFile = getFiles().get(index + 1);
		}
		else {
			nextFile = getFiles().get(0);
		}
		return nextFile;
	}

	/**
	 * Give previous match object
	 * @param current The current object (null if none)
	 * @return The previous match object
	 */
	private Object getPrevious(Object current) {
		// Mirrors getNext, but anchors take the last detail and its last offset, and the wrap runs
		// from the first file back to the last.
		Object previousObject = null;
		PacSearchInFile anchorFile = null;
		PacSearchInDetail anchorDetail = null;
		if (current == null) {
			resetMatch();
			anchorFile = getFiles().get(getFiles().size() - 1);
		}
		else if (current instanceof PacSearchInProject || current instanceof PacSearchInFolder) {
			// For a project or folder, the anchor is the file just before the first file under it.
			// If that first file heads the list, anchorFile stays null and the last file is used;
			// if no file is under it, the loop leaves the last file anyway.
			resetMatch();
			for (PacSearchInFile file : getFiles()) {
				if (isParent((PacSearchInItem)current, file)) {
					break;
				}
				anchorFile = file;
			}
			if (anchorFile == null) {
				anchorFile = getFiles().get(getFiles().size() - 1);
			}
		}
		else if (current instanceof PacSearchInFile) {
			resetMatch();
			anchorFile = getPreviousFile((PacSearchInFile)current);
		}
		else if (current instanceof PacSearchInDetail) {
			PacSearchInDetail detail = (PacSearchInDetail)current;
			if (detail == getMatchDetail()) {
				// lowerEntry gives the offset just below the current one, so offsets {10, 25} with
				// current offset 25 give 10.
				Map.Entry<Integer, Integer> entry = detail.getOffsets().lowerEntry(getMatchOffset());
				if (entry != null) {
					_matchOffset = entry.getKey();
					return getMatchDetail();
				}
			}
			TreeMap<String, PacSearchInItem> brothers = detail.getParent().getChildren();
			Map.Entry<String, PacSearchInItem> entry = brothers.lowerEntry(detail.getIdentifier());
			if (entry == null) {
				anchorFile = getPreviousFile(detail.getParent());
			}
			else {
				anchorDetail = (PacSearchInDetail)entry.getValue();
			}
		}
		if (anchorDetail == null) {
			previousObject = anchorFile;
			// Same skipping of parsed, empty files as in getNext, but walking backward.
			while (anchorFile.isParsed() && anchorFile.getChildren().size() == 0) {
				anchorFile = getPreviousFile(anchorFile);
				if (anchorFile == previousObject) {
					return previousObject;
				}
			}
			if (anchorFile.getChildren().size() > 0) {
				previousObject = anchorFile.getChildren().lastEntry().getValue();
				setMatchDetail((PacSearchInDetail)previousObject);
				setMatchOffset(getMatchDetail().getOffsets().lastKey());
			}
			else {
				previousObject = anchorFile;
			}
		}
		else {
			previousObject = anchorDetail;
			setMatchDetail((PacSearchInDetail)previousObject);
			setMatchOffset(getMatchDetail().getOffsets().lastKey());
		}
		return previousObject;
	}

	/**
	 * Give file previous the given item
	 * @param current The given item
	 * @return The previous file
	 */
	private PacSearchInFile getPreviousFile(PacSearchInItem current) {
		// Both index 0 and an item missing from the list (-1) wrap to the last file.
		if (current == null) {
			return getFiles().get(getFiles().size() - 1);
		}
		PacSearchInFile previousFile = null;
		int index = getFiles().indexOf(current);
		if (index > 0) {
			previousFile = getFiles().get(index - 1);
		}
		else {
			previousFile = getFiles().get(getFiles().size() - 1);
		}
		return previousFile;
	}
	
	/**
	 * Is the given parent item an ancestor of the given child item ?
	 * @param parentItem The given parent item
	 * @param childItem The given child item  
	 */
	private boolean isParent(PacSearchInItem parentItem, PacSearchInItem childItem) {
		// The walk starts at the child's parent and compares by identity, so an item is never
		// counted as its own ancestor.
		PacSearchInItem parent = childItem.getParent(); 
		while (parent != null) {
			if (parent == parentItem) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public TreeMap<String, PacSearchInProject> getProjects() {
		if (_projects == null) {
			_projects = new TreeMap<String, PacSearchInProject>();
		}
		return _projects;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<PacSearchInFile> getFiles() {
		// Files are gathered depth first, going through projects and then, recursively, their
		// folders in the order of each children map. Details are not part of the list, and nested
		// folders are expanded by the private overload below.
		if (_flatList == null) {
			_flatList = new ArrayList<PacSearchInFile>();
			for (PacSearchInProject project : getProjects().values()) {
				for (PacSearchInItem searchInItem : project.getChildren().values()) {
					if (searchInItem instanceof PacSearchInFolder) {
						getFiles((PacSearchInFolder)searchInItem, _flatList);
					}
					else if (searchInItem instanceof PacSearchInFile) {
						_flatList.add((PacSearchInFile)searchInItem);
					}
				}
			}
		}
		return _flatList;
	}

	/**
	 * Fill file list with given folder files
	 * @param folder The folder
	 * @param files The list of files
	 */
	private void getFiles(PacSearchInFolder folder, List<PacSearchInFile> files) {
		for (PacSearchInItem searchInItem : folder.getChildren().values()) {
			if (searchInItem instanceof PacSearchInFolder) {
				getFiles((PacSearchInFolder)searchInItem, files);
			}
			else if (searchInItem instanceof PacSearchInFile) {
				files.add((PacSearchInFile)searchInItem);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void searchResultChanged() {
		// Each registered listener gets its own MatchEvent for this result.
		for (ISearchResultListener listener : _listeners) {
			listener.searchResultChanged(new MatchEvent(this));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void reset() {
		// Drops the tree and the cached file list and marks the count stale, so the next reads
		// start from empty structures.
		_projects = null;
		_flatList = null;
		_matches = -1;
	}
	
	/**
	 * Reset match context
	 */
	private void resetMatch() {
		_matchDetail = null;
		// An offset of -1 stands for no current offset together with no current detail.
		_matchOffset = -1;
	}

	/**
	 * Remove elements from selection
	 * @param selection The selection
	 */
	private void removeSelection(List<Object> selection) {
		for (Object object : selection) {
			if (object instanceof PacSearchInProject) {
				PacSearchInProject project = (PacSearchInProject)object;
				getProjects().remove(project.getName());
			}
			else if (object instanceof PacSearchInFolder
					|| object instanceof PacSearchInFile
					|| object instanceof PacSearchInDetail) {
				PacSearchInItem searchInItem = (PacSearchInItem)object;
				// Removing an item that empties its parent also removes that parent, recursively
				// upward. A file that loses its last detail therefore disappears, and a project
				// that loses its last child is removed from the project map by name.
				searchInItem.getParent().getChildren().remove(searchInItem.getIdentifier());
				if (searchInItem.getParent().getChildren().size() == 0) {
					List<Object> list = new ArrayList<Object>(1);
					list.add(searchInItem.getParent());
					removeSelection(list);
				}
			}
		}
		// Every call, including the recursive ones, marks the match count stale for the next
		// getMatches.
		setMatches(-1);
	}

}
