/*
 * Declares the pattern that generates a client/server proxy from a Pacbase server file. It binds
 * the pattern name to its launcher, design model manager, menu builders and menu label.
 * canGenerate filters entry points: the OS must be supported, and the path must end in the server
 * extension and resolve to a PacServer. The server must not be of one of two excluded dialog
 * types, and no logical view used by its CS lines may contain a filler.
 */
package com.ibm.pdp.pacbase.csproxy.pattern;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.FillerImpl;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.csproxy.generator.CSProxyGeneratorLauncher;
import com.ibm.pdp.pacbase.csserver.designview.contentprovider.CSServerDesignModelMgr;
import com.ibm.pdp.pacbase.csserver.editors.CSServerPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

import java.util.Iterator;

import org.eclipse.core.runtime.Path;

/**
 * Pattern for the CS proxy generation of Pacbase servers
 */
public class PacbaseCSProxyPattern extends AbstractPacbasePattern {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n" +
		    "5725-H03\n" +
			"(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Read once at class load from the NLS bundle and returned as the generation menu name.
	 */
	private static String PROXY_GENERATION = Messages.PacbaseCSServerPattern_PROXY_GENERATION; // CSProxy
	public static final String PAC_SERVER_EXTENSION = ".pacserver";

	public PacbaseLinksEntitiesService ples;
	protected RadicalEntity generationEntryPoint;
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getTextProcessorExtension()
	 */
	public ITextProcessorExtension getTextProcessorExtension() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getGeneratorLauncher()
	 */
	public IGeneratorLauncher getGeneratorLauncher () {
		// A new launcher is created on each call, named after this pattern so that generation uses
		// the same pattern id.
		return new CSProxyGeneratorLauncher(getName());  // CSProxy
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getName()
	 */
	public String getName() {
		// This id is also the key the launcher passes for library project and folder lookup.
		return "com.ibm.pdp.pacbase.csproxy"; // CSProxy
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getVersion()
	 */
	public String getVersion() {
		return "1.0.0"; // CSProxy
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getDesignModelManager(com.ibm.pdp.framework.interfaces.IDesignLink, java.lang.String)
	 */
	public IDesignModelManager getDesignModelManager (IDesignLink designLink, String designFileId) {
		return new CSServerDesignModelMgr(designLink, designFileId);  // CSProxy
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getGSVContextualMenuBuilder()
	 */
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder () {
		return new CommonGSVContextualMenuBuilder (); //CSProxy
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getEditorContextualMenuBuilder()
	 */
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return new CSServerPatternEditorContextualMenuBuilder();	
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#canGenerate(java.lang.String)
	 */
	public boolean canGenerate(String entryPoint) {

		if (!isOsSupported())
			return false;
		
		// Any path without the server extension is rejected without loading a resource.
		if (entryPoint.endsWith(PacbaseCSProxyPattern.PAC_SERVER_EXTENSION)){ // CSProxy
			// Loads the shared model entity for the path; anything that is not a PacServer falls
			// through to false.
			RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
			if (re instanceof PacServer) {
				PacServer server = (PacServer) re;
				
				// Only classic server
				PacDialogServerTypeValues typeValue = server.getDialogType();
				// The two dialog type literals listed here exclude the server from proxy
				// generation.
				if (typeValue.equals(PacDialogServerTypeValues._IT_LITERAL) 
						|| typeValue.equals(PacDialogServerTypeValues._E_LITERAL))
					return false;

				// No generation when a logical view of a CS line contains a filler
				PacServerWrapper p = new PacServerWrapper((PacServer)re);
				for (Iterator iterator = p.getCSLines().iterator(); iterator.hasNext();) {
					Object obj = iterator.next();
					if (obj instanceof PacCSLineLogicalViewCall) {
						PacCSLineLogicalViewCall aCSLineLogicalViewCall = (PacCSLineLogicalViewCall) obj;
						if(aCSLineLogicalViewCall.getLogicalView() != null){
							DataAggregate da = aCSLineLogicalViewCall.getLogicalView();
							// The view's data description is cast to an aggregate description, so
							// its components can be scanned for fillers.
							DataAggregateDescription kDataAggregateDescription = (DataAggregateDescription)da.getDataDescription();
							for(Iterator dataComponents = kDataAggregateDescription.getComponents().iterator(); dataComponents.hasNext();){
								Object objDCImpl = dataComponents.next();
								// A single filler component in any view blocks generation for the
								// whole server.
								if(objDCImpl instanceof FillerImpl) return false;

							}
						}
					}
				}
				// Reached only after all CS lines pass the filler check.
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IPattern#getGenerationMenuName()
	 */
	public String getGenerationMenuName() {
		return PROXY_GENERATION;  // CSProxy
	}

	/**
	 * Kept as a separate protected method so that subclasses can override the OS check.
	 */
	protected boolean isOsSupported() {
		return PdpConstants.IS_SUPPORTED_OS;
	}
}
