// Stands in for the SuspensionIndexBar library's BaseIndexPinyinBean (com.mcxtzhang.indexlib),
// which no registry serves: a list row that the index bar files under the first letter of its
// target text, and whose letter the suspension header shows.
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * Base of the rows given to IndexBar.setmSourceDatas and SuspensionDecoration. IndexBar sets the
 * letter ("A".."Z", or "#" for any other first character) from getTarget().
 */
public abstract class BaseIndexPinyinBean {
    /**
     * Worked out on the client; transient so that Gson neither reads nor writes it.
     */
    private transient String baseIndexTag;

    /**
     * The text whose first letter files this row, e.g. a brand's title.
     */
    public abstract String getTarget();

    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }
}
