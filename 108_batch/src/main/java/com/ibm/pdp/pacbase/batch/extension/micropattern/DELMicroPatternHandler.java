/*
 * Generates the three COBOL lines of the DEL micro-pattern: a move of 0 to IK, a DELETE of a file
 * named from the operand, and an INVALID KEY clause that moves 1 to IK. handleLocal writes into
 * the caller's StringBuilder only when checkStatus passes, the reference resolves to a
 * RadicalEntity and an operand is present. The file name is the first two operand characters plus
 * a suffix chosen by the skeleton language and the program variant. Parameter and attribute
 * conversion go through the file-family helpers of the base class.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * DEL micro pattern handler
 * 
 */
public class DELMicroPatternHandler extends AbstractFileMicroPatternHandler {

	/**
	 * Identifier
	 */
	private static final String MPDEL_IDENTIFIER = "DEL";

	/*
	 * The three lines that this micro-pattern generates*/
	private static final String DEL1 = "MOVE 0 TO IK";
	/**
	 * The trailing spaces pad the DELETE verb before the file name; variant 8 adds one more space.
	 */
	private static final String DEL2 = "DELETE         ";
	private static final String DEL3 = "INVALID KEY MOVE 1 TO IK";
	
	private static final String FICHIER = "-FICHIER";
	private static final String FILE = "-FILE";
	private static final String FICHIER_VARIANT_8 = "FICHIER";
	private static final String FILE_VARIANT_8 = "FILE";
	
	/*
	 * Return identifier
	 */
	public String getId() {
		return MPDEL_IDENTIFIER;
	}

	/*
	 * Handle the micro-pattern element
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder result) {
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();

		if (checkStatus(context)) {
			EObject obj = searchReference(context);
			if (obj instanceof RadicalEntity) {
				// Only the first two characters name the file: an operand "CLXX" gives "CL", so
				// the English, non-variant-8 line reads "DELETE         CL-FILE".
				String sdName = operandes(microPattern);
				if(sdName!=null && sdName.length()>2)
					sdName=sdName.substring(0, 2);

				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern);
				// A null operand produces no output at all, even though the entity was found.
				if(sdName!=null){
					char programVariant = SearchVariantFor((RadicalEntity)obj);
					result.append("           ");
					result.append(DEL1);
					result.append(GetProperty_NEW_LINE(context));
					result.append("           ");
					result.append(DEL2);
					if(programVariant=='8') 
						result.append(" ");
					result.append(sdName);
					// Languages other than English and French get no suffix, so the DELETE names
					// only the two-character code.
					if(languageCode==PacGeneratedSkeletonLanguageValues._EN_LITERAL){
						if(programVariant=='8')		//For variant 8, the suffix is written without the leading hyphen: 'FILE'
							result.append(FILE_VARIANT_8);
						else
							result.append(FILE);
					}
					else if(languageCode==PacGeneratedSkeletonLanguageValues._FR_LITERAL){
							if(programVariant=='8')		//Same as above but with FICHIER
								result.append(FICHIER_VARIANT_8);
							else
								result.append(FICHIER);
						}
					result.append(GetProperty_NEW_LINE(context));
					result.append("           ");
					result.append(DEL3);
					result.append(GetProperty_NEW_LINE(context));	
				}
			}
		};
	}


	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {
		
		convertFileFamilyToAttributes(microPattern, parameters);
			
	}

	protected LinkedHashMap<String, String> convertToParameters(
			IMicroPattern microPattern, String operandes) {
		
		LinkedHashMap<String, String> result= convertFileFamilyToParameters(microPattern, operandes);
		// A null from the file-family conversion is returned as is; otherwise the superclass
		// entries are merged in and replace any file-family entries with the same key.
		if(result==null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;		
	}

}
