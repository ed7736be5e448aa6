/*
 * Generates the COBOL lines that prepare a transfer to another screen. One MOVE puts the delimited
 * external name into a 5-<screen code>-PROGE field, and a second MOVE puts a delimited O into an
 * OPER field. Subclasses supply the external name, the screen-code part and the OPER suffix.
 * registerReference uses the current processing context to record each referenced entity as a
 * generation reference, and it skips any key already held in localReferences.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import java.util.HashSet;

import org.eclipse.osgi.util.NLS;

public abstract class AbstractCallScreenMicroPatternHandler extends AbstractSimpleMicroPatternHandler {


	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {

		String operandes = operandes(microPattern);
		// A missing or blank operand only logs a warning: generation continues and the operand
		// reaches getExternalName as it is.
		if (operandes==null||operandes.trim().length()==0) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE,
					microPattern);
		}
		
		String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute(
				"ALPHANUMERIC_DELIMITER");

		// Nothing is written when checkStatus rejects the context, so the contribution stays
		// empty.
		if (checkStatus(microPattern.getProcessingContext())) {

			aContribution.append("           ");
			aContribution.append("MOVE       ");
			aContribution.append(alphanumeric_Delimiter);
			// The reference found by searchReference is cast to RadicalEntity here and to
			// PacScreen below, so it must be a PacScreen for both lines to be built.
			aContribution.append(getExternalName(operandes,(RadicalEntity)searchReference(microPattern)));
			aContribution.append(alphanumeric_Delimiter);
			aContribution.append("    TO      ");
			aContribution.append("5-");
			aContribution.append(getEndScreenCode((PacScreen)searchReference(microPattern)));
			aContribution.append("-PROGE");
			aContribution.append(NEW_LINE);
			aContribution.append("           ");
			aContribution.append("MOVE ");
			aContribution.append(alphanumeric_Delimiter);
			aContribution.append("O");
			aContribution.append(alphanumeric_Delimiter);
			aContribution.append(" TO OPER");
			aContribution.append(getEndOper());
			aContribution.append(NEW_LINE);
		} 
	}
	
	public abstract String getExternalName(String operande, RadicalEntity entity);

	
	public abstract String getEndOper();
	
	public abstract String getEndScreenCode(PacScreen screen);
	
	protected void registerReference(RadicalEntity obj) {
		IMicroPatternProcessingContext ctx = getCurrentContext();
		HashSet inMemoryEntities = (HashSet) ctx
				.getData("inMemoryEntities");

		if (obj.getDesignURI() != null)
		{
			StringBuilder refBuilder = new StringBuilder("/");
			// The key is "/" followed by the project and the design device path; for example,
			// project PRJ and path /a/b give "/PRJ/a/b". Entities without a design URI are never
			// registered.
			String refKey = refBuilder.append(obj.getProject()).append(obj.getDesignURI().devicePath()).toString();
			if (!localReferences.contains(refKey))
			{
				localReferences.add(refKey);
				String label = Messages.AbstractBaseMicroPatternHandler_SUBLINK_LABEL;
				String subLabel = NLS.bind(label, new String[] { getNamespace(),  getId()});
				Reference reference = new Reference(obj.getProject(), true,
						obj.getPackage(), null, obj.getName(), obj.eClass()
								.getName().toLowerCase(), obj.getStateId(), subLabel);
				ctx.registerGenerationReference(reference);
			}
		}
	}
}
