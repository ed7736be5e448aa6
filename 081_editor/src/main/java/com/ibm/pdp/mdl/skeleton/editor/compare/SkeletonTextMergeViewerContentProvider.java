/*
 * Supplies the left, right and ancestor texts of a skeleton comparison and writes edited text back
 * to the skeleton models. Each read takes the root of one side from the match model in a wrapper
 * input's snapshot and wraps that root's source in a text element. Left and right results are also
 * kept in the inherited element fields. Saving goes the other way: the edited bytes become the
 * skeleton's source, the skeleton is saved, and only then is its workspace file marked not dirty
 * through the editor service.
 */
package com.ibm.pdp.mdl.skeleton.editor.compare;

import com.ibm.pdp.compare.PTComparePlugin;
import com.ibm.pdp.compare.ui.editor.PTWrapperInput;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.skeleton.Skeleton;

import java.io.IOException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.emf.ecore.EObject;

public class SkeletonTextMergeViewerContentProvider
        extends PTTextMergeViewerContentProvider {
	
	/**
     * Constructor for SkeletonTextMergeViewerContentProvider.
	 * @param configuration 
     */
    public SkeletonTextMergeViewerContentProvider(CompareConfiguration configuration) {
		super(configuration);
	}

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#getLeftContent(Object)
     */
    @Override
	public Object getLeftContent(Object input) {
		// A non-wrapper input, a snapshot without a match model, or a left root that is not a
		// skeleton all give null, and the cached left element is left unchanged.
		if (input instanceof PTWrapperInput) {
			PTComparisonSnapshot comparisonSnapshot = ((PTWrapperInput)input).getSnapshot();
			if (comparisonSnapshot.getMatchModel()!=null) {
				EObject rdrLeft = comparisonSnapshot.getMatchModel().getLeftRoot();
				if (rdrLeft instanceof Skeleton) {
					Skeleton skeleton = (Skeleton)rdrLeft;
					_leftElement = new CompareElement(skeleton.getSource());
					return _leftElement;
				}
			}
		}
		return null;
	}

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#getRightContent(Object)
     */
    @Override
	public Object getRightContent(Object input) {
		if (input instanceof PTWrapperInput) {
			PTComparisonSnapshot comparisonSnapshot = ((PTWrapperInput)input).getSnapshot();
			if (comparisonSnapshot.getMatchModel()!=null) {
				EObject rdrRight = comparisonSnapshot.getMatchModel().getRightRoot();
				if (rdrRight instanceof Skeleton) {
					Skeleton skeleton = (Skeleton)rdrRight;
					// The cached right element is replaced on each successful read, so it holds
					// the source from the latest such read.
					_rightElement = new CompareElement(skeleton.getSource());
					return _rightElement;
				}
			}
		}
		return null;
	}
	
    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#getAncestorContent(Object)
     */
    @Override
	public Object getAncestorContent(Object input) {
		if (input instanceof PTWrapperInput) {
			PTComparisonSnapshot comparisonSnapshot = ((PTWrapperInput)input).getSnapshot();
			if (comparisonSnapshot.getMatchModel()!=null) {
				EObject rdrAncestor = comparisonSnapshot.getMatchModel().getAncestorRoot();
				if (rdrAncestor instanceof Skeleton) {
					Skeleton skeleton = (Skeleton)rdrAncestor;
					// Unlike the two sides, the ancestor element is returned but not stored in any
					// field.
					return new CompareElement(skeleton.getSource());
				}
			}
		}
		return null;
	}
    
    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#saveLeftContent(Object, byte[])
     */
    @Override
	public void saveLeftContent(Object element, byte[] content) {
		if (element instanceof PTWrapperInput) {
			PTWrapperInput input = (PTWrapperInput)element;
			EObject rdrLeft = input.getSnapshot().getMatchModel().getLeftRoot();
			// Saving happens only when the left root is a skeleton and the left input can give a
			// workspace resource for the dirty update. Otherwise the call does nothing.
			if (rdrLeft instanceof Skeleton && input.getLeft() instanceof IResourceProvider) {
		    	Skeleton skeleton = (Skeleton)rdrLeft;
				// The bytes are decoded with the platform default charset and set on the model
				// before saving, so the model keeps the new text even if the save fails.
				skeleton.setSource(new String(content));
				IResourceProvider resourceProvider = (IResourceProvider)input.getLeft();
				try {
					skeleton.save();
					// This line is reached only when the save succeeds, so after a failed save the
					// file's dirty flag is not cleared.
					PTEditorService.dirty(resourceProvider.getResource().getFullPath(),false);
				} 
				catch (IOException ex) {
					// Only the exception message is logged; the error is not passed on to the
					// caller.
					PTComparePlugin.logError(ex.getMessage());
				}
			}
		}
	}

    /**
     * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#saveRightContent(Object, byte[])
     */
    @Override
	public void saveRightContent(Object element, byte[] content) {
		if (element instanceof PTWrapperInput) {
			PTWrapperInput input = (PTWrapperInput)element;
			EObject rdrRight = input.getSnapshot().getMatchModel().getRightRoot();
			// Mirrors the left save: the right root must be a skeleton, and the right input must
			// provide the resource whose dirty flag is cleared.
			if (rdrRight instanceof Skeleton && input.getRight() instanceof IResourceProvider) {
		    	Skeleton skeleton = (Skeleton)rdrRight;
				skeleton.setSource(new String(content));				
				IResourceProvider resourceProvider = (IResourceProvider)input.getRight();
				try {
					skeleton.save();
					PTEditorService.dirty(resourceProvider.getResource().getFullPath(),false);
				} 
				catch (IOException ex) {
					PTComparePlugin.logError(ex.getMessage());
				}
			}
		}
	}
	
}
