package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.swt.widgets.Display;

/**
 * This class is a reconciler which calculates the folding positions in the treeNode. 
 * 
 *
 */
public class PdpSourceCodeEditorReconcilingStrategy implements
		IReconcilingStrategy, IReconcilingStrategyExtension {
	
	/** The editor */
	private PdpSourceCodeEditor editor;
	/** The edit document */
	private IDocument fDocument;
	/** Controller associated with source */
	private IController _controler;
    /** Copyright */
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * constructor 
	 */
	PdpSourceCodeEditorReconcilingStrategy(IController controler) {
		// The controller supplies the generation output type, which selects the folding depth.
		_controler = controler;
	}

	/**
	 * Gets the editor
	 */
	public PdpSourceCodeEditor getEditor() {
		return editor;
	}

	/**
	 * Sets the editor
	 */
	public void setEditor(PdpSourceCodeEditor editor) {
		this.editor = editor;
	}

	/**
	 * Reconciles
	 *
	 * @see {@link IReconcilingStrategy#reconcile(DirtyRegion, IRegion)}
	 */
	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		// Both reconcile methods ignore the region and recompute all folding. Nothing happens
		// until a document is set.
		if (fDocument != null)
			initialReconcile();
	}

	/**
	 * Reconciles
	 *
	 * @see {@link IReconcilingStrategy#reconcile(IRegion)}
	 */
	public void reconcile(IRegion partition) {
		if (fDocument != null)
			initialReconcile();
	}

	/**
	 * Sets the JFace text document this reconciler has to work on.
	 *
	 * @param document
	 *            the document this reconciler has to work on
	 */
	public void setDocument(IDocument document) {
		fDocument = document;
	}

	// ---- IReconcilingStrategyExtension

	/**
	 * Initial reconciling. Calculates the folding positions.
	 */
	public void initialReconcile() {
		calculatePositions();
	}

	/**
	 * Does nothing.
	 *
	 * @param progressMonitor
	 *            the progress monitor
	 */
	public void setProgressMonitor(IProgressMonitor progressMonitor) {
	}

	/**
	 * Calculate the folding positions
	 */
	private void calculatePositions() {
		// This runs later on the UI thread because it reads the editor and updates its folding
		// regions.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				String extension = _controler.getGenerationLink().getGenerationOutput().getType();
				// The folding depth depends on the generation output type.
				int chooseLev = editor.getFoldingLevel(extension);
				ITextProcessor txtProc = editor.getController().getTextProcessor();
				List<Position> pos = new ArrayList<Position>();
				IEditTree et = txtProc.getEditTree();
				// Only the first root node is used. Its direct sons are at depth 1.
				ITextNode itn = et.rootNodes().next();
				Iterator<ITextNode> nodes = itn.sons();
				while (nodes.hasNext()) {
					getPosition(nodes.next(),pos,1, chooseLev);
				}
				editor.updatePdpFoldingRegions(pos,false);
			}
		});
	}

	/**
	 * Retrieve the folding positions
	 * @param node
	 * @param positions
	 * @param cur
	 * @param prof
	 */
	private void getPosition(ITextNode node,List<Position> positions,int cur, int prof) {
		// A depth of 0 or less disables folding. With depth 2, top sons and their tagged sons
		// fold, but depth 3 does not.
		if(prof<=0){return;}
		if(cur>prof) {return;}
		// Nodes with the same offset and length produce one position only. Zero-length nodes
		// produce none, but their sons are still visited.
		boolean alreadyExist = false;
		for(Position position : positions){
			if(position.offset==node.beginIndex() && position.length==node.endIndex() - node.beginIndex()){
				alreadyExist=true;
				break;
			}
		}
		if (!alreadyExist && (node.endIndex() - node.beginIndex()) !=0)
		{
		Position pos = new Position(node.beginIndex(),node.endIndex() - node.beginIndex());
		positions.add(pos);
		}
		Iterator<ITextNode> nodes = node.sons();
		while (nodes.hasNext()) {
			ITextNode nodeS = nodes.next();
			// Only tagged sons that have sons of their own are descended into. Leaves never become
			// folding regions.
			if (nodeS.nbOfSons()!=0 && nodeS.isTagged())
				{getPosition(nodeS,positions,cur+1,prof);}
		}

	}

}
