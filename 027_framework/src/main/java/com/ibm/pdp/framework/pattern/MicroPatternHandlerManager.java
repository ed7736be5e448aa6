/*
 * Resolves micro-patterns of one pattern to their handlers. The constructor loads handlers,
 * filters and generation extensions from PdpPatternManager once, and groups the handlers by
 * micro-pattern id. findSuitableHandler then picks one handler per micro-pattern, using the
 * namespace attribute when several share an id, and records an error status on the micro-pattern's
 * processing context when it cannot choose. The parser and header helper are injected by setters,
 * and the tracer delegate and generation properties are provided on request.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class MicroPatternHandlerManager implements IMicroPatternHandlerManager {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" +
				"5725-H03\n" +
				"(C) Copyright Examplesoft Corp. 2010, 2018.   All rights reserved.\n" + 
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
	
	private String patternId;
	/**
	 * Null until setParser is called; getMicroPatternHeaderParser returns it unchanged.
	 */
	private IMicroPatternParser parser;
	/**
	 * Null until setMicroPatternHeaderHelper is called.
	 */
	private IMicroPatternHeaderHelper helper;
	/**
	 * Maps a micro-pattern id to every handler loaded for it, in loading order. Several entries
	 * under one id are told apart only by namespace.
	 */
	private HashMap<String, List<IMicroPatternHandler>> handlerMap;
	private List<IMicroPatternFilter> filters;
	private List<IMicroPatternGenerationExtension> genExts;

	/**
	 * Loading happens only here, so handlers, filters or extensions added to PdpPatternManager
	 * later are not seen by this instance.
	 */
	public MicroPatternHandlerManager(String patternId) {
		this.patternId = patternId;
		registerHandlers();
		registerFilters();
		registerGenerationExtensions();
	}
	
	private void registerHandlers() {
		handlerMap = new HashMap<String, List<IMicroPatternHandler>>(20);
		Iterator<IMicroPatternHandler> i = PdpPatternManager.loadMicroPatternHandlers(patternId).iterator();
		while (i.hasNext()) {
			IMicroPatternHandler handler = i.next();
			// Groups handlers by id; a second handler with the same id joins the existing list
			// instead of replacing the first.
			List<IMicroPatternHandler> handlers = handlerMap.get(handler.getId());
			if (handlers == null) {
				handlers = new ArrayList<IMicroPatternHandler>(5);
				handlerMap.put(handler.getId(), handlers);
			}
			handlers.add(handler);		
		}
	}
	
	private void registerGenerationExtensions() {
        genExts = PdpPatternManager.loadMicroPatternGenerationExtensions(patternId);
	}
	
	private void registerFilters() {
	    filters = PdpPatternManager.loadMicroPatternFilters(patternId);
	}

	public List<MicroPatternDescription> findMicroPatternDescriptions(String microPatternIdFragment) {
        // Descriptions are reloaded on each call rather than cached.
        List<MicroPatternDescription> allDescription = PdpPatternManager.loadMicroPatternDescriptions(patternId);
        ArrayList<MicroPatternDescription> filteredList = new ArrayList<MicroPatternDescription>(allDescription.size());
        for (MicroPatternDescription desc : allDescription) {
            // A null or empty fragment keeps all descriptions. Otherwise the test is a
            // case-sensitive prefix match: fragment "SE" keeps "SELECT" but drops "ASE".
            if (microPatternIdFragment != null && microPatternIdFragment.length() != 0 && (!desc.getId().startsWith(microPatternIdFragment))) continue;
            filteredList.add(desc);
        }        
        return filteredList;	    
	}

	@Override
	public IMicroPatternHandler findSuitableHandler(IMicroPattern microPattern) {
		List<IMicroPatternHandler> handlers = handlerMap.get(microPattern.getId());
		if (handlers == null) {
			// An id made only of blanks yields null without a status, so empty micro-patterns are
			// not reported as errors.
			if (microPattern.getId().trim().length() > 0)
				microPattern.getProcessingContext().setStatus(IStatus.ERROR, 
					microPattern, 
					NLS.bind(Messages.MicroPatternHandlerManager_NO_HANDLER_MESSAGE, microPattern.getId()),
					NLS.bind(Messages.MicroPatternHandlerManager_NO_HANDLER_ACTION, microPattern.getId()));
			return null;
		}
		
		// With several candidates, the micro-pattern must name its namespace; a missing attribute
		// is reported as a conflict.
		if (handlers.size() > 1) {
			String namespace = microPattern.getAttribute("namespace");
			if (namespace == null) {
				microPattern.getProcessingContext().setStatus(IStatus.ERROR,
					microPattern, 
					Messages.MicroPatternHandlerManager_NAMESPACE_CONFLICT_MESSAGE,
					NLS.bind(Messages.MicroPatternHandlerManager_NAMESPACE_CONFLICT_ACTION, microPattern.getId()));
				return null;
			}
			Iterator<IMicroPatternHandler> i = handlers.iterator();
			while (i.hasNext()) {
				IMicroPatternHandler handler = i.next();
				// Returns the first handler whose namespace equals the attribute exactly, case
				// included.
				if (namespace.equals(handler.getNamespace())) 
					return handler;
			}
			// Reached when no candidate's namespace matches, which is reported as a spelling
			// problem.
			microPattern.getProcessingContext().setStatus(IStatus.ERROR, microPattern, 
				Messages.MicroPatternHandlerManager_NAMESPACE_SPELLING_MESSAGE,
				NLS.bind(Messages.MicroPatternHandlerManager_NAMESPACE_SPELLING_ACTION, microPattern.getId()));
			return null;
		}
		//Else, one single handler is found ...
		return handlers.get(0);
	}


	public IMicroPatternParser getMicroPatternHeaderParser() {
		return parser;
	}
	
	public void setParser(IMicroPatternParser parser) {
		this.parser = parser;
	}

	public List<IMicroPatternFilter> getFilters() {
		return filters;
	}

	public IMicroPatternHeaderHelper getMicroPatternHeaderHelper() {
		return helper;
	}

	public void setMicroPatternHeaderHelper(IMicroPatternHeaderHelper helper) {
		this.helper = helper;
	}
	
	/**
	 * Returns the framework's tracer delegate for micro-pattern processing.
	 * @return the framework's tracer delegate for micro-pattern processing.
	 */
	public ITracerDelegate getTracerDelegate() {
		// A new delegate is made on each call, and its trace level is read once when it is
		// created, so isDebugModeEnabled does not follow later level changes.
		return new ITracerDelegate() {
			private int traceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");
			
			public boolean isDebugModeEnabled() {
				if (traceLevel > 0)
					return true;
				return false;
			}

			public void info(Object sourceObject, String methodName, String message) {
				// Info traces at level 1 and debug at level 3, on the same trace id. A null source
				// object is traced under this manager's class.
				PTTraceManager.getInstance().trace((sourceObject == null) ? MicroPatternHandlerManager.this.getClass() : sourceObject.getClass(), 
					"com.ibm.pdp.pac", 1, methodName + "() " + message);
			}

			public void debug(Object sourceObject, String methodName, String message) {
				PTTraceManager.getInstance().trace((sourceObject == null) ? MicroPatternHandlerManager.this.getClass() : sourceObject.getClass(), 
					"com.ibm.pdp.pac", 3, methodName + "() " + message);
			}
		};
	}

    /**
     * Sets the generation properties registered for the given text processor on the
     * processing context and returns the micro-pattern generation extensions of this pattern.
     * 
     * @param processingContext the processing context
     * @param processor the text processor that will be used
     * @return the micro-pattern generation extensions
     */
	public List<IMicroPatternGenerationExtension> getMicroPatternGenerationExtensions(IMicroPatternProcessingContext processingContext, ITextProcessor processor) {
		// Stores the properties registered in MicroPatternGenerationFactory for this processor, or
		// null when none are registered. The same extension list loaded at construction is
		// returned each time.
		processingContext.setGenerationProperties(MicroPatternGenerationFactory.getGenerationProperties(processor));
		return genExts;
	}
}
