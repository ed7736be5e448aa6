/*
 * Brackets a micro-pattern generation run. start saves the editor service's resolving mode and
 * switches it to 3. When generation properties exist, start also stores in the context the design
 * entity loaded from DESIGN_PATH, a breakdate flag read from its option lines, the alphanumeric
 * delimiter, the skeleton language and an empty set of in-memory entities. end clears that set and
 * restores the saved mode. The saved mode is instance state, so each start must be paired with an
 * end on the same instance. Subclasses only decide the delimiter.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

/**
 * Default implementation for start and end of micro pattern generation
 */
public abstract class MicroPatternGeneration 
implements IMicroPatternGenerationExtension
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	  "5725-H03\n" +  //$NON-NLS-1$
	  "(C) Copyright IBM Corp. 2011, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** PTEditorService resolving mode saved before generation */
	int currentMode;
	
	/** Key of the in-memory entities set in the context data **/
	public static final String IN_MEMRORY_ENTITIES = "inMemoryEntities"; //$NON-NLS-1$
	
	/**
	 * Get generation entry point from design file path on the context
	 * 
	 * @param context IMicroPatternProcessingContext
	 * @return RadicalEntity
	 */
	protected RadicalEntity getGenerationEntryPoint(IMicroPatternProcessingContext context)
	{
		// Returns null when there are no properties, no DESIGN_PATH, or no shared entity at that
		// path; a non-null result is cast to RadicalEntity.
		if (context.getGenerationProperties() != null)
		{
			String design = context.getGenerationProperties().getProperty("DESIGN_PATH"); //$NON-NLS-1$
			if (design != null)
			{
				EObject obj  = ModelUtil.getSharedRadicalEntity(new Path(design));
				if (obj != null)
					return ((RadicalEntity)obj);
			}
		}
		return null;
	}
	
	/** 
	 * Set the resolving mode and store the design entity and related options in the context
	 */
	public void start(IMicroPatternProcessingContext context) {
		currentMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);                    

		// Without generation properties nothing is stored, and end then finds no set to clear.
		if (context.getGenerationProperties() != null)
		{
			RadicalEntity re = getGenerationEntryPoint(context);
			context.setData("DESIGN_FILE_IN_CONTEXT", re);  //$NON-NLS-1$
			context.setData("BREAKDATE_OPTION", SearchBreakdateOption(re));  //$NON-NLS-1$
			// When no design entity is found, a single quote is used and the subclass is not
			// asked.
			context.setAttribute("ALPHANUMERIC_DELIMITER",re == null ? "'" : searchAlphanumericDelimiterFor(re));
			context.setData("SKELETON", AbstractCommonMicroPatternHandler.SearchGeneratedSkeletonLanguageFor(re, null));
			context.setData(IN_MEMRORY_ENTITIES, new HashSet<RadicalEntity>());
		}
	}

	/** 
	 * Clear the in-memory entities and restore the resolving mode
	 */
	public void end(IMicroPatternProcessingContext context) {
		// Only the set's contents are emptied; the set itself stays stored in the context under
		// the same key.
		HashSet<RadicalEntity> list = (HashSet<RadicalEntity>) context.getData(IN_MEMRORY_ENTITIES);
		if(list!=null)
		{
		   list.clear();
		}
		PTEditorService.setResolvingMode(currentMode);
	}

   protected abstract String searchAlphanumericDelimiterFor(RadicalEntity entity);

   	/**
   	 * Returns true when an option line (type "O") has a description containing BREAKDATE=YES. It
   	 * checks the entity's own lines first, then, for screens and servers, their dialog's lines,
   	 * and finally the generation-parameter library's lines. It returns false for a null entity,
   	 * for a classifier not listed, or when nothing matches.
   	 */
   	private boolean SearchBreakdateOption(RadicalEntity re){
	  PacLibrary lib = null;
	  Iterator it;
	  if (re == null)
	    return false;
	  // Classifier IDs are tagged by the case comments; any other entity type leaves lib null, so
	  // the result is false.
	  switch (re.eClass().getClassifierID()) {
	    case 39: // program
	    	PacProgramWrapper p=new PacProgramWrapper((PacProgram) re);
	    	lib = p.getGenerationParameter();
	    	it = p.getGOLines().iterator();
	    	while (it.hasNext()) {
		        PacGLineImpl pgl = (PacGLineImpl) it.next();
		        // For programs only, BREAKDATE=NO is also honoured, and the first option line
		        // mentioning either value decides. A program line with NO returns false even if
		        // the library says YES, whereas for other types NO is ignored and the library is
		        // still checked.
		        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
		          return true;
		        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=NO")) 
		          return false;
		      } 
	      break;
	    case 70: // screen
	      PacScreenWrapper ps=new PacScreenWrapper((PacScreen) re);
	      lib = ps.getGenerationParameter();
	      it = ps.getGOLines().iterator();
	      while (it.hasNext()) {
	        PacGLineImpl pgl = (PacGLineImpl) it.next();
	        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
	          return true;
	      } 
	      it = ps.getDialog().getGOLines().iterator();
	      while (it.hasNext()) {
	        PacGLineImpl pgl = (PacGLineImpl) it.next();
	        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
	          return true;
	      } 
	      break;
	    case 72: // dialog
	      PacDialogWrapper pd=new PacDialogWrapper((PacDialog) re);
	      lib = pd.getGenerationParameter();
	      it = pd.getGOLines().iterator();
	      while (it.hasNext()) {
	        PacGLineImpl pgl = (PacGLineImpl) it.next();
	        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
	          return true;
	      } 
	      break;
	    case 99: // dialog server
	    	PacDialogServer ds=(PacDialogServer) re;
		      lib = ds.getGenerationParameter();
		      it = ds.getGOLines().iterator();
		      while (it.hasNext()) {
		        PacGLineImpl pgl = (PacGLineImpl) it.next();
		        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
		          return true;
		      } 
		      break;
	    case 101: // server
	    		      PacServerWrapper ss=new PacServerWrapper((PacServer) re);
	    		      lib = ss.getGenerationParameter();
	    		      it = ss.getGOLines().iterator();
	    		      while (it.hasNext()) {
	    		        PacGLineImpl pgl = (PacGLineImpl) it.next();
	    		        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
	    		          return true;
	    		      } 
	    		      it = ss.getDialog().getGOLines().iterator();
	    		      while (it.hasNext()) {
	    		        PacGLineImpl pgl = (PacGLineImpl) it.next();
	    		        if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
	    		             return true;
	    		      } 
	    		      break;		     
	  }	  
	  // The library is consulted only when the entity-specific lines gave no answer.
	  if (lib == null)
	    return false; 
	  it = lib.getGOLines().iterator();
	  while (it.hasNext()) {
	    PacGLineImpl pgl = (PacGLineImpl) it.next();
	    if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) 
	      return true;
	  } 
	  return false;
	}
}
