package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.MpSQLExtractionMethod;
import com.ibm.pdp.pacbase.util.sql.ScreenGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.List;

/**
 * F80 generation helpers: entry points per access type, tag lookup and
 * creation for F80 functions, and the Keys holder.
 */
public class SQLAndF80Utilities implements MicroPatternConstants {	

	/**
	 * Every entry point casts to ScreenGeneratorInfosForSQL through Object, so passing any other
	 * AccessGeneratorInfosForSQL throws ClassCastException here. Parameters are checked before the
	 * entity infos are fetched, and the returned text is whatever the generation step appended to
	 * the shared MPA line.
	 */
	public static String generateF80R(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("R", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "R", segment, "");		
		if (geninfos.isStandard()) {
			generateStandardR(accessGenInfos);
		} else {
			generateSpecificR(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80RU(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("RU", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RU", segment, "");
		if (geninfos.isStandard()) {
			generateStandardRU(accessGenInfos);
		} else {
			generateSpecificRU(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80RN(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("RN", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RN", segment, "");
		if (geninfos.isStandard()) {
			generateStandardRN(accessGenInfos);
		} else {
			generateSpecificRN(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80UN(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("UN", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "UN", segment, "");
		// UN has no specific variant and always takes the standard path.
		generateStandardUN(accessGenInfos);
	
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80DC(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("DC", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "DC", segment, "");
		// The Xnn flag is set before generation so that both the standard and the specific paths
		// see it.
		geninfos.setXnn(true);
		if (geninfos.isStandard()) {
			generateStandardDC(accessGenInfos);
		} else {
			generateSpecificDC(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80CL(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("CL", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "CL", segment, "");	
		
		if (geninfos.isStandard()) {
			generateStandardCL(accessGenInfos);
		} else {
			generateSpecificCL(accessGenInfos);
		}
		
		return geninfos.getMpaline().toString();
	}

	public static String generateF80RW(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("RW", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RW", segment, "");
		if (geninfos.isStandard()) {
			generateStandardRW(accessGenInfos);
		} else {
			generateSpecificRW(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	

	public static String generateF80W(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("W", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "W", segment, "");
		if (geninfos.isStandard()) {
			generateStandardW(accessGenInfos);
		} else {
			generateSpecificW(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	/**
	 * Generate the Fnn-FN exit EC
	 * 
	 * @param nn : xnn
	 * @return the exit line
	 */
	public static String generateF80nn(String nn) {
		// For nn "10" this gives seven spaces, then "F8010-FN.    EXIT." and CRLF, which puts the
		// label at column 8 (COBOL area A).
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80");
		sb.append(nn);
		sb.append("-FN.    EXIT.");
		sb.append("\r\n");
		return sb.toString();
	}
	
	/**
	 * Get the NN.
	 * 
	 * @param tag
	 * @return the nn of the tag, or "00"
	 */
	public static String getNNforTag(IBuilderTag tag) {
		// A numeric refInPgm is returned unchanged, while a non-numeric one gives "00". "ZZ"
		// always gives "00". With no refInPgm, a five-character name starting with F80 supplies
		// the nn, so "F8012" gives "12".
		String currentNN = tag.getProperty("refInPgm");
		if (currentNN != null && ! "ZZ".equals(currentNN)) {
			try {
				Integer.parseInt(currentNN);
				return currentNN;
			} catch (NumberFormatException e) {
				return "00";
			}		
		} else {
			if (!"ZZ".equals(currentNN)) {
				if (tag.getName().startsWith("F80") && ((tag.getName().length()) == 5)) {
					return tag.getName().substring(3);
				}
			}
		}
		return "00";
	}

	/**
	 * Retrieve or create the Tag (F80-nGZ-id)
	 * 
	 * @param genInfoBuilder
	 * @param segment 		Segment name in which the generation is made
	 * @param id 			Id of F80 function
	 * @param nn 			nn
	 * @param idTreeNames 	array containing all id.
	 * @param isGeneratednnFn boolean indicating whether a Fnnxx-FN must be generated
	 * @return the tag in which the code is generated
	 */
	public static IBuilderTag getTagForF80Generation(IGenInfoBuilder genInfoBuilder, String segment, String id, String nn, String idTreeNames[], boolean isGeneratednnFn) {

		// For segment "AB" and id "R" the container is "F80-AB" and the target is "F80-AB-R". An
		// id containing "-EX-" is already a full tag name and is used as is.
		String sfseg = "F80-" + segment; // for tag F80-NGZ
		String ssfct = "";
		if (!id.contains("-EX-")) {
			ssfct = sfseg + "-" + id;
		} else {
			ssfct = id;
		}

		// Check if the tag exists
		if (genInfoBuilder.tagFromName(ssfct) != null) {
			return genInfoBuilder.tagFromName(ssfct);
		} else {
			// create the Tag
			String fnContent = generateF80nn(nn);

			// The F80-segment container is created at the start of the tag chosen by nn order,
			// under that tag's parent. It is returned as null when no such tag is found.
			IBuilderTag tag = genInfoBuilder.tagFromName(sfseg);
			if (tag == null) { // create tag F80-L
				tag = genInfoBuilder.tagFromName("F80");
				// search where is the first "Fnn" which is after "nn"
				tag = searchSubFunctionFromF80(tag, nn);
									
				if (tag == null) {
					return null;
				}
				int index = tag.getBeginIndex();
				tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, sfseg, tag.getParent().getName());
				tag.setProperty("refInPgm", nn);
				tag.setProperty("level", "9.5");
				if (isGeneratednnFn) {
					tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "F80" + nn + "-FN", sfseg);
					tag.setText(fnContent);
				}
				// The tag is fetched again because the variable may now hold the F80nn-FN child
				// instead of the container.
				tag = genInfoBuilder.tagFromName(sfseg);
			} else {					
				// A container marked with action "*R" blocks generation, and null is returned.
				if ("*R".equals(tag.getProperty("action"))){
					return null;
				}
			}

			// remove useless EC
			IBuilderTag nextTag = tag.nextTag();
			// A following specific tag whose text is exactly this exit line is removed, because
			// the exit is kept inside the container instead.
			if(nextTag != null ) {
				String specifProp = nextTag.getProperty("SpecificTag");
				if ("True".equals(specifProp)){
						String cnt = nextTag.getText().toString();
						if (cnt.equals(fnContent)){
							genInfoBuilder.removeTagAndText(nextTag);
						}
					}
				}
			
			String fnName = "F80" + nn + "-FN";			
			// The exit line is added as the last son unless it already is, or unless the last
			// son's text or the text after it already holds it.
			if ((tag.lastSon() != null) && !tag.lastSon().getName().equals(fnName)) {
				if((!tag.lastSon().getText().toString().contains(fnName))
					&& (!tag.lastSon().getTextAfter().toString().trim().startsWith(fnContent.trim()))) {					
						int index = tag.lastSon().getEndIndex();					
						IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "F80" + nn + "-FN", sfseg);
						newTag.setText(fnContent);
				}
			}
			
			int index = tag.getBeginIndex();
			tag = null; // look the previous tag of the same id type (look in
			// the idTreeNames)
			for (int i = 0; i < idTreeNames.length; i++) {
				String idName = idTreeNames[i];
				if (id.equals(idName)) {
					break;
				} else {
					if (genInfoBuilder.tagFromName(sfseg + "-" + idName) != null)
						tag = genInfoBuilder.tagFromName(sfseg + "-" + idName);
				}
			}

			if (tag != null) {
				index = tag.getEndIndex();
				String refProperty = tag.getProperty("ref");
				// Tags that follow and share the same ref (or MP_XNN_Ref) are skipped, so that one
				// sort or access stays contiguous.
				if (refProperty != null) {
					//A unique sort/access of the same type
					tag = tag.nextTag();
					while (tag != null) {
						if ((refProperty.equals(tag.getProperty("ref"))
								|| refProperty.equals(tag.getProperty("MP_XNN_Ref")))) {
							index = tag.getEndIndex();
							tag = tag.nextTag();
						} else {
							break;
						}
					}
				}
			}
			tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, ssfct, sfseg);
			tag.setProperty("level", "10");
			return tag;
		}
	}
	
	/**
	 * Retrieve or create the Tag that process the cursor access
	 * 
	 * @param genInfoBuilder
	 * @param cursorCode          label allowing access to the cursor
	 * @param accessCode          type of access: RN, DC...
	 * @param extractMethod       extraction method: MOVE, MOVEIF, DAM...	
	 */
	public static void getOrCreateTagCursorAccess(IGenInfoBuilder genInfoBuilder, String cursorCode, String accessCode, String extractMethod, IBuilderTag current80) {		
		String text = current80.getText().toString();
		String newLine = PdpTool.determineDelimiterOfV2(text);
		int beginIndexForText = current80.getBeginIndex();
	
		// For cursor "C1", access "RN" and method "MOVE" the name is "F80-C1-RN-MOVE". An empty
		// method leaves off the last part.
		String tagCursorAccess = "F80-" + cursorCode + "-" + accessCode;
		if (extractMethod.length() > 0 ) {
			tagCursorAccess += '-' + extractMethod;
		}
		
		IBuilderTag tagCursorAccessToCreate = genInfoBuilder.tagFromName(tagCursorAccess);	
		if (tagCursorAccessToCreate == null) { 			
			String tagParentName = current80.getName();
			//Search index for creation from EC Fnn-FN
			int indexEtiqFN = text.indexOf("F80" + accessCode + "-FN");						
			tagParentName = genInfoBuilder.includingTag(beginIndexForText + indexEtiqFN, beginIndexForText + indexEtiqFN + 1).getName();
			// Nothing is created when the "F80<access>-FN" label is not in current80's text.
			if (indexEtiqFN != -1) {
				// take the position at the beginning of the line
				indexEtiqFN = text.lastIndexOf(newLine, indexEtiqFN) + newLine.length();
				//Create tag at position of EC Fnn-FN
				tagCursorAccessToCreate = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForText + indexEtiqFN, beginIndexForText + indexEtiqFN, tagCursorAccess, tagParentName);						
			}
		}			
	}

	/**
	 * Retrieve the Tag (F80-nGZ-id method)
	 * 
	 * @param genInfoBuilder
	 * @param segment 		Segment name in which the generation is made
	 * @param id 			Id of F80 function
	 * @param nn 			nn
	 * @param idTreeNames 	array containing all id.
	 * @return the existing tag, or null
	 */
	public static IBuilderTag getTagForF80SrvGeneration(IGenInfoBuilder genInfoBuilder, String segment, String id, String nn, String idTreeNames[], IMicroPatternProcessingContext context, String specificAccess, String standardAccess) {
	
		String sfseg = "F80-" + segment; // for tag F80-NGZ
		String ssfct = "";
		// The shorthands *D, *C, *R and *P map to DC-ALL, CL-ALL, RN-ALL and P-ALL. This method
		// only looks the tag up and never creates one.
		if (!id.contains("-EX-")) {
			if(id.equals("*D")){
				id = "DC-ALL";
			}else if(id.equals("*C")){
				id = "CL-ALL";
			}else if(id.equals("*R")){
				id = "RN-ALL";
			}else if(id.equals("*P")){
				id = "P-ALL";
			}
			ssfct = sfseg + "-" + id;
		} else {
			ssfct = id;
		}

		// Check if the tag exists
		if (genInfoBuilder.tagFromName(ssfct) != null) {
			return genInfoBuilder.tagFromName(ssfct);
		} else {
			return null;
		}
	}

	/**
	 * Retrieve or create the Tag (F80-SSnn-id method)
	 * 
	 * @param genInfoBuilder
	 * @param mpsqlex :  MpSQLExtractionMethod
	 */
	public static void manageTagF80SSnnForSrv(IGenInfoBuilder genInfoBuilder, MpSQLExtractionMethod mpsqlex) {
		String sfseg = "F80-" + mpsqlex.getCursorCode(); 
		String ssfct = "";
		// A declaration containing " EX " gives "F80-<cursor>-EX-<method>". Otherwise the name is
		// the specific access, followed by the method name when one is given.
		if (!mpsqlex.getDeclaration().contains(" EX ")) {
			if(mpsqlex.getMethodName().trim().length() > 0){
				ssfct = sfseg + "-" + mpsqlex.getSpecificAccess() + "-" + mpsqlex.getMethodName();
			}else{
				ssfct = sfseg + "-" + mpsqlex.getSpecificAccess();
			}
		} else {
			ssfct = sfseg + "-EX-" + mpsqlex.getMethodName();
		}

		IBuilderTag tagSSnn = genInfoBuilder.tagFromName(sfseg);
		if (tagSSnn == null) { // create tag F80-SSnn
			IBuilderTag tagF80 = genInfoBuilder.tagFromName("F80");
			IBuilderTag refTag = searchSubFunctionFromF80(tagF80, sfseg, "F80-");
			
			// The cursor container goes before the first F80 son that sorts after it in EBCDIC
			// order.
			tagSSnn = genInfoBuilder.addTagBefore(sfseg, refTag.getName());
			tagSSnn.setProperty("level", "9.5");	
		}
		
		IBuilderTag tag = genInfoBuilder.tagFromName(ssfct);
		if (tag == null) { // create tag
			// Placement order: an explicit reference tag comes first (the container itself means
			// insert at its start). Next, with no standard accesses, EBCDIC order among the
			// container's sons is used. Otherwise the tag goes before the first or after the last
			// standard access.
			if(! mpsqlex.getReferenceTagName().equals("")){
				if(mpsqlex.getReferenceTagName().equals(sfseg)){
					int begin = tagSSnn.getBeginIndex(); 
					tag = genInfoBuilder.addTag(begin,begin,ssfct,sfseg);
				}else{
					tag = genInfoBuilder.addTagAfter(ssfct, mpsqlex.getReferenceTagName());
				}
			}else if(mpsqlex.getFirstStandardAccess().equals("") && mpsqlex.getLastStandardAccess().equals("")){
				IBuilderTag refTag = searchSubFunctionFromF80(tagSSnn, sfseg, "F80-" + mpsqlex.getCursorCode());
				if(refTag.getName().equals(sfseg)){
					int begin = tagSSnn.getBeginIndex(); 
					tag = genInfoBuilder.addTag(begin,begin,ssfct,sfseg);
				}else{
					tag = genInfoBuilder.addTagAfter(ssfct, refTag.getName());
				}
			}else if(mpsqlex.isBeforeStandardAccess()){
				tag = genInfoBuilder.addTagBefore(ssfct, mpsqlex.getFirstStandardAccess());
			}else{
				tag = genInfoBuilder.addTagAfter(ssfct, mpsqlex.getLastStandardAccess());
			}			
			tag.setProperty("level", "10");
		}
	}
	
	/**
	 * Search, among the sons of startTag, the first tag whose name starts with
	 * the given prefix and is greater than tagName.
	 * 
	 * @param startTag         IBuilderTag start tag (tagF80)
	 * @param tagName          name to compare with
	 * @param start            prefix of the examined tag names
	 * @return the tag found, or the last tag examined.
	 */
	public static IBuilderTag searchSubFunctionFromF80(IBuilderTag startTag, String tagName, String start) {
		
		// The first son with the prefix that sorts after tagName in EBCDIC order is returned.
		// Failing that, the tag just before F80-HELP/LE00/EM00/OKKO or the last son is returned,
		// and startTag itself when it has no sons.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		while (currentTag != null) {
			currentFct = currentTag.getName();
			if ((currentFct.equals("F80-HELP")) ||
					(currentFct.equals("F80-LE00")) ||
					(currentFct.equals("F80-EM00")) ||
					(currentFct.equals("F80-OKKO")))	{
				return result;
			}
			if (currentFct.startsWith(start)) {				
				// examine in EBCDIC order
				int comp = Ebcdic.stringCompare(currentFct, tagName);
				if (comp > 0) {
					return currentTag;
				}				
			}
			result = currentTag;
			currentTag = currentTag.nextTag();
		}
		return result;
	}
	
	/**
	 * Search, from tagF80, the tag before which a sub function with the
	 * given nn is placed.
	 * 
	 * @param startTag         IBuilderTag start tag (tagF80)
	 * @param nn               nn of the sub function
	 * @return the tag found.
	 */
	public static IBuilderTag searchSubFunctionFromF80(IBuilderTag startTag, String nn) {

		// Sons carrying MP_XNN_Ref are ignored. The first F tag whose nn sorts after the given nn
		// is returned. A null nn never matches.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		boolean afterF80 = false;
		IBuilderTag tagToReturnAtEnd = null;

		while (! found && currentTag != null) {
			currentFct = currentTag.getName();
			if (currentTag.getProperty("MP_XNN_Ref") == null) {
				if ((currentFct.equals("F80-HELP")) ||
						(currentFct.equals("F80-LE00")) ||
						(currentFct.equals("F80-EM00")) ||
						(currentFct.equals("F80-OKKO")))	{
					if (tagToReturnAtEnd != null){
						return tagToReturnAtEnd;
					}else{
						return result;
					}
				}
				if(currentFct.charAt(0) == 'F'){
					String currentNN = getNNforTag(currentTag);
					if (currentNN.equals("00")){
						// The first tag with nn "00" that is marked "ZZ" or named F80-ER becomes a
						// fallback, and that fallback takes precedence over any later match or
						// stop tag.
						if(tagToReturnAtEnd == null && "ZZ".equals(currentTag.getProperty("refInPgm"))){
							tagToReturnAtEnd = result;
						}else if(tagToReturnAtEnd == null && currentFct.equals("F80-ER")){
							tagToReturnAtEnd = result;
						}
					} else {
						// examine in EBCDIC order
						if(nn != null){
							found = Ebcdic.stringCompare(currentNN, nn) > 0 ;
						}
						if (found) {
							if (tagToReturnAtEnd != null){
								return tagToReturnAtEnd;
							}else{
								return result;
							}
						}
					}
				}
			}
			
			currentTag = currentTag.nextTag();
			result = currentTag;
			
			// Once the sons run out, the walk continues once through the tags following startTag,
			// provided the next one's name starts with F80.
			if (currentTag == null && !afterF80) {
				if (startTag.nextTag().getName().startsWith("F80")) {
					afterF80 = true;
					currentTag = startTag.nextTag();
					continue;
				}		
			}
		}
		
		// Without a fallback, the result is null when the walk ran past the last tag. Callers have
		// to handle that null.
		if (tagToReturnAtEnd != null){
			return tagToReturnAtEnd;
		}else{
			return result;
		}
	}
	

	/**
	 * Writes the EXEC line followed by END-EXEC.
	 * 
	 * @param accessGenInfos
	 */
	public static void writeBeginEnd(AccessGeneratorInfosForSQL accessGenInfos) {
		GeneratorInfosForSQLEntities.MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		writeExecLine(contribution);
		// END-EXEC is written on its own line, starting at column 12 (COBOL area B).
		contribution.append("\r\n"); 
		contribution.append("           ");
		contribution.append("END-EXEC");
		contribution.append("\r\n");
	}
	
	// Key data of a cursor column
	static class Keys {
		String cursorCode ;
		String dataElementCode ;
		String relationalLabel ;
		String hostVar ;
		String controlBreak ;
		List<String> lsPreviousRelLabel = new ArrayList<String>() ;
		List<String> lsPreviousHostVar = new ArrayList<String>() ;
		
		public Keys(String cursorCode, String dataElementCode) {
			this.cursorCode = cursorCode;
			this.dataElementCode = dataElementCode;
		}
		
		/**
		 * @return the cursorCode
		 */
		public String getCursorCode() {
			return cursorCode;
		}

		/**
		 * @param cursorCode the cursorCode to set
		 */
		public void setCursorCode(String cursorCode) {
			this.cursorCode = cursorCode;
		}

		/**
		 * @return the dataElementCode
		 */
		public String getDataElementCode() {
			return dataElementCode;
		}

		/**
		 * @param dataElementCode the dataElementCode to set
		 */
		public void setDataElementCode(String dataElementCode) {
			this.dataElementCode = dataElementCode;
		}

		/**
		 * @return the relationalLabel
		 */
		public String getRelationalLabel() {
			return relationalLabel;
		}

		/**
		 * @param relationalLabel the relationalLabel to set
		 */
		public void setRelationalLabel(String relationalLabel) {
			this.relationalLabel = relationalLabel;
		}

		/**
		 * @return the hostVar
		 */
		public String getHostVar() {
			return hostVar;
		}

		/**
		 * @param hostVar the hostVar to set
		 */
		public void setHostVar(String hostVar) {
			this.hostVar = hostVar;
		}

		/**
		 * @return the controlBreak
		 */
		public String getControlBreak() {
			return controlBreak;
		}

		/**
		 * @param controlBreak the controlBreak to set
		 */
		public void setControlBreak(String controlBreak) {
			this.controlBreak = controlBreak;
		}

		/**
		 * @return the lsPreviousRelLabel
		 */
		public List<String> getLsPreviousRelLabel() {
			return lsPreviousRelLabel;
		}

		/**
		 * @param lsPreviousRelLabel the lsPreviousRelLabel to set
		 */
		public void setLsPreviousRelLabel(List<String> lsPreviousRelLabel) {
			this.lsPreviousRelLabel = lsPreviousRelLabel;
		}

		/**
		 * @return the lsPreviousHostVar
		 */
		public List<String> getLsPreviousHostVar() {
			return lsPreviousHostVar;
		}

		/**
		 * @param lsPreviousHostVar the lsPreviousHostVar to set
		 */
		public void setLsPreviousHostVar(List<String> lsPreviousHostVar) {
			this.lsPreviousHostVar = lsPreviousHostVar;
		}
		
	}
}
