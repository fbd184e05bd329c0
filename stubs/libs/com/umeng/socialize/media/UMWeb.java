// Stand-in for the umeng web-link share content (com.umeng.socialize), which no registry here serves:
// the link, title, thumbnail and description to share; only the title is shown (on the share board).
package com.umeng.socialize.media;

public class UMWeb {

    private String title;

    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
