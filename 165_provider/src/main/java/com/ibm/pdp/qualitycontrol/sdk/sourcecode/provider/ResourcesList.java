package com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider;

import com.ibm.rsaz.analysis.core.data.AnalysisData;

import java.util.ArrayList;

import org.eclipse.core.resources.IResource;

/**
 * The resources that the source code collector gathers (every file of the analysis scope); its
 * registration names it as the collector's data.
 */
public class ResourcesList extends ArrayList<IResource> implements AnalysisData {

	private static final long serialVersionUID = 1L;
}
