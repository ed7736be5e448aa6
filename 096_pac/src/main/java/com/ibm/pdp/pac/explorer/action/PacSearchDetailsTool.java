/*
 * Turns a workspace file into line-level matches for a "search in" result. getDetailedUsages reads
 * the file and parses it as macro source or as a generation links file, depending on whether the
 * model manager accepts the file's document type. It keeps only the usages whose target id names
 * the searched document. createDetail folds each usage into one detail per zero-padded line
 * number, adding begin/end offsets when several usages fall on the same line. getPdpFilePath maps
 * the path of a generated file to the path of its companion pdp file.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.link.design.MacrosMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Service class for search in details
 *
 */
public class PacSearchDetailsTool {

	//  ============================================================ //
	//         Identification of the class in the repository         //
	//  ============================================================ //

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			" restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	//    ============================================================ //
	//                              Methods                           //
	//    ============================================================ //

	/**
	 * Gets the detailed usages for a given search in file
	 * 
	 * @param searchResult  The underlying search result
	 * @param file		    The file
	 * @return the detailed usages
	 */
	public static List<Reference> getDetailedUsages(PacSearchInResult searchResult, PacSearchInFile file) 
	{		
		PacSearchInPattern searchPattern = searchResult.getSearchPattern();
		Document metaTarget = searchPattern.getDocument();
		// findMember gives null for a path that does not exist, which fails the instanceof check.
		// A missing, inaccessible or unreadable file, including one whose getContents throws
		// CoreException, yields an empty list rather than an error.
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(file.getFilePath());
		InputStream inputStream = null;
		if (resource instanceof IFile && resource.isAccessible()) {
			try {
				inputStream = ((IFile)resource).getContents();
			}	catch (CoreException e) {}
		}		
		if (inputStream == null) {
			return Collections.emptyList();
		}
		List<Reference> allDetailedUsages = Collections.emptyList();
		// For a type the model manager accepts, the contents are loaded as a model resource. Only
		// a macro has source text to scan, so any other accepted type gives no usages.
		if (PTModelManager.accept(file.getDocument().getType())) {
			RadicalEntity radicalObject = PTResourceManager.loadResource(inputStream, null);
			if (radicalObject instanceof PacMacro) {
				// The macro source text is turned into bytes with the platform default charset and
				// parsed under the file's path as its name.
				InputStream sourceStream = new ByteArrayInputStream(((PacMacro) radicalObject).getSource().getBytes());
				// macro
				MacrosMicroPatternsAndDEUsagesParser parser = new MacrosMicroPatternsAndDEUsagesParser();	
				MicroPatternsAndDEUsagesResults parserResult = parser.parse(file.getFilePath().toString(), sourceStream);
				allDetailedUsages = parserResult.getDetailedUsages();
			}
		}
		else {
			// artifact
			PdpFileGenerationLinksParser parser = new PdpFileGenerationLinksParser();
			// Any type the model manager does not accept is parsed straight from the file contents
			// as a generation links file.
			PdpFileGenerationLinksParserResult parserResult = parser.parse(inputStream, null, true);
			allDetailedUsages = parserResult.getDetailedUsages();
		}
		List<Reference> detailedUsages = new ArrayList<Reference>();
		for(Reference detailedReference : allDetailedUsages) {
			// Tokens 2, 3 and 4 of the target id must equal the searched document's name, meta
			// type and type. A usage of a same-named document of another type is therefore
			// dropped.
			String[] tokens = MetadataService.getTokens(detailedReference.getTargetId());
			if (metaTarget.getName().equals(tokens[2]) && 
					metaTarget.getMetaType().equals(tokens[3]) &&
					metaTarget.getType().equals(tokens[4])) {
				detailedUsages.add(detailedReference);
			}
		}
		return detailedUsages;
	}

	/**
	 * Create a detail for a generated artifact
	 * 
	 * @param file          The file
	 * @param metaReference The detailed usage reference 
	 */
	public static PacSearchInDetail createDetail(PacSearchInFile file, Reference metaReference)
	{
		PacSearchInDetail detail = null;
		String lineContext = "";
		String endOffset       = "";
		String beginOffset     = "";
		String lineOffset      = "";
		String origin          = "";
		String pacFunction     = "";
		String lineNumber      = "";
		for(Property property : metaReference.getProperties()) {
			// Only these seven property names are read and any other name is ignored. A property
			// that is absent leaves its value as the empty string.
			if (property.getName().equals("line")) {
				lineNumber = property.getValue();
			}
			else
				if (property.getName().equals("fct")) {
					pacFunction = property.getValue();
				}
				else
					if (property.getName().equals("ctx")) {
						lineContext = property.getValue();
					}
					else
						if (property.getName().equals("macro")) {
							origin = property.getValue();
						}
						else
							if (property.getName().equals("lineOff")) {
								lineOffset = property.getValue();
							}
							else
								if (property.getName().equals("begin")) {
									beginOffset = property.getValue();
								}
								else
									if (property.getName().equals("end")) {
										endOffset= property.getValue();
									}
		}
		// The line number is padded with zeros to nine digits, so "42" becomes "000000042". A
		// value with any non-digit gives null and the usage is dropped.
		lineNumber = format(lineNumber, 9);
		if (lineNumber == null) {
			return null;
		}
		try {
			// All three offsets must parse. A missing one is still "" and makes parseInt throw, so
			// that usage yields null instead of a detail.
			int line = Integer.parseInt(lineOffset);
			int begin = Integer.parseInt(beginOffset);
			int end = Integer.parseInt(endOffset);
			// Children are looked up by the padded line number, so usages on the same line share
			// one detail. Function, context, origin and line offset come only from the first usage
			// that creates it.
			detail = (PacSearchInDetail) file.getChildren().get(lineNumber);
			if (detail == null) {
				detail = new PacSearchInDetail(file, lineNumber);
				detail.setPacFunction(pacFunction);
				detail.setLineContext(lineContext);
				detail.setOrigin(origin);
				detail.setLineOffset(line);
			}
			// Every accepted usage adds its begin/end pair to the detail, keyed by its begin
			// offset.
			detail.getOffsets().put(begin, end);
		}
		catch (NumberFormatException e) {
			return null;
		}
		return detail;
	}

	/**
	 * Return the formatted source line number
	 * 
	 * @param value The line number
	 * @param length The length
	 * @return the line number padded with leading zeros, or null if it is not numeric
	 */
	private static String format(String value, int length)
	{
		// An empty value skips the check and comes out as all zeros, nine of them for
		// createDetail's length. Any character outside '0'–'9' rejects the whole value.
		if (value != null && value.length() > 0) {
			for (int i = 0; i < value.length(); i++) {
				if (value.charAt(i) <'0' || value.charAt(i) > '9') {
					return null;
				}
			}
		}
		StringBuilder buffer = new StringBuilder(value);
		// A value already at or beyond the length loops zero times and is returned unchanged.
		for (int i = value.length(); i < length; i++) {
			buffer.insert(0, "0");
		}
		return buffer.toString();
	}

	/**
	 * Retrieve the contents of generated pdp file 
	 */	
	@SuppressWarnings("unused")
	private static InputStream retrievePdpFileContents(Document metaDocument)
	{
		for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
			if (artifactContributor.accept(metaDocument.getType())) {
				IPath generatedFilePath = artifactContributor.getPath(metaDocument);
				IPath pdpFilePath = getPdpFilePath(generatedFilePath);
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(pdpFilePath);
				if (resource instanceof IFile && resource.isAccessible()) {
					try {
						return ((IFile)resource).getContents();
					}	catch (CoreException e) {
						return null;
					}
				}
			}
		}
		return null;
	} 

	/**
	 * Retrieve the path of a generated pdp file 
	 */	
	public static IPath getPdpFilePath(IPath generatedFilePath)
	{
		// The first segment of the generated path is the project. The project's generation root
		// and meta pdp root are read from its path settings.
		String      projectName = generatedFilePath.segment(0);
		String            genRoot = PdpPathService.getGenRootFolder(projectName);
		String   rootMetaPdpRoot = PdpPathService.getMetaPdpRootFolder(projectName);
		if (genRoot == null) {
			genRoot = "";
		}
		// When no separate meta pdp root is set, it falls back to the generation root, so no extra
		// folder is inserted below.
		if (rootMetaPdpRoot == null || rootMetaPdpRoot.trim().length() == 0) {
			rootMetaPdpRoot = genRoot;
		}
		StringBuilder bufferPath = new StringBuilder();
		bufferPath.append('/').append(projectName);
		// For example, generated /P/gen/X.cbl with generation root "gen" and meta root "meta"
		// gives /P/meta/gen/X.cblpdp. With no meta root it gives /P/gen/X.cblpdp.
		if (!genRoot.equals(rootMetaPdpRoot)) {
			bufferPath.append('/').append(rootMetaPdpRoot);
		}
		for (int i = 1; i < generatedFilePath.segmentCount(); i++) {
			if (i==generatedFilePath.segmentCount() - 1) {
				// "pdp" is appended directly to the last segment with no separator, so "X.cbl"
				// becomes "X.cblpdp".
				bufferPath.append('/').append(generatedFilePath.segment(i)).append("pdp");
			}
			else {
				bufferPath.append('/').append(generatedFilePath.segment(i));
			}
		}
		return new Path(bufferPath.toString());
	}

}
