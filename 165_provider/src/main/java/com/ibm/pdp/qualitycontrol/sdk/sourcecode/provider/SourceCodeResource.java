package com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

/**
 * An IResource wrapper which contains the source code resource tree
 */
public class SourceCodeResource {
	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** The current reference to an IResource */
	private IResource resource;

	/** The array containing the line column indexes */
	private int[] lineStartIndexes;

	/** A handler analyzing a source code resource for a rule */
	protected abstract static class SourceCodeHandler {
		public SourceCodeHandler() {
		}

		public abstract boolean analyze(AbstractSourceCodeRule rule, SourceCodeResource resource);
	}

	/** The optional controller */
	IController controler = null;

	/** The default edit tree associated to this resource */
	private IEditTree editTree;

	/** The resource design id */
	private String designId;

	/**
	 * Instantiates a new source code resource.
	 * 
	 * @param resource the undecorated resource
	 */
	public SourceCodeResource(IResource resource) {
		this.resource = resource;
	}

	/**
	 * Gets the resource.
	 * 
	 * @return the resource
	 */
	public IResource getResource() {
		return resource;
	}

	/**
	 * Gets the text
	 * 
	 * @return the text
	 */
	public CharSequence getText() {
		return getEditTree().getTextProcessor().getText();
	}

	/**
	 * Gets the edit tree
	 * 
	 * @return the edit tree
	 */
	public IEditTree getEditTree() {
		// The tree is built once and cached. Building it needs a non-null controller, which the
		// rule base class checks before handing the resource over.
		if (editTree == null) {
			IController controller = getController();
			editTree = controller.getTextProcessor().getEditTree();
		}
		return editTree;
	}

	/**
	 * Gets the Id of the design associated to the resource
	 * 
	 * @return The design id
	 */
	public String getDesignId() {
		if (designId == null) {
			IController controller = getController();
			designId = controller.getDesignLink().getFileId();
		}
		return designId;
	}

	/**
	 * Computes the line rank from the provided char index.
	 * 
	 * The specification is the same as {@link java.util.Arrays#binarySearch(int [], int)}
	 * 
	 * @param charIndex
	 * @return the line rank, starting from 0 up to the total number of lines
	 */
	public int lineRankFromCharIndex(int charIndex) {
		// The result follows Arrays.binarySearch. An exact line start gives its rank, and any
		// other index gives -(insertion point)-1, so the containing line is -result-2. With starts
		// [0, 3], index 4 gives -3, which is line 1. Empty text gives -1.
		int[] indexes = getLineStartIndexes();
		return lineRankFromIndex(charIndex, indexes, 0, indexes.length);
	}

	/**
	 * Gets the Controller or null if none is available
	 * 
	 * @return the controller or null if none is available
	 */
	public IController getController() {
		IResource fileResource = getResource();
		// A null controller is not cached, so the factory is asked again on every call until it
		// returns one.
		if (controler == null && fileResource != null && fileResource instanceof IFile) {
			// Files with the .cbl and .cpy extensions never get a controller, so rules skip them.
			if (!"cbl".equals(((IFile) fileResource).getFileExtension()) && !"cpy".equals(fileResource.getFileExtension())) {
				controler = ControllerFactory.getInstance().getController(fileResource.getFullPath().toString());
			}
		}
		return controler;
	}

	/**
	 * Lookup the provided CharIndex in the provided int array.
	 * 
	 * The specification is the same as {@link java.util.Arrays#binarySearch(int [], int)}
	 * 
	 * @param charIndex The character index to find in the array
	 * @param array The array to lookup 
	 * @param fromIndex The index of the first element (inclusive) to be searched
	 * @param toIndex The index of the last element (exclusive) to be searched
	 * @return the index of the found element, or (-(insertion point) - 1) if not found
	 */
	private static int lineRankFromIndex(int charIndex, int[] array, int fromIndex, int toIndex) {
		int low = fromIndex;
		int high = toIndex;

		while (low < high) {
			// The unsigned shift keeps the midpoint correct even if low + high overflows int.
			int mid = (low + high) >>> 1;
			int midVal = array[mid];

			if (charIndex > midVal)
				low = mid + 1;
			else if (charIndex >= midVal)
				// key found
				return mid;
			else
				high = mid;
		}
		return -(low + 1); // key not found.
	}

	/**
	 * Gets the line indexes.
	 * 
	 * @return the line indexes
	 */
	private int[] getLineStartIndexes() {
		// The array is computed once from the text and is never recomputed afterwards.
		if (lineStartIndexes == null) {
			lineStartIndexes = computeLineIndexes(getText());
		}
		return lineStartIndexes;
	}

	/**
	 * Computes the line indexes in the provided content
	 * 
	 * @param content
	 * @return the integer starting index of each line
	 */
	private int[] computeLineIndexes(CharSequence content) {
		if (content.length() == 0)
			return new int[0];
		// The initial capacity assumes about 80 characters per line, so 800 characters give 11
		// slots.
		int[] indexes = new int[1 + (content.length()) / 80];
		indexes[0] = 0;
		int index = 0;
		int nextStart = nextLineStartIndex(content, index);
		int nbLineEnd = 1;
		while (nextStart != -1) {
			if (nbLineEnd == indexes.length) {
				// The array grows by about one eighth plus 10, so 11 slots become 22.
				int[] tmp = new int[nbLineEnd + (nbLineEnd >> 3) + 10];
				System.arraycopy(indexes, 0, tmp, 0, nbLineEnd);
				indexes = tmp;
			}
			// A trailing line break yields a last entry equal to the text length. For example,
			// "ab\ncd" and "ab\n" both give [0, 3].
			indexes[nbLineEnd++] = nextStart;
			index = nextStart;
			nextStart = nextLineStartIndex(content, index);
		}
		// The array is trimmed to the exact line count so the binary search covers only filled
		// entries.
		if (nbLineEnd != indexes.length) {
			int[] tmp = new int[nbLineEnd];
			System.arraycopy(indexes, 0, tmp, 0, nbLineEnd);
			indexes = tmp;
		}
		return indexes;
	}

	/**
	 * Gets the next line start index in the provided CharSequence
	 * 
	 * @param text
	 * @param index
	 * @return the next line start index or -1 if there is none
	 */
	private int nextLineStartIndex(CharSequence text, int index) {
		int textLength = text.length();
		while (index < textLength) {
			char currentChar = text.charAt(index);
			// \r\n, \n\r, a lone \r and a lone \n each count as one break, while "\n\n" counts as
			// two.
			if (currentChar == '\r') {
				index++;
				if (index < textLength) {
					if (text.charAt(index) == '\n') {
						index++;
					}
				}
				return index;
			} else if (currentChar == '\n') {
				index++;
				if (index < textLength) {
					if (text.charAt(index) == '\r') {
						index++;
					}
				}
				return index;
			}
			index++;
		}
		return -1;
	}
}
