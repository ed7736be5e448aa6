package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.Comparator;

/**
 * These counters and settings are static, so they are shared by every instance.
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable {
  /**
   * Chooses the search: 0 searches directly, 1 searches through the cache, and 2 runs both and
   * throws if they differ. Any other value makes findAllMatchings return null.
   */
  public static int findBestMatchVersion   = 1;
  public static int findBestMatchCount     = 0;
  public static int reuseBestMatchCount    = 0;
  /**
   * Step-count threshold above which search results are cached.
   */
  public static int minStoredWeight        = 200;

  /**
   * stepCount counts elementary comparisons; its growth during a search is the cost used to decide
   * caching.
   */
  protected static class Simplifier implements Serializable {
    protected static class TagMatching implements Serializable { // tag:[tag.start:stop] => userCode[start:stop]
      protected GeneratedTag tag;
      protected CharSequence[] tokens;
      protected boolean fullMatching;
      protected int       start;
      protected int       stop;           // not included stop index
      protected int       matchingLength;
      protected int[]     indexes;        // index in user code of the matched tag text
      protected TagMatching[] subTagMatchings;
      protected TagMatching() {
        super();
      }
      protected TagMatching(GeneratedTag generatedTag) {
        super();
        this.tag = generatedTag;
      }
    }
    protected UserChangesMgr    mgr;
    protected MatchingsStore    allMatchingsStore;
    protected long              stepCount;

    protected static final TagMatching[] nullMatchingArray = new TagMatching[0];
    /**
     * Transient, so it is not restored by deserialization. The ignore-case and ignore-space
     * searches dereference it, so it must be set before they run.
     */
    protected transient MatchingExtension extension; // cached value

    // returns the index of the matching now used at lastNoNullMatchingAddedIndex
    private int shiftLastNoNullMatching(TagMatching[][] matchings0, MultiTagMatching current, int lastNoNullMatchingAddedIndex, int nextIndexForLastMatching, int[] limits, Comparator<TagMatching> comp) {
      TagMatching currentTagMatch = current.matchings[lastNoNullMatchingAddedIndex];
      TagMatching[] allMatchings = matchings0[lastNoNullMatchingAddedIndex];
      // -1 means the current matching must first be located, searching only above the previous
      // position's limit. Otherwise this is one step along the sorted array, and the caller must
      // ensure another entry exists there.
      if (nextIndexForLastMatching == -1) { // locate the current matching first
        int begIndex = limits[lastNoNullMatchingAddedIndex] + 1; // begIndex is the minimum index to search from
        nextIndexForLastMatching = indexOf(currentTagMatch, begIndex, allMatchings.length-1, allMatchings, comp);
        if (nextIndexForLastMatching < 0) {
          throw new RuntimeException("currentTagMatch not found");
        }
      }
      else {
        nextIndexForLastMatching ++;
      }
      current.replaceMatching(allMatchings[nextIndexForLastMatching], lastNoNullMatchingAddedIndex);
      return nextIndexForLastMatching;
    }

    @SuppressWarnings("rawtypes")
	public static int indexOf(Object o, int low, int high, Object[] array, Comparator c) {
      while (low <= high) {
        int mid = (low + high) >> 1;
        int pos = c.compare(o, array[mid]);
        if (pos > 0) {
          low = mid + 1;
        } else if (pos < 0) {
          high = mid - 1;
        } else {
          return mid; // key found
        }
      }
      // As with Arrays.binarySearch, a missing key returns -(insertion point + 1), so any negative
      // result means not found. Insertion at 0 gives -1.
      return -(low+1);  // key not found.
    }

    protected int compareMatchings(MultiTagMatching matchings1, MultiTagMatching matchings2) {
      return getMultiTagMatchingComparator().compare(matchings1, matchings2);
    }

    protected TagMatching[] findAllMatchings(GeneratedTag tag, CharSequenceInterval userCode) {
      findBestMatchCount++;
      switch(findBestMatchVersion) {
      case 0: return findAllMatchings0(tag, userCode);
      case 1: return findAllMatchings1(tag, userCode);
      case 2: {
        TagMatching[] result0 = findAllMatchings0(tag, userCode);
        TagMatching[] result1 = findAllMatchings1(tag, userCode);
        // Cross-check mode: both algorithms must give the same matchings, or the search fails.
        if (! sameMatchings(result0, result1) ) throw new RuntimeException("Wrong matchings");
        return result1;
      }
      default: return null;
      }
    }

    protected TagMatching[] findAllMatchings1(GeneratedTag tag, CharSequenceInterval userCode) {
      String code = userCode.toString();
      TagMatching[] result = allMatchingsStore.getAllMatchings(code, tag); // cached search
      if (result != null) {
        reuseBestMatchCount ++;
        // nullMatchingArray is the stored marker for a search that found nothing; it is tested by
        // identity and turned back into null for callers.
        return (result == nullMatchingArray) ? null : result;
      }
      long savedCount = stepCount;
      result = findAllMatchings0(tag, userCode);
      long weight = (stepCount - savedCount);
      // Only searches that cost more than minStoredWeight steps are cached, so cheap searches are
      // simply repeated.
      if (weight > minStoredWeight) {
        allMatchingsStore.addAllMatchings(code, tag, result);
      }
      return result;
    }

    protected TagMatching[] findAllMatchingsLeaf(GeneratedTag tag, CharSequenceInterval userCode) {
      return (tag.isFreeFormatting()) ?
          (tag.isIgnoreCase()? findAllMatchingsLeafIgnoreSpaceAndCase( tag,  userCode) : findAllMatchingsLeafIgnoreSpace( tag,  userCode) ) :
          (tag.isIgnoreCase()? findAllMatchingsLeafIgnoreCase( tag,  userCode) : findAllMatchingsLeafBasic( tag,  userCode));
    }

    protected TagMatching[] findAllMatchingsLeafBasic(GeneratedTag tag, CharSequenceInterval userCode) {
      int tagLength = tag.length();
      // An empty tag, like no occurrence at all, yields null rather than an empty array.
      if (tagLength == 0) return null;
      CharSequence tagText = tag.getText();
      if (userCode.length() < tagLength) return null;
      // The set is sorted by the matching comparator, so matchings it treats as equal are kept
      // once and the array comes out in comparator order.
      ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
      int stop = userCode.length() - tagLength;
      // The next search starts one char after the last match start, so overlapping occurrences are
      // all found. Tag "aa" in "aaa" matches at 0 and 1.
      for (int i = 0, j = -1; i <= stop; i= j+1) {
        j = findSubSequence(userCode, tagText, i);
        if (j < 0) break;
        TagMatching tokenMatch = newTagMatching(tag);
        tokenMatch.tokens = tag.tokens(); 
        tokenMatch.start = j;
        tokenMatch.stop = j + tagLength;
        tokenMatch.indexes = new int[] { j };
        tokenMatch.matchingLength = tagLength;
        tokenMatch.fullMatching = true;
        result.add(tokenMatch);
        stepCount++;
      }
      if (result.isEmpty()) return null;
      TagMatching[] match = new TagMatching[result.size()];
      result.toArray(match);
      return match;
    }

    protected TagMatching[] findAllMatchingsLeafIgnoreCase(GeneratedTag tag, CharSequenceInterval userCode) {
      int tagLength = tag.length();
      if (tagLength == 0) return null;
      CharSequence tagText = tag.getText();
      CharSequence lowerTagText = tag.getFilteredText(extension);
      if (userCode.length() < tagLength) return null;
      ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
      int stop = userCode.length() - tagLength;
      for (int i = 0, j = -1; i <= stop; i= j+1) {
        j = findSubSequenceIgnoreCase(userCode, lowerTagText, i);
        if (j < 0) break;
        CharSequence userToken = userCode.subSequence(j, j+tagLength);
        TagMatching tokenMatch = newTagMatching(tag);
        // The tag's tokens are kept only when the case also matches exactly; otherwise the user's
        // spelling becomes the single token.
        tokenMatch.tokens = mgr.sequenceEquals(userToken, tagText)? tag.tokens() : new CharSequence[] {userToken}; 
        tokenMatch.start = j;
        tokenMatch.stop = j + tagLength;
        tokenMatch.indexes = new int[] { j };
        tokenMatch.matchingLength = tagLength;
        tokenMatch.fullMatching = true;
        result.add(tokenMatch);
        stepCount++;
      }
      if (result.isEmpty()) return null;
      TagMatching[] match = new TagMatching[result.size()];
      result.toArray(match);
      return match;
    }

    protected int findSubSequenceIgnoreCase(CharSequenceInterval text, CharSequence lowerSubText, int begIndex) {
      final int sLen = lowerSubText.length();
      // An empty subtext matches at begIndex itself, including at text.length().
      if (sLen == 0) return (begIndex <= text.length())? begIndex : -1; // begIndex == text.length() if subtext is empty.
      char firstChar = lowerSubText.charAt(0);
      int max = text.length() - sLen;
      int i = begIndex;
      int result = -1;
      while (true) {
        if (i > max) {
          return -1;
        }
        stepCount++;
        // Look for first character.
        if (Character.toLowerCase(text.charAt(i)) != firstChar) {
          i++;
        } else {
          // Found first character, now compare the rest
          if (sequenceEqualsIgnoreCase(text, i + 1, lowerSubText, 1, sLen - 1)) {
            result = i;
            int leftIdx = i;
            // The accept check works on the whole underlying text, so local indexes are shifted by
            // startIdx.
            if (acceptCharSequenceMatching(text.text, text.startIdx + leftIdx, text.startIdx + leftIdx + sLen)) {
              return result;
            }
          }
          i++;
        }
      }
    }

    protected boolean sequenceEqualsIgnoreCase(CharSequenceInterval left, int leftIdx, CharSequence lowerRight, int rightIdx, int count) {
      while (count-- > 0) {
        if (Character.toLowerCase(left.charAt(leftIdx++)) != lowerRight.charAt(rightIdx++)) {
          return false;
        }
      }
      return true;
    }

    protected TagMatching[] findAllMatchingsLeafIgnoreSpace(GeneratedTag tag, CharSequenceInterval userCode) {
      int tagLength = tag.length();
      if (tagLength == 0) return null;
      // The tag's span in the generated text is taken with absolute indexes, which the weight
      // computation needs for significance lookups.
      CharSequenceInterval tagText = new CharSequenceInterval(mgr.generated.getText(), tag.getStartIndex(), tag.getStopIndex());
      CharSequence trimmedTagText = tag.getFilteredText(extension);
      int trimmedTagLength = trimmedTagText.length();
      // The user text may lack the tag's spaces, so it is compared against the trimmed length, not
      // tag.length().
      if (userCode.length() < trimmedTagLength) return null;
      ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
      int stop = userCode.length() - trimmedTagLength;
      int[] foundIndexes = new int[2];
      for (int i = 0; i <= stop; ) {
        if (! findSubSequenceIgnoreSpace(userCode, trimmedTagText, i, foundIndexes)) break;
        CharSequenceInterval userTokenInterval = userCode.subSequenceInterval(foundIndexes[0],foundIndexes[1]);
        
        // note: userTokenInterval only starts and ends by significant char.
        
        int tagWeight = computeMatchingLength(tagText, userTokenInterval);
        TagMatching tokenMatch = newTagMatching(tag);
        tokenMatch.start = foundIndexes[0];
        tokenMatch.stop = foundIndexes[1];
        tokenMatch.indexes = new int[] { foundIndexes[0] };
        tokenMatch.matchingLength = tagWeight;
        tokenMatch.fullMatching = true;
        TagMatching tokenMatch1 = null;
        // Counts as exact only when every char scored as identical and the user span has the tag's
        // length; otherwise the user text is the token and a possibly wider extended matching is
        // also offered.
        if ( tagWeight == tagLength && userTokenInterval.length() == tagLength) {
          tokenMatch.tokens = tag.tokens();
        } 
        else {
          tokenMatch.tokens = new CharSequence[] { userTokenInterval };
          tokenMatch1 = createExtendedMatching(tokenMatch, userCode);
          if (tokenMatch1 != null) result.add(tokenMatch1);
        }
        result.add(tokenMatch);
        stepCount++;
        // Restarting one past the found start lets overlapping matches be found too.
        i = foundIndexes[0]+1;
      }
      if (result.isEmpty()) return null;
      TagMatching[] match = new TagMatching[result.size()];
      result.toArray(match);
      return match;
    }

    protected boolean findSubSequenceIgnoreSpace(CharSequenceInterval userCode, CharSequence trimmedTagText, int begIndex, int[] result) {
      int sLen = trimmedTagText.length();
      if (sLen == 0) {
        result[1] = result[0] = begIndex;
        return (begIndex <= userCode.length())? true : false;
      }
      char firstChar = trimmedTagText.charAt(0);
      int offset = userCode.startIdx;
      int max = userCode.length() - sLen;
      for (int i = begIndex; i <= max; i++) {
        stepCount++;
        // Look for first character.
        if (!extension.isSignificantChar(offset + i) || userCode.charAt(i) != firstChar) {
          continue;
        }
        // Found first character, now compare the rest
        int userStop = sequenceEqualsIgnoreSpace(userCode, i + 1, trimmedTagText, 1, sLen - 1);
        if (userStop == -1) continue;
        if (acceptCharSequenceMatching(userCode.text, offset + i, offset + userStop)) { 
        	result[0] = i;
        	result[1] = userStop;
        	return true;
        }
      }
      return false;
    }

    /**
     * Whitespace is skipped only in the user code, since the tag text is already trimmed. Returns
     * the local index just past the last matched char, or -1 when the user code ends first or a
     * char differs.
     */
    protected int sequenceEqualsIgnoreSpace(CharSequenceInterval userCode, int userStart, CharSequence trimmedTagText, int tagStart, int count) {
      int leftMax = userCode.length();
      while (count > 0) {
        if (userStart == leftMax) return -1;
        char nextUserChar = userCode.charAt(userStart++);
        while (Character.isWhitespace(nextUserChar)) {
          if (userStart == leftMax) return -1;
          nextUserChar = userCode.charAt(userStart++);
        }
        if (nextUserChar != trimmedTagText.charAt(tagStart++)) {
          return -1;
        }
        count--;
      }
      return userStart;
    }

    protected TagMatching[] findAllMatchingsLeafIgnoreSpaceAndCase(GeneratedTag tag, CharSequenceInterval userCode) {
      int tagLength = tag.length();
      if (tagLength == 0) return null;
      CharSequenceInterval tagText = new CharSequenceInterval(mgr.generated.getText(), tag.getStartIndex(), tag.getStopIndex());
      CharSequence lowerTrimmedTagText = tag.getFilteredText(extension);
      int trimmedTagLength = lowerTrimmedTagText.length();
      if (userCode.length() < trimmedTagLength) return null;
      ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
      int stop = userCode.length() - trimmedTagLength;
      int[] foundIndexes = new int[2];
      for (int i = 0; i <= stop; ) {
        if (! findSubSequenceIgnoreSpaceAndCase(userCode, lowerTrimmedTagText, i, foundIndexes)) break;
        CharSequenceInterval userTokenInterval = userCode.subSequenceInterval(foundIndexes[0],foundIndexes[1]);
        // note: userTokenInterval only starts and ends by significant char.
        int tagWeight = computeMatchingWeight(tagText, userTokenInterval);
        TagMatching tokenMatch = newTagMatching(tag);
        tokenMatch.start = foundIndexes[0];
        tokenMatch.stop = foundIndexes[1];
        tokenMatch.indexes = new int[] { foundIndexes[0] };
        tokenMatch.matchingLength = tagWeight;
        tokenMatch.fullMatching = true;
        if ( tagWeight == tagLength && userTokenInterval.length() == tagLength) {
          tokenMatch.tokens = tag.tokens();
        } else {
          tokenMatch.tokens = new CharSequence[] { userTokenInterval };
          TagMatching tokenMatch1 = createExtendedMatching(tokenMatch, userCode);
          if (tokenMatch1 != null)
            result.add(tokenMatch1);
        }
        result.add(tokenMatch);
        stepCount++;
        i = foundIndexes[0]+1;
      }
      if (result.isEmpty()) return null;
      TagMatching[] match = new TagMatching[result.size()];
      result.toArray(match);
      return match;
    }

    protected boolean findSubSequenceIgnoreSpaceAndCase(CharSequenceInterval userCode, CharSequence trimmedTagText, int begIndex, int[] result) {
      int sLen = trimmedTagText.length();
      if (sLen == 0) {
        result[1] = result[0] = begIndex;
        return (begIndex <= userCode.length())? true : false;
      }
      char firstChar = trimmedTagText.charAt(0);
      int offset = userCode.startIdx;
      int max = userCode.length() - sLen;
      for (int i = begIndex; i <= max; i++) {
        stepCount++;
        // Look for first character.
        if (!extension.isSignificantChar(offset + i) || Character.toLowerCase(userCode.charAt(i)) != firstChar) {
          continue;
        }
        // Found first character, now compare the rest
        int userStop = sequenceEqualsIgnoreSpaceAndCase(userCode, i + 1, trimmedTagText, 1, sLen - 1);
        if (userStop == -1) continue;
        if (acceptCharSequenceMatching(userCode.text, offset + i, offset + userStop)) { 
        	result[0] = i;
        	result[1] = userStop;
        	return true;
        }
      }
      return false;
    }

    protected int sequenceEqualsIgnoreSpaceAndCase(CharSequenceInterval userCode, int userStart, CharSequence lowerTrimmedTagText, int tagStart, int count) {
      int offset = userCode.startIdx;
      int leftMax = userCode.length();
      while (count > 0) {
        if (userStart == leftMax) return -1;
        while (true) {
          // Here the extension's significance decides what is skipped, not Character.isWhitespace.
          if (extension.isSignificantChar(offset + userStart)) {
            if (Character.toLowerCase(userCode.charAt(userStart++)) != lowerTrimmedTagText.charAt(tagStart++)) {
              return -1;
            }
            count--;
            break;
          }
          else if (++userStart == leftMax) return -1;
        }
      }
      return userStart;
    }

    /**
     * Each pair of chars with the same significance and the same char adds 1, and a pair differing
     * only in case adds 7/8 with integer division. For example, 8 exact and 4 case-only pairs give
     * 8 + 28/8 = 11. On a mismatch only the non-significant side advances, so extra layout chars
     * on either side are skipped. When both sides are significant, both advance.
     */
    protected int computeMatchingWeight(CharSequenceInterval tagText, CharSequenceInterval tokenIntervalText) {
      int baseIdxText = tagText.startIdx;
      int baseIdxSubtext = tokenIntervalText.startIdx;
      int weigth = 0;
      int secundaryWeight = 0;
      int subtextLen = tokenIntervalText.length();
      int textIdx = 0;
      int subtextIdx = 0;
      boolean forwardText = true;
      boolean forwardSubtext = true;
      char tc = ' ';
      boolean sc = true;
      char tc1 = ' ';
      boolean sc1 = true;
      while (subtextIdx < subtextLen) {
        if (forwardText) {
          sc = extension.isSignificantReferenceChar(baseIdxText + textIdx);
          tc = tagText.charAt(textIdx++);
        }
        if (forwardSubtext) {
          sc1 = extension.isSignificantChar(baseIdxSubtext + subtextIdx);
          tc1 = tokenIntervalText.charAt(subtextIdx++);
        }
        forwardText = forwardSubtext = true;
        if (sc == sc1 && tc == tc1) {
          weigth++;
        } else if (sc == sc1
            && Character.toLowerCase(tc) == Character.toLowerCase(tc1)) {
          secundaryWeight++;
        } else {
          forwardText = !sc;
          forwardSubtext = !sc1;
        }
      }
      return weigth + 7 * secundaryWeight / 8;
    }

    /**
     * Same scoring as computeMatchingWeight, but Character.isWhitespace decides which side may be
     * skipped on a mismatch, instead of the extension's significance flags.
     */
    protected int computeMatchingLength(CharSequenceInterval tagText, CharSequenceInterval tokenIntervalText) {
      int weigth = 0;
      int secundaryWeigth = 0;
      int subtextLen = tokenIntervalText.length();
      int textIdx = 0;
      int subtextIdx = 0;
      boolean forwardText = true;
      boolean forwardSubtext = true;
      char tc = ' ';
      char tc1 = ' ';
      while (subtextIdx < subtextLen) {
        if (forwardText)
          tc = tagText.charAt(textIdx++);
        if (forwardSubtext)
          tc1 = tokenIntervalText.charAt(subtextIdx++);
        forwardText = forwardSubtext = true;
        if (tc == tc1) {
          weigth++;
        } else if (Character.toLowerCase(tc) == Character.toLowerCase(tc1)) {
          secundaryWeigth++;
        } else {
          forwardText = Character.isWhitespace(tc);
          forwardSubtext = Character.isWhitespace(tc1);
        }
      }
      return weigth + 7 * secundaryWeigth / 8;
    }

    /**
     * Grows a matching outwards over the tag's leading and trailing non-significant chars, as long
     * as the user code holds exactly the same chars. For example, two matching leading chars move
     * start back by 2 and add 2 to matchingLength. Returns null when nothing could be added.
     */
    protected TagMatching createExtendedMatching(TagMatching tokenInterval, CharSequenceInterval userCode) {
      int baseIdxText = tokenInterval.tag.getStartIndex();
      CharSequence tagText = tokenInterval.tag.getText();
      int textLength = tagText.length();
      int textIdx = 0;
      int extensionSize = 0;
      while (textIdx < textLength && !extension.isSignificantReferenceChar(baseIdxText + textIdx)) {
        textIdx++;
      }
      // extend backwards over the leading non significant chars of the tag
      int userStart = tokenInterval.start;
      // The backward extension stops at the start of the user interval and at the first differing
      // char.
      while (textIdx > 0 && userStart > 0) {
        if (userCode.charAt(userStart-1) == tagText.charAt(textIdx-1)) {
          textIdx--;
          userStart--;
          extensionSize++;
        } else {
          break;
        }
      }
      textIdx = textLength;
      while (textIdx > 0 && !extension.isSignificantReferenceChar(baseIdxText + (textIdx-1))) {
        textIdx--;
      }
      // extend forwards over the trailing non significant chars of the tag
      int userIdx = tokenInterval.stop;
      int userStop = userCode.length();
      while (textIdx < textLength && userIdx < userStop) {
        if (userCode.charAt(userIdx) == tagText.charAt(textIdx)) {
          textIdx++;
          userIdx++;
          extensionSize++;
        } else {
          break;
        }
      }
      if (extensionSize == 0)
        return null;
      TagMatching tokenMatch2 = newTagMatching(tokenInterval.tag);
      tokenMatch2.start = userStart;
      tokenMatch2.stop = userIdx;
      tokenMatch2.indexes = new int[] { userStart };
      tokenMatch2.matchingLength = tokenInterval.matchingLength + extensionSize;
      tokenMatch2.fullMatching = true;
      // The tag's own tokens are reused only when the extended span is exactly as long as the tag
      // and every char counted.
      tokenMatch2.tokens = (tokenMatch2.matchingLength == textLength && tokenMatch2.stop - tokenMatch2.start == textLength)? tokenInterval.tag.tokens() :
        new CharSequence[] { userCode.subSequence(tokenMatch2.start, tokenMatch2.stop) };
      return tokenMatch2;
    }
  }

}
