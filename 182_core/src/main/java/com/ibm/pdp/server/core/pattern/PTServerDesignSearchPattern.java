/*
 * Builds a repository query predicate over file source code data records, reached from the stream
 * directory root through component directories, using search settings held in inherited fields.
 * getDesignPredicate ANDs up to three parts: a project restriction, a folder and type restriction,
 * and a match on the search expression. Any part that comes back null is dropped, so null means
 * "no restriction" throughout. Within each part, alternatives such as projects, folders, keywords
 * or synonyms are ORed. The inherited fields (_projectScope, _checkedProjects, _checkedTypes,
 * _expression, _limitTo, _caseSensitive, _locationName) and _location must be set before a
 * predicate is requested.
 */
package com.ibm.pdp.server.core.pattern;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel;
import com.ibm.team.repository.common.query.IQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel.ArtifactItemQueryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Design search pattern that builds the server query predicates.
 */
public class PTServerDesignSearchPattern extends PTAbstractDesignSearchPattern
{
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/* streams scope */
	public static final int _ALL_STREAMS = 0;
	/**
	 * Stream scope value 1. _streamScope starts at _ALL_STREAMS (0).
	 */
	public static final int _STREAM = 1;

	/**
	 * Streams scope
	 */
	public int _streamScope = _ALL_STREAMS;

	/**
	 * Stream ID
	 */
	public String _streamID = "";

	/**
	 * Stream IDs
	 */
	public Map<String, String> _streamIDs = null;

	/**
	 * Constructor
	 * 
	 * @param location
	 *            the location
	 */
	public PTServerDesignSearchPattern(PTLocation location)
	{
		// _location supplies the predefined folder list read by isAllFoldersChecked and
		// getCheckedFolders, so it must be non-null before a folder predicate is built.
		_location = location;
	}

	/**
	 * Get the design predicate
	 * 
	 * @param query
	 *            the query model
	 * @param parameters
	 *            the java query parameters for the predicate
	 * @return the whole predicate
	 */
	public IPredicate getDesignPredicate(IQuery query, List<Object> parameters)
	{
		// Delegates with implicitKeyword false, so keyword searches test the keyword array items
		// rather than the label.
		return getDesignPredicate(query, parameters, false);
	}

	/**
	 * Get the design predicate
	 * 
	 * @param query
	 *            the query model
	 * @param parameters
	 *            the java query parameters for the predicate
	 * @param implicitKeyword
	 *            the implicit keywords option
	 * @return the whole predicate
	 */
	public IPredicate getDesignPredicate(IQuery query, List<Object> parameters, boolean implicitKeyword)
	{
		// Parts are joined in the order project, folder, expression. A null part leaves new_pred
		// unchanged, and the first non-null part becomes the starting predicate.
		IPredicate pred = getProjectPredicate(query, parameters);

		IPredicate new_pred = null;
		if (pred != null)
		{
			new_pred = pred;
		}

		pred = getFolderPredicate(query, parameters);
		if (pred != null)
		{
			if (new_pred != null)
			{
				// Project and folder restrictions must both hold, so they are combined with _and.
				new_pred = new_pred._and(pred);
			}
			else
			{
				new_pred = pred;
			}
		}

		// The expression part is ANDed last; for _limitTo 3 and 4 it may itself be an OR of
		// several keyword or label tests.
		pred = getDesignPatternPredicate(query, parameters, implicitKeyword);

		if (pred != null)
		{
			if (new_pred != null)
			{
				new_pred = new_pred._and(pred);
			}
			else
			{
				new_pred = pred;
			}
		}
		// Null when there is no project restriction, no folder restriction and no significant
		// expression; the caller then has no filter at all.
		return new_pred;
	}

	/**
	 * Get the project predicate
	 * 
	 * @param query
	 *            the query model
	 * @param parameters
	 *            the java query parameters for the predicate
	 * @return the project predicate
	 */
	private IPredicate getProjectPredicate(IQuery query, List<Object> parameters)
	{
		IPredicate new_pred = null;
		// Only scope 1 restricts by project; any other value, or an empty _checkedProjects, gives
		// null.
		if (_projectScope == 1)
		{
			StreamDirectoryQueryModel mySD = StreamDirectoryQueryModel.ROOT;
			// Same navigation path as in the other part builders: stream directory root, component
			// directories, file source code data. Their artifact item extension carries project,
			// type, name and the other attributes.
			FileSourceCodeDataQueryModel fileSourceCodeData_model = mySD.componentDirectories().value()
					.fileSourceCodeDatas().value();
			ArtifactItemQueryModel artifactItem_model = ArtifactItemQueryModel.ROOT;
			for (String project : _checkedProjects)
			{
				// Each checked project adds one equality test on the artifact item's project, and
				// the tests are ORed; projects A and B give project = A OR project = B.
				IPredicate usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
						._target(artifactItem_model)).project()._eq(project);

				if (new_pred != null)
				{
					new_pred = new_pred._or(usePredicate);
				}
				else
				{
					new_pred = usePredicate;
				}
			}
		}
		return new_pred;
	}

	/**
	 * Get the folder predicate
	 * 
	 * @param query
	 *            the query model
	 * @param parameters
	 *            the java query parameters for the predicate
	 * @return the folder predicate
	 */
	private IPredicate getFolderPredicate(IQuery query, List<Object> parameters)
	{
		IPredicate new_pred = null;

		// If all folders are checked without the "*" wildcard, there is no need to create this predicate.
		if (isAllFoldersChecked() && !_checkedTypes.contains("*"))
		{
			return new_pred;
		}

		StreamDirectoryQueryModel mySD = StreamDirectoryQueryModel.ROOT;
		FileSourceCodeDataQueryModel fileSourceCodeData_model = mySD.componentDirectories().value()
				.fileSourceCodeDatas().value();
		ArtifactItemQueryModel artifactItem_model = ArtifactItemQueryModel.ROOT;

		List<String> validPredefinedFolders = new ArrayList<String>();
		List<String> userFolders = new ArrayList<String>();

		// The simple class name lowercased, "userentity", is the folder type whose items are told
		// apart by meta type.
		String pacbaseFolder = UserEntity.class.getSimpleName().toLowerCase();
		getCheckedFolders(validPredefinedFolders, userFolders);

		// User folders are matched as meta types of the userentity type, so that type is added
		// whenever any user folder is checked, even if it was not itself selected.
		if (userFolders.size() > 0 && !validPredefinedFolders.contains(pacbaseFolder))
		{
			validPredefinedFolders.add(pacbaseFolder);
		}

		for (String type : validPredefinedFolders)
		{
			// Both file extension and artifact type must equal the folder name; type "program"
			// gives fileName LIKE "%.program" AND type = "program".
			IPredicate usePredicate = fileSourceCodeData_model.fileName()._like("%." + type);

			usePredicate = usePredicate
					._and(((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()._target(artifactItem_model))
							.type()._eq(type));

			// Only the userentity entry is narrowed further, and only when user folders exist.
			// Without user folders it matches every item of that type.
			if (type.equals(pacbaseFolder) && userFolders.size() > 0)
			{

				IPredicate metaTypePredicate = null;

				// Each user folder name is ORed as a meta type value; folders X and Y give
				// metaType = X OR metaType = Y.
				for (String pacbaseType : userFolders)
				{

					if (metaTypePredicate != null)
					{
						metaTypePredicate = metaTypePredicate
								._or(((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).metaType()._eq(pacbaseType));
					}
					else
					{
						metaTypePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).metaType()._eq(pacbaseType);
					}
				}

				// The meta type alternatives are ANDed onto the extension and type test of the
				// userentity folder only.
				usePredicate = usePredicate._and(metaTypePredicate);

			}

			if (new_pred != null)
			{
				// Folders are alternatives, so each folder's test is ORed into the result.
				new_pred = new_pred._or(usePredicate);
			}
			else
			{
				new_pred = usePredicate;
			}
		}

		return new_pred;
	}

	/**
	 * @return true if all folders are checked, false otherwise
	 */
	private boolean isAllFoldersChecked()
	{
		// "*" counts as every folder checked without looking at the location.
		if (_checkedTypes.contains("*"))
		{
			return true;
		}

		// Returns false as soon as one predefined folder of the preferred facet is unchecked. An
		// empty folder list returns true.
		for (PTFolder folder : _location.getPredefinedFolders(PTModelManager.getPreferredFacet()))
		{
			if (!_checkedTypes.contains(folder.getName()))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Get the design predicate
	 * 
	 * @param query
	 *            the query model
	 * @param parameters
	 *            the java query parameters for the predicate
	 * @param implicitKeyword
	 *            the implicit keywords option
	 * @return the design predicate
	 */
	private IPredicate getDesignPatternPredicate(IQuery query, List<Object> parameters, boolean implicitKeyword)
	{
		IPredicate new_pred = null;
		boolean isSignificant = false;
		// The expression is significant once it holds any character other than '?' or '*'. An
		// empty string or one like "**" yields no expression predicate, while "A*" does.
		for (int i = 0; i < _expression.length(); ++i)
		{
			char c = _expression.charAt(i);
			if (c != '?' && c != '*')
			{
				isSignificant = true;
				break;
			}
		}
		if (isSignificant)
		{
			StreamDirectoryQueryModel mySD = StreamDirectoryQueryModel.ROOT;
			FileSourceCodeDataQueryModel fileSourceCodeData_model = mySD.componentDirectories().value()
					.fileSourceCodeDatas().value();
			ArtifactItemQueryModel artifactItem_model = ArtifactItemQueryModel.ROOT;

			// Without wildcards the expression is used as is: _eq when case sensitive,
			// _ignoreCaseLike otherwise.
			if (!hasWildChars())
			{
				// _limitTo 0 matches by name. "ABC" gives fileName LIKE "ABC.%" AND name = "ABC",
				// so the file name's base and the artifact name must both match.
				if (_limitTo == 0)
				{
					if (_caseSensitive)
					{
						new_pred = fileSourceCodeData_model.fileName()
								._like(new StringBuilder(_expression).append(".%").toString());
						new_pred = new_pred._and(((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).name()._eq(_expression));
					}
					else
					{
						new_pred = fileSourceCodeData_model.fileName()
								._ignoreCaseLike(new StringBuilder(_expression).append(".%").toString());
						new_pred = new_pred._and(((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).name()._ignoreCaseLike(_expression));
					}
				}
				else if (_limitTo == 2)
				{
					// _limitTo 2 matches the artifact's package attribute.
					if (_caseSensitive)
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).pkg()._eq(_expression);
					}
					else
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).pkg()._ignoreCaseLike(_expression);
					}

				}
				else if (_limitTo == 3)
				{
					// _limitTo 3 matches keywords. In the pacbase facet, a trimmed expression
					// containing a space is split on runs of spaces; "ORDER  CUSTOMER" becomes two
					// keywords, ORDER and CUSTOMER, that are ORed.
					List<String> expressions = new ArrayList<String>();
					if (_expression.trim().contains(" ") && PTModelManager.getPreferredFacet().equals("pacbase"))
					{
						expressions.addAll(Arrays.asList(_expression.trim().split(" +")));
					}
					else
					{
						expressions.add(_expression);
					}

					IPredicate usePredicate = null;
					for (String expression : expressions)
					{				
						// With implicitKeyword the word is sought inside the label ("%ORDER%")
						// instead of among the keyword array items.
						if (implicitKeyword)
						{
							String labelExpression = new StringBuilder("%").append(expression).append("%").toString();
	
							if (_caseSensitive)
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).label()._like(labelExpression);
							}
							else
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).label()._ignoreCaseLike(labelExpression);
							}
						}
						else
						{
							if (_caseSensitive)
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).keywords().stringArrayItem()._eq(expression);
							}
							else
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).keywords().stringArrayItem()
										._ignoreCaseLike(expression);

							}
						}
						// Any one keyword is enough, so the per-keyword predicates are ORed.
						if (new_pred != null)
						{
							new_pred = new_pred._or(usePredicate);
						}
						else
						{
							new_pred = usePredicate;
						}
					}
				}
				else if (_limitTo == 4)
				{
					// _limitTo 4 is a synonym search. The set holds the expression plus each
					// thesaurus contributor's synonyms for it in _locationName, so duplicate
					// synonyms produce only one test.
					Set<String> expressions = new HashSet<String>();
					expressions.add(_expression);

					// Synonyms are requested with the same case flag used for matching, and each
					// resulting term is tested like a keyword below.
					for (IPTThesaurus thesaurus : PTModelManager.getThesaurusContributors())
					{
						expressions.addAll(thesaurus.getSynonyms(_locationName, _expression, _caseSensitive));
					}
					
					IPredicate usePredicate = null;
					for (String expression : expressions)
					{
						if (implicitKeyword)
						{
							String labelExpression = new StringBuilder("%").append(expression).append("%").toString();
							if (_caseSensitive)
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).label()._like(labelExpression);
							}
							else
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).label()._ignoreCaseLike(labelExpression);
							}
						}
						else
						{
							if (_caseSensitive)
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).keywords().stringArrayItem()._eq(expression);
							}
							else
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).keywords().stringArrayItem()
										._ignoreCaseLike(expression);
							}
						}
						if (new_pred != null)
						{
							new_pred = new_pred._or(usePredicate);
						}
						else
						{
							new_pred = usePredicate;
						}
					}
				}
				else if (_limitTo == 5)
				{
					// _limitTo 5 matches the whole label.
					if (_caseSensitive)
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).label()._eq(_expression);
					}
					else
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).label()._ignoreCaseLike(_expression);
					}
				}
			}
			else
			{
				// With wildcards, the expression is converted by
				// PTServerArtifactSearchPattern.getSQLExpression, and the result is passed to
				// _like or _ignoreCaseLike in every branch below.
				String sqlExpression = PTServerArtifactSearchPattern.getSQLExpression(_expression);

				if (_limitTo == 0)
				{
					if (_caseSensitive)
					{
						// As in the exact case, the converted pattern must match both the file
						// name prefix before the extension and the artifact name.
						new_pred = fileSourceCodeData_model.fileName()
								._like(new StringBuilder(String.valueOf(sqlExpression)).append(".%").toString());

						new_pred = new_pred._and(((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).name()._like(sqlExpression));
					}
					else
					{
						new_pred = fileSourceCodeData_model.fileName()
								._ignoreCaseLike(new StringBuilder(String.valueOf(sqlExpression)).append(".%").toString());

						new_pred = new_pred._and(((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).name()._ignoreCaseLike(sqlExpression));
					}
				}
				else if (_limitTo == 2)
				{
					if (_caseSensitive)
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).pkg()._like(sqlExpression);
					}
					else
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).pkg()._ignoreCaseLike(sqlExpression);
					}	
				}
				else if (_limitTo == 3)
				{					
					List<String> expressions = new ArrayList<String>();
					// The pacbase split is applied to the converted expression, so each piece
					// keeps its own converted wildcards.
					if (sqlExpression.trim().contains(" ") && PTModelManager.getPreferredFacet().equals("pacbase"))
					{
						expressions.addAll(Arrays.asList(sqlExpression.trim().split(" +")));
					}
					else
					{
						expressions.add(sqlExpression);
					}

					IPredicate usePredicate = null;
					for (String expression : expressions)
					{
						if (implicitKeyword)
						{
							String labelExpression = new StringBuilder("%").append(expression).append("%").toString();

							if (_caseSensitive)
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).label()._like(labelExpression);
							}
							else
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).label()._ignoreCaseLike(labelExpression);
							}
						}
						else
						{
							// Unlike the exact branch, keywords here match as substrings: the
							// converted piece is wrapped in '%' on both sides.
							String keywordExpression = new StringBuilder("%").append(expression).append("%").toString();
							if (_caseSensitive)
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).keywords().stringArrayItem()._like(keywordExpression);
							}
							else
							{
								usePredicate = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
										._target(artifactItem_model)).keywords().stringArrayItem()
										._ignoreCaseLike(keywordExpression);
							}
						}
						if (new_pred != null)
						{
							new_pred = new_pred._or(usePredicate);
						}
						else
						{
							new_pred = usePredicate;
						}
					}
				}
				else if (_limitTo == 4)
				{					
					// The wildcard synonym search does not consult the thesaurus; it builds a
					// single substring test on label or keywords from the converted expression.
					if (implicitKeyword)
					{
						String labelExpression = new StringBuilder("%").append(sqlExpression).append("%").toString();
						if (_caseSensitive)
						{
							new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
									._target(artifactItem_model)).label()._like(labelExpression);
						}
						else
						{
							new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
									._target(artifactItem_model)).label()._ignoreCaseLike(labelExpression);
						}
					}
					else
					{
						String keywordExpression = new StringBuilder("%").append(sqlExpression).append("%").toString();
						if (_caseSensitive)
						{
							new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
									._target(artifactItem_model)).keywords().stringArrayItem()._like(keywordExpression);
						}
						else
						{
							new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
									._target(artifactItem_model)).keywords().stringArrayItem()
									._ignoreCaseLike(keywordExpression);
						}
					}	
				}
				else if (_limitTo == 5)
				{
					if (_caseSensitive)
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).label()._like(sqlExpression);
					}
					else
					{
						new_pred = ((ArtifactItemQueryModel) fileSourceCodeData_model.extendedItem()
								._target(artifactItem_model)).label()._ignoreCaseLike(sqlExpression);
					}
				}
			}
		}
		// A _limitTo value with no branch, such as 1, leaves the expression part null.
		return new_pred;
	}

	/**
	 * Fill two lists with selected folders. 
	 * The first list contains predefined folders.
	 * The second list contains user folders.
	 * 
	 * @param predefinedFolders
	 * @param userFolders
	 */
	private void getCheckedFolders(List<String> predefinedFolders, List<String> userFolders)
	{
		// A copy is used so that removing matched predefined names leaves only user folder names,
		// and _checkedTypes itself is not changed.
		Set<String> checkedTypes = new HashSet<String>(_checkedTypes);

		for (PTFolder folder : _location.getPredefinedFolders(PTModelManager.getPreferredFacet()))
		{
			// With "*", every predefined folder of the preferred facet is taken, whether or not it
			// is listed.
			if (!checkedTypes.contains(folder.getName()) && !_checkedTypes.contains("*"))
			{
				continue;
			}

			predefinedFolders.add(folder.getName());
			checkedTypes.remove(folder.getName());
		}

		// With "*", no user folders are collected; otherwise the leftover names, those not
		// matching a predefined folder, are treated as user folders.
		if (!_checkedTypes.contains("*"))
		{
			// the checkedTypes contains only user defined folders
			userFolders.addAll(checkedTypes);
		}
	}

	/**
	 * True under the same conditions that make the _limitTo 3 branch split the expression in the
	 * pacbase facet. "A  B" splits into three pieces including an empty one, so any internal space
	 * gives more than one.
	 */
	public boolean hasMultiKeywords()
	{
		boolean hasMultiKeywords = false;
		if (_limitTo == 3 && PTModelManager.getPreferredFacet().equals("pacbase") && _expression.trim().split(" ").length > 1 )
		{
			hasMultiKeywords = true;
		}
		return hasMultiKeywords;
	}
}
