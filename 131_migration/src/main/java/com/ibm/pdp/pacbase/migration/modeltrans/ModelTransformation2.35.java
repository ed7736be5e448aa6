package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.pdppath.service.PdpPathService;
import java.util.ArrayList;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

	/** design id separator */
	private static String _SLASH = "/";
	/** list of old blocktypes in reuse statement */
	private static String[] oldBlockType = { "AR", "TR", "SE", "D1", "D3", "Q1", "Q4", "QA", "QD", "QG", "QI", "QO", "QV", "TI" };
	
	/**
	 * This class holds the server dialog settings. Apart from the three getters it is written only
	 * through its setters.
	 */
	static class ServerDialogExtension {
		String initialCharacter;
		PacLabelPresentationValues labelPresentation;
		PacColorAttributeValues errFieldColorAtt;
		PacColorAttributeValues errMessColorAtt;
		PacColorAttributeValues inputColorAtt;
		PacColorAttributeValues displayColorAtt;
		PacColorAttributeValues labelColorAtt;
		PacPresentationAttributeValues errFieldPresentationAtt;
		PacPresentationAttributeValues errMessPresentationAtt;
		PacPresentationAttributeValues inputPresentationAtt;
		PacPresentationAttributeValues displayPresentationAtt;
		PacPresentationAttributeValues labelPresentationAtt;
		PacIntensityAttributeValues errFieldIntensityAtt;
		PacIntensityAttributeValues errMessIntensityAtt;
		PacIntensityAttributeValues inputIntensityAtt;
		PacIntensityAttributeValues displayIntensityAtt;
		PacIntensityAttributeValues labelIntensityAtt;
		int tabs;
		String helpCharacterElement;
		String helpCharacterScreen;
		String firstScreenCode;
		int screenColumnNumber;
		int screenLineNumber;
		int complementCommonAreaLength;

		public int getScreenColumnNumber() { return screenColumnNumber; }
		public String getFirstScreenCode() { return firstScreenCode; }
		public int getComplementCommonAreaLength() { return complementCommonAreaLength; }
		public void setScreenLineNumber(int lineNumber) { screenLineNumber = lineNumber; }
		public void setErrFieldColorAtt(PacColorAttributeValues attribute) { errFieldColorAtt = attribute; }
		public void setErrMessColorAtt(PacColorAttributeValues attribute) { errMessColorAtt = attribute; }
		public void setInputColorAtt(PacColorAttributeValues attribute) { inputColorAtt = attribute; }
		public void setDisplayColorAtt(PacColorAttributeValues attribute) { displayColorAtt = attribute; }
		public void setLabelColorAtt(PacColorAttributeValues attribute) { labelColorAtt = attribute; }
		public void setErrFieldPresentationAtt(PacPresentationAttributeValues attribute) { errFieldPresentationAtt = attribute; }
		public void setErrMessPresentationAtt(PacPresentationAttributeValues attribute) { errMessPresentationAtt = attribute; }
		public void setInputPresentationAtt(PacPresentationAttributeValues attribute) { inputPresentationAtt = attribute; }
		public void setDisplayPresentationAtt(PacPresentationAttributeValues attribute) { displayPresentationAtt = attribute; }
		public void setLabelPresentationAtt(PacPresentationAttributeValues attribute) { labelPresentationAtt = attribute; }
		public void setErrFieldIntensityAtt(PacIntensityAttributeValues attribute) { errFieldIntensityAtt = attribute; }
		public void setErrMessIntensityAtt(PacIntensityAttributeValues attribute) { errMessIntensityAtt = attribute; }
		public void setInputIntensityAtt(PacIntensityAttributeValues attribute) { inputIntensityAtt = attribute; }
		public void setDisplayIntensityAtt(PacIntensityAttributeValues attribute) { displayIntensityAtt = attribute; }
		public void setLabelIntensityAtt(PacIntensityAttributeValues attribute) { labelIntensityAtt = attribute; }
		public void setHelpCharacterElement(String character) { helpCharacterElement = character; }
		public void setHelpCharacterScreen(String character) { helpCharacterScreen = character; }
		public void setInitialCharacter(String character) { initialCharacter = character; }
		public void setLabelPresentation(PacLabelPresentationValues presentation) { labelPresentation = presentation; }
		public void setTabs(int tabCount) { tabs = tabCount; }
		public void setScreenColumnNumber(int columnNumber) { screenColumnNumber = columnNumber; }
		public void setFirstScreenCode(String screenCode) { firstScreenCode = screenCode; }
		public void setComplementCommonAreaLength(int length) { complementCommonAreaLength = length; }
	}

	
	/*
	 * DuplicatedEntitiesMessage
	 */
	public String getDuplicatedEntitiesMessage() {
		String delimiter = System.getProperty("line.separator");
		// Callers get null, not an empty string, when there are no duplicated data units or
		// dialogs.
		if (getDuplicatedDataUnitMessages().size() == 0 && getDuplicatedDialogMessages().size() == 0)
			return null;

		StringBuilder sb = new StringBuilder();
		ArrayList<String> dataUnitsMessage = getDuplicatedDataUnitMessages();
		if (dataUnitsMessage.size() != 0) {
			// Only the data unit block is preceded by a line separator. The dialog block follows
			// directly after the last data unit line.
			sb.append(delimiter);
			// The count is passed as a string to fill the first placeholder of the label.
			sb.append(NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DU, new String[] { dataUnitsMessage.size() + "" })); //$NON-NLS-1$
			sb.append(delimiter);

			for (String message : dataUnitsMessage) {
				sb.append(message);
				sb.append(delimiter);
			}
		}

		dataUnitsMessage = getDuplicatedDialogMessages();
		if (dataUnitsMessage.size() != 0) {
			// The same variable now holds the dialog messages, and the header shows their count.
			sb.append(NLS.bind(ModelTransLabel.ModelTransformation_DUPLICATED_DIALOGS, new String[] { dataUnitsMessage.size() + "" })); //$NON-NLS-1$
			sb.append(delimiter);

			for (String message : dataUnitsMessage) {
				sb.append(message);
				sb.append(delimiter);
			}
		}

		return sb.toString();
	}
	
	/**
	 * @param designId that looks like "/project-name/folder/folder.../file.ext", to be transformed in  "/project-name/rpp/folder/folder.../file.ext"
	 * @return transformed "/project-name/rpp/folder/folder.../file.ext"
	 */
	public static String getPlatformURI(String designId) {
		// use PdpPathService to generate designId with itemRule /project/rpp/program-name.pgm
		if (designId == null || designId.length() == 0) {
			return "";
		}
		// Searching from index 1 skips the leading slash, so index is the slash that ends the
		// project name. A design id with no second slash yields an empty string.
		int index = designId.indexOf('/', 1);
		if (index == -1) {
			return "";
		}
		// The design id is expected to start with "/". For "/proj/folder/file.ext", index is 5 and
		// projectName is "proj".
		String projectName = designId.substring(1, index);
		String rppFolder = null;
		if (projectName != null && projectName.length() >  0) {
			rppFolder = PdpPathService.getRppRootFolder(projectName);
		}
		// With no rpp root folder for the project, the path keeps its shape.
		// "/proj/folder/file.ext" is returned unchanged.
		if (rppFolder == null) {
			rppFolder = "";
		}

		StringBuilder buffer = new StringBuilder(_SLASH);
		buffer.append(projectName);
		if (rppFolder != null && rppFolder.length() > 0) {
			buffer.append(_SLASH).append(rppFolder);
		}
		// The rest of the path keeps its own leading slash. With rpp folder "rpp" the example
		// becomes "/proj/rpp/folder/file.ext".
		buffer.append(designId.substring(index));
		return buffer.toString();
	}

	


	/**
	 * @param s1 a String to compare
	 * @param s2 another string to compare
	 */
	void findDifference(String s1, String s2) {
		// This prints the first difference between two strings to standard output. A length
		// mismatch is reported alone, with no search for a differing character.
		if (s1.equals(s2))
			return;
		if (s1.length() != s2.length()) {
			System.out.println("size is different s1:" + s1.length() + "  s2 : " + s2.length()); //$NON-NLS-1$ //$NON-NLS-2$
			@SuppressWarnings("unused")
			int i = s1.length(), j = s2.length();
			return;
		}
		// The lengths are equal here, so charAt stays in range for both strings.
		for (int k = 0; k < s1.length(); k++) {
			if (s1.charAt(k) != s2.charAt(k)) {
				System.out.println("size is :" + s1.length()); //$NON-NLS-1$
				// This prints the tail of s1 from the first differing character, then stops.
				System.out.println("difference at " + k + "    subString:" + s1.substring(k)); //$NON-NLS-1$ //$NON-NLS-2$
				return;

			}
		}
	}


	public static Object[] getOldBlockType() { return oldBlockType; }
}
