package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IBuilderTree;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.merge.NodeTreeConverter;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * This class inherits from the NodeTreeConverter
 * Its goal is to build child tags for the FNnnn section
 */
public class PacbaseNodeTreeConverter extends NodeTreeConverter {

	/** */
	public static final String copyright = 
			"Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems Inc. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Inc."; 

	/**
	 * property name to permit modification of merge calculation for a macro directive which contains the tag "*! SUP"
	 */
	public static final String PROPERTY_SUP_IN_MACRO = "SUPinMacro"; //$NON-NLS-1$
	private static final String PROPERTY_MSP = "msp"; //$NON-NLS-1$

	/**
	 * Names of tags whose text holds *!SUP. Filled while texts are visited and never cleared in
	 * this class.
	 */
	private List<String> listIndexForFonctionToSup = new ArrayList<String>();
	/**
	 * Names of tags whose text holds *!SQL. removeAllSQLsMP reverses this list in place.
	 */
	private List<String> listIndexForFonctionSQL = new ArrayList<String>();

	/**
	 * @param radicalEntity the Pacbase entity we are generating
	 */
	public PacbaseNodeTreeConverter(RadicalEntity radicalEntity) {
		// Nothing to do at this time
	}

	/**
	 * -FN labels whose sort does not start with 9 are always kept, and such a tag must carry sort.
	 * Other names are filtered by PdpTool against the root tag's model.
	 */
	public boolean isTrueTag(NodeTag nt) {
		NodeTag parent = nt.getParentNode() == null ? nt : nt.getParentNode();
		while (parent.getParentNode() != null) {
			parent = parent.getParentNode();
		}
		String tagName = nt.getName().trim();
		if (tagName.endsWith("-FN") && !nt.getProperty("sort").startsWith("9")) {
			return true;
		} else if (PdpTool.isFilteredTagName(tagName, parent.getProperty("model"))) {
			return false;
		}
		return true;
	}

	public void calculateProperties(NodeTag node) {
		if (node == null || node.getProperties() == null) {
			return;
		}
		node.getProperties().remove("remove_properties"); // Patch : remove bad property
		// level 09.5 of an msp F80 tag becomes 10
		if (node.getProperty(PROPERTY_MSP) != null && node.getProperty("level") != null && node.getName().startsWith("F80") &&
				"09.5".equals(node.getProperty("level"))) {
			node.getProperties().setProperty("level", "10");
		}

		// calculate the property refMIA if ref not null and not batch.
		if (node.getProperty("ref") != null && node.getProperty("ref").trim().length() > 0) {
			// refMIA follows the server rule for the server model and the dialog rule for every
			// other model except batch. It is not set for batch.
			if ("server".equals(node.getNodeTree().getRootTag().getProperty("model"))) {
				node.getProperties().setProperty("refMIA", calculateServerEtiquetteFrom(node));
			} else {
				if (!"batch".equals(node.getNodeTree().getRootTag().getProperty("model"))) {
					node.getProperties().setProperty("refMIA", calculateDialogEtiquetteFrom(node));
				}
			}
		}
	}

	/**
	 * to calculate the dialog von short entity
	 * 
	 * @param tag The tag to get information from
	 * @return The calculated entity
	 */
	public final static String calculateDialogEtiquetteFrom(NodeTag tag) {
		StringBuilder reference = new StringBuilder();
		StringTokenizer st = new StringTokenizer(tag.getProperty("ref"));
		String ref = st.nextToken();
		// like F + sort(1,3)
		reference.append("F").append(tag.getProperty("sort").substring(1, 3));
		// case F80
		if (tag.getName().startsWith("F80")) {
			reference.append("-");
			reference.append(ref); // the logical view name
		} else {
			// like (categ + (15,17))
			String categ = tag.getProperty("categ");
			if (categ != null) {
				categ = categ.trim().length() > 0 ? categ : "A";
				reference.append(categ);
			}
			reference.append("-");
			reference.append(ref.trim()); // the table name
		}
		return reference.toString();
	}

	/**
	 * to calculate the server von short entity
	 * 
	 * @param node The node to get information from
	 * @return The calculated entity
	 */
	public final static String calculateServerEtiquetteFrom(NodeTag node) {
		String etiquettes = null;
		String logicalView = null;
		while (node != null) {
			if (etiquettes == null && node.getProperty("ref") != null) {
				etiquettes = node.getProperty("ref");
			}
			if (logicalView == null) {
				if (node.getProperty("LogicalView") != null) {
					logicalView = node.getProperty("LogicalView");
				} else {
					String sort = node.getProperty("sort");
					if (sort != null && sort.startsWith("9K")) {
						// A sort starting with 9K carries the logical view code in characters 2-5,
						// so it must be at least 6 characters long.
						logicalView = sort.substring(2, 6);
					}
				}
			}
			node = node.getParentNode();
		}
		if (etiquettes == null) {
			return null;
		}
		// ref starting with the logical view code
		if (logicalView != null && etiquettes.startsWith(logicalView)) {
			return logicalView;
		}
		StringBuilder result = new StringBuilder("F");
		StringTokenizer st = new StringTokenizer(etiquettes);
		String dataAggregate = null;
		etiquettes = new String();
		String word = st.nextToken();
		boolean isLogicalView = true;
		// A first word from ReservedWordsForDataAggregate switches to aggregate mode. In that
		// mode, later non-reserved words stay out of the label and the last of them names the
		// aggregate.
		if (ReservedWordsForDataAggregate.contains(word)) {
			isLogicalView = false;
		} else {
			isLogicalView = true;
		}
		etiquettes += word;
		etiquettes += "-";
		while (st.hasMoreTokens()) {
			word = st.nextToken();
			if (AllReservedWords.contains(word)) { // a reserved word to Pacbase
											// server
				etiquettes += word;
				etiquettes += "-";
			} else {
				if (!isLogicalView) {
					dataAggregate = word;
				} else {
					etiquettes += word;
					etiquettes += "-";
				}
			}
		}

		if (etiquettes.endsWith("-")) {
			etiquettes = etiquettes.substring(0, etiquettes.length() - 1);
		}
		if (!isLogicalView && dataAggregate != null) {
			result.append(dataAggregate);
		} else {
			result.append(logicalView);
		}
		result.append("-").append(etiquettes);
		return result.toString();
	}

	private void removeAllSQLsMP(IGenInfoBuilder gib) {
		// the SQL functions are moved back under F80, in reverse order
		if ("dialog".equals(model)) {
			// Reversing here and then prepending each removed tree below leaves tagsToInsert in
			// the original collection order. The reverse also changes the field itself.
			Collections.reverse(listIndexForFonctionSQL);
			Iterator<String> it = listIndexForFonctionSQL.iterator();
			// The insertion point is the first tag after N80 without a ref property, and such a
			// tag must follow N80.
			IBuilderTag parent = gib.tagFromName("N80");
			IBuilderTag tag = parent.nextTag();
			while (tag.getProperty("ref") != null) {
				tag = tag.nextTag();
			}
			IBuilderTag currentTag = tag;
			List<IBuilderTree> tagsToInsert = new ArrayList<IBuilderTree>();

			while (it.hasNext()) {
				tag = gib.tagFromName(it.next());
				// Only functions whose sort ends with 000 are moved; other listed names stay where
				// they are.
				if (tag != null && tag.getProperty("sort").endsWith("000")) {
					parent = tag.getParent();
					// The SQL tree is taken out before its parent's tree is removed, so it
					// survives that removal.
					tagsToInsert.add(0, gib.removeTreeAndText(tag)); // insert in reverse order
					gib.removeTreeAndText(parent);
				}
			}
			Iterator<IBuilderTree> itt = tagsToInsert.iterator();
			while (itt.hasNext()) {
				gib.addTree(currentTag.getBeginIndex(), itt.next(), "F80");
			}
			return;
		}
		// for server model the SQL was not moved -> see the subfonction for server
	}

	/**
	 * add the pl values at the line
	 * 
	 * @param firstLine the text on the first line
	 * @param sort the sort value
	 * @return the extended text
	 */
	public static String GetplValueFor(String firstLine, String sort) {
		boolean endWithDOT = false;
		int len = firstLine.length();
		if (firstLine.endsWith("DOT")) {
			endWithDOT = true;
			len -= 3;
			while (firstLine.charAt(len - 1) == ' ') {
				len--;
			}
		}
		StringBuilder new_first_line = new StringBuilder(firstLine.subSequence(0, len));
		int len_before = new_first_line.length();
		if (new_first_line.charAt(len - 1) != ' ') {
			new_first_line.append(" ");
		}
		if (sort == null) {
			return firstLine;
		}
		new_first_line.append("pl=");
		if (sort.charAt(0) == '9') {
			if (sort.length() >= 3) {
				new_first_line.append(sort.substring(1, 3));
				if (sort.length() >= 6) {
					new_first_line.append(sort.substring(4, 6));
					if (sort.length() >= 9) {
						new_first_line.append(sort.substring(6, 9));
					} else {
						new_first_line.append(sort.substring(6));
					}
				} else {
					new_first_line.append(sort.substring(4));
				}
			} else {
				new_first_line.append(sort.substring(1));
			}
		} else {
			if (sort.length() >= 6) {
				new_first_line.append(sort.substring(1, 6));
			} else {
				new_first_line.append(sort.substring(1));
			}
		}
		int len_after = new_first_line.length();
		if (endWithDOT) {
			// When a trailing DOT was cut off, as many characters of the original tail are skipped
			// as were inserted, so DOT keeps its column as long as the blanks before it last. For
			// example, 12 inserted characters consume 12 of those blanks.
			new_first_line.append(firstLine.substring(len - len_before + len_after));
		} else {
			new_first_line.append(firstLine.substring(len));
		}
		return new_first_line.toString();
	}

	/**
	 * get level Value
	 * 
	 * @param tag
	 * @return Level value (+Level is prior to Level in case of overloading)
	 */
	public static String GetLevelFrom(IBuilderTag tag) {
		String lev = GetPropertyFor(tag, "level");
		if (lev == null) {
			return "10";
		} else {
			return lev;
		}
	}

	/**
	 * get Property Value, the property +P has prior to Property P in case of overloading
	 * 
	 * @param tag
	 * @param propertyName
	 * @return value of the property or null if not found
	 */
	protected static String GetPropertyFor(IBuilderTag tag, String propertyName) {
		String propName = "+" + propertyName; // like +level
		String propValue = tag.getProperty(propName);
		if (propValue != null) {
			return propValue;
		}

		propValue = tag.getProperty(propertyName);
		return propValue;
	}

	/**
	 * to move the tag tagToMove after the previous tag with a level property
	 * 
	 * @param tagToMove the tag to move
	 * @param gib the generatedInfoBuilder
	 */
	private void moveTagFrom(IBuilderTag tagToMove, IGenInfoBuilder gib) {
		IBuilderTag parent = tagToMove.getParent();
		// Levels are parsed as floats so that 09.5 falls between 09 and 10. A tag without a level
		// counts as 10.
		float level_current = Float.parseFloat(GetLevelFrom(tagToMove));
		IBuilderTag previousTag = parent.previousTag();
		// Find the right insertion tag = insert after the previous father tag with a level property
		while (previousTag != null && GetPropertyFor(previousTag, "level") == null) {
			previousTag = previousTag.getParent();
		}
		if (previousTag != null) {
			boolean toRemove = true;
			// Moving happens only when both names share their first three characters. Names of 2
			// characters or fewer skip this check.
			if (previousTag.getName().length() > 2 && tagToMove.getName().length() > 2) {
				if (!previousTag.getName().substring(0, 3).equals(tagToMove.getName().substring(0, 3))) {
					toRemove = false;
				}
			}
			float level_previous = Float.parseFloat(GetLevelFrom(previousTag));
			IBuilderTag nextTag = parent.nextTag();
			float level_next = 0;
			if (nextTag != null) {
				level_next = Float.parseFloat(GetLevelFrom(nextTag));
			}
			// The tag moves only under a lower level, and only when the next tag's level (0 if
			// there is none) is not strictly between the previous and current levels.
			if (toRemove && level_previous < level_current
					&& (level_previous >= level_next || level_current <= level_next)) {
				// A previous level of 05 puts the tree right after the end of the tag preceding
				// the parent.
				if (level_previous == 5) { // just after the new_previous tag.
					IBuilderTree bt = gib.removeTreeAndText(tagToMove);
					gib.addTree(parent.previousTag().getEndIndex(), bt, previousTag.getName());
					return;
				}
				// else search the last son with level < level_current
				IBuilderTag last_son = previousTag;
				String lev = GetPropertyFor(last_son, "level");
				// Descends through last sons while their level stays below the moved tag's. If the
				// walk stopped on a tag with no level or with a level not below it, it steps back
				// to the parent.
				while (last_son.hasSon() && lev != null && Float.parseFloat(lev) < level_current) {
					last_son = last_son.lastSon();
					lev = GetPropertyFor(last_son, "level");
				}
				if (lev == null || Float.parseFloat(lev) >= level_current) {
					last_son = last_son.getParent();
				}
				// move the tag at the end of the last_son text
				// insertion just after the -FN
				IBuilderTree bt = gib.removeTreeAndText(tagToMove);

				String fName = getLabelFrom(last_son);
				String text = last_son.getText().toString();

				// The tree goes before the -900 label of last_son if there is one, otherwise
				// before its -FN. label. Adding the newline length places the index at the start
				// of that label line. new_line must already be set by getNewLine.
				int index = text.lastIndexOf(new_line + "       " + fName + "-FN.");
				int index900 = text.lastIndexOf(new_line + "       " + fName + "-900");
				if (index900 != -1) {
					index = index900;
				}
				index += new_line.length();
				gib.addTree(last_son.getBeginIndex() + index, bt, last_son.getName());
			}
		}
	}

	/**
	 * get the label from tag
	 * 
	 * @param tag
	 * @return string label name
	 */
	protected String getLabelFrom(IBuilderTag tag) {
		if (GetPropertyFor(tag, PROPERTY_MSP) != null) {
			return tag.getName();
		} else {
			if (GetPropertyFor(tag, "sort") != null && GetPropertyFor(tag, "refMIA") != null) {
				String sort = GetPropertyFor(tag, "sort");
				// For example, sort "912345" gives F1245. Sort must be at least 6 characters long.
				// msp tags keep their own name.
				return "F" + sort.substring(1, 3) + "" + sort.substring(4, 6);
			}
		}
		return tag.getName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.macro.common.merge.NodeTreeConverter#visit(com.ibm.pdp.macro.common.merge.NodeTag)
	 */
	@Override
	public void visit(NodeTag node) {
		// tagToDelete was chosen by createArtificialCreateTagIfNeeded while an earlier text was
		// visited. This tag and its whole subtree are not converted, because the artificial tag
		// written there carries the same name. Clearing the mark makes it apply once only.
		if (node == tagToDelete) {
			tagToDelete = null;
			return;
		}
		super.visit(node);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.macro.common.merge.NodeTreeConverter#visit(com.ibm.pdp.macro.common.merge.NodeTree)
	 */
	@Override
	public void visit(NodeTree nodeTree) {
		// model must be known before traversal, because createArtificialCreateTagIfNeeded reads it
		// while texts are visited.
		model = nodeTree.getRootTag().getProperty("model"); // as batch for the batch model

		super.visit(nodeTree);

		// The steps below work on the traversal's result and use the name lists filled while texts
		// were visited: SQL functions first, then *!N cleanup, then the model-specific treatment.
		IGenInfoBuilder gib = getGeneratedInfo().toGeneratedInfoBuilder();
		if (!listIndexForFonctionSQL.isEmpty()) {
			removeAllSQLsMP(gib);
		}

		// remove all lines of the *!N micro patterns
		if (!listForNmicroPatterns.isEmpty()) {
			for (String tagName : listForNmicroPatterns) {
				IBuilderTag tag = gib.tagFromName(tagName);
				if (tag != null) {
					clean_N_MPFromTag(tag);
				}
			}
		}

		if ("dialog".equals(model) || "client".equals(model)) {
			specialTreatmentForDialogPattern(gib);
		}

		if ("server".equals(model) || "server_ITtyp".equals(model) || "folder_monit".equals(model)
				|| "folder".equals(model)) {
			specialTreatmentForEbusinessPattern(gib);
		}

		gib.setProperty("version", "002");

		genInfoResult = gib.toGeneratedInfo();
	}

	/**
	 * remove all *!N lines from the tag
	 * 
	 * @param tag the tag to clean
	 */
	private void clean_N_MPFromTag(IBuilderTag tag) {
		IGenInfoBuilder gib = tag.getGenInfoBuilder();
		String text = tag.getText().toString();
		// StringTokenizer treats each character of new_line as a delimiter, so blank lines vanish
		// and every kept line ends with new_line.
		StringTokenizer st = new StringTokenizer(text, new_line);
		StringBuilder newText = new StringBuilder();
		while (st.hasMoreTokens()) {
			String line = st.nextToken();
			// Indexes 6-9 holding "*!N " mark a line produced by an *!N micro pattern.
			if (line.length() > 9 && line.substring(6, 10).equals("*!N ")) {
				continue;
			} // remove line
			newText.append(line).append(new_line);
		}
		// replace text in tag if something is left else remove the tag
		if (newText.length() > 0) { // there is something left
			tag.setText(newText);
		} else {
			gib.removeTagAndText(tag);
		}
	}

	private void specialTreatmentForEbusinessPattern(IGenInfoBuilder gib) {
		// creation of the label : F120-VENTE-LIGNE
		if (gib.tagFromName("F80") != null) {
			createF80SubFunctions(gib);
			suppressF80SubFunctions(gib);
		}
	}

	private void suppressF80SubFunctions(IGenInfoBuilder gib) {
		IBuilderTag tag = null;
		boolean suppressOK = true;
		Iterator<String> it = listIndexForFonctionSQL.iterator();

		while (it.hasNext()) {
			tag = gib.tagFromName(it.next());
			// Every name in listIndexForFonctionSQL must resolve to a tag here. The decision is
			// based on that tag's parent.
			suppressOK = searchComment(tag.getParent()); // true if only comment lines

			if (suppressOK) {
				if (tag.previousTag() != null) {
					gib.removeTagAndText(tag.previousTag());
				}
				// The parent's trailing text is blanked and only the parent tag is removed, after
				// the tag before the SQL function is removed with its text.
				tag.getParent().lastSon().setTextAfter("");
				gib.removeTag(tag.getParent());

			}
		}
	}

	private boolean searchComment(IBuilderTag tag) {

		if (tag != null) {
			if (tag.hasSon()) {
				IBuilderTag son = tag.firstSon();
				// A tag whose name is 11 characters long stands for one source line. Index 6 is
				// the indicator column, where '*' marks a comment.
				if (son.getName().length() == 11 && son.getText().charAt(6) != '*') // line without *
					return false;
				else
					return searchComment(son.nextTag());
			}

			else if (tag.nextTag() != null) {
				IBuilderTag next = tag.nextTag();
				if (next.getName().length() == 11 && next.getText().charAt(6) != '*') // line without *
					return false;
				else
					return searchComment(next.nextTag());
			}
		}
		return true;
	}

	private void createF80SubFunctions(IGenInfoBuilder gib) {
		IBuilderTag tag = gib.tagFromName("F80");

		ArrayList<IBuilderTag> resultBegin = new ArrayList<IBuilderTag>();
		ArrayList<IBuilderTag> resultEnd = new ArrayList<IBuilderTag>();
		ArrayList<String> segments = new ArrayList<String>();

		// modifyGIB must run first, since it creates the F80-... tags for multi-word *R refs that
		// the segment collection then groups.
		modifyGIB(tag);

		collectSegmentsForFunctionTagsForServer(tag, resultBegin, resultEnd, segments);
		for (int i = 0; i < resultBegin.size(); i++) {
			// on recupere le tagFirst, parent, ref, et appent name
			IBuilderTag tagFirst = resultBegin.get(i);
			StringBuilder sb = new StringBuilder(8);
			sb.append("F80");
			// Each segment becomes a tag named F80 plus its words joined by '-', spanning from its
			// first tag to its last. For example, segment PRES gives F80-PRES.
			String[] ls = segments.get(i).split(" ");
			for (int j = 0; j < ls.length; j++) {
				sb.append("-");
				sb.append(ls[j]);
			}

			// on recupere le tagLast
			IBuilderTag tagLast = searchLastResultEndForSegment(resultEnd, sb.toString(), tagFirst.getProperty("ref"));
			// on cree les tags
			gib.addTag(tagFirst.getBeginIndex(), tagLast.getEndIndex(), sb.toString(), tagFirst.getParent().getName());

		}

	}

	/**
	 * search for sub function only (-2- -3- -R) and modify the gib for 1 segment code
	 * 
	 * @param tag
	 */
	private void modifyGIB(IBuilderTag tag) {

		boolean tagFound = false;
		// For an *R with a multi-word ref, a tag named after the whole ref is created over the
		// same range unless it already exists. For example, "PRES JOUR DETAIL" gives
		// F80-PRES-JOUR-DETAIL at level 09.5. Every blank becomes '-', so two blanks give '--'.
		if ("*R".equals(tag.getProperty("action"))) {
			if (tag.getProperty("ref") != null) {
				String refProperty = tag.getProperty("ref");
				refProperty = refProperty.trim();
				int index = refProperty.indexOf(' '); // find the first whitespace
				if (index != -1) {
					refProperty = refProperty.replace(' ', '-');
					String tagName = "F80-" + refProperty; // F80-PRES-JOUR-DETAIL
					//if this tag doesn't exist create it
					if (tag.getGenInfoBuilder().tagFromName(tagName) == null) {
						tag = tag.getGenInfoBuilder().addTag(tag.getBeginIndex(), tag.getEndIndex(), tagName,
								tag.getParent().getName());
						tag.setProperty("level", "09.5");
						tagFound = true;
					}
				}
			}
		}
		// After a creation, tag points to the new tag, so its children are not searched and the
		// walk resumes after it.
		if (!tagFound) {
			if (tag.hasSon()) {
				modifyGIB(tag.firstSon());
			}
		}
		if (tag.nextTag() != null) {
			modifyGIB(tag.nextTag());
		}
	}

	private IBuilderTag searchLastResultEndForSegment(ArrayList<IBuilderTag> resultEnd, String s, String ref) {
		IBuilderTag tagLast = null;
		// A single-word ref matches by ref, any other by name prefix. The last match in resultEnd
		// wins, and the result is null when nothing matches.
		if (ref != null && ref.trim().indexOf(" ") == -1) {
			for (int i = 0; i < resultEnd.size(); i++) {
				IBuilderTag ib = resultEnd.get(i);
				String ibRef = ib.getProperty("ref");
				if ((ibRef != null) && ibRef.trim().equals(ref.trim())) {
					tagLast = ib;
				}
			}
		} else {
			for (int i = 0; i < resultEnd.size(); i++) {
				IBuilderTag ib = resultEnd.get(i);
				if (ib.getName().startsWith(s)) {
					tagLast = ib;
				}
			}
		}

		return tagLast;
	}

	private void specialTreatmentForDialogPattern(IGenInfoBuilder gib) {
		// creation of the label : F25-FN if F25-FN not exists else nothing to
		// do
		if (gib.tagFromName("F25") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F25");
			IBuilderTag tag = gib.tagFromName("END-OF-RECEPTION");
			// Both indexes at 0 is how SearchSubFunctionFrom reports that no function was found.
			boolean notFound = tab[0] == tab[1] && tab[0] == 0;
			if (notFound && tag != null) {
				tag = gib.addTagBefore("F25", "END-OF-RECEPTION");
			} else {
				// When END-OF-RECEPTION starts at or before the found range, the tag goes before
				// it instead of around the range.
				if (tag != null && tag.getBeginIndex() <= tab[0]) {
					tag = gib.addTagBefore("F25", "END-OF-RECEPTION");
				} else {
					tag = gib.addTag(tab[0], tab[1], "F25", "PROCEDURE");
				}
			}
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}
		// creation of the label : F35-FN if F35-FN not exists else nothing to
		// do
		if (gib.tagFromName("F35") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F35");
			IBuilderTag tag = gib.tagFromName("END-OF-RECEPTION");

			boolean notFound = tab[0] == tab[1] && tab[0] == 0;
			if (notFound && tag != null) {
				tag = gib.addTagBefore("F35", "END-OF-RECEPTION");
			} else {
				if (tag != null && tag.getBeginIndex() <= tab[0]) {
					tag = gib.addTagBefore("F35", "END-OF-RECEPTION");
				} else {
					tag = gib.addTag(tab[0], tab[1], "F35", "PROCEDURE");
				}
			}
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}
		// F25 must be directly under PROCEDURE
		IBuilderTag f25Tag = gib.tagFromName("F25");
		// An F25 found outside PROCEDURE is removed and recreated right before F35, which exists
		// by this point.
		if (f25Tag != null && !f25Tag.getParent().getName().equals("PROCEDURE")) {
			gib.removeTag("F25");
			IBuilderTag tag = gib.addTagBefore("F25", "F35");
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}

		// creation of the label : F60-FN if F60-FN not exists else nothing to
		// do
		if (gib.tagFromName("F60") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F60");
			IBuilderTag tag = gib.addTag(tab[0], tab[1], "F60", "PROCEDURE");
			if (tag != null) {
				tag.setProperty("TagForXnnMP", "TagForXnnMP");
				tag.setProperty("level", "05");
			}
		}
		// for function F2599 : hide the tag if it is empty
		IBuilderTag tagF2599 = gib.tagFromName("F2599");
		// An empty F2599 is kept but marked hidden.
		if (tagF2599 != null && tagF2599.getLength() == 0) {
			tagF2599.setProperty("hidden", "true");
		}

		if (gib.tagFromName("F80") != null) {
			modifyF80subFunctions(gib);
		}

	}

	private void modifyF80subFunctions(IGenInfoBuilder genInfoBuilder) {
		IBuilderTag tag = genInfoBuilder.tagFromName("F80");
		List<IBuilderTag> allFunctiontags = collectSubFunctionTags(tag);

		Iterator<IBuilderTag> itTags = allFunctiontags.iterator();
		String refProperty = null;
		List<String> grandParentList = new ArrayList<String>();

		while (itTags.hasNext()) {
			tag = itTags.next();
			refProperty = tag.getProperty("ref");
			String fctName = tag.getName();
			boolean fctWithSUP = false;
			Iterator<String> it = listIndexForFonctionToSup.iterator();
			// A function is skipped when some *!SUP function name starts with its name.
			while (it.hasNext() && !fctWithSUP) {
				String candidate = it.next();
				fctWithSUP = candidate.startsWith(fctName);
			}
			if (refProperty != null && !fctWithSUP) {
				// Remove spaces
				refProperty = refProperty.trim();
				int index = refProperty.indexOf(' '); // find the first
				// whitespace
				String segmentCode = refProperty.substring(0, index == -1 ? refProperty.length() : index); // TB-Paie
				String grandParentTagName = "F80-" + segmentCode; // F80-TB-Paie
				// Only a multi-word ref needs a grand parent named after its first word, e.g.
				// F80-TB-Paie. It is listed once, and only if absent.
				if (index != -1) {
					if (genInfoBuilder.tagFromName(grandParentTagName) == null
							&& !grandParentList.contains(grandParentTagName)) {
						grandParentList.add(grandParentTagName);
					}
				}
				// Class father name building
				String parentTagName = "F80-" + refProperty.replace(' ', '-'); // F80-TB-Paie-BULLETIN
				if (!parentTagName.equals(tag.getParent().getName())) {
					// ==> We have to create the F80-TB-Paie-BULLETIN or modify
					// it.
					int begin = tag.getBeginIndex();
					int end = tag.getEndIndex();
					// An existing parent is replaced by one running from its own begin to this
					// tag's end, so later functions with the same ref extend it.
					if (genInfoBuilder.tagFromName(parentTagName) != null) {
						begin = genInfoBuilder.tagFromName(parentTagName).getBeginIndex();
						genInfoBuilder.removeTag(genInfoBuilder.tagFromName(parentTagName));
					}
					IBuilderTag tagCreated = genInfoBuilder.addTag(begin, end, parentTagName, tag.getParent().getName());
					copyPropertiesFrom(tag, tagCreated, true);
					tagCreated.setProperty("level", "09.5");

				}
			}
		}

		// create grand parent if needed
		Iterator<String> itGP = grandParentList.iterator();
		while (itGP.hasNext()) {
			tag = genInfoBuilder.tagFromName("F80");
			String tagNameToCreate = itGP.next();
			String endOfTagToCreate = tagNameToCreate.substring(tagNameToCreate.indexOf("-") + 1);
			tag = tag.firstSon();
			int beginIndex = 0;
			int endIndex = 0;
			IBuilderTag originalTag = null;
			while (tag != null) {
				// The grand parent spans from the first to the last direct F80 child whose name
				// starts with its name, or special F80 child whose ref starts with the part after
				// "F80-".
				if (tag.getName().startsWith(tagNameToCreate) || ("SF80".equals(tag.getProperty("SpecialF80")) &&
						tag.getProperty("ref") != null && tag.getProperty("ref").startsWith(endOfTagToCreate))) {
					if (beginIndex == 0) {
						originalTag = tag;
						beginIndex = tag.getBeginIndex();
						endIndex = tag.getEndIndex();
					} else {
						endIndex = tag.getEndIndex();
					}
				}
				tag = tag.nextTag();
			}
			// No grand parent is made when nothing matched, when the first match begins at index
			// 0, or when the span is empty.
			if (beginIndex != 0 && endIndex != beginIndex) {
				IBuilderTag tagCreated = genInfoBuilder.addTag(beginIndex, endIndex, tagNameToCreate, "F80");
				copyPropertiesFrom(originalTag, tagCreated, false);
				tagCreated.setProperty("level", "09.5");

			}
		}
	}

	private void copyPropertiesFrom(IBuilderTag originalTag, IBuilderTag newTag, boolean firstLevelCopy) {
		Iterator<String> itp = originalTag.propertyNames();
		String propertyName;
		while (itp.hasNext()) {
			propertyName = itp.next();
			// origine, params, msp and level are never copied. action is copied only for the
			// direct parent.
			if (!"origine".equals(propertyName) && !"params".equals(propertyName) && !PROPERTY_MSP.equals(propertyName)
					&& !"level".equals(propertyName) && (!"action".equals(propertyName) || firstLevelCopy)) {
				newTag.setProperty(propertyName, originalTag.getProperty(propertyName));
			}
		}
	}

	private void collectSegmentsForFunctionTagsForServer(IBuilderTag tag, ArrayList<IBuilderTag> resultBegin,
			ArrayList<IBuilderTag> resultEnd, List<String> segments) {

		String[] nameParts = tag.getName().split("-");
		String[] ref = null;
		if (tag.getProperty("ref") != null) {
			ref = tag.getProperty("ref").split(" ");
		}

		// A name with three dash-separated parts, or four ending in ALL, belongs to the segment
		// named by its second part. The first tag opens the segment. Every tag, the first
		// included, is appended to resultEnd, so the last one closes it.
		if (nameParts.length == 3 || (nameParts.length == 4 && nameParts[3].equals("ALL"))) {
			// si l'index n'existe pas, on l'ajoute, sinon on ne fait rien
			if (segments.indexOf(nameParts[1]) == -1) {
				segments.add(nameParts[1]);
				resultBegin.add(tag);
				resultEnd.add(tag);
			} else {
				// the last one added is the end of the segment
				resultEnd.add(tag);
			}
		} else if (nameParts.length == 1 && ("*R".equals(tag.getProperty("action")) && ref != null && ref.length > 0
				&& !"HELP".equals(ref[0]) && !"LE00".equals(ref[0]) && !"OKKO".equals(ref[0]))) {
			if (segments.indexOf(ref[0]) == -1) {
				segments.add(ref[0]);
				resultBegin.add(tag);
				resultEnd.add(tag);
			} else {
				// the last one added is the end of the segment
				resultEnd.add(tag);
			}
		} else if (tag.firstSon() != null) {
			tag = tag.firstSon();
			do {
				collectSegmentsForFunctionTagsForServer(tag, resultBegin, resultEnd, segments);
				tag = tag.nextTag();
			} while (tag != null);
		}
	}

	private List<IBuilderTag> collectSubFunctionTags(IBuilderTag tag) {
		List<IBuilderTag> result = new ArrayList<IBuilderTag>();
		// Accepts msp *R tags with a level whose refInPgm is not ZZ. F8095, F8098 and F8099 are
		// accepted whatever their refInPgm. Matched tags are not descended into.
		if (tag.getProperty("msp") != null && tag.getProperty("level") != null && "*R".equals(tag.getProperty(
				"action"))
				&& (!"ZZ".equals(tag.getProperty("refInPgm")) || "F8095".equals(tag.getName()) ||
						"F8098".equals(tag.getName()) || "F8099".equals(tag.getName()))) {
			if ("SF80".equals(tag.getProperty("SpecialF80"))) {
				// case : specific Pattern IT Type Managing
				return result;
			}
			String refProperty = tag.getProperty("ref");
			if (refProperty == null) {
				return result;
			}
			refProperty = refProperty.trim();
			// verify that it is not a / HELP HELP / LE00 LE00 or OKKO OKKO
			// unless if sort correspond to respectively : 980095, 980098 or
			// 980099
			if ("HELP".equals(refProperty) || "LE00".equals(refProperty) || "OKKO".equals(refProperty)) {
				String sortProperty = tag.getProperty("sort");
				if (sortProperty == null) {
					return result;
				}
				// a *R referencing HELP, LE00 or OKKO placed outside of the F80
				// is not a sub function to process
				if ("HELP".equals(refProperty) && sortProperty.startsWith("980095")) {
					result.add(tag);
				} else if ("LE00".equals(refProperty) && sortProperty.startsWith("980098")) {
					result.add(tag);
				} else if ("OKKO".equals(refProperty) && sortProperty.startsWith("980099")) {
					result.add(tag);
				}
			} else {
				result.add(tag);
			}
		} else if (tag.firstSon() != null) {
			tag = tag.firstSon();
			do {
				result.addAll(collectSubFunctionTags(tag));
				tag = tag.nextTag();
			} while (tag != null);
		}
		return result;
	}

	private String new_line = null;
	private String model = null;

	/**
	 * get the new_line variable, calculate it if is not yet calculated
	 * 
	 * @return new_line
	 */
	protected String getNewLine(String text) {
		// The delimiter is detected once from the first text seen and reused for every later text.
		if (new_line == null) {
			new_line = PdpTool.determineDelimiterOfV2(text);
		}
		return new_line;
	}

	private boolean isEmptyTag(Node node) {
		if (node == null) {
			return false;
		}

		String text = null;
		if (node.isNodeText()) {
			text = ((NodeText) node).getContent();
		} else if (node.isNodeTag() && ((NodeTag) node).getChildren().size() == 1) {
			text = ((NodeTag) node).getFirstNodeText().getContent();
		}
		// A node counts as empty when its text is non-empty, starts with a non-blank and is at
		// most 6 characters after trimming. A tag qualifies only when it has exactly one child.
		// Null gives false, which ends the sibling scan.
		return text != null && text.length() != 0 && text.charAt(0) != ' ' && text.trim().length() <= 6;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.macro.common.merge.NodeTreeConverter#visit(com.ibm.pdp.macro.common.merge.NodeText)
	 */
	@Override
	public void visit(NodeText node) {
		String text = node.getContent();
		String newLine = getNewLine(text);

		int index = text.indexOf("*!");
		if (index != -1) {
			// add the pl value to the *! lines which have no parameter
			String[] lines = PdpTool.splitTextIntoArrayLines(text);
			StringBuilder newText = new StringBuilder();
			for (int i = 0; i < lines.length; i++) {
				String currentLine = lines[i];
				// Macro lines have "*!" at indexes 6-7 followed by a letter. With no blank after
				// index 8, the directive has no parameter and receives pl=.
				if (currentLine.length() > 8 && currentLine.charAt(6) == '*' && currentLine.charAt(7) == '!' &&
						Character.isLetter(currentLine.charAt(8))) {
					currentLine = Merge.trimRight(currentLine);
					int ind = currentLine.indexOf(' ', 8);
					if (ind != -1) {
						int length = currentLine.length();
						// A line longer than 72 ending in DOT, whose first blank is the padding
						// before DOT, also counts as having no parameter.
						if (length > 72 && currentLine.endsWith("DOT")) {
							length -= 3;
							while (currentLine.charAt(length - 1) == ' ') {
								length--;
							}
							if (ind == length) {
								ind = -1;
							} // this tag must be modified
						}
					}
					if (ind == -1) {
						// search tag that does not contains pl, it must have a father
						PacbaseNodeTag tg = (PacbaseNodeTag) node.getParentNode(); // NodeText have a NodeTag
						// as father: guaranteed in merge
						// framework
						currentLine = GetplValueFor(currentLine, tg.getProperty("sort"));
					}

				}
				newText.append(currentLine);
				newText.append(newLine);

			}
			node.setModifyContent(newText.toString());

		}

		// pl values come first, then the lv mark, then the right-margin mark, so each later step
		// sees the content already changed.
		dealWithMacroLevel(node);

		if (markAtEndOfLine()) {
			StringBuilder new_text_with_mark = new StringBuilder(
					addMarkToRightMargin(node, getEntityName((PacbaseNodeTag) node.getParentNode())));
			createArtificialCreateTagIfNeeded(node, new_text_with_mark.toString());
		} else {
			super.visit(node);
		}
		// search if the tag contains a macro-directive *!SUP, *!SQL or *!N
		text = node.getContent();
		String m = "*!"; // Pacbase tag
		int ind1 = text.indexOf("*!");
		if (ind1 != -1) {
			String[] lines = PdpTool.splitTextIntoArrayLines(text);

			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				if (line.contains(m + "SUP")) {
					listIndexForFonctionToSup.add(node.getParentNode().getName());
				} else if (line.contains(m + "SQL")) {
					listIndexForFonctionSQL.add(node.getParentNode().getName());
				} else if (line.contains(m + "N ")) {
					listForNmicroPatterns.add(node.getParentNode().getName());
				} else {
					continue;
				}
				// Only the first *!SUP, *!SQL or *!N line of a text is recorded. The same tag name
				// may be recorded again from another text.
				break;
			}
		}

	}

	// ajout d'une liste de *! N
	private List<String> listForNmicroPatterns = new ArrayList<String>();

	/** Words reserved to Pacbase server ***/
	static List<String> AllReservedWords = new ArrayList<String>();
	/**
	 * USRS is here but not in AllReservedWords, so as a later word it is not treated as reserved.
	 */
	static List<String> ReservedWordsForDataAggregate;

	static {
		AllReservedWords.add("ALIM");
		AllReservedWords.add("BEGV");
		AllReservedWords.add("CALL");
		AllReservedWords.add("CATA");
		AllReservedWords.add("CATR");
		AllReservedWords.add("CATT");
		AllReservedWords.add("CATZ");
		AllReservedWords.add("CCNX");
		AllReservedWords.add("CHCK");
		AllReservedWords.add("CHKD");
		AllReservedWords.add("CHUP");
		AllReservedWords.add("CLOS");
		AllReservedWords.add("DCNX");
		AllReservedWords.add("DONE");
		AllReservedWords.add("ENDV");
		AllReservedWords.add("ERRS");
		AllReservedWords.add("ERRV");
		AllReservedWords.add("INIT");
		AllReservedWords.add("LOCK");
		AllReservedWords.add("OPEN");
		AllReservedWords.add("RETC");
		AllReservedWords.add("SELC");
		AllReservedWords.add("SLCT");
		AllReservedWords.add("SRVA");
		AllReservedWords.add("SRVE");
		AllReservedWords.add("SRVL");
		AllReservedWords.add("SRVM");
		AllReservedWords.add("SRVT");
		AllReservedWords.add("SRVX");
		AllReservedWords.add("TRAN");
		AllReservedWords.add("TRDT");
		AllReservedWords.add("TRER");
		AllReservedWords.add("TRVW");
		AllReservedWords.add("UNLK");
		AllReservedWords.add("UPDT");
		AllReservedWords.add("USER");

		ReservedWordsForDataAggregate = new ArrayList<String>();
		ReservedWordsForDataAggregate.add("CHCK");
		ReservedWordsForDataAggregate.add("UPDT");
		ReservedWordsForDataAggregate.add("SLCT");
		ReservedWordsForDataAggregate.add("USRS");
	}

	/**
	 * Set by createArtificialCreateTagIfNeeded and consumed once by visit(NodeTag).
	 */
	private NodeTag tagToDelete;

	private void createArtificialCreateTagIfNeeded(NodeText node, String text) {
		if ("artificialCreate".equals(node.getParentNode().getProperty("msp"))) {
			Node n = node.getNextSibling();
			NodeTag firstSibling = null;
			if (n instanceof NodeTag) {
				firstSibling = (NodeTag) n;
			}
			Stack<NodeTag> allEmptyNodes = new Stack<NodeTag>();
			while (isEmptyTag(n)) {
				if (n instanceof NodeTag) {
					allEmptyNodes.push((NodeTag) n);
				}
				n = n.getNextSibling();
			}
			if (n != null && n instanceof PacbaseNodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag) n;
				//create a tag pointing to the label of the next node
				String name = null;
				// Server names of up to 8 characters (F, the function, the sub function when there
				// is one, the line number) get _Label, longer ones are cut to 8 characters. For
				// example, F20100 gives F20100_Label, ABCDEFGH gives ABCDEFGH_Label and ABCDEFGHIJ
				// gives ABCDEFGH.
				if ("server".equals(model)) {
					name = pnt.getName().length() > 8 ? pnt.getName().substring(0, 8) : pnt.getName() + "_Label";
				} else {
					//build the name
					PacbaseSort ps = pnt.getPacbaseSort((PacbaseComparator) node.getNodeTree().getComparator());
					StringBuilder newName = new StringBuilder("F");
					newName.append(ps.getFunction());
					if (pnt.isForSubFunction()) {
						newName.append(ps.getOnlySubFunction());
					}
					// The name is F, then the function, the sub function when applicable, and the
					// trimmed first 3 characters of endTag. _Label is added when characters 3-5 of
					// endTag are blank or missing.
					String lineNumber1 = ps.endTag.substring(0, Math.min(3, ps.endTag.length()));
					String lineNumber2 = "";
					if (ps.endTag.length() > 3) {
						lineNumber2 = ps.endTag.substring(3, Math.min(6, ps.endTag.length()));
					}
					newName.append(lineNumber1.trim());
					if (lineNumber2.trim().length() == 0) {
						newName.append("_Label");
					}
					name = newName.toString();
				}

				// search for the associated tag for Local Labels to see how to merge it
				if (firstSibling != null) {
					// check if one of the empty tags already has the name looked for
					while (!allEmptyNodes.isEmpty() && tagToDelete == null) {
						NodeTag nt = allEmptyNodes.pop();
						if (name.equals(nt.getName())) {
							tagToDelete = nt;
						}
					}
					if (tagToDelete == null) {
						// we do not have yet found the tag : test with-first tag
						if (name.equals(firstSibling.getName())) {
							tagToDelete = firstSibling;
						}
					}
				}
				genInfofactory.beginTag(name);
				genInfofactory.setProperty(PROPERTY_MSP, "artificialCreate");
				genInfofactory.appendText(text);
				genInfofactory.endTag();
				return;
			}
		}
		genInfofactory.appendText(text);
	}

	private void dealWithMacroLevel(NodeText node) {
		// procedure lines + specific management for -BODY
		NodeTag parentNode = node.getParentNode();
		if (parentNode.getProperty("sort").startsWith("9")) { // procedure
			NodeTag bodyTag = null;
			String levelProperty = parentNode.getProperty("level");

			if (parentNode.getName().endsWith("-BODY")) {
				bodyTag = parentNode;
			}

			// Climbs to the nearest tag with a level, keeping the last -BODY tag met on the way.
			while (parentNode != null && levelProperty == null) {
				parentNode = parentNode.getParentNode();
				if (parentNode != null) {
					if (parentNode.getName().endsWith("-BODY")) {
						bodyTag = parentNode;
					}
					levelProperty = parentNode.getProperty("level");
				}
			}
			// The level owner must be an msp tag other than MSPVIRT.
			if (parentNode != null && parentNode.getProperty(PROPERTY_MSP) != null
					&& !"MSPVIRT".equals(parentNode.getProperty(PROPERTY_MSP)) &&
					parentNode.getProperty("level") != null) {

				// Only the first text of that -BODY tag changes, and only its first F label not
				// ending in -FN gets "lv" plus the level in the right margin, e.g. lv09.5.
				if (bodyTag != null && bodyTag.getFirstNodeText() != null &&
						bodyTag.getFirstNodeText().equals(node)) {
					String text = node.getContent();
					String newLine = getNewLine(text);
					String[] lines = PdpTool.splitTextIntoArrayLines(text);
					StringBuilder newText = new StringBuilder();
					boolean Modify = false;
					for (int i = 0; i < lines.length; i++) {
						String line = lines[i];
						if (!Modify) {
							String label = getLineLabel(line);
							if (label != null && !label.endsWith("-FN")) {
								newText.append(
										addValueToRightMargin(line,
												"lv" +
														levelProperty));
								Modify = true;
							} else {
								newText.append(line);
							}
						} else {
							newText.append(line);
						}
						newText.append(newLine);
					}
					if (Modify) {
						node.setModifyContent(newText.toString());

					}
				}
			}

		}
	}

	private String getLineLabel(String line) {
		// Index 6 is the indicator column. A label starts at index 7 with F or f and runs to the
		// first '.' or the end of the line: "       F25AB." gives F25AB.
		if (line.length() >= 10 && line.charAt(6) != '*' && line.charAt(6) != '-') { // not a comment or continuation
			int i;
			// search for the end of the label, only labels starting with F
			boolean found = false;
			i = 7;
			if (line.charAt(7) == 'F' || line.charAt(7) == 'f') {
				found = true;
				char c = ' ';
				for (i = 8; i < line.length(); i++) {
					c = line.charAt(i);
					if (c == '.') {
						break;
					}
				}
			}
			if (!found) {
				return null;
			}
			return line.substring(7, i);
		}
		return null;
	}

	private String addValueToRightMargin(String currentLine, String markToAppend) {
		if (currentLine.trim().length() == 0) {
			return currentLine;
		}
		String rightMargin = null;
		StringBuilder line = null;
		boolean isMarkToAppend = true;
		// A line of up to 71 characters is padded to 72 before the mark. A longer line with a
		// blank margin is cut to 72 and then marked. A non-blank margin beyond column 72 is kept,
		// and no mark is added.
		if (currentLine.length() <= 71) {
			line = new StringBuilder(currentLine);
			while (line.length() < 72) {
				line.append(" ");
			}
		} else {
			rightMargin = currentLine.substring(72);
			if (rightMargin.trim().length() == 0) {
				line = new StringBuilder(currentLine.substring(0, 72));
			} else {
				line = new StringBuilder(currentLine);
				isMarkToAppend = false;
			}
		}
		if (isMarkToAppend) {
			line.append(markToAppend);
		}

		return line.toString();
	}

	private String addMarkToRightMargin(NodeText node, String markToAppend) {
		String text = node.getContent();
		if (text.trim().length() == 0) {
			return text;
		}
		// The parent must carry sort. A sort starting with 9 marks procedure text, while all other
		// text is marked on every line.
		boolean isProcedure = node.getParentNode().getProperty("sort").startsWith("9");
		String newLine = getNewLine(text);
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		StringBuilder newText = new StringBuilder();

		boolean isLabel = false;
		String entityName = node.getNodeTree().getRootTag().getFirstNodeTag().getName();
		if (entityName.startsWith("ENTITY_")) {
			entityName = entityName.substring(7);
		}
		boolean isDialog = "dialog".equals(node.getNodeTree().getRootTag().getProperty("model"));
		for (int i = 0; i < lines.length; i++) {
			if (isProcedure) {
				isLabel = false;

				int ind;
				// Label lines have a blank at index 6 and text at index 7, and their margin is
				// cleared instead of marked. In dialog, F25/F35/F60/F65-FN labels marked with the
				// entity name, and the PROCEDURE line, are marked like other lines.
				if (lines[i].length() > 8 && lines[i].charAt(6) == ' ' && lines[i].charAt(7) != ' ') {
					String subText = lines[i].substring(7);

					isLabel = true;
					if (isDialog && (subText.startsWith("F25-FN.") || subText.startsWith("F35-FN.")
							|| subText.startsWith("F60-FN.") || subText.startsWith("F65-FN."))
							&& markToAppend.equals(entityName)) {
						isLabel = false;
					}
					if (subText.startsWith("PROCEDURE")) {
						isLabel = false;
					}

				}
				if (lines[i].length() > 71) {
					String rightMargin = lines[i].substring(72).trim();
					// Margins already holding lv..., COA, or DOT on a non-label line are kept. On
					// a label line, DOT is dropped along with the margin.
					if ((rightMargin.length() > 0 && rightMargin.equals("DOT") && !isLabel)
							|| rightMargin.startsWith("lv") || rightMargin.equals("COA")) {
						newText.append(lines[i]);
						newText.append(newLine);
						continue;
					}
				}
				if (isLabel) {
					ind = lines[i].length() > 71 ? 72 : lines[i].length();
					newText.append(lines[i].substring(0, ind));
				} else {
					newText.append(addValueToRightMargin(lines[i], markToAppend));
				}
			} else {
				newText.append(addValueToRightMargin(lines[i], markToAppend));
			}
			newText.append(newLine);
		}
		return newText.toString();
	}

	/**
	 * Gets the name of the entity associated to this script (from the property or in case of generic script from the
	 * richText first tag)
	 * 
	 * @param node the node to process
	 * @return the entity name
	 */
	public String getEntityName(PacbaseNodeTag node) {
		// For example, a first tag named ENTITY_ABC gives ABC when no msp property is present.
		if (node.getProperty(PROPERTY_MSP) != null) { // Pre-generated property
			return node.getProperty(PROPERTY_MSP);
		}
		NodeTag rt = node.getNodeTree().getRootTag().getFirstNodeTag();
		String entityName = rt.getName();

		if (entityName.startsWith("ENTITY_")) {
			entityName = entityName.substring(7);
		}
		return entityName;
	}

	/**
	 * Gets the name of the entity from a tag name, without the ENTITY_ prefix
	 * 
	 * @param tagName the tag name to process
	 * @return the entity name
	 */
	public String getEntityName(String tagName) {
		String entityName = tagName;
		if (entityName.startsWith("ENTITY_")) entityName = entityName.substring(7);
		return entityName;
	}

	/**
	 * given the F80 address => calculate the indexBegin and indexEnd for the sub function form parentTree
	 * 
	 * @param startTag
	 * @param category
	 * @return the tab index - 0 begin and 1 end, both 0 if not found
	 */
	public static int[] SearchSubFunctionsCategoryFrom(IBuilderTag startTag, String category) {
		// Only direct children are examined. Both entries stay 0 when none has the category.
		int[] tabRes = new int[2];
		IBuilderTag currentTag = startTag.firstSon();
		boolean found = false;
		boolean firstFound = false;
		while (!found && currentTag != null) {

			String categ = currentTag.getProperty("categ");
			if (category.equals(categ)) {
				if (!firstFound) {
					tabRes[0] = currentTag.getBeginIndex();
					firstFound = true;
				}
				tabRes[1] = currentTag.getEndIndex();
			} else {
				found = firstFound;
			}
			currentTag = currentTag.nextTag();
		}
		return tabRes;
	}

	/**
	 * given the F80 address => calculate the indexBegin and indexEnd for the sub function form parentTree
	 * 
	 * @param startTag
	 * @param function
	 * @return the tab index - 0 begin and 1 end, both 0 if not found
	 */
	public static int[] SearchSubFunctionFrom(IBuilderTag startTag, String function) {
		// Only direct children are scanned, and they are compared by their first 3 characters with
		// EBCDICCompare. Children not starting with F are ignored. Begin is the first F child not
		// below function. End is the begin of the next F child above function, or of one whose
		// level is below "05" as a string. For example, searching F25 among F20 and F30 gives
		// begin = end = start of F30, an empty range. Both stay 0 when nothing is found, and end
		// stays 0 when no closing child follows.
		int[] tabRes = new int[2];
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		while (!found && currentTag != null) {
			currentFct = currentTag.getName().substring(0, 3);
			if (currentFct.charAt(0) == 'F') {
				found = EBCDICCompare.stringCompare(currentFct, function) >= 0;
				if (found) {
					currentFct = result.getName();
					break;
				}
			}
			result = currentTag;
			currentTag = currentTag.nextTag();
		}
		if (found) {
			tabRes[0] = currentTag.getBeginIndex();
			found = false;
			while (!found && currentTag != null) {
				currentFct = currentTag.getName().substring(0, 3);
				if (currentFct.charAt(0) == 'F') {
					found = EBCDICCompare.stringCompare(currentFct, function) > 0;
					if (!found) {
						// check level also
						String lev = currentTag.getProperty("level");
						// This is a string comparison, so "04" counts as below "05" but "09.5" and
						// "10" do not. F children reaching this test must carry a level.
						if ("05".compareTo(lev) > 0) {
							found = true;
						}
					}
					if (found) {
						currentFct = result.getName();
						tabRes[1] = currentTag.getBeginIndex();
						break;
					}
				}
				result = currentTag;
				currentTag = currentTag.nextTag();
			}
		}
		return tabRes;
	}

	private StringBuilder addMarkIfNeeded(StringBuilder tmp, String markToAppend) {
		if (markAtEndOfLine()) { // should be the default
			// Pads to column 72 before the mark, and only when marks go at the end of the line.
			while (tmp.length() < 72) {
				tmp.append(" ");
			}
			tmp.append(markToAppend);
			return tmp;
		}
		return tmp;
	}

	/**
	 * return skeletonLanguage french or english or null else
	 * 
	 * @param re
	 * @return Possible values : <ul><li>SKELETON_FRENCH</li><li>SKELETON_ENGLISH</li><li>SKELETON_FRENCH_EXTENDED</li>
	 *         <li>SKELETON_ENGLISH_EXTENDED</li></ul>
	 */
	public static PacGeneratedSkeletonLanguageValues SearchGeneratedSkeletonLanguageFor(RadicalEntity re) {
		PacGeneratedSkeletonLanguageValues lang = null;
		// Returns null for entities other than screens, servers and programs.
		if (re instanceof PacScreen) {
			PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
			lang = p.getGenerationParameter().getSkeletonLanguage();
		} else if (re instanceof PacServer) {
			PacServerWrapper p = new PacServerWrapper((PacServer) re);
			lang = p.getGenerationParameter().getSkeletonLanguage();
		} else if (re instanceof PacProgram) {
			PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
			lang = p.getGenerationParameter().getSkeletonLanguage();
		}
		return lang;
	}

	/**
	 * remove all tags children of tags
	 * 
	 * @param gib
	 * @param tag
	 */
	public static void RemoveAllTagsFrom(IGenInfoBuilder gib, IBuilderTag tag) {
		// The deepest tags are removed first, and the tag itself is kept.
		while (tag.hasSon()) {
			RemoveAllTagsFrom(gib, tag.firstSon());
			gib.removeTag(tag.firstSon());
		}
	}

	/**
	 * Returns true, except if the system property "markAtEndOfLine" is set to a value other than "true".
	 * 
	 * @return true, except if the system property "markAtEndOfLine" is set to a value other than "true"
	 */
	public static boolean markAtEndOfLine() {
		// Read on every call. Only an unset property or exactly "true" enables the mark.
		String result = System.getProperty("markAtEndOfLine");
		return (result == null || "true".equals(result));
	}
}
