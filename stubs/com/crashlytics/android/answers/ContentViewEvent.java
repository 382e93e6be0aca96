// Stand-in for the Crashlytics Answers content-view event: it carries its name, type and id.
package com.crashlytics.android.answers;

public class ContentViewEvent {
    private String contentName;
    private String contentType;
    private String contentId;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    @Override
    public String toString() {
        return "name=" + contentName + " type=" + contentType + " id=" + contentId;
    }
}
