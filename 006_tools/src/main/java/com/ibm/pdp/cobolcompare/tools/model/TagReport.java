/*
 * Sorts generated tags into per-state maps keyed by tag name and, on request, into per-model maps
 * of difference counts, unique-template counts and tag sets, then writes semicolon-separated CSV
 * reports from them. setTags must run first because it is the only method that fills these maps,
 * and generateStatesOverview writes nothing while tags is still null. The reports list tag names
 * by how many tags share a name, largest group first, using ValueComparator, and list models by
 * their tag totals using StateComparator. getDifferences, getNbTags, getUniqueTemplates and
 * getGeneratedTagFor return zero or an empty set for an unknown model, or when setTags ran without
 * filling the per-model maps.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import com.ibm.pdp.util.containers.HashedSet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TagReport
{

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Each per-state map goes from a tag name to the tags carrying it; setTags adds to these maps
	 * without clearing them, so a second call accumulates tags while the tags field keeps only the
	 * latest set.
	 */
	Map<String, Set<GeneratedTag>> newTags = new HashMap<String, Set<GeneratedTag>>();
	Map<String, Set<GeneratedTag>> treeTags = new HashMap<String, Set<GeneratedTag>>();
	Map<String, Set<GeneratedTag>> orderTags = new HashMap<String, Set<GeneratedTag>>();
	Map<String, Set<GeneratedTag>> deletedTags = new HashMap<String, Set<GeneratedTag>>();
	/**
	 * Receives tags whose state is none of NEW, PARENT, ORDER or DELETED, UNKNOWN included.
	 */
	Map<String, Set<GeneratedTag>> unkownTags = new HashMap<String, Set<GeneratedTag>>();

	Set<GeneratedTag> tags = null;

	/**
	 * Per-model maps are keyed by model file name and are created only when setTags runs with
	 * populateDiffAndTagsCountMap true; otherwise they stay null.
	 */
	Map<String, Integer> differences;
	Map<String, Set<GeneratedTag>> modelsTags;
	Map<String, Integer> uniqueTemplates;

	public void setTags(Set<GeneratedTag> tags, boolean populateDiffAndTagsCountMap)
	{
		this.tags = tags;
		for (GeneratedTag tag : tags)
		{
			// Any state other than the four tested below falls through to unkownTags.
			Map<String, Set<GeneratedTag>> currentMap = unkownTags;
			if (tag.getState() == GeneratedTag.State.NEW)
			{
				currentMap = newTags;
			}
			else if (tag.getState() == GeneratedTag.State.PARENT)
			{
				currentMap = treeTags;
			}
			else if (tag.getState() == GeneratedTag.State.ORDER)
			{
				currentMap = orderTags;
			}
			else if (tag.getState() == GeneratedTag.State.DELETED)
			{
				currentMap = deletedTags;
			}

			Set<GeneratedTag> generatedTags = currentMap.get(tag.getTagName());
			if (generatedTags == null)
			{
				generatedTags = new HashSet<GeneratedTag>();
				currentMap.put(tag.getTagName(), generatedTags);
			}
			generatedTags.add(tag);

			if (populateDiffAndTagsCountMap)
			{
				if (differences == null)
				{
					differences = new HashMap<String, Integer>();
				}
				// Only the first tag seen for a model stores its difference count; values carried
				// by later tags of the same model are not stored.
				if (!differences.containsKey(tag.getModelFileName()))
				{
					differences.put(tag.getModelFileName(), tag.differences);
				}

				if (uniqueTemplates == null)
				{
					uniqueTemplates = new HashMap<String, Integer>();
				}
				if (!uniqueTemplates.containsKey(tag.getModelFileName()))
				{
					uniqueTemplates.put(tag.getModelFileName(), tag.uniqueTemplates);
				}

				if (modelsTags == null)
				{
					modelsTags = new HashMap<String, Set<GeneratedTag>>();
				}
				Set<GeneratedTag> modelTags = modelsTags.get(tag.modelFileName);
				if (modelTags == null)
				{
					modelTags = new HashedSet();
					modelsTags.put(tag.getModelFileName(), modelTags);
				}
				modelTags.add(tag);
			}

		}
	}

	/**
	 * The four main state files are written even when their map is empty, holding only the header;
	 * the UNKNOWN file is written only when some tag had an unhandled state.
	 */
	public void generateOverview(String reportFolder) throws IOException
	{
		// newTags
		generateOverview(reportFolder, newTags, GeneratedTag.State.NEW);
		generateOverview(reportFolder, treeTags, GeneratedTag.State.PARENT);
		generateOverview(reportFolder, orderTags, GeneratedTag.State.ORDER);
		generateOverview(reportFolder, deletedTags, GeneratedTag.State.DELETED);
		if (!unkownTags.isEmpty())
		{
			generateOverview(reportFolder, unkownTags, GeneratedTag.State.UNKNOWN);
		}

	}

	public void generateOverview(String reportFolder, Map<String, Set<GeneratedTag>> map, GeneratedTag.State state)
			throws IOException
	{
		// For state NEW this gives reportFolder/MigrationMiaAndRppGenInfoOverview_NEW.csv; an
		// existing file of that name is overwritten.
		String outputFileName = reportFolder + "/" + "MigrationMiaAndRppGenInfoOverview_" + state.toString() + ".csv";
		FileWriter fstream;

		fstream = new FileWriter(outputFileName);
		BufferedWriter writer = new BufferedWriter(fstream);

		writer.write("State;Name;Occurs\r\n");
		// The tag sets serve as keys so that ValueComparator orders the rows: bigger sets first,
		// then by the name of each set's first tag.
		TreeMap<Set<GeneratedTag>, String> treeMap = new TreeMap<Set<GeneratedTag>, String>(new ValueComparator());
		for (String tagName : map.keySet())
		{
			Set<GeneratedTag> key = map.get(tagName);
			treeMap.put(key, tagName);
		}
		for (String tagName : treeMap.values())
		{
			// Each row reads like new;TAGX;3, giving the lower-cased state, the tag name and the
			// number of tags with that name.
			writer.write(state.toString().toLowerCase() + ";" + tagName + ";" + map.get(tagName).size() + "\r\n");
		}

		writer.close();
	}

	/**
	 * Holds the counters for one model; getTotal sums only the four state counts, so tags in other
	 * states and the difference count are left out.
	 */
	private static class StatesStats
	{
		int newTags;
		int deletedTags;
		int orderTags;
		int treeTags;
		int differences;

		public int getTotal()
		{
			return newTags + deletedTags + orderTags + treeTags;
		}
	}

	public void generateStatesOverview(String reportFolder) throws Exception
	{
		if (tags == null)
		{
			return;
		}

		// These totals count distinct tag names per state, not tags: three NEW tags all named A
		// add 1.
		int totNewTags = getTagsNamesForState(GeneratedTag.State.NEW).length;
		int totDeletedTags = getTagsNamesForState(GeneratedTag.State.DELETED).length;
		int totOrderTags = getTagsNamesForState(GeneratedTag.State.ORDER).length;
		int totTreeTags = getTagsNamesForState(GeneratedTag.State.PARENT).length;

		int totDifferences = 0;

		String outputFileName = reportFolder + "/" + "MigrationMiaAndRppGenInfoOverviewStates.csv";
		FileWriter fstream;
		fstream = new FileWriter(outputFileName);
		BufferedWriter writer = new BufferedWriter(fstream);

		writer
				.write("Model;Cobol;Order;Parent;Deleted;New;Total;Differences;;Nb Tags Order;Nb Tags Parent;Nb Tags Deleted;Nb Tags New;Nb Tags Total;Total Differences\r\n");

		Map<String, StatesStats> map = new HashMap<String, StatesStats>();
		Set<String> models = new HashSet<String>();

		for (GeneratedTag tag : tags)
		{
			String key = tag.getModelFileName();
			StatesStats stats = map.get(key);
			// Set only for the first tag of each model, so each model's differences are added to
			// totDifferences once.
			boolean totalInc = false;
			if (!models.contains(key))
			{
				totalInc = true;
				models.add(key);
			}
			if (stats == null)
			{
				stats = new StatesStats();
				map.put(key, stats);
			}

			if (tag.state == GeneratedTag.State.DELETED)
			{
				stats.deletedTags++;
			}
			else if (tag.state == GeneratedTag.State.NEW)
			{
				stats.newTags++;
			}
			else if (tag.state == GeneratedTag.State.ORDER)
			{
				stats.orderTags++;
			}
			else if (tag.state == GeneratedTag.State.PARENT)
			{
				stats.treeTags++;
			}
			// Each tag overwrites the model's difference count, so the last tag of that model in
			// iteration order decides the value printed.
			stats.differences = tag.differences;
			if (totalInc)
			{
				totDifferences += stats.differences;
			}

		}
		// StateComparator never returns 0, so every model keeps its own entry even when totals
		// tie; rows come out highest total first.
		TreeMap<StatesStats, String> treeMap = new TreeMap<StatesStats, String>(new StateComparator());
		for (String model : map.keySet())
		{
			StatesStats stats = map.get(model);
			treeMap.put(stats, model);
		}
		boolean firtLine = true;
		for (String model : treeMap.values())
		{
			StatesStats stats = map.get(model);
			writer.write(model + ";" + getCobolForModel(model) + ";" + stats.orderTags + ";" + stats.treeTags + ";" +
					stats.deletedTags + ";" + stats.newTags
					+ ";" + stats.getTotal() + ";" + stats.differences);
			// The grand totals go only on the first data row, after an empty column that lines up
			// with the ';;' gap in the header.
			if (firtLine)
			{
				firtLine = false;
				writer.write(";;" + totOrderTags + ";" + totTreeTags + ";" +
						totDeletedTags + ";" + totNewTags
						+ ";" + (totOrderTags + totTreeTags + totDeletedTags + totNewTags) + ";" + totDifferences);

			}
			writer.write("\r\n");
		}
		writer.close();
	}

	/**
	 * Compares model names with ==, not equals, and returns the Cobol file name of the first
	 * matching tag, or null when no tag matches.
	 */
	private String getCobolForModel(String modelName)
	{
		for (GeneratedTag tag : tags)
		{
			if (tag.modelFileName == modelName)
			{
				return tag.cobolFileName;
			}
		}
		return null;
	}

	/**
	 * Never returns 0, so a TreeMap built with it keeps every set as a separate key; callers only
	 * iterate its values and never look keys up.
	 */
	class ValueComparator implements Comparator<Set<GeneratedTag>>
	{
		public int compare(Set<GeneratedTag> o1, Set<GeneratedTag> o2)
		{
			// Sets of sizes 5 and 2 put the 5-set first; for two 3-sets whose first tags are named
			// B and A, the A set comes first.
			if (o1.size() > o2.size())
			{
				return -1;
			}
			else if (o1.size() == o2.size())
			{
				if (o1.isEmpty())
				{
					return -1;
				}
				GeneratedTag tag1 = o1.iterator().next();
				GeneratedTag tag2 = o2.iterator().next();
				if (tag1.getTagName().compareTo(tag2.getTagName()) < 0)
				{
					return -1;
				}
				return 1;
			}
			return 1;
		}
	}

	class StateComparator implements Comparator<StatesStats>
	{
		public int compare(StatesStats o1, StatesStats o2)
		{

			// A tie returns -1, so of two models with equal totals the one inserted later sorts
			// first.
			if (o1.getTotal() >= o2.getTotal())
			{
				return -1;
			}
			return 1;
		}
	}

	/**
	 * Get tags names for states
	 */
	public String[] getTagsNamesForState(GeneratedTag.State state)
	{
		// UNKNOWN and any other state not listed below read unkownTags.
		Map<String, Set<GeneratedTag>> currentMap = unkownTags;
		if (state == GeneratedTag.State.NEW)
		{
			currentMap = newTags;
		}
		else if (state == GeneratedTag.State.PARENT)
		{
			currentMap = treeTags;
		}
		else if (state == GeneratedTag.State.DELETED)
		{
			currentMap = deletedTags;
		}
		else if (state == GeneratedTag.State.ORDER)
		{
			currentMap = orderTags;
		}

		// Returns names ordered by how many tags carry each, most first; an empty map gives an
		// empty array.
		TreeMap<Set<GeneratedTag>, String> treeMap = new TreeMap<Set<GeneratedTag>, String>(new ValueComparator());
		for (String tagName : currentMap.keySet())
		{
			Set<GeneratedTag> key = currentMap.get(tagName);
			treeMap.put(key, tagName);
		}
		return treeMap.values().toArray(new String[treeMap.keySet().size()]);
	}

	public Set<GeneratedTag> getTagsForState(GeneratedTag.State state, String tagName)
	{
		Map<String, Set<GeneratedTag>> currentMap = unkownTags;
		if (state == GeneratedTag.State.NEW)
		{
			currentMap = newTags;
		}
		else if (state == GeneratedTag.State.PARENT)
		{
			currentMap = treeTags;
		}
		else if (state == GeneratedTag.State.DELETED)
		{
			currentMap = deletedTags;
		}
		else if (state == GeneratedTag.State.ORDER)
		{
			currentMap = orderTags;
		}

		// Returns the stored set itself, or null when no tag of that state has that name.
		return currentMap.get(tagName);
	}

	public int getNbModels()
	{
		// Iterates tags directly, so setTags must have run first; counts distinct model file
		// names.
		Set<String> models = new HashedSet();
		for (GeneratedTag tag : tags)
		{
			models.add(tag.getModelFileName());
		}
		return models.size();
	}

	public Set<String> getModels()
	{
		if (differences != null)
		{
			// This is the key view of differences, so it reflects later setTags calls; an empty
			// set is returned when the per-model maps were never filled.
			return differences.keySet();
		}
		return new HashedSet();
	}

	public Set<GeneratedTag> getGeneratedTagFor(String modelFileName, GeneratedTag.State state)
	{
		// Builds a new set on each call holding the model's tags in the given state; the set is
		// empty when the model is unknown.
		if ((modelsTags != null) && modelsTags.containsKey(modelFileName))
		{
			Set<GeneratedTag> tags = new HashedSet();
			for (GeneratedTag tag : modelsTags.get(modelFileName))
			{
				if (tag.state == state)
					tags.add(tag);
			}
			return tags;
		}
		return new HashedSet();
	}

	public int getDifferences(String modelFileName)
	{
		if (differences == null)
		{
			return 0;
		}
		Integer result = differences.get(modelFileName);
		// A model without a stored count gives 0.
		return (result == null) ? 0 : result.intValue();
	}

	public int getNbTags(String modelFileName)
	{
		if ((modelsTags != null) && modelsTags.containsKey(modelFileName))
		{
			return modelsTags.get(modelFileName).size();
		}
		return 0;
	}

	public int getUniqueTemplates(String modelFileName)
	{
		if (uniqueTemplates == null)
		{
			return 0;
		}
		Integer result = uniqueTemplates.get(modelFileName);
		return (result == null) ? 0 : result.intValue();
	}

}
