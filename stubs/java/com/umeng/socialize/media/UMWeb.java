// Stand-in for UMeng share (com.umeng.socialize): not served by Maven Central; only the members this app calls. No platform app is reachable.
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;
    public UMImage thumb;
    private String mTitle, mDescription;

    public UMWeb(String url) { this.url = url; }

    public String getTitle() { return mTitle; }
    public void setTitle(String title) { mTitle = title; }
    public String getDescription() { return mDescription; }
    public void setDescription(String description) { mDescription = description; }
    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
