/*
 * Finds, inside one file held in the repository, every reference that points at the document being
 * searched for, and turns such a reference into a detail node. getDetailedUsages reads the file's
 * bytes from the repository stream and component, chooses a parser from the file's document type,
 * and then keeps only the references whose target matches the search pattern's document.
 * createDetail hands each kept reference to the shared explorer tool.
 */
package com.ibm.pdp.pac.server.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParser;
import com.ibm.pdp.mdl.link.PdpFileGenerationLinksParserResult;
import com.ibm.pdp.mdl.link.design.MacrosMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.pac.explorer.action.PacSearchDetailsTool;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.pattern.PacServerSearchInPattern;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class PacServerSearchDetailsTool
{
	public static final String	copyright	= "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
													+ "5725-H03\n" //$NON-NLS-1$
													+ "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" //$NON-NLS-1$
													+ "US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
													+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String	_ID			= PacServerSearchDetailsTool.class.getName() + "_ID"; 	//$NON-NLS-1$

	public static List<Reference> getDetailedUsages(PacServerSearchInResult searchResult, PacServerSearchInFile file, IProgressMonitor monitor)
	{
		String streamID			= file.getProject().getStreamID();
		String componentID		= file.getProject().getComponentID();
		PacServerSearchInPattern	searchPattern	= searchResult.getSearchPattern();

		Document metaTarget = searchPattern.getDocument();

		byte[] fileContents = null;
		try
		{
			// Contents are read from the stream and component of the file's own project, not those
			// of the search pattern.
			fileContents = PTRepositoryManager.retrieveFileContents(streamID, componentID, file.getFilePath(), monitor);
		}
		catch (TeamRepositoryException e)
		{
			PTMessageManager.logError(e);
			// A repository failure is logged and yields no usages. The caller still marks the file
			// as parsed.
			return Collections.emptyList();
		}
		InputStream inputStream = new ByteArrayInputStream(fileContents);

		List<Reference> allDetailedUsages = new ArrayList<Reference>();
		// Model types are loaded as model resources. Among them, only a macro produces usages, and
		// any other accepted type leaves the list empty.
		if (PTModelManager.accept(file.getDocument().getType()))
		{
			RadicalEntity radicalObject = PTResourceManager.loadResource(inputStream, null);
			if (radicalObject instanceof PacMacro)
			{
				// The macro's source text is re-encoded with the platform default charset, because
				// the parser reads a stream. The file path string is passed as the parsed unit's
				// name.
				InputStream	sourceStream	= new ByteArrayInputStream(((PacMacro)radicalObject).getSource().getBytes());
				MacrosMicroPatternsAndDEUsagesParser		parser		= new MacrosMicroPatternsAndDEUsagesParser();
				MicroPatternsAndDEUsagesResults				parserResult	= parser.parse(file.getFilePath().toString(), sourceStream);
				allDetailedUsages	= parserResult.getDetailedUsages(); 
			}
		}
		else
		{
			PdpFileGenerationLinksParser			parser			= new PdpFileGenerationLinksParser();
			// Files of any type not accepted as model types are read as generated files, and their
			// generation links supply the references.
			PdpFileGenerationLinksParserResult	parserResult	= parser.parse(inputStream, null, true);
			allDetailedUsages	= parserResult.getDetailedUsages();
		}

		List<Reference> detailedUsages = new ArrayList<Reference>(); 
		for(Reference detailedReference: allDetailedUsages)
		{
			// The target id is split into tokens, and a reference is kept only when tokens 2, 3
			// and 4 equal the searched document's name, meta type and type. All three must match.
			String[] tokens = MetadataService.getTokens(detailedReference.getTargetId());
			if (	metaTarget.getName().equals(tokens[2]) &&
				metaTarget.getMetaType().equals(tokens[3]) &&
				metaTarget.getType().equals(tokens[4]))
			{
				detailedUsages.add(detailedReference);
			}
		}
		return detailedUsages;
	}

	public static PacSearchInDetail createDetail(PacServerSearchInFile file, Reference metaReference)
	{
		return PacSearchDetailsTool.createDetail(file, metaReference);
	}
}
